/*
 * Bindable state for the filter screen: numeric display and sort types, which the layout reads
 * back as the radio button ids to check, and optional start and end times shown as short text.
 */
package com.elnera.multimeter.ui.recordhistory;

import com.elnera.multimeter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordSaixuanViewData {
    private boolean singleTest;
    public boolean isSingleTest() {
        return singleTest;
    }

    public void setSingleTest(boolean singleTest) {
        this.singleTest = singleTest;
    }

    private boolean moreTest;
    public boolean isMoreTest() {
        return moreTest;
    }

    public void setMoreTest(boolean moreTest) {
        this.moreTest = moreTest;
    }

    private int showType;

    /**
     * Maps the stored number to a radio id: 2 selects the list radio; 1 and any other value,
     * including the initial 0, select the other radio.
     */
    public int getShowType() {
        switch (showType) {
            case 1: {
                return R.id.saixuan_shitu_radio;
            }
            case 2: {
                return R.id.saixuan_liebiao_radio;
            }

            default:
                return R.id.saixuan_shitu_radio;
        }
    }

    public int getShowTypeNum() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    private int paixuType;
    /**
     * Sort type maps the same way: 2 selects the second radio, and every other value selects the
     * first.
     */
    public int getPaixuType() {
        switch (paixuType) {
            case 1: {
                return R.id.saixuan_shijian_radio;
            }
            case 2: {
                return R.id.saixuan_souzimu_radio;
            }

            default:
                return R.id.saixuan_shijian_radio;
        }
    }

    public int getPaixuNum() {
        return paixuType;
    }

    public void setPaixuType(int paixuType) {
        this.paixuType = paixuType;
    }

    private Date startTime;

    /**
     * An unset time shows as an empty string; otherwise it prints month/day and 24-hour time, so
     * month 3, day 5 at 14:07 gives 03/05 14:07.
     */
    public String getStartTimeString(){
        if (startTime == null){
            return "";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");

        return dateFormat.format(getStartTime());
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    private Date endTime;

    /**
     * Same format and empty-string rule for the end time.
     */
    public String getEndTimeString(){
        if (endTime == null){
            return "";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");

        return dateFormat.format(getEndTime());
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
