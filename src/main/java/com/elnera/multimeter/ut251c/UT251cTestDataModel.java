/*
 * Holds one parsed meter reading and turns its display strings into numbers, unit labels and text
 * for the shared TestDataModel interface. showMain and showOther arrive as display text through
 * the setters. getShowValueFloat strips showMain to digits and scales it by rangeMark.
 * getShowValueString, getShowUnitString and getShaixuanValueFloat all call it, so showMain must be
 * set before any of them. The harmonic fields (harmRangeMark, harmDotNum and the thd values) are
 * read separately by UT251cRecordHarmValueBean when a harmonic record is built.
 */
package com.elnera.multimeter.ut251c;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;
import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UT251cTestDataModel extends TestDataModel {

    /**功能定义1：AC+DC
     * 功能定义2：AC
     * 功能定义3：Hz
     * 功能定义4：mA;
     * 功能定义5：uA;
     * 功能定义6：%
     */
    private int funcID; //功能ID
    /**
     * MAX HOLD
     */
    private boolean isMaxMin; //是否为最大最小值
    private int maxMinFlag;  //MAX MIN或AVG标志（  0x0：MAX ；0x1：MIN；0x2：AVG  ）
    private int olFlag;  // 数据/旧数据标志（ 0x0：数据；0x1：旧数据 ）

    private boolean isLPF;  //是否开低通滤波
    /**
     * Besides its display meaning, this flag cancels the x1000 range scaling in getShowValueFloat.
     * With funcID 0 it also makes getShowUnitString choose the unit from the last character of
     * showMain.
     */
    private boolean isWaveStatus; //是否为波浪号
    private boolean isAPO; //是否开了自动关机
    /**
     * Range index: in getShowValueFloat a value of 3 or more multiplies the parsed reading by 1000
     * unless isWaveStatus is set.
     */
    private int rangeMark;
    private int dotNum;
    private int saveCount; //0-99
    /**
     * Main display text, for example "12.5mA" or "OL". It must be non-null before any value or
     * unit getter runs, since they call toLowerCase or a regex matcher on it.
     */
    private String showMain;
    /**
     * Secondary display text parsed by getFloatOtherValueFloat; a "kH" in it means a factor of
     * 1000, so "1.2kH" becomes 1200.
     */
    private String showOther;
    private String otherUnit;
    private int batteryLeval; // 0~4 百分比为 0 0%-10%, 1 10%-50%, 2 50%-75%,3 75%-99%,4 100%
    private Date recordDate;
    private String versionName;


    public int getOlFlag() {
        return olFlag;
    }

    public void setOlFlag(int olFlag) {
        this.olFlag = olFlag;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public UT251cTestDataModel() {

    }

    public int getFuncID() {
        return funcID;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    public boolean isMaxMin() {
        return isMaxMin;
    }

    public void setMaxMin(boolean maxMin) {
        isMaxMin = maxMin;
    }

    public int getMaxMinFlag() {
        return maxMinFlag;
    }

    public void setMaxMinFlag(int maxMinFlag) {
        this.maxMinFlag = maxMinFlag;
    }

    public boolean isLPF() {
        return isLPF;
    }

    public void setLPF(boolean LPF) {
        isLPF = LPF;
    }

    public boolean isWaveStatus() {
        return isWaveStatus;
    }

    public void setWaveStatus(boolean waveStatus) {
        isWaveStatus = waveStatus;
    }

    public boolean isAPO() {
        return isAPO;
    }

    public void setAPO(boolean APO) {
        isAPO = APO;
    }



    public int getRangeMark() {
        return rangeMark;
    }

    public void setRangeMark(int rangeMark) {
        this.rangeMark = rangeMark;
    }



    public int getSaveCount() {
        return saveCount;
    }

    public void setSaveCount(int saveCount) {
        this.saveCount = saveCount;
    }

    public String getShowMain() {
        return showMain;
    }

    public void setShowMain(String showMain) {
        this.showMain = showMain;
    }

    public String getShowOther() {
        return showOther;
    }

    public void setShowOther(String showOther) {
        this.showOther = showOther;
    }

    public int getBatteryLeval() {
        return batteryLeval;
    }

    public void setBatteryLeval(int batteryLeval) {
        this.batteryLeval = batteryLeval;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getDotNum() {
        return dotNum;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
    }

    /**
     * The multiplier is 1000 when rangeMark is 3 or more, then forced back to 1 in wave status. An
     * overload reading ("ol" or "o.l" in any case) becomes 60 times the multiplier, so 60000 on a
     * high range. Otherwise every character except digits and dots is removed and the rest is
     * parsed: "12.5mA" with rangeMark 3 gives 12500. A minus sign is stripped too, so a parsed
     * value is never negative, and empty or unparsable text yields NaN.
     */
    @Override
    public float getShowValueFloat() {
        float rel = Float.NaN;

        int mulp = 1;
        String str = showMain.toLowerCase();
        if (rangeMark >= 3){
            mulp = 1000;
        }
        if (isWaveStatus){
            mulp = 1;
        }
        if (str.contains("ol")==true || str.contains("o.l") == true) {
            rel = 60 * mulp;
        }else{
            String regEx="[^0-9.]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(showMain);
            String realString = m.replaceAll("").trim();
            if(!TextUtils.isEmpty(realString)){
                try{
                    float haha = Float.parseFloat(realString);
                    rel = haha * mulp;
                }catch (NumberFormatException e){

                }
            }
        }
        return rel;
    }

    /**
     * Strips "H" and then "k" from showOther and parses the rest, multiplying by 1000 when the
     * original text contained "kH": "1.2kH" becomes "1.2", then 1200. Any other leftover
     * character, such as a trailing "z", makes the parse fail and the result NaN, as does blank
     * text.
     */
    public float getFloatOtherValueFloat() {
        String str = showOther.replace("H", "").replace("kH", "").replace("k", "");
        int mulp = 1;
        if (showOther.contains("kH")){
            mulp = 1000;
        }
        if(!TextUtils.isEmpty(str.trim())){
            try{
                float haha = Float.parseFloat(str.trim());
                return haha * mulp;
            }catch (NumberFormatException e){

            }
        }
        return Float.NaN;
    }

    @Override
    public String toString() {
        return "UT251cTestDataModel{" +
                "funcID=" + funcID +
                ", isMaxMin=" + isMaxMin +
                ", maxMinFlag=" + maxMinFlag +
                ", isLPF=" + isLPF +
                ", isWaveStatus=" + isWaveStatus +
                ", isAPO=" + isAPO +
                ", rangeMark=" + rangeMark +
                ", dotNum=" + dotNum +
                ", saveCount=" + saveCount +
                ", showMain='" + showMain + '\'' +
                ", showOther='" + showOther + '\'' +
                ", batteryLeval=" + batteryLeval +
                ", hold=" + isHold() +
                ", recordDate=" + recordDate +
                ", versionName='" + versionName + '\'' +
                '}';
    }


    /**
     * Returns the same number as getShowValueFloat, including the overload value and NaN.
     */
    @Override
    public float getShaixuanValueFloat() {
        return getShowValueFloat();
    }


    /**
     * NaN or an overload reading gives "mA". Otherwise funcID picks the unit, with 3 to 6 mapping
     * to Hz, mA, uA and %. funcID 0 only differs in wave status, where the last character of
     * showMain ("f", "m", "r" or "%") chooses. Every other case, including funcID 1 and 2, falls
     * through to "mA".
     */
    @Override
    public String getShowUnitString() {
        if(Float.isNaN(getShowValueFloat())){
            return "mA";
        }

        String str = showMain.toLowerCase();
        if (str.contains("ol")||str.contains("o.l") == true){
            return "mA";
        }else{
            if(funcID == 0){
                if(isWaveStatus){
                    if(showMain.endsWith("f")){
                        return "%f";
                    }else if(showMain.endsWith("m")){
                        return "mA";
                    }else if(showMain.endsWith("r")){
                        return "%r";
                    }else if(showMain.endsWith("%")){
                        return "%";
                    }
                }
            }else if(funcID == 3){
                return "Hz";
            }else if(funcID == 4){
                return "mA";
            }else if(funcID == 5){
                return "uA";
            }else if(funcID == 6){
                return "%";
            }
        }
        return "mA";
    }

    /**
     * Overload text becomes "OL", and text with no digit or dot becomes "----". Otherwise the
     * scaled value from getShowValueFloat is shown: above 1000 it is formatted with no fraction
     * digits, and below that as Java float text, so 12.5 shows "12.5". Digits that still fail to
     * parse, such as "1.2.3", give NaN and so the text "NaN".
     */
    @Override
    public String getShowValueString() {
        String rel = "";
        String str = showMain.toLowerCase();
        if (str.contains("ol")==true || str.contains("o.l") == true) {
            rel = "OL";
        }else{
            String regEx="[^0-9.]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(showMain);
            String realString = m.replaceAll("").trim();
            if(TextUtils.isEmpty(realString)){
                rel = "----";
            }else{
                float value = getShowValueFloat();
                if(Float.isNaN(value)==false && value > 1000){
                    rel = NumberUtils.format(value,0);
                }else{
                    rel="" + getShowValueFloat();
                }
            }
        }
        return rel;
    }




    /**
     * Uses the same parse as getFloatOtherValueFloat. NaN gives "--", values above 1000 get no
     * fraction digits (1200 from "1.2kH"), and smaller ones print as Java float text.
     */
    public String getOtherShowValueString(){

        float value = getFloatOtherValueFloat();
        if(Float.isNaN(value)){
            return "--";
        }
        if(value > 1000){
            return NumberUtils.format(value,0,false);
        }else{
            return  "" + getFloatOtherValueFloat();
        }
    }




    /**
     * Every branch leaves unit unchanged, so the result is "Hz" whatever showOther or isWaveStatus
     * hold.
     */
    public String getOtherShowUnitString(){
        float value = getFloatOtherValueFloat();
        String unit = "Hz";
        if (isWaveStatus){

        }else{
            if(Float.isNaN(value)){

            }else{
                if(showOther.contains("kH")){

                }else if(showOther.contains("KH")){

                }else if(showOther.contains("k")){

                }
            }
        }
        return unit;
    }

    /**
     * Likewise every branch keeps index at 0, so 0 is returned in each case.
     */
    public int getOtherUnitIndex(){
        float value = getFloatOtherValueFloat();
        int index = 0;
        if (isWaveStatus){

        }else{
            if(Float.isNaN(value)){

            }else{
                if(showOther.contains("kH")){

                }else if(showOther.contains("KH")){

                }else if(showOther.contains("k")){

                }
            }
        }
        return index;
    }



    @Override
    public int getShowUnitIndex() {
        return 0;
    }


    /**
     * Range index of the harmonic measurement; UT251cRecordHarmValueBean copies it and switches on
     * it to pick dpUnit.
     */
    private int harmRangeMark;
    /**
     * Fraction digits that UT251cRecordHarmValueBean uses when formatting the total value and each
     * entry of thdValueData.
     */
    private int harmDotNum;

    public int getHarmRangeMark() {
        return harmRangeMark;
    }

    public void setHarmRangeMark(int harmRangeMark) {
        this.harmRangeMark = harmRangeMark;
    }

    public int getHarmDotNum() {
        return harmDotNum;
    }

    public void setHarmDotNum(int harmDotNum) {
        this.harmDotNum = harmDotNum;
    }

    /**
     * A null array is replaced by a fresh 20-element array of zeros on every call. It is not
     * stored, so writes into that returned default are lost, and a loop that calls the getter each
     * pass gets a new array each time.
     */
    public float[] getThdValueData() {
        return thdValueData == null ? new float[20] : thdValueData;
    }

    public void setThdValueData(float[] thdValueData) {
        this.thdValueData = thdValueData;
    }

    public float[] getThdRefData() {
        return thdRefData == null ? new float[20] : thdRefData;
    }

    public void setThdRefData(float[] thdRefData) {
        this.thdRefData = thdRefData;
    }

    public float getThdElectricValue() {
        return thdElectricValue;
    }

    public void setThdElectricValue(float thdElectricValue) {
        this.thdElectricValue = thdElectricValue;
    }

    public int getThdElectricHz() {
        return thdElectricHz;
    }

    public void setThdElectricHz(int thdElectricHz) {
        this.thdElectricHz = thdElectricHz;
    }

    public float getThdTHDF() {
        return thdTHDF;
    }

    public void setThdTHDF(float thdTHDF) {
        this.thdTHDF = thdTHDF;
    }

    public float getThdTHDR() {
        return thdTHDR;
    }

    public void setThdTHDR(float thdTHDR) {
        this.thdTHDR = thdTHDR;
    }

    /**
     * Per-order arrays read by UT251cRecordHarmValueBean: thdValueData becomes dpValues and
     * thdRefData becomes hylValues. Either may be null, which the getters turn into 20 zeros.
     */
    private float thdValueData[];
    private float thdRefData[];
    /**
     * Total value, frequency and the two THD figures, which UT251cRecordHarmValueBean formats into
     * value, dpHz, thdF and thdR.
     */
    private float thdElectricValue;
    private int thdElectricHz;
    private float thdTHDF;
    private float thdTHDR;
}
