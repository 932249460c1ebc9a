/*
 * Holds two LiveData streams for the device list screen, one for the mode flags and one for the
 * rows. Mode changes modify the current objects in place and republish them, so selection lives on
 * the row objects themselves. mViewData has no value until a change method first runs, and its
 * getters return false until then.
 */
package com.elnera.multimeter.ui.device;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.DeviceItemViewData;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceListViewModel  extends AndroidViewModel {
    private final MutableLiveData<SelectDeviceListViewData> mViewData = new MutableLiveData<>();
    /**
     * The list comes from refreshViewData. Later methods cast it back to ArrayList, so it must
     * stay an ArrayList.
     */
    private final MutableLiveData<List<DeviceItemViewData>> mDevices=new MutableLiveData<List<DeviceItemViewData>>();

    public SelectDeviceListViewModel(@NonNull Application application) {
        super(application);
        resetData();
    }

    void setObservers(LifecycleOwner owner, Observer<SelectDeviceListViewData> changeObserver, Observer<List<DeviceItemViewData>> updateObserver) {
        mViewData.observe(owner, changeObserver);
        mDevices.observe(owner, updateObserver);
    }

    void updateDevices() {
        resetData();
    }

    private void resetData() {

    }

    public void refreshViewData(ArrayList<DeviceItemViewData> curList) {
        mDevices.setValue( curList);
    }

    /**
     * Never returns null. When no list is set, a new empty list is returned without being stored.
     */
    public List<DeviceItemViewData> getDevicesList() {
        List<DeviceItemViewData> curList=mDevices.getValue();
        if(curList==null){
            curList=new ArrayList<>();
        }
        return curList;
    }

    public boolean getEditListMode() {
        SelectDeviceListViewData curViewData=mViewData.getValue();
        if(curViewData!=null){
            return curViewData.isEditList();
        }
        return false;
    }

    /**
     * Creates the flags object when none exists yet. When that happens, getEditListMode reads no
     * value until the postValue is delivered. Leaving edit mode clears select-all and the select
     * flag of every row.
     */
    public void changeEditListMode(boolean isEdit) {
        SelectDeviceListViewData curViewData=mViewData.getValue();
        if(curViewData==null){
            curViewData=new SelectDeviceListViewData();
        }
        curViewData.setEditList(isEdit);
        if(!isEdit){
            curViewData.setSelctALl(false);
        }
        mViewData.postValue(curViewData);
        ArrayList<DeviceItemViewData> curList=(ArrayList<DeviceItemViewData>)mDevices.getValue();
        if(!isEdit && curList!=null) {
            for (int i = 0; i < curList.size(); i++) {
                curList.get(i).setSelect(false);
            }
        }
        // The list is posted in both modes so the adapter redraws with the new mode.
        mDevices.postValue(curList);
    }

    public boolean getListShowMode() {
        SelectDeviceListViewData curViewData=mViewData.getValue();
        if(curViewData!=null){
            return curViewData.isListShow();
        }
        return false;
    }

    public void changeListShow(boolean isListShow) {
        SelectDeviceListViewData curViewData=mViewData.getValue();
        if(curViewData==null){
            curViewData=new SelectDeviceListViewData();
        }
        curViewData.setListShow(isListShow);
        // setValue updates synchronously, which lets SelectDeviceListActivity.changeShowModeAction
        // read the new mode right after this call.
        mViewData.setValue(curViewData);
        ArrayList<DeviceItemViewData> curList=(ArrayList<DeviceItemViewData>)mDevices.getValue();
        // The unchanged list is reposted only so the adapter redraws with the new layout.
        mDevices.postValue(curList);
    }

    /**
     * Does nothing before the first flags object exists. Otherwise it flips select-all and copies
     * the result to every row: off becomes on and every row is selected, and a second call
     * deselects them all.
     */
    public void selectAll() {
        SelectDeviceListViewData curViewData=mViewData.getValue();
        if(curViewData!=null){
            curViewData.setSelctALl(!curViewData.isSelctALl());
            mViewData.postValue(curViewData);
            ArrayList<DeviceItemViewData> curList=(ArrayList<DeviceItemViewData>)mDevices.getValue();
            if(curList!=null) {
                for (int i = 0; i < curList.size(); i++) {
                    curList.get(i).setSelect(curViewData.isSelctALl());
                }
                mDevices.postValue(curList);
            }
        }
    }
}
