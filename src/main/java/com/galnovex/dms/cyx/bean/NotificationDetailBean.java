package com.galnovex.dms.cyx.bean;

public class NotificationDetailBean {
    public static class DataBean {
    }
}
