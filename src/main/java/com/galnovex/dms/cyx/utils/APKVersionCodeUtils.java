/*
 * Reads the installed package's version name through PackageManager and turns both failure cases
 * into an empty string.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前安装包的版本信息
 */
public class APKVersionCodeUtils {

    /** 版本名（versionName），取不到时为 "" */
    public static String getVerName(Context context) {
        try {
            // Flags 0 asks for the basic PackageInfo only; versionName itself can be null.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
