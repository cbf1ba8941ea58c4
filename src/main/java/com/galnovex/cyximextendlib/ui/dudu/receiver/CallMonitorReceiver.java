/*
 * Keeps at most one phone-state receiver registered, held in a static field, and logs each call
 * state it receives.
 */
package com.galnovex.cyximextendlib.ui.dudu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Watches the phone state while a soft-phone call is on the calling page.
 */
public class CallMonitorReceiver extends BroadcastReceiver {
    private static CallMonitorReceiver receiver;

    public static void registerReceiver(Context context) {
        // A second register call while one is active does nothing, so callers need not track
        // registration.
        if (receiver == null) {
            receiver = new CallMonitorReceiver();
            context.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        }
    }

    public static void unRegisterReceiver(Context context) {
        if (receiver != null) {
            // Must be given the same context used to register, or Android rejects the call.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("hy", "通话状态==>" + intent.getStringExtra(TelephonyManager.EXTRA_STATE));
    }
}
