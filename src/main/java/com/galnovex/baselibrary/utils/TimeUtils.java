/*
 * Converts date strings to epoch milliseconds with fixed patterns, and formats a millisecond
 * string back to text, in the device time zone with Locale.CHINA. Both parsing methods go through
 * the private parse helper.
 */
package com.galnovex.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串与毫秒的互转
 */
public class TimeUtils {

    /**
     * "yyyy-MM-dd HH:mm" 转毫秒；解析失败为 0
     */
    public static long getStringToDateMonthDay(String time) {
        return parse(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd" 转毫秒；解析失败为 0
     */
    public static long getStringToDate2(String time) {
        return parse(time, "yyyy-MM-dd");
    }

    /**
     * 毫秒（字符串）转 "yyyy-MM-dd HH:mm"；空值为空串
     */
    public static String getDateToMinuteString(String time) {
        if (Judge.isEmpty(time)) {
            return "";
        }
        // In a UTC+8 zone "0" gives "1970-01-01 08:00"; a non-numeric string throws
        // NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time)));
    }

    private static long parse(String time, String pattern) {
        try {
            // A new formatter per call, because SimpleDateFormat keeps mutable state; only
            // ParseException maps to 0, and a null time throws.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
