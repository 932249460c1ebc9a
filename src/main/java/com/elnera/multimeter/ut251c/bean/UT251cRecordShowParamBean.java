/*
 * Copies chart and list display settings from the app's stored preferences into plain ints for a
 * serializable record. setValueWithDevice reads them all at once, turning each boolean preference
 * into a 1/2 or 1/0 code.
 */
package com.elnera.multimeter.ut251c.bean;

import com.elnera.multimeter.utils.SpUtils;

import java.io.Serializable;

public class UT251cRecordShowParamBean implements Serializable {

  private int valueType; //波形 0  表字 1
  private int listType; //单列 1 双列 2
  /**
   * 1 when SP_KEY_ISODD is stored true, else 0; the fallback passed is false.
   */
  private int onlyOddNum;
  private int underNum; //20
  /**
   * 1 when SP_KEY_Y_TYPE is true, which is also the fallback passed, else 2.
   */
  private int yAxisType;
  /**
   * 1 when SP_KEY_HARMSHOWTYPE is true, which is the fallback passed, else 2.
   */
  private int yAxisData;

    public void setValueWithDevice(){
        // 1 is passed as the fallback when no value is stored.
        valueType = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 1);
        listType = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN", false) ?
                1:2;
        onlyOddNum = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD", false) ?
                1:0;

        // 20 is passed as the fallback, matching the note on underNum.
        underNum = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT", 20);
        // 1 为表头
        yAxisType = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_Y_TYPE", true) ?
                1:2;
        yAxisData = (SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_HARMSHOWTYPE", true)) ?
                1:2;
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
