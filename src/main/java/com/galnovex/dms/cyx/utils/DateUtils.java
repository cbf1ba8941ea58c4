/*
 * Date helpers built on DateUtil. They shift today by a number of days with Calendar, pull
 * calendar fields out of "yyyy-MM-dd" text, and format Dates and millisecond strings in fixed
 * patterns. Several methods are aliases that return identical results, such as getToday and
 * getPresentTime2, or getAfterTime and getFutureDate.
 */
package com.galnovex.dms.cyx.utils;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期文本（多为 "yyyy-MM-dd"）：今天前后若干天、时间戳与 Date 的格式化；通用的转换在 DateUtil
 */
public class DateUtils {

    private static final String YMD = "yyyy-MM-dd";

    public static String getToday() {
        return DateUtil.getToday();
    }

    /** 今天，"yyyy-MM-dd"（开单日期等） */
    public static String getPresentTime2() {
        return DateUtil.getToday();
    }

    /** days 天之后，"yyyy-MM-dd" */
    public static String getFutureDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year boundaries, so 3 days after the 30th of a
        // 31-day month is the 2nd of the next month; negative counts go backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return DateUtil.date2String(calendar.getTime(), YMD);
    }

    /** days 天之后，"yyyy-MM-dd"（同 getFutureDate） */
    public static String getAfterTime(int days) {
        return getFutureDate(days);
    }

    /** days 天之前，"yyyy-MM-dd" */
    public static String getDateBefore(int days) {
        // Negation reuses getFutureDate, so 7 gives the date one week ago.
        return getFutureDate(-days);
    }

    /** "yyyy-MM-dd" 的年 */
    public static int getAfterDateYear(String date) {
        return field(date, Calendar.YEAR);
    }

    /** "yyyy-MM-dd" 的月，按 Calendar 从 0 起（可直接给 Calendar.set） */
    public static int getAfterDateMonth(String date) {
        return field(date, Calendar.MONTH);
    }

    /** "yyyy-MM-dd" 的日 */
    public static int getAfterDateDay(String date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Text that cannot be parsed becomes timestamp 0, so each getter then returns the epoch's
     * fields in the local zone instead of failing.
     */
    private static int field(String date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.dateStringToLong(date, YMD));
        return calendar.get(field);
    }

    /** 毫秒时间戳文本转为 "yyyy-MM-dd" */
    public static String stampToDate1(String millis) {
        // Long.parseLong throws NumberFormatException on empty or non-numeric text.
        return DateUtil.longToDateString(Long.parseLong(millis), YMD);
    }

    public static String getTimeYYR(Date date) {
        return DateUtil.date2String(date, YMD);
    }

    public static String getTimeYYRSF(Date date) {
        return DateUtil.date2String(date, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeYYRSFM(Date date) {
        return DateUtil.date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String date2String(Date date, String format) {
        return DateUtil.date2String(date, format);
    }

    /** 文本框里的 "yyyy-MM-dd" 转为毫秒时间戳；解析不了时为 0 */
    public static long getTimeString(TextView view) {
        // The text is trimmed first so that surrounding spaces do not make the parse fail.
        return DateUtil.dateStringToLong(view.getText().toString().trim(), YMD);
    }
}
