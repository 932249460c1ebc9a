/*
 * Static helpers for validating text with regular expressions (mobile numbers, email, 18-character
 * ID numbers, colon-separated MAC strings), comparing dotted version strings, turning HTML links
 * into click callbacks, and converting byte and string arrays. Every validator goes through
 * isMatch, so null or empty input is rejected before any regex runs, and a match must cover the
 * whole input. The two link helpers parse HTML and swap each URLSpan for a ClickableSpan. That
 * span hands the URL to the caller through the clicked view's tag, and the helper returns the same
 * builder. The remaining methods are independent and keep no state.
 */
package com.elnera.multimeter.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.elnera.multimeter.R;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 判断数字是否为手机号
     *
     * @param phoneNumber 手机号码
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // The number must be a three-digit prefix from the listed groups followed by exactly eight
        // more digits, 11 in all; anything longer fails the $ anchor.
        String telRegex = "^((13[0-9])|(14[5,6,7,8])|(15[0-3,5-9])|(166)|(17[0-9])|(18[0-9])|(147)|(19[1,8,9]))\\d{8}$";
        return isMatch(telRegex, phoneNumber);
    }

    /**
     * 判断数字是否为手机号
     *
     * @param areaCode    国际区号
     * @param phoneNumber 手机号码
     */
    public static boolean isPhoneNumberGlobal(int areaCode, String phoneNumber) {
        // Only area code 86 gets the prefix-checked rule; any other code accepts a non-empty run
        // of ASCII digits of any length.
        if (areaCode == 86) {
            return isPhoneNumber(phoneNumber);
        } else {
            /**
             国外地区，暂只判断是否为数字
             */
            return isMatch("[0-9]+", phoneNumber);
        }
    }


    /**
     * 判断字符串是否为邮箱
     *
     * @param email 邮箱
     */
    public static boolean isEmail(String email) {
        String check = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        return isMatch(check, email);
    }

    /**
     * 判断字符串是否为身份证号码
     *
     * @param id 身份证号码
     */
    public static boolean isIDCarNumber(String id) {
        // The ID must be 18 characters: a six-digit region starting 1–9, a four-digit year
        // starting 1–9, a month 01–12, a two-digit day, three digits and a final digit or X/x.
        String idNumRegex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";
        return isMatch(idNumRegex, id);
    }

    /**
     * 判断字符串是否可正则
     *
     * @param regex 正则
     * @param input 判断的内容
     */
    private static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input returns false without touching the pattern; Pattern.matches compiles
        // regex on every call and requires the whole input to match, not just a part.
        if (input != null && input.length() > 0) {
            return Pattern.matches(regex, input);
        }
        return false;
    }

    /**
     * 判断是否是新版本
     *
     * @param oldVersion
     * @param newVersion
     */
    public static boolean isAppNewVersion(String oldVersion, String newVersion) {
        // Equal strings are never newer; a null oldVersion throws here.
        if (oldVersion.equals(newVersion)) return false;

        String[] s0 = oldVersion.split("\\.");
        String[] s1 = newVersion.split("\\.");
        // Only the shared leading segments are compared; if they are all equal the method falls
        // through to true, so ("1.2", "1.2.1") and ("1.2.1", "1.2") both count as newer.
        int minLength = s0.length < s1.length ? s0.length : s1.length;
        //逐段比较两个版本号
        for (int i = 0; i < minLength; i++) {
            // Segments compare as integers, so "1.10" beats "1.9" where a string compare would
            // not; the first differing segment decides, and a non-numeric segment throws
            // NumberFormatException.
            if (Integer.parseInt(s1[i]) > Integer.parseInt(s0[i])) {
                return true;
            } else if (Integer.parseInt(s1[i]) < Integer.parseInt(s0[i])) {
                return false;
            }
        }
        //共同部分相同时视为新版本
        return true;
    }

    /**
     * 关键字按照WebView打开，关键字变为带下划线
     *
     * @param text     关键字
     * @param listener 点击回调 click.getTag() 能获取到链接地址
     */
    public static SpannableStringBuilder setTextLinkOpenByWebView(Context context, String text, View.OnClickListener listener){
        // Empty text skips HTML parsing and is wrapped unchanged.
        if (TextUtils.isEmpty(text)){
            return new SpannableStringBuilder(text);
        }
        // Html.fromHtml strips the markup and turns each <a href> into a URLSpan over the link
        // text.
        Spanned spanned = Html.fromHtml(text);
        // 处理textView中的超链接
        if(spanned instanceof SpannableStringBuilder){
            SpannableStringBuilder stringBuilder = (SpannableStringBuilder) spanned;
            int len = stringBuilder.length();
            URLSpan[] urlSpans = stringBuilder.getSpans(0, len, URLSpan.class);
            if(urlSpans != null && urlSpans.length != 0){
                for (Object urlSpan : urlSpans) {
                    // Start and end are read before removeSpan, since a removed span no longer has
                    // a position in the builder.
                    int start = stringBuilder.getSpanStart(urlSpan);
                    int end = stringBuilder.getSpanEnd(urlSpan);

                    if (urlSpan instanceof URLSpan) {
                        URLSpan urlSpan1 = (URLSpan) urlSpan;
                        String url = urlSpan1.getURL();
                        stringBuilder.removeSpan(urlSpan);
                        ClickableSpan webLinkSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The URL travels through the view's tag, so the listener reads it
                                // with getTag(); any tag the view already had is overwritten.
                                widget.setTag(url);
                                listener.onClick(widget);
                            }
                        };
                        // The click span covers exactly the old link's range, so clicks on the
                        // link text go to the listener instead of the URLSpan's own handler.
                        stringBuilder.setSpan(webLinkSpan, start, end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return stringBuilder;
        }
        // If the parsed result is not a SpannableStringBuilder, the raw input string is returned,
        // markup included.
        return new SpannableStringBuilder(text);
    }

    /**
     * 处理链接 使用WebView打开，关键字高亮
     * @param context
     * @param text
     * @param listener
     */
    public static SpannableStringBuilder setTextLinkOpenByWebView2(Context context, String text, View.OnClickListener listener){
        if (TextUtils.isEmpty(text)){
            return new SpannableStringBuilder(text);
        }
        Spanned spanned = Html.fromHtml(text);
        // 处理textView中的超链接
        if(spanned instanceof SpannableStringBuilder){
            SpannableStringBuilder stringBuilder = (SpannableStringBuilder) spanned;
            int len = stringBuilder.length();
            URLSpan[] urlSpans = stringBuilder.getSpans(0, len, URLSpan.class);
            if(urlSpans != null && urlSpans.length != 0){
                for (Object urlSpan : urlSpans) {
                    int start = stringBuilder.getSpanStart(urlSpan);
                    int end = stringBuilder.getSpanEnd(urlSpan);

                    if (urlSpan instanceof URLSpan) {
                        URLSpan urlSpan1 = (URLSpan) urlSpan;
                        String url = urlSpan1.getURL();
                        stringBuilder.removeSpan(urlSpan);
                        ClickableSpan webLinkSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                widget.setTag(url);
                                listener.onClick(widget);
                            }
                        };
                        stringBuilder.setSpan(webLinkSpan, start, end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Besides the same click handling as setTextLinkOpenByWebView, the link
                        // range is coloured with the app's text_link colour resource.
                        stringBuilder.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_link)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return stringBuilder;
        }
        return new SpannableStringBuilder(text);
    }


    //getFileExtensionName
    public static String getExtName(String str){
        if (str==null){
            return "";
        }
        // The result keeps its dot and comes after the last dot: "data.tar.gz" gives ".gz", while
        // a dot only at index 0 as in ".profile", or no dot, gives "". SystemUtils uses this
        // string as a key into its file-type table.
        int end=str.lastIndexOf(".");
        if (end>0){
            return str.substring(end);
        }
        return "";
    }

    public static boolean isBLEMacString(String str){
        // Exactly six hex pairs joined by colons, in either letter case, are accepted, e.g.
        // "0A:1b:2C:3d:4E:5f"; the length check rejects other lengths before the regex runs.
        if (str!=null && str.length()==17) {
            if (isMatch("([0-9A-Fa-f][0-9A-Fa-f]:){5}[0-9A-Fa-f][0-9A-Fa-f]",str)){
                return true;
            } else return false;
        } else return false;
    }

    public static String newStringFromBytes(byte[] data, int byteOffset, int length) {
        if (data == null){
            return "";
        }

        // An offset at or past the end yields "".
        if(byteOffset >= data.length){
            return "";
        }

        // Length is clamped to the bytes available: with 10 bytes of data, offset 8 and length 5,
        // length becomes 2.
        if((byteOffset + length) > data.length){
            length = data.length - byteOffset;
        }

        // 遇到 0 字节即截断
        int count = 0;
        // Reading stops at the first zero byte, so {0x41, 0x42, 0x00, 0x43} with offset 0 and
        // length 4 yields "AB"; a non-positive length leaves count at 0.
        while(count < length && data[byteOffset + count] != 0x00){
            count++;
        }

        if(count == 0){
            return "";
        }

        // Decodes with the platform default charset.
        return new String(data, byteOffset, count);
    }

    public static int[] stringArrayToIntArray(String[] strArray){
        if(strArray == null || strArray.length < 1){
            return new int[0];
        }

        int[] result = new int[strArray.length];
        for(int index = 0; index < strArray.length; index++){
            try {
                // Any parse failure, a null element included, leaves 0 in that slot instead of
                // failing the whole array: {"12", "x", "-3"} gives {12, 0, -3}.
                result[index] = Integer.parseInt(strArray[index]);
            } catch (Exception e) {
                result[index] = 0;
            }
        }

        return result;
    }

    public static float[] stringArrayToFloatArray(String[] strArray){
        if(strArray == null || strArray.length < 1){
            return new float[0];
        }

        float[] result = new float[strArray.length];
        for(int index = 0; index < strArray.length; index++){
            try {
                // Same rule as the int version: an unparseable entry becomes 0f.
                result[index] = Float.parseFloat(strArray[index]);
            } catch (Exception e) {
                result[index] = 0f;
            }
        }

        return result;
    }

    public static boolean startsWithRegex(String str,String regx){
        // find on a pattern anchored with ^ reports a match only at index 0, and the rest of str
        // may be anything: "V12" with regx "[A-Z]" is true.
        Pattern pattern = Pattern.compile("^" + regx);
        return pattern.matcher(str).find();
    }

    public static String replaceWithRegex(String str,String regx,String rp){
        // replaceAll treats $ and backslash in rp as group references and escapes, so a literal
        // dollar in rp must be escaped.
        return Pattern.compile(regx).matcher(str).replaceAll(rp);
    }

}
