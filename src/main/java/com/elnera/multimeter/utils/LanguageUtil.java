/*
 * Gives the language setting the name getLocalFromString as well, forwarding unchanged to the
 * inherited locale lookup.
 */
package com.elnera.multimeter.utils;

import java.util.Locale;

/**
 * The language setting as a Locale, by the same rules as AppLanguageUtils.getLocaleByLanguage.
 */
public class LanguageUtil extends AppLanguageUtils {

    /**
     * "zh" and "en" give their locales; any other value gives the system locale when its
     * language is supported, else English.
     */
    public static Locale getLocalFromString(String language) {
        return getLocaleByLanguage(language);
    }
}
