/*
 * Lazily creates one shared instance that reads two JSON assets on construction and keeps each
 * one's "list" object. olValueJson maps a function key to a four-number array, and unitValueJson
 * maps a function key to an integer. It also stores a current screen index that callers set and
 * read, using the ACTIVITY_INDEX constants as values. getUnitIndex, getOLInfo and the two OL
 * lookups read from these maps.
 */
package com.elnera.multimeter.manager;

import com.elnera.multimeter.utils.FileUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class GobleValManager {
    private static GobleValManager instance = null;
    private JSONObject olValueJson;

    private JSONObject unitValueJson;

    /**
     * Created on the first call; later calls reuse the same instance and its already loaded JSON.
     */
    public static GobleValManager getInstance() {
        if (instance == null) {
            synchronized (GobleValManager.class) {
                if (instance == null) {
                    instance = new GobleValManager();
                }
            }
        }
        return instance;
    }

    /**
     * A failed read is only printed and leaves the field null, so the lookups that use it then
     * throw NullPointerException. If the first read throws, the second is skipped.
     */
    private GobleValManager() {
        try {
            olValueJson = FileUtils.INSTANCE.readJsonFromAsset("olList1.json").optJSONObject("list");
            unitValueJson = FileUtils.INSTANCE.readJsonFromAsset("unit_change.json").optJSONObject("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int ACTIVITY_INDEX_HOME = 2;
    public static final int ACTIVITY_INDEX_USERINFO = 1;
    public static final int ACTIVITY_INDEX_RECORDHISTORY = 3;
    public static final int ACTIVITY_INDEX_DEVICE = 4;
    public static final int ACTIVITY_INDEX_REPORT = 5;
    public static final int ACTIVITY_INDEX_INNERDATA = 6;
    public static final int ACTIVITY_INDEX_SETTING = 7;
    public static final int ACTIVITY_INDEX_FOUNDDEVICE = 8;
    public static final int ACTIVITY_INDEX_WAVEFROM = 9;
    public static final int ACTIVITY_INDEX_HARMONIC = 10;

    /**
     * Stays -1 until setCurActivityIndex is called, a value matching none of the constants.
     */
    private int curActivityIndex = -1;

    public int getCurActivityIndex() {
        return curActivityIndex;
    }

    public void setCurActivityIndex(int curActivityIndex) {
        this.curActivityIndex = curActivityIndex;
    }


    /**
     * optInt gives 0 for a missing or non-numeric key, and 0 is mapped to 1, so an absent key and
     * a stored 0 both return 1.
     */
    public int getUnitIndex(String func) {
        int index = unitValueJson.optInt(func);
        if (index == 0) {
            index = 1;
        }
        return index;
    }

    /*1：MAX
    2：MIN
    3：MAX RANGE
    4：MIN RANGE*/
    public JSONArray getOLInfo(String func) {
        // Returns null when func has no array; the positions follow the comment above.
        JSONArray jsonArray = olValueJson.optJSONArray(func);
        return jsonArray;
    }


    /**
     * Finds the first entry whose MAX (position 0) equals maxOl and returns its MAX RANGE
     * (position 2). The stored double is narrowed to float before the exact comparison, so 0.1f
     * equals a stored 0.1. With no match, maxOl comes back unchanged. Key iteration order decides
     * which match wins.
     */
    public float getMaxValueFromMaxOl(float maxOl) {
        Iterator<String> iterator = olValueJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONArray jsonArray = olValueJson.optJSONArray(key);
            // A key whose value is not an array makes optJSONArray return null, and this line then
            // throws.
            if ((float) jsonArray.optDouble(0) == maxOl) {
                maxOl = (float) jsonArray.optDouble(2);
                break;
            }
        }
        return maxOl;
    }


    /**
     * Mirrors getMaxValueFromMaxOl using MIN (position 1) and MIN RANGE (position 3). For example,
     * if an entry's MIN is -0.5 and minOl is -0.5f, that entry's MIN RANGE is returned; with no
     * match, minOl comes back unchanged.
     */
    public float getMinValueFromMinOl(float minOl) {
        Iterator<String> iterator = olValueJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONArray jsonArray = olValueJson.optJSONArray(key);
            if ((float) jsonArray.optDouble(1) == minOl) {
                minOl = (float) jsonArray.optDouble(3);
                break;
            }
        }
        return minOl;
    }
}
