/*
 * Lets callers show a toast from anywhere without a Context, since the application instance
 * supplies it.
 */
package com.galnovex.baselibrary.utils;

import com.galnovex.baselibrary.BaseApplication;

/**
 * 短提示；与 ToastUtils 是同一套，转交给 ToastUtils.showToastShort
 */
public class ToastUtil {

    public static void s(String msg) {
        ToastUtils.showToastShort(BaseApplication.getInstance(), msg);
    }
}
