/*
 * Holds language codes as shared string constants: two-letter codes for most languages and a
 * longer tag for traditional Chinese.
 */
package com.elnera.multimeter.utils;

public class ConstantLanguages {
    public static final String ENGLISH = "en";
    public static final String FRANCE = "fr";
    public static final String GERMAN = "de";
    public static final String ITALIAN = "it";
    public static final String HINDI = "hi";
    public static final String SIMPLIFIED_CHINESE = "zh";
    public static final String TRADITIONAL_CHINESE = "zh-hant";

}
