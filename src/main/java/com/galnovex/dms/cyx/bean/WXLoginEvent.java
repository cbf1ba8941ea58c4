package com.galnovex.dms.cyx.bean;

/**
 * Posted on the EventBus with the code that WeChat hands back after the user allows sign-in.
 */
public class WXLoginEvent {
    private final String status;

    public WXLoginEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
