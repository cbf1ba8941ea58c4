/*
 * Shrinks and fades pages by their distance from the centre, down to 85% size and 60% opacity one
 * page away.
 */
package com.galnovex.cyximextendlib.widget.banner.transformer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 卡片式翻页：两侧的页缩小并变淡
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public CustPagerTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Clamped to 1, so pages further off stay at the minimum; e.g. position 0.5 gives scale
        // 0.925 and alpha 0.8.
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
