/*
 * Reads the active network from ConnectivityManager to report connectivity and its type, and
 * manages one "network unavailable" dialog whose positive button opens the wireless settings. The
 * dialog lives in a static field that show, the dismiss listener and close all update, so repeated
 * show calls do not stack dialogs.
 */
package com.galnovex.baselibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.galnovex.baselibrary.network.NetworkType;

/**
 * 网络状态与“无网络”提示框
 */
public class NetworkUtil {

    /**
     * The dialog currently shown, or null; it keeps the Context it was built with until cleared.
     */
    private static Dialog mNoNetWorkDialog;

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // Uses the application context for the service lookup, so callers may pass any Context.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network, or one not yet connected, both count as NETWORK_NO.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_MOBILE;
        }
        // Other transports, such as ethernet, fall through to NETWORK_UNKNOWN.
        return NetworkType.NETWORK_UNKNOWN;
    }

    /**
     * 同一时间只显示一个；“去设置”打开系统网络设置
     */
    public static void showNoNetWorkDialog(Context context) {
        // A dialog already on screen is left as is rather than showing a second one.
        if (mNoNetWorkDialog != null && mNoNetWorkDialog.isShowing()) {
            return;
        }
        mNoNetWorkDialog = new AlertDialog.Builder(context)
                .setTitle("网络不可用")
                .setMessage("当前网络不可用，请检查网络设置")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // NEW_TASK lets the settings screen start from a Context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> {
                    // Clears the field only if it still points to this dialog, so a newer dialog
                    // stored since then is kept.
                    if (mNoNetWorkDialog == dialog) {
                        mNoNetWorkDialog = null;
                    }
                })
                .create();
        mNoNetWorkDialog.show();
    }

    public static void closeNoNetWorkDialog() {
        if (mNoNetWorkDialog != null && mNoNetWorkDialog.isShowing()) {
            mNoNetWorkDialog.dismiss();
        }
        // Cleared even when not showing; the later dismiss callback then finds no match and leaves
        // the field alone.
        mNoNetWorkDialog = null;
    }
}
