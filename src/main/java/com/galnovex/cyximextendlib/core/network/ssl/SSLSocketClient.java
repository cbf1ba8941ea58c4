package com.galnovex.cyximextendlib.core.network.ssl;

/**
 * 与 com.galnovex.baselibrary.network.ssl.SSLSocketClient 是同一个：直接沿用它的方法
 */
public class SSLSocketClient extends com.galnovex.baselibrary.network.ssl.SSLSocketClient {
}
