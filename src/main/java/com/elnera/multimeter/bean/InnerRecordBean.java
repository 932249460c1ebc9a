/*
 * Turns binary multimeter frames into display-ready readings and back-fills measurement codes from
 * user-chosen function names, for two device families told apart by device-name prefix. The
 * constructor or setDeviceName picks one of two shared JSON configuration tables read from assets.
 * That table, keyed by the measure code as four uppercase hex digits, supplies function names,
 * units and range limits to the getters. The anylse* methods decode a frame's header into the flag
 * booleans, measure code and range index, then hand the payload to one parse* helper chosen by the
 * mode flags. saveOLInfo then records overload values in shared preferences, and the *ShowString
 * getters format the decoded values with per-value decimal counts.
 */
package com.elnera.multimeter.bean;

import android.util.Log;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.SpUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerRecordBean implements Serializable {
    private String deviceName;
    private int indexID;
    private boolean hasAux1;
    private boolean hasAux2;
    private boolean hasAux3;
    private boolean hasBar;
    private boolean isRel;
    private boolean isMaxMin;
    private boolean isPeak;
    private boolean isHold;
    private boolean isAuto;
    private boolean isHV;
    private boolean isCAPDC;
    private boolean isLEADX;
    private boolean isComp;
    private boolean isRecord;
    /**
     * Measure code. For the isUT181 family it is 16 bits, built low byte first from the frame. For
     * the isUT171 family it is a single byte. Formatted as %04x uppercase, it is the key looked up
     * in selectConfigJson.
     */
    private int measureCode;
    private int rangeIndex;
    /**
     * Two raw flag bytes packed low byte first, so bit n matches the same bit that setDataFlag
     * decodes. For example, 0x100 is bit 0 of the second flag byte.
     */
    private int dataFlag;
    private float mainValue;
    /**
     * Overload status, taken from the low nibble of a value's flag byte. Codes 1, 2, 4, 5, 6 and 7
     * are shown as text by the *ShowString getters, and any other code shows the number.
     */
    private int mainOLFlag;
    private String mainUnit;
    private float aux1Value;
    private int aux1OLFlag;
    private String aux1Unit;
    private float aux2Value;
    private int aux2OLFlag;
    private String aux2Unit;
    private float aux3Value;
    private int aux3OLFlag;
    private String aux3Unit;
    private int aux1Time;
    private int aux2Time;
    private int aux3Time;
    private int compFlag1;
    private int compFlag2;
    private boolean compResult;
    private Date recordStartTime;
    private Date saveTime;
    /**
     * Decimal places for mainValue, taken from the high nibble of the flag byte. It drives both
     * the rounding in int2Float and the display pattern in getMainValueShowString.
     */
    private int dotValue;
    private int dotAux1Value;
    private int dotAux2Value;
    private int dotAux3Value;
    /**
     * Shared by all instances and loaded once when the class initialises. Each holds the "anjian"
     * object of its asset file.
     */
    private static JSONObject selectConfigJson181 = FileUtils.INSTANCE.readJsonFromAsset("anjian_ut181a.json").optJSONObject("anjian");
    private static JSONObject selectConfigJson171 = FileUtils.INSTANCE.readJsonFromAsset("anjian_ut171.json").optJSONObject("anjian");
    /**
     * Points at one of the two static tables. It stays null when the device name matches neither
     * prefix, so configMeasureCode and configMeasureCode171 need a recognised name first.
     */
    private JSONObject selectConfigJson;
    private boolean isLowBat;
    private boolean isAutoSave;
    /**
     * Two-bit field taken from bits 5 and 6 of the second flag byte in isUT171 frames. For
     * example, 0x60 gives 3 and 0x20 gives 1.
     */
    private int maxMode;
    private float outWidth;
    private float outPutFreq;
    private float outPutDuty;
    /**
     * Decimal count for outWidth, taken from a whole payload byte in parseOutPutData171 rather
     * than from a nibble.
     */
    private int dotOutPutWidthValue;

    public float getOutWidth() {
        return outWidth;
    }

    public void setOutWidth(float outWidth) {
        this.outWidth = outWidth;
    }

    public float getOutPutFreq() {
        // Clamps the stored value into [0.5, 4800] without changing the field. For example, 0.3
        // reads as 0.5 and 5000 reads as 4800.
        if (outPutFreq <= 0.5f) return 0.5f;
        if (outPutFreq >= 4800f) return 4800f;
        return outPutFreq;
    }

    public void setOutPutFreq(float outPutFreq) {
        this.outPutFreq = outPutFreq;
    }

    public float getOutPutDuty() {
        // Clamps the stored duty into [0, 100] for callers; getDutyString still formats the raw
        // field.
        if (outPutDuty <= 0f) return 0f;
        if (outPutDuty >= 100f) return 100f;
        return outPutDuty;
    }

    public void setOutPutDuty(float outPutDuty) {
        this.outPutDuty = outPutDuty;
    }

    public String getOutWidthString() {
        // Builds a DecimalFormat pattern from the decimal count. A count of 2 gives "#,##0.00", so
        // 1234.5 prints as "1,234.50". A count of 0 gives "#,##0.####", which shows up to four
        // decimals and drops the trailing zeros.
        StringBuilder patternBuilder = new StringBuilder("#,##0.");
        if (dotOutPutWidthValue > 0) {
            for (int i = 0; i < dotOutPutWidthValue; i++) {
                patternBuilder.append("0");
            }
        } else {
            patternBuilder.append("####");
        }
        DecimalFormat decimalFormat = new DecimalFormat(patternBuilder.toString());
        return decimalFormat.format(outWidth);
    }

    public String getFreqString() {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        return decimalFormat.format(outPutFreq);
    }

    public String getDutyString() {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        return decimalFormat.format(outPutDuty);
    }

    /**
     * A null name is tolerated here and leaves selectConfigJson null. Names matching neither
     * prefix also leave it null.
     */
    public InnerRecordBean(String deviceName) {
        this.deviceName = deviceName;
        if (deviceName != null) {
            if (deviceName.startsWith("UT181")) {
                selectConfigJson = selectConfigJson181;
            } else if (deviceName.startsWith("UT171")) {
                selectConfigJson = selectConfigJson171;
            }
        }
    }

    public void setDeviceName(String name) {
        // Unlike the constructor, this does not check for null, so name must be non-null. An
        // unmatched prefix keeps the previously selected table.
        this.deviceName = name;
        if (deviceName.startsWith("UT181")) {
            selectConfigJson = selectConfigJson181;
        } else if (deviceName.startsWith("UT171")) {
            selectConfigJson = selectConfigJson171;
        }
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getIndexID() {
        return indexID;
    }

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public void configMeasureCode171(String functionName) {
        // Scans every config entry and sets the measure code of each entry whose "function"
        // matches, ignoring case. With duplicate matches, the last one in iteration order wins.
        // With no match, the measure code is left unchanged.
        Iterator<String> iterable = selectConfigJson.keys();
        int code = 0;
        while (iterable.hasNext()) {
            String key = iterable.next();
            byte[] keyBytes = ByteUtils.stringToBytes(key);
            // The first two bytes from ByteUtils.stringToBytes form a big-endian code, so bytes
            // 0x12 and 0x34 give 0x1234. Keys shorter than two bytes reuse the previous key's
            // code.
            if (keyBytes.length >= 2) {
                code = (((keyBytes[0] & 0xff) << 8) | (keyBytes[1] & 0xff));
            }
            JSONObject jsonItem = selectConfigJson.optJSONObject(key);
            String function = jsonItem.optString("function");
            if (functionName.equalsIgnoreCase(function)) {
                setMeasureCode(code);
            }
        }
    }

    public void configMeasureCode(String function, String secondFunction, String otherFunction) {
        // The comparison result is taken from the text itself: only "Comp Pass" (case ignored)
        // counts as a pass.
        compResult = otherFunction.equalsIgnoreCase("Comp Pass");
        Iterator<String> iterable = selectConfigJson.keys();
        int code = 0;
        int preCode = 0;
        while (iterable.hasNext()) {
            String key = iterable.next();
            byte[] codeBytes = ByteUtils.stringToBytes(key);
            if (codeBytes.length >= 2) {
                preCode = (((codeBytes[0] & 0xff) << 8) | (codeBytes[1] & 0xff));
            }
            JSONObject jsonItem = selectConfigJson.optJSONObject(key);
            String f = jsonItem.optString("function");
            String s = jsonItem.optString("second");
            JSONArray subFunction = jsonItem.optJSONArray("subMenu");
            if (function.equalsIgnoreCase(f)) {
                // The first entry whose function matches is remembered as a fallback. It is used
                // when no later entry also matches secondFunction. If nothing matches at all, code
                // stays 0.
                if (code == 0) {
                    code = preCode;
                }
                if (secondFunction.equalsIgnoreCase(s)) {
                    if (otherFunction.equalsIgnoreCase("MaxMin")) {
                    }
                    if (subFunction != null) {
                        // When otherFunction equals the third subMenu entry, the code's low nibble
                        // is replaced with 2. For example, preCode 0x1231 becomes 0x1232.
                        if ((subFunction.length() >= 3) && otherFunction.equalsIgnoreCase(subFunction.optString(2))) {
                            code = (preCode & 0xfff0) | 2;
                        } else {
                            code = preCode;
                        }
                    } else {
                        code = preCode;
                    }
                    // Stops at the first entry matching both names, so later duplicates are
                    // ignored.
                    break;
                }
            }
        }
        setMeasureCode(code);
    }

    public String getFunctionString() {
        try {
            // getJSONObject throws on a missing key, and a null table throws NullPointerException.
            // Both are caught, so the hex fallback below is used.
            JSONObject jsonItem = selectConfigJson.getJSONObject(String.format("%04x", measureCode).toUpperCase());
            return jsonItem.optString("function");
        } catch (Exception e) {
        }
        // Fallback shows the high byte of the code as two hex digits. For example, measureCode
        // 0x1234 gives "12".
        return String.format("%02x", (measureCode & 0xff00) >> 8);
    }

    public String getSecondFunctionString() {
        try {
            JSONObject jsonItem = selectConfigJson.getJSONObject(String.format("%04x", measureCode).toUpperCase());
            return jsonItem.optString("second");
        } catch (Exception e) {
        }
        // Fallback shows bits 4 to 7. For example, (0x1234 & 0xf0) >> 4 = 3 gives "03".
        return String.format("%02x", (measureCode & 0xf0) >> 4);
    }

    public String getOtherFunctionString() {
        // Only one label is returned, with MaxMin taking priority over REL and REL over the
        // comparison outcome.
        if (isMaxMin) {
            return "MaxMin";
        } else if (isRel) {
            return "REL";
        } else if (isComp) {
            if (compResult) {
                return "Comp Pass";
            } else {
                return "Comp Fail";
            }
        }
        return "";
    }

    public float[] getLiangchengMaxMinValue() {
        // Returns {0, 0} when any lookup step fails. The missing entry, missing range list and
        // missing rangeIndex key all end in an exception that is caught here.
        float[] result = new float[2];
        try {
            JSONObject jsonItem = selectConfigJson.getJSONObject(String.format("%04x", measureCode).toUpperCase());
            JSONObject rangeListObj = new JSONObject();
            if (isUT181()) {
                rangeListObj = jsonItem.optJSONObject("rangeList");
            } else if (isUT171()) {
                rangeListObj = jsonItem.optJSONObject(deviceName);
            }
            // Range arrays are keyed by the range index as a decimal string. Slot 1 holds the
            // unit, and slots 2 and 3 hold the limits read by getRangeMin and getRangeMax.
            JSONArray rangeArr = rangeListObj.optJSONArray("" + rangeIndex);
            result[0] = (float) rangeArr.optDouble(2);
            result[1] = (float) rangeArr.optDouble(3);
        } catch (Exception e) {
        }
        return result;
    }

    public static String secondTotimeString(int second) {
        // Splits a second count into hours, minutes and seconds. For example, 3725 gives 01:02:05.
        // Hours are not wrapped at 24, so 90000 prints as 25:00:00.
        int hour = second / 3600;
        int min = (second % 3600) / 60;
        int sec = second % 60;
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    public String getMainUnitString() {
        try {
            JSONObject jsonItem = selectConfigJson.getJSONObject(String.format("%04x", measureCode).toUpperCase());
            JSONObject rangeListObj = new JSONObject();
            if (isUT181()) {
                rangeListObj = jsonItem.optJSONObject("rangeList");
            } else if (isUT171()) {
                rangeListObj = jsonItem.optJSONObject(deviceName);
            }
            JSONArray rangeArr = rangeListObj.optJSONArray("" + rangeIndex);
            // Uses the same lookup path as getLiangchengMaxMinValue and returns slot 1 of the
            // range array. Any failure along the path returns "".
            return rangeArr.optString(1);
        } catch (Exception e) {
        }
        return "";
    }

    public int getRangeMax() {
        try {
            JSONObject jsonItem = selectConfigJson.getJSONObject(String.format("%04x", measureCode).toUpperCase());
            JSONObject rangeListObj = new JSONObject();
            if (isUT181()) {
                rangeListObj = jsonItem.optJSONObject("rangeList");
            } else if (isUT171()) {
                rangeListObj = jsonItem.optJSONObject(deviceName);
            }
            JSONArray rangeArr = rangeListObj.optJSONArray("" + rangeIndex);
            // optInt truncates a fractional limit, and a missing slot gives 0.
            return rangeArr.optInt(3);
        } catch (Exception e) {
        }
        return 0;
    }

    public int getRangeMin() {
        try {
            JSONObject jsonItem = selectConfigJson.getJSONObject(String.format("%04x", measureCode).toUpperCase());
            JSONObject rangeListObj = new JSONObject();
            if (isUT181()) {
                rangeListObj = jsonItem.optJSONObject("rangeList");
            } else if (isUT171()) {
                rangeListObj = jsonItem.optJSONObject(deviceName);
            }
            JSONArray rangeArr = rangeListObj.optJSONArray("" + rangeIndex);
            return rangeArr.optInt(2);
        } catch (Exception e) {
        }
        return 0;
    }

    public String getSaveTimeString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
        // With no save time recorded, the current time is shown instead.
        if (saveTime != null) {
            return dateFormat.format(saveTime);
        }
        return dateFormat.format(new Date());
    }

    public boolean isUT181() {
        // Throws NullPointerException when the device name is null. The JSON getters absorb this
        // in their catch blocks.
        return deviceName.startsWith("UT181");
    }

    public boolean isUT171() {
        return deviceName.startsWith("UT171");
    }

    public String getStartTimeString() {
        if (recordStartTime != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
            return dateFormat.format(recordStartTime);
        }
        return "";
    }

    public int getShowViewType() {
        // The device family is checked first, so every isUT171 reading gets the same view code
        // regardless of its mode flags. For the other family, the flags are checked in order:
        // peak, MaxMin, comparison, record.
        if (isUT171()) {
            return 14;
        } else if (isPeak) {
            return 5;
        } else if (isMaxMin) {
            return 1;
        } else if (isComp) {
            return 2;
        } else if (isRecord) {
            return 3;
        } else {
            return 4;
        }
    }

    public Date getSaveTime() {
        return saveTime;
    }

    public boolean isHasAux1() {
        return hasAux1;
    }

    public boolean isHasAux2() {
        return hasAux2;
    }

    public boolean isHasAux3() {
        return hasAux3;
    }

    public boolean isHasBar() {
        return hasBar;
    }

    public boolean isRel() {
        return isRel;
    }

    public boolean isAutoSave() {
        return isAutoSave;
    }

    public void setAutoSave(boolean autoSave) {
        isAutoSave = autoSave;
    }

    public boolean isLowBat() {
        return isLowBat;
    }

    public void setLowBat(boolean lowbat) {
        isLowBat = lowbat;
    }

    public int getMaxMode() {
        return maxMode;
    }

    public void setMaxMode(int maxMode) {
        this.maxMode = maxMode;
    }

    public boolean isMaxMin() {
        return isMaxMin;
    }

    public boolean isPeak() {
        return isPeak;
    }

    public boolean isHold() {
        return isHold;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public boolean isHV() {
        return isHV;
    }

    public boolean isCAPDC() {
        return isCAPDC;
    }

    public boolean isLEADX() {
        return isLEADX;
    }

    public boolean isComp() {
        return isComp;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public int getMeasureCode() {
        return measureCode;
    }

    public int getRangeIndex() {
        return rangeIndex;
    }

    public int getDataFlag() {
        return dataFlag;
    }

    public String getMainValueShowString() {
        // A lead error overrides both the overload status and the value.
        if (isLEADX) {
            return "Lead Error!";
        }
        switch (mainOLFlag) {
            case 0x1:
                return "OL";
            case 0x02:
                return "-OL";
            case 0x04:
                return "LEAD";
            case 0x05:
                return "DISC";
            case 0x06:
                return "Lo";
            case 0x07:
                return "Hi";
            default:
                break;
        }
        // The decimal count comes from the high nibble of the flag byte. A count of 3 formats 1.5
        // as "1.500", and a count of 0 falls back to up to four optional decimals.
        StringBuilder patternBuilder = new StringBuilder("#,##0.");
        if (dotValue > 0) {
            for (int i = 0; i < dotValue; i++) {
                patternBuilder.append("0");
            }
        } else {
            patternBuilder.append("####");
        }
        DecimalFormat decimalFormat = new DecimalFormat(patternBuilder.toString());
        return decimalFormat.format(mainValue);
    }

    public String getAux1ValueShowString() {
        // Same code-to-text table and number formatting as the main value, but without the
        // lead-error check.
        switch (aux1OLFlag) {
            case 0x1:
                return "OL";
            case 0x02:
                return "-OL";
            case 0x04:
                return "LEAD";
            case 0x05:
                return "DISC";
            case 0x06:
                return "Lo";
            case 0x07:
                return "Hi";
            default:
                break;
        }
        StringBuilder patternBuilder = new StringBuilder("#,##0.");
        if (dotAux1Value > 0) {
            for (int i = 0; i < dotAux1Value; i++) {
                patternBuilder.append("0");
            }
        } else {
            patternBuilder.append("####");
        }
        DecimalFormat decimalFormat = new DecimalFormat(patternBuilder.toString());
        return decimalFormat.format(aux1Value);
    }

    public String getAux2ValueShowString() {
        switch (aux2OLFlag) {
            case 0x1:
                return "OL";
            case 0x02:
                return "-OL";
            case 0x04:
                return "LEAD";
            case 0x05:
                return "DISC";
            case 0x06:
                return "Lo";
            case 0x07:
                return "Hi";
            default:
                break;
        }
        StringBuilder patternBuilder = new StringBuilder("#,##0.");
        if (dotAux2Value > 0) {
            for (int i = 0; i < dotAux2Value; i++) {
                patternBuilder.append("0");
            }
        } else {
            patternBuilder.append("####");
        }
        DecimalFormat decimalFormat = new DecimalFormat(patternBuilder.toString());
        return decimalFormat.format(aux2Value);
    }

    public String getAux3ValueShowString() {
        switch (aux3OLFlag) {
            case 0x1:
                return "OL";
            case 0x02:
                return "-OL";
            case 0x04:
                return "LEAD";
            case 0x05:
                return "DISC";
            case 0x06:
                return "Lo";
            case 0x07:
                return "Hi";
            default:
                break;
        }
        StringBuilder patternBuilder = new StringBuilder("#,##0.");
        if (dotAux3Value > 0) {
            for (int i = 0; i < dotAux3Value; i++) {
                patternBuilder.append("0");
            }
        } else {
            patternBuilder.append("####");
        }
        DecimalFormat decimalFormat = new DecimalFormat(patternBuilder.toString());
        return decimalFormat.format(aux3Value);
    }

    public String getOLValue() {
        // Only the plus and minus overload codes yield text, and it is the raw float's toString
        // form rather than the formatted display string.
        if ((mainOLFlag == 0x1) || (mainOLFlag == 0x02)) {
            return "" + mainValue;
        } else {
            return "";
        }
    }

    public float getMainValue() {
        return mainValue;
    }

    public int getMainOLFlag() {
        return mainOLFlag;
    }

    public String getMainUnit() {
        return mainUnit;
    }

    public float getAux1Value() {
        return aux1Value;
    }

    public int getAux1OLFlag() {
        return aux1OLFlag;
    }

    public String getAux1Unit() {
        return aux1Unit;
    }

    public float getAux2Value() {
        return aux2Value;
    }

    public int getAux2OLFlag() {
        return aux2OLFlag;
    }

    public String getAux2Unit() {
        return aux2Unit;
    }

    public float getAux3Value() {
        return aux3Value;
    }

    public int getAux3OLFlag() {
        return aux3OLFlag;
    }

    public String getAux3Unit() {
        return aux3Unit;
    }

    public String getElapsedTimeString() {
        // In record mode, parseRecordData stores whole counts in aux1Value and aux2Value, which
        // these two getters read as seconds.
        return getTimeStringFromSecond((int) aux1Value);
    }

    public String getRemainningTimeString() {
        return getTimeStringFromSecond((int) aux2Value);
    }

    private String getTimeStringFromSecond(int second) {
        int hour = second / 3600;
        int min = (second % 3600) / 60;
        int sec = second % 60;
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    public int getAux1Time() {
        return aux1Time;
    }

    public int getAux2Time() {
        return aux2Time;
    }

    public int getAux3Time() {
        return aux3Time;
    }

    public int getCompFlag1() {
        return compFlag1;
    }

    public String getCompFlagString() {
        // Maps the low nibble of the comparison mode byte; codes above 3 give an empty string.
        if (compFlag2 == 0) {
            return "INNER";
        } else if (compFlag2 == 1) {
            return "OUTER";
        } else if (compFlag2 == 2) {
            return "<VALUE";
        } else if (compFlag2 == 3) {
            return ">VALUE";
        } else {
            return "";
        }
    }

    public int getCompFlag2() {
        return compFlag2;
    }

    public boolean isCompResult() {
        return compResult;
    }

    public Date getRecordStartTime() {
        return recordStartTime;
    }

    public void anylseLiveDataUt181(byte[] liveData) {
        // Frames of 14 bytes or fewer are ignored and leave all fields as they were. Overload
        // flags are cleared first, so a parser that skips a value leaves it reported as normal.
        if (liveData != null && liveData.length > 14) {
            mainOLFlag = 0;
            aux1OLFlag = 0;
            aux2OLFlag = 0;
            aux3OLFlag = 0;
            // First flag byte: bits 0 to 2 mark the presence of each aux value, bit 3 the bar, and
            // bits 4 to 7 REL, MaxMin, peak and hold.
            hasAux1 = (liveData[5] & 0x01) > 0;
            hasAux2 = (liveData[5] & 0x02) > 0;
            hasAux3 = (liveData[5] & 0x04) > 0;
            hasBar = (liveData[5] & 0x08) > 0;
            isRel = (liveData[5] & 0x10) > 0;
            isMaxMin = (liveData[5] & 0x20) > 0;
            isPeak = (liveData[5] & 0x40) > 0;
            isHold = (liveData[5] & 0x80) > 0;
            isAuto = (liveData[6] & 0x01) > 0;
            isHV = (liveData[6] & 0x02) > 0;
            isCAPDC = (liveData[6] & 0x04) > 0;
            isLEADX = (liveData[6] & 0x08) > 0;
            isComp = (liveData[6] & 0x10) > 0;
            isRecord = (liveData[6] & 0x20) > 0;
            // The measure code is stored low byte first. The range index is a signed byte, so
            // values from 0x80 upward become negative.
            measureCode = (liveData[7] & 0xff) | ((liveData[8] & 0xff) << 8);
            dataFlag = (liveData[5] & 0xff) | ((liveData[6] & 0xff) << 8);
            rangeIndex = liveData[9];
            // The payload starts at offset 10. When several mode flags are set, MaxMin wins, then
            // comparison, then record.
            if (isMaxMin) {
                parseMaxMinData(liveData, 10);
            } else if (isComp) {
                parseCompData(liveData, 10);
            } else if (isRecord) {
                parseRecordData(liveData, 10);
            } else {
                parseCommonData(liveData, 10);
            }
            saveOLInfo();
        }
    }

    /**
     * Every value writes to the same key, built from the code and range in decimal. For example,
     * code 258 at range 3 gives "ut181OL258-3". Because setOLValueToSP writes only absent keys,
     * the first value ever seen for a code, range and sign is kept.
     */
    private void saveOLInfo() {
        if (mainOLFlag == 0x1) {
            setOLValueToSP("ut181OL" + measureCode + "-" + rangeIndex, mainValue);
        } else if (mainOLFlag == 0x2) {
            setOLValueToSP("ut181-OL" + measureCode + "-" + rangeIndex, mainValue);
        }
        if (aux1OLFlag == 0x1) {
            setOLValueToSP("ut181OL" + measureCode + "-" + rangeIndex, aux1Value);
        } else if (aux1OLFlag == 0x2) {
            setOLValueToSP("ut181-OL" + measureCode + "-" + rangeIndex, aux1Value);
        }
        if (aux2OLFlag == 0x1) {
            setOLValueToSP("ut181OL" + measureCode + "-" + rangeIndex, aux2Value);
        } else if (aux2OLFlag == 0x2) {
            setOLValueToSP("ut181-OL" + measureCode + "-" + rangeIndex, aux2Value);
        }
        if (aux3OLFlag == 0x1) {
            setOLValueToSP("ut181OL" + measureCode + "-" + rangeIndex, aux3Value);
        } else if (aux3OLFlag == 0x2) {
            setOLValueToSP("ut181-OL" + measureCode + "-" + rangeIndex, aux3Value);
        }
    }

    public void anylseSaveDataUt181(byte[] saveData) {
        if (saveData != null && saveData.length > 14) {
            mainOLFlag = 0;
            aux1OLFlag = 0;
            aux2OLFlag = 0;
            aux3OLFlag = 0;
            // Same header as live frames, but shifted by four bytes that hold the packed save
            // time.
            byte year = saveData[5];
            byte month = saveData[6];
            byte day = saveData[7];
            byte hour = saveData[8];
            Calendar calendar = Calendar.getInstance();
            // The four bytes hold 6 bits each of year (offset from 2000), minute and second, plus
            // 4 bits of month and 5 bits each of day and hour. The fields are packed from the
            // lowest bit upward across the bytes. Month is reduced by one because Calendar months
            // start at 0.
            calendar.set(2000 + (year & 0x3f), ((year & 0xc0) >> 6 | (month & 0x03) << 2) - 1, (month & 0x7c) >> 2, ((month & 0x80) >> 7 | (day & 0x0f) << 1), (day & 0xf0) >> 4 | ((hour & 0x03) << 4), (hour & 0xfc) >> 2);
            saveTime = calendar.getTime();
            hasAux1 = (saveData[9] & 0x01) > 0;
            hasAux2 = (saveData[9] & 0x02) > 0;
            hasAux3 = (saveData[9] & 0x04) > 0;
            hasBar = (saveData[9] & 0x08) > 0;
            isRel = (saveData[9] & 0x10) > 0;
            isMaxMin = (saveData[9] & 0x20) > 0;
            isPeak = (saveData[9] & 0x40) > 0;
            isHold = (saveData[9] & 0x80) > 0;
            isAuto = (saveData[10] & 0x01) > 0;
            isHV = (saveData[10] & 0x02) > 0;
            isCAPDC = (saveData[10] & 0x04) > 0;
            isLEADX = (saveData[10] & 0x08) > 0;
            isComp = (saveData[10] & 0x10) > 0;
            isRecord = (saveData[10] & 0x20) > 0;
            measureCode = (saveData[11] & 0xff) | ((saveData[12] & 0xff) << 8);
            dataFlag = (saveData[9] & 0xff) | ((saveData[10] & 0xff) << 8);
            rangeIndex = saveData[13];
            if (isMaxMin) {
                parseMaxMinData(saveData, 14);
            } else if (isComp) {
                parseCompData(saveData, 14);
            } else if (isRecord) {
                parseRecordData(saveData, 14);
            } else {
                parseCommonData(saveData, 14);
            }
            saveOLInfo();
        }
    }

    private void parseRecordData(byte[] liveData, int startIndex) {
        // Needs 31 payload bytes. Bytes 0 to 3 hold the main float, byte 4 its flags, bytes 5 to
        // 12 the unit, bytes 13 to 24 three whole counts, and bytes 25 to 28 the packed start
        // time.
        if (liveData.length >= startIndex + 31) {
            // main data
            int value = getIntValue(liveData[startIndex + 3], liveData[startIndex + 2], liveData[startIndex + 1], liveData[startIndex + 0]);
            mainOLFlag = liveData[startIndex + 4] & 0x0f;
            dotValue = (liveData[startIndex + 4] & 0xf0) >> 4;
            mainValue = int2Float(value, dotValue);
            mainUnit = newStringFromBytes(liveData, startIndex + 5, 8).trim();
            // These are plain integers widened to float, not IEEE bits passed through int2Float.
            // Large counts can therefore lose precision above 2^24.
            aux1Value = getIntValue(liveData[startIndex + 16], liveData[startIndex + 15], liveData[startIndex + 14], liveData[startIndex + 13]);
            aux2Value = getIntValue(liveData[startIndex + 20], liveData[startIndex + 19], liveData[startIndex + 18], liveData[startIndex + 17]);
            aux3Value = getIntValue(liveData[startIndex + 24], liveData[startIndex + 23], liveData[startIndex + 22], liveData[startIndex + 21]);
            byte year = liveData[startIndex + 25];
            byte month = liveData[startIndex + 26];
            byte day = liveData[startIndex + 27];
            byte hour = liveData[startIndex + 28];
            Calendar calendar = Calendar.getInstance();
            calendar.set(2000 + (year & 0x3f), ((year & 0xc0) >> 6 | (month & 0x03) << 2) - 1, (month & 0x7c) >> 2, ((month & 0x80) >> 7 | (day & 0x0f) << 1), (day & 0xf0) >> 4 | ((hour & 0x03) << 4), (hour & 0xfc) >> 2);
            recordStartTime = calendar.getTime();
        }
    }

    private void setOLValueToSP(String key, float value) {
        // Only the first value per key is kept. Later overloads with the same key are logged only
        // on that first write.
        if (!SpUtils.getInstance().isContains(key)) {
            Log.e("SPSPPPP", "key = " + key + ", value = " + value);
            SpUtils.getInstance().setFloatValueToSP(key, value);
        }
    }

    private void parseCompData(byte[] liveData, int startIndex) {
        // The main value block ends 13 bytes into the payload, so the comparison block normally
        // starts there.
        int index = startIndex + 13;
        if (liveData.length >= index) {
            int value = getIntValue(liveData[startIndex + 3], liveData[startIndex + 2], liveData[startIndex + 1], liveData[startIndex + 0]);
            mainOLFlag = liveData[startIndex + 4] & 0x0f;
            dotValue = (liveData[startIndex + 4] & 0xf0) >> 4;
            mainValue = int2Float(value, dotValue);
            mainUnit = newStringFromBytes(liveData, startIndex + 5, 8).trim();
        }
        // With the bar present, the comparison block sits 12 bytes further on.
        if (hasBar) {
            index = startIndex + 25;
        }
        if (liveData.length < index + 7) {
            return;
        }
        // Mode byte: the high nibble goes to compFlag1, and the low nibble is the mode shown by
        // getCompFlagString. A result byte of 1 is a fail, and any other value is a pass.
        compFlag1 = (liveData[index] & 0xf0) >> 4;
        compFlag2 = liveData[index] & 0x0f;
        compResult = liveData[index + 1] != 1;
        // decimal places shared by both comparison values
        byte dot = liveData[index + 2];
        // aux3Value mirrors the first comparison value.
        aux1Value = aux3Value = int2Float(getIntValue(liveData[index + 6], liveData[index + 5], liveData[index + 4], liveData[index + 3]), dot);
        // The second value is read only when the frame reaches index + 13; otherwise aux2Value
        // keeps its previous content.
        if (liveData.length >= index + 13) {
            aux2Value = int2Float(getIntValue(liveData[index + 10], liveData[index + 9], liveData[index + 8], liveData[index + 7]), dot);
        }
    }

    private void parseMaxMinData(byte[] liveData, int startIndex) {
        // Needs 41 payload bytes. The frame holds four 5-byte value-and-flag groups; the three aux
        // groups each add a 4-byte count. A single unit string follows at offset 32, and it is
        // shared by all four values.
        if (liveData.length >= startIndex + 41) {
            //main data
            {
                int value = getIntValue(liveData[startIndex + 3], liveData[startIndex + 2], liveData[startIndex + 1], liveData[startIndex + 0]);
                mainOLFlag = liveData[startIndex + 4] & 0x0f;
                dotValue = (liveData[startIndex + 4] & 0xf0) >> 4;
                mainValue = int2Float(value, dotValue);
            }
            // aux1 data
            {
                int value = getIntValue(liveData[startIndex + 8], liveData[startIndex + 7], liveData[startIndex + 6], liveData[startIndex + 5]);
                aux1OLFlag = liveData[startIndex + 9] & 0x0f;
                dotAux1Value = (liveData[startIndex + 9] & 0xf0) >> 4;
                aux1Value = int2Float(value, dotAux1Value);
                aux1Time = getIntValue(liveData[startIndex + 13], liveData[startIndex + 12], liveData[startIndex + 11], liveData[startIndex + 10]);
            }
            // aux2 data
            {
                int value = getIntValue(liveData[startIndex + 17], liveData[startIndex + 16], liveData[startIndex + 15], liveData[startIndex + 14]);
                aux2OLFlag = liveData[startIndex + 18] & 0x0f;
                dotAux2Value = (liveData[startIndex + 18] & 0xf0) >> 4;
                aux2Value = int2Float(value, dotAux2Value);
                aux2Time = getIntValue(liveData[startIndex + 22], liveData[startIndex + 21], liveData[startIndex + 20], liveData[startIndex + 19]);
            }
            // aux3 data
            {
                int value = getIntValue(liveData[startIndex + 26], liveData[startIndex + 25], liveData[startIndex + 24], liveData[startIndex + 23]);
                aux3OLFlag = liveData[startIndex + 27] & 0x0f;
                dotAux3Value = (liveData[startIndex + 27] & 0xf0) >> 4;
                aux3Value = int2Float(value, dotAux3Value);
                aux3Time = getIntValue(liveData[startIndex + 31], liveData[startIndex + 30], liveData[startIndex + 29], liveData[startIndex + 28]);
            }
            String unit = newStringFromBytes(liveData, startIndex + 32, 8).trim();
            mainUnit = aux1Unit = aux2Unit = aux3Unit = unit;
        }
    }

    private void parseCommonData(byte[] liveData, int startIndex) {
        // Blocks are 13 bytes: a 4-byte little-endian float, a flag byte, and an 8-byte unit. The
        // offset advances only past blocks that are present. So with hasAux1 false and hasAux2
        // true, aux2 is read at startIndex + 13.
        int endIndex = startIndex;
        if (liveData.length >= endIndex + 5 + 8) {// main data
            int value = getIntValue(liveData[endIndex + 3], liveData[endIndex + 2], liveData[endIndex + 1], liveData[endIndex]);
            mainOLFlag = liveData[endIndex + 4] & 0x0f;
            dotValue = (liveData[endIndex + 4] & 0xf0) >> 4;
            mainValue = int2Float(value, dotValue);
            mainUnit = newStringFromBytes(liveData, endIndex + 5, 8).trim();
        }
        // The main block is always counted, even when the frame was too short to read it.
        endIndex += 5 + 8;
        if (hasAux1 && liveData.length >= endIndex + 5 + 8) {
            int value = getIntValue(liveData[endIndex + 3], liveData[endIndex + 2], liveData[endIndex + 1], liveData[endIndex]);
            aux1OLFlag = liveData[endIndex + 4] & 0x0f;
            dotAux1Value = (liveData[endIndex + 4] & 0xf0) >> 4;
            aux1Value = int2Float(value, dotAux1Value);
            aux1Unit = newStringFromBytes(liveData, endIndex + 5, 8).trim();
            endIndex += 5 + 8;
        }
        if (hasAux2 && liveData.length >= endIndex + 5 + 8) {
            int value = getIntValue(liveData[endIndex + 3], liveData[endIndex + 2], liveData[endIndex + 1], liveData[endIndex]);
            aux2OLFlag = liveData[endIndex + 4] & 0x0f;
            dotAux2Value = (liveData[endIndex + 4] & 0xf0) >> 4;
            aux2Value = int2Float(value, dotAux2Value);
            aux2Unit = newStringFromBytes(liveData, endIndex + 5, 8).trim();
            endIndex += 5 + 8;
        }
        if (hasAux3 && liveData.length >= endIndex + 5 + 8) {
            int value = getIntValue(liveData[endIndex + 3], liveData[endIndex + 2], liveData[endIndex + 1], liveData[endIndex]);
            aux3OLFlag = liveData[endIndex + 4] & 0x0f;
            dotAux3Value = (liveData[endIndex + 4] & 0xf0) >> 4;
            aux3Value = int2Float(value, dotAux3Value);
            aux3Unit = newStringFromBytes(liveData, endIndex + 5, 8).trim();
        }
    }

    public static int getIntValue(byte... b) {
        int value = 0;
        for (byte b1 : b) {
            // Treats its arguments as most significant first. Callers pass frame bytes in reverse,
            // so the frame is read little-endian. For example, arguments 0x01, 0x02, 0x03, 0x04
            // give 0x01020304.
            value = (value << 8) | (b1 & 0xff);
        }
        return value;
    }

    public static float int2Float(int intValue, int dotNum) {
        // Reinterprets the int as IEEE float bits and rounds to dotNum decimals. For example, bits
        // 0x3FC00000 are 1.5: with dotNum 1 it stays 1.5, and with dotNum 0 Math.round gives 2.
        int fuShu = (int) Math.pow(10, dotNum);
        float v = Float.intBitsToFloat(intValue);
        float retValue = Math.round(v * fuShu) * 1.0f / fuShu;
        return retValue;
    }

    private String getFloatString(int intValue, int flag) {
        // The high nibble of flag sets the decimal count and the low nibble the status. Status 0
        // truncates toward zero rather than rounding, so 1.29 with one decimal gives "1.2".
        int fuShu = (int) Math.pow(10, (flag & 0xf0) >> 4);
        float v = Float.intBitsToFloat(intValue);
        String retValue;
        flag = flag & 0x0f;
        if (flag == 0) {
            retValue = (int) (v * fuShu) * 1.0f / fuShu + "";
        } else if (flag == 1) {
            retValue = "OL";
        } else if (flag == 2) {
            retValue = "-OL";
        } else {
            retValue = "----";
        }
        return retValue;
    }

    private String newStringFromBytes(byte[] data, int start, int maxLen) {
        if (data == null)
            return "";
        if (start >= data.length)
            return "";
        // Clamps the read to the end of the array and stops at the first zero byte.
        if (start + maxLen > data.length)
            maxLen = data.length - start;
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < maxLen; i++) {
            if (data[i + start] == 0) {
                break;
            }
            // Byte 0xb0 maps to a degree sign and 0x7e to an ohm sign. Every other byte is cast
            // directly to char.
            if ((data[i + start] & 0xff) == 0xb0) {
                strBuilder.append("°");
            } else if ((data[i + start] & 0xff) == 0x7e) {
                strBuilder.append("Ω");
            } else {
                strBuilder.append((char) data[i + start]);
            }
        }
        return strBuilder.toString();
    }

    public void setSaveTime(Date saveTime) {
        this.saveTime = saveTime;
    }

    public void setHasAux1(boolean hasAux1) {
        this.hasAux1 = hasAux1;
    }

    public void setHasAux2(boolean hasAux2) {
        this.hasAux2 = hasAux2;
    }

    public void setHasAux3(boolean hasAux3) {
        this.hasAux3 = hasAux3;
    }

    public void setHasBar(boolean hasBar) {
        this.hasBar = hasBar;
    }

    public void setRel(boolean rel) {
        isRel = rel;
    }

    public void setMaxMin(boolean maxMin) {
        isMaxMin = maxMin;
    }

    public void setPeak(boolean peak) {
        isPeak = peak;
    }

    public void setHold(boolean hold) {
        isHold = hold;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public void setHV(boolean HV) {
        isHV = HV;
    }

    public void setCAPDC(boolean CAPDC) {
        isCAPDC = CAPDC;
    }

    public void setLEADX(boolean LEADX) {
        isLEADX = LEADX;
    }

    public void setComp(boolean comp) {
        isComp = comp;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public void setMeasureCode(int measureCode) {
        this.measureCode = measureCode;
    }

    public void setRangeIndex(int rangeIndex) {
        this.rangeIndex = rangeIndex;
    }

    public void setDataFlag(int dataFlag) {
        this.dataFlag = dataFlag;
        // Decodes the same 16-bit layout that the isUT181 frame parsers pack into dataFlag.
        // Calling this with a stored dataFlag restores all fourteen booleans at once.
        hasAux1 = (dataFlag & 0x01) > 0;
        hasAux2 = (dataFlag & 0x02) > 0;
        hasAux3 = (dataFlag & 0x04) > 0;
        hasBar = (dataFlag & 0x08) > 0;
        isRel = (dataFlag & 0x10) > 0;
        isMaxMin = (dataFlag & 0x20) > 0;
        isPeak = (dataFlag & 0x40) > 0;
        isHold = (dataFlag & 0x80) > 0;
        isAuto = (dataFlag & 0x100) > 0;
        isHV = (dataFlag & 0x200) > 0;
        isCAPDC = (dataFlag & 0x400) > 0;
        isLEADX = (dataFlag & 0x800) > 0;
        isComp = (dataFlag & 0x1000) > 0;
        isRecord = (dataFlag & 0x2000) > 0;
    }

    public void setMainValue(float mainValue) {
        this.mainValue = mainValue;
    }

    public void setMainOLFlag(int mainOLFlag) {
        this.mainOLFlag = mainOLFlag;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    public void setAux1Value(float aux1Value) {
        this.aux1Value = aux1Value;
    }

    public void setAux1OLFlag(int aux1OLFlag) {
        this.aux1OLFlag = aux1OLFlag;
    }

    public void setAux1Unit(String aux1Unit) {
        this.aux1Unit = aux1Unit;
    }

    public void setAux2Value(float aux2Value) {
        this.aux2Value = aux2Value;
    }

    public void setAux2OLFlag(int aux2OLFlag) {
        this.aux2OLFlag = aux2OLFlag;
    }

    public void setAux2Unit(String aux2Unit) {
        this.aux2Unit = aux2Unit;
    }

    public void setAux3Value(float aux3Value) {
        this.aux3Value = aux3Value;
    }

    public void setAux3OLFlag(int aux3OLFlag) {
        this.aux3OLFlag = aux3OLFlag;
    }

    public void setAux3Unit(String aux3Unit) {
        this.aux3Unit = aux3Unit;
    }

    public void setAux1Time(int aux1Time) {
        this.aux1Time = aux1Time;
    }

    public void setAux2Time(int aux2Time) {
        this.aux2Time = aux2Time;
    }

    public void setAux3Time(int aux3Time) {
        this.aux3Time = aux3Time;
    }

    public void setCompFlag1(int compFlag1) {
        this.compFlag1 = compFlag1;
    }

    public void setCompFlag2(int compFlag2) {
        this.compFlag2 = compFlag2;
    }

    public void setCompResult(boolean compResult) {
        this.compResult = compResult;
    }

    public void setRecordStartTime(Date recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public void anylseLiveDataUt171(byte[] liveData) {
        if (liveData != null && liveData.length > 14) {
            mainOLFlag = 0;
            aux1OLFlag = 0;
            aux2OLFlag = 0;
            aux3OLFlag = 0;
            // This family has at most one aux value, so the second and third are forced off.
            hasAux2 = false;
            hasAux3 = false;
            hasAux1 = (liveData[5] & 0x01) > 0;
            // Bits 1 and 2 of the first flag byte mean auto-save and low battery here. In the
            // second byte, the lead-error bit (2) and the bit for isCAPDC (3) are swapped relative
            // to the isUT181 layout.
            isAutoSave = (liveData[5] & 0x02) > 0;
            isLowBat = (liveData[5] & 0x04) > 0;
            hasBar = (liveData[5] & 0x08) > 0;
            isRel = (liveData[5] & 0x10) > 0;
            isMaxMin = (liveData[5] & 0x20) > 0;
            isPeak = (liveData[5] & 0x40) > 0;
            isHold = (liveData[5] & 0x80) > 0;
            isAuto = (liveData[6] & 0x01) > 0;
            isHV = (liveData[6] & 0x02) > 0;
            isLEADX = (liveData[6] & 0x04) > 0;
            isCAPDC = (liveData[6] & 0x08) > 0;
            maxMode = (liveData[6] & 0x60) >> 5;
            // Single-byte code, with the range at offset 8 and the payload from offset 9. Code
            // 0x1D uses the output layout, and every other code uses the common one.
            measureCode = (liveData[7] & 0xff);
            dataFlag = (liveData[5] & 0xff) | ((liveData[6] & 0xff) << 8);
            rangeIndex = liveData[8];
            if (measureCode == 0x1D) {
                parseOutPutData171(liveData, 9);
            } else {
                parseCommonData171(liveData, 9);
            }
            saveOLInfo();
        }
    }

    public void anylseSaveDataUt171(byte[] listData) {
        if (listData != null && listData.length > 14) {
            mainOLFlag = 0;
            aux1OLFlag = 0;
            aux2OLFlag = 0;
            aux3OLFlag = 0;
            byte year = listData[5];
            byte month = listData[6];
            byte day = listData[7];
            byte hour = listData[8];
            Calendar calendar = Calendar.getInstance();
            // Same packed save-time layout as anylseSaveDataUt181.
            calendar.set(2000 + (year & 0x3f), ((year & 0xc0) >> 6 | (month & 0x03) << 2) - 1, (month & 0x7c) >> 2, ((month & 0x80) >> 7 | (day & 0x0f) << 1), (day & 0xf0) >> 4 | ((hour & 0x03) << 4), (hour & 0xfc) >> 2);
            saveTime = calendar.getTime();
            mainOLFlag = 0;
            aux1OLFlag = 0;
            aux2OLFlag = 0;
            aux3OLFlag = 0;
            hasAux2 = false;
            hasAux3 = false;
            hasAux1 = (listData[9] & 0x01) > 0;
            isAutoSave = (listData[9] & 0x02) > 0;
            isLowBat = (listData[9] & 0x04) > 0;
            hasBar = (listData[9] & 0x08) > 0;
            isRel = (listData[9] & 0x10) > 0;
            isMaxMin = (listData[9] & 0x20) > 0;
            isPeak = (listData[9] & 0x40) > 0;
            isHold = (listData[9] & 0x80) > 0;
            isAuto = (listData[10] & 0x01) > 0;
            isHV = (listData[10] & 0x02) > 0;
            isLEADX = (listData[10] & 0x04) > 0;
            isCAPDC = (listData[10] & 0x08) > 0;
            maxMode = (listData[10] & 0x60) >> 5;
            measureCode = (listData[11] & 0xff);
            dataFlag = (listData[9] & 0xff) | ((listData[10] & 0xff) << 8);
            rangeIndex = listData[12];
            if (measureCode == 0x1D) {
                parseOutPutData171(listData, 13);
            } else {
                parseCommonData171(listData, 13);
            }
            saveOLInfo();
        }
    }

    private String getUnitString171(int index) {
        String result = "";
        // Maps a unit index from 0 to 31 to its label. Any other index gives "". Callers pass a
        // signed byte, so raw values from 0x80 upward arrive negative and also give "".
        switch (index) {
            case 0:
                result = "VDC";
                break;
            case 1:
                result = "VAC";
                break;
            case 2:
                result = "VADC";
                break;
            case 3:
                result = "mVDC";
                break;
            case 4:
                result = "mVAC";
                break;
            case 5:
                result = "mVADC";
                break;
            case 6:
                result = "μADC";
                break;
            case 7:
                result = "μAAC";
                break;
            case 8:
                result = "μAADC";
                break;
            case 9:
                result = "mADC";
                break;
            case 10:
                result = "mAAC";
                break;
            case 11:
                result = "mAADC";
                break;
            case 12:
                result = "ADC";
                break;
            case 13:
                result = "AAC";
                break;
            case 14:
                result = "AADC";
                break;
            case 15:
                result = "Ω";
                break;
            case 16:
                result = "kΩ";
                break;
            case 17:
                result = "MΩ";
                break;
            case 18:
                result = "Hz";
                break;
            case 19:
                result = "kHz";
                break;
            case 20:
                result = "MHz";
                break;
            case 21:
                result = "%";
                break;
            case 22:
                result = "nF";
                break;
            case 23:
                result = "uF";
                break;
            case 24:
                result = "mF";
                break;
            case 25:
                result = "°C";
                break;
            case 26:
                result = "°F";
                break;
            case 27:
                result = "DIO";
                break;
            case 28:
                result = "BEEP";
                break;
            case 29:
                result = "nS";
                break;
            case 30:
                result = "uS";
                break;
            case 31:
                result = "mS";
                break;
        }
        return result;
    }

    private void parseOutPutData171(byte[] liveData, int startIndex) {
        if (liveData.length >= startIndex + 4) {
            // Frequency and duty are fixed at one decimal. The frequency is also copied into
            // mainValue so the common main-value getters show it.
            mainValue = outPutFreq = int2Float(getIntValue(liveData[startIndex + 3], liveData[startIndex + 2], liveData[startIndex + 1], liveData[startIndex + 0]), 1);
            dotValue = 1;
        }
        if (liveData.length >= startIndex + 8) {
            outPutDuty = int2Float(getIntValue(liveData[startIndex + 7], liveData[startIndex + 6], liveData[startIndex + 5], liveData[startIndex + 4]), 1);
        }
        if (liveData.length >= startIndex + 13) {
            // The assignment inside the argument stores the decimal count from byte 12 before
            // conversion, so getOutWidthString formats with the same count. This needs 13 payload
            // bytes.
            outWidth = int2Float(getIntValue(liveData[startIndex + 11], liveData[startIndex + 10], liveData[startIndex + 9], liveData[startIndex + 8]), dotOutPutWidthValue = liveData[startIndex + 12] & 0xff);
        }
    }

    private void parseCommonData171(byte[] liveData, int startIndex) {
        // Blocks here are 6 bytes: a 4-byte little-endian float, a flag byte, and a unit index
        // read by getUnitString171.
        if (liveData.length >= startIndex + 3 + 3) {
            int value = getIntValue(liveData[startIndex + 3], liveData[startIndex + 2], liveData[startIndex + 1], liveData[startIndex]);
            mainOLFlag = liveData[startIndex + 4] & 0x0f;
            dotValue = (liveData[startIndex + 4] & 0xf0) >> 4;
            mainValue = int2Float(value, dotValue);
            mainUnit = getUnitString171(liveData[startIndex + 5]);
        }
        // The aux block directly follows the main block and needs 12 payload bytes in all.
        if (hasAux1 && liveData.length >= startIndex + 6 + 6) {
            int value = getIntValue(liveData[startIndex + 9], liveData[startIndex + 8], liveData[startIndex + 7], liveData[startIndex + 6]);
            aux1OLFlag = liveData[startIndex + 10] & 0x0f;
            dotAux1Value = (liveData[startIndex + 10] & 0xf0) >> 4;
            aux1Value = int2Float(value, dotAux1Value);
            aux1Unit = getUnitString171(liveData[startIndex + 11]);
        }
    }
}
