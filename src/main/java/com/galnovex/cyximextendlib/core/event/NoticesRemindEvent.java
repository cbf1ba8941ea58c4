/*
 * Same shape as AnnouncementEvent but a separate class, so subscribers can register for each kind
 * on its own.
 */
package com.galnovex.cyximextendlib.core.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 新的消息提醒（推送或消息列表最新一条）：时间、类型、内容
 */
public class NoticesRemindEvent extends RemindEvent {

    public NoticesRemindEvent(String time, String type, String content) {
        super(time, type, content);
    }

    /**
     * Non-sticky post on the default bus; a subscriber registered afterwards misses it.
     */
    public static void post(String time, String type, String content) {
        EventBus.getDefault().post(new NoticesRemindEvent(time, type, content));
    }
}
