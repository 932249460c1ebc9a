/*
 * Keeps the mode state and raw readings of one measurement packet, and turns the packet's numbers
 * into a list of display items, each with a title, a unit and a decimal count. The caller first
 * sets the mode fields (daoPos, avFlag, rangeValue, pwFlag, maxMinMode, isMaxMinMode,
 * standardFlag, isDefaultTest) and then calls setValue. setValue clears the shared item list,
 * picks a key array for the position, and builds items either itself or through the private
 * set…Param helpers, each of which appends one item. Waveform and THD fields are plain storage,
 * except that several THD getters truncate by range or by magnitude.
 */
package com.elnera.multimeter.ut219p.model;

import com.blankj.utilcode.util.NumberUtils;
import com.elnera.multimeter.bean.TestDataModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * 设备测量数据
 */
public class UTDeviceBean extends TestDataModel {

    //当前是否新固件
    private boolean isNewFirmware;

    //记录时间
    private Date recordDate;

    //当前所处档位
    private int daoPos;
    //电流/电压标志位 0为A档 1为V档
    private int avFlag;
    //是否为自动档位
    private boolean isAutoRange;
    //当前档位值
    private int rangeValue;
    //是否处于最大值最小值模式
    private boolean isMaxMinMode;
    //最大最小值模式下 1最大值 2最小值 3平均值
    private int maxMinMode;

    //接线标志 1为3相3线不平衡 3为3相4线不平衡
    private int pwFlag;

    /**
     * Stored through setHighV and printed by toString; no branch of setValue and no formatting
     * getter reads it.
     */
    private boolean isHighV;
    //是否THD模式
    private boolean isThdMode;
    //标准模式 0为f 1为r
    private int standardFlag;

    //是否为默认测试
    private boolean isDefaultTest;

    //是否为曲线模式
    private boolean isCurveMode;

    //当前档位下全部显示项
    private String[] curDaoAllShowKey;
    //当前显示数据
    private ArrayList<UT219ShowDataBean> ut219ShowDataBeanArrayList;


    //非功率情况下数据
    //电压数据
    private float waveVoltageValue;
    /**
     * Passed through its getter and setter unchanged, with none of the truncation that the THD
     * getters below apply.
     */
    private int waveVoltageHz;
    //电流数据
    private float waveElectricValue;
    private int waveElectricHz;
    //量程
    private int waveRange;
    //电压波形数据
    private int[] waveVoltageData;
    //电流波形数据
    private int[] waveElectricData;

    //电压数据
    private float thdVoltageValue;
    /**
     * Returned as set; among the THD fields only the values and the two ratio figures are
     * truncated on read, never the frequencies.
     */
    private int thdVoltageHz;
    //电流数据
    private float thdElectricValue;
    private int thdElectricHz;
    //THDF THDR
    private float thdTHDF;
    /**
     * Like thdTHDF, it is read back truncated to one decimal only while its magnitude is under
     * 1000.
     */
    private float thdTHDR;

    //谐波数据
    private float[] thdRefData;
    /**
     * Stored and returned by reference, so a caller that edits the array it passed in or got back
     * changes this object's data.
     */
    private float[] thdValueData;

    /**
     * Creates the list on first use, so this never returns null. It hands back the same list
     * object that setValue later clears and refills, so a caller holding it sees the contents
     * change without calling again.
     */
    public synchronized ArrayList<UT219ShowDataBean> getUt219ShowDataBeanArrayList() {
        if (ut219ShowDataBeanArrayList == null)
            ut219ShowDataBeanArrayList = new ArrayList<>();
        return ut219ShowDataBeanArrayList;
    }

    /**
     * Truncates toward zero, never rounds, with the decimal count set by rangeValue: 0 keeps two,
     * 1 keeps one, 2 keeps none, and any other range returns the raw float. Example at range 0:
     * 12.3456 × 100 = 1234.56, cast to 1234, divided by 100 gives 12.34, and −1.239 gives −1.23. A
     * product above Integer.MAX_VALUE is cast to that maximum, so at range 0 anything above about
     * 21.47 million comes back as about 21.47 million.
     */
    public float getThdElectricValue() {
        switch (rangeValue) {
            case 0:
                return ((int) (thdElectricValue * 100)) / 100f;
            case 1:
                return ((int) (thdElectricValue * 10)) / 10f;
            case 2:
                return ((int) (thdElectricValue));
        }
        return thdElectricValue;
    }

    /**
     * Returns the key array chosen by the most recent setValue, or null before the first call. A
     * position outside 1 to 6, or a power position with an unknown pwFlag, leaves the previous
     * choice in place. The array is the instance's own final table, so writing into it changes
     * every later result.
     */
    public String[] getCurDaoAllShowKey() {
        return curDaoAllShowKey;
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

    public float[] getThdRefData() {
        return thdRefData;
    }

    public void setThdRefData(float[] thdRefData) {
        this.thdRefData = thdRefData;
    }

    public float[] getThdValueData() {
        return thdValueData;
    }

    public void setThdValueData(float[] thdValueData) {
        this.thdValueData = thdValueData;
    }

    /**
     * Always truncates to one decimal, whatever the range: 229.87 × 10 = 2298.7, cast to 2298,
     * gives 229.8.
     */
    public float getThdVoltageValue() {
        return ((int) (thdVoltageValue * 10)) / 10f;
    }

    /**
     * Builds the text with NumberUtils from the stored value, with one fraction digit and no
     * grouping separators, instead of using the int-cast truncation of getThdVoltageValue.
     */
    public String getThdVoltageValueString() {
        return NumberUtils.format(thdVoltageValue, 1, false);
    }

    public void setThdVoltageValue(float thdVoltageValue) {
        this.thdVoltageValue = thdVoltageValue;
    }

    public int getThdVoltageHz() {
        return thdVoltageHz;
    }

    public void setThdVoltageHz(int thdVoltageHz) {
        this.thdVoltageHz = thdVoltageHz;
    }

    /**
     * Below 1000 in magnitude the value is truncated to one decimal, so 12.37 gives 12.3 and −5.68
     * gives −5.6. From 1000 up the raw float is returned with all its digits.
     */
    public float getThdTHDF() {
        if (Math.abs(thdTHDF) < 1000)
            return ((int) (thdTHDF * 10)) / 10f;
        return thdTHDF;
    }

    /**
     * Text form of getThdTHDF. Under magnitude 1000, NumberUtils formats one fraction digit
     * without grouping. Otherwise the value is cast to int and concatenated, so 1234.9 becomes
     * "1234".
     */
    public String getThdTHDFString() {
        if (Math.abs(thdTHDF) < 1000)
            return NumberUtils.format(thdTHDF, 1, false);
        return ((int) (thdTHDF)) + "";
    }

    public void setThdTHDF(float thdTHDF) {
        this.thdTHDF = thdTHDF;
    }

    /**
     * Applies the same threshold and truncation as getThdTHDF, here to thdTHDR.
     */
    public float getThdTHDR() {
        if (Math.abs(thdTHDR) < 1000)
            return ((int) (thdTHDR * 10)) / 10f;
        return thdTHDR;
    }

    /**
     * Splits the same way as getThdTHDFString: one formatted decimal below magnitude 1000,
     * whole-number text from the int cast at or above it.
     */
    public String getThdTHDRString() {
        if (Math.abs(thdTHDR) < 1000)
            return NumberUtils.format(thdTHDR, 1, false);
        return ((int) (thdTHDR)) + "";
    }

    public void setThdTHDR(float thdTHDR) {
        this.thdTHDR = thdTHDR;
    }

    public int getWaveRange() {
        return waveRange;
    }

    public void setWaveRange(int waveRange) {
        this.waveRange = waveRange;
    }

    /**
     * Returns the stored array itself, not a copy, as do the other waveform and harmonic array
     * getters.
     */
    public int[] getWaveVoltageData() {
        return waveVoltageData;
    }

    public void setWaveVoltageData(int[] waveVoltageData) {
        this.waveVoltageData = waveVoltageData;
    }

    public int[] getWaveElectricData() {
        return waveElectricData;
    }

    public void setWaveElectricData(int[] waveElectricData) {
        this.waveElectricData = waveElectricData;
    }

    public float getWaveVoltageValue() {
        return waveVoltageValue;
    }

    public void setWaveVoltageValue(float waveVoltageValue) {
        this.waveVoltageValue = waveVoltageValue;
    }

    public int getWaveVoltageHz() {
        return waveVoltageHz;
    }

    public void setWaveVoltageHz(int waveVoltageHz) {
        this.waveVoltageHz = waveVoltageHz;
    }

    public float getWaveElectricValue() {
        return waveElectricValue;
    }

    public void setWaveElectricValue(float waveElectricValue) {
        this.waveElectricValue = waveElectricValue;
    }

    public int getWaveElectricHz() {
        return waveElectricHz;
    }

    public void setWaveElectricHz(int waveElectricHz) {
        this.waveElectricHz = waveElectricHz;
    }

    /**
     * Key order for position 6 when avFlag is non-zero. Entry n−1 matches the title setACVParam
     * gives id n, from ACV at id 1 to TIME at id 9.
     */
    private final String[] KEY_ACV = new String[]{"ACV", "V(PEAK)", "Hz(V)", "V(MAX)", "TIME(MAX)", "V(MIN)", "TIME(MIN)", "V(AVG)", "TIME"};
    /**
     * Key order for position 6 when avFlag is 0, lined up with setACAParam ids 1 to 9 in the same
     * way.
     */
    private final String[] KEY_ACA = new String[]{"ACA", "A(PEAK)", "Hz(A)", "A(MAX)", "TIME(MAX)", "A(MIN)", "TIME(MIN)", "A(AVG)", "TIME"};
    /**
     * Default key list for the balanced power view, chosen when maxMinMode is anything but 1, 2 or
     * 3. Entry n−1 is the title set3p3wParam uses for key n outside the max/min sub-modes.
     */
    private final String[] KEY_3P3W = new String[]{"ACV", "ACA", "P", "Q", "S", "PF", "θ",
            "TIME"};
    /**
     * Chosen when maxMinMode is 1; only the power entry differs from KEY_3P3W.
     */
    private final String[] KEY_3P3W_MAX = new String[]{"ACV", "ACA", "P(MAX)", "Q", "S", "PF", "θ",
            "TIME"};
    /**
     * Chosen when maxMinMode is 2.
     */
    private final String[] KEY_3P3W_Min = new String[]{"ACV", "ACA", "P(MIN)", "Q", "S", "PF", "θ", "TIME"};
    /**
     * Chosen when maxMinMode is 3. It has seven entries because set3p3wParam adds no angle item in
     * that sub-mode.
     */
    private final String[] KEY_3P3W_AVG = new String[]{"ACV", "ACA", "P(AVG)", "Q", "S", "PF",
            "TIME"};

    //不平衡 3相3线
    private final String[] KEY_3P3W_U = new String[]{"ACV(P1)", "ACA(P1)", "P1", "ACV(P2)", "ACA(P2)", "P2", "P"};

    //不平衡 3相4线
    private final String[] KEY_3P4W_U = new String[]{"ACV(P1)", "ACA(P1)", "P1", "ACV(P2)", "ACA(P2)", "P2", "ACV(P3)", "ACA(P3)", "P3", "P", "Q", "S", "PF", "θ"};

    /**
     * Harmonic view keys when avFlag is non-zero; KEY_HARM_A is used when avFlag is 0.
     */
    private final String[] KEY_HARM_V = new String[]{"Hz", "THD", "V"};

    private final String[] KEY_HARM_A = new String[]{"Hz", "THD", "A"};

    /**
     * Energy keys for the default test, matching the three items built in that branch of setValue.
     */
    private final String[] KEY_WH = new String[]{"P", "Wh", "Time"};

    /**
     * Energy keys when isDefaultTest is false, in the same order as the six items built from
     * values[0] to values[5].
     */
    private final String[] KEY_WH_U = new String[]{"Time", "P", "MEASURED", "EXPECTED", "ERROR", "Ratio"};

    /**
     * Key list assigned at position 1.
     */
    private final String[] KEY_PD = new String[]{"V", "Hz", "Result"};

    /**
     * Maps a display flag to its text: 1 gives "OL", 2 gives "Err", 3 gives "----", and every
     * other value, 0 included, gives an empty string. The energy branch of setValue forces code 1
     * onto values beyond ±9999999, the same code this mapping turns into "OL".
     */
    private String getShowFlag(int flag) {
        switch (flag) {
            case 1:
                return "OL";
            case 2:
                return "Err";
            case 3:
                return "----";
            default:
                return "";
        }

    }

    /**
     * Rebuilds the display list from one packet. The mode fields must already hold this packet's
     * state, because the branch taken and every item's title, unit and decimal count are read from
     * them now. Positions 1, 2 and 4 take flags and values index by index. Positions 3, 5 and 6
     * read four slots from ids, each a 1-based index into flags and values. An array shorter than
     * a branch reads throws ArrayIndexOutOfBoundsException, and a null one throws
     * NullPointerException; either happens after the list has already been cleared.
     */
    public synchronized void setValue(int[] ids, int[] flags, float[] values) {
        // Clearing in place, rather than replacing the list, keeps the object returned by earlier
        // getter calls as the one that gets refilled.
        if (ut219ShowDataBeanArrayList == null)
            ut219ShowDataBeanArrayList = new ArrayList<>();
        else
            ut219ShowDataBeanArrayList.clear();
        // Only positions 1 to 6 are handled. Any other daoPos leaves the list empty and keeps the
        // previous curDaoAllShowKey.
        switch (daoPos) {
            // Builds one item per value, indexed by its position i, so flags must be at least as
            // long as values. An index of 3 or more still yields an item, with value and flag but
            // no title, unit or decimal count set here.
            case 1://PD
            {
                curDaoAllShowKey = KEY_PD;
                for (int i = 0; i < values.length; i++) {
                    UT219ShowDataBean bean = new UT219ShowDataBean();
                    bean.setRangeFlag(rangeValue);
                    bean.setIndex(i);
                    bean.setDaoNumber(daoPos);
                    bean.setValue(values[i]);
                    bean.setFlag(flags[i]);
                    switch (i) {
                        case 0:
                            bean.setDotNum(1);
                            bean.setTitle("ACV");
                            bean.setUnit("V");
                            break;
                        case 1:
                            // A frequency drops its decimal from 1000 up: 50.0 keeps one decimal
                            // and 1200 shows none. Every frequency item in this class uses the
                            // same rule.
                            if (values[i] < 1000) {
                                bean.setDotNum(1);
                            } else {
                                bean.setDotNum(0);
                            }
                            bean.setTitle("Hz(V)");
                            bean.setUnit("Hz");
                            break;
                        // No decimal count is set for the result item, so it keeps whatever a new
                        // UT219ShowDataBean starts with.
                        case 2:
                            bean.setTitle("Result");
                            bean.setUnit("");
                            break;
                    }
                    ut219ShowDataBeanArrayList.add(bean);
                }
                break;
            }
            // Items come from values[0] (frequency), values[1] (THD) and then exactly one of
            // values[3] or values[4], chosen by whether values[2] is zero. values[2] never becomes
            // an item itself, because the switch has no case 2.
            case 2: //harm
            {
                if (avFlag == 0) {
                    curDaoAllShowKey = KEY_HARM_A;
                } else {
                    curDaoAllShowKey = KEY_HARM_V;
                }
                for (int i = 0; i < values.length; i++) {
                    UT219ShowDataBean bean = new UT219ShowDataBean();
                    bean.setRangeFlag(rangeValue);
                    bean.setDaoNumber(daoPos);
                    bean.setIndex(i);
                    bean.setValue(values[i]);
                    bean.setFlag(flags[i]);
                    // When values[2] is 0, the index-3 item is dropped and the loop goes on to
                    // index 4. Example: values {50, 3.2, 0, 0, 230} with avFlag 1 gives Hz(V), THD
                    // and ACV 230.
                    if (i == 3 && values[2] == 0) {
                        continue;
                    }
                    // When values[2] is non-zero, the loop stops before index 4, so only the
                    // index-3 item shows. Example: values {50, 3.2, 5, 1.1, 230} with avFlag 1
                    // gives Hz(V), THD and H-5(V) holding 1.1. Indexes above 4 are never added:
                    // they either stop here or fall through the switch without a matching case.
                    if (i == 4 && values[2] != 0) {
                        break;
                    }

                    switch (i) {
                        case 0:
                            if (values[i] < 1000) {
                                bean.setDotNum(1);
                            } else {
                                bean.setDotNum(0);
                            }
                            if (avFlag == 0) {
                                bean.setTitle("Hz(A)");
                            } else {
                                bean.setTitle("Hz(V)");
                            }
                            ;
                            bean.setUnit("Hz");
                            ut219ShowDataBeanArrayList.add(bean);
                            break;
                        case 1:
                            // THD tests magnitude rather than the signed value, so −1200 also
                            // drops its decimal.
                            if (Math.abs(values[i]) < 1000) {
                                bean.setDotNum(1);
                            } else {
                                bean.setDotNum(0);
                            }
                            bean.setTitle("THD");
                            // standardFlag 0 gives the unit "f%"; any other value gives "r%".
                            if (standardFlag == 0) {
                                bean.setUnit("f%");
                            } else {
                                bean.setUnit("r%");
                            }
                            ut219ShowDataBeanArrayList.add(bean);
                            break;
                        case 3:
                            // A reading of exactly 0 has its flag cleared to 0, so it never
                            // carries a flag code into the display.
                            if (bean.getValue() == 0)
                                bean.setFlag(0);
                            if (avFlag == 0) {
                                // Current decimals follow rangeValue: 0 gives 2, 1 gives 1, 2
                                // gives 0, and anything else falls back to 2. The voltage branch
                                // below always keeps one decimal.
                                switch (rangeValue) {
                                    case 0:
                                        bean.setDotNum(2);
                                        break;
                                    case 1:
                                        bean.setDotNum(1);
                                        break;
                                    case 2:
                                        bean.setDotNum(0);
                                        break;
                                    default:
                                        bean.setDotNum(2);
                                        break;
                                }
                                // The title embeds values[2] cast to int, so 5.0 yields "H-5(A)"
                                // and a fractional 5.7 is truncated to the same "H-5(A)".
                                bean.setTitle("H-" + ((int) values[2]) + "(A)");
                                bean.setUnit("");
                            } else {
                                bean.setDotNum(1);
                                bean.setTitle("H-" + ((int) values[2]) + "(V)");
                                bean.setUnit("");
                            }
                            ut219ShowDataBeanArrayList.add(bean);
                            break;
                        case 4:
                            // Applies the same zero-clears-flag rule as index 3, here to the total
                            // reading.
                            if (bean.getValue() == 0)
                                bean.setFlag(0);
                            if (avFlag == 0) {
                                switch (rangeValue) {
                                    case 0:
                                        bean.setDotNum(2);
                                        break;
                                    case 1:
                                        bean.setDotNum(1);
                                        break;
                                    case 2:
                                        bean.setDotNum(0);
                                        break;
                                    default:
                                        bean.setDotNum(2);
                                        break;
                                }
                                bean.setTitle("ACA");
                                bean.setUnit("A");
                            } else {
                                bean.setDotNum(1);
                                bean.setTitle("ACV");
                                bean.setUnit("V");
                            }
                            ut219ShowDataBeanArrayList.add(bean);
                            break;
                    }
                }
                break;
            }
            case 3: //功率
            {
                // pwFlag 0 and 2 share the balanced layout, and 1 and 3 use the unbalanced
                // helpers. Any other value adds nothing and keeps the previous key array.
                switch (pwFlag) {
                    case 0:
                    case 2:
                        // Each of the four id slots names a 1-based entry in flags and values, and
                        // an id of 0 or below marks an empty slot. The item's index is the slot,
                        // not the id. So ids {1, 3, 0, 6} give ACV at index 0, P at 1 and PF at 3,
                        // with nothing at 2.
                        for (int i = 0; i < 4; i++) {
                            int id = ids[i];
                            if (id <= 0)
                                continue;
                            set3p3wParam(i, id, flags[id - 1], values[id - 1]);
                        }
                        // In max/min mode an extra TIME item from element 7 (key 8) is added at
                        // index 5, so values and flags need at least eight entries. This test
                        // reads the boolean isMaxMinMode, while the titles and the key array
                        // follow the separate int maxMinMode.
                        if (isMaxMinMode())
                            set3p3wParam(5, 8, flags[7], values[7]);
                        // The key array is picked after the items are built; maxMinMode 1, 2 and 3
                        // select the MAX, MIN and AVG lists.
                        switch (maxMinMode) {
                            case 1:
                                curDaoAllShowKey = KEY_3P3W_MAX;
                                break;
                            case 2:
                                curDaoAllShowKey = KEY_3P3W_Min;
                                break;
                            case 3:
                                curDaoAllShowKey = KEY_3P3W_AVG;
                                break;
                            default:
                                curDaoAllShowKey = KEY_3P3W;
                                break;
                        }
                        break;
                    // With pwFlag 1, keys come from KEY_3P3W_U and ids 1 to 7 are resolved by
                    // set3p3wUnbalancedParam. Max/min mode adds no extra item here.
                    case 1:
                        curDaoAllShowKey = KEY_3P3W_U;
                        for (int i = 0; i < 4; i++) {
                            int id = ids[i];
                            if (id <= 0)
                                continue;
                            set3p3wUnbalancedParam(i, id, flags[id - 1], values[id - 1]);
                        }
                        break;
                    // With pwFlag 3, ids 1 to 14 are resolved by set3p4wUnbalancedParam against
                    // KEY_3P4W_U. Still only four slots are read from ids, so at most four items
                    // appear.
                    case 3:
                        curDaoAllShowKey = KEY_3P4W_U;
                        for (int i = 0; i < 4; i++) {
                            int id = ids[i];
                            if (id <= 0)
                                continue;
                            set3p4wUnbalancedParam(i, id, flags[id - 1], values[id - 1]);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 4: //电能
            {
                // These six reads run before any length check. In this position flags must hold at
                // least six entries even when values is shorter, or ArrayIndexOutOfBoundsException
                // is thrown.
                int inaccurate_s = flags[0];
                int W_s = flags[1];
                int hour_s = flags[2];
                int m_w_s = flags[3];
                int e_w_s = flags[4];
                int r_w_s = flags[5];
                // Each item is guarded by values.length, so a short packet yields fewer items
                // instead of an exception; flags still needs the matching entries.
                if (isDefaultTest) {
                    curDaoAllShowKey = KEY_WH;
                    if (values.length >= 1) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(0);
                        bean.setValue(values[0]);
                        bean.setFlag(flags[0]);
                        // Power decimals follow the same rangeValue rule as current: 0 gives 2, 1
                        // gives 1, 2 gives 0, and any other range gives 2.
                        switch (rangeValue) {
                            case 0:
                                bean.setDotNum(2);
                                break;
                            case 1:
                                bean.setDotNum(1);
                                break;
                            case 2:
                                bean.setDotNum(0);
                                break;
                            default:
                                bean.setDotNum(2);
                                break;
                        }
                        bean.setTitle("P");
                        bean.setUnit("kW");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                    if (values.length >= 2) {
                        curDaoAllShowKey = KEY_WH;
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(1);
                        bean.setValue(values[1]);
                        bean.setFlag(flags[1]);
                        // Energy decimals follow magnitude, not range: under 100 keeps two
                        // (56.78), under 1000 keeps one (456.7), and anything larger keeps none
                        // (4567).
                        if (Math.abs(values[1]) < 100) {
                            bean.setDotNum(2);
                        } else if (Math.abs(values[1]) < 1000) {
                            bean.setDotNum(1);
                        } else {
                            bean.setDotNum(0);
                        }
                        // A magnitude above 9999999 replaces whatever flag arrived with 1, the
                        // code getShowFlag renders as "OL".
                        if (Math.abs(values[1]) > 9999999)
                            bean.setFlag(1);
                        bean.setTitle("Wh");
                        bean.setUnit("Wh");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                    if (values.length >= 3) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(2);
                        bean.setValue(values[2]);
                        bean.setFlag(flags[2]);
                        // The time item is always shown as a whole number.
                        bean.setDotNum(0);
                        bean.setTitle("TIME");
                        bean.setUnit("");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                } else {
                    // When the test is not the default one, up to six items are built in KEY_WH_U
                    // order, time first and power second. Each is added only if values reaches
                    // that index.
                    curDaoAllShowKey = KEY_WH_U;
                    if (values.length >= 1) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(0);
                        bean.setValue(values[0]);
                        bean.setFlag(flags[0]);
                        bean.setDotNum(0);
                        bean.setTitle("TIME");
                        bean.setUnit("");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                    if (values.length >= 2) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(1);
                        bean.setValue(values[1]);
                        bean.setFlag(flags[1]);
                        // Power here uses the range rule, unlike the Wh and ratio items that
                        // follow, which use magnitude.
                        switch (rangeValue) {
                            case 0:
                                bean.setDotNum(2);
                                break;
                            case 1:
                                bean.setDotNum(1);
                                break;
                            case 2:
                                bean.setDotNum(0);
                                break;
                            default:
                                bean.setDotNum(2);
                                break;
                        }
                        bean.setTitle("P");
                        bean.setUnit("kW");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                    if (values.length >= 3) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(2);
                        bean.setValue(values[2]);
                        bean.setFlag(flags[2]);
                        if (Math.abs(values[2]) < 100) {
                            bean.setDotNum(2);
                        } else if (Math.abs(values[2]) < 1000) {
                            bean.setDotNum(1);
                        } else {
                            bean.setDotNum(0);
                        }
                        // The same over-9999999 rule as the default-test Wh item applies to
                        // MEASURED, EXPECTED, ERROR and Ratio alike.
                        if (Math.abs(values[2]) > 9999999)
                            bean.setFlag(1);
                        bean.setTitle("MEASURED");
                        bean.setUnit("Wh");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                    if (values.length >= 4) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(3);
                        bean.setValue(values[3]);
                        bean.setFlag(flags[3]);
                        if (Math.abs(values[3]) < 100) {
                            bean.setDotNum(2);
                        } else if (Math.abs(values[3]) < 1000) {
                            bean.setDotNum(1);
                        } else {
                            bean.setDotNum(0);
                        }
                        if (Math.abs(values[3]) > 9999999)
                            bean.setFlag(1);
                        bean.setTitle("EXPECTED");
                        bean.setUnit("Wh");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                    if (values.length >= 5) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(4);
                        bean.setValue(values[4]);
                        bean.setFlag(flags[4]);
                        if (Math.abs(values[4]) < 100) {
                            bean.setDotNum(2);
                        } else if (Math.abs(values[4]) < 1000) {
                            bean.setDotNum(1);
                        } else {
                            bean.setDotNum(0);
                        }
                        if (Math.abs(values[4]) > 9999999)
                            bean.setFlag(1);
                        bean.setTitle("ERROR");
                        bean.setUnit("Wh");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                    if (values.length >= 6) {
                        UT219ShowDataBean bean = new UT219ShowDataBean();
                        bean.setRangeFlag(rangeValue);
                        bean.setDaoNumber(daoPos);
                        bean.setIndex(5);
                        bean.setValue(values[5]);
                        bean.setFlag(flags[5]);
                        if (Math.abs(values[5]) < 100) {
                            bean.setDotNum(2);
                        } else if (Math.abs(values[5]) < 1000) {
                            bean.setDotNum(1);
                        } else {
                            bean.setDotNum(0);
                        }
                        if (Math.abs(values[5]) > 9999999)
                            bean.setFlag(1);
                        // Ratio uses the magnitude decimals and the 9999999 cap like the Wh items,
                        // but with the unit %.
                        bean.setTitle("Ratio");
                        bean.setUnit("%");
                        ut219ShowDataBeanArrayList.add(bean);
                    }
                }
                break;
            }
            // Position 5 repeats the balanced power path of pwFlag 0 and 2 but runs whatever
            // pwFlag holds. That includes the extra max/min TIME item and its need for eight
            // entries.
            case 5: //功率
            {
                for (int i = 0; i < 4; i++) {
                    int id = ids[i];
                    if (id <= 0)
                        continue;
                    set3p3wParam(i, id, flags[id - 1], values[id - 1]);
                }
                if (isMaxMinMode())
                    set3p3wParam(5, 8, flags[7], values[7]);
                switch (maxMinMode) {
                    case 1:
                        curDaoAllShowKey = KEY_3P3W_MAX;
                        break;
                    case 2:
                        curDaoAllShowKey = KEY_3P3W_Min;
                        break;
                    case 3:
                        curDaoAllShowKey = KEY_3P3W_AVG;
                        break;
                    default:
                        curDaoAllShowKey = KEY_3P3W;
                        break;
                }
                break;
            }
            case 6: //ACA/ACV
            {
                // avFlag 0 selects current items and KEY_ACA; any other value selects voltage
                // items and KEY_ACV. Both read up to four id slots, as in the power path.
                if (avFlag == 0) {
                    curDaoAllShowKey = KEY_ACA;
                    for (int i = 0; i < 4; i++) {
                        int id = ids[i];
                        if (id <= 0)
                            continue;
                        setACAParam(i, id, flags[id - 1], values[id - 1]);
                    }
                } else {
                    curDaoAllShowKey = KEY_ACV;
                    for (int i = 0; i < 4; i++) {
                        int id = ids[i];
                        if (id <= 0)
                            continue;
                        setACVParam(i, id, flags[id - 1], values[id - 1]);
                    }
                }
                break;
            }
        }

    }

    /**
     * Builds one voltage item. ii becomes its display index, and id, from 1 to 9, picks title,
     * unit and decimals in KEY_ACV order. Voltages keep one decimal, peak and the time entries
     * none, and frequency one below 1000. An id outside 1 to 9 still appends an item with only
     * value, flag, index, range and position set.
     */
    private void setACVParam(int ii, int id, int flag, float value) {
        UT219ShowDataBean bean = new UT219ShowDataBean();
        bean.setRangeFlag(rangeValue);
        bean.setDaoNumber(daoPos);
        bean.setIndex(ii);
        bean.setValue(value);
        bean.setFlag(flag);
        switch (id) {
            case 1:
                bean.setDotNum(1);
                bean.setTitle("ACV");
                bean.setUnit("V");
                break;
            case 2:
                bean.setDotNum(0);
                bean.setTitle("V(PEAK)");
                bean.setUnit("V");
                break;
            case 3:
                if (value < 1000) {
                    bean.setDotNum(1);
                } else {
                    bean.setDotNum(0);
                }
                bean.setTitle("Hz(V)");
                bean.setUnit("Hz");
                break;
            case 4:
                bean.setDotNum(1);
                bean.setTitle("V(MAX)");
                bean.setUnit("V");
                break;
            case 5:
                bean.setDotNum(0);
                bean.setTitle("TIME(MAX)");
                bean.setUnit("");
                break;
            case 6:
                bean.setDotNum(1);
                bean.setTitle("V(MIN)");
                bean.setUnit("V");
                break;
            case 7:
                bean.setDotNum(0);
                bean.setTitle("TIME(MIN)");
                bean.setUnit("");
                break;
            case 8:
                bean.setDotNum(1);
                bean.setTitle("V(AVG)");
                bean.setUnit("V");
                break;
            case 9:
                bean.setDotNum(0);
                bean.setTitle("TIME");
                bean.setUnit("");
                break;
        }
        ut219ShowDataBeanArrayList.add(bean);
    }

    ;

    /**
     * Builds one current item for id 1 to 9 in KEY_ACA order. RMS, max, min and average follow the
     * range rule (0 gives 2, 1 gives 1, 2 gives 0, others 2). Peak shows one decimal fewer: range
     * 0 gives 1, ranges 1 and 2 give 0, and others give 1. Time entries show none, and an unknown
     * id still appends an untitled item.
     */
    private void setACAParam(int ii, int id, int flag, float value) {
        UT219ShowDataBean bean = new UT219ShowDataBean();
        bean.setRangeFlag(rangeValue);
        bean.setDaoNumber(daoPos);
        bean.setIndex(ii);
        bean.setValue(value);
        bean.setFlag(flag);
        switch (id) {
            case 1:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("ACA");
                bean.setUnit("A");
                break;
            case 2:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(1);
                        break;
                    case 1:
                        bean.setDotNum(0);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(1);
                        break;
                }
                bean.setTitle("A(PEAK)");
                bean.setUnit("A");
                break;
            case 3:
                if (value < 1000) {
                    bean.setDotNum(1);
                } else {
                    bean.setDotNum(0);
                }
                bean.setTitle("Hz(A)");
                bean.setUnit("Hz");
                break;
            case 4:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("A(MAX)");
                bean.setUnit("A");
                break;
            case 5:
                bean.setDotNum(0);
                bean.setTitle("TIME(MAX)");
                bean.setUnit("");
                break;
            case 6:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("A(MIN)");
                bean.setUnit("A");
                break;
            case 7:
                bean.setDotNum(0);
                bean.setTitle("TIME(MIN)");
                bean.setUnit("");
                break;
            case 8:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("A(AVG)");
                bean.setUnit("A");
                break;
            case 9:
                bean.setDotNum(0);
                bean.setTitle("TIME");
                bean.setUnit("");
                break;
        }
        ut219ShowDataBeanArrayList.add(bean);
    }

    ;

    /**
     * Builds one balanced power item for key 1 to 8 in KEY_3P3W order, with the display slot from
     * setValue as its index. Current, P, Q and S follow the range decimals; voltage and angle keep
     * one decimal, and PF keeps three. maxMinMode 1, 2 or 3 renames P to P(MAX), P(MIN) or P(AVG)
     * and relabels the time item.
     */
    private void set3p3wParam(int index, int key, int flag, float value) {
        UT219ShowDataBean bean = new UT219ShowDataBean();
        bean.setRangeFlag(rangeValue);
        bean.setDaoNumber(daoPos);
        bean.setIndex(index);
        bean.setValue(value);
        bean.setFlag(flag);
        switch (key) {
            case 1:
                bean.setDotNum(1);
                bean.setTitle("ACV");
                bean.setUnit("V");
                break;
            case 2:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("ACA");
                bean.setUnit("A");
                break;
            case 3:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P");
                // The default title P is overwritten only for maxMinMode 1 to 3; any other value
                // keeps it.
                switch (maxMinMode) {
                    case 1:
                        bean.setTitle("P(MAX)");
                        break;
                    case 2:
                        bean.setTitle("P(MIN)");
                        break;
                    case 3:
                        bean.setTitle("P(AVG)");
                        break;
                }
                bean.setUnit("kW");
                break;
            case 4:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("Q");
                bean.setUnit("kVAr");
                break;
            case 5:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("S");
                bean.setUnit("kVA");
                break;
            case 6:
                bean.setDotNum(3);
                bean.setTitle("PF");
                bean.setUnit("");
                break;
            case 7:
                // In the average sub-mode the angle item is dropped by returning before the add.
                // This keeps the list in step with the seven-entry KEY_3P3W_AVG.
                if (maxMinMode == 3)
                    return;
                bean.setDotNum(1);
                bean.setTitle("θ");
                bean.setUnit("°");
                break;
            case 8:
                bean.setDotNum(0);
                bean.setTitle("TIME");
                // maxMinMode 1 and 2 give TIME(MAX) and TIME(MIN); 3 and any other value keep
                // TIME.
                switch (maxMinMode) {
                    case 1:
                        bean.setTitle("TIME(MAX)");
                        break;
                    case 2:
                        bean.setTitle("TIME(MIN)");
                        break;
                    case 3:
                        bean.setTitle("TIME");
                        break;
                }
                bean.setUnit("");
                break;
        }
        ut219ShowDataBeanArrayList.add(bean);
    }

    ;


    /**
     * Builds one item for the KEY_3P3W_U view. Keys 1 to 3 are the P1 voltage, current and power,
     * keys 4 to 6 the same for P2, and key 7 the total P. Voltages keep one decimal and all the
     * others use the range decimals. An unknown key still adds an untitled item.
     */
    private void set3p3wUnbalancedParam(int index, int key, int flag, float value) {
        UT219ShowDataBean bean = new UT219ShowDataBean();
        bean.setRangeFlag(rangeValue);
        bean.setDaoNumber(daoPos);
        bean.setIndex(index);
        bean.setValue(value);
        bean.setFlag(flag);
        switch (key) {
            case 1:
                bean.setDotNum(1);
                bean.setTitle("ACV(P1)");
                bean.setUnit("V");
                break;
            case 2:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("ACA(P1)");
                bean.setUnit("A");
                break;
            case 3:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P(P1)");
                bean.setUnit("kW");
                break;
            case 4:
                bean.setDotNum(1);
                bean.setTitle("ACV(P2)");
                bean.setUnit("V");
                break;
            case 5:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("ACA(P2)");
                bean.setUnit("A");
                break;
            case 6:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P(P2)");
                bean.setUnit("kW");
                break;
            case 7:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P");
                bean.setUnit("kW");
                break;
        }
        ut219ShowDataBeanArrayList.add(bean);
    }

    ;

    /**
     * Builds one item for the KEY_3P4W_U view, keys 1 to 14. These are three P1/P2/P3 groups of
     * voltage, current and power, then total P, Q, S, PF and angle. Voltages and angle keep one
     * decimal, PF keeps three, and the rest use the range decimals.
     */
    private void set3p4wUnbalancedParam(int index, int key, int flag, float value) {
        UT219ShowDataBean bean = new UT219ShowDataBean();
        bean.setRangeFlag(rangeValue);
        bean.setDaoNumber(daoPos);
        bean.setIndex(index);
        bean.setValue(value);
        // Unlike the other helpers, this one clears the flag of any exactly-zero reading, so a
        // zero never shows a flag code.
        if (bean.getValue() == 0)
            bean.setFlag(0);
        else
            bean.setFlag(flag);
        switch (key) {
            case 1:
                bean.setDotNum(1);
                bean.setTitle("ACV(P1)");
                bean.setUnit("V");
                break;
            case 2:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("ACA(P1)");
                bean.setUnit("A");
                break;
            case 3:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P(P1)");
                bean.setUnit("kW");
                break;
            case 4:
                bean.setDotNum(1);
                bean.setTitle("ACV(P2)");
                bean.setUnit("V");
                break;
            case 5:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("ACA(P2)");
                bean.setUnit("A");
                break;
            case 6:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P(P2)");
                bean.setUnit("kW");
                break;
            case 7:
                bean.setDotNum(1);
                bean.setTitle("ACV(P3)");
                bean.setUnit("V");
                break;
            case 8:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("ACA(P3)");
                bean.setUnit("A");
                break;
            case 9:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P(P3)");
                bean.setUnit("kW");
                break;
            case 10:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("P");
                bean.setUnit("kW");
                break;
            case 11:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("Q");
                bean.setUnit("kVAr");
                break;
            case 12:
                switch (rangeValue) {
                    case 0:
                        bean.setDotNum(2);
                        break;
                    case 1:
                        bean.setDotNum(1);
                        break;
                    case 2:
                        bean.setDotNum(0);
                        break;
                    default:
                        bean.setDotNum(2);
                        break;
                }
                bean.setTitle("S");
                bean.setUnit("kVA");
                break;
            case 13:
                bean.setDotNum(3);
                bean.setTitle("PF");
                bean.setUnit("");
                break;
            case 14:
                bean.setDotNum(1);
                bean.setTitle("θ");
                bean.setUnit("°");
                break;
        }
        ut219ShowDataBeanArrayList.add(bean);
    }

    ;


    public boolean isNewFirmware() {
        return isNewFirmware;
    }

    public void setNewFirmware(boolean newFirmware) {
        isNewFirmware = newFirmware;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public int getDaoPos() {
        return daoPos;
    }

    /**
     * Read only when setValue runs. Items already built keep the daoNumber copied into them, so
     * changing position without a new setValue leaves the list describing the old one.
     */
    public void setDaoPos(int daoPos) {
        this.daoPos = daoPos;
    }

    public int getAvFlag() {
        return avFlag;
    }

    /**
     * setValue treats avFlag 0 as current and takes the voltage path for any non-zero value.
     */
    public void setAvFlag(int avFlag) {
        this.avFlag = avFlag;
    }

    public boolean isAutoRange() {
        return isAutoRange;
    }

    public void setAutoRange(boolean autoRange) {
        isAutoRange = autoRange;
    }

    public int getRangeValue() {
        return rangeValue;
    }

    /**
     * Affects the decimals of items built by later setValue calls and, at once, what
     * getThdElectricValue returns.
     */
    public void setRangeValue(int rangeValue) {
        this.rangeValue = rangeValue;
    }

    public boolean isMaxMinMode() {
        return isMaxMinMode;
    }

    /**
     * This overload sets the boolean isMaxMinMode, which gates the extra TIME item. The int
     * overload below sets maxMinMode, which drives the titles and the key choice. Java picks the
     * overload from the argument type, so passing true or passing 1 changes different fields.
     */
    public void setMaxMinMode(boolean maxMinMode) {
        isMaxMinMode = maxMinMode;
    }

    public int getMaxMinMode() {
        return maxMinMode;
    }

    public void setMaxMinMode(int maxMinMode) {
        this.maxMinMode = maxMinMode;
    }

    public int getPwFlag() {
        return pwFlag;
    }

    /**
     * setValue reads this only at position 3; position 5 ignores it.
     */
    public void setPwFlag(int pwFlag) {
        this.pwFlag = pwFlag;
    }

    public boolean isHighV() {
        return isHighV;
    }

    public void setHighV(boolean highV) {
        isHighV = highV;
    }

    /**
     * Stored and printed by toString; setValue and the THD getters do not read it.
     */
    public boolean isThdMode() {
        return isThdMode;
    }

    public void setThdMode(boolean thdMode) {
        isThdMode = thdMode;
    }

    public int getStandardFlag() {
        return standardFlag;
    }

    /**
     * Affects only the THD unit, f% for 0 and r% otherwise, on the next setValue at position 2.
     */
    public void setStandardFlag(int standardFlag) {
        this.standardFlag = standardFlag;
    }

    public boolean isDefaultTest() {
        return isDefaultTest;
    }

    /**
     * Chooses between the three-item and six-item energy layouts on the next setValue at position
     * 4.
     */
    public void setDefaultTest(boolean defaultTest) {
        isDefaultTest = defaultTest;
    }

    public boolean isCurveMode() {
        return isCurveMode;
    }

    /**
     * Stored and printed by toString; no branch of setValue reads it.
     */
    public void setCurveMode(boolean curveMode) {
        isCurveMode = curveMode;
    }

    /**
     * Writes the inherited typeName field directly.
     */
    @Override
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Lists the mode fields and the inherited hold state from isHold(). It leaves out the record
     * date, firmware flag, readings, arrays and item list.
     */
    @Override
    public String toString() {
        return "UTDeviceBean{" +
                "daoPos:" + daoPos +
                ", avFlag:" + avFlag +
                ", isAutoRange:" + isAutoRange +
                ", rangeValue:" + rangeValue +
                ", isHold:" + isHold() +
                ", isMaxMinMode:" + isMaxMinMode +
                ", maxMinMode:" + maxMinMode +
                ", pwFlag:" + pwFlag +
                ", isHighV:" + isHighV +
                ", isThdMode:" + isThdMode +
                ", standardFlag:" + standardFlag +
                ", isDefaultTest:" + isDefaultTest +
                ", isCurveMode:" + isCurveMode +
                '}';
    }
}
