package com.galnovex.dms.cyx.bean;

public class NotificationBean {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
