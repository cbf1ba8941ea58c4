/*
 * Wraps the keyword highlighter for search results, passing the theme blue from the app-wide
 * context's resources.
 */
package com.galnovex.dms.cyx.ss.wsl.utils;

import android.text.SpannableString;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.KeyWordUtil;

/**
 * 搜索结果里关键字标成主题蓝
 */
public class SpannableSearchUtil {

    /**
     * Matching is case-sensitive here, because false is passed as ignoreCase.
     */
    public static SpannableString ToSpannable(String text, String keyword) {
        return KeyWordUtil.matcherSearchTitle(ContextHelper.getContext().getResources().getColor(R.color.zeplin_deep_sky_blue), text, keyword, false);
    }
}
