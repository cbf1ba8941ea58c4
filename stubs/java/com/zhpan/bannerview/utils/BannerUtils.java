// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview), written from the project's calls.
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {
    private BannerUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
