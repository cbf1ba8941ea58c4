/*
 * Broadcast receiver whose onReceive is empty, so every delivered intent is accepted and ignored.
 */
package com.galnovex.dms.cyx.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyMsgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
