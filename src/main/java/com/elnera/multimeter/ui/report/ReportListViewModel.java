/*
 * Keeps the report list screen's state in two LiveData values: the report items and one
 * ReportListViewData. Mutators take the current view data, create it if it is absent, change it
 * and emit it again. They also change item objects in place and re-post the same list, so
 * observers redraw. Because the stored objects are changed in place, getters see the new flags at
 * once. A newly created object posted with postValue is only readable after the main thread
 * dispatches it.
 */
package com.elnera.multimeter.ui.report;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.ReportItemViewData;

import java.util.ArrayList;
import java.util.List;

public class ReportListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<ReportItemViewData>> mDevices = new MutableLiveData<>();
    private final MutableLiveData<ReportListViewData> mViewData = new MutableLiveData<>();

    public ReportListViewModel(Application application) {
        super(application);
        resetData();
    }

    /**
     * Both observers are removed automatically when the owner's lifecycle is destroyed.
     */
    void setObservers(LifecycleOwner lifecycleOwner, Observer<ReportListViewData> viewDataObserver,
                      Observer<List<ReportItemViewData>> devicesObserver) {
        mViewData.observe(lifecycleOwner, viewDataObserver);
        mDevices.observe(lifecycleOwner, devicesObserver);
    }

    void updateDevices() {
        resetData();
    }

    private void resetData(){

    }

    /**
     * Replaces the item list. It then re-emits the view data, creating it on the first call, so
     * the binding redraws and later mode changes find an existing object.
     */
    public void refreshViewData(ArrayList<ReportItemViewData> newData){
        mDevices.setValue(newData);
        ReportListViewData data = mViewData.getValue();
        if (data == null){
            data = new ReportListViewData();
        }
        mViewData.setValue(data);
    }

    /**
     * Returns the stored list itself, so changing its items changes the LiveData's value. The
     * empty list made for a null value is not stored.
     */
    public List<ReportItemViewData> getDevicesList() {
        List<ReportItemViewData> reports = mDevices.getValue();
        if (reports == null) {
            reports = new ArrayList<>();
        }
        return reports;
    }

    public boolean getEditListMode(){
        ReportListViewData data = mViewData.getValue();
        if (data != null) {
            return data.isEditList();
        }
        return false;
    }

    /**
     * Leaving edit mode also clears the select-all flag and every item's select flag, so the next
     * edit session starts with nothing selected.
     */
    public void changeEditListMode(boolean mode){
        ReportListViewData data = mViewData.getValue();
        if (data == null){
            data = new ReportListViewData();
        }
        data.setEditList(mode);
        if (!mode) {
            data.setSelctALl(false);
        }
        mViewData.postValue(data);
        ArrayList<ReportItemViewData> devices = (ArrayList<ReportItemViewData>)mDevices.getValue();

        if (!mode && devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                devices.get(i).setSelect(false);
            }
        }
        mDevices.postValue(devices);
    }

    public boolean getListShowMode(){
        ReportListViewData data = mViewData.getValue();
        if (data != null) {
            return data.isListShow();
        }
        return false;
    }

    /**
     * Uses setValue, not postValue, so getListShowMode called right after, as ReportListActivity
     * does, reads the new mode even when the view data was just created. The list is re-posted so
     * rows redraw in the new mode.
     */
    public void changeListShow(boolean mode){
        ReportListViewData data = mViewData.getValue();

        if (data == null){
            data = new ReportListViewData();
        }
        data.setListShow(mode);
        mViewData.setValue(data);
        ArrayList<ReportItemViewData> devices = (ArrayList<ReportItemViewData>)mDevices.getValue();

        mDevices.postValue(devices);
    }

    /**
     * Does nothing until view data exists. Each call toggles the flag and copies it to every item:
     * the first call selects all, the next clears all.
     */
    public void selectAll(){
        ReportListViewData data = mViewData.getValue();
        if (data == null){
            return;
        }
        data.setSelctALl(!data.isSelctALl());
        mViewData.postValue(data);
        ArrayList<ReportItemViewData> devices = (ArrayList<ReportItemViewData>)mDevices.getValue();
        if (devices == null){
            return ;
        }
        for (int i = 0; i < devices.size(); i++){
            devices.get(i).setSelect(data.isSelctALl());
        }
        mDevices.postValue(devices);
    }

}
