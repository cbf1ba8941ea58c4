package com.galnovex.dms.cyx.ss.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Amounts as the order screens show them.
 */
public class NumberUtils {

    /** Thousands grouped, two decimals: 1234567.891 gives "1,234,567.89", 0 gives "0.00". */
    public static String formatString(double d) {
        return new DecimalFormat("#,##0.00").format(d);
    }

    /** 千位分隔: the same grouping with two decimals as formatString. */
    public static String qianweifenge(double d) {
        return formatString(d);
    }

    /** The plain number with two decimals and no grouping: 1234567.891 gives "1234567.89". */
    public static String doubleToString(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
