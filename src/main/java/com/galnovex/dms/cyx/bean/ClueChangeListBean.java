package com.galnovex.dms.cyx.bean;

public class ClueChangeListBean {
    public static class DataBean {
    }
}
