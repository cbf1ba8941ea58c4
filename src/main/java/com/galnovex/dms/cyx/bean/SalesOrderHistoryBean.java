package com.galnovex.dms.cyx.bean;

public class SalesOrderHistoryBean {
    public static class DataBean {
    }
}
