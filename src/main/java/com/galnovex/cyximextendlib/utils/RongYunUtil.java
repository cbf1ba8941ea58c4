/*
 * Connects the IM client with a token and announces success on EventBus. The one shared instance
 * holds no state.
 */
package com.galnovex.cyximextendlib.utils;

import android.util.Log;

import com.galnovex.cyximextendlib.core.event.IMConnectedEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.RongIMClient;

/**
 * 融云连接
 */
public class RongYunUtil {

    private static final String TAG = "RongYunUtil";
    private static final RongYunUtil INSTANCE = new RongYunUtil();

    public static RongYunUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 用登录时取得的融云 token 连接
     */
    public void connect(String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.i(TAG, "connected: " + userId);
                // Posted sticky, so a subscriber that registers after the connection still
                // receives it when it registers.
                EventBus.getDefault().postSticky(new IMConnectedEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Errors and a bad token are only logged; no event is posted, so subscribers hear
                // nothing of a failure.
                Log.e(TAG, "connect error: " + e);
            }

            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "token incorrect");
            }
        });
    }
}
