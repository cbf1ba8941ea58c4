/*
 * Connection states: Wi-Fi, mobile data, an unrecognized type, and no connection.
 */
package com.galnovex.baselibrary.network;

/**
 * 当前网络类型
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
