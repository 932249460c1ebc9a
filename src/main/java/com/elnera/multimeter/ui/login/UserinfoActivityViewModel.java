/*
 * Holds the signed-in user for UserinfoActivity as LiveData, seeded from UserManager when the view
 * model is built. It forwards the profile request to HttpManager and logout to UserManager.
 */
package com.elnera.multimeter.ui.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;

public class UserinfoActivityViewModel extends AndroidViewModel {

    private final MutableLiveData<UserInfo> mViewLiveData = new MutableLiveData<>();
    private UserInfo userInfo;

    public UserinfoActivityViewModel(Application application) {
        super(application);
        resetValue();
    }

    /**
     * Uses setValue, so it must run on the main thread; the constructor calls it when
     * ViewModelProviders builds the model in the activity's onCreate.
     */
    void resetValue(){
        userInfo = UserManager.getInstance().getUserInfo();
        mViewLiveData.setValue(userInfo);
    }

    /**
     * Observers are tied to the owner's lifecycle and receive the current value once the owner is
     * started.
     */
    void setObservers(LifecycleOwner owner, Observer<UserInfo> observer){
        mViewLiveData.observe(owner, observer);
    }

    void requestUserInfo(io.reactivex.Observer<HttpResult<UserInfo>> observer){
        HttpManager.getInstance().requestUserInfo(observer);
    }

    void logout(){
        UserManager.getInstance().logoutSystem();
    }

}
