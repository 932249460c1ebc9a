/*
 * Extends the shared test-data model with the state of one UT197 reading: the function name is
 * mapped to its position in a fixed 40-entry table, and that position drives the AC/DC
 * classification and the mixed-mode check. Overload status, hold, backlight and LED flags and the
 * kW, kvar, kVA and PF readings are kept as plain fields, the power readings as text with float
 * parsers that fall back to 0. The display getters turn the inherited value string into text,
 * replacing it with OL markers when olStatus reports an out-of-range reading. getDCACFlag, isACDC
 * and isLOZ read funcID, so they are only current after setFunction has run.
 */
package com.elnera.multimeter.ut197;

import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.utils.StringUtils;

import java.util.Date;
import java.util.Objects;

public class UT197TestDataModel extends TestDataModel {

    /**
     * An entry's position in this array is its funcID; getDCACFlag, isACDC and isLOZ switch on
     * these positions, so inserting or reordering names changes their results.
     */
    private static final String[] funcNameList = {"ACV", "ACmV", "DCV", "DCmV", "OHM",
            "CONT", "DIODE", "CAP", "Lo_DCV", "Lo_ACV",
            "NCV", "DCA", "ACA", "DCmA", "ACmA",
            "DCuA", "ACuA", "%(mA)", "oC", "oF",
            "CS_DCA", "CS_ACA", "ACW", "DCW", "ACDCV",
            "ACDCmV", "ACDCA", "ACDCmA", "ACDCuA", "VFD",
            "DCV_L", "ACV_L", "DCmV_L", "ACmV_L", "DCA_L",
            "ACA_L", "DCmA_L", "ACmA_L", "DCuA_L", "ACuA_L"};

    private Date recordDate; // 记录软件记录的时间

    private String flagHexString;

    private boolean isRedLedFlag;

    private boolean isBLFlag;

    private boolean isAutoHold;

    private int funcID;

    /**
     * 超出量程
     * 0 量程内
     * 1 +OL
     * 2 -OL
     */
    private int olStatus;

    private int maxMinStatus;


    private int peakMaxMinStatus;

    private String liangchengNoUnit;

    // kw 值
    private String kwString;
    private String kwUnitString;

    // kvar 值
    private String kvarString;
    private String kvarUnitString;

    // kva 值
    private String kvaString;
    private String kvaUnitString;

    // PF 值
    private String pfString;

    private String pfUnitString;

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public int getFuncID() {
        return funcID;
    }

    @Override
    public void setFunction(String function) {
        super.setFunction(function);

        // This is a linear search. An unknown name leaves funcID at its previous value, which is 0
        // (ACV) if nothing has matched yet. function must not be null, since equals is called on
        // it.
        for (int i = 0; i < funcNameList.length; i++) {
            if (function.equals(funcNameList[i])) {
                funcID = i;
                return;
            }
        }
    }

    @Override
    public void setLiangcheng(String liangcheng) {
        super.setLiangcheng(liangcheng);

    }

    public String getFlagHexString() {
        return flagHexString;
    }

    public void setFlagHexString(String flagHexString) {
        this.flagHexString = flagHexString;
    }

    public boolean isRedLedFlag() {
        return isRedLedFlag;
    }

    public void setRedLedFlag(boolean redLedFlag) {
        isRedLedFlag = redLedFlag;
    }

    public boolean isBLFlag() {
        return isBLFlag;
    }

    public void setBLFlag(boolean BLFlag) {
        isBLFlag = BLFlag;
    }

    public boolean isAutoHold() {
        return isAutoHold;
    }

    public void setAutoHold(boolean autoHold) {
        isAutoHold = autoHold;
    }

    public int getOlStatus() {
        return olStatus;
    }

    public void setOlStatus(int olStatus) {
        this.olStatus = olStatus;
    }

    public int getMaxMinStatus() {
        return maxMinStatus;
    }

    public void setMaxMinStatus(int maxMinStatus) {
        this.maxMinStatus = maxMinStatus;
    }

    public int getPeakMaxMinStatus() {
        return peakMaxMinStatus;
    }

    public void setPeakMaxMinStatus(int peakMaxMinStatus) {
        this.peakMaxMinStatus = peakMaxMinStatus;
    }

    /**
     * This is an exact match on "%"; the "%(mA)" function is tested separately by is4To20ma.
     */
    public boolean isPer() {
        if ("%".equals(getFunction())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean is4To20ma() {
        return "%(mA)".equals(getFunction());
    }

    public boolean isVFD() {
        return "VFD".equals(getFunction());
    }

    /**
     * These name checks use getFunction() directly, so they do not depend on setFunction having
     * found a table entry.
     */
    public boolean isQiantou() {
        if ("CS_DCA".equals(getFunction())) {
            return true;
        }
        if ("CS_ACA".equals(getFunction())) {
            return true;
        }
        if ("ACW".equals(getFunction())) {
            return true;
        }
        if ("DCW".equals(getFunction())) {
            return true;
        }
        return false;
    }

    /**
     * 获取 直流交流标记
     * CS_DCA / CS_ACA 只有单位是电流时才区分直流交流
     *
     * @return 0 未知，1 交流 2 直流 3 交直流 4 二极管 5 通断 6 无接触
     */
    public int getDCACFlag() {
        // Groups by funcID: AC functions, including the _L variants and VFD, give 1; DC functions,
        // including %(mA), give 2; the five ACDC functions give 3; OHM, CAP, oC and oF fall
        // through to 0.
        switch (funcID) {
            case 5: {
                // CONT
                return 5;
            }
            case 6: {
                // DIODE
                return 4;
            }
            case 10:
             {
                // 无接触
                return 6;
            }
            case 0:
            case 1:
            case 9:
            case 12:
            case 14:
            case 16:
            case 22:
            case 29:
            case 31:
            case 33:
            case 35:
            case 37:
            case 39:
            {
                // 交流类型
                return 1;
            }

            case 2:
            case 3:
            case 8:
            case 11:
            case 13:
            case 15:
            case 17:
            case 23:
            case 30:
            case 32:
            case 34:
            case 36:
            case 38: {
                // 直流类型
                return 2;
            }
            case 24:
            case 25:
            case 26:
            case 27:
            case 28: {
                // 交直流
                return 3;
            }
            case 20: {
                //CS_DCA
                if (Objects.equals(getUnitValue(), "mA")
                        || Objects.equals(getUnitValue(), "A")
                        || Objects.equals(getUnitValue(), "μA")) {
                    return 2;
                } else {
                    return 0;
                }
            }
            case 21: {
                // CS_ACA
                if (Objects.equals(getUnitValue(), "mA")
                        || Objects.equals(getUnitValue(), "A")
                        || Objects.equals(getUnitValue(), "μA")) {
                    return 1;
                } else {
                    return 0;
                }

            }

        }
        return 0;

    }

    public boolean isACDC() {
        // True for the five ACDC functions and for every _L function (30 to 39), whether AC or DC.
        switch (funcID) {
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39: {
                return true;
            }
            default:
                return false;
        }

    }

    public boolean isLOZ() {
        // Indexes 8 and 9 are Lo_DCV and Lo_ACV.
        return (funcID == 8 || funcID == 9) ?
                true : false;
    }

    @Override
    public int getShowUnitIndex() {
        // Frequency and capacitance units share one index scale. Matching ignores case, so "MHz"
        // lands on the mHz branch and "MF" on the mF branch; unknown or null units give 0.
        String unit = getUnitValue();
        if ("Hz".equalsIgnoreCase(unit)) {
            return 0;
        } else if ("kHz".equalsIgnoreCase(unit)) {
            return 1;
        } else if ("mHz".equalsIgnoreCase(unit)) {
            return 2;
        } else if ("nF".equalsIgnoreCase(unit)) {
            return 0;
        } else if ("μF".equalsIgnoreCase(unit)) {
            return 1;
        } else if ("mF".equalsIgnoreCase(unit)) {
            return 2;
        } else if ("F".equalsIgnoreCase(unit)) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public float getShowValueFloat() {
        try {
            // Value text that is not a number gives 0.
            return Float.parseFloat(getValue());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getShowValueStringWith0() {
        // NCV readings bypass the overload check. Other readings show OL or -OL according to
        // olStatus, and otherwise the value text as received, leading zeros included.
        if (isNCV()) {
            return getValue();
        } else if (olStatus == 1) {
            return "OL";
        } else if (olStatus == 2) {
            return "-OL";
        } else {
            return getValue();
        }
    }

    @Override
    public String getShowValueString() {
        // The overload rules match getShowValueStringWith0, but leading zeros are trimmed
        // afterwards.
        if (!isNCV() && olStatus == 1) {
            return "OL";
        } else if (!isNCV() && olStatus == 2) {
            return "-OL";
        } else {
            String value = getValue();
            // A value whose integer part is only zeros keeps a single zero: "000.12" becomes
            // "0.12" and "-00.5" becomes "-0.5", because replaceFirst only rewrites the first run
            // of zeros before a point.
            if (StringUtils.startsWithRegex(value, "0+\\.")
                    || StringUtils.startsWithRegex(value, "-0+\\.")) {
                // 整数部分全为 0 时只保留一个 0
                return value.replaceFirst("0+\\.", "0.");
            } else {
                // These patterns drop leading zeros only where another digit follows them, so
                // "-0012.3" would become "-12.3", "0045" would become "45", and "000" keeps its
                // last "0".
                value = StringUtils.replaceWithRegex(value, "^-0+(?=\\d)", "-");
                return StringUtils.replaceWithRegex(value, "^0+(?=\\d)", "");
            }
        }
    }

    public String getLiangchengNoUnit() {
        return liangchengNoUnit;
    }

    public void setLiangchengNoUnit(String liangchengNoUnit) {
        this.liangchengNoUnit = liangchengNoUnit;
    }

    public String getKwString() {
        return kwString;
    }
    public float getKWFloat() {
        // Any parse failure, including a null string, returns 0, so callers always get a number;
        // the kvar, kVA and PF parsers below follow the same rule.
        try{
        return Float.parseFloat(kwString);
        }catch (Exception e)
        {
            return 0.000f;
        }
    }
    public void setKwString(String kwString) {
        this.kwString = kwString;
    }

    public String getKvarString() {
        return kvarString;
    }
    public float getKvarFloat() {
        try{
            return Float.parseFloat(kvarString);
        }catch (Exception e)
        {
            return 0.000f;
        }
    }

    public void setKvarString(String kvarString) {
        this.kvarString = kvarString;
    }

    public String getKvaString() {
        return kvaString;
    }
    public float getKvaFloat() {
        try{
            return Float.parseFloat(kvaString);
        }catch (Exception e)
        {
            return 0.000f;
        }
    }

    public void setKvaString(String kvaString) {
        this.kvaString = kvaString;
    }

    public String getPfString() {
        return pfString;
    }
    public float getPFFloat() {
        try{
            return Float.parseFloat(pfString);
        }catch (Exception e)
        {
            return 0.000f;
        }
    }

    public void setPfString(String pfString) {
        this.pfString = pfString;
    }

    public String getKwUnitString() {
        return kwUnitString;
    }

    public void setKwUnitString(String kwUnitString) {
        this.kwUnitString = kwUnitString;
    }

    public String getKvarUnitString() {
        return kvarUnitString;
    }

    public void setKvarUnitString(String kvarUnitString) {
        this.kvarUnitString = kvarUnitString;
    }

    public String getKvaUnitString() {
        return kvaUnitString;
    }

    public void setKvaUnitString(String kvaUnitString) {
        this.kvaUnitString = kvaUnitString;
    }

    public String getPfUnitString() {
        return pfUnitString;
    }

    public void setPfUnitString(String pfUnitString) {
        this.pfUnitString = pfUnitString;
    }

    @Override
    public String getShowUnitString() {
        // The display unit is the inherited unit text, unchanged.
        return getUnitValue();
    }

    @Override
    public String toString() {
        // Builds a JSON-like summary in which values are appended without quotes, so text fields
        // such as function appear bare. funcID, the flag hex string and the power readings are not
        // included.
        StringBuilder strBld = new StringBuilder();
        strBld.append("UT197TestDataModel{");
        strBld.append("\"function\":");
        strBld.append(getFunction());
        strBld.append(",");
        strBld.append("\"liangcheng\":");
        strBld.append(getLiangcheng());
        strBld.append(",");
        strBld.append("\"liangcheng2\":");
        strBld.append(getLiangcheng2());
        strBld.append(",");
        strBld.append("\"value\":");
        strBld.append(getValue());
        strBld.append(",");
        strBld.append("\"unitValue\":");
        strBld.append(getUnitValue());
        strBld.append(",");
        strBld.append("\"olStatus\":");
        strBld.append(olStatus);
        strBld.append(",");
        strBld.append("\"maxMinStatus\":");
        strBld.append(maxMinStatus);
        strBld.append(",");
        strBld.append("\"peakMaxMinStatus\":");
        strBld.append(peakMaxMinStatus);
        strBld.append(",");
        strBld.append("\"isAuto\":");
        strBld.append(isAuto());
        strBld.append(",");
        strBld.append("\"isHold\":");
        strBld.append(isHold());
        strBld.append(",");
        strBld.append("\"isRel\":");
        strBld.append(isRel());
        strBld.append(",");
        strBld.append("\"isBat\":");
        strBld.append(isBattery());
        strBld.append(",");
        strBld.append("\"isAutoHold\":");
        strBld.append(isAutoHold());
        strBld.append(",");
        strBld.append("\"isBL\":");
        strBld.append(isBLFlag());
        strBld.append(",");
        strBld.append("\"isRedLedFlag\":");
        strBld.append(isRedLedFlag());
        strBld.append(",");
        strBld.append("\"isHv\":");
        strBld.append(isHvWarning());
        strBld.append("}");
        return strBld.toString();
    }
}
