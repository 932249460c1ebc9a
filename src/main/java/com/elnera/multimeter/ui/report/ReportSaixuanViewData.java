/*
 * Holds the filter choices for data binding. Show and paixu types are stored as numbers and
 * exposed both as those numbers and as the id of the radio button to check. Start and end times
 * are formatted for display.
 */
package com.elnera.multimeter.ui.report;

import com.elnera.multimeter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportSaixuanViewData {

    private int showType;
    private int paixuType;
    private Date startTime;
    private Date endTime;

    /**
     * Returns an empty string when no start time is set. Otherwise it formats with a new formatter
     * in the default locale and time zone as month/day and 24-hour time with no year, for example
     * 14:30 on the fifth of March as "03/05 14:30".
     */
    public String getStartTimeString(){
        if (startTime == null){
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        return format.format(getStartTime());
    }
    public String getEndTimeString(){
        if (endTime == null){
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        return format.format(getEndTime());
    }

    /**
     * The field default 0, the value 1 and any unknown number all check saixuan_shitu_radio; only
     * 2 checks saixuan_liebiao_radio.
     */
    public int getShowType() {

        switch (showType){
            case 0:
            case 1:
            default:
                return R.id.saixuan_shitu_radio;
            case 2:
                return R.id.saixuan_liebiao_radio;
        }
    }

    public int getShowTypeNum(){
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * As with the show type, only 2 selects saixuan_souzimu_radio; 0, 1 and any other value select
     * saixuan_shijian_radio.
     */
    public int getPaixuType() {
        switch (paixuType){
            case 0:
            case 1:
            default:
                return R.id.saixuan_shijian_radio;
            case 2:
                return R.id.saixuan_souzimu_radio;
        }
    }

    public int getPaixuNum(){
        return paixuType;
    }

    public void setPaixuType(int paixuType) {
        this.paixuType = paixuType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
