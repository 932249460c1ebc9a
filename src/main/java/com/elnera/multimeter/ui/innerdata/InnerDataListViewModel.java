/*
 * Loads every stored InnerDeviceBean through LitePal when the model is built or updateDevices is
 * called, turns each into an InnerDataItemViewData flagged as the first or last of its day group,
 * and publishes that list and a list-level view state through two LiveData fields. The view state
 * holds the edit mode, the list show mode and the select-all flag. Leaving edit mode and toggling
 * select-all rewrite each item's selection flag in place, then repost the same list so its
 * observer redraws.
 */
package com.elnera.multimeter.ui.innerdata;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.adapter.InnerDataItemViewData;
import com.elnera.multimeter.bean.InnerDeviceBean;
import com.elnera.multimeter.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class InnerDataListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<InnerDataItemViewData>> mDevices = new MutableLiveData<>();
    private final MutableLiveData<InnerDataListViewData> mViewData = new MutableLiveData<>();

    public InnerDataListViewModel(Application application) {
        super(application);

        // Loads and publishes data at construction, so observers attached later through
        // setObservers receive the current list at once.
        resetData();
    }

    void setObservers(LifecycleOwner lifecycleOwner,
                      Observer<InnerDataListViewData> viewDataObserver,
                      Observer<List<InnerDataItemViewData>> devicesObserver) {
        mViewData.observe(lifecycleOwner, viewDataObserver);
        mDevices.observe(lifecycleOwner, devicesObserver);
    }

    /**
     * Re-reads the whole table and rebuilds the list; it returns the raw beans alongside the
     * published view items.
     */
    ArrayList<InnerDeviceBean> updateDevices() {
        return resetData();
    }

    /**
     * Grouping compares each item only with its neighbours in the given order, so days group into
     * contiguous runs only as far as the input is in date order. Example: dates A, A, B give item
     * 0 first of A, item 1 last of A, and item 2 both first and last of B.
     */
    public void refreshViewData(ArrayList<InnerDeviceBean> devices) {
        ArrayList<InnerDataItemViewData> viewDataList = new ArrayList<>();

        // The first item compares against a null previous date, and the last item against a null
        // next date.
        Date preDate = null;
        Date nextDate;
        for (int i = 0; i < devices.size(); i++) {
            nextDate = null;
            if (i < (devices.size() - 1)) {
                nextDate = devices.get(i + 1).getAddDate();
            }

            InnerDeviceBean deviceBean = devices.get(i);
            InnerDataItemViewData itemViewData = new InnerDataItemViewData(deviceBean);
            // Both flags are cleared before testing, so only the day comparisons below decide
            // them.
            itemViewData.setFirstItem(false);
            itemViewData.setLastItem(false);
            if (!DateUtils.isSameDay(preDate, deviceBean.getAddDate())) {
                itemViewData.setFirstItem(true);
            }

            if (!DateUtils.isSameDay(nextDate, deviceBean.getAddDate())) {
                itemViewData.setLastItem(true);
            }
            preDate = deviceBean.getAddDate();

            viewDataList.add(itemViewData);
        }

        mDevices.setValue(viewDataList);

        // A fresh view state replaces the old one, which discards any edit or select-all flag set
        // before and hides the list.
        InnerDataListViewData viewData = new InnerDataListViewData();
        viewData.setListShow(false);
        mViewData.setValue(viewData);
    }

    private ArrayList<InnerDeviceBean> resetData() {
        ArrayList<InnerDeviceBean> dataList = (ArrayList<InnerDeviceBean>) LitePal.findAll(InnerDeviceBean.class);
        refreshViewData(dataList);

        return dataList;
    }

    /**
     * Returns a new empty list, not stored anywhere, while no list has been published.
     */
    public List<InnerDataItemViewData> getDevicesList() {
        List<InnerDataItemViewData> list = mDevices.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public boolean getEditListMode() {
        InnerDataListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            return viewData.isEditList();
        }

        return false;
    }

    public void changeEditListMode(boolean editModel) {
        InnerDataListViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new InnerDataListViewData();
        }
        viewData.setEditList(editModel);
        mViewData.postValue(viewData);
        ArrayList<InnerDataItemViewData> list = (ArrayList<InnerDataItemViewData>) mDevices.getValue();
        // Selections are cleared only when leaving edit mode; entering it keeps them.
        if (!editModel && list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
        }

        mDevices.postValue(list);
    }

    public boolean getListShowMode(){
        InnerDataListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            return viewData.isListShow();
        }

        return false;
    }

    public void changeListShow(boolean show) {
        InnerDataListViewData viewData = mViewData.getValue();
        if (viewData == null) {
            viewData = new InnerDataListViewData();
        }
        viewData.setListShow(show);
        mViewData.setValue(viewData);
        ArrayList<InnerDataItemViewData> list = (ArrayList<InnerDataItemViewData>) mDevices.getValue();
        mDevices.postValue(list);
    }

    /**
     * Does nothing until a view state exists. It flips the select-all flag, then copies the new
     * flag onto every item, so a second call deselects all.
     */
    public void selectAll() {
        InnerDataListViewData viewData = mViewData.getValue();
        if (viewData != null) {
            viewData.setSelctALl(!viewData.isSelctALl());
            mViewData.postValue(viewData);
            ArrayList<InnerDataItemViewData> list = (ArrayList<InnerDataItemViewData>) mDevices.getValue();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(viewData.isSelctALl());
                }
                mDevices.postValue(list);
            }
        }
    }
}
