/*
 * Holds what the app knows of one meter, from discovery to its latest reading, and decodes the
 * older family's frames itself. anylseData looks up the function and range in FUNCTION_RANGES and
 * derives the unit and limits through setRangeLabel. It then copies the shown text and splits the
 * three flag nibbles into booleans. The number helpers read those fields, so getValueNumber maps
 * overloads to the limits computed here, unless a UT171/UT181 reading in ut181Data takes
 * precedence. requestShowIDString adds the printed ID from the server once and caches it on the
 * instance.
 */
package com.elnera.multimeter.bean;

import com.elnera.multimeter.R;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultUT;
import com.elnera.multimeter.manager.HttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A meter found nearby or connected (pair name, MAC, connection status, model name, picture) and
 * its latest reading. The model classes of the newer meters extend it; the older family (UT60BT,
 * UT202BT, UT161D behind a D07 adapter) is read straight into it from its 19-byte frames, and
 * the UT171/UT181 protocol keeps its reading in ut181Data.
 *
 * Older-family reading frame (19 bytes):
 * <pre>
 *  0-1   AB CD
 *  2     0x10, the number of bytes that follow
 *  3     function code, index into FUNCTION_RANGES
 *  4     range as an ASCII digit '0', '1', ... (index into the function's range list)
 *  5-11  the shown value, 7 ASCII characters, spaces dropped ("OL", "-OL" on overload)
 *  12    status low nibble: bit 3 battery low, 2 manual range, 1 hold, 0 relative
 *  13    mode low nibble: bit 3 auto range, 1 AC (clear means DC), 0 high voltage
 *  14    max/min low nibble: bit 0 MAX, 1 MIN, 2 peak MAX, 3 peak MIN
 *  15-16 reserved, 0
 *  17-18 16-bit sum of bytes 0-16, high byte first (the same sum BleManager.sendCmd writes)
 * </pre>
 */
public class TestDataModel {

    /**
     * Older-family functions by code: the name, then each range as its full-scale reading with
     * unit. The range label is also the liangcheng; its number is the range's max value and its
     * tail the unit of the reading.
     */
    private static final String[][] FUNCTION_RANGES = {
            {"ACV", "6.000V", "60.00V", "600.0V", "1000V"},
            {"ACmV", "600.0mV"},
            {"DCV", "6.000V", "60.00V", "600.0V", "1000V"},
            {"DCmV", "600.0mV"},
            {"Hz", "60.00Hz", "600.0Hz", "6.000kHz", "60.00kHz", "600.0kHz", "6.000MHz", "10.00MHz"},
            {"%", "100.0%"},
            {"Ω", "600.0Ω", "6.000kΩ", "60.00kΩ", "600.0kΩ", "6.000MΩ", "60.00MΩ"},
            {"CONT", "600.0Ω"},
            {"DIDOE", "3.000V"},
            {"CAP", "6.000nF", "60.00nF", "600.0nF", "6.000μF", "60.00μF", "600.0μF", "6.000mF", "60.00mF"},
            {"°C", "1000°C"},
            {"°F", "1832°F"},
            {"DCμA", "600.0μA", "6000μA"},
            {"ACμA", "600.0μA", "6000μA"},
            {"DCmA", "60.00mA", "600.0mA"},
            {"ACmA", "60.00mA", "600.0mA"},
            {"DCA", "6.000A", "20.00A"},
            {"ACA", "6.000A", "20.00A"},
            {"HFE", "1000β"},
            {"NCV", ""},
            {"LozV", "600.0V"},
            {"AC+DC", "6.000V", "60.00V", "600.0V", "1000V"},
            {"LPF", "6.000V", "60.00V", "600.0V", "1000V"},
            {"AC/DC", "6.000V", "60.00V", "600.0V", "1000V"},
            {"INRUSH", "60.00A", "600.0A"},
    };

    /**
     * Called with the model itself once showID is known, either at once from the cache or later
     * from the server's answer.
     */
    public interface OnShowIDLoadListener {
        void onShowIDLoad(TestDataModel model);
    }

    private String pairName = "";
    private String devMac;
    /**
     * 0 not connected, 1 connecting, 2 connected.
     */
    private int status;
    /**
     * Model name the meter reported (or the one chosen for a D07 adapter). Never null, as
     * BleManager tests it with contains().
     */
    public String typeName = "";
    /**
     * Meter behind a D07 adapter: 1 UT161D, 2 UT171C, 3 UT181A.
     */
    private int deviceTypeInt;
    /**
     * Protocol of the reading: 0 the older 19-byte frames, 1 the UT171/UT181 frames.
     */
    private int deviceModelType;
    private String imgUrl;
    private String describe;
    /**
     * The ID printed on the meter, looked up by MAC on the server.
     */
    private String showID;
    private String firmwareVersion;
    /**
     * When set, getValueNumber returns this reading's main value and ignores value and the
     * overload tests.
     */
    private InnerRecordBean ut181Data;

    /**
     * anylseData fills function, liangcheng, unitValue and value for the older family. The second
     * value, unit and range are set only through their setters.
     */
    private String function;
    private String liangcheng;
    private String liangcheng2;
    private String value;
    private String unitValue;
    private String value2;
    private String unitValue2;
    /**
     * The four limits come only from a range label in anylseData; there are no setters for them.
     */
    private float maxValue;
    private float minValue;
    private float peakMaxValue;
    private float peakMinValue;
    /**
     * These flags are all recomputed from each accepted frame, so nothing keeps a value from an
     * earlier frame.
     */
    private boolean auto;
    private boolean hold;
    private boolean rel;
    private boolean dc;
    private boolean hvWarning;
    private boolean battery;
    private boolean max;
    private boolean min;
    private boolean peakMax;
    private boolean peakMin;

    public TestDataModel() {
    }

    /**
     * A device seen in a scan. A nameless device gets "" as pair name. Its advertised name is its
     * type name until the device reports another (older meters, UT-D07 adapters).
     */
    public TestDataModel(String pairName, String devMac) {
        // Keeping pairName non-null also keeps typeName, which is copied from it, non-null.
        this.pairName = pairName == null ? "" : pairName;
        this.typeName = this.pairName;
        this.devMac = devMac;
    }

    /**
     * A new older-family model from a 19-byte reading frame.
     */
    public static TestDataModel getInstanceFromBytes(byte[] data) {
        TestDataModel model = new TestDataModel();
        // Marks the model as read from the older 19-byte frames before decoding.
        model.setDeviceModelType(0);
        model.anylseData(data);
        return model;
    }

    /**
     * Reads a 19-byte older-family frame (layout in the class comment) into this model. Shorter
     * data is ignored. An unknown function code keeps the previous function.
     */
    public void anylseData(byte[] data) {
        // Bytes up to index 14 are read, so 17 bytes is the minimum accepted. A shorter frame
        // leaves every field as it was.
        if (data == null || data.length < 17) {
            return;
        }
        // Masking with 0xff reads the byte unsigned. A code such as 0x90 becomes 144 and fails the
        // table check instead of turning negative.
        int funcCode = data[3] & 0xff;
        if (funcCode < FUNCTION_RANGES.length) {
            String[] ranges = FUNCTION_RANGES[funcCode];
            int rangeIndex = (data[4] & 0xff) - '0';
            // Entry 0 is the function name, so a function with n ranges accepts indexes 0 to n-1.
            // An out-of-range digit falls back to the first range; for example, DCV with '7' shows
            // 6.000V.
            if (rangeIndex < 0 || rangeIndex >= ranges.length - 1) {
                rangeIndex = 0;
            }
            // function must be set before setRangeLabel, which reads it to decide whether the
            // range can go negative.
            function = ranges[0];
            setRangeLabel(ranges[rangeIndex + 1]);
        }
        // Decodes bytes 5-11 with the platform charset. For example, "  -OL  " becomes "-OL" and "
        // 12.34 " becomes "12.34".
        value = new String(data, 5, 7).replace(" ", "").trim();

        // Only the low nibble of each flag byte carries flags; the upper bits are ignored.
        int status = data[12] & 0x0f;
        int mode = data[13] & 0x0f;
        int maxMin = data[14] & 0x0f;
        battery = (status & 8) > 0;
        hold = (status & 2) > 0;
        rel = (status & 1) > 0;
        // Auto range needs the auto bit set and the manual bit clear. For example, mode 0x8 with
        // status 0x4 reads as manual.
        auto = (mode & 8) > 0 && (status & 4) == 0;
        // DC is the absence of the AC bit, so functions with no AC/DC choice still report dc true
        // whenever bit 1 is clear.
        dc = (mode & 2) == 0;
        hvWarning = (mode & 1) > 0;
        max = (maxMin & 1) > 0;
        min = (maxMin & 2) > 0;
        peakMax = (maxMin & 4) > 0;
        peakMin = (maxMin & 8) > 0;
    }

    /**
     * Takes liangcheng, unit and limits from a range label such as "60.00mA": the max is 60, the
     * unit "mA". Functions that can read negative (DC, AC+DC, AC/DC) get min = -max; peak limits
     * are ±max.
     */
    private void setRangeLabel(String label) {
        liangcheng = label;
        int unitStart = 0;
        // Scans the leading digits and dots. "6.000kHz" stops at index 5, giving unit "kHz" and
        // max 6.0. The empty NCV label gives unit "" and max 0.
        while (unitStart < label.length()
                && (Character.isDigit(label.charAt(unitStart)) || label.charAt(unitStart) == '.')) {
            unitStart++;
        }
        unitValue = label.substring(unitStart);
        // The max stays in the label's own unit, so "600.0mV" gives 600, not 0.6.
        maxValue = unitStart > 0 ? Float.parseFloat(label.substring(0, unitStart)) : 0;
        // DCV, DCmV, DCμA, DCmA and DCA match the prefix. Functions such as ACV, Ω or Hz keep a
        // min of 0, so "-OL" there reads as 0.
        boolean signed = function.startsWith("DC") || "AC+DC".equals(function) || "AC/DC".equals(function);
        minValue = signed ? -maxValue : 0;
        peakMaxValue = maxValue;
        // The peak minimum is negative for every function, signed or not.
        peakMinValue = -maxValue;
    }

    /**
     * Asks the server for the ID printed on the meter (by MAC) when it is not known yet, and
     * tells the listener once it is set. A failed look-up leaves it unset and tells no one.
     */
    public void requestShowIDString(OnShowIDLoadListener listener) {
        // A cached ID answers at once, on the caller's thread, without a request.
        if (showID != null && !showID.isEmpty()) {
            listener.onShowIDLoad(this);
            return;
        }
        // With no MAC there is nothing to look up, and the listener is never told.
        if (devMac == null) {
            return;
        }
        HttpManager.getInstance().getUTID(devMac, new Observer<HttpResult<ResultUT>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<ResultUT> result) {
                if (result.getStatus() == 200 && result.getContent() != null) {
                    // The ID is stored and the listener told even when the answer carries no ID. A
                    // null or empty ID makes the next call ask again.
                    showID = result.getContent().getIdbarcode();
                    listener.onShowIDLoad(TestDataModel.this);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public String getPairName() {
        return pairName;
    }

    public void setPairName(String pairName) {
        this.pairName = pairName;
    }

    public String getDevMac() {
        return devMac;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        // Null becomes "" to keep typeName non-null for contains().
        this.typeName = typeName == null ? "" : typeName;
    }

    public int getDeviceTypeInt() {
        return deviceTypeInt;
    }

    public void setDeviceTypeInt(int deviceTypeInt) {
        this.deviceTypeInt = deviceTypeInt;
    }

    public void setDeviceModelType(int deviceModelType) {
        this.deviceModelType = deviceModelType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getShowID() {
        return showID;
    }

    public void setShowID(String showID) {
        this.showID = showID;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public InnerRecordBean getUt181Data() {
        return ut181Data;
    }

    public void setUt181Data(InnerRecordBean ut181Data) {
        this.ut181Data = ut181Data;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getLiangcheng() {
        return liangcheng;
    }

    public void setLiangcheng(String liangcheng) {
        this.liangcheng = liangcheng;
    }

    public String getLiangcheng2() {
        return liangcheng2;
    }

    public void setLiangcheng2(String liangcheng2) {
        this.liangcheng2 = liangcheng2;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getUnitValue2() {
        return unitValue2;
    }

    public void setUnitValue2(String unitValue2) {
        this.unitValue2 = unitValue2;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getPeakMaxValue() {
        return peakMaxValue;
    }

    public float getPeakMinValue() {
        return peakMinValue;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public boolean isHold() {
        return hold;
    }

    public void setHold(boolean hold) {
        this.hold = hold;
    }

    public boolean isRel() {
        return rel;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    /**
     * For AC/DC functions: true while the meter measures DC.
     */
    public boolean isDc() {
        return dc;
    }

    public void setDc(boolean dc) {
        this.dc = dc;
    }

    public boolean isHvWarning() {
        return hvWarning;
    }

    public void setHvWarning(boolean hvWarning) {
        this.hvWarning = hvWarning;
    }

    /**
     * True when the battery is low (the battery icon is shown).
     */
    public boolean isBattery() {
        return battery;
    }

    public void setBattery(boolean battery) {
        this.battery = battery;
    }

    public boolean isNCV() {
        // True after a frame with function code 19 or a setFunction("NCV") call.
        return "NCV".equals(function);
    }

    public boolean isMax() {
        return max;
    }

    public boolean isMin() {
        return min;
    }

    public boolean isPeakMax() {
        return peakMax;
    }

    public boolean isPeakMin() {
        return peakMin;
    }

    /**
     * Icon of the active MAX/MIN or peak mode (a mipmap id), 0 when none is active.
     */
    public int getmaxShow() {
        // Checked in this order, so with both the MAX and peak MAX bits set, the MAX icon wins.
        if (max) {
            return R.mipmap.ic_flag_max;
        } else if (min) {
            return R.mipmap.ic_flag_min;
        } else if (peakMax) {
            return R.mipmap.ic_flag_pmax;
        } else if (peakMin) {
            return R.mipmap.ic_flag_pmin;
        }
        return 0;
    }

    /**
     * An overload reading ("OL", ".OL", "O.L", "OL.") without minus sign.
     */
    public boolean isMaxOlValue() {
        // The test is contains("OL") with the letters adjacent. A leading minus sends the value to
        // isMinOlValue instead, so at most one of the two is true.
        return value != null && value.contains("OL") && !value.startsWith("-");
    }

    /**
     * An overload reading with minus sign ("-OL", ...).
     */
    public boolean isMinOlValue() {
        return value != null && value.contains("OL") && value.startsWith("-");
    }

    /**
     * The value as number: a UT171/UT181 reading's main value, else the shown value. An overload
     * reads as the range's max or min, text that is no number as 0.
     */
    public float getValueNumber() {
        if (ut181Data != null) {
            return ut181Data.getMainValue();
        } else if (isMaxOlValue()) {
            return getMaxValue();
        } else if (isMinOlValue()) {
            return getMinValue();
        }
        try {
            // Commas are dropped first, so "1,000" reads as 1000. A null value throws here and
            // ends in the 0 case.
            return Float.parseFloat(value.replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The range limit an overload reading stands for, as text; null for a normal reading.
     */
    public String getOlValue() {
        if (isMaxOlValue()) {
            // The float becomes text, so the 6.000V range gives "6.0".
            return getMaxValue() + "";
        } else if (isMinOlValue()) {
            return getMinValue() + "";
        }
        return null;
    }

    /**
     * Key of the current function and range in olList1.json, e.g. "DCV_6.000V".
     */
    public String getOLCheckLianchang() {
        // Before any frame is decoded both parts are null, and the key reads "null_null".
        return function + "_" + liangcheng;
    }

    public String getShowValueString() {
        return value;
    }

    public String getShowUnitString() {
        return unitValue;
    }

    public float getShowValueFloat() {
        return getValueNumber();
    }

    /**
     * Position of the unit within its family (models that scale by unit override this).
     */
    public int getShowUnitIndex() {
        return 0;
    }

    /**
     * The value the limit filter compares.
     */
    public float getShaixuanValueFloat() {
        // Goes through getShowValueFloat, so a model that overrides that method also changes what
        // the filter compares.
        return getShowValueFloat();
    }

    @Override
    public String toString() {
        return "TestDataModel{" +
                "pairName='" + pairName + '\'' +
                ", devMac='" + devMac + '\'' +
                ", typeName='" + typeName + '\'' +
                ", function='" + function + '\'' +
                ", liangcheng='" + liangcheng + '\'' +
                ", value='" + value + '\'' +
                ", unitValue='" + unitValue + '\'' +
                ", auto=" + auto +
                ", hold=" + hold +
                ", rel=" + rel +
                ", dc=" + dc +
                ", max=" + max +
                ", min=" + min +
                ", peakMax=" + peakMax +
                ", peakMin=" + peakMin +
                '}';
    }
}
