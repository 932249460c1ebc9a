/*
 * Holds one measurement for display: raw value, unit, title, status flag and decimal count.
 * getShowValue turns it into text, giving OL, Err or ---- for flags 1, 2 and 3, and special forms
 * for titles containing "Result" or "TIME". getValue returns the number truncated to dotNum
 * places, and getUnit blanks the unit unless the flag is 0. copyInfo fills this bean from another
 * through those getters.
 */
package com.elnera.multimeter.ut219p.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UT219ShowDataBean {

    private double value;
    private String unit;
    private int flag;
    private String title;
    private String timeString;
    private int index;
    private boolean isSelect = true;
    /**
     * -1 means no fixed decimals: getValue returns the raw value, and getShowValue keeps the
     * grouped "#,###.##" pattern.
     */
    private int dotNum = -1;
    private int rangeFlag;
    private int daoNumber;

    public int getDaoNumber() {
        return daoNumber;
    }

    public void setDaoNumber(int daoNumber) {
        this.daoNumber = daoNumber;
    }

    public int getRangeFlag() {
        return rangeFlag;
    }

    public void setRangeFlag(int rangeFlag) {
        this.rangeFlag = rangeFlag;
    }

    public int getDotNum() {
        return dotNum;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }



    public void setTimeObject(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        this.timeString = simpleDateFormat.format(date);
    }

    /**
     * Truncates toward zero, e.g. 1.239 or -1.239 with dotNum 2 give 1.23 and -1.23. Going through
     * Float.toString takes the short decimal form, so a stored 1.23 is not cut to 1.22. BigDecimal
     * rejects NaN and infinities, so those take the arithmetic path, where the int cast turns NaN
     * into 0.
     */
    public double getValue() {
        if(flag == 2||flag == 3){
            return 0;
        }
        if(dotNum >= 0) {
           if (Double.isNaN(value) || Double.isInfinite(value)) {
               return (int) (value * Math.pow(10,dotNum)) / Math.pow(10,dotNum);
           }
           double truncatedValue = new BigDecimal(Float.toString((float) value)).setScale(dotNum, RoundingMode.DOWN).doubleValue();
           return truncatedValue;
        }
        return value;
    }

    /**
     * title must be set, since it is read first. Result rows map value 1 to "123", value 2 to
     * "321" and anything else to "----".
     */
    public String getShowValue() {
        //模式
        if(title.contains("Result")) {
            if(value == 1) {
                return "123";
            }else if(value == 2) {
                return "321";
            }else {
                return "----";
            }
        }

        // RoundingMode.DOWN applies only to this default pattern; the patterns for dotNum 0 to 4
        // are new formats with DecimalFormat's HALF_EVEN rounding. Example: dotNum -1 and 1234.567
        // give "1,234.56".
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        switch (dotNum) {
            case 0: {
                decimalFormat = new DecimalFormat("#");
                break;
            }
            case 1: {
                decimalFormat = new DecimalFormat("#0.0");
                break;
            }
            case 2: {
                decimalFormat = new DecimalFormat("#0.00");
                break;
            }
            case 3: {
                decimalFormat = new DecimalFormat("#0.000");
                break;
            }
            case 4: {
                decimalFormat = new DecimalFormat("#0.0000");
                break;
            }
        }
        if(flag == 0){
            //时间
            if(title.contains("TIME")) {
                  // Under 3600 the value shows as minutes and seconds, e.g. 125 gives "02:05";
                  // under 360000 it shows as hours and minutes, e.g. 7384 gives "02:03"; larger
                  // values show OL.
                  if(value < 3600){
                      int minute = (int)value/60;
                      int second = (int)value%60;
                      return String.format("%02d:%02d", minute, second);
                  }else if(value < 360000) {
                      int minute = (int)value/3600;
                      int second = (int)value%3600;
                      return String.format("%02d:%02d", minute, second/60);
                  }else {
                      return "OL";
                  }
            }

            // -0.0 compares equal to 0, so this line also rewrites the stored value to 0.0.
            if (value == 0) value = 0;//避免-0的问题
            return decimalFormat.format(value);
        }else if(flag == 1){
            //超量程
            return "OL";
        }else if(flag == 2){
            //设备故障
            return "Err";
        }else if(flag == 3){
            //无量程
            return "----";
        }
        return "";
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        if(flag == 0) {
            if(title.contains("TIME") && value > 60) {
                return "";
            }
            return unit;
        }
        return "";
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }




    /**
     * Copies through the getters, so value arrives truncated, and as 0 when the source flag is 2
     * or 3; unit arrives empty when that flag isn't 0. isSelect and timeString are not copied.
     */
    public void copyInfo(UT219ShowDataBean baseData) {
        setDaoNumber(baseData.getDaoNumber());
        setFlag(baseData.getFlag());
        setDotNum(baseData.getDotNum());
        setUnit(baseData.getUnit());
        setIndex(baseData.getIndex());
        setTitle(baseData.getTitle());
        setValue(baseData.getValue());
        setRangeFlag(baseData.getRangeFlag());
    }
}
