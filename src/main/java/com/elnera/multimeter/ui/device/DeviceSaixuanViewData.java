/*
 * Holds the picked start and end times and the display and sort types, exposing the types as
 * radio-button ids for the layout and as raw numbers through getShowTypeNum and getPaixuNum.
 */
package com.elnera.multimeter.ui.device;

import com.elnera.multimeter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceSaixuanViewData {
    private Date startTime;
    private Date endTime;

    private int showType;
    private int paixuType;

    public String getStartTimeString() {
        // A null time gives an empty string; otherwise the pattern yields two-digit month and day
        // and a 24-hour time with no year, in the default locale and time zone.
        if (startTime == null) {
            return "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
            return simpleDateFormat.format(getStartTime());
        }
    }

    public String getEndTimeString() {
        if (endTime == null) {
            return "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
            return simpleDateFormat.format(getEndTime());
        }
    }

    public int getShowType() {
        // Values 0 and 1 and any value outside the known set select the first radio; only 2
        // selects the list radio. A fresh object, whose showType is 0, checks saixuan_shitu_radio.
        switch (showType) {
            default:
            case 0:
            case 1:
                return R.id.saixuan_shitu_radio;

            case 2:
                return R.id.saixuan_liebiao_radio;
        }
    }

    public int getShowTypeNum() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getPaixuType() {
        // Same mapping for the sort type: only 2 checks saixuan_souzimu_radio, and every other
        // value checks saixuan_shijian_radio.
        switch (paixuType) {
            default:
            case 0:
            case 1:
                return R.id.saixuan_shijian_radio;

            case 2:
                return R.id.saixuan_souzimu_radio;
        }
    }

    public int getPaixuNum() {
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
