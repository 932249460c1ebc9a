/*
 * Wraps a Locale array in a new Android LocaleList; the no-argument method does nothing.
 */
package com.elnera.multimeter.bean;

import android.os.LocaleList;

import java.util.Locale;

public final class RecordBean2$$ExternalSyntheticApiModelOutline0 {
    public static LocaleList m(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static void m() {
    }
}
