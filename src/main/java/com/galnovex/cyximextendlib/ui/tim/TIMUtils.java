/*
 * Wraps the Tencent IM SDK for one-to-one chats. Each method gets the C2C conversation for
 * targetId from the SDK manager, then pages, sends or revokes on it. Results arrive later through
 * the SDK callbacks passed in, not as return values.
 */
package com.galnovex.cyximextendlib.ui.tim;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * 腾讯 IM 单聊：消息体是 SendMessageBean 的 JSON（自定义元素），语音另带声音元素
 */
public class TIMUtils {

    private static TIMConversation getConversation(String targetId) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId);
    }

    /**
     * 获取最近的 count 条消息（lastMsg 为空时从最新一条开始），最新的在前
     */
    public static void getMessage(int count, TIMMessage lastMsg, String targetId, TIMValueCallBack<List<TIMMessage>> callBack) {
        getConversation(targetId).getMessage(count, lastMsg, callBack);
    }

    public static void sendMessage(String json, String targetId, TIMValueCallBack<TIMMessage> callBack) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The message has one custom element whose bytes are the JSON text; TencentManager reads
        // this back into a SendMessageBean.
        elem.setData(json.getBytes());
        message.addElement(elem);
        getConversation(targetId).sendMessage(message, callBack);
    }

    public static void sendVoiceMessage(SendMessageBean sendMessage, String targetId, TIMValueCallBack<TIMMessage> callBack) {
        TIMMessage message = new TIMMessage();
        TIMSoundElem sound = new TIMSoundElem();
        sound.setPath(sendMessage.getVoicePath());
        // The duration arrives as a decimal string and is rounded to a whole number, so "2.6"
        // becomes 3. A null or non-numeric value throws before anything is sent.
        sound.setDuration(Math.round(Float.parseFloat(sendMessage.getVoiceDuration())));
        message.addElement(sound);
        // The whole bean follows the sound element as JSON, so one message carries both the audio
        // and its metadata.
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(GsonUtils.toJson(sendMessage).getBytes());
        message.addElement(elem);
        getConversation(targetId).sendMessage(message, callBack);
    }

    public static void revokeMessage(String targetId, TIMMessage message, TIMCallBack callBack) {
        getConversation(targetId).revokeMessage(message, callBack);
    }
}
