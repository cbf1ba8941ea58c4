/*
 * Keeps one SharedPreferences file behind static getters and setters, opened on first use through
 * getSP() with PREF_NAME and the BaseApplication instance, unless initialize was called earlier
 * with another name. Reads go straight to pref. Each save method puts one value and commits at
 * once. clear and remove only stage changes on the shared editor, so they take effect at the next
 * commit or save. getSP(Context, String) and getDmsSP open other files and never touch pref or
 * editor.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.baselibrary.BaseApplication;

import java.util.Map;

/**
 * packageName：com.galnovex.baselibrary.utils
 */
@Deprecated
public class SPUtils {

    /**
     * File name used when getSP() opens the file lazily.
     */
    public static final String PREF_NAME = "cyx_dms_preferences";



    /**
     * Both fields are set only by initialize, which getSP() runs on first use; the write methods
     * call getSP() before using editor.
     */
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;

    /**
     * 初始化.
     *
     * @param context the context
     */
    public static void initialize(Context context, String prefName) {
        // Calling this again replaces both fields, so changes staged on the old editor are lost
        // unless committed first.
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    private static SharedPreferences getSP() {
        // Opens only while pref is still null, so an earlier initialize call with another file
        // name wins.
        if (pref == null) {
            initialize(BaseApplication.getInstance(),PREF_NAME);
        }
        return pref;
    }



    /**
     * @param context
     * @param fileName 文件名称
     * @return
     */
    public static SharedPreferences getSP(Context context, String fileName) {
        // Opens the named file independently of pref and editor.
        return  context.getSharedPreferences(fileName,Context.MODE_PRIVATE);
    }


    public static boolean contains(String key) {
        return getSP().contains(key);
    }

    public static Map<String, ?> getAll() {
        return getSP().getAll();
    }

    public static boolean get(String key, boolean defValue) {
        return getSP().getBoolean(key, defValue);
    }

    public static float get(String key, float defValue) {
        return getSP().getFloat(key, defValue);
    }

    public static int get(String key, int defValue) {
        return getSP().getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        return getSP().getLong(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public static String get(String key) {
        // A missing key gives an empty string, not null.
        return getSP().getString(key, "");
    }

    public static void commit() {
        getSP();
        // The boolean result of the synchronous commit is discarded.
        editor.commit();
    }
    /**
     * Clears all data.
     */
    public static void clear() {
        getSP();
        // Only staged; when committed, Android applies the clear before any puts made on the same
        // editor.
        editor.clear();
    }

    /**
     * Removes the mapping from this SharedPreferences, for the given key.
     *
     */
    public static void remove(String key) {
        getSP();
        // Staged only; the key stays until commit or any save runs.
        editor.remove(key);
    }

    public static void save(String key, boolean value) {
        // Without this call editor would still be null on the first write.
        getSP();
        editor.putBoolean(key, value);
        // This commit also writes any clear or remove staged earlier on the shared editor.
        editor.commit();
    }

    public static void save(String key, float value) {
        getSP();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void save(String key, int value) {
        getSP();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void save(String key, long value) {
        getSP();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void save(String key, String value) {
        getSP();
        editor.putString(key, value);
        editor.commit();
    }

    public static SharedPreferences getDmsSP(Context context) {
        // The login's "userinfo" file, by name, whatever file initialize chose.
        return  context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
    }
}
