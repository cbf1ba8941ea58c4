/*
 * Forwarders: showShort and showLong pass the context and message unchanged to the base library's
 * showToastShort and showToastLong.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;

/**
 * 系统样式的短/长提示（即 baselibrary 的 ToastUtils.showToastShort / showToastLong）
 */
public class ToastUtils {

    public static void showShort(Context context, String msg) {
        com.galnovex.baselibrary.utils.ToastUtils.showToastShort(context, msg);
    }

    public static void showLong(Context context, String msg) {
        com.galnovex.baselibrary.utils.ToastUtils.showToastLong(context, msg);
    }
}
