/*
 * Holds one meter reading and turns its fields into display text. The fields cover resistance, a
 * second resistance, voltage, comparison, PI/DAR ratios, timers and battery, and are filled
 * through plain setters. funcID selects what the inherited show* overrides report: 0, 1, 3, 4 and
 * 5 use ohmValue and ohmUnit, 2 uses ohmJihua, 6 and 7 use the voltage reading, and any other
 * value yields 0 or empty text. The formatters pick fraction digits from magnitude, unit index and
 * voltageType. Outside funcID 5, most unit getters map index 0, 1 and any other value to KΩ, MΩ
 * and GΩ.
 */
package com.elnera.multimeter.ut505a;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;

public class UT505ATestDataModel extends TestDataModel {

    /**
     * funcID selects which reading the show* overrides report. When it is 5, resistance text also
     * switches to its own digit and unit rule.
     */
    private int funcID;

    /**
     * voltageType equal to 3 makes resistance text use two fraction digits below 20 and one
     * otherwise, so the zero-digit case used by other types never applies.
     */
    private int voltageType;

    private float voltageValue;

    private float ohmValue;

    /**
     * Second resistance reading with its own unit index and its own ">" flag, formatted by
     * getOhmValue2String and getOhmUnit2String.
     */
    private float ohmValue2;
    private int ohmUnit2;

    private int ohmUnit;

    /**
     * Value and unit index reported for funcID 2; a zero value is shown as "----" rather than as a
     * number.
     */
    private float ohmJihua;
    private int ohmJihuaUnit;

    private int compValue;

    private int compResult;

    private int compUnit;

    /**
     * volageDir == 1 together with isDc() negates the voltage in both the text and the float that
     * are shown.
     */
    private int volageDir;

    /**
     * olFlag 1 replaces the voltage text with "OL" and blanks the unit, and 0 gives the "V" unit.
     * Any other value keeps the number but leaves the unit empty.
     */
    private int olFlag;

    /**
     * When true, the resistance text is prefixed with ">", so a formatted "250" is shown as
     * ">250".
     */
    private boolean isShowSign;

    private boolean isShowSign2;

    private int savedCount;

    private Date recordDate;

    private int showPIDARFlag;

    /**
     * darValue and piValue share one format: 0 shows "----", values below 10 get two fraction
     * digits, below 100 one, and otherwise none.
     */
    private float darValue;

    private float piValue;

    private boolean isTestBtnEnable;

    /**
     * Two pairs of minute and second fields, stored exactly as given with no range checks.
     */
    private int setTimeMin;
    private int setTimeSecond;
    private int setTimeMin2;
    private int setTimeSecond2;

    private int voltageSet;

    private boolean isZero;
    private boolean isPI;

    private float batteryVoltage;   //电池电量的电压
    private boolean isHighV;        //是否高压
    private boolean isLowBattery;   //是否低电量提示

    public int getFuncID() {
        return funcID;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    public int getVoltageType() {
        return voltageType;
    }

    public void setVoltageType(int voltageType) {
        this.voltageType = voltageType;
    }

    public float getVoltageValue() {
        return voltageValue;
    }

    public void setVoltageValue(float voltageValue) {
        this.voltageValue = voltageValue;
    }


    /**
     * Formats by magnitude: 123.7 becomes "123" because the int cast truncates, 12.34 gets one
     * fraction digit and 5.0 gets two. Negative values fall into the two-digit branch.
     */
    public String getVoutValueString() {
        if (Float.isNaN(this.voltageValue))
            return "NaN";
        if (voltageValue >= 100) {
            return (int) voltageValue + "";
        } else if (voltageValue >= 10) {
            return NumberUtils.format(voltageValue, 1, false);
        } else {
            return NumberUtils.format(voltageValue, 2, false);
        }
    }

    public float getOhmValue() {
        return ohmValue;
    }

    /**
     * funcID 5 uses 2, 1 or 0 digits below 10, below 100 and above. Otherwise unit 0 gives none,
     * unit 2 gives one, and other units use the 20 and 200 thresholds, with voltageType 3 keeping
     * at least one digit. Example: unit 1, voltageType 0 and 150 give one digit.
     */
    public String getOhmValueString() {
        if (Float.isNaN(this.ohmValue))
            return "NaN";
        int decimalDigit = 0;
        StringBuffer resultString = new StringBuffer();
        if (isShowSign()) {
            resultString.append(">");
        }
        // Clamps the field itself, so a negative reading stays 0 for every later getter.
        // getShowValueFloat then returns 0, and outside funcID 5 getOhmUnitString reports MΩ.
        if (ohmValue < 0)
            ohmValue = 0;
        if (funcID == 5) {
            if (ohmValue < 10)
                decimalDigit = 2;
            else if (ohmValue < 100)
                decimalDigit = 1;
            else decimalDigit = 0;
        } else if (ohmUnit == 0) {
            decimalDigit = 0;
        } else if (ohmUnit == 2) {
            decimalDigit = 1;
        } else {
            if (voltageType == 3) {
                if (ohmValue < 20)
                    decimalDigit = 2;
                else decimalDigit = 1;
            } else {
                if (ohmValue < 20)
                    decimalDigit = 2;
                else if (ohmValue < 200)
                    decimalDigit = 1;
                else decimalDigit = 0;
            }
        }

        // A formatting exception is swallowed and "0" is appended instead; any ">" already added
        // is kept, giving ">0".
        try {
            resultString.append(NumberUtils.format(ohmValue, decimalDigit, false));
        } catch (Exception e) {
            resultString.append("0");
        }

        return resultString.toString();
    }

    public void setOhmValue(float ohmValue) {
        this.ohmValue = ohmValue;
    }

    public int getOhmUnit() {
        return ohmUnit;
    }

    /**
     * funcID 5 has only two units: index 0 is Ω and anything else is KΩ. Otherwise a zero value
     * forces MΩ before the index is read, so 0 with index 2 shows MΩ, not GΩ.
     */
    public String getOhmUnitString() {
        if (funcID == 5) {
            if (ohmUnit != 0) {
                return "KΩ";
            } else {
                return "Ω";
            }
        } else {
            if (ohmValue == 0) {
                return "MΩ";
            }
            switch (ohmUnit) {
                case 0:
                    return "KΩ";
                case 1:
                    return "MΩ";
                default:
                    return "GΩ";
            }
        }
    }

    public void setOhmUnit(int ohmUnit) {
        this.ohmUnit = ohmUnit;
    }

    public int getSavedCount() {
        return savedCount;
    }

    public void setSavedCount(int savedCount) {
        this.savedCount = savedCount;
    }

    public boolean isTestBtnEnable() {
        return isTestBtnEnable;
    }

    public void setTestBtnEnable(boolean testBtnEnable) {
        isTestBtnEnable = testBtnEnable;
    }

    public boolean isShowSign() {
        return isShowSign;
    }

    public void setShowSign(boolean showSign) {
        isShowSign = showSign;
    }

    public float getOhmValue2() {
        return ohmValue2;
    }

    public String getOhmValue2String() {
        if (Float.isNaN(ohmValue2))
            return "NaN";
        int decimalDigit = 0;
        StringBuffer resultString = new StringBuffer();
        if (isShowSign2()) {
            resultString.append(">");
        }
        // Like getOhmValueString, this overwrites the stored ohmValue2 with 0 when it is negative.
        if (ohmValue2 < 0) ohmValue2 = 0;

        // funcID 5 always gets two fraction digits here, unlike the magnitude-based rule used for
        // the first reading.
        if (funcID == 5)
            decimalDigit = 2;
        else {
            switch (ohmUnit2) {
                case 0:
                    decimalDigit = 0;
                    break;
                case 2:
                    decimalDigit = 1;
                    break;
                default:
                    if (voltageType == 3) {
                        decimalDigit = ohmValue < 20 ? 2 : 1;
                    } else {
                        decimalDigit = ohmValue < 20 ? 2 : ohmValue < 200 ? 1 : 0;
                    }
            }
        }

        try {
            resultString.append(NumberUtils.format(ohmValue2, decimalDigit, false));
        } catch (Exception e) {
            resultString.append("0");
        }
        return resultString.toString();
    }

    public void setOhmValue2(float ohmValue2) {
        this.ohmValue2 = ohmValue2;
    }

    public int getOhmUnit2() {
        return ohmUnit2;
    }

    public void setOhmUnit2(int ohmUnit2) {
        this.ohmUnit2 = ohmUnit2;
    }

    /**
     * Same mapping as getOhmUnitString, but read from ohmUnit2 and ohmValue2.
     */
    public String getOhmUnit2String() {
        if (funcID == 5) {
            if (ohmUnit2 != 0) {
                return "KΩ";
            } else {
                return "Ω";
            }
        } else {
            if (ohmValue2 == 0) {
                return "MΩ";
            }
            switch (ohmUnit2) {
                case 0:
                    return "KΩ";
                case 1:
                    return "MΩ";
                default:
                    return "GΩ";
            }
        }
    }

    public float getOhmJihua() {
        return ohmJihua;
    }

    /**
     * Examples: 0 gives "----", 7.5 gets two digits, 42 one digit and 350 none. Negative values
     * take the two-digit branch.
     */
    public String getOhmJihuaString() {
        if (ohmJihua == 0) return "----";
        if (ohmJihua < 10)
            return NumberUtils.format(ohmJihua, 2, false);
        if (ohmJihua < 100)
            return NumberUtils.format(ohmJihua, 1, false);
        return NumberUtils.format(ohmJihua, 0, false);
    }

    public void setOhmJihua(float ohmJihua) {
        this.ohmJihua = ohmJihua;
    }

    /**
     * Index 0 is KΩ, 1 is MΩ, and every other value, negatives included, is GΩ.
     */
    public String getOhmJihuaUnitString() {
        switch (ohmJihuaUnit) {
            case 0:
                return "KΩ";
            case 1:
                return "MΩ";
            default:
                return "GΩ";
        }
    }

    public void setOhmJihuaUnit(int ohmJihuaUnit) {
        this.ohmJihuaUnit = ohmJihuaUnit;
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

    public int getSetTimeMin2() {
        return setTimeMin2;
    }

    public void setSetTimeMin2(int setTimeMin2) {
        this.setTimeMin2 = setTimeMin2;
    }

    public int getSetTimeSecond2() {
        return setTimeSecond2;
    }

    public void setSetTimeSecond2(int setTimeSecond2) {
        this.setTimeSecond2 = setTimeSecond2;
    }

    public boolean isShowSign2() {
        return isShowSign2;
    }

    public void setShowSign2(boolean showSign2) {
        isShowSign2 = showSign2;
    }

    public int getCompValue() {
        return compValue;
    }

    public void setCompValue(int compValue) {
        this.compValue = compValue;
    }

    public int getCompUnit() {
        return compUnit;
    }

    public void setCompUnit(int compUnit) {
        this.compUnit = compUnit;
    }

    /**
     * Same index mapping as the other unit getters, with no zero-value override.
     */
    public String getCompUnitString() {
        if (compUnit == 0)
            return "KΩ";
        else if (compUnit == 1)
            return "MΩ";
        else return "GΩ";
    }

    public int getCompResult() {
        return compResult;
    }

    public void setCompResult(int compResult) {
        this.compResult = compResult;
    }

    /**
     * A voltage over 660 shows over-range even when olFlag is 0. Under the negating rule, 700
     * gives "-OL" and smaller values give the negated value with one fraction digit.
     */
    public String getVTestValueString() {
        if (olFlag == 1)
            return "OL";

        if (isDc() && volageDir == 1) {
            if (voltageValue > 660)
                return "-OL";
            else
                return NumberUtils.format(-voltageValue, 1, false);
        } else {
            if (voltageValue > 660)
                return "OL";
            else
                return NumberUtils.format(voltageValue, 1, false);
        }
    }


    public String getVTestUnitString() {
        if (olFlag == 0) {
            return "V";
        }
        return "";
    }

    public int getVolageDir() {
        return volageDir;
    }

    public void setVolageDir(int volageDir) {
        this.volageDir = volageDir;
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

    public int getShowPIDARFlag() {
        return showPIDARFlag;
    }

    public void setShowPIDARFlag(int showPIDARFlag) {
        this.showPIDARFlag = showPIDARFlag;
    }

    public float getDarValue() {
        return darValue;
    }

    public String getDarValueString() {

        if (darValue == 0) return "----";
        if (darValue < 10)
            return NumberUtils.format(darValue, 2, false);
        if (darValue < 100)
            return NumberUtils.format(darValue, 1, false);
        return NumberUtils.format(darValue, 0, false);
    }

    public void setDarValue(float darValue) {
        this.darValue = darValue;
    }

    public float getPiValue() {
        return piValue;
    }

    public String getPiValueString() {
        if (piValue == 0) return "----";
        if (piValue < 10)
            return NumberUtils.format(piValue, 2, false);
        if (piValue < 100)
            return NumberUtils.format(piValue, 1, false);
        return NumberUtils.format(piValue, 0, false);
    }

    public void setPiValue(float piValue) {
        this.piValue = piValue;
    }

    /**
     * funcID 2 is not listed, so its unit text is empty even though getShowValueString formats
     * ohmJihua for it. funcIDs 6 and 7 take their unit from the olFlag rule.
     */
    @Override
    public String getShowUnitString() {
        switch (funcID) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                return getOhmUnitString();
            case 6:
            case 7:
                return getVTestUnitString();
        }
        return "";
    }

    @Override
    public String getShowValueString() {
        // NaN is checked on getShowValueFloat, so for funcID 2 it tests ohmJihua. For
        // unknown funcIDs that getter returns 0, and the text then falls through to "".
        if (Float.isNaN(getShowValueFloat()))
            return "NaN";
        // Exceptions thrown by the formatters are logged and turned into "" rather than propagated
        // to the caller.
        try {
            switch (funcID) {
                case 0:
                case 1:
                case 3:
                case 4:
                case 5:
                    return getOhmValueString();
                case 6:
                case 7:
                    return getVTestValueString();
                case 2:
                    return getOhmJihuaString();
            }
        } catch (Exception e) {
            LogUtils.eTag("UT513TestData", e.getMessage());
        }
        return "";
    }

    /**
     * For funcIDs 6 and 7 the float follows the same sign rule as the text. It skips the 660
     * over-range cut, so 700 returns 700 while the text says "OL".
     */
    @Override
    public float getShowValueFloat() {
        switch (funcID) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                return ohmValue;
            case 2:
                return ohmJihua;
            case 6:
            case 7:
                if (isDc() && volageDir == 1)
                    return -voltageValue;
                return voltageValue;
        }
        return 0;
    }

    /**
     * Only the resistance functions report ohmUnit as the index; funcID 2 and the voltage
     * functions return 0, not ohmJihuaUnit.
     */
    @Override
    public int getShowUnitIndex() {
        switch (funcID) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                return ohmUnit;
        }
        return 0;
    }

    public int getVoltageSet() {
        return voltageSet;
    }

    public void setVoltageSet(int voltageSet) {
        this.voltageSet = voltageSet;
    }

    public boolean isHighV() {
        return isHighV;
    }

    public void setHighV(boolean highV) {
        isHighV = highV;
    }

    public boolean isLowBattery() {
        return isLowBattery;
    }

    public void setLowBattery(boolean lowBattery) {
        isLowBattery = lowBattery;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public boolean isPI() {
        return isPI;
    }

    public void setPI(boolean PI) {
        isPI = PI;
    }

    public boolean isZero() {
        return isZero;
    }

    public void setZero(boolean zero) {
        isZero = zero;
    }
}
