/*
 * Holds an editable copy of the record filter settings for a filter screen: which test kinds to
 * show, the display mode, the sort order and a start/end time window. The constructor reads the
 * current values from the RecordListManager singleton into one RecordSaixuanViewData and publishes
 * it through LiveData. Every later edit changes that same object in place and republishes it. Only
 * setShaixuanParam writes values back to the manager, so edits made here stay local until it is
 * called. resetValue restores defaults only in the local copy.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elnera.multimeter.manager.RecordListManager;

import java.util.Calendar;
import java.util.Date;

public class RecordSaixuanViewModel extends AndroidViewModel {


    /**
     * Observers always receive this same instance, mutated in place, rather than a new snapshot.
     */
    private final MutableLiveData<RecordSaixuanViewData> mViewLiveData;
    private RecordSaixuanViewData mViewData;



    public RecordSaixuanViewModel(@NonNull Application application) {
        super(application);
        mViewLiveData = new MutableLiveData<>();
        initValue();
    }

    void initValue(){
        mViewData = new RecordSaixuanViewData();
        // Bit 1 of the stored data type marks single tests and bit 2 marks multi tests, so a
        // stored 3 turns both flags on and a 2 turns on only the multi flag.
        int datatype = RecordListManager.getInstance().getDataType();
        mViewData.setSingleTest((datatype&1)!=0);   //位与计算
        mViewData.setMoreTest((datatype&2)!=0);     //位与计算
        mViewData.setShowType(RecordListManager.getInstance().getViewType());
        mViewData.setPaixuType(RecordListManager.getInstance().getPaixu());
        mViewData.setStartTime(RecordListManager.getInstance().getStartTime());
        mViewData.setEndTime(RecordListManager.getInstance().getEndTime());
        mViewLiveData.setValue(mViewData);
    }

    /**
     * Defaults are both test kinds off, show type 1, sort type 1 and no time bounds. setValue
     * notifies observers immediately, which requires the main thread.
     */
    void resetValue(){
       mViewData.setSingleTest(false);
       mViewData.setMoreTest(false);
       mViewData.setShowType(1);
       mViewData.setPaixuType(1);
       mViewData.setStartTime(null);
       mViewData.setEndTime(null);
       mViewLiveData.setValue(mViewData);
    }

    /**
     * Packs the two flags back into the bitmask used by initValue: both set gives 1|2 = 3, neither
     * gives 0. All five settings are then written to the manager together.
     */
    void setShaixuanParam(){
       int data_type=0;
       if (mViewData.isSingleTest()){
            data_type |=1;
        }
       if (mViewData.isMoreTest()){
           data_type |=2;
       }
       RecordListManager.getInstance().setDataType(data_type);
       RecordListManager.getInstance().setViewType(mViewData.getShowTypeNum());
       RecordListManager.getInstance().setPaixu(mViewData.getPaixuNum());
       RecordListManager.getInstance().setStartTime(mViewData.getStartTime());
       RecordListManager.getInstance().setEndTime(mViewData.getEndTime());
    }

    /**
     * postValue hands the update to the main thread, so observers see the cleared date after this
     * call returns.
     */
    void clsStartDate(){
        mViewData.setStartTime(null);
        mViewLiveData.postValue(mViewData);
    }
    void clsEndDate(){
        mViewData.setEndTime(null);
        mViewLiveData.postValue(mViewData);
    }

    void setObservers(LifecycleOwner owner, Observer<RecordSaixuanViewData> listener){
        mViewLiveData.observe(owner,listener);
    }


    /**
     * These two setters change the data without publishing it, so observers only see the new type
     * on the next publish.
     */
    public void setShowType(int type){
        mViewData.setShowType(type);
    }
    public void setPaixuType(int type){
        mViewData.setPaixuType(type);
    }

    /**
     * Falls back to the current time when no start is set, so callers always get a usable
     * Calendar.
     */
    public Calendar getStartTimeCalendar() {
       Date date = mViewData.getStartTime();
       if (date==null) date = new Date();
       Calendar c =Calendar.getInstance();
       c.setTime(date);
       return c;
    }
    /**
     * Year and day are applied only when above 0; the zero-based month, hour and minute only when
     * 0 or more. Smaller values keep the field as it is. Seconds and milliseconds are never touched, so a
     * start built from a null date keeps those from the current time.
     */
    public void setStartTime(int year,int month,int day,int hour,int minute){
        // Building on the stored start lets callers change only some fields; for example, passing
        // -1 for year, month and day with 14 and 30 keeps the date and moves the time to 14:30.
        Date date = mViewData.getStartTime();
        if (date==null) date = new Date();
        Calendar c =Calendar.getInstance();
        c.setTime(date);
        if (year>0){
            c.set(Calendar.YEAR,year);
        }
        if (month>=0){
            c.set(Calendar.MONTH,month);
        }
        if (day>0){
            c.set(Calendar.DAY_OF_MONTH,day);
        }

        if (hour>=0){
            c.set(Calendar.HOUR_OF_DAY,hour);
        }
        if (minute>=0){
            c.set(Calendar.MINUTE,minute);
        }
        //更新数据
        mViewData.setStartTime(c.getTime());
        mViewLiveData.postValue(mViewData);
    }

    public Calendar getEndTimeCalendar() {
        Date date = mViewData.getEndTime();
        if (date==null) date = new Date();
        Calendar c =Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * Applies the same rules as setStartTime to the end time. Year and day are applied only above
     * 0; month, hour and minute are applied at 0 or more, with month zero-based as in Calendar.
     * Seconds carry over from the stored end or from the current time.
     */
    public void setEndTime(int year,int month,int day,int hour,int minute){
            Date date = mViewData.getEndTime();
            if (date==null) date = new Date();
            Calendar c =Calendar.getInstance();
            c.setTime(date);
            if (year>0){
                c.set(Calendar.YEAR,year);
            }
            if (month>=0){
                c.set(Calendar.MONTH,month);
            }
            if (day>0){
                c.set(Calendar.DAY_OF_MONTH,day);
            }

            if (hour>=0){
                c.set(Calendar.HOUR_OF_DAY,hour);
            }
            if (minute>=0){
                c.set(Calendar.MINUTE,minute);
            }
            //更新数据
            mViewData.setEndTime(c.getTime());
            mViewLiveData.postValue(mViewData);
    }
}
