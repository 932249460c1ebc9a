/*
 * Maps language codes to supported locales and applies the chosen locale to a Context's resources.
 * attachBaseContext picks the path: on Android O and later with a non-empty code it returns a new
 * configuration context, otherwise it updates the existing resources in place through
 * changeAppLanguage. An unsupported code falls back to the application's default locale when that
 * locale's language is supported, and to English otherwise.
 */
package com.elnera.multimeter.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.elnera.multimeter.MyBaseApplication;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {
    //目前支持语言有 中文、英文, 如需增加、删除、修改在这里操作
    public static HashMap<String , Locale> mAllLanguages = new HashMap<String ,Locale>(7){
        {
            put("en", Locale.ENGLISH);    //英文
            put("zh", Locale.SIMPLIFIED_CHINESE);  //简体中文
        }
    };

    /*
     *根据语言代码修改当前语言环境
     */
    public static void changeAppLanguage(Context context, String lan) {
        Locale targetLocale = getLocaleByLanguage(lan);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // 应用用户选择语言
        config.locale = targetLocale;
        // On N and later, the locale list and the process default locale are set as well. The
        // context returned by createConfigurationContext is not kept, so the in-place effect comes
        // from updateConfiguration below.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(targetLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.createConfigurationContext(config);
            Locale.setDefault(targetLocale);
        }
        resources.updateConfiguration(config, dm);
    }

    /*
    *检查语言是否支持
     */
    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /*
     *判断语言环境，不支持的语言返回英文环境
     */
    public static String getSupportLanguage(String language) {
        String supLanguage = "";
        if (isSupportLanguage(language)) {
            supLanguage = language;
        } else
            supLanguage = "en";

        return supLanguage;

    }

    public static Locale getLocaleByLanguage(String language) {
        Locale locale;
        if (isSupportLanguage(language)) {
            locale = mAllLanguages.get(language);
        } else {
            // For an unsupported code, if the language of MyBaseApplication.defaultLocal matches
            // any supported locale, that default locale itself is returned. For example, a zh_TW
            // default is returned as it is and is not mapped to simplified Chinese.
            for (String key : mAllLanguages.keySet()) {
                if (TextUtils.equals(mAllLanguages.get(key).getLanguage(), MyBaseApplication.defaultLocal.getLanguage())) {
                    return MyBaseApplication.defaultLocal;
                }
            }
            locale = Locale.ENGLISH;
        }
        return locale;
    }


    /**
     * Returns the default locale's language code if it is supported, else "en". For example, a
     * fr_FR default yields "en".
     */
    public static String getLocaleByLanguage() {
        Locale locale = Locale.getDefault();
        for (String key : mAllLanguages.keySet()) {
            if (TextUtils.equals(mAllLanguages.get(key).getLanguage(),locale.getLanguage())) {
                return locale.getLanguage();
            }
        }
        return "en";
    }

    public static Context attachBaseContext(Context context, String language) {
        // An empty code on O and later still goes through changeAppLanguage, where it falls back
        // in the same way as getLocaleByLanguage.
        if(!TextUtils.isEmpty(language)&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return updateResources(context,language);
        }else{
            changeAppLanguage(context,language);
            return context;
        }
    }

    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // A one-entry list makes this locale the only one in the configuration.
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }
}
