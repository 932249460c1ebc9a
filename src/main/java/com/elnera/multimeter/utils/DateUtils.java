/*
 * Compares two dates by calendar day, formatting each as year-month-day text and comparing the
 * strings.
 */
package com.elnera.multimeter.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * @see 判断两个日期是否为同一天
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isSameDay(Date date1, Date date2) {
        // Covers both being null or the same instance; a single null then yields false.
        if (date1 == date2) {
            return true;
        }
        if (date1 == null || date2 == null) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr1 = format.format(date1);
        String dateStr2 = format.format(date2);
        return dateStr1.equals(dateStr2);
    }


}
