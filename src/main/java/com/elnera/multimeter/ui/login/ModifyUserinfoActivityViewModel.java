/*
 * Keeps an editable copy of the logged-in user's info and exposes it through live data, so edits
 * can be made and dropped without touching the UserManager's object.
 */
package com.elnera.multimeter.ui.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.manager.UserManager;

public class ModifyUserinfoActivityViewModel extends AndroidViewModel {

    private UserInfo userInfo;
    private final MutableLiveData<UserInfo> mViewLiveData = new MutableLiveData<>();

    public ModifyUserinfoActivityViewModel(Application application) {
        super(application);
        resetValue();
    }

    void resetValue(){
        userInfo = new UserInfo();
        userInfo.copyValueFromObj(UserManager.getInstance().getUserInfo());
        // The login token is copied on its own line, so the copy carries it for the save request.
        userInfo.setLoginToken(UserManager.getInstance().getUserInfo().getLoginToken());
        // setValue needs the main thread, which holds here since the constructor runs from the
        // activity's onCreate.
        mViewLiveData.setValue(userInfo);
    }

    void setObservers(LifecycleOwner owner, Observer<UserInfo> observer){
        mViewLiveData.observe(owner, observer);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
