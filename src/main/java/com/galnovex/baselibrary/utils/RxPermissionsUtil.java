/*
 * Requests runtime permissions through RxPermissions and maps the single combined result to the
 * listener's success or failure callback. LOCATION bundles the fine and coarse location
 * permissions for callers.
 */
package com.galnovex.baselibrary.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 运行时权限申请：全部授予回调 onSucceed，否则（有说明文字时先提示）回调 onFailed
 */
public class RxPermissionsUtil {

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }

    public static void check(FragmentActivity activity, String[] permissions, OnPermissionRequestListener listener) {
        // Passing no message means a denial goes straight to onFailed without a toast.
        check(activity, permissions, null, listener);
    }

    @SuppressLint("CheckResult")
    public static void check(FragmentActivity activity, String[] permissions, String msg, OnPermissionRequestListener listener) {
        // request emits true only when every permission in the array is granted; the subscription
        // is not kept, hence the CheckResult suppression.
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                listener.onSucceed();
            } else {
                // A null or empty msg skips the toast.
                if (!Judge.isEmpty(msg)) {
                    ToastUtil.s(msg);
                }
                listener.onFailed();
            }
        });
    }
}
