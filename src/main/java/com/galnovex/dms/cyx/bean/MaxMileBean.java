package com.galnovex.dms.cyx.bean;

public class MaxMileBean {
    public static class DataBean {
    }
}
