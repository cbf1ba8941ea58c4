/*
 * Runtime permission requests: requestPermissions checks which requested permissions are not
 * granted and calls onPermissionGranted at once if none are. Otherwise, if any of them needs a
 * rationale and a RationaleHandler was given, the handler is loaded with the activity, the denied
 * permissions and the request code, and then shown; else the system dialog is requested directly.
 * Results of a system request arrive in the activity, not the listener.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：都已授予时直接回调 onPermissionGranted；否则需要说明时先交给 RationaleHandler，再向系统申请
 */
public class XPermissionUtil {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    /** 向用户说明为何需要权限；用户同意后调用 requestPermissionsAgain 再次申请 */
    public abstract static class RationaleHandler {
        /**
         * These three fields are set by requestPermissions just before showRationale, so
         * requestPermissionsAgain is only usable after that.
         */
        private Activity activity;
        private String[] permissions;
        private int requestCode;

        protected abstract void showRationale();

        protected void requestPermissionsAgain() {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener, RationaleHandler handler) {
        // Only the not-yet-granted permissions go further, so those already held are never asked
        // for again.
        String[] denied = deniedPermissions(activity, permissions);
        if (denied.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        boolean showRationale = false;
        for (String permission : denied) {
            // One permission needing a rationale is enough for the whole denied set to go through
            // the handler.
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        // A null handler falls back to the direct system request, even when a rationale is called
        // for.
        if (showRationale && handler != null) {
            handler.activity = activity;
            handler.permissions = denied;
            handler.requestCode = requestCode;
            handler.showRationale();
        } else {
            // The outcome comes back through the activity's onRequestPermissionsResult with this
            // requestCode; neither listener callback runs on this path.
            ActivityCompat.requestPermissions(activity, denied, requestCode);
        }
    }

    /** 是否有权限被用户永久拒绝（未授予且系统不再弹申请说明） */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... permissions) {
        for (String permission : deniedPermissions(activity, permissions)) {
            // The platform also returns false for a permission never asked for, so this reads as a
            // permanent denial only after a request has been answered.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static String[] deniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Empty when every permission is granted, which is how requestPermissions detects the
        // all-granted case.
        return denied.toArray(new String[0]);
    }
}
