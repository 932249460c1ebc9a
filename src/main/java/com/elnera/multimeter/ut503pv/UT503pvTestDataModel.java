/*
 * Holds one UT503pv reading or saved record as plain fields filled through setters, and turns
 * those fields into display text. funcID chooses the display path in the TestDataModel overrides
 * at the end: 2 shows curVoltage in volts through getVTestValueString, and any other value shows
 * ohmValue in MΩ through getOhmValueString. The formatting helpers pick the number of decimals by
 * magnitude, and they add a ">" prefix when isShowSign or voltageShowType asks for one. The fields
 * are not checked or linked to each other, so a caller must set them before reading any display
 * string.
 */
package com.elnera.multimeter.ut503pv;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NumberUtils;
import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;

public class UT503pvTestDataModel extends TestDataModel {
    /**
     * Compared with 2 by the display overrides, and also packed into the high bits of getFuncFlag.
     */
    private int funcID;
    private int ohmTestMode;
    private boolean isTestBtnEnable;
    private int voltageType;
    private int voltagePercent;
    private boolean isAlarm;
    private int voltageSet;
    private boolean testResult;
    private boolean isShowSign;
    private int timeMin;
    private int timeSecond;
    private int outputVoltage;
    private float inputVoltageDC;
    private float inputVoltageAC;
    private float ohmValue;
    private int savedCount;

    /**
     * setTime*, settingTime* and isSettingTime are only stored here, and apart from their getters,
     * toString is the only thing that reads them.
     */
    private int setTimeMin;
    private int setTimeSecond;
    private boolean isSettingTime;
    private int settingTimeMin;
    private int settingTimeSecond;

    /**
     * compValue and settingCompValue use wider decimal bands than ohmValue: two decimals below 100
     * rather than below 10.
     */
    private float compValue;
    private int compResult;
    private boolean isSettingComp;
    private float settingCompValue;

    /**
     * The value shown when funcID is 2.
     */
    private float curVoltage;

    /**
     * getVTestValueString reads this: 2 prefixes ">", 0 replaces the number with "0", and any
     * other value leaves the formatted number as it is.
     */
    private int voltageShowType;

    /**
     * olFlag and recordDate are not used by the display methods or by toString.
     */
    private int olFlag;
    private Date recordDate;

    /**
     * When true, curVoltage is shown with no decimals; when false, with one.
     */
    private boolean isVoltageInt;

    public int getFuncID() {
        return funcID;
    }

    public int getFuncFlag() {
        // funcID goes above the low 8 bits and ohmTestMode is ORed into them; for example, funcID
        // 1 and ohmTestMode 3 give 0x103 = 259. An ohmTestMode above 255 would spill into the
        // funcID bits.
        return (funcID << 8) | ohmTestMode;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    public int getOhmTestMode() {
        return ohmTestMode;
    }

    public void setOhmTestMode(int ohmTestMode) {
        this.ohmTestMode = ohmTestMode;
    }

    public boolean isTestBtnEnable() {
        return isTestBtnEnable;
    }

    public void setTestBtnEnable(boolean testBtnEnable) {
        isTestBtnEnable = testBtnEnable;
    }

    public int getVoltageType() {
        return voltageType;
    }

    public void setVoltageType(int voltageType) {
        this.voltageType = voltageType;
    }

    public int getVoltagePercent() {
        return voltagePercent;
    }

    public void setVoltagePercent(int voltagePercent) {
        this.voltagePercent = voltagePercent;
    }

    public boolean isAlarm() {
        return isAlarm;
    }

    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }

    public int getVoltageSet() {
        return voltageSet;
    }

    public void setVoltageSet(int voltageSet) {
        this.voltageSet = voltageSet;
    }

    public boolean isTestResult() {
        return testResult;
    }

    public void setTestResult(boolean testResult) {
        this.testResult = testResult;
    }

    public boolean isShowSign() {
        return isShowSign;
    }

    public void setShowSign(boolean showSign) {
        isShowSign = showSign;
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

    public int getOutputVoltage() {
        return outputVoltage;
    }

    public void setOutputVoltage(int outputVoltage) {
        this.outputVoltage = outputVoltage;
    }

    public float getInputVoltageDC() {
        return inputVoltageDC;
    }

    public void setInputVoltageDC(float inputVoltageDC) {
        this.inputVoltageDC = inputVoltageDC;
    }

    public float getInputVoltageAC() {
        return inputVoltageAC;
    }

    public void setInputVoltageAC(float inputVoltageAC) {
        this.inputVoltageAC = inputVoltageAC;
    }

    public float getOhmValue() {
        return ohmValue;
    }

    public void setOhmValue(float ohmValue) {
        this.ohmValue = ohmValue;
    }

    public int getSavedCount() {
        return savedCount;
    }

    public void setSavedCount(int savedCount) {
        this.savedCount = savedCount;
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

    public boolean isSettingTime() {
        return isSettingTime;
    }

    public void setSettingTime(boolean settingTime) {
        isSettingTime = settingTime;
    }

    public int getSettingTimeMin() {
        return settingTimeMin;
    }

    public void setSettingTimeMin(int settingTimeMin) {
        this.settingTimeMin = settingTimeMin;
    }

    public int getSettingTimeSecond() {
        return settingTimeSecond;
    }

    public void setSettingTimeSecond(int settingTimeSecond) {
        this.settingTimeSecond = settingTimeSecond;
    }

    public float getCompValue() {
        return compValue;
    }

    public void setCompValue(float compValue) {
        this.compValue = compValue;
    }

    public int getCompResult() {
        return compResult;
    }

    public void setCompResult(int compResult) {
        this.compResult = compResult;
    }

    public boolean isSettingComp() {
        return isSettingComp;
    }

    public void setSettingComp(boolean settingComp) {
        isSettingComp = settingComp;
    }

    public float getSettingCompValue() {
        return settingCompValue;
    }

    public void setSettingCompValue(float settingCompValue) {
        this.settingCompValue = settingCompValue;
    }

    public float getCurVoltage() {
        return curVoltage;
    }

    public void setCurVoltage(float curVoltage) {
        this.curVoltage = curVoltage;
    }

    public int getVoltageShowType() {
        return voltageShowType;
    }

    public void setVoltageShowType(int voltageShowType) {
        this.voltageShowType = voltageShowType;
    }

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

    public boolean isVoltageInt() {
        return isVoltageInt;
    }

    public void setVoltageInt(boolean voltageFloat) {
        isVoltageInt = voltageFloat;
    }

    @NonNull
    @Override
    public String toString() {
        // Fields are written as "name:value" and joined by "; ".
        return "funcID:" + funcID + "; ohmTestMode:" + ohmTestMode + "; isTestBtnEnable:" + isTestBtnEnable +
                "; voltageType:" + voltageType + "; voltagePercent:" + voltagePercent + "; isAlarm:" + isAlarm + "; voltageSet:" + voltageSet +
                "; testResult:" + testResult + "; isShowSign:" + isShowSign + "; timeMin:" + timeMin + "; timeSecond:" + timeSecond + "; outputVoltage:" + outputVoltage +
                "; inputVoltageDC:" + inputVoltageDC + "; ohmValue:" + ohmValue + "; savedCount:" + savedCount + "; setTimeMin:" + setTimeMin + "; setTimeSecond:"
                + setTimeSecond + "; isSettingTime:" + isSettingTime + "; settingTimeMin:" + settingTimeMin + "; settingTimeSecond:" + settingTimeSecond + "; compValue:"
                + compValue + "; compResult:" + compResult + "; isSettingComp:" + isSettingComp + "; settingCompValue:" + settingCompValue + "; curVoltage:" + curVoltage + "; voltageShowType:"
                + voltageShowType + "; voltageShowType:" + voltageShowType + "; isVoltageFloat:" + isVoltageInt;
    }

    /**
     * The decimals depend on the size of the value: 9.5 gets two decimals, 12.3 gets one and 1500
     * gets none. Exactly 10 falls into the one-decimal band.
     */
    public String getOhmValueString() {
        String reS;
        if (ohmValue < 10F) {
            reS = NumberUtils.format(ohmValue, 2);
        } else if (ohmValue < 1000F) {
            reS = NumberUtils.format(ohmValue, 1);
        } else {
            reS = NumberUtils.format(ohmValue, 0);
        }
        // The sign is added after formatting, so it prefixes whichever decimal band applied.
        if (isShowSign) {
            reS = ">" + reS;
        }
        return reS;
    }

    public String getOhmUnitString() {
        return "MΩ";
    }

    public String getInputVoltageString() {
        // Shows the larger of the AC and DC readings through float-to-string conversion; for
        // example, AC 230.0 and DC 0.0 give "230.0".
        return "" + Math.max(inputVoltageAC, inputVoltageDC);
    }

    public float getInputVoltageInt() {
        // Returns the same maximum as getInputVoltageString, but as a float with no formatting.
        return Math.max(inputVoltageAC, inputVoltageDC);
    }

    public String getCompValueString() {
        // Values below 100 get two decimals, values from 100 up to below 1000 get one, and larger
        // values get none.
        if (compValue < 100F) {
            return NumberUtils.format(compValue, 2);
        } else if (compValue < 1000F) {
            return NumberUtils.format(compValue, 1);
        } else {
            return NumberUtils.format(compValue, 0);
        }
    }

    public String getCompUnitString() {
        return "MΩ";
    }

    public String getSettingCompValueString() {
        // Uses the same three bands as getCompValueString, applied to the value being edited.
        if (settingCompValue < 100F) {
            return NumberUtils.format(settingCompValue, 2);
        } else if (settingCompValue < 1000F) {
            return NumberUtils.format(settingCompValue, 1);
        } else {
            return NumberUtils.format(settingCompValue, 0);
        }
    }

    public String getVTestValueString() {
        String returnS;
        // The decimals are chosen first; voltageShowType can then prefix or replace the result.
        if (isVoltageInt) {
            returnS = NumberUtils.format(curVoltage, 0);
        } else {
            returnS = NumberUtils.format(curVoltage, 1);
        }
        if (voltageShowType == 2) {
            returnS = ">" + returnS;
        } else if (voltageShowType == 0) {
            // A value of 0 discards the formatted reading entirely, whatever curVoltage holds.
            returnS = "0";
        }
        return returnS;
    }

    public String getVTestUnitString() {
        return "V";
    }

    @Override
    public float getShowValueFloat() {
        // Only funcID 2 selects the voltage; every other funcID, including 0, falls back to
        // ohmValue.
        if (funcID == 2) {
            return curVoltage;
        } else {
            return ohmValue;
        }
    }

    @Override
    public int getShowUnitIndex() {
        // Always 0, for both the voltage and the ohm display.
        return 0;
    }

    @Override
    public String getShowUnitString() {
        if (funcID == 2) {
            return getVTestUnitString();
        } else {
            return getOhmUnitString();
        }
    }

    @Override
    public String getShowValueString() {
        if (funcID == 2) {
            return getVTestValueString();
        } else {
            return getOhmValueString();
        }
    }
}
