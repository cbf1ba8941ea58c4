// Part of the stand-in for the JPush client SDK (cn.jpush.android), a host service (push): plays the
// push cloud. notifyArrived / notifyOpened / notifyDismissed deliver a notification event to the app's
// JPushMessageReceiver, as a broadcast to the app's own package (a test calls them, then idles the
// main looper).
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public final class PushHost {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    static final String EVENT_ARRIVED = "arrived";
    static final String EVENT_OPENED = "opened";
    static final String EVENT_DISMISSED = "dismissed";

    private PushHost() {
    }

    public static void notifyArrived(Context context, NotificationMessage message) {
        send(context, EVENT_ARRIVED, message);
    }

    public static void notifyOpened(Context context, NotificationMessage message) {
        send(context, EVENT_OPENED, message);
    }

    public static void notifyDismissed(Context context, NotificationMessage message) {
        send(context, EVENT_DISMISSED, message);
    }

    private static void send(Context context, String event, NotificationMessage message) {
        context.sendBroadcast(new Intent(ACTION)
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra(EXTRA_EVENT, event)
                .putExtra(EXTRA_MESSAGE, message));
    }
}
