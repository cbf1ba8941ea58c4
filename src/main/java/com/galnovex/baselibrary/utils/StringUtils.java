/*
 * Lets callers read resources from anywhere without holding a Context, because the application
 * instance supplies one.
 */
package com.galnovex.baselibrary.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.galnovex.baselibrary.BaseApplication;

/**
 * 按资源 id 取字符串、颜色、图片（用 Application 的 Context）
 */
public class StringUtils {

    public static String getString(@StringRes int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        // ContextCompat picks the right call for the running API level; an unknown id throws
        // Resources.NotFoundException.
        return ContextCompat.getColor(BaseApplication.getInstance(), resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        // Resolved against the application context, so an Activity's theme attributes do not
        // apply.
        return ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
    }
}
