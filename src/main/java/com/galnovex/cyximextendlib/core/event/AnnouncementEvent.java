/*
 * Adds only a constructor and a static post helper to RemindEvent.
 */
package com.galnovex.cyximextendlib.core.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 新的公告（推送或公告列表最新一条）：时间、类型名称、内容
 */
public class AnnouncementEvent extends RemindEvent {

    public AnnouncementEvent(String time, String type, String content) {
        super(time, type, content);
    }

    /**
     * Uses a plain, non-sticky post, so only subscribers registered at that moment receive it.
     */
    public static void post(String time, String type, String content) {
        EventBus.getDefault().post(new AnnouncementEvent(time, type, content));
    }
}
