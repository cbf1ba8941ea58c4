/*
 * Returns a per-device identifier, using the system ANDROID_ID when present and otherwise a random
 * UUID kept in the private "device" preferences.
 */
package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    /** 设备唯一标识：ANDROID_ID；取不到时生成一个 UUID 并保存，以后一直用它 */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // Fallback path: the UUID is created once and read back on later calls, so it lasts until
        // the app's data is cleared.
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // value for the next call.
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
