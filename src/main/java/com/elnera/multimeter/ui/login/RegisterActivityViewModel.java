/*
 * Holds the registration form: a UserInfo filled by the activity's setters and pickers, and a
 * RegisterViewData pushed through live data whenever the register button state may change.
 * checkInput derives that state from the form, registerUser sends the form, and registerSuccess
 * logs the new account in.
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
import com.elnera.multimeter.http.result.ResultNation;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RegisterActivityViewModel extends AndroidViewModel {

    /**
     * Always carries the same mViewData instance; observers are notified on each post even though
     * the object reference is unchanged.
     */
    private final MutableLiveData<RegisterViewData> mViewLiveData = new MutableLiveData<>();
    private RegisterViewData mViewData;
    private UserInfo mUserInfo;

    public RegisterActivityViewModel(Application application) {
        super(application);
        resetValue();
    }

    public UserInfo getmUserInfo() {
        // Created lazily on first access, so every setter and check works on one object from then
        // on.
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
            // Preselect the first country of the list
            ArrayList<ResultNation> nationList = HttpManager.getInstance().getCountryList();
            // With an empty country list the nation stays unset until the user picks one.
            if (nationList.size() > 0) {
                mUserInfo.setNation_id(nationList.get(0).getNation_id());
                mUserInfo.setNation_name(nationList.get(0).getCountryName());
            }
        }
        return mUserInfo;
    }

    void resetValue(){
        mViewData = new RegisterViewData();
        mViewLiveData.setValue(mViewData);
    }

    void setObservers(LifecycleOwner owner, Observer<RegisterViewData> observer){
        mViewLiveData.observe(owner, observer);
    }

    void setUse(boolean val){
        mViewData.setUseYS(val);
    }

    void registerSuccess(){
        // The form's own UserInfo is handed to UserManager first, so the login reply below is
        // copied into whatever UserManager now holds.
        UserManager.getInstance().setUserInfo(getmUserInfo());
        HttpManager.getInstance().loginSystem(getmUserInfo().getEmail(), getmUserInfo().getPassword(), new io.reactivex.Observer<HttpResult<UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<UserInfo> value) {
                // On status 200 the reply's values overwrite the stored info, are persisted with
                // update(), and device types are requested; any other outcome does nothing here.
                if (value.getStatus() == 200){
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    userInfo.copyValueFromObj(value.getContent());
                    userInfo.update();
                    HttpManager.getInstance().requestDeviceTypes();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    void registerUser(io.reactivex.Observer<HttpResult<JsonObject>> observer){
        HttpManager.getInstance().registerSystem(getmUserInfo(), observer);
    }

    void checkInput(){
        // Starts enabled, and any failing rule disables it: name, email and password must be
        // non-null and non-empty and the agreement box ticked. Example: name "Ann", email filled,
        // password empty gives false.
        mViewData.setRegisterEnable(true);
        if (getmUserInfo().getName() == null || getmUserInfo().getName().isEmpty()) mViewData.setRegisterEnable(false);
        if (getmUserInfo().getEmail() == null || getmUserInfo().getEmail().isEmpty()) mViewData.setRegisterEnable(false);
        if (getmUserInfo().getPassword() == null || getmUserInfo().getPassword().isEmpty()) mViewData.setRegisterEnable(false);
        if (!mViewData.isUseYS()) mViewData.setRegisterEnable(false);
        // postValue lets this run from any thread; the text watchers call it on the main thread.
        mViewLiveData.postValue(mViewData);
    }

    void setUserName(String userName){
        getmUserInfo().setName(userName);
    }

    void setPassword(String password){
        getmUserInfo().setPassword(password);
    }

    void setEmail(String email){
        getmUserInfo().setEmail(email);
    }

    void setNationName(String nation_name){
        getmUserInfo().setNation_name(nation_name);
        // Posts the unchanged view data only to trigger the observer and rebind the layout.
        mViewLiveData.postValue(mViewData);
    }


}
