/*
 * Abstract base with a protected constructor, so it is created through subclasses such as
 * AnnouncementEvent and NoticesRemindEvent; the three strings are final and never change after
 * construction.
 */
package com.galnovex.cyximextendlib.core.event;

/**
 * 提醒类事件的内容：时间、类型、内容
 */
public abstract class RemindEvent {

    private final String time;
    private final String type;
    private final String content;

    protected RemindEvent(String time, String type, String content) {
        this.time = time;
        this.type = type;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
