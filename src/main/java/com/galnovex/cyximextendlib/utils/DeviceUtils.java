/*
 * Answers whether the device shows an on-screen navigation bar, and how tall it is, from framework
 * resources looked up by name.
 */
package com.galnovex.cyximextendlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

/**
 * 设备的虚拟导航栏
 */
public class DeviceUtils {

    /**
     * 是否有虚拟导航栏（系统配置 config_showNavigationBar，可被 qemu.hw.mainkeys 覆盖）
     */
    @SuppressLint("PrivateApi")
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the resource is absent, and the bar then counts as missing.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = id > 0 && res.getBoolean(id);
        try {
            // SystemProperties is a hidden class, hence the reflection; any failure here is
            // printed and the resource answer stands.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemProperties.getMethod("get", String.class)
                    .invoke(null, "qemu.hw.mainkeys");
            // "1" forces no bar and "0" forces one; any other value, empty included, keeps the
            // resource answer.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the framework has no such dimension; the result does not depend on
        // whether the bar is shown.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
