/*
 * Holds one decoded reading from the insulation tester and turns it into display and record text.
 * The funcID field picks the path: 1 means voltage, so getShowValueString and getShowUnitString go
 * to the voltage formatters, and any other id goes to the resistance formatters. The olFlag,
 * isShowMinusSign and isShowSign fields decorate the number, and the resistance and output-voltage
 * texts show "0" unless the data is inner, the test button is enabled or the superclass reports
 * hold. The number formatters pick their decimal places from the magnitude: two below 10, one
 * below 100, none above.
 */
package com.elnera.multimeter.ut501e.model;

import com.blankj.utilcode.util.NumberUtils;
import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;

public class UT501EDataModel extends TestDataModel {


    /**
     * Selects the display path: 1 is voltage, 2 to 7 map to set voltages in getVSetString, and 7
     * also switches the unit to Ω and gives VOUT two decimals.
     */
    private int funcID;
    private int batteryInfo;
    private int savedCount;
    private int volAttrType;//电压属性
    private boolean isShowSign;//是否显示 大于号
    private float voltageValue;
    private boolean isHighV;//是否显示高压图片
    private boolean isShowMinusSign;//是否显示负号
    private int olFlag;//0:none, 1:LO, 2:OL
    private boolean isBuzzer;//蜂鸣器
    private int testMode;//测试模式
    private boolean isTestBtnEnable;
    private boolean isPI;
    private boolean isDAR;
    private float ohmValue;// 电阻值
    private float darValue;// dar值
    private float piValue;// pi值

    private boolean isShowV1;//是否显示V1图标

    private int timeMin;//当前时间，分
    private int timeSecond;//当前时间，秒
    private boolean isShowAlarm;//是否显示 铃铛 图标
    private boolean isShowPass;//是否显示 通过 图标
    private boolean isShowFail;//是否显示 不合格 图标
    private int compValue;//设置的值

    private boolean isSetBtnMode;//是否在SET模式
    private boolean isZero;//是否将要设置零点
    private Date recordDate;
    private int setTimeMin;
    private int setTimeSecond;
    /**
     * When true, resistance and VOUT values are shown even if the test button is off and hold is
     * not active.
     */
    private boolean isInnerData;

    public int getFuncID() {
        return funcID;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    public int getBatteryInfo() {
        return batteryInfo;
    }

    public void setBatteryInfo(int batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public int getSavedCount() {
        return savedCount;
    }

    public void setSavedCount(int savedCount) {
        this.savedCount = savedCount;
    }

    public int getVolAttrType() {
        return volAttrType;
    }

    public void setVolAttrType(int volAttrType) {
        this.volAttrType = volAttrType;
    }

    public boolean isShowSign() {
        return isShowSign;
    }

    public void setShowSign(boolean showSign) {
        isShowSign = showSign;
    }

    public float getVoltageValue() {
        return voltageValue;
    }

    public void setVoltageValue(float voltageValue) {
        // Truncates toward zero to three decimals, so 12.34567 is stored as 12.345 and -1.2349 as
        // -1.234, and the voltage text can never show a rounded-up fourth digit.
        this.voltageValue = ((int)(voltageValue*1000))/1000f;
    }

    public boolean isHighV() {
        return isHighV;
    }

    public void setHighV(boolean highV) {
        isHighV = highV;
    }

    public boolean isShowMinusSign() {
        return isShowMinusSign;
    }

    public void setShowMinusSign(boolean showMinusSign) {
        isShowMinusSign = showMinusSign;
    }

    public int getOlFlag() {
        return olFlag;
    }

    public void setOlFlag(int olFlag) {
        this.olFlag = olFlag;
    }

    public boolean isBuzzer() {
        return isBuzzer;
    }

    public void setBuzzer(boolean buzzer) {
        isBuzzer = buzzer;
    }

    public int getTestMode() {
        return testMode;
    }

    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    public boolean isTestBtnEnable() {
        return isTestBtnEnable;
    }

    public void setTestBtnEnable(boolean testBtnEnable) {
        isTestBtnEnable = testBtnEnable;
    }

    public boolean isPI() {
        return isPI;
    }

    public void setPI(boolean PI) {
        isPI = PI;
    }

    public boolean isDAR() {
        return isDAR;
    }

    public void setDAR(boolean DAR) {
        isDAR = DAR;
    }

    public float getOhmValue() {
        return ohmValue;
    }

    public void setOhmValue(float ohmValue) {
        this.ohmValue = ohmValue;
    }

    public float getDarValue() {
        return darValue;
    }

    public void setDarValue(float darValue) {
        this.darValue = darValue;
    }

    public float getPiValue() {
        return piValue;
    }

    public void setPiValue(float piValue) {
        this.piValue = piValue;
    }

    public boolean isShowV1() {
        return isShowV1;
    }

    public void setShowV1(boolean showV1) {
        isShowV1 = showV1;
    }

    public int getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
    }

    public int getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(int timeSecond) {
        this.timeSecond = timeSecond;
    }

    public boolean isShowAlarm() {
        return isShowAlarm;
    }

    public void setShowAlarm(boolean showAlarm) {
        isShowAlarm = showAlarm;
    }

    public boolean isShowPass() {
        return isShowPass;
    }

    public void setShowPass(boolean showPass) {
        isShowPass = showPass;
    }

    public boolean isShowFail() {
        return isShowFail;
    }

    public void setShowFail(boolean showFail) {
        isShowFail = showFail;
    }

    public int getCompValue() {
        return compValue;
    }

    public void setCompValue(int compValue) {
        this.compValue = compValue;
    }

    public boolean isSetBtnMode() {
        return isSetBtnMode;
    }

    public void setSetBtnMode(boolean setBtnMode) {
        isSetBtnMode = setBtnMode;
    }

    public boolean isZero() {
        return isZero;
    }

    public void setZero(boolean zero) {
        isZero = zero;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public int getSetTimeMin() {
        return setTimeMin;
    }

    public void setSetTimeMin(int setTimeMin) {
        this.setTimeMin = setTimeMin;
    }

    public int getSetTimeSecond() {
        return setTimeSecond;
    }

    public void setSetTimeSecond(int setTimeSecond) {
        this.setTimeSecond = setTimeSecond;
    }

    @Override
    public String getShowValueString() {
        if (funcID == 1){
            return getVTestValueString();
        }
        return getOhmValueString();
    }

    @Override
    public String getShowUnitString() {
        if (funcID == 1){
            return getVTestUnitString();
        }
        return getOhmUnitString();
    }

    /**
     *
     * @return  电压值字符串
     */
    public String getVTestValueString(){
        // The LO/OL flag takes priority over the number, keeping the minus sign but dropping any
        // ">" prefix.
        String value = "";
        int sign = 1;
        if (isShowMinusSign){
            sign = -1;
        }

        if (olFlag == 1){
            if (sign == -1){
                value = "-LO";
            }else{
                value = "LO";
            }
            return value;
        }else if (olFlag == 2){
            if (sign == -1){
                value = "-OL";
            }else{
                value = "OL";
            }
            return value;
        }

        if (Float.isNaN(voltageValue)){
            return "NAN";
        }

        int n;
        // The decimal count is picked from the unsigned stored value, so 5.678 gets two places and
        // 56.78 gets one; a negative stored value always falls into the two-place branch.
        if (voltageValue < 10){
            n = 2;
        }else if (voltageValue < 100){
            n = 1;
        }else{
            n = 0;
        }
        // NumberUtils.format is called with grouping off, so values at or above 1000 print without
        // separators.
        value = NumberUtils.format(sign*voltageValue,n,false);
        if (isShowSign){
            value = ">"+value;
        }

        return value;
    }

    public String getVTestUnitString(){
        String unit = "V";
        return unit;
    }

    /**
     *
     * @return 获取 V_SET 值，单位使用V
     */
    public int getVSetString(){
        // Returns the nominal test voltage in volts, not a string; funcID 1 or any id outside 2 to
        // 7 yields 0.
        int setValue = 0;
        switch (funcID){
            case 2:
                setValue = 100;
                break;
            case 3:
                setValue = 125;
                break;
            case 4:
                setValue = 250;
                break;
            case 5:
                setValue = 500;
                break;
            case 6:
                setValue = 1000;
                break;
            case 7:
                setValue = 5;
                break;
        }
        return setValue;
    }

    /**
     *
     * @return 电阻值字符串
     */
    public String getOhmValueString(){
        // The same three-way check is used in getShowValueFloat and getVOutString, so the text,
        // the float and VOUT all read zero in the same state.
        if (!isInnerData && !isTestBtnEnable && !isHold()){
            return "0";
        }
        String value = "";
        int sign = 1;
        if (isShowMinusSign){
            sign = -1;
        }
        // Unlike the voltage path, LO and OL are shown without a minus sign here.
        if (olFlag == 1){
            value = "LO";
            return value;
        }else if (olFlag == 2){
            value = "OL";
            return value;
        }

        if (Float.isNaN(ohmValue)){
            return "NAN";
        }

        int n;
        if (ohmValue < 10){
            n = 2;
        }else if (ohmValue < 100){
            n = 1;
        }else{
            n = 0;
        }

        value = NumberUtils.format(sign*ohmValue,n,false);
        if (isShowSign){
            value = ">"+value;
        }

        return value;
    }

    public String getOhmUnitString(){
        String unit = "";
        // An over- or under-range reading has no unit, matching the bare "LO"/"OL" text from
        // getOhmValueString.
        if (olFlag == 1){

            return unit;
        }else if (olFlag == 2){

            return unit;
        }
        if(funcID == 7){
            unit = "Ω";
        }else{
            unit = "MΩ";
        }
        return unit;
    }

    public String getDARValueString(){
        // A NaN ratio is shown as "0.00" rather than "NAN", unlike the main readings.
        if (Float.isNaN(darValue)){
            return "0.00";
        }
        int n;
        if (darValue < 10){
            n = 2;
        }else if (darValue < 100){
            n = 1;
        }else{
            n = 0;
        }
        String value = "";
        value = NumberUtils.format(darValue,n,false);
        return value;
    }

    public String getPiValueString(){
        if (Float.isNaN(piValue)){
            return "0.00";
        }
        int n;
        if (piValue < 10){
            n = 2;
        }else if (piValue < 100){
            n = 1;
        }else{
            n = 0;
        }
        String value = "";
        value = NumberUtils.format(piValue,n,false);
        return value;
    }

    public String getCompValueString(){
        return compValue+"";
    }

    public String getCompUnitString(){
        return "MΩ";
    }

    @Override
    public float getShowValueFloat() {
        // The voltage is returned raw, without the zero check used for resistance.
        if (funcID == 1) {
            return voltageValue;
        }

        if (!isInnerData && !isTestBtnEnable && !isHold()) {
            return 0;
        }
        return ohmValue;
    }

    public String getVOutString(){
        if (!isInnerData && !isTestBtnEnable && !isHold()){
            return "0";
        }
        String value = "";
        if (Float.isNaN(voltageValue)){
            return "NAN";
        }
        // funcID 7 prints two decimals and every other function prints whole volts, so 499.6 with
        // funcID 5 prints with no fraction.
        value = NumberUtils.format(voltageValue,funcID == 7 ? 2 : 0,false);
        return value;
    }


    public int getFuncFlag(){
        // Packs funcID into the bits above the low eight and testMode into the low byte, so funcID
        // 5 with testMode 2 gives 0x502, which is 1282. A testMode above 255 would spill into the
        // funcID bits.
        return (funcID<<8)|testMode;
    }

    public boolean isInnerData() {
        return isInnerData;
    }

    public void setInnerData(boolean innerData) {
        isInnerData = innerData;
    }
}
