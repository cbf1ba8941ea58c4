/*
 * Writes an object with Java serialization, Base64-encodes the bytes and stores the text under the
 * given key in private preferences.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 把可序列化对象以 Base64 文本存入 SharedPreferences（"object_save"）
 */
public class ObjectSaveUtils {

    private static final String PREFS_NAME = "object_save";

    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // An object graph that is not Serializable throws NotSerializableException, an
            // IOException, so it is logged and nothing is saved.
            out.writeObject(object);
            // Closing flushes the stream so every byte is in the buffer before encoding.
            out.close();
            // DEFAULT output contains line breaks, and the string is stored with them included.
            String value = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            // apply writes to disk asynchronously, without waiting for the write to finish.
            editor.apply();
        } catch (IOException e) {
            Log.e("ObjectSaveUtils", "saveObject " + key, e);
        }
    }
}
