/*
 * Holds the device list and edit-mode state for the device list screen as two LiveData values that
 * the activity observes through setObservers. refreshViewData replaces the device list, and
 * changeEditListMode flips the edit flag and clears every selection when edit mode is turned off.
 * Both getters return a default value instead of null when nothing has been set yet.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.DeviceItemViewData;

import java.util.ArrayList;
import java.util.List;

public class RecordDeviceListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<DeviceItemViewData>> mDevices = new MutableLiveData<>();
    private final MutableLiveData<RecordDeviceListViewData> mViewData = new MutableLiveData<>();

    public RecordDeviceListViewModel(Application application) {
        super(application);
        resetData();
    }

    void setObservers(LifecycleOwner lifecycleOwner,
                             Observer<RecordDeviceListViewData> viewDataObserver,
                             Observer<List<DeviceItemViewData>> deviceModelsObserver) {
        // Each LiveData delivers its current value as soon as the owner is active, and stops
        // delivering when the owner is destroyed.
        mViewData.observe(lifecycleOwner, viewDataObserver);
        mDevices.observe(lifecycleOwner, deviceModelsObserver);
    }

    void updateDevices() {
        resetData();
    }

    private void resetData(){
    }

    public void refreshViewData(ArrayList<DeviceItemViewData> list) {
        mDevices.setValue(list);
    }

    /**
     * When nothing has been posted yet, a new empty list is returned without being stored, so
     * items added to it are not kept.
     */
    public List<DeviceItemViewData> getDevicesList(){
        List<DeviceItemViewData> list = mDevices.getValue();
        if (null == list){
            list = new ArrayList<>();
        }
        return list;
    }

    public boolean getEditListMode(){
        // When no view data has been posted yet, the list counts as not in edit mode.
        boolean isEdit = false;
        RecordDeviceListViewData value = mViewData.getValue();
        if (null != value){
            isEdit  = value.isEditList();
        }
        return isEdit;
    }

    public void changeEditListMode(boolean isEditList){
        RecordDeviceListViewData value = mViewData.getValue();
        if (null == value){
            value = new RecordDeviceListViewData();
        }
        value.setEditList(isEditList);
        // postValue delivers on the main thread later, so getEditListMode can still return the old
        // flag right after this call.
        mViewData.postValue(value);
        // The cast assumes the list came from refreshViewData. A null list is posted again as
        // null.
        ArrayList<DeviceItemViewData> devicesList = (ArrayList<DeviceItemViewData>) mDevices.getValue();
        if (!isEditList && null != devicesList){
            for (int i = 0 ; i < devicesList.size(); i ++){
                devicesList.get(i).setSelect(false);
            }
        }
        mDevices.postValue(devicesList);
    }
}
