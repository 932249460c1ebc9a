/*
 * Holds the device shown by DeviceInfoActivity and the record rows for that device. setDevice
 * keeps a plain reference for getDevice and also publishes it through LiveData to bound observers.
 * The record list is published only through LiveData. setObservers attaches both streams to one
 * lifecycle owner.
 */
package com.elnera.multimeter.ui.device;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.UniDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoViewModel extends AndroidViewModel {
    private UniDevice device;
    private final MutableLiveData<List<RecordItemViewData>> recordLiveData = new MutableLiveData<>();
    private final MutableLiveData<UniDevice> mDeviceLiveData = new MutableLiveData<>();


    public DeviceInfoViewModel(@NonNull Application application) {
        super(application);
        resetValue();
    }

    void resetValue(){
    }

    public void setDevice(UniDevice bean){
        device = bean;
        // LiveData.setValue must be called on the main thread; the activity calls setDevice from
        // onCreate and from its HTTP observer.
        mDeviceLiveData.setValue(bean);
    }
    public UniDevice getDevice(){
        return device;
    }
    void setRecordList(ArrayList<RecordItemViewData> items){

        // Observers receive the new list only while their owner is at least started.
        recordLiveData.setValue(items);
    }


    void setObservers(LifecycleOwner owner,Observer<UniDevice> deviceObserver,Observer<List<RecordItemViewData>> charListObserver){
        mDeviceLiveData.observe(owner,deviceObserver);
        recordLiveData.observe(owner,charListObserver);
    }

}
