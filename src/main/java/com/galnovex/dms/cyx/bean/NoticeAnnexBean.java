package com.galnovex.dms.cyx.bean;

public class NoticeAnnexBean {
    public static class DataBean {
    }
}
