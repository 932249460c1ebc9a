/*
 * Holds the login form state in a single LoginViewData instance and republishes it through
 * LiveData after each change that affects the screen. Setters store field values without
 * publishing, and checkInput recomputes the login-enabled flag for the current mode and posts the
 * data, so callers run a setter and then checkInput. loginSystem writes the credentials into the
 * shared UserInfo, then hands the request and the caller's observer to HttpManager.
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
import com.elnera.multimeter.utils.LanguageUtil;
import com.elnera.multimeter.utils.SpUtils;

import java.util.Locale;

public class LoginActivityViewModel extends AndroidViewModel {
    private LoginViewData mViewData;
    /**
     * Publishes the one mViewData object, so each post redelivers the same mutated instance.
     */
    private final MutableLiveData<LoginViewData> mViewLiveData = new MutableLiveData<>();

    public LoginActivityViewModel(Application application) {
        super(application);
        resetValue();
    }

    /**
     * Uses setValue rather than postValue because it runs in the constructor, so the initial state
     * is already present when the first observer attaches.
     */
    void resetValue() {
        mViewData = new LoginViewData();
        mViewData.setLoginEnable(false);
        mViewData.setUseAgree(false);
        mViewData.setLoginWithPhone(false);
        Locale locale = LanguageUtil.getLocalFromString(SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE"));
        // getLanguage returns the bare language code, so any Chinese locale, whatever its region,
        // sets the flag.
        mViewData.setChinese(locale.getLanguage().equals("zh"));
        mViewLiveData.setValue(mViewData);
    }

    /**
     * Fields of the other mode are kept, so switching back restores them; checkInput re-evaluates
     * against the newly chosen pair.
     */
    void changeLoginType() {
        mViewData.setLoginWithPhone(!mViewData.isLoginWithPhone());
        checkInput();
        mViewLiveData.postValue(mViewData);
    }

    void setUserName(String name) {
        mViewData.setUsername(name);
    }

    void setPassword(String pwd) {
        mViewData.setPassword(pwd);
    }

    String getPhone() {
        return mViewData.getPhone();
    }

    void setPhone(String phone) {
        mViewData.setPhone(phone);
    }

    void setCode(String code) {
        mViewData.setCode(code);
    }

    void setUse(boolean use) {
        mViewData.setUseAgree(use);
    }

    void setObservers(LifecycleOwner lifecycleOwner, Observer<LoginViewData> observer) {
        mViewLiveData.observe(lifecycleOwner, observer);
    }

    boolean isUseCheck() {
        return mViewData.isUseAgree;
    }

    /**
     * Null and empty count the same. For example, in phone mode with phone "123" and an empty code
     * the flag is false, and typing one code character makes it true.
     */
    void checkInput() {
        if (mViewData.isLoginWithPhone()) {
            mViewData.setLoginEnable(mViewData.getPhone() != null && !mViewData.getPhone().isEmpty()
                    && mViewData.getCode() != null && !mViewData.getCode().isEmpty());
        } else {
            mViewData.setLoginEnable(mViewData.getUsername() != null && !mViewData.getUsername().isEmpty()
                    && mViewData.getPassword() != null && !mViewData.getPassword().isEmpty());
        }
        // postValue delivers on the main thread. Several posts before delivery collapse into one,
        // and each post carries the same object.
        mViewLiveData.postValue(mViewData);
    }

    void loginSystem(io.reactivex.Observer<HttpResult<UserInfo>> observer) {
        UserInfo info = UserManager.getInstance().getUserInfo();
        // Phone login stores the phone number as the name and leaves the password untouched;
        // account login stores both name and password before the request.
        if (mViewData.isLoginWithPhone()) {
            info.setName(mViewData.getPhone());
            HttpManager.getInstance().loginSystemWithPhone(mViewData.getPhone(), mViewData.getCode(), observer);
        } else {
            info.setName(mViewData.getUsername());
            info.setPassword(mViewData.getPassword());
            HttpManager.getInstance().loginSystem(info.getName(), info.getPassword(), observer);
        }
    }

    void loginWithWX(String code, io.reactivex.Observer<HttpResult<UserInfo>> observer) {
        HttpManager.getInstance().loginWithWx(code, observer);
    }
}
