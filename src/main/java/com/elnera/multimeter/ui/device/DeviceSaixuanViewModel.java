/*
 * Keeps the filter settings for a device list (show type, paixu type, start time and end time) in
 * one mutable view-data object and publishes it through LiveData. Values are loaded from the
 * UnitDeviceManager singleton when the model is built, and edits change only the local object.
 * Nothing is written back until setShaixuanParam runs, so the caller must invoke it to apply the
 * filter. Every publish passes the same mViewData instance, so observers always receive one shared
 * reference.
 */
package com.elnera.multimeter.ui.device;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.manager.UnitDeviceManager;

import java.util.Calendar;
import java.util.Date;

public class DeviceSaixuanViewModel extends AndroidViewModel {
    /**
     * Every setValue and postValue in this class passes mViewData itself. An observer can
     * therefore see in-place changes before the matching notification arrives.
     */
    private final MutableLiveData<DeviceSaixuanViewData> mViewLiveData = new MutableLiveData<>();
    private DeviceSaixuanViewData mViewData;

    public DeviceSaixuanViewModel(@NonNull Application application) {
        super(application);
        initValue();
    }

    void initValue() {
        mViewData = new DeviceSaixuanViewData();
        mViewData.setShowType(UnitDeviceManager.getInstance().getViewType());
        mViewData.setPaixuType(UnitDeviceManager.getInstance().getPaixu());

        mViewData.setStartTime(UnitDeviceManager.getInstance().getStartTime());
        mViewData.setEndTime(UnitDeviceManager.getInstance().getEndTime());

        mViewLiveData.setValue(mViewData);
    }

    /**
     * Restores the defaults: show type 1, paixu type 1 and no time bounds. UnitDeviceManager is
     * left untouched until setShaixuanParam is called.
     */
    void resetValue() {
        mViewData.setShowType(1);
        mViewData.setPaixuType(1);

        mViewData.setStartTime(null);
        mViewData.setEndTime(null);

        mViewLiveData.setValue(mViewData);
    }

    /**
     * Reads back through getShowTypeNum and getPaixuNum, which are not the getters paired with
     * setShowType and setPaixuType here. The manager's stored values are only replaced at this
     * point.
     */
    void setShaixuanParam() {
        UnitDeviceManager.getInstance().setViewType(mViewData.getShowTypeNum());
        UnitDeviceManager.getInstance().setPaixu(mViewData.getPaixuNum());
        UnitDeviceManager.getInstance().setStartTime(mViewData.getStartTime());
        UnitDeviceManager.getInstance().setEndTime(mViewData.getEndTime());
    }

    /**
     * Uses postValue, so observers are notified later on the main thread rather than during this
     * call.
     */
    void clsStartDate() {
        mViewData.setStartTime(null);
        mViewLiveData.postValue(mViewData);
    }

    void clsEndDate() {
        mViewData.setEndTime(null);
        mViewLiveData.postValue(mViewData);
    }

    void setObservers(LifecycleOwner owner, Observer<DeviceSaixuanViewData> dataObserver) {
        mViewLiveData.observe(owner, dataObserver);
    }

    /**
     * Only changes the field and publishes nothing. Observers see the new type on the next post
     * from another method.
     */
    public void setShowType(int type) {
        mViewData.setShowType(type);
    }

    public void setPaixuType(int type) {
        mViewData.setPaixuType(type);
    }

    /**
     * An unset start time yields a calendar at the current moment, which gives pickers a starting
     * value. The stored start time stays null.
     */
    public Calendar getStartTimeCalendar() {
        Date curDate = mViewData.getStartTime();
        if (curDate == null) {
            curDate = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        return calendar;
    }

    /**
     * Year and day at or below 0, or the zero-based month, hour and minute below 0, leave that
     * field as it is.
     * Seconds and milliseconds come from the base date. For example, (-1, -1, -1, 8, 30) keeps the
     * day and sets 08:30.
     */
    public void setStartTime(int year, int month, int dayOfMonth, int hour, int minute) {
        Date curDate = mViewData.getStartTime();
        if (curDate == null) {
            // With no stored start time the base is now. Passing only an hour and a minute, such
            // as (-1, -1, -1, 8, 30), therefore gives today at 08:30.
            curDate = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        if (year > 0) {
            calendar.set(Calendar.YEAR, year);
        }
        if (month >= 0) {
            calendar.set(Calendar.MONTH, month);
        }
        if (dayOfMonth > 0) {
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
        if (hour >= 0) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
        }
        if (minute >= 0) {
            calendar.set(Calendar.MINUTE, minute);
        }
        mViewData.setStartTime(calendar.getTime());
        mViewLiveData.postValue(mViewData);
    }

    public Calendar getEndTimeCalendar() {
        Date curDate = mViewData.getEndTime();
        if (curDate == null) {
            curDate = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        return calendar;
    }

    /**
     * Uses the same skip rules as setStartTime, but works on the end time. For example, (-1, 0,
     * -1, -1, -1) moves to the first month and keeps the year, day and time. Calendar is lenient
     * by default, so day 31 in a 30-day month rolls over into the next month.
     */
    public void setEndTime(int year, int month, int dayOfMonth, int hour, int minute) {
        Date curDate = mViewData.getEndTime();
        if (curDate == null) {
            curDate = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        if (year > 0) {
            calendar.set(Calendar.YEAR, year);
        }
        if (month >= 0) {
            calendar.set(Calendar.MONTH, month);
        }
        if (dayOfMonth > 0) {
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
        if (hour >= 0) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
        }
        if (minute >= 0) {
            calendar.set(Calendar.MINUTE, minute);
        }
        mViewData.setEndTime(calendar.getTime());
        mViewLiveData.postValue(mViewData);
    }
}
