/*
 * Reads the screen size in pixels from the display metrics, and opens the system dialer or
 * messaging screen with a number filled in.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 屏幕尺寸、拨号与短信
 */
public class AppUtil {

    /**
     * Values are raw pixels, not dp, taken from the context's current resources.
     */
    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 打开拨号界面并填好号码 */
    public static void callDial(Context context, String phone) {
        // ACTION_DIAL only fills in the number; the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 打开短信界面，收件人为该号码，内容为空 */
    public static void sendMessageNoContent(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
