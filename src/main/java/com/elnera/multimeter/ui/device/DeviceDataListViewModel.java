/*
 * Keeps a device item list and its layout flags in two LiveData holders for an observing screen.
 * Unlike the record view models, refreshViewData replaces only the list, so the edit, select-all
 * and list-show flags survive a reload. The flag changes mutate the held objects in place and post
 * or set them again so that observers are called. A list is redrawn through its observer after
 * each change.
 */
package com.elnera.multimeter.ui.device;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.DeviceItemViewData;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<DeviceItemViewData>> mDevices = new MutableLiveData<>();
    private final MutableLiveData<DeviceDataListViewData> mViewData = new MutableLiveData<>();

    public DeviceDataListViewModel(Application application) {
        super(application);
        resetData();
    }

    /**
     * Observers are bound to the owner's lifecycle and receive values only while it is started.
     */
    void setObservers(LifecycleOwner lifecycleOwner,
                      Observer<DeviceDataListViewData> viewDataObserver,
                      Observer<List<DeviceItemViewData>> deviceListObserver) {
        mViewData.observe(lifecycleOwner, viewDataObserver);
        mDevices.observe(lifecycleOwner, deviceListObserver);
    }

    void updateDevices() {
        resetData();
    }

    /**
     * Uses setValue, so it must run on the main thread, and it leaves the view data untouched.
     */
    public void refreshViewData(ArrayList<DeviceItemViewData> deviceList) {
        mDevices.setValue(deviceList);
    }

    /**
     * Gives back the held list itself, or a new empty list while none is set.
     */
    public List<DeviceItemViewData> getDevicesList() {
        List<DeviceItemViewData> list = mDevices.getValue();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public boolean getEditListMode() {
        DeviceDataListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            return viewData.isEditList();
        } else {
            return false;
        }
    }

    /**
     * Creates view data when none exists. Leaving edit mode also clears select-all and every
     * item's selection, and both values are posted for later delivery on the main thread.
     */
    public void changeEditListMode(boolean isEdit) {
        DeviceDataListViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new DeviceDataListViewData();
        }
        viewData.setEditList(isEdit);
        if (!isEdit) {
            viewData.setSelctALl(false);
        }
        mViewData.postValue(viewData);
        ArrayList<DeviceItemViewData> deviceArray = (ArrayList<DeviceItemViewData>)mDevices.getValue();
        if (!isEdit && (deviceArray != null)) {
            for (int i=0; i<deviceArray.size(); ++i) {
                deviceArray.get(i).setSelect(false);
            }
        }
        mDevices.postValue(deviceArray);
    }

    /**
     * Returns false while no view data is held.
     */
    public boolean getListShowMode() {
        DeviceDataListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            return viewData.isListShow();
        } else {
            return false;
        }
    }

    /**
     * The view data uses setValue, so its observer runs at once on the main thread, while the
     * unchanged list is posted and arrives later. Posting the same list prompts the list observer
     * to redraw in the new display mode.
     */
    public void changeListShow(boolean isListShow) {
        DeviceDataListViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new DeviceDataListViewData();
        }
        viewData.setListShow(isListShow);
        mViewData.setValue(viewData);
        ArrayList<DeviceItemViewData> deviceArray = (ArrayList<DeviceItemViewData>)mDevices.getValue();
        mDevices.postValue(deviceArray);
    }

    /**
     * Does nothing until view data exists. The toggled flag is copied onto each item: from false
     * every item becomes selected, and a second call deselects them all.
     */
    public void selectAll() {
        DeviceDataListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            viewData.setSelctALl(!viewData.isSelctALl());
            mViewData.postValue(viewData);
            ArrayList<DeviceItemViewData> deviceArray = (ArrayList<DeviceItemViewData>)mDevices.getValue();
            if (null != deviceArray) {
                for (int i=0; i<deviceArray.size(); ++i) {
                    deviceArray.get(i).setSelect(viewData.isSelctALl());
                }
                mDevices.postValue(deviceArray);
            }
        }
    }

    private void resetData(){

    }
}
