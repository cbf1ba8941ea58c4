// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk), a host service (IM cloud), written from
// the project's calls: one chat, kept in the local message
// store. Sending always succeeds (the message is stored as sent by the signed-in user); getMessage
// returns the newest first; revoking marks the message revoked. Callbacks run on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int nextId = 1;

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    private static synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        if (msg == null || msg.getElementCount() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(6017, "invalid message");
                    }
                }
            });
            return;
        }
        msg.stamp(newId(), TIMManager.getInstance().getLoginUser(), true, TIMMessageStatus.SendSucc);
        add(msg);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }

    /** Up to count messages older than lastMsg (null: from the newest), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            int start = lastMsg == null ? messages.size() - 1 : messages.indexOf(lastMsg) - 1;
            for (int i = start; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        getMessage(count, lastMsg, callback);
    }

    public void revokeMessage(final TIMMessage msg, final TIMCallBack callback) {
        final boolean found;
        synchronized (messages) {
            found = messages.contains(msg);
        }
        if (found) {
            msg.setStatus(TIMMessageStatus.HasRevoked);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (found) {
                    callback.onSuccess();
                } else {
                    callback.onError(6223, "message not found");
                }
            }
        });
    }

    /** Marks every received message read. */
    public void setReadMessage(TIMMessage lastRead, final TIMCallBack callback) {
        synchronized (messages) {
            for (TIMMessage m : messages) {
                m.setRead(true);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** The newest message, or null in an empty chat. */
    public TIMMessage getLastMsg() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public long getUnreadMessageNum() {
        long unread = 0;
        synchronized (messages) {
            for (TIMMessage m : messages) {
                if (!m.isRead()) {
                    unread++;
                }
            }
        }
        return unread;
    }

    void add(TIMMessage msg) {
        msg.conversation = this;
        synchronized (messages) {
            messages.add(msg);
        }
    }

    void removeLocal(TIMMessage msg) {
        synchronized (messages) {
            messages.remove(msg);
        }
    }

    /** Called by TIMHost: stores a message from the peer and returns it. */
    TIMMessage receive(TIMMessage msg) {
        msg.stamp(newId(), peer, false, TIMMessageStatus.SendSucc);
        add(msg);
        return msg;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }
}
