/*
 * Shows or closes a no-network dialog when broadcasts report that the connection type has changed.
 * A single lazily created instance is registered and unregistered through the two static methods,
 * so both calls act on the same receiver object. Each broadcast is compared with the last type
 * seen, so repeated broadcasts of the same type do nothing.
 */
package com.galnovex.cyximextendlib.core.network.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.network.NetworkType;
import com.galnovex.baselibrary.utils.ActivityManager;
import com.galnovex.baselibrary.utils.NetworkUtil;

public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * Last type handled, first set at construction, so a first broadcast that matches the state at
     * startup is ignored.
     */
    private NetworkType mType;

    public NetStateChangeReceiver() {
        mType = NetworkUtil.getNetworkType(BaseApplication.getInstance().getApplicationContext());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkType networkType = NetworkUtil.getNetworkType(context);
            notifyObservers(networkType);
        }
    }

    public static void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(InstanceHolder.INSTANCE, intentFilter);
    }

    public static void unRegisterReceiver(Context context){
        context.unregisterReceiver(InstanceHolder.INSTANCE);
    }
    
    private static class InstanceHolder {
        /**
         * The holder class is initialised on first use, so the instance exists only once register
         * or unregister is called, and the JVM's class-init locking makes that creation
         * thread-safe.
         */
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }

    private void notifyObservers(NetworkType networkType) {
        // Only a change of type goes on, e.g. WIFI then NETWORK_NO acts, but NETWORK_NO twice acts
        // once.
        if (mType == networkType ) {
            return;
        } else {
            mType = networkType;
        }
        if (networkType == NetworkType.NETWORK_NO) {
            Activity currentActivity = ActivityManager.getInstance().getCurrent();
            // The dialog is attached to the first tracked activity of the current activity's
            // class.
            currentActivity =  ActivityManager.getInstance().findFirst(currentActivity.getClass());
            // Checks the connection again before showing the dialog.
            boolean isConn = com.galnovex.baselibrary.utils.NetworkUtil.isConnected(BaseApplication.getInstance());
            if(!isConn) {
                NetworkUtil.showNoNetWorkDialog(currentActivity);
            }
        } else {
            NetworkUtil.closeNoNetWorkDialog();
        }
    }
}
