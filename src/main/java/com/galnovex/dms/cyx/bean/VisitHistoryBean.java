package com.galnovex.dms.cyx.bean;

public class VisitHistoryBean {
    public static class DataBean {
    }
}
