/*
 * Keeps the loaded record items and the screen's view data in two LiveData values that
 * DeviceRecordListActivity observes. The activity feeds new lists through refreshViewData and
 * drives edit mode and select-all; those methods change flags and items in place and then set or
 * post the same objects again so the observers fire. Both values start unset, so the read methods
 * fall back to false or an empty list.
 */
package com.elnera.multimeter.ui.device;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.RecordItemViewData;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecordListViewModel extends AndroidViewModel {


    private final MutableLiveData<List<RecordItemViewData>> mDevices;
    private final MutableLiveData<DeviceRecordListViewData> mViewData;

    public DeviceRecordListViewModel(@NonNull Application application) {
        super(application);
        mDevices = new MutableLiveData<>();
        mViewData = new MutableLiveData<>();
        resetData();
    }

    void setObservers(LifecycleOwner lifecycleOwner, Observer<DeviceRecordListViewData> viewDataObserver, Observer<List<RecordItemViewData>> deviceListObserver) {
        this.mViewData.observe(lifecycleOwner, viewDataObserver);
        this.mDevices.observe(lifecycleOwner, deviceListObserver);
    }

    void updateDevices() {
        resetData();
    }

    /**
     * Reuses any existing view data so the edit and select-all flags survive a reload; the first
     * call creates it, after which selectAll has something to act on.
     */
    public void refreshViewData(ArrayList<RecordItemViewData> newList) {
        mDevices.setValue(newList);
        DeviceRecordListViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new DeviceRecordListViewData();
        }
        mViewData.setValue(viewData);
    }

    public List<RecordItemViewData> getDevicesList() {
        List<RecordItemViewData> devices = mDevices.getValue();
        if (devices == null) {
            devices = new ArrayList<>();
        }
        return devices;
    }

    public boolean getEditListMode() {
        boolean result = false;
        DeviceRecordListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            result = viewData.isEditList();
        }
        return result;
    }

    /**
     * Uses postValue, so observers see the change after the main thread next runs, not during this
     * call.
     */
    public void changeEditListMode(boolean isList) {
        DeviceRecordListViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new DeviceRecordListViewData();
        }
        viewData.setEditList(isList);
        if (!isList) {
            viewData.setSelctALl(false);
        }
        mViewData.postValue(viewData);

        // Items are changed in place, so reads through getDevicesList see the cleared flags even
        // before the posted value arrives.
        ArrayList<RecordItemViewData> orgList = (ArrayList<RecordItemViewData>) mDevices.getValue();
        //如果是从编辑状态退出到普通列表，需要清空选中标志
        if (!isList && orgList != null) {
            for (int i = 0; i < orgList.size(); i++) {
                orgList.get(i).setSelect(false);
            }
        }
        // The list is posted even when it is null; the activity's submitList ignores null.
        mDevices.postValue(orgList);
    }

    public boolean getListShowMode() {
        boolean result = false;
        DeviceRecordListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            result = viewData.isListShow();
        }
        return result;
    }

    /**
     * Reposting the unchanged list only makes observers redraw with the new display flag.
     */
    public void changeListShow(boolean isListShow) {
        DeviceRecordListViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new DeviceRecordListViewData();
        }
        viewData.setListShow(isListShow);
        mViewData.setValue(viewData);

        ArrayList<RecordItemViewData> orgList = (ArrayList<RecordItemViewData>) mDevices.getValue();
        if (orgList != null) {
            mDevices.postValue(orgList);
        }
    }

    /**
     * Does nothing until view data exists. The flag is flipped and copied to every item: with the
     * flag false and three items, all three become selected, and a second call deselects all three
     * whatever each held before.
     */
    public void selectAll() {
        DeviceRecordListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            viewData.setSelctALl(!viewData.isSelctALl());//相反
            mViewData.postValue(viewData);
            ArrayList<RecordItemViewData> orgList = (ArrayList<RecordItemViewData>) mDevices.getValue();
            if (orgList != null) {
                for (int i = 0; i < orgList.size(); i++) {
                    orgList.get(i).setSelect(viewData.isSelctALl());
                }
                mDevices.postValue(orgList);
            }
        }
    }

    private void resetData() {
    }
}
