// Part of the stand-in for the Tencent IM SDK (com.tencent.imsdk), a host service: plays the other
// side of a chat. receive() delivers a message from a customer (stored in the C2C conversation with
// them, then handed to the message listeners on the main thread).
package com.tencent.imsdk;

import java.util.Collections;

public final class TIMHost {
    private TIMHost() {
    }

    public static TIMMessage receive(String senderId, TIMMessage msg) {
        final TIMMessage stored = TIMManager.getInstance().getConversation(TIMConversationType.C2C, senderId).receive(msg);
        TIMConversation.post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : TIMManager.getInstance().listeners()) {
                    listener.onNewMessages(Collections.singletonList(stored));
                }
            }
        });
        return stored;
    }
}
