/*
 * Holds one reading for a value list and renders it: the stored value, status flag, decimal count
 * and unit are reformatted by getValue, getShowValue and getUnit on every call. flag and dotNum
 * steer all three, and titles containing "Result" or "TIME" get their own text. copyInfo copies
 * another bean through those getters.
 */
package com.elnera.multimeter.ut197;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UT197KWShowDataBean {

    private boolean isSelect = true;
    /**
     * title 当前名称
     */
    private String title;

    /**
     * value 当前显示数值
     */
    private double value;


    /**
     * index 序号
     */
    private int index;

    /**
     * flag 0 正常, 1 OL, 2 Err, 3 无数据
     */
    private int flag;

    private int rangeFlag;


    private int daoNumber;

    /**
     * unit 单位
     */
    private String unit;

    /**
     * 小数位数, 小于 0 时不截取
     */
    private int dotNum = -1;

    private String timeString;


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

    /**
     * A new formatter is built on each call and uses the default locale and time zone.
     */
    public void setTimeObject(Date time) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        this.timeString = format.format(time);

    }

    public double getValue() {
        // Err and no-data read as 0.0; OL keeps the stored value.
        if (flag == 2 || flag == 3) {
            return 0.0;
        } else {
            // Truncates toward zero: 1.239 with dotNum 2 scales to 123.9, the cast gives 123, and
            // 123 / 100 returns 1.23.
            if (dotNum >= 0) {
                double p = Math.pow(10, dotNum);
                int temp = (int) scaleExact(value, dotNum);
                double rs = temp/p;
                return rs;
            } else {
                return value;
            }
        }


    }

    /**
     * BigDecimal.valueOf starts from the double's shortest decimal text, so 0.29 moved two places
     * is exactly 29, whereas 0.29 * 100 is 28.999999999999996 and would truncate to 28. NaN and
     * infinities skip BigDecimal, which cannot hold them.
     */
    private static double scaleExact(double value, int dotNum) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value * Math.pow(10, dotNum);
        }
        return BigDecimal.valueOf(value).movePointRight(dotNum).doubleValue();
    }

    public String getShowValue() {
        // title must be non-null here; in this branch value is a code, not a number to format.
        if (title.contains("Result")) {
            if (value == 1) {
                return "123";
            } else if (value == 2) {
                return "321";
            } else {
                return "----";
            }

        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
            // DOWN covers only this fallback; dotNum 0 to 4 swap in new formats with the default
            // HALF_EVEN rounding, applied to the raw value rather than getValue's truncated one.
            decimalFormat.setRoundingMode(RoundingMode.DOWN);  // 设置舍入模式为向下舍入

            switch (dotNum) {
                case 0: {
                    decimalFormat = new DecimalFormat("#");
                }
                break;
                case 1: {
                    decimalFormat = new DecimalFormat("#0.0");
                }
                break;
                case 2: {
                    decimalFormat = new DecimalFormat("#0.00");
                }
                break;
                case 3: {
                    decimalFormat = new DecimalFormat("#0.000");
                }
                break;
                case 4: {
                    decimalFormat = new DecimalFormat("#0.0000");
                }
                break;
            }
            switch (flag) {
                case 0: {
                    if (title.contains("TIME")) {
                        // value is seconds: 125 shows "02:05" as minutes:seconds; from one hour up
                        // to 100 hours it shows hours:minutes, so 3725 gives 1 and 125 / 60 = 2,
                        // "01:02".
                        if (value < 60 * 60) {
                            // 如果时间小于一小时
                            return String.format("%02d:%02d", (int) value / 60, (int) value % 60);
                        } else if (value < 60 * 60 * 100) {
                            // 如果时间小于一百小时
                            int sec = (int) value;
                            sec = sec % 3600;
                            return String.format("%02d:%02d", (int) value / 3600, sec / 60);
                        } else {
                            return "OL";
                        }
                    }
                    // 将 -0.0 归为 0.0
                    if (value == 0) {
                        // Assigning 0 turns a stored -0.0 into +0.0, so no "-0" is printed; this
                        // also changes the field.
                        value = 0;
                    }
                    return decimalFormat.format(value) + "";
                }
                case 1: {
                    return "OL";
                }
                case 2: {
                    return "Err";
                }
                case 3: {
                    return "----";
                }
            }

            // Flags outside 0 to 3 give empty text.
            return "";
        }


    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        if (flag == 0) {
            // Above 60 seconds getShowValue prints a colon-separated time, so no unit is added.
            if (title.contains("TIME") && value > 60) {
                return "";
            }
            return unit;
        } else {
            return "";
        }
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

    public void copyInfo(UT197KWShowDataBean bean) {
        // Copies display-adjusted data: getValue's truncated or zeroed value and getUnit's
        // possibly empty unit; isSelect and timeString stay unchanged.
        setDaoNumber(bean.getDaoNumber());
        setFlag(bean.getFlag());
        setDotNum(bean.getDotNum());
        setUnit(bean.getUnit());
        setIndex(bean.getIndex());
        setTitle(bean.getTitle());
        setValue(bean.getValue());
        setRangeFlag(bean.getRangeFlag());
    }

}
