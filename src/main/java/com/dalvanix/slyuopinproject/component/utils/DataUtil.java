/*
 * Static helpers with no shared state apart from one precompiled mobile-number pattern.
 */
package com.dalvanix.slyuopinproject.component.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * 字符串、数字和尺寸的小工具。
 */
public class DataUtil {
    /**
     * Compiled once and reused. matches() needs the whole string to fit, so a country-code prefix
     * or a trailing space fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 11 位大陆手机号，以 13~19 开头。
     */
    public static boolean isMobileNO(String mobile) {
        // null returns false instead of throwing.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 整理标题和简介：null 变空串，去掉 HTML 标签、&nbsp; 和换行、制表符，去掉首尾空白。
     */
    public static String replaceString(String s) {
        if (s == null) {
            return "";
        }
        // Tags are removed first, then &nbsp; becomes a space that trim can drop at the ends. For
        // example, "<p>Hi&nbsp;</p>\n" becomes "Hi".
        return s.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replaceAll("[\\r\\n\\t]", "").trim();
    }

    /**
     * 整数去掉 ".0"：128.0 为 "128"，123.45 为 "123.45"。
     */
    public static String doubleTrans(double d) {
        // Only whole numbers within long range take this branch. NaN gives "NaN", and 1e20 gives
        // "1.0E20" because Math.round caps at Long.MAX_VALUE.
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    public static int dip2px(Context context, double dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, 3
        // dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * scale + 0.5f);
    }
}
