/*
 * Turns a Tencent IM message into the SendMessageBean the chat screens use. It first scans every
 * element. It then builds a bean from the custom JSON if there is any, or else from the plain
 * text. Voice fields and recall status go on top, and id, time, sender and send state are copied
 * from the message last.
 */
package com.galnovex.cyximextendlib.ui.tim.manager;

import android.net.Uri;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import java.io.File;

/**
 * 腾讯 IM 消息转为界面使用的 SendMessageBean：自定义消息体是发送时的 JSON，语音另带声音元素
 */
public class TencentManager {

    public static SendMessageBean getSendMessage(TIMMessage message) {
        SendMessageBean bean = null;
        TIMSoundElem sound = null;
        String text = null;
        // If one message has several elements of the same kind, the last one wins, because each
        // match overwrites the earlier value.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem && ((TIMCustomElem) elem).getData() != null) {
                bean = GsonUtils.fromJson(new String(((TIMCustomElem) elem).getData()), SendMessageBean.class);
            } else if (elem instanceof TIMSoundElem) {
                sound = (TIMSoundElem) elem;
            } else if (elem instanceof TIMTextElem) {
                text = ((TIMTextElem) elem).getText();
            }
        }
        // A message with no JSON payload becomes a type "0" bean holding its text. That text is
        // null if there was no text element either.
        if (bean == null) {
            bean = new SendMessageBean();
            bean.setContent(text);
            bean.setLinkType("0");
        }
        if (sound != null) {
            bean.setLinkType("7");
            bean.setVoicePath(sound.getPath());
            bean.setVoiceUri(sound.getPath() == null ? null : Uri.fromFile(new File(sound.getPath())));
            bean.setVoiceDuration(String.valueOf(sound.getDuration()));
        }
        // Recall is checked after the voice step, so a revoked voice message shows as recalled.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            bean.setLinkType(IMManager.LINK_TYPE_RECALL);
        }
        bean.setTimMessage(message);
        bean.setMessageId(message.getMsgId());
        // The SDK timestamp is in seconds and is multiplied by 1000 to give milliseconds.
        bean.setSentTime(message.timestamp() * 1000);
        bean.setSelf(message.isSelf());
        bean.setSentStatus(message.status() == TIMMessageStatus.SendFail ? IMManager.SENT_STATUS_FAILED
                : message.status() == TIMMessageStatus.Sending ? IMManager.SENT_STATUS_SENDING : IMManager.SENT_STATUS_SENT);
        return bean;
    }
}
