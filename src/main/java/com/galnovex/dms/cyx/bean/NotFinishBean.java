package com.galnovex.dms.cyx.bean;

public class NotFinishBean {
    public static class DataBean {
    }
}
