package com.galnovex.dms.cyx.bean;

public class CompetBean {
    public static class DataBean {
    }
}
