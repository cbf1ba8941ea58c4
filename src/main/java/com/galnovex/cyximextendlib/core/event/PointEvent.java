/*
 * Immutable: all three fields are final and set once in the constructor, so a new badge state
 * means posting a new event.
 */
package com.galnovex.cyximextendlib.core.event;

/**
 * 底部导航角标事件：role 为 "sale" / "telSale" 时按 isMessage 显示或隐藏，"imMsg" 时按未读数 msgCount
 */
public class PointEvent {

    private final String role;
    private final boolean isMessage;
    /**
     * A plain int with no range check; a negative count is stored as given.
     */
    private final int msgCount;

    public PointEvent(String role, boolean isMessage, int msgCount) {
        this.role = role;
        this.isMessage = isMessage;
        this.msgCount = msgCount;
    }

    public String getRole() {
        return role;
    }

    public boolean isMessage() {
        return isMessage;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
