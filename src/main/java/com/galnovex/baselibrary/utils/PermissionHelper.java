/*
 * Checks whether the camera can really be opened, by opening it and releasing it at once.
 */
package com.galnovex.baselibrary.utils;

import android.hardware.Camera;

public class PermissionHelper {

    /**
     * 能否真正打开相机（部分机型授权后仍打不开）
     */
    public static boolean isCameraEnable() {
        Camera camera = null;
        try {
            // Camera.open throws when the camera is busy or access is refused, which maps to
            // false.
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                // Runs on every path, including after the return, so the camera is never left
                // held.
                camera.release();
            }
        }
    }
}
