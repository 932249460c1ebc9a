/*
 * Stores one meter reading as a LitePal record whose columns are mostly strings, and converts it
 * to and from an InnerRecordBean. setDataWithInnerData fills the columns from a live reading,
 * writing the 16-bit data flag as four hex digits and the save time as epoch seconds. getShowData
 * rebuilds an InnerRecordBean from those columns, taking the UT171 path when function_second
 * contains "UT171" and the UT181 path otherwise. Most getters turn null into "", and the aux unit
 * columns may hold a number and a unit joined by a newline, which the getters and getShowData
 * split. Extra UT219 measurement data is kept as JSON and decoded with Gson only when asked for.
 */
package com.elnera.multimeter.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordWaveData;
import com.elnera.multimeter.utils.LogToFile;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class RecordTestDataBean extends LitePalSupport implements Serializable {
    /**
     * Four uppercase hex digits of the 16-bit data flag, high byte first, as written by
     * setDataWithInnerData; getShowData returns null when this is null, empty or gives fewer than
     * two bytes.
     */
    private String flag;
    private String data_id;
    private String record_id;
    private String user_id;
    /**
     * Text of InnerRecordBean.getOLValue; getOlValue reads it back as a float.
     */
    private String ol_val;
    /**
     * Save time; setAddDateTime keeps it in step with time, while a record that has only time gets
     * it filled in lazily by getAddDateTime.
     */
    private Date addDateTime;
    private String function;
    private String unit;
    private String value;
    /**
     * Epoch seconds as decimal text, rounded to the nearest second from addDateTime by
     * setAddDateTime.
     */
    private String time;
    /**
     * Recomputed from value on every getNumberValue call, so a number given to setNumberValue
     * lasts only until that call.
     */
    private float numberValue;
    private String function_second;
    private String function_other;
    private String range_min;
    private String range_max;
    private String aux1_value;
    /**
     * For UT181 Max/Min readings the aux unit columns may hold an integer, a newline and the unit,
     * such as "12\nV"; the aux unit getters return only the part after the newline.
     */
    private String aux1_unit;
    private String aux2_value;
    private String aux2_unit;
    private String aux3_value;
    private String aux3_unit;
    /**
     * Display forms of an over-range reading. They are split on the commas and matched whole.
     */
    private static final String maxOLString = ".OL,O.L,OL.,OL";
    /**
     * Negative over-range forms, matched whole against the trimmed value in the same way as
     * maxOLString.
     */
    private static final String minOLString = "-.OL,-O.L,-OL.,-OL";
    /**
     * One JSON text that getMeasureStandardData, getMeasureWaveData and getMeasureHarmData each
     * decode into a different type.
     */
    private String measure_json;
    private String measure_type;
    private String measure_all_json;
    /**
     * These columns start as "", but a setter can still store null, which their getters turn back
     * into "".
     */
    private String vsetValue = "";
    private String lcValue = "";
    private String lcUnit = "";
    private String voutValue = "";
    private String testFlag = "";
    private String time_minsec = "";
    private String dar_pi_status = "";
    private String darValue = "";
    private String piValue = "";
    private String time1_set = "";
    private String time2_set = "";
    private String res1Value = "";
    private String res1Unit = "";
    private String res2Value = "";
    private String res2Unit = "";
    /**
     * Written together with resComp_setValue by setRescomp_setvalue; getRescomp_setvalue reads
     * this one first and falls back to the other only when this is null or empty.
     */
    private String rescomp_setvalue = "";
    private String resComp_setValue = "";
    private String resComp_setUnit = "";
    private String compResult = "";
    private String ac_dc_flag = "";
    private String greaterFlag = "";
    private String greaterFlag2 = "";
    private String harmChartSDPath;
    /**
     * Numbers parsed from the text before the newline in the aux unit columns by getShowData; when
     * that parse fails for aux2 or aux3, the value these fields already hold is passed on instead.
     */
    private int aux1Time;
    private int aux2Time;
    private int aux3Time;


    public String getHarmChartSDPath() {
        if (harmChartSDPath == null) return "";
        return harmChartSDPath;
    }

    public void setHarmChartSDPath(String harmChartSDPath) {
        this.harmChartSDPath = harmChartSDPath;
    }

    public String getOl_val() {
        return ol_val;
    }

    public void setOl_val(String ol_val) {
        this.ol_val = ol_val;
    }

    /**
     * Catching Exception covers both a null ol_val and non-numeric text, so either gives 0.
     */
    public float getOlValue() {
        try {
            return Float.parseFloat(ol_val);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getFlag() {
        if (this.flag == null) {
            return "";
        }
        return this.flag;
    }

    /**
     * Null, empty and unparseable text all give 0, so a missing aux or main value reads as zero,
     * not as an error.
     */
    private float stringToFloat(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            // 转换失败时返回0
            return 0;
        }
    }


    /**
     * Returns null when flag is missing or too short; otherwise the UT171 path fills only the main
     * and aux1 values, while the UT181 path fills all three aux values and their units first.
     */
    public InnerRecordBean getShowData() {
        if (flag == null || flag.isEmpty()) {
            return null;
        }

        byte[] datas = ByteUtils.stringToBytes(flag);
        if (datas.length < 2) {
            return null;
        }
        //是否是UT171的经典、高频功能测量值
        if (function_second.contains("UT171")) {
            //表示是UT171的经典、高频功能测量值
            InnerRecordBean bean = new InnerRecordBean("UT171");
            // Big-endian join of the first two bytes: bytes 0x12 and 0x34 give 0x1234, the same
            // value setDataWithInnerData171 split into "1234".
            int dataFlag = ((datas[0] & 0xff) << 8) | (datas[1] & 0xff);
            bean.setDataFlag(dataFlag);
            // The UT171 path copies aux1_unit whole and never splits it on a newline.
            bean.setAux1Unit(aux1_unit);
            //令主值为记录中的主值
            bean.setMainValue(stringToFloat(value));
            bean.setMainUnit(unit);
            //设置副值
            bean.setAux1Value(stringToFloat(aux1_value));
            //config
            bean.configMeasureCode171(function);
            // configMeasureCode171 runs after the values and the unit are set on the bean.
            return bean;
        } else {
            InnerRecordBean bean = new InnerRecordBean("UT181");
            int dataFlag = ((datas[0] & 0xff) << 8) | (datas[1] & 0xff);
            // Same two-byte join as the UT171 path; the flag is set before isMaxMin and isComp are
            // asked.
            bean.setDataFlag(dataFlag);
            {
                //特殊处理UT181系列的Max、Min
                if (bean.isMaxMin()) {
                    // "12\nV" splits into ["12", "V"], giving time 12 and unit "V"; text without a
                    // newline is taken whole as the unit and no time is set.
                    String[] array = aux1_unit.split("\n");
                    if (array.length >= 2) {
                        try {
                            // The parsed time is also kept in the aux1Time field, which outlives
                            // this call.
                            aux1Time = Integer.parseInt(array[0]);
                            bean.setAux1Time(aux1Time);
                            bean.setAux1Unit(array[1]);
                        } catch (Exception e) {
                            // A non-integer before the newline keeps the raw string, newline
                            // included, as the unit and sets no aux1 time.
                            bean.setAux1Unit(aux1_unit);
                        }
                    } else {
                        bean.setAux1Unit(aux1_unit);
                    }
                    array = aux2_unit.split("\n");
                    if (array.length >= 2) {
                        try {
                            aux2Time = Integer.parseInt(array[0]);
                            bean.setAux2Time(aux2Time);
                            bean.setAux2Unit(array[1]);
                        } catch (Exception e) {
                            // Unlike aux1, a failed parse here still sets the aux2 time, using
                            // whatever aux2Time held from earlier calls.
                            bean.setAux2Time(aux2Time);
                            bean.setAux2Unit(aux2_unit);
                        }
                    } else {
                        bean.setAux2Unit(aux2_unit);
                    }
                    array = aux3_unit.split("\n");
                    if (array.length >= 2) {
                        try {
                            aux3Time = Integer.parseInt(array[0]);
                            bean.setAux3Time(aux3Time);
                            bean.setAux3Unit(array[1]);
                        } catch (Exception e) {
                            bean.setAux3Time(aux3Time);
                            bean.setAux3Unit(aux3_unit);
                        }
                    } else {
                        bean.setAux3Unit(aux3_unit);
                    }
                } else {
                    // Outside Max/Min the unit columns are passed through unsplit.
                    bean.setAux1Unit(aux1_unit);
                    bean.setAux2Unit(aux2_unit);
                    bean.setAux3Unit(aux3_unit);
                    //特殊处理一下COMP
                    if (bean.isComp()) {
                        // The case-insensitive text stored in aux1_value maps to comparison codes
                        // 0 to 3; any other text leaves the comparison flag unset.
                        if (aux1_value.equalsIgnoreCase("INNER")) {
                            bean.setCompFlag2(0);
                        } else if (aux1_value.equalsIgnoreCase("OUTER")) {
                            bean.setCompFlag2(1);
                        } else if (aux1_value.equalsIgnoreCase("<VALUE")) {
                            bean.setCompFlag2(2);
                        } else if (aux1_value.equalsIgnoreCase(">VALUE")) {
                            bean.setCompFlag2(3);
                        }
                    }
                }
            }

            //令主值为记录中的主值
            bean.setMainValue(stringToFloat(value));
            bean.setMainUnit(unit);
            //设置副值
            bean.setAux1Value(stringToFloat(aux1_value));
            // Text such as "INNER" in aux1_value reads as 0 here through stringToFloat.
            bean.setAux2Value(stringToFloat(aux2_value));
            bean.setAux3Value(stringToFloat(aux3_value));
            //config
            bean.configMeasureCode(function, function_second, function_other);
            // configMeasureCode runs last, after the flag, units and values are on the bean.
            return bean;
        }
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The trimmed value must equal one of ".OL", "O.L", "OL." or "OL". A null value never
     * matches.
     */
    public boolean isMaxOlValue() {
        return Arrays.asList(maxOLString.split(",")).contains(getValue());
    }

    /**
     * A minus-prefixed form never matches maxOLString, since each list is matched whole.
     */
    public boolean isMinOlValue() {
        return Arrays.asList(minOLString.split(",")).contains(getValue());
    }

    public boolean isOLValue() {
        return isMaxOlValue() || isMinOlValue();
    }

    public String getFunction() {
        if (function == null) {
            return "";
        }
        return function;
    }

    /**
     * Exact, case-sensitive match; a null function reads as "" and never matches.
     */
    public boolean isCapFunction() {
        return "CAP".equals(getFunction());
    }

    public boolean isHzFunction() {
        return "Hz".equals(getFunction());
    }

    public void setFunction(String function) {
        this.function = function;
    }

    /**
     * Float.parseFloat accepts forms like "1e3", "NaN" and "Infinity", so these count as numbers,
     * while the "" from a null value does not.
     */
    public boolean isValueNumber() {
        try {
            Float.parseFloat(getValue());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The trim lets the over-range lists match a value padded with spaces.
     */
    public String getValue() {
        if (value == null) {
            return "";
        }
        // 去除首尾空格
        return value.trim();
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Inverse of getShowData: fills the text columns from the bean and encodes its data flag into
     * flag.
     */
    public void setDataWithInnerData(InnerRecordBean bean) {
        if (bean.isUT171()) {
            setDataWithInnerData171(bean);
        } else {
            setValue(bean.getMainValueShowString());
            setUnit(bean.getMainUnit());
            setFunction(bean.getFunctionString());
            setAddDateTime(bean.getSaveTime());
            setOl_val(bean.getOLValue());
            setFunction_second(bean.getSecondFunctionString());
            setFunction_other(bean.getOtherFunctionString());
            // For view type 2 aux1_value holds getCompFlagString rather than a number, which is
            // the text getShowData checks for comparison readings.
            if (bean.getShowViewType() == 2) {
                setAux1_value(bean.getCompFlagString());
            } else {
                setAux1_value(bean.getAux1ValueShowString());
            }
            setAux2_value(bean.getAux2ValueShowString());
            setAux3_value(bean.getAux3ValueShowString());
            // Concatenating with "" stores the range in its default text form.
            setRange_max(bean.getRangeMax() + "");
            setRange_min(bean.getRangeMin() + "");
            if (bean.getShowViewType() == 1) {
                setAux1_unit(bean.getAux1Unit());
                setAux2_unit(bean.getAux2Unit());
                setAux3_unit(bean.getAux3Unit());
            } else {
                setAux1_unit(bean.getAux1Unit());
                setAux2_unit(bean.getAux2Unit());
                setAux3_unit(bean.getAux3Unit());
            }
            // Splits the flag into bytes and prints them high byte first: 0x1234 gives aux1 =
            // 0x12, aux0 = 0x34 and flag "1234".
            int aux0 = bean.getDataFlag() & 0XFF;
            int aux1 = (bean.getDataFlag() & 0XFF00) >> 8;
            setFlag(String.format("%02x%02x", aux1, aux0).toUpperCase());
        }
    }

    /**
     * Stores the device name in function_second, which is what getShowData tests for "UT171" on
     * reading back; only the aux1 value is stored, and function_other and the aux2 and aux3 values
     * are left as they were.
     */
    private void setDataWithInnerData171(InnerRecordBean bean) {
        setValue(bean.getMainValueShowString());
        setUnit(bean.getMainUnit());
        setFunction(bean.getFunctionString());
        setAddDateTime(bean.getSaveTime());
        setOl_val(bean.getOLValue());
        setFunction_second(bean.getDeviceName());
        setAux1_value(bean.getAux1ValueShowString());
        setRange_max(bean.getRangeMax() + "");
        setRange_min(bean.getRangeMin() + "");
        setAux1_unit(bean.getAux1Unit());
        setAux2_unit(bean.getAux2Unit());
        setAux3_unit(bean.getAux3Unit());
        int aux0 = bean.getDataFlag() & 0XFF;
        int aux1 = (bean.getDataFlag() & 0XFF00) >> 8;
        setFlag(String.format("%02x%02x", aux1, aux0).toUpperCase());
    }

    public String getUnit() {
        if (unit == null) {
            return "";
        }
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * When only time was loaded, addDateTime is rebuilt from it and kept; an unparseable time
     * gives the epoch start.
     */
    public Date getAddDateTime() {
        // 此处进行过滤, 如果addDateTime为null那么就自动置为time
        if (addDateTime == null) {
            addDateTime = getRecordDate();
        }
        return addDateTime;
    }

    /**
     * Null means the current time. time gets the milliseconds rounded to seconds: 1,499 ms gives
     * (1,499 + 500) / 1000 = 1, and 1,500 ms gives 2.
     */
    public void setAddDateTime(Date addDateTime) {
        if (addDateTime == null) {
            this.addDateTime = new Date();
        } else {
            this.addDateTime = addDateTime;
        }
        this.time = "" + (this.addDateTime.getTime() + 500) / 1000;
    }

    /**
     * time is epoch seconds, so it is scaled to milliseconds; missing or bad text leaves 0, the
     * epoch start.
     */
    private Date getRecordDate() {
        long time_long = 0;
        try {
            time_long = Long.parseLong(time);
        } catch (Exception e) {
        }

        return new Date(time_long * 1000);
    }

    /**
     * Formats addDateTime, while the two formatters below use time, so they can differ after
     * setTime; all use the default time zone.
     */
    public String getRecordDateString2() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        return fmt.format(getAddDateTime());
    }

    public String getRecordDateTimeString() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return fmt.format(getRecordDate());
    }

    public String getRecordDateString() {
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss");
        return fmt.format(getRecordDate());
    }

    public String getTime() {
        return time;
    }

    /**
     * Changes only time, not addDateTime, and logs the new value.
     */
    public void setTime(String time) {
        this.time = time;
        LogToFile.e("Main117cActivity", "set修改时间Time=" + time);
    }

    /**
     * Parses the raw, untrimmed value; Float.parseFloat ignores leading and trailing whitespace
     * itself, so this matches the trimmed getValue.
     */
    public float getNumberValue() {
        try {
            if (this.value == null) {
                numberValue = 0;
            } else {
                numberValue = Float.parseFloat(this.value);
            }
        } catch (NumberFormatException e) {
            numberValue = 0;
        }
        return numberValue;
    }

    public void setNumberValue(float numberValue) {
        this.numberValue = numberValue;
    }

    public static String getMaxOLString() {
        return maxOLString;
    }

    public static String getMinOLString() {
        return minOLString;
    }

    public String getFunction_second() {
        return function_second;
    }

    public void setFunction_second(String function_second) {
        this.function_second = function_second;
    }

    public String getFunction_other() {
        return function_other;
    }

    public void setFunction_other(String function_other) {
        this.function_other = function_other;
    }

    public String getRange_min() {
        return range_min;
    }

    public void setRange_min(String range_min) {
        this.range_min = range_min;
    }

    public String getRange_max() {
        if (range_max == null) {
            return "";
        }
        return range_max;
    }

    public void setRange_max(String range_max) {
        this.range_max = range_max;
    }

    public String getAux1_value() {
        if (aux1_value == null) {
            return "";
        }
        return aux1_value;
    }

    public void setAux1_value(String aux1_value) {
        this.aux1_value = aux1_value;
    }

    /**
     * With more than one newline only the second piece is returned, so "12\nV\nx" gives "V".
     */
    public String getAux1_unit() {
        if (aux1_unit == null) {
            return "";
        }
        String[] array = aux1_unit.split("\n");
        if (array.length >= 2) {
            return array[1];
        }
        return this.aux1_unit;
    }

    public void setAux1_unit(String aux1_unit) {
        this.aux1_unit = aux1_unit;
    }

    public String getAux2_value() {
        if (aux2_value == null) {
            return "";
        }
        return aux2_value;
    }

    public void setAux2_value(String aux2_value) {
        this.aux2_value = aux2_value;
    }

    /**
     * Same newline split as getAux1_unit.
     */
    public String getAux2_unit() {
        if (aux2_unit == null) {
            return "";
        }
        String[] array = aux2_unit.split("\n");
        if (array.length >= 2) {
            return array[1];
        }
        return this.aux2_unit;
    }

    public void setAux2_unit(String aux2_unit) {
        this.aux2_unit = aux2_unit;
    }

    public String getAux3_value() {
        if (aux3_value == null) {
            return "";
        }
        return aux3_value;
    }

    public void setAux3_value(String aux3_value) {
        this.aux3_value = aux3_value;
    }

    /**
     * Same newline split as getAux1_unit.
     */
    public String getAux3_unit() {
        if (aux3_unit == null) {
            return "";
        }
        String[] array = aux3_unit.split("\n");
        if (array.length >= 2) {
            return array[1];
        }
        return this.aux3_unit;
    }

    public void setAux3_unit(String aux3_unit) {
        this.aux3_unit = aux3_unit;
    }

    public String getMeasure_type() {
        if (measure_type == null) {
            return "";
        }
        return measure_type;
    }

    public void setMeasure_type(String measure_type) {
        this.measure_type = measure_type;
    }

    /**
     * Only a null measure_type gives null; whichever of the three decoders is called, the same
     * measure_json is parsed, so the caller must pick the one that fits the stored JSON.
     */
    public ArrayList<UT219RecordDataBean> getMeasureStandardData() {
        if (this.measure_type == null) {
            return null;
        }
        Type listType = new TypeToken<ArrayList<UT219RecordDataBean>>() {
        }.getType();
        return new Gson().fromJson(measure_json, listType);
    }

    /**
     * Decodes measure_json as one wave object instead of a list.
     */
    public UT219RecordWaveData getMeasureWaveData() {
        if (this.measure_type == null) {
            return null;
        }
        return new Gson().fromJson(measure_json, UT219RecordWaveData.class);
    }

    /**
     * Decodes measure_json as one harmonic object.
     */
    public UT219RecordHarmDataBean getMeasureHarmData() {
        if (this.measure_type == null) {
            return null;
        }
        return new Gson().fromJson(measure_json, UT219RecordHarmDataBean.class);
    }


    public String getMeasure_json() {
        return measure_json == null ? "" : measure_json;
    }

    public void setMeasure_json(String measure_json) {
        this.measure_json = measure_json;
    }

    /**
     * Gives "" when measure_type is null, but can return null when measure_type is set and this
     * column is not.
     */
    public String getMeasure_all_json() {
        if (this.measure_type == null) {
            return "";
        }
        return measure_all_json;
    }

    public void setMeasure_all_json(String measure_all_json) {
        this.measure_all_json = measure_all_json;
    }

    public String getVsetValue() {
        return vsetValue == null ? "" : vsetValue;
    }

    public void setVsetValue(String vsetValue) {
        this.vsetValue = vsetValue;
    }

    public String getLcValue() {
        return lcValue == null ? "" : lcValue;
    }

    public void setLcValue(String lcValue) {
        this.lcValue = lcValue;
    }

    public String getLcUnit() {
        return lcUnit == null ? "" : lcUnit;
    }

    public void setLcUnit(String lcUnit) {
        this.lcUnit = lcUnit;
    }

    public String getVoutValue() {
        return voutValue == null ? "" : voutValue;
    }

    public void setVoutValue(String voutValue) {
        this.voutValue = voutValue;
    }

    public String getTestFlag() {
        return testFlag == null ? "" : testFlag;
    }

    public void setTestFlag(String testFlag) {
        this.testFlag = testFlag;
    }

    public String getTime_minsec() {
        return time_minsec == null ? "" : time_minsec;
    }

    public void setTime_minsec(String time_minsec) {
        this.time_minsec = time_minsec;
    }

    public String getDar_pi_status() {
        return dar_pi_status == null ? "" : dar_pi_status;
    }

    public void setDar_pi_status(String dar_pi_status) {
        this.dar_pi_status = dar_pi_status;
    }

    public String getDarValue() {
        return darValue == null ? "" : darValue;
    }

    public void setDarValue(String darValue) {
        this.darValue = darValue;
    }

    public String getPiValue() {
        return piValue == null ? "" : piValue;
    }

    public void setPiValue(String piValue) {
        this.piValue = piValue;
    }

    public String getTime1_set() {
        return time1_set == null ? "" : time1_set;
    }

    public void setTime1_set(String time1_set) {
        this.time1_set = time1_set;
    }

    public String getTime2_set() {
        return time2_set == null ? "" : time2_set;
    }


    public void setTime2_set(String time2_set) {
        this.time2_set = time2_set;
    }

    public String getRes1Value() {
        return res1Value == null ? "" : res1Value;
    }

    public void setRes1Value(String res1Value) {
        this.res1Value = res1Value;
    }

    public String getRes1Unit() {
        return res1Unit == null ? "" : res1Unit;
    }

    public void setRes1Unit(String res1Unit) {
        this.res1Unit = res1Unit;
    }

    public String getRes2Value() {
        return res2Value == null ? "" : res2Value;
    }

    public void setRes2Value(String res2Value) {
        this.res2Value = res2Value;
    }

    public String getRes2Unit() {
        return res2Unit == null ? "" : res2Unit;
    }

    public void setRes2Unit(String res2Unit) {
        this.res2Unit = res2Unit;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one switches to resComp_setValue.
     */
    public String getRescomp_setvalue() {
        if (TextUtils.isEmpty(rescomp_setvalue))
            return resComp_setValue == null ? "" : resComp_setValue;
        return rescomp_setvalue;
    }

    /**
     * Both columns get the same value, so either column read back later sees it.
     */
    public void setRescomp_setvalue(String rescomp_setvalue) {
        this.rescomp_setvalue = rescomp_setvalue;
        this.resComp_setValue = rescomp_setvalue;
    }

    public String getRescomp_setunit() {
        return resComp_setUnit == null ? "" : resComp_setUnit;
    }

    /**
     * The setter name differs in case from the column it writes, resComp_setUnit.
     */
    public void setRescomp_setunit(String rescomp_setunit) {
        this.resComp_setUnit = rescomp_setunit;
    }

    public String getCompResult() {
        return compResult == null ? "" : compResult;
    }

    public void setCompResult(String compResult) {
        this.compResult = compResult;
    }

    public String getAc_dc_flag() {
        return ac_dc_flag == null ? "" : ac_dc_flag;
    }

    public void setAc_dc_flag(String ac_dc_flag) {
        this.ac_dc_flag = ac_dc_flag;
    }

    public String getGreaterFlag() {
        return greaterFlag == null ? "" : greaterFlag;
    }

    public void setGreaterFlag(String greaterFlag) {
        this.greaterFlag = greaterFlag;
    }

    public String getGreaterFlag2() {
        return greaterFlag2 == null ? "" : greaterFlag2;
    }

    public void setGreaterFlag2(String greaterFlag2) {
        this.greaterFlag2 = greaterFlag2;
    }
}
