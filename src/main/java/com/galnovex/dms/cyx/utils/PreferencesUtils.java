package com.galnovex.dms.cyx.utils;

import android.content.Context;

/**
 * 应用级的键值存储（SharedPreferences "preferences"）
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "preferences";

    public static boolean putString(Context context, String key, String value) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** 没有该键时返回 null */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
