/*
 * Wraps android.util.Log at info and error levels, falling back to the fixed tag "L".
 */
package com.galnovex.baselibrary.utils;

import android.util.Log;

/**
 * 日志：只给内容时用默认 TAG
 */
public class L {

    private static final String TAG = "L";

    public static void i(String msg) {
        // String.valueOf turns a null message into "null", so Log always gets a string.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
