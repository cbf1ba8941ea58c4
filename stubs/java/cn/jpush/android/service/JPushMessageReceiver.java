// Stand-in for the JPush client SDK (cn.jpush.android), a host service (push), written from the
// project's calls: the app's receiver of push events. It gets them as broadcasts of the action
// PushHost.ACTION (see PushHost, which plays the push cloud); register the subclass in the manifest
// with that action.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !PushHost.ACTION.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = (NotificationMessage) intent.getSerializableExtra(PushHost.EXTRA_MESSAGE);
        String event = intent.getStringExtra(PushHost.EXTRA_EVENT);
        if (PushHost.EVENT_ARRIVED.equals(event)) {
            onNotifyMessageArrived(context, message);
        } else if (PushHost.EVENT_OPENED.equals(event)) {
            onNotifyMessageOpened(context, message);
        } else if (PushHost.EVENT_DISMISSED.equals(event)) {
            onNotifyMessageDismiss(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }
}
