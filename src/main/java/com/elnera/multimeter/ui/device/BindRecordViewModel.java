/*
 * Keeps a record list and the flags for its layout in two LiveData holders that an owner observes.
 * refreshViewData replaces the list and resets the flags. Edit-mode and select-all changes mutate
 * the held objects in place and post them again, so observers are called even for the same
 * instances.
 */
package com.elnera.multimeter.ui.device;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.RecordItemViewData;

import java.util.ArrayList;
import java.util.List;

public class BindRecordViewModel extends AndroidViewModel {
    private final MutableLiveData<List<RecordItemViewData>> mDevices = new MutableLiveData<>();
    private final MutableLiveData<BindRecordViewData> mViewData = new MutableLiveData<>();

    public BindRecordViewModel(Application application) {
        super(application);
        resetData();
    }

    void setObservers(LifecycleOwner lifecycleOwner,
                      Observer<BindRecordViewData> viewDataObserver,
                      Observer<List<RecordItemViewData>> deviceListObserver) {
        mViewData.observe(lifecycleOwner, viewDataObserver);
        mDevices.observe(lifecycleOwner, deviceListObserver);
    }

    void updateDevices() {
        resetData();
    }

    /**
     * Runs on the main thread because it uses setValue. The new BindRecordViewData clears edit
     * mode and select-all whenever a new list is set.
     */
    public void refreshViewData(ArrayList<RecordItemViewData> deviceList) {
        mDevices.setValue(deviceList);
        mViewData.setValue(new BindRecordViewData());
    }

    /**
     * Returns the held list rather than a copy, or a new empty list while none is set.
     */
    public List<RecordItemViewData> getDevicesList() {
        List<RecordItemViewData> list = mDevices.getValue();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public boolean getEditListMode() {
        BindRecordViewData viewData = mViewData.getValue();
        if (viewData != null) {
            return viewData.isEditList();
        } else {
            return false;
        }
    }

    /**
     * Creates view data when none is held. Turning edit mode off also clears select-all and
     * unselects each row. Both values go out through postValue, so observers receive them later on
     * the main thread.
     */
    public void changeEditListMode(boolean isEdit) {
        BindRecordViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new BindRecordViewData();
        }
        viewData.setEditList(isEdit);
        if (!isEdit) {
            viewData.setSelctALl(false);
        }
        mViewData.postValue(viewData);
        ArrayList<RecordItemViewData> deviceArray = (ArrayList<RecordItemViewData>)mDevices.getValue();
        if (!isEdit && (deviceArray != null)) {
            for (int i=0; i<deviceArray.size(); ++i) {
                deviceArray.get(i).setSelect(false);
            }
        }
        mDevices.postValue(deviceArray);
    }

    /**
     * Returns early when no view data is held. Otherwise it toggles select-all and applies the new
     * value to every row: after one call from false all rows are selected, and after a second all
     * are clear.
     */
    public void selectAll() {
        BindRecordViewData viewData = mViewData.getValue();
        if (viewData != null) {
            viewData.setSelctALl(!viewData.isSelctALl());
            mViewData.postValue(viewData);
            ArrayList<RecordItemViewData> deviceArray = (ArrayList<RecordItemViewData>)mDevices.getValue();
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
