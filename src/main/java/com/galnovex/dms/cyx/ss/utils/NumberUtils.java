/*
 * Formats amounts to two decimal places, with grouping separators for display or without them for
 * input fields; formatString and qianweifenge give the same result.
 */
package com.galnovex.dms.cyx.ss.utils;

import java.text.DecimalFormat;

/**
 * 金额显示
 */
public class NumberUtils {

    /** 千位分隔、保留两位小数，如 1234567.891 为 "1,234,567.89"，0 为 "0.00" */
    public static String formatString(double value) {
        // The separator and decimal symbols come from the default locale, and rounding is
        // DecimalFormat's default half-even.
        return new DecimalFormat("#,##0.00").format(value);
    }

    /** 千位分隔、保留两位小数（同 formatString） */
    public static String qianweifenge(double value) {
        return formatString(value);
    }

    /** 不分隔、保留两位小数，如 1234.5 为 "1234.50"（输入框里的金额） */
    public static String doubleToString(double value) {
        // Half-even rounding applies here too, so 0.125 becomes "0.12".
        return new DecimalFormat("0.00").format(value);
    }
}
