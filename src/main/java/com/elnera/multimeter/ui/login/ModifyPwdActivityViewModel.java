/*
 * Keeps the change-password form in one ModifyPwdViewData instance published through LiveData. It
 * checks that both new passwords match, and sends the change with the login token taken from the
 * shared UserInfo. The activity calls updateUserInfo after a 200 response to copy the new password
 * into UserInfo and persist it.
 */
package com.elnera.multimeter.ui.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;

public class ModifyPwdActivityViewModel extends AndroidViewModel {
    private ModifyPwdViewData mViewData;
    private final MutableLiveData<ModifyPwdViewData> mViewLiveData = new MutableLiveData<>();

    public ModifyPwdActivityViewModel(Application application) {
        super(application);
        resetValue();
    }

    void resetValue() {
        mViewData = new ModifyPwdViewData();
        // Starts as matching, so no mismatch state shows before the first submit.
        mViewData.setSamePwd(true);
        mViewLiveData.setValue(mViewData);
    }

    void setObservers(LifecycleOwner lifecycleOwner, Observer<ModifyPwdViewData> observer) {
        mViewLiveData.observe(lifecycleOwner, observer);
    }

    boolean checkInputPwdSame(){
        // Both getters turn null into "", so empty fields compare equal and nothing throws; for
        // example, "abc" against "abd" gives false.
        mViewData.setSamePwd(mViewData.getNewPwd1().equals(mViewData.getNewPwd2()));
        mViewLiveData.postValue(mViewData);
        return mViewData.isSamePwd();
    }

    void changePwd(io.reactivex.Observer<HttpResult<JsonObject>> observer) {
        UserInfo info = UserManager.getInstance().getUserInfo();
        HttpManager.getInstance().modifyPassword(info.getLoginToken(), mViewData.getOldPwd(), mViewData.getNewPwd1(), mViewData.getNewPwd2(), observer);
    }

    void updateUserInfo() {
        UserManager.getInstance().getUserInfo().setPassword(mViewData.getNewPwd1());
        UserManager.getInstance().getUserInfo().update();
    }
}
