/*
 * Keeps the record list and the screen flags for the record selection screen in two LiveData
 * holders. refreshViewData replaces the list wholesale. Most methods edit the one
 * SelectRecordViewData in place and republish it, while resetData swaps in a fresh default object.
 * The read methods fall back to an empty list or false when no value is set.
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

public class SelectRecordViewModel extends AndroidViewModel {

    /**
     * selectAll casts the stored value to ArrayList, so only ArrayList instances should be stored
     * here.
     */
    private final MutableLiveData<List<RecordItemViewData>> mDevices;
    private final MutableLiveData<SelectRecordViewData> mViewData;




    public SelectRecordViewModel(@NonNull Application application) {
        super(application);
        mDevices =new MutableLiveData<>();
        mViewData = new MutableLiveData<>();
        resetData();
    }

    void setObservers(LifecycleOwner owner, Observer<SelectRecordViewData> viewDataObserver, Observer<List<RecordItemViewData>> devicesObserver){
            mViewData.observe(owner,viewDataObserver);
            mDevices.observe(owner,devicesObserver);
    }

    /**
     * Only the flags go back to defaults; the last list stays in place.
     */
    void updateDevices(){
        resetData();
    }
    public void refreshViewData(ArrayList<RecordItemViewData> datas){
        mDevices.setValue(datas);
        // The unchanged flags are republished so the binding updates together with the new list.
        SelectRecordViewData viewData = mViewData.getValue();
        if (viewData==null){
            viewData = new SelectRecordViewData();
        }
        mViewData.setValue(viewData);
    }
    public void changeListShow(boolean isListShow){
        SelectRecordViewData viewData = mViewData.getValue();
        if (viewData==null){
            viewData = new SelectRecordViewData();
        }
        viewData.setListShow(isListShow);
        mViewData.setValue(viewData);
    }
    private void resetData(){
        SelectRecordViewData model = new SelectRecordViewData();
        mViewData.setValue(model);
    }
    public List<RecordItemViewData> getDevicesList(){
        List<RecordItemViewData> list = mDevices.getValue();
        if (list==null){
            list = new ArrayList<>();
        }
        return list;
    }
    public boolean getEditListMode(){
        SelectRecordViewData data = mViewData.getValue();
        if (data!=null) return data.isEditList();
        return false;
    }
     public boolean getListShowMode(){
        SelectRecordViewData data = mViewData.getValue();
        if (data!=null) return data.isListShow();
        return false;
    }
    public void selectAll(){
        SelectRecordViewData viewData = mViewData.getValue();
        if (viewData!=null){
            // Flips the flag and copies the new state onto every item. Without a loaded list only
            // the flag changes. postValue delivers both updates on the main thread after this
            // returns.
            viewData.setSelctALl(!viewData.isSelctALl());
            mViewData.postValue(viewData);
            ArrayList<RecordItemViewData> viewDatas = (ArrayList<RecordItemViewData>)mDevices.getValue();
            if (viewDatas!=null){
                for (int i = 0; i < viewDatas.size(); i++) {
                    viewDatas.get(i).setSelect(viewData.isSelctALl());
                }
                mDevices.postValue(viewDatas);
            }
        }
    }
    public void setMoreSelect(boolean value ){
        SelectRecordViewData viewData = mViewData.getValue();
        if (viewData!=null){
            viewData.setSelectMore(value);
        }else {
            viewData = new SelectRecordViewData();
            viewData.setSelectMore(value);
        }
        // Posting rather than setting means observers get the new flag after this call returns.
        mViewData.postValue(viewData);
    }
}
