package com.galnovex.dms.cyx.bean;

public class IMStateBean {
    public static class DataBean {
    }
}
