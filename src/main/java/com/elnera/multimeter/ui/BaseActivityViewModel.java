/*
 * Exposes Bluetooth state to activities, but observeBluetoothState registers nothing and
 * getBluetoothState returns true whatever the adapter's actual state.
 */
package com.elnera.multimeter.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class BaseActivityViewModel extends AndroidViewModel {
    public BaseActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeBluetoothState(LifecycleOwner owner, Observer<Boolean> observer) {
    }

    public Boolean getBluetoothState()//todo 判断蓝牙状态的
    {
        return true;
    }
}
