/*
 * Converts between millisecond timestamps, Date objects and formatted text. Each call creates a
 * new SimpleDateFormat in the default locale and time zone. dateStringToLong and compareDate turn
 * parse failures into 0, while dateToStamp1 passes ParseException on to the caller.
 */
package com.galnovex.dms.cyx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与时间戳（毫秒）的转换和比较
 */
public class DateUtil {

    /** 时间戳按格式转为文本 */
    public static String longToDateString(long millis, String format) {
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    /**
     * Alias of longToDateString with identical output.
     */
    public static String formatDate(long millis, String format) {
        return longToDateString(millis, format);
    }

    public static String date2String(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /** 今天，"yyyy-MM-dd" */
    public static String getToday() {
        return longToDateString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** 今年，"yyyy" */
    public static String getYear() {
        return longToDateString(System.currentTimeMillis(), "yyyy");
    }

    /** 按格式解析出时间戳；解析不了时为 0 */
    public static long dateStringToLong(String dateString, String format) {
        try {
            // A result of 0 is also the epoch instant itself, so a caller cannot tell a failed
            // parse apart from that moment.
            return new SimpleDateFormat(format).parse(dateString).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd" 转为时间戳文本 */
    public static String dateToStamp1(String date) throws ParseException {
        // Gives midnight at the start of that day in the default time zone, written as decimal
        // text.
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime());
    }

    /**
     * 比较两个 "yyyy-MM-dd" 日期：前者晚于后者为 1，相同为 0，早于为 -1；解析不了时为 0
     */
    public static int compareDate(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = format.parse(date1);
            Date d2 = format.parse(date2);
            // Turns the sign of Date.compareTo into exactly -1, 0 or 1.
            return Integer.compare(d1.compareTo(d2), 0);
        } catch (ParseException e) {
            return 0;
        }
    }
}
