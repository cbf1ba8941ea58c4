/*
 * Checks phone number format with a regex.
 */
package com.galnovex.baselibrary.utils;

import java.util.regex.Pattern;

public class CheckUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine digits; spaces around the input are trimmed first.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为 11 位手机号
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }
}
