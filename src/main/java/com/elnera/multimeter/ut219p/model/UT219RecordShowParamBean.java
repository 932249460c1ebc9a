/*
 * Snapshots the harmonic chart display preferences from SpUtils storage when a record is made,
 * turning each boolean into a numeric code so the record carries its own view settings; the device
 * bean passed in is not read.
 */
package com.elnera.multimeter.ut219p.model;

import com.elnera.multimeter.utils.SpUtils;

import java.io.Serializable;

public class UT219RecordShowParamBean implements Serializable {

    private int valueType;
    private int listType;               //列表显示方式
    private int onlyOddNum;             //是否只显示奇数
    private int underNum;               //显示数量
    private int yAxisType;              //Y轴类型
    private int yAxisData;



    /**
     * Missing keys fall back to valueType 1, listType 2, onlyOddNum 0, underNum 40, yAxisType 1
     * and yAxisData 1. Booleans map true to 1 and false to 2, except the odd flag, where false
     * gives 0.
     */
    public void setValueWithDevice(UTDeviceBean bean) {
        valueType = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE",1);
        boolean isSingle = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN",false);
        listType = isSingle ? 1 : 2;
        boolean isOdd = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD",false);
        onlyOddNum = isOdd ? 1 : 0;
        // The stored count is used as read, with no range check.
        underNum = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT",40);
        boolean isInZheng = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE",true);
        yAxisType = isInZheng ? 1: 2;
        boolean isLog = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_HARMSHOWTYPE", true);
        yAxisData = isLog ? 1 : 2;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getOnlyOddNum() {
        return onlyOddNum;
    }

    public void setOnlyOddNum(int onlyOddNum) {
        this.onlyOddNum = onlyOddNum;
    }

    public int getUnderNum() {
        return underNum;
    }

    public void setUnderNum(int underNum) {
        this.underNum = underNum;
    }

    public int getyAxisData() {
        return yAxisData;
    }

    public void setyAxisData(int yAxisData) {
        this.yAxisData = yAxisData;
    }

    public int getyAxisType() {
        return yAxisType;
    }

    public void setyAxisType(int yAxisType) {
        this.yAxisType = yAxisType;
    }
}
