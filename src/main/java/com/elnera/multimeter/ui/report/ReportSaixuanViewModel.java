/*
 * Holds the report filter being edited (view type, sort type, start time and end time) in one
 * ReportSaixuanViewData, and observers receive it through LiveData. The constructor loads the
 * current values from the ReportListManager singleton. The set, reset and clear methods change
 * only this local copy, and setShaixuanParam copies it back, so nothing reaches the manager until
 * that call. The date setters merge the given fields into the stored date, or into the current
 * time when no date is stored.
 */
package com.elnera.multimeter.ui.report;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.manager.ReportListManager;

import java.util.Calendar;
import java.util.Date;

public class ReportSaixuanViewModel extends AndroidViewModel {

    /**
     * Every set or post hands observers the same mViewData instance, so they also see fields
     * changed in place.
     */
    private final MutableLiveData<ReportSaixuanViewData> mViewLiveData;
    private ReportSaixuanViewData mViewData;

    public ReportSaixuanViewModel(Application application) {
        super(application);
        // Created before initValue runs, because initValue publishes into it.
        mViewLiveData = new MutableLiveData<>();
        initValue();

    }

    void initValue(){
        mViewData = new ReportSaixuanViewData();
        mViewData.setShowType(ReportListManager.getInstance().getViewType());
        mViewData.setPaixuType(ReportListManager.getInstance().getPaixu());
        mViewData.setStartTime(ReportListManager.getInstance().getStartTime());
        mViewData.setEndTime(ReportListManager.getInstance().getEndTime());
        // setValue delivers at once and must run on the main thread, unlike the postValue used by
        // the date methods.
        mViewLiveData.setValue(mViewData);
    }

    void resetValue(){
        // Resets both menus to type 1 and clears both dates; the manager keeps its old filter
        // until setShaixuanParam is called.
        mViewData.setShowType(1);
        mViewData.setPaixuType(1);
        mViewData.setStartTime(null);
        mViewData.setEndTime(null);
        mViewLiveData.setValue(mViewData);
    }

    void setShaixuanParam(){
        // Writes the edited filter to the shared manager, which is what initValue reads the next
        // time this model is created.
        ReportListManager.getInstance().setViewType(mViewData.getShowTypeNum());
        ReportListManager.getInstance().setPaixu(mViewData.getPaixuNum());
        ReportListManager.getInstance().setStartTime(mViewData.getStartTime());
        ReportListManager.getInstance().setEndTime(mViewData.getEndTime());
    }

    void clsStartDate(){
        mViewData.setStartTime(null);
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and several posts before delivery collapse into the last one.
        mViewLiveData.postValue(mViewData);
    }

    void clsEndDate(){
        mViewData.setEndTime(null);
        mViewLiveData.postValue(mViewData);
    }

    void setObservers(LifecycleOwner lifecycleOwner, Observer<ReportSaixuanViewData> observer){
        mViewLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * 视图菜单被选中
     * @param position
     */
    public void setShowType(int position){
        // Changes the data without publishing it, so observers are not told until a later set,
        // post or reset.
        mViewData.setShowType(position);
    }

    /**
     * 排序菜单选中
     * @param position
     */
    public void setPaixuType(int position){
        mViewData.setPaixuType(position);
    }

    /**
     * 开始时间的日历, 未设置时为当前时间
     */
    public Calendar getStartTimeCalendar(){
        Date date = mViewData.getStartTime();
        if(date == null){
            date = new Date();
        }

        // A new Calendar is built on each call, so a caller that changes it does not alter the
        // stored date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * The stored start time is used as the base, or now if none is set. A year or day of 0 or
     * less, and a (zero-based) month, hour or minute below 0, keeps the base value. Seconds and
     * milliseconds always carry over from the base. Example: with no start time,
     * setStartTime(0, -1, 15, -1, -1) gives day 15 of the current month at the current time of day.
     */
    public void setStartTime(int year, int month, int day, int hour, int minute){
        Date date = mViewData.getStartTime();
        if(date == null){
            date = new Date();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        if(year > 0)cal.set(Calendar.YEAR, year);
        if(month >= 0)cal.set(Calendar.MONTH, month);
        if(day > 0)cal.set(Calendar.DAY_OF_MONTH, day);

        if(hour >= 0)cal.set(Calendar.HOUR_OF_DAY, hour);
        if(minute >= 0)cal.set(Calendar.MINUTE, minute);

        mViewData.setStartTime(cal.getTime());
        mViewLiveData.postValue(mViewData);
    }

    /**
     * 结束时间的日历, 未设置时为当前时间
     */
    public Calendar getEndTimeCalendar(){
        Date date = mViewData.getEndTime();
        if(date == null){
            date = new Date();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Uses the same merge rule as setStartTime, applied to the end time. For example,
     * setEndTime(-1, -1, -1, 18, 30) keeps the stored or current date, sets 18:30 and carries the
     * seconds over.
     */
    public void setEndTime(int year, int month, int day,int hour, int minute){
        Date date = mViewData.getEndTime();
        if(date == null){
            date = new Date();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        if(year > 0)cal.set(Calendar.YEAR, year);
        // Calendar is lenient by default and recomputes only in getTime, so with a base day of 31
        // and only month 1 (February) passed, the date rolls over into March.
        if(month >= 0)cal.set(Calendar.MONTH, month);
        if(day > 0)cal.set(Calendar.DAY_OF_MONTH, day);
        if(hour >= 0)cal.set(Calendar.HOUR_OF_DAY, hour);
        if(minute >= 0)cal.set(Calendar.MINUTE, minute);
        mViewData.setEndTime(cal.getTime());
        mViewLiveData.postValue(mViewData);

    }



}
