/*
 * Keeps one mutable ForgetViewData that the setters edit in place and checkInput republishes
 * through LiveData, so observers receive the same instance each time. Confirm is enabled only when
 * username, code and password are all non-null and non-empty. resetPassword and loginSystem pass
 * the stored fields to HttpManager.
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

public class ForgetActivityViewModel extends AndroidViewModel {

    private ForgetViewData mViewData;
    private final MutableLiveData<ForgetViewData> mViewLiveData = new MutableLiveData<>();

    public ForgetActivityViewModel(Application application) {
        super(application);
        resetValue();
    }

    /**
     * Starts from a fresh state with confirm disabled and publishes it right away.
     */
    void resetValue() {
        mViewData = new ForgetViewData();
        mViewData.setLoginEnable(false);
        mViewLiveData.setValue(mViewData);
    }

    String getUserName() {
        return mViewData.getUsername();
    }
    /**
     * The setters only change the shared object and publish nothing; checkInput must run
     * afterwards for observers to see the change.
     */
    void setUserName(String username) {
        mViewData.setUsername(username);
    }
    void setPassword(String password) {
        mViewData.setPassword(password);
    }
    void setCode(String code) {
        mViewData.setCode(code);
    }

    void setObservers(LifecycleOwner lifecycleOwner, Observer<ForgetViewData> observer) {
        mViewLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * Example: username and code filled but password empty gives false, and all three filled gives
     * true.
     */
    void checkInput() {
        if ((mViewData.getUsername() == null) || mViewData.getUsername().isEmpty() ||
                (mViewData.getCode() == null) || mViewData.getCode().isEmpty() ||
                (mViewData.getPassword() == null) || mViewData.getPassword().isEmpty()) {

            mViewData.setLoginEnable(false);
        } else {
            mViewData.setLoginEnable(true);
        }

        // postValue delivers on the main thread later, so this can be called from any thread.
        mViewLiveData.postValue(mViewData);
    }

    void resetPassword(io.reactivex.Observer<HttpResult<JsonObject>> observer) {
        HttpManager.getInstance().resetEmailPassword(mViewData.getUsername(), mViewData.getCode(), mViewData.getPassword(), observer);
    }

    void loginSystem(io.reactivex.Observer<HttpResult<UserInfo>> observer) {
        // Writes the entered name and password into the shared UserInfo from UserManager before
        // sending them, so that object keeps them after the call.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setName(mViewData.getUsername());
        userInfo.setPassword(mViewData.getPassword());
        HttpManager.getInstance().loginSystem(userInfo.getName(), userInfo.getPassword(), observer);
    }
}
