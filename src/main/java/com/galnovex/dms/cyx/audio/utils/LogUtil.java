/*
 * Logs at error level. String.valueOf turns a null message into "null".
 */
package com.galnovex.dms.cyx.audio.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
