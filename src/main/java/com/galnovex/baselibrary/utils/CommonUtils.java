/*
 * Converts dp values to pixels using the screen density, and checks for a network through
 * NetworkUtil with the application instance.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;

import com.galnovex.baselibrary.BaseApplication;

public class CommonUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isNetworkConnected() {
        return NetworkUtil.isConnected(BaseApplication.getInstance());
    }
}
