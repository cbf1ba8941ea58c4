/*
 * Reads a public static field of the app's BuildConfig class by reflection, so this library needs
 * no compile-time link to that class.
 */
package com.galnovex.cyximextendlib.utils;

/**
 * 读应用 BuildConfig（com.galnovex.dms.cyx.BuildConfig）中的配置字段；没有该字段时为 null
 */
public class BuildConfigUtils {

    public static Object getConfigValue(String fieldName) {
        try {
            return Class.forName("com.galnovex.dms.cyx.BuildConfig").getField(fieldName).get(null);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
