/*
 * Looks up function names, range labels and scale limits in a JSON config read from a raw
 * resource, and reports which keys each function ID supports. The config is loaded on the first
 * lookup call and cached in a static field shared by all callers. It is keyed by function ID as a
 * decimal string. Each function object holds a name and arrays keyed by range digit, where element
 * 0 is the label, 2 the max and 3 the min. Range indices arrive as ASCII digit codes and become
 * keys by subtracting '0'.
 */
package com.elnera.multimeter.ut117c;

import android.content.res.Resources;

import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.utils.FileUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class UT117CUtils {
    /**
     * Null until the first lookup triggers readJSON; later lookups reuse the parsed object.
     */
    private static JSONObject ut117ConfigJson;

    private static void readJSON() {
        Resources resources = MyBaseApplication.getmBaseContext().getResources();
        InputStream inStream = resources.openRawResource(R.raw.config_ut117c);
        ut117ConfigJson = FileUtils.INSTANCE.readJsonFromInputStream(inStream);
    }

    public static String getFunctionString(int functionID) {
        if (ut117ConfigJson == null) {
            readJSON();
        }
        if (ut117ConfigJson.has(functionID + "")) {
            JSONObject json = ut117ConfigJson.optJSONObject(functionID + "");
            // An unknown function ID gives an empty string, and so does an object without a name
            // field.
            return json.optString("name");
        }
        return "";
    }

    public static String getLiangchengString(int functionID, int rangIndex) {
        if (ut117ConfigJson == null) {
            readJSON();
        }
        if (ut117ConfigJson.has(functionID + "")) {
            JSONObject json = ut117ConfigJson.optJSONObject(functionID + "");
            // Range byte '3' (51) becomes key "3". Element 0 of that array is the label, and an
            // unknown range gives an empty string.
            JSONArray array = json.optJSONArray((rangIndex - '0') + "");
            if (array != null) {
                return array.optString(0);
            }
        }
        return "";
    }

    public static float getRangMax(int functionID, int rangIndex) {
        if (ut117ConfigJson == null) {
            readJSON();
        }
        if (ut117ConfigJson.has(functionID + "")) {
            JSONObject json = ut117ConfigJson.optJSONObject(functionID + "");
            if (json == null) {
                return 0f;
            }
            // Unlike getRangMin, an unknown range falls back to range "0". A missing function
            // object or table yields 0, and a missing element 2 makes optDouble return NaN.
            JSONArray array = json.optJSONArray((rangIndex - '0') + "");
            //找不到该档位时使用"0"档位
            if (array == null) {
                array = json.optJSONArray("0");
                if (array == null) {
                    return 0f;
                }
            }
            return (float) array.optDouble(2);
        }
        return 0f;
    }

    public static float getRangMin(int functionID, int rangIndex) {
        if (ut117ConfigJson == null) {
            readJSON();
        }
        if (ut117ConfigJson.has(functionID + "")) {
            JSONObject json = ut117ConfigJson.optJSONObject(functionID + "");
            // There is no fallback here, so an unknown range gives 0 even when getRangMax still
            // returns the max of range "0".
            JSONArray array = json.optJSONArray((rangIndex - '0') + "");
            if (array != null) {
                return (float) array.optDouble(3);
            }
        }
        return 0f;
    }

    public static boolean getAnjianSupportHold(int funcID) {
        // Hold is offered for IDs 1-19 except 13. Any other ID returns false.
        switch (funcID) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return true;
            default:
                return false;
        }
    }

    public static boolean getAnjianSupportLPF(int funcID) {
        return funcID == 1 ||
                funcID == 2 ||
                funcID == 11 ||
                funcID == 12;
    }

    /**
     * Uses the same ID set as getAnjianSupportRel: 1-9, 14, 15, 17 and 19.
     */
    public static boolean getAnjianSupportMaxMin(int funcID) {
        switch (funcID) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 17:
            case 19:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only these eight IDs return true, and every other ID returns false.
     */
    public static boolean getAnjianSupportRange(int funcID) {
        return funcID == 1 ||
                funcID == 4 ||
                funcID == 6 ||
                funcID == 9 ||
                funcID == 11 ||
                funcID == 14 ||
                funcID == 15 ||
                funcID == 16;
    }

    public static boolean getAnjianSupportRel(int funcID) {
        switch (funcID) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 15:
            case 17:
            case 19:
                return true;
            default:
                return false;
        }
    }

    public static boolean getAnjianSupportSelect(int funcID) {
        // Covers IDs 1-19 except 4, 10 and 14.
        switch (funcID) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return true;
            default:
                return false;
        }
    }
}
