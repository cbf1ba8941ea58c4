package com.galnovex.dms.cyx.bean;

public class MessageListBean {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
