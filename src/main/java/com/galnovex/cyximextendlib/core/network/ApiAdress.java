/*
 * Holds the base URL that RetrofitClient reads when it first builds Retrofit.
 */
package com.galnovex.cyximextendlib.core.network;

public class ApiAdress {
    public static String BASE_URL = "http://im-api.example";

    public static void initIMBaseUrl(String url) {
        BASE_URL = url;
    }
}
