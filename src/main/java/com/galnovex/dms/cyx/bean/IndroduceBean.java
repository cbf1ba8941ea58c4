package com.galnovex.dms.cyx.bean;

public class IndroduceBean {
    public static class DataBean {
    }
}
