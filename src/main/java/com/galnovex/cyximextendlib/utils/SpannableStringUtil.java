/*
 * Colours the keyword's matches in a copy of the text; the result is never null, even for null
 * text.
 */
package com.galnovex.cyximextendlib.utils;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.cyximextendlib.R;

/**
 * 搜索结果中关键字高亮
 */
public class SpannableStringUtil {

    /**
     * text 中每处 word 标成蓝色
     */
    public static SpannableString ToSpannable(String text, String word) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // An empty word is turned away as well, because indexOf("") matches at every index and,
        // with a step of zero, the loop would never end.
        if (text == null || word == null || word.isEmpty()) {
            return spannable;
        }
        int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_2089F9);
        int start = text.indexOf(word);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches do not overlap: "aaa" with "aa"
            // colours only 0–2.
            start = text.indexOf(word, start + word.length());
        }
        return spannable;
    }
}
