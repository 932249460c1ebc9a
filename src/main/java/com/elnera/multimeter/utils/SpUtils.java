/*
 * Wraps one private SharedPreferences file named by SP_NAME as a lazily created singleton, with
 * typed getters and setters for boolean, float, int, long and String values. The key constants
 * here name the stored settings, such as the language value that SettingUtils reads. initManager
 * must supply a Context before anything is stored. Until then, every getter returns its default
 * (false for isContains) and every setter or remove silently does nothing. Writes go through
 * apply(), so the new value is visible to later reads at once while the disk write happens
 * asynchronously.
 */
package com.elnera.multimeter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SpUtils {
    public static final String SP_NAME = "MYApp_SP";
    public static final String LANGUAGE = "SP_LANGUAGE";
    public static final String FIRST_LAUNCH = "SP_KEY_firstlaunch";//第一次安装
    public static final String RECORDNAME_SHAIXUAN_XIAXIAN = "SP_shaixuan_xiaxian";
    public static final String RECORDNAME_SHAIXUAN_SHANGXIAN = "SP_shaixuan_shangxian";
    public static final String RECORDNAME_COUNT = "SP_RECORDNAME_COUNT";
    public static final String FIRST_PERMISS = "SP_KEY_firstpermiss";
    public static final String DEVICETYPENAME = "SP_devicetype_name_";
    public static final String CELIANG_INTERVER = "SP_KEY_celiang_interver";
    public static final String SHOW_SYSTIME = "SP_SYSTIME_SHOW"; //systime show or hide
    public static final String SHOW_WATERMARK = "SP_WATERMARK_SHOW"; //watermak show or hide
    public static final String WATERMARK_TEXT = "SP_WATERMARK_TEXT"; //watermark text
    public static final String SYNCFLAG = "syncLoadingFlag"; //是否需要同步
    public static final String UT219_OTA_CURVERSION = "SP_KEY_CURRENTVERSION";
    public static final String UT219_SETTING_ISSingleColumn = "SP_KEY_ISSINGLE_COLUMN";
    public static final String UT219_SETTING_HARMSHOW_TYPE = "SP_KEY_HARMSHOWTYPE";
    public static final String UT219_SETTING_CHARTSHOW_TYPE = "SP_KEY_CHARTSHOWTYPE";
    public static final String UT219_SETTING_ISOdd = "SP_KEY_ISODD";
    public static final String UT219_SETTING_SHOWCOUNT = "SP_KEY_SHOWCOUNT";
    public static final String UT219_SETTING_CHART_Y_TYPE = "SP_KEY_Y_TYPE";
    public static final String UT219_SETTING_CHART_SHOW_COUNT = "SP_KEY_SHOWCOUNT_TYPE";
    public static final String UT219_SETTING_IMAGESHOW = "SP_KEY_IMAGESHOW";
    public static final String UT251C_SETTING_SHOWCOUNT = "SP_KEY_SHOWCOUNT_251C";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static SpUtils instance = null;

    /**
     * Stays null until initManager runs, and every method checks it first.
     */
    private Context mContext;

    private SpUtils() {
    }

    /**
     * Double-checked locking: the unsynchronised check avoids locking once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SharedPreferences管理器
     */
    public static void initManager(Context context) {
        // Replaces any earlier Context on each call. All later reads and writes use whichever
        // Context was set last.
        SpUtils.getInstance().mContext = context;
    }
    /** 从sp中获取对应key的boolean值，如果存在则返回；否则，返回默认值 */
    public boolean getBooleanValueFromSP(String key, boolean defValue) {
        // Before initManager, the caller's default comes back instead of any stored value.
        if (null == mContext) {
            return defValue;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }
    /** 将对应key的boolean值保存至sp */
    public void setBooleanValueToSP(String key, boolean value) {
        if (null == mContext) {
            return;
        }
        // apply() does not report failure. A rejected write is therefore invisible to the caller.
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
    /** 从sp中移除对应key的值 */
    public void removeKey(String key) {
        if (null == mContext) {
            return;
        }
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
    /**
     * Tells apart a key that is absent from one stored with a value equal to the getter's default.
     * Before initManager it reports false.
     */
    public boolean isContains(String key) {
        if (null == mContext) {
            return false;
        }
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).contains(key);
    }

    /** 从sp中获取对应key的float值，如果存在则返回；否则，返回默认值 */
    public float getFloatValueFromSP(String key, float defValue) {
        if (null == mContext) {
            return defValue;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getFloat(key, defValue);
    }
    /** 从sp中获取对应key的float值，如果存在则返回；否则，返回默认值(0.0F) */
    public float getFloatValueFromSP(String key) {
        return getFloatValueFromSP(key, 0.0F);
    }
    /** 将对应key的float值保存至sp */
    public void setFloatValueToSP(String key, float value) {
        if (null == mContext) {
            return;
        }
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
    }

    /** 从sp中获取对应key的int值，如果存在则返回；否则，返回默认值 */
    public int getIntValueFromSP(String key, int defValue) {
        if (null == mContext) {
            return defValue;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }
    /** 从sp中获取对应key的int值，如果存在则返回；否则，返回默认值(0) */
    public int getIntValueFromSP(String key) {
        return getIntValueFromSP(key, 0);
    }
    /** 将对应key的int值保存至sp */
    public void setIntValueToSP(String key, int value) {
        if (null == mContext) {
            return;
        }
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /** 从sp中获取对应key的long值，如果存在则返回；否则，返回默认值(0L) */
    public long getLongValueFromSP(String key) {
        // Unlike the int and float getters, there is no overload with a caller-chosen default. A
        // missing key and a stored 0 both read as 0L.
        if (null == mContext) {
            return 0L;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, 0L);
    }
    /** 将对应key的long值保存至sp */
    public void setLongValueToSP(String key, long value) {
        if (null == mContext) {
            return;
        }
        // Logs the key and value at error level on every long write, just before the value is
        // stored.
        Log.e("SPManager", "key=" + key + "; value=" + value);
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /** 从sp中获取对应key的String值，如果存在则返回；否则，返回默认值("") */
    public String getStringValueFromSP(String key) {
        if (null == mContext) {
            return "";
        }
        // Every String read logs the key at error level before the lookup, and logs the key with
        // its value after it.
        Log.e("SPManager", "key=" + key);
        // A missing key yields "", which is why SettingUtils can call equals on the result without
        // a null check for unset keys.
        String value = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
        Log.e("SPManager", "get key=" + key + ", val = " + value);
        return value;
    }
    /** 将对应key的String值保存至sp */
    public void setStringValueToSP(String key, String value) {
        if (null == mContext) {
            return;
        }
        Log.e("SPManager", "key=" + key + "; value=" + value);
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
