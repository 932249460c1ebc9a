/*
 * Keeps the history page state in two LiveData values: page flags and the items on display. The
 * activity observes both through setObservers. Each change method mutates the existing instance,
 * creating view data only if none exists yet, then sets or posts it again so the observers rebind.
 * setValue must run on the main thread, while postValue delivers to the observers later on the
 * main thread.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.RecordItemViewData;

import java.util.ArrayList;
import java.util.List;

public class RecordHistoryViewModel extends AndroidViewModel {

    /**显示页面的数据*/
    private final MutableLiveData<RecordHistoryViewData> mViewData = new MutableLiveData<>();

    /**当前进行显示的数据列表*/
    private final MutableLiveData<ArrayList<RecordItemViewData>> mDevices = new MutableLiveData<>();


    public RecordHistoryViewModel(@NonNull Application application) {
        super(application);
        resetData();
    }

    void setObservers(LifecycleOwner owner ,Observer<RecordHistoryViewData> viewDataObserver,
                      Observer<ArrayList<RecordItemViewData>> devicesObserver){
        mViewData.observe(owner, viewDataObserver);
        mDevices.observe(owner, devicesObserver);
    }

    void updateDevices(){
        resetData();
    }

    /**
     * Stores the new list, then republishes the current view data, creating it on the first load,
     * so the page binding refreshes along with the list.
     */
    public void refreshViewData(ArrayList<RecordItemViewData> recordList){
        mDevices.setValue(recordList);

        RecordHistoryViewData viewData;
        if(mViewData.getValue() == null){
            viewData = new RecordHistoryViewData();
        }else{
            viewData = mViewData.getValue();
        }
        mViewData.setValue(viewData);
    }

    public List<RecordItemViewData> getDevicesList(){
        // When nothing is stored, a new empty list is returned but not kept, so adding to it
        // changes nothing.
        List<RecordItemViewData> devices = mDevices.getValue();
        if(devices == null){
            devices = new ArrayList<>();
        }
        return devices;
    }

    public boolean getEditListMode(){
        if(mViewData.getValue() != null){
            return mViewData.getValue().isEditList();
        }
        return false;
    }

    /**
     * 改变编辑列表模式
     * @param isEdit
     */
    public void changeEditListMode(boolean isEdit){
        // The existing instance is changed before posting, so getEditListMode reads the new value
        // at once unless the view data was just created. Leaving edit mode clears every item's
        // selection, and the list is posted again even when it is null.
        RecordHistoryViewData viewData;
        if(mViewData.getValue() == null){
            viewData = new RecordHistoryViewData();
        }else{
            viewData = mViewData.getValue();
        }
        viewData.setEditList(isEdit);
        mViewData.postValue(viewData);

        ArrayList<RecordItemViewData> devices = mDevices.getValue();
        if(!isEdit && devices != null){
            for(int i = 0; i < devices.size(); i++){
                devices.get(i).setSelect(false);
            }
        }
        mDevices.postValue(devices);
    }

    public boolean getListShowMode(){
        if(mViewData.getValue() != null){
            return mViewData.getValue().isListShow();
        }
        return false;
    }

    /**
     * 改变列表显示的模式
     * @param isShow
     */
    public void changeListShow(boolean isShow){
        // Uses setValue, so getListShowMode reads the new mode right away. The unchanged list is
        // posted again so the list observer runs under the new layout.
        RecordHistoryViewData viewData;
        if(mViewData.getValue() == null){
            viewData = new RecordHistoryViewData();
        }else{
            viewData = mViewData.getValue();
        }
        viewData.setListShow(isShow);
        mViewData.setValue(viewData);

        ArrayList<RecordItemViewData> devices = mDevices.getValue();
        mDevices.postValue(devices);
    }

    public void setAllDisselect(){
        RecordHistoryViewData viewData = mViewData.getValue();
        // Does nothing until view data exists.
        if(viewData == null) return;
        viewData.setSelctALl(false);
        mViewData.postValue(viewData);
    }
    public void selectAll(ArrayList<RecordItemViewData> list){
        // Flips the select-all flag and applies it to every item. For example, a false flag
        // becomes true and all items are selected; the next call clears them all. Without view
        // data nothing changes.
        RecordHistoryViewData viewData = mViewData.getValue();
        if(viewData == null) return;
        viewData.setSelctALl(!viewData.isSelctALl());
        mViewData.postValue(viewData);
        if(list == null) return;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(viewData.isSelctALl());
        }
        mDevices.postValue(list);
    }

    private void resetData() {

    }

}
