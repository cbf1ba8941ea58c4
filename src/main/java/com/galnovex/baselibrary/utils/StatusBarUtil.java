/*
 * Configures the status bar through window flags and decor view system UI flags. It covers a
 * transparent immersive layout, a bar color with scaled alpha, dark icons from Android M on, and
 * top padding equal to the platform's status bar height. immersive builds on setStatusColor and
 * setPaddingSmart builds on setPadding, so content laid out under a transparent bar can be pushed
 * below it; isMIUI6Later reads a system property by reflection.
 */
package com.galnovex.baselibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式（内容延伸到状态栏下）、深色图标、状态栏颜色，以及给顶部 View 让出状态栏高度
 */
public class StatusBarUtil {

    /**
     * 沉浸式：状态栏透明，布局从屏幕顶端开始
     */
    public static void immersive(Activity activity) {
        immersive(activity.getWindow());
    }

    public static void immersive(Window window) {
        // Alpha 0 makes the bar fully transparent whatever the color.
        setStatusColor(window, Color.TRANSPARENT, 0f);
        View decorView = window.getDecorView();
        // ORs in the layout flags so earlier flags, such as the light status bar, are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 状态栏颜色，alpha 为 0~1 的不透明度
     */
    public static void setStatusColor(Window window, int color, float alpha) {
        // The translucent flag must be cleared, or setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw system bar backgrounds for the color to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Scales the color's own alpha: opaque 255 with alpha 0.5 gives round(127.5) = 128.
        int a = Math.round(Color.alpha(color) * alpha);
        window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * dark 为 true 时状态栏文字与图标为深色（浅色背景用）
     */
    public static void darkMode(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit keeps every other system UI flag.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 顶部 paddingTop 增加状态栏高度
     */
    public static void setPadding(Context context, View view) {
        // Adds to the existing top padding, so a second call adds the height again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 同 setPadding；View 是固定高度时高度也加上状态栏高度
     */
    public static void setPaddingSmart(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
        // and stay as they are.
        if (lp != null && lp.height > 0) {
            lp.height += getStatusBarHeight(context);
        }
        setPadding(context, view);
    }

    /**
     * MIUI V6 及以后（ro.miui.ui.version.code >= 4）
     */
    @SuppressLint("PrivateApi")
    public static boolean isMIUI6Later() {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            // SystemProperties is a hidden platform class, reached by reflection; the empty check
            // keeps parseInt away from an empty value.
            String code = (String) clz.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.code");
            return code != null && !code.isEmpty() && Integer.parseInt(code) >= 4;
        } catch (Exception e) {
            // Reflection failures and a non-numeric code both count as not MIUI 6.
            return false;
        }
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name; id 0 means not found, and the height is then 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
