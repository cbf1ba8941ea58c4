/*
 * Static UI helpers: a click-debounce guard, a check for whether a touch lands outside the focused
 * input, status bar colour and text tone, and the navigation bar height. lastClickTime is shared
 * by every caller in the process, so one guarded click blocks any other guarded click for 500 ms.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galnovex.baselibrary.utils.StatusBarUtil;

/**
 * 界面工具
 */
public class UIUtils {

    /** 两次点击的最小间隔（毫秒） */
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Zero means no click has been recorded, so the first call is always accepted.
     */
    private static long lastClickTime;

    /** 距上次点击不足间隔时为 true（这次点击应忽略），否则记下这次点击并返回 false */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Clicks at 1000 and 1300 ms: 300 < 500, so the second is rejected and lastClickTime stays
        // 1000; a click at 1600 then passes with 600.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** 按下点落在当前获得焦点的输入框之外时为 true（应收起键盘） */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // A view that is not an EditText, including null, never asks for the keyboard to be
        // hidden.
        return false;
    }

    /** 状态栏底色 */
    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarUtil.setStatusColor(activity.getWindow(), color, 1f);
    }

    /** dark 为 true 时状态栏文字与图标为深色 */
    public static void setStatusBarFontColor(Activity activity, boolean dark) {
        StatusBarUtil.darkMode(activity, dark);
    }

    /** 底部导航栏高度（像素），没有时为 0 */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
