/*
 * Sends IM operations to one of two SDKs, chosen by the "platform" value saved in SPUtils, which
 * is read again on every call. Conversation lists from either SDK are turned into MessageListBean
 * rows through TencentManager or RongYunManager and handed to a listener. New-message callbacks
 * from either SDK become a MessageArrivedEvent with no payload on the default EventBus, so
 * subscribers must reload whatever they show.
 */
package com.galnovex.cyximextendlib.ui.im.manager;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.im.MessageListBean;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.ui.tim.manager.TencentManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 按保存的 IM 平台（SP "platform"：Tencent 为腾讯 IM，其余为融云）统一处理会话列表、未读和新消息通知
 */
public class IMManager {

    /** 已撤回的消息 */
    public static final String LINK_TYPE_RECALL = "-1";
    /**
     * RongYunManager maps the SDK send status onto these codes, and any status other than failed
     * or sending becomes SENT_STATUS_SENT.
     */
    public static final int SENT_STATUS_SENDING = 0;
    public static final int SENT_STATUS_SENT = 1;
    public static final int SENT_STATUS_FAILED = 2;

    /**
     * Gets the converted rows once per getConversationList call, and gets an empty list when the
     * SDK reports an error.
     */
    public interface OnConversationListListener {
        void onConversationList(List<MessageListBean> list);
    }

    /**
     * Only the exact string "Tencent" picks the Tencent branch; a missing value or any other value
     * falls through to the other SDK.
     */
    private static boolean isTencent() {
        return "Tencent".equals(SPUtils.get("platform"));
    }

    /**
     * 清除会话未读
     */
    public static void clearMessagesUnreadStatus(String targetId) {
        if (isTencent()) {
            // Only one-to-one conversations are marked read here, which matches the C2C filter
            // used when building the list.
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId).setReadMessage(null, null);
        } else {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
        }
    }

    /**
     * 单聊会话列表，最新的在前
     */
    public static void getConversationList(OnConversationListListener listener) {
        // The Tencent branch runs synchronously on the caller's thread, so the listener fires
        // before this method returns.
        if (isTencent()) {
            List<MessageListBean> list = new ArrayList<>();
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                TIMMessage last = conversation.getLastMsg();
                // Skips non-C2C conversations and any conversation without a last message, so
                // empty chats never show up.
                if (conversation.getType() == TIMConversationType.C2C && last != null) {
                    // The SDK timestamp is in seconds, and multiplying by 1000 gives milliseconds:
                    // 1600000000 becomes 1600000000000, the unit the other branch passes.
                    list.add(new MessageListBean(conversation.getPeer(), TencentManager.getSendMessage(last),
                            (int) conversation.getUnreadMessageNum(), last.timestamp() * 1000));
                }
            }
            // Comparing b to a sorts newest first, and Long.compare avoids the overflow that
            // subtracting two longs could hit.
            Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            listener.onConversationList(list);
        } else {
            // This branch is asynchronous, and its rows keep the order the SDK returns; they are
            // not sorted again here.
            RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    List<MessageListBean> list = new ArrayList<>();
                    if (conversations != null) {
                        for (Conversation c : conversations) {
                            // Wraps the conversation's latest content in a Message so
                            // RongYunManager can convert it like any other message; the sent time
                            // is copied on because the converter reads it from the message.
                            Message latest = Message.obtain(c.getTargetId(), c.getConversationType(), c.getLatestMessage());
                            latest.setSentTime(c.getSentTime());
                            list.add(new MessageListBean(c.getTargetId(), RongYunManager.getSendMessage(latest),
                                    c.getUnreadMessageCount(), c.getSentTime()));
                        }
                    }
                    listener.onConversationList(list);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // On error the listener is still called, with an empty list, so the caller
                    // always gets exactly one callback.
                    listener.onConversationList(new ArrayList<>());
                }
            }, Conversation.ConversationType.PRIVATE);
        }
    }

    /**
     * 收到新消息时发出 MessageArrivedEvent（聊天页与消息列表据此刷新）
     */
    public static void registerReceiveListener() {
        if (isTencent()) {
            // Removing the listener before adding it keeps repeated calls from registering the
            // shared TIM_LISTENER instance twice.
            TIMManager.getInstance().removeMessageListener(TIM_LISTENER);
            TIMManager.getInstance().addMessageListener(TIM_LISTENER);
        } else {
            // Each incoming message posts an event; neither the message nor the remaining-count
            // argument is passed on.
            RongIMClient.setOnReceiveMessageListener((message, left) -> {
                EventBus.getDefault().post(new MessageArrivedEvent());
                return false;
            });
        }
    }

    /**
     * One shared Tencent listener is kept in a static field so the same instance can be removed
     * and added again.
     */
    private static final TIMMessageListener TIM_LISTENER = msgs -> {
        EventBus.getDefault().post(new MessageArrivedEvent());
        return false;
    };
}
