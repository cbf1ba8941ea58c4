package com.galnovex.dms.cyx.bean;

public class OrderDetailBean {
    public static class DataBean {

        public static class ApprovalHistoryBean {
        }
    }
}
