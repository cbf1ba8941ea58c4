/*
 * Checks resident ID numbers and reads the birth date, age and sex from them. isValidatedAllIdcard
 * checks the length, the digits and the birth date, and for 18-character numbers also the weighted
 * check character. getBirAgeSex reads fixed positions without any checks, so the number should
 * pass isValidatedAllIdcard first. isDate and age both work on an 8-digit yyyyMMdd string.
 */
package com.galnovex.dms.cyx.ss.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 居民身份证号：校验（18 位含校验码，或旧 15 位）与出生日期、年龄、性别
 */
public class IsIdNo {

    /**
     * One weight for each of the first 17 digits, by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11; the entry is the expected 18th character.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 18 位或 15 位身份证号是否有效 */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Uppercasing lets a lowercase x pass as the check character.
        String id = idcard.trim().toUpperCase();
        if (id.length() == 15) {
            // A 15-digit number holds a six-digit date at positions 6–11; the "19" prefix turns it
            // into yyyyMMdd.
            return id.matches("\\d{15}") && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // A weighted sum of 45 gives 45 % 11 = 1, so the 18th character must be '0'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /**
     * 出生日期、年龄、性别：birthday（"yyyy-MM-dd"）、age（周岁）、sexCode（"M" 男 / "F" 女）
     */
    public static Map<String, String> getBirAgeSex(String idcard) {
        // Expects a 15- or 18-character number that has already been validated; the substrings
        // below assume those lengths.
        String id = idcard.trim();
        String birth = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
        // The sex digit is the last digit of a 15-digit number and the 17th digit of an 18-digit
        // one; an odd digit means male.
        int sexDigit = id.length() == 15 ? id.charAt(14) - '0' : id.charAt(16) - '0';
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8));
        map.put("age", String.valueOf(age(birth)));
        map.put("sexCode", sexDigit % 2 == 1 ? "M" : "F");
        return map;
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as a 30th of February instead of rolling
        // them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A birth date that is not before the current moment counts as invalid.
            return date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static int age(String yyyyMMdd) {
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int monthDay = Integer.parseInt(yyyyMMdd.substring(4, 8));
        int age = now.get(Calendar.YEAR) - year;
        // Month and day are packed as month*100+day: for a birthday of month 8 day 15 checked on
        // month 8 day 14, 814 < 815, so one year is taken off.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }
}
