/*
 * Carries no data itself; subscribers read the shared static fields, which each new fix
 * overwrites.
 */
package com.galnovex.cyximextendlib.core.event;

/**
 * 定位完成事件；最近一次定位的地址与经纬度放在静态字段中
 */
public class LocationEvent {

    public static String ADDRESTR = "";
    public static double LONGITUDE;
    public static double LATITUDE;
}
