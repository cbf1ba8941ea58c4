// Stand-in for the RongCloud IM client (io.rong.imlib), a host service (IM cloud), written from the
// project's calls. There is no cloud here: the client keeps every conversation in a local message
// store (for the life of the process), so a sent message shows in the history, and recall and delete
// change it there. Sending always succeeds. RongHost plays the other side: a message it delivers is
// stored and handed to the receive listener. Callbacks run on the main thread, as the SDK's do.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

/**
 * Each call works at once on the in-memory store, with no network delay, timeout or server-side
 * check. The callbacks still come later, posted to the main looper, so the caller's code after the
 * call runs before them.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "the parameter is wrong"),
        RC_MSG_RESP_TIMEOUT(30003, "the message answer timed out");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode e);

        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Conversation key -> messages, oldest first. */
    private final Map<String, List<Message>> store = new LinkedHashMap<>();
    private int nextId = 1;
    private String currentUserId;
    private OnReceiveMessageListener receiveListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Signs in with the token; the user id is the token's part before the first "@", else the token. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.main.post(new Runnable() {
            @Override
            public void run() {
                // Only a null or empty token gives onTokenIncorrect here, and the user id is cut
                // from the token itself. The real SDK checks the token with its server and gets
                // the user id from there.
                if (token == null || token.isEmpty()) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                INSTANCE.currentUserId = token.contains("@") ? token.substring(0, token.indexOf('@')) : token;
                if (callback != null) {
                    callback.onSuccess(INSTANCE.currentUserId);
                }
            }
        });
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? Conversation.ConversationType.PRIVATE : type).name() + ":" + targetId;
    }

    private synchronized List<Message> conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        List<Message> list = store.get(key);
        if (list == null) {
            list = new ArrayList<>();
            store.put(key, list);
        }
        return list;
    }

    private synchronized Message stored(Message message) {
        message.setMessageId(nextId++);
        message.setUId(UUID.randomUUID().toString());
        conversation(message.getConversationType(), message.getTargetId()).add(message);
        return message;
    }

    private <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    private <T> void fail(final ResultCallback<T> callback, final ErrorCode code) {
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code);
                }
            });
        }
    }

    /**
     * Up to count messages older than oldestMessageId (-1: from the newest), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            List<Message> all = conversation(type, targetId);
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                if (oldestMessageId == -1 || all.get(i).getMessageId() < oldestMessageId) {
                    result.add(all.get(i));
                }
            }
        }
        succeed(callback, result);
    }

    /** Stores the message as sent by the current user; onAttached, then onSuccess. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored because no push is sent. The real SDK uses them for
        // the notice shown to an offline receiver.
        if (message == null || message.getContent() == null || message.getTargetId() == null) {
            if (callback != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    }
                });
            }
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        stored(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
                message.setSentStatus(Message.SentStatus.SENT);
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /** Replaces the message's body by a recall notice, in the store too. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        if (message == null || message.getContent() == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        // pushContent is ignored here because no push is sent.
        RecallNotificationMessage notice = new RecallNotificationMessage(currentUserId, System.currentTimeMillis(),
                message.getContent().getObjectName());
        synchronized (this) {
            for (Message m : conversation(message.getConversationType(), message.getTargetId())) {
                if (m.getMessageId() == message.getMessageId()) {
                    m.setContent(notice);
                }
            }
        }
        message.setContent(notice);
        succeed(callback, notice);
    }

    /** Removes the messages of these ids from the store. */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            for (List<Message> list : store.values()) {
                for (Iterator<Message> it = list.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int wanted : messageIds) {
                        if (id == wanted) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        succeed(callback, true);
    }

    /** Marks the received messages of the conversation read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (Message m : conversation(type, targetId)) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    m.setSentStatus(Message.SentStatus.READ);
                }
            }
        }
        succeed(callback, true);
    }

    /** The unread (received, not read) messages of the conversation. */
    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int unread = 0;
        synchronized (this) {
            for (Message m : conversation(type, targetId)) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE
                        && m.getSentStatus() == Message.SentStatus.RECEIVED) {
                    unread++;
                }
            }
        }
        succeed(callback, unread);
    }

    /** The conversations of these types that hold messages, the latest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, List<Message>> entry : store.entrySet()) {
                List<Message> list = entry.getValue();
                if (list.isEmpty()) {
                    continue;
                }
                Message latest = list.get(list.size() - 1);
                boolean wanted = types == null || types.length == 0;
                for (Conversation.ConversationType type : types == null ? new Conversation.ConversationType[0] : types) {
                    wanted |= type == latest.getConversationType();
                }
                if (!wanted) {
                    continue;
                }
                int unread = 0;
                for (Message m : list) {
                    if (m.getMessageDirection() == Message.MessageDirection.RECEIVE
                            && m.getSentStatus() == Message.SentStatus.RECEIVED) {
                        unread++;
                    }
                }
                result.add(Conversation.obtain(latest.getConversationType(), latest.getTargetId(), unread,
                        latest.getContent(), latest.getSentTime()));
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        succeed(callback, result);
    }

    /** Called by RongHost: stores a message from the other side and hands it to the listener. */
    void receive(Conversation.ConversationType type, String senderId, MessageContent content) {
        final Message message = Message.obtain(senderId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderId);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(System.currentTimeMillis());
        message.setReceivedTime(System.currentTimeMillis());
        stored(message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (receiveListener != null) {
                    // left is always 0 here, as each message is delivered alone, and the
                    // listener's return value is ignored. The real SDK passes how many messages of
                    // the current batch are still to come.
                    receiveListener.onReceived(message, 0);
                }
            }
        });
    }

    /** The whole conversation, oldest first (RongHost reads it). */
    synchronized List<Message> messages(Conversation.ConversationType type, String targetId) {
        return Collections.unmodifiableList(new ArrayList<>(conversation(type, targetId)));
    }
}
