/*
 * Keeps one MenuViewData for the menu and publishes it through LiveData. The constructor sets the
 * login flag synchronously, and refreshValue later updates the login and connection flags and
 * posts the same object again.
 */
package com.elnera.multimeter.ui.menuview;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.UserManager;

public class MenuActivityViewModel extends AndroidViewModel {
    private final MutableLiveData<MenuViewData> mViewLiveData = new MutableLiveData<>();
    /**
     * This single instance is changed in place and published again, so observers always receive
     * the same object.
     */
    private MenuViewData mViewData;

    public MenuActivityViewModel(Application application) {
        super(application);

        resetValue();
    }
    private void resetValue(){
        mViewData = new MenuViewData();
        mViewData.setLogin(UserManager.getInstance().isUserLogin());
        // setValue must run on the main thread; the view model is created from the activity's
        // onCreate.
        mViewLiveData.setValue(mViewData);
    }

    public void setObservers(LifecycleOwner owner, Observer<MenuViewData> observer) {
        mViewLiveData.observe(owner, observer);
    }

    public void refreshValue(){

        mViewData.setLogin(UserManager.getInstance().isUserLogin());
        mViewData.setDeviceConnected(BleManager.getInstance().isDeviceConnected());
        // postValue may be called from any thread and hands the value over on the main thread
        // later.
        mViewLiveData.postValue(mViewData);
    }
}
