// Stand-in for the JPush client SDK (cn.jpush.android), a host service (push), written from the
// project's calls. There is no push cloud here: the registration id is the setting "jpush.registrationId"
// (a system property) or else one made up once and kept on the device; the page calls do nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        String configured = System.getProperty("jpush.registrationId");
        if (configured != null && !configured.isEmpty()) {
            return configured;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
