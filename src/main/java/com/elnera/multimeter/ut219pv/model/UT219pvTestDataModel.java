/*
 * Holds one decoded reading from the meter: a function number, two display values with units,
 * range marks, overload flags, save count, battery level and status bits, plus a record date and a
 * selected channel. The show methods turn these into display text. An overload flag takes
 * precedence over the numeric value, and unit strings get symbol substitutions. funcID decides
 * whether a second display exists and which line names apply. getShaixuanValueFloat returns
 * display 1 or 2 depending on the channel index that the screen sets.
 */
package com.elnera.multimeter.ut219pv.model;

import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;
import java.util.HashMap;

public class UT219pvTestDataModel extends TestDataModel {
    /**
     * olFlag1 and olFlag2 are only compared against 49 and 50 by the show methods; any other value
     * lets the numeric text through.
     */
    private int funcID, rangeMark1, rangeMark2, saveCount,  olFlag1, olFlag2, maxminFlag, batteryInfo;
    private float displayValue1, displayValue2;
    private String displayUnit1, displayUnit2;

    private boolean isZero, isPolarity,isClr, isBL, isMS,isMr;

    public int getFuncID() {
        return funcID;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    public int getRangeMark1() {
        return rangeMark1;
    }

    public void setRangeMark1(int rangeMark1) {
        this.rangeMark1 = rangeMark1;
    }

    public float getDisplayValue1() {
        return displayValue1;
    }

    public void setDisplayValue1(float displayValue1) {
        this.displayValue1 = displayValue1;
    }

    public String getDisplayUnit1() {
        return displayUnit1;
    }

    public void setDisplayUnit1(String displayUnit1) {
        this.displayUnit1 = displayUnit1;
    }

    public int getRangeMark2() {
        return rangeMark2;
    }

    public void setRangeMark2(int rangeMark2) {
        this.rangeMark2 = rangeMark2;
    }

    public float getDisplayValue2() {
        return displayValue2;
    }

    public void setDisplayValue2(float displayValue2) {
        this.displayValue2 = displayValue2;
    }

    public String getDisplayUnit2() {
        return displayUnit2;
    }

    public void setDisplayUnit2(String displayUnit2) {
        this.displayUnit2 = displayUnit2;
    }

    public int getSaveCount() {
        return saveCount;
    }

    public void setSaveCount(int saveCount) {
        this.saveCount = saveCount;
    }

    public int getOlFlag1() {
        return olFlag1;
    }

    public void setOlFlag1(int olFlag1) {
        this.olFlag1 = olFlag1;
    }

    public int getOlFlag2() {
        return olFlag2;
    }

    public void setOlFlag2(int olFlag2) {
        this.olFlag2 = olFlag2;
    }

    public int getMaxminFlag() {
        return maxminFlag;
    }

    public void setMaxminFlag(int maxminFlag) {
        this.maxminFlag = maxminFlag;
    }

    public int getBatteryInfo() {
        return batteryInfo;
    }

    public void setBatteryInfo(int batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public boolean isZero() {
        return isZero;
    }

    public void setZero(boolean zero) {
        isZero = zero;
    }

    public boolean isPolarity() {
        return isPolarity;
    }

    public void setPolarity(boolean polarity) {
        isPolarity = polarity;
    }

    public boolean isClr() {
        return isClr;
    }

    public void setClr(boolean clr) {
        isClr = clr;
    }

    public boolean isBL() {
        return isBL;
    }

    public void setBL(boolean BL) {
        isBL = BL;
    }

    public boolean isMS() {
        return isMS;
    }

    public void setMS(boolean MS) {
        isMS = MS;
    }

    public boolean isMr() {
        return isMr;
    }

    public void setMr(boolean mr) {
        isMr = mr;
    }

    @Override
    public String getShowValueString() {
            // The overload flag is checked before the value. With olFlag1 49, funcID 14 gives
            // ".OL", funcID 17 or 18 gives "OL." and any other function gives "O.L". With olFlag1
            // 50 the result is "-OL" for every function.
            if(olFlag1 == 49){
                if(funcID == 14){
                    return ".OL";
                }else if(funcID == 17 || funcID == 18){
                    return "OL.";
                }
                return "O.L";
            }
            if(olFlag1 == 50){
                return "-OL";
            }
        // Reached only when olFlag1 is neither 49 nor 50; the text comes from the inherited
        // getValue().
        return getValue();
    }

    @Override
    public String getShowUnitString() {
        // "oF" and "oC" must be replaced before the bare "o", otherwise "oC" would turn into "ΩC";
        // for example "oC" becomes "℃" and "ko" becomes "kΩ".
        if(displayUnit1!=null){
            return displayUnit1
                    .replace("oF", "℉")
                    .replace("oC", "℃")
                    .replace("o", "Ω")
                    .replace("uF", "μF");
        }
        // A null unit yields an empty string, so callers never get null here.
        return "";
    }

    @Override
    public float getShowValueFloat() {
        return displayValue1;
    }

    public String getShowValueString2() {
        // Single-display functions return "" before olFlag2 is looked at, so an overload flag on
        // display 2 is hidden for them.
        if(!hasSecondDisplay()){
            return "";
        }

        // These are the same overload rules as for display 1, but keyed on olFlag2; the choice of
        // text still depends on funcID.
        if(olFlag2 == 49){
            if(funcID == 14){
                return ".OL";
            }else if(funcID == 17 || funcID == 18){
                return "OL.";
            }
            return "O.L";
        }
        if(olFlag2 == 50){
            return "-OL";
        }
        // Appending "" turns the inherited getValue2() result into a String.
        return getValue2()+"";
    }

    public String getShowUnitString2() {
        if(displayUnit2!=null){
            return displayUnit2
                    .replace("oF", "℉")
                    .replace("oC", "℃")
                    .replace("o", "Ω")
                    .replace("uF", "μF");
        }
        return "";
    }

    @Override
    public int getShowUnitIndex() {
        // Only funcID 13 can return 1, and only when rangeMark1 is nonzero; for example funcID 13
        // with rangeMark1 2 gives 1, while funcID 3 always gives 0.
        if(funcID == 13){
         if(rangeMark1 == 0){
             return 0;
         }
         return 1;
        }
        return 0;
    }
    public boolean hasSecondDisplay(){
        // Functions 1, 2 and 13 to 16 are single-display; every other id, including 0, 19 and
        // unknown ids, reports a second display.
        if(funcID == 1 || funcID == 2||funcID == 13||funcID == 14 || funcID == 15||funcID == 16){
            return false;
        }
        return true;
    }


    public static String getRangeName(String typeName,int rangeIndex){
        // The table is rebuilt on every call; keys with a "_n" suffix are range-specific and bare
        // keys are the fallback.
        HashMap<String, String> title_found = new HashMap<String, String>();
        title_found.put("DCA", "999.9A");
        title_found.put("ACA", "999.9A");
        title_found.put("LPF ACA", "999.9A");
        title_found.put("INRUSH A", "999.9A");
        title_found.put("PEAK A", "999.9A");
        title_found.put("DCV_0", "1000V");
        title_found.put("DCV", "2500V");
        title_found.put("ACV_0", "1000V");
        title_found.put("ACV", "1500V");
        title_found.put("LPF ACV", "1000V");
        title_found.put("CS_ACA_0", "30.00A");
        title_found.put("CS_ACA_1", "300.0A");
        title_found.put("CS_ACA", "3000A");
        title_found.put("LPF CS_ACA_0", "30.00A");
        title_found.put("LPF CS_ACA_1", "300.0A");
        title_found.put("LPF CS_ACA", "3000A");
        title_found.put("OHM_0", "999.9Ω");
        title_found.put("OHM_1", "9.999kΩ");
        title_found.put("OHM", "99.99kΩ");
        title_found.put("DIDOE", "3V");
        title_found.put("CAP_0", "100.0μF");
        title_found.put("CAP", "1000μF");
        title_found.put("DCmV", "999.9mV");
        title_found.put("℃", "-40℃~400℃");
        title_found.put("℉", "-40℉~752℉");
        title_found.put("Hz", "500.0Hz");
        title_found.put("DC VA_0", "999.9 kVA");
        title_found.put("DC VA", "2500 kVA");

        String searchKey = typeName+"_"+rangeIndex;


        // A range-specific key wins over the bare name. ("OHM", 1) finds "OHM_1" and gives
        // "9.999kΩ". ("OHM", 2) misses "OHM_2" and falls back to "OHM", giving "99.99kΩ". An
        // unknown name gives "".
        if(title_found.containsKey(searchKey)){
            return title_found.get(searchKey);
        }
        if(title_found.containsKey(typeName)){
            return title_found.get(typeName);
        }

        return "";
    }

    public String[] getLineDisplayName() {
        return getLineDisplayName(funcID);
    }
    /**
     * Index 0 is the primary line name and index 1 the secondary, which is "" when there is none.
     * Ids 0 and unknown ids give a blank " " name, and 11 and 12 share the same pair. A new array
     * is built on each call.
     */
    public static String[] getLineDisplayName(int funcId){
        switch (funcId) {
            case 0:
            default:
                return new String[]{" ", ""};
            case 1:
                return new String[]{"DCA", ""};
            case 2:
                return new String[]{"DCV", ""};
            case 3:
                return new String[]{"ACV", "Hz"};
            case 4:
                return new String[]{"LPF ACV", "Hz"};
            case 5:
                return new String[]{"DC VA", "DCA"};
            case 6:
                return new String[]{"DCV", "DCA"};
            case 7:
                return new String[]{"ACA", "Hz"};
            case 8:
                return new String[]{"LPF ACA", "Hz"};
            case 9:
                return new String[]{"CS_ACA", "Hz"};
            case 10:
                return new String[]{"LPF CS_ACA", "Hz"};
            case 11:
            case 12:
                return new String[]{"INRUSH A", "PEAK A"};
            case 13:
                return new String[]{"OHM", ""};
            case 14:
                return new String[]{"DIDOE", ""};
            case 15:
                return new String[]{"CAP", ""};
            case 16:
                return new String[]{"DCmV", ""};
            case 17:
                return new String[]{"℃", "℉"};
            case 18:
                return new String[]{"℉", "℃"};
            case 19:
                return new String[]{"CS_NULL", ""};
        }
    }
    public static String getFunName(int funcId){
        return getLineDisplayName(funcId)[0];
    }


    public boolean isLPF() {
        // Only functions 4, 8 and 10 count as low-pass.
        if(funcID == 4 || funcID == 8 || funcID == 10){
            return true;
        }
        return false;
    }

    public boolean isInrush() {
        // Only 11 counts as inrush, even though 12 shares the same line names.
        if(funcID == 11){
            return true;
        }
        return false;
    }

    private Date recordDate;

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    @Override
    public float getShaixuanValueFloat() {
        // Channel 1 reads displayValue2; any other index, including the default 0, reads
        // displayValue1.
        if(shaixuanChannelIndex == 1){
            return displayValue2;
        }
        return displayValue1;
    }

    /**
     * Defaults to 0. The screen resets it to 0 on a function change and sets it to the popup
     * position the user picks.
     */
    private int shaixuanChannelIndex ;

    public void setShaixuanChannelIndex(int shaixuanChannelNumber) {
       this. shaixuanChannelIndex = shaixuanChannelNumber;
    }

    public int getShaixuanChannelIndex() {
        return shaixuanChannelIndex;
    }

    /**
     * Kept as given; the screen copies it into the saved record's flag.
     */
    private String statusHexString;

    public String getStatusHexString() {
        return statusHexString;
    }

    public void setStatusHexString(String statusHexString) {
        this.statusHexString = statusHexString;
    }
}
