/*
 * Sets up a custom Dialog's window: no title, transparent background, a gravity and a width, with
 * the height wrapping the content. The two public methods differ only in gravity and width, and
 * both go through initWindow.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 自定义 Dialog 的窗口设置（在 setContentView 之前调用）
 */
public class DialogUtils {

    /**
     * 无标题、透明背景、居中
     */
    public static void initDialogAttribute(Dialog dialog) {
        initWindow(dialog, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 无标题、透明背景、贴底并占满宽度
     */
    public static void initBottomDialog(Dialog dialog) {
        initWindow(dialog, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static void initWindow(Dialog dialog, int gravity, int width) {
        // requestWindowFeature throws once content has been added, which is what ties this setup
        // to running first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // 先建好 DecorView，浮动窗口建 DecorView 时会把宽高重置为 WRAP_CONTENT
        window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
    }
}
