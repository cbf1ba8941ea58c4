/*
 * Colors every literal occurrence of a keyword in a text with its own ForegroundColorSpan.
 */
package com.galnovex.dms.cyx.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索关键字高亮
 */
public class KeyWordUtil {

    /**
     * 把 text 中的 keyword 标成 color；ignoreCase 为 true 时不分大小写
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword, boolean ignoreCase) {
        // Null text becomes an empty SpannableString, so the result is never null.
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return s;
        }
        // Pattern.quote makes the keyword literal, so characters such as '.' or '(' match only
        // themselves.
        Pattern p = ignoreCase ? Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE) : Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(s);
        // Matches do not overlap: "aa" in "aaa" colors only the first two characters.
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
