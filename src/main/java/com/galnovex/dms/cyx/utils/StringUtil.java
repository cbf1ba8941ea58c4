/*
 * Both checks trim first, so " null " counts as invalid, while a valid input comes back untrimmed:
 * " a " stays " a ".
 */
package com.galnovex.dms.cyx.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /** 是否为有效字符串：非 null、去空格后非空、且不是 "null" */
    public static boolean isValidateString(String s) {
        return s != null && s.trim().length() > 0 && !"null".equals(s.trim());
    }

    /** 无效字符串（null、空白、"null"）转为 ""，否则原样返回 */
    public static String toValidateString(String s) {
        return isValidateString(s) ? s : "";
    }
}
