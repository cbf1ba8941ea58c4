/*
 * Converts one SDK message into a SendMessageBean in two stages. First it fills the fields that
 * depend on the content class, then the fields every message gets: raw message, id, time,
 * direction and send status.
 */
package com.galnovex.cyximextendlib.ui.im.manager;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;

import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * 融云消息转为界面使用的 SendMessageBean：文本消息的 extra 是发送时的 JSON，语音消息的 extra 带 linkType 和渠道
 */
public class RongYunManager {

    public static SendMessageBean getSendMessage(Message message) {
        SendMessageBean bean = null;
        if (message.getContent() instanceof TextMessage) {
            TextMessage text = (TextMessage) message.getContent();
            // An empty extra is not parsed, and a non-empty one that Gson turns into null also
            // falls back to the plain text bean below.
            if (!Judge.isEmpty(text.getExtra())) {
                bean = GsonUtils.fromJson(text.getExtra(), SendMessageBean.class);
            }
            if (bean == null) {
                bean = new SendMessageBean();
                bean.setContent(text.getContent());
                // The fallback bean carries only the text and link type "0".
                bean.setLinkType("0");
            }
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage voice = (VoiceMessage) message.getContent();
            if (!Judge.isEmpty(voice.getExtra())) {
                bean = GsonUtils.fromJson(voice.getExtra(), SendMessageBean.class);
            }
            if (bean == null) {
                bean = new SendMessageBean();
            }
            // The link type and voice fields are set after parsing, so they replace anything the
            // extra JSON held.
            bean.setLinkType("7");
            bean.setVoiceUri(voice.getUri());
            // The path stays null when the message has no URI.
            bean.setVoicePath(voice.getUri() == null ? null : voice.getUri().getPath());
            bean.setVoiceDuration(String.valueOf(voice.getDuration()));
        } else {
            bean = new SendMessageBean();
            // Recall notices get LINK_TYPE_RECALL; any other content, including null content, gets
            // "0" and no body.
            bean.setLinkType(message.getContent() instanceof RecallNotificationMessage ? IMManager.LINK_TYPE_RECALL : "0");
        }
        bean.setRongMessage(message);
        bean.setMessageId(String.valueOf(message.getMessageId()));
        bean.setSentTime(message.getSentTime());
        // Only outgoing messages, those with direction SEND, are marked as the user's own.
        bean.setSelf(message.getMessageDirection() == Message.MessageDirection.SEND);
        // Only FAILED and SENDING are told apart; every other status maps to SENT_STATUS_SENT.
        bean.setSentStatus(message.getSentStatus() == Message.SentStatus.FAILED ? IMManager.SENT_STATUS_FAILED
                : message.getSentStatus() == Message.SentStatus.SENDING ? IMManager.SENT_STATUS_SENDING : IMManager.SENT_STATUS_SENT);
        return bean;
    }
}
