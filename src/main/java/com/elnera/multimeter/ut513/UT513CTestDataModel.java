/*
 * Holds one meter reading as mutable fields filled through setters, and turns them into display
 * strings and numbers for the TestDataModel overrides. funcID picks which fields those overrides
 * read: 0, 1 and 4 use ohmValue and ohmUnit, 2 and 3 use ohmJihua, 5 the capacitance in μF and 6
 * the voltage. Most numeric strings share one rule: below 10 they get two decimals, below 100 one,
 * otherwise none. olFlag and isTestBtnEnable switch several outputs to placeholders such as "LO",
 * "OL", ">" or dashes. No setter checks its code, so funcID and the related fields must be set
 * before the display methods are read.
 */
package com.elnera.multimeter.ut513;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;

public class UT513CTestDataModel extends TestDataModel{
    /**
     * Selects the branch in the getShow*, progress, OL and flag methods; a value outside 0 to 6
     * reaches their fallback returns of "", 0, 10 or true.
     */
    private int funcID;
    /**
     * For voltage, 0 shows the number with unit V, 1 shows "LO" and any other value shows "OL";
     * for capacitance, 1 shows "LO" and 2 adds a ">" prefix.
     */
    private int olFlag;
    private int voltageType;
    private int voltageValue;
    private float ohmValue;
    private int ohmUnit; //0=M 1=G 2=T
    private int savedCount;
    private boolean isTestBtnEnable;
    private float leakageElectric;
    private int leakageUnit;
    private boolean isShowSign;
    private float ohmValue2;
    private int ohmUnit2; //0=M 1=G 2=T
    private int showPIDARFlag;
    private float ohmJihua;
    private int ohmJihuaUnit; //1=M 2=G 3=T
    private int timeMin;
    private int timeSecond;
    private int setTimeMin;
    private int setTimeSecond;
    private int setTimeMin2;
    private int setTimeSecond2;
    private boolean isShowSign2;
    private int compValue;
    private int compUnit; //0=M 1=G
    private int compResult;
    private float capValue;
    /**
     * Value 1 negates the voltage when isDc() is true, in the voltage string, the show float and
     * the OL float alike.
     */
    private int volageDir;
    private Date recordDate;
    private float darValue;
    private float piValue;
    /**
     * Every field starts at its Java default, so funcID 0 selects the ohm branch and recordDate is
     * null until set.
     */
    public UT513CTestDataModel(){

    }

    public int getFuncID() {
        return funcID;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    public float getLeakageElectric() {
        return leakageElectric;
    }

    /**
     * Returns "---" only when the test button is disabled and the reading is not positive; NaN
     * also fails the > 0 test. Otherwise uses the three tiers: 3.456 gives "3.46", 45.63 gives
     * "45.6", 123.4 gives "123".
     */
    public String getLeakageElectricString(){
        if(!this.isTestBtnEnable && !(leakageElectric > 0)){
            return "---";
        }
        float showValue = leakageElectric;
        if (showValue < 10) {
            return NumberUtils.format(this.leakageElectric, 2, false);
        } else if (showValue < 100) {
            return NumberUtils.format(this.leakageElectric, 1, false);
        } else {
            return NumberUtils.format(this.leakageElectric, 0, false);
        }
    }

    public void setLeakageElectric(float leakageElectric) {
        this.leakageElectric = leakageElectric;
    }

    public int getLeakageUnit() {
        return leakageUnit;
    }
    /**
     * Codes 0 to 2 map to nA, uA and mA; any other code gives an empty string.
     */
    public String getLeakageUnitString(){
        switch (this.leakageUnit){
            case 0:
                return "nA";
            case 1:
                return "uA";
            case 2:
                return "mA";
        }
        return "";
    }

    public void setLeakageUnit(int leakageUnit) {
        this.leakageUnit = leakageUnit;
    }

    public int getVoltageType() {
        return voltageType;
    }

    public void setVoltageType(int voltageType) {
        this.voltageType = voltageType;
    }

    public int getVoltageValue() {
        return voltageValue;
    }

    public void setVoltageValue(int voltageValue) {
        this.voltageValue = voltageValue;
    }

    /**
     * funcID 5 shows voltageType instead of voltageValue, funcID 6 shows nothing, and every other
     * funcID shows voltageValue in decimal.
     */
    public String getVoutValueString(){
        if(this.funcID==5){
            return ""+this.voltageType;
        }else if(this.funcID==6){
            return "";
        }
        return ""+ this.voltageValue;
    }
    public float getOhmValue() {
        return ohmValue;
    }
    /**
     * NaN returns before the sign prefix, so "NaN" never gets ">". A negative reading is clamped
     * to 0 and written back to the field, so getOhmValue and getShowValueFloat then also return 0.
     * If formatting throws, "0" is appended after any ">".
     */
    public String getOhmValueString(){
        if(Float.isNaN(this.ohmValue)){
            return "NaN";
        }
        StringBuffer showString = new StringBuffer();
        if(this.isShowSign()){
            showString.append(">");
        }
        if(this.ohmValue<0){
            this.ohmValue = 0;
        }
        try {
            if (ohmValue < 10) {
                showString.append(NumberUtils.format(this.ohmValue, 2, false));
            } else if (ohmValue < 100) {
                showString.append(NumberUtils.format(this.ohmValue, 1, false));
            } else {
                showString.append(NumberUtils.format(this.ohmValue, 0, false));
            }
        }catch (Exception e){
            showString.append("0");
        }
        return showString.toString();
    }

    public void setOhmValue(float ohmValue) {
        this.ohmValue = ohmValue;
    }

    public int getOhmUnit() {
        return ohmUnit;
    }

    /**
     * Any code other than 0 or 1 shows TΩ, so an out-of-range code never yields an empty unit.
     */
    public String getOhmUnitString(){
        String showString ;
        switch (this.ohmUnit){
            case 0:
                showString = "MΩ";
                break;
            case 1:
                showString = "GΩ";
                break;
            default:
                showString = "TΩ";
                break;
        }
        return showString;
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

    /**
     * Same tiers as getOhmValueString, but the prefix comes from isShowSign2, negatives are not
     * clamped and formatting exceptions are not caught.
     */
    public String getOhmValue2String(){
        if(Float.isNaN(this.ohmValue2)){
            return "NaN";
        }
        StringBuffer showString = new StringBuffer();
        if(this.isShowSign2()){
            showString.append(">");
        }
        if (ohmValue2 < 10) {
            showString.append(NumberUtils.format(this.ohmValue2, 2, false));
        } else if (ohmValue2 < 100) {
            showString.append(NumberUtils.format(this.ohmValue2, 1, false));
        } else {
            showString.append(NumberUtils.format(this.ohmValue2, 0, false));
        }
        return showString.toString();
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
     * Mirrors getOhmUnitString: 0 gives MΩ, 1 gives GΩ and anything else TΩ.
     */
    public String getOhmUnit2String(){
        String showString = "";
        switch (ohmUnit2) {
            case 0:
                showString = "MΩ";
                break;
            case 1:
                showString = "GΩ";
                break;
            default:
                showString = "TΩ";
                break;
        }
        return showString;
    }

    public float getOhmJihua() {
        return ohmJihua;
    }

    /**
     * Zero is treated as no reading and shows "----"; other values use the three decimal tiers.
     */
    public String getOhmJihuaString(){
        if(this.ohmJihua==0){
            return "----";
        }
        if (ohmJihua < 10) {
            return NumberUtils.format(this.ohmJihua, 2, false);
        } else if (ohmJihua < 100) {
            return NumberUtils.format(this.ohmJihua, 1, false);
        } else {
            return NumberUtils.format(this.ohmJihua, 0, false);
        }
    }

    public void setOhmJihua(float ohmJihua) {
        this.ohmJihua = ohmJihua;
    }

    /**
     * Unlike ohmUnit this code is 1-based, so 0 or any code above 3 yields an empty unit.
     */
    public String getOhmJihuaUnitString(){
        String showString = "";
        switch (this.ohmJihuaUnit){
            case 1:
                showString="MΩ";
                break;
            case 2:
                showString = "GΩ";
                break;
            case 3:
                showString = "TΩ";
                break;
        }
        return showString;
    }

    public void setOhmJihuaUnit(int ohmJihuaUnit) {
        this.ohmJihuaUnit = ohmJihuaUnit;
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

    /**
     * compValue is an int, so the tiers only change the decimal places: 5 gives "5.00", 42 gives
     * "42.0", 150 gives "150".
     */
    public String getCompValueString(){
        if (this.compValue < 10) {
            return NumberUtils.format(this.compValue, 2, false);
        } else if (compValue < 100) {
            return NumberUtils.format(this.compValue, 1, false);
        } else {
            return NumberUtils.format(this.compValue, 0, false);
        }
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
     * Any code other than 0 shows GΩ.
     */
    public String getCompUnitString(){
        String showString = "MΩ";
        if(this.compUnit==0){
            showString = "MΩ";
        }else{
            showString = "GΩ";
        }
        return showString;
    }

    public int getCompResult() {
        return compResult;
    }

    public void setCompResult(int compResult) {
        this.compResult = compResult;
    }

    public float getCapValue() {
        return capValue;
    }

    /**
     * olFlag 1 returns "LO" before any other check. olFlag 2 sets a ">" prefix, but the "----"
     * placeholder for a disabled button with capValue at most 0 drops it. Example: olFlag 2,
     * button enabled and capValue 0.5 give ">0.50".
     */
    public String getCapValueString() {
        String showString = "";
        if(this.olFlag==1){
            return "LO";
        }else if(this.olFlag==2){
            showString = ">";
        }

        if(!this.isTestBtnEnable && capValue<=0){
            return "----";
        }


        if (capValue < 10) {
            return showString + NumberUtils.format(this.capValue, 2, false);
        } else if (capValue < 100) {
            return showString + NumberUtils.format(this.capValue, 1, false);
        } else {
            return showString + NumberUtils.format(this.capValue, 0, false);
        }
    }

    /**
     * Empty for olFlag 1, matching the "LO" that getCapValueString returns in that case.
     */
    public String getCapUnitString(){
        if(this.olFlag==1){
            return "";
        }
        return "μF";
    }

    public void setCapValue(float capValue) {
        this.capValue = capValue;
    }

    /**
     * Example: olFlag 0, voltageValue 500, volageDir 1 and isDc() true give "-500". olFlag 1 gives
     * "LO", and any olFlag other than 0 or 1 gives "OL".
     */
    public String getVTestValueString(){
        if(this.olFlag==0){
            if(this.isDc() && this.volageDir==1){
                return NumberUtils.format(0-this.voltageValue, 0, false);
            }
            return NumberUtils.format(this.voltageValue, 0, false);
        }else if(this.olFlag==1){
            return "LO";
        }
        return "OL";
    }

    /**
     * The unit appears only with a numeric reading, that is olFlag 0, not beside "LO" or "OL".
     */
    public String getVTestUnitString(){
        if(this.olFlag==0){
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

    /**
     * Zero shows "----"; any other value, negatives included, uses the three decimal tiers.
     */
    public String getDarValueString(){
        if(darValue==0){
            return "----";
        }
        if (darValue < 10) {
            return NumberUtils.format(this.darValue, 2, false);
        } else if (darValue < 100) {
            return NumberUtils.format(this.darValue, 1, false);
        } else {
            return NumberUtils.format(this.darValue, 0, false);
        }
    }

    public void setDarValue(float darValue) {
        this.darValue = darValue;
    }

    public float getPiValue() {
        return piValue;
    }

    /**
     * Same rule as getDarValueString: zero shows "----", any other value uses the three tiers.
     */
    public String getPiValueString(){
        if(piValue==0){
            return "----";
        }
        if (piValue < 10) {
            return NumberUtils.format(this.piValue, 2, false);
        } else if (piValue < 100) {
            return NumberUtils.format(this.piValue, 1, false);
        } else {
            return NumberUtils.format(this.piValue, 0, false);
        }
    }

    public void setPiValue(float piValue) {
        this.piValue = piValue;
    }

    /**
     * funcID 2 and 3 get no unit here, even though getProgressFloat scales ohmJihua by
     * ohmJihuaUnit.
     */
    @Override
    public String getShowUnitString() {
        switch(funcID){
            case 0:
            case 1:
            case 4:
                return getOhmUnitString();
            case 2:
            case 3:
                return "";
            case 5:
                return getCapUnitString();
            case 6:
                return getVTestUnitString();
        }
        return "";
    }

    /**
     * Reads the number through getShowValueFloat, so the NaN check covers every funcID. For 0, 1
     * and 4 it formats the raw ohmValue with no ">" prefix and no clamping, unlike
     * getOhmValueString. Cases 5 and 6 delegate to the string methods, which apply olFlag. Any
     * exception is logged under the "UT513TestData" tag and gives an empty string.
     */
    @Override
    public String getShowValueString() {
        float value = getShowValueFloat();
        if(Float.isNaN(value)){
            return "NaN";
        }
        try {
            switch (funcID) {
                case 0:
                case 1:
                case 4:
                    if (value < 10) {
                        return NumberUtils.format(value, 2, false);
                    } else if (value < 100) {
                        return NumberUtils.format(value, 1, false);
                    } else {
                        return NumberUtils.format(value, 0, false);
                    }
                case 2:
                case 3:
                    if (value < 10) {
                        return NumberUtils.format(value, 2, false);
                    } else if (value < 100) {
                        return NumberUtils.format(value, 1, false);
                    } else {
                        return NumberUtils.format(value, 0, false);
                    }
                case 5:
                    return getCapValueString();
                case 6:
                    return getVTestValueString();
            }
        }catch (Exception e){
            LogUtils.eTag("UT513TestData",e.getMessage());
            return "";
        }
        return "";
    }

    /**
     * Only funcID 0, 1 and 4 report a unit code (ohmUnit); every other funcID reports 0, so
     * ohmJihuaUnit is never passed on.
     */
    @Override
    public int getShowUnitIndex() {
        switch(funcID) {
            case 0:
            case 1:
            case 4:
                return ohmUnit;
            case 2:
            case 3:
                return 0;
        }
        return 0;
    }

    /**
     * funcID 6 negates the voltage the same way getVTestValueString does but ignores olFlag, so an
     * "LO" or "OL" reading still returns voltageValue.
     */
    @Override
    public float getShowValueFloat() {
        switch (funcID) {
            case 0:
            case 1:
            case 4:
                return ohmValue;
            case 2:
            case 3:
                return ohmJihua;
            case 5:
                return capValue;
            case 6:
                if (isDc() && this.volageDir == 1) {
                    return 0 - voltageValue;
                } else {
                    return voltageValue;
                }
        }
        return 0f;

    }

    /**
     * funcID 5, 6 and any other funcID return the same 10 used for a zero resistance. For
     * ohmJihuaUnit the exponent is 3 × (code − 1) + 6, so code 1 gives 10^6 and code 0 gives 10^3.
     */
    public float getProgressFloat() {
        switch(funcID) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // resistance in ohms: unit 0=M, 1=G, 2=T
                double ret = (funcID == 2 || funcID == 3)
                        ? ohmJihua * Math.pow(10, 3 * (ohmJihuaUnit - 1) + 6)
                        : ohmValue * Math.pow(10, 3 * ohmUnit + 6);
                // Example: ohmValue 2.5 with ohmUnit 1 gives 2.5 × 10^9. A zero product returns 10
                // instead of 0. funcID 2 and 3 read ohmJihua with its 1-based unit instead.
                if (ret != 0) {
                    return (float) ret;
                }
                return 10f;
        }
        return 10f;
    }

    /**
     * Resistance and capacitance functions report Float.MAX_VALUE; funcID 6 returns the signed
     * voltage the same way getShowValueFloat does, and any other funcID returns 0.
     */
    public float getOlValueFloat(){
        switch(funcID) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return Float.MAX_VALUE;
            case 6:
                if (isDc() && this.volageDir == 1) {
                    return 0 - voltageValue;
                } else {
                    return voltageValue;
                }
        }
        return 0;
    }

    /**
     * Returns false only for a capacitance reading showing "LO" (olFlag 1) or a voltage reading
     * showing "LO" or "OL" (olFlag not 0); every other funcID returns true.
     */
    public boolean isValueFlag(){
        switch(funcID){
            case 5:
                return getOlFlag()!=1;
            case 6:
                return getOlFlag()==0;
        }
        return true;
    }
}
