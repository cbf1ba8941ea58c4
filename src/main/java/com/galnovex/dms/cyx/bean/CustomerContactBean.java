package com.galnovex.dms.cyx.bean;

public class CustomerContactBean {
    public static class DataBean {
    }
}
