/*
 * Holds one decoded UT117C reading and turns it into display text, units, flags and scale limits.
 * Callers set the function ID, range bytes, value text, unit and two status bytes, and the getters
 * derive what to show from that combined state. Range indices are ASCII digit codes. Scale limits
 * come either from the inline frequency table or from the shared function config through
 * UT117CUtils. For function 10 the AC/DC checks read the DC flag written by setFlagInfo, so status
 * bytes should be applied before those checks.
 */
package com.elnera.multimeter.ut117c;

import android.text.TextUtils;

import com.elnera.multimeter.bean.TestDataModel;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UT117CTestDataModel extends TestDataModel {
    //功能，详细参考JSON配置文件
    private int funcID;
    //档位
    private int rangIndex;
    //频率覆盖档位
    private int hzRangIndex = 0;
    //要显示的值
    private String showValue;
    //显示的单位
    private String showUnit;

    /**
     * Numeric form of showValue. It is set by setShowValue, which stores 0 when the text does not
     * parse, or directly by setFloatValue.
     */
    private float floatValue;

    //覆盖显示
    private String flagString;
    //超量程标志  '1' OL  '2' -OL
    private int olFlag = 0;
    //最大最小测量
    private int maxminFlag;
    //手动量程
    private boolean isManu;
    //NCV报警
    private boolean isNCVWarning;
    //测量时间
    private Date recordDate;
    //频率档位配置
    private static final String HZ_JSONOBJECT = "{\"0\":[\"99.99Hz\", \"Hz\", \"99.99\", \"0\"], \"1\":[\"999.9Hz\", \"Hz\", \"999.9\", \"0\"], \"2\":[\"9.999kHz\", \"kHz\", \"9.999\", \"0\"], \"3\":[\"50.00kHz\", \"kHz\", \"50.00\", \"0\"]}";
    //频率档位配置JSON
    private JSONObject hzJson;


    //报警
    private boolean isElAlarm;


    public UT117CTestDataModel() {
        //空构造方法初始化频率档位
        try {
            // Each table entry is keyed by a range digit and holds label, unit, max and min, so
            // index 2 is the max and index 3 the min.
            hzJson = new JSONObject(HZ_JSONOBJECT);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public int getFuncID() {
        return funcID;
    }

    public void setFuncID(int funcID) {
        this.funcID = funcID;
    }

    public int getRangIndex() {
        return rangIndex;
    }

    public void setRangIndex(int rangIndex) {
        this.rangIndex = rangIndex;
    }

    public int getHzRangIndex() {
        return hzRangIndex;
    }

    public void setHzRangIndex(int hzRangIndex) {
        this.hzRangIndex = hzRangIndex;
    }

    public String getShowValue() {
        // For NCV the range byte alone decides the text: '1' (49) shows HI, and any other value
        // shows LO, whatever showValue holds.
        if (funcID == 0x0d) {
            if (rangIndex == '1') {
                return "HI";
            }
            return "LO";
        } else if (showValue != null && showValue.matches("-?[0-9]+.?[0-9]*")) {
            // A numeric reading is replaced by OL or -OL when the overload flag holds the ASCII
            // code '1' or '2'. Any other flag value keeps the number.
            if (olFlag == '1') {
                return "OL";
            } else if (olFlag == '2') {
                return "-OL";
            }
        } else if ("LEAd".equals(showValue)) {
            return "LEAD";
        }
        return showValue;
    }

    public void setShowValue(String showValue) {
        //功能14、15下空值表示报警，保留原值
        if (funcID == 14 || funcID == 15) {
            if (TextUtils.isEmpty(showValue)) {
                isElAlarm = true;
                return;
            }
        }
        isElAlarm = false;
        this.showValue = showValue;
        try {
            // Text such as "OL", and null, throw here and leave floatValue at 0. For example,
            // "12.5" gives 12.5f.
            this.floatValue = Float.parseFloat(showValue);
        } catch (Exception e) {
            this.floatValue = 0f;
        }
    }

    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        // Every lowercase o becomes Ω, so a unit sent as "ko" is stored as "kΩ".
        if (showUnit != null)
            showUnit = showUnit.replace("o", "Ω");
        this.showUnit = showUnit;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public float getFloatOrHzValue() {
        // Normalizes to Hz: 9.999 with unit kHz gives 9999. The match ignores case, so MHz and mHz
        // both multiply by 1,000,000. showUnit must be non-null here.
        if (showUnit.equalsIgnoreCase("kHz")) {
            return floatValue * 1000;
        } else if (showUnit.equalsIgnoreCase("mHz")) {
            return floatValue * 1000000;
        }
        return floatValue;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public String getFlagString() {
        return flagString;
    }

    public void setFlagString(String flagString) {
        this.flagString = flagString;
    }

    public int getOlFlag() {
        return olFlag;
    }

    public void setOlFlag(int olFlag) {
        this.olFlag = olFlag;
    }

    public int getMaxminFlag() {
        return maxminFlag;
    }

    public void setMaxminFlag(int maxminFlag) {
        this.maxminFlag = maxminFlag;
    }

    /**
     * In rel, bit 8 is battery, 4 is manual range, 2 is hold and 1 is relative. In up, bit 8 is
     * auto, 4 is NCV warning and 1 is HV warning, and a clear bit 2 means DC. For example, rel 6
     * sets manual and hold, and up 2 marks AC.
     */
    public void setFlagInfo(int rel, int up) {
        setBattery((rel & 8) > 0);
        isManu = (rel & 4) > 0;
        setHold((rel & 2) > 0);
        setRel((rel & 1) > 0);
        setAuto((up & 8) > 0);
        isNCVWarning = (up & 4) > 0;
        setDc((up & 2) == 0);
        setHvWarning((up & 1) > 0);
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public boolean isManu() {
        return isManu;
    }

    public void setManu(boolean manu) {
        isManu = manu;
    }

    public boolean isNCVWarning() {
        return isNCVWarning;
    }

    public void setNCVWarning(boolean NCVWarning) {
        isNCVWarning = NCVWarning;
    }

    public boolean isShowHz() {
        return funcID == 11 || funcID == 12 || funcID == 0x10;
    }

    public boolean isLPFShow() {
        return funcID == 2 || funcID == 0xc;
    }

    public boolean isLozShow() {
        return funcID == 0xa;
    }

    public boolean isBeepShow() {
        return funcID == 7;
    }

    public boolean isDigtShow() {
        return funcID == 8;
    }

    public boolean isQianxingbiao() {
        return funcID == 17 || funcID == 18 || funcID == 19;
    }

    /**
     * 是否DC
     */
    public boolean isShowDC() {
        // Function 10 depends on the DC bit last decoded by setFlagInfo. The other IDs are fixed.
        return funcID == 4 || funcID == 5 || funcID == 14 || funcID == 19 ||
                (funcID == 10 && isDc());
    }

    /**
     * 是否AC
     */
    public boolean isShowAC() {
        // IDs in neither list, such as 6, 12 or 13, return false from both checks.
        return funcID == 1 || funcID == 2 || funcID == 3 || funcID == 11 ||
                (funcID == 10 && !isDc()) ||
                funcID == 15 || funcID == 16 || funcID == 17 ||
                funcID == 18;
    }

    @Override
    public boolean isNCV() {
        return funcID == 0x0d;
    }

    //刻度的最大值
    public float getKeduMaxValue() {
        // Always reads the function config, even for frequency functions, unlike getMaxValue.
        return UT117CUtils.getRangMax(funcID, rangIndex);
    }

    //刻度的最小值
    public float getKeduMinValue() {
        return UT117CUtils.getRangMin(funcID, rangIndex);
    }


    /**
     * With the default hzRangIndex of 0 rather than an ASCII digit, the key becomes "-48" and the
     * result is NaN. For example, hzRangIndex '2' gives key "2" and a max of 9.999.
     */
    @Override
    public float getMaxValue() {
        //是频率功能
        if (isShowHz()) {
            // The Hz range byte is an ASCII digit, like the range byte; an unknown range gives NaN.
            JSONArray hzRang = hzJson.optJSONArray((hzRangIndex - '0') + "");
            return hzRang == null ? Float.NaN : (float) hzRang.optDouble(2);
        }
        return UT117CUtils.getRangMax(funcID, rangIndex);
    }

    @Override
    public float getMinValue() {
        //是频率功能
        if (isShowHz()) {
            // Reads index 3 of the same entry, and the min is 0 for every frequency range.
            JSONArray hzRang = hzJson.optJSONArray((hzRangIndex - '0') + "");
            return hzRang == null ? Float.NaN : (float) hzRang.optDouble(3);
        }

        return UT117CUtils.getRangMin(funcID, rangIndex);
    }

    @Override
    public String getFunction() {
        return UT117CUtils.getFunctionString(funcID);
    }

    //是否报警
    public boolean isElAlarm() {
        return isElAlarm;
    }

}
