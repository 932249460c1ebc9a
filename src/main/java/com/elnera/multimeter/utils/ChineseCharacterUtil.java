/*
 * Turns Chinese text into pinyin one character at a time through a single ICU transliterator that
 * is built on first use and kept in a static field. The method is synchronized, so every caller
 * shares that one instance.
 */
package com.elnera.multimeter.utils;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese text, for sorting and grouping names.
 */
public class ChineseCharacterUtil {
    private static Transliterator hanToLatin;

    /**
     * Each Chinese character becomes its pinyin without tone marks, the whole syllable when full
     * is set, else only its first letter; other characters stay. "测量ab" gives "celiangab" or
     * "clab".
     */
    public static synchronized String convertHanzi2Pinyin(String hanzi, boolean full) {
        // A null input gives an empty string rather than an exception.
        if (hanzi == null) {
            return "";
        }
        // The rule chain first romanises Han text and then folds it to plain ASCII, which drops
        // the tone marks.
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hanzi.length(); i++) {
            char c = hanzi.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                String pinyin = hanToLatin.transliterate(String.valueOf(c)).trim();
                // A character that comes out blank is dropped. This check also keeps substring(0,
                // 1) below from failing on an empty string.
                if (pinyin.isEmpty()) {
                    continue;
                }
                builder.append(full ? pinyin : pinyin.substring(0, 1));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
