package com.galnovex.dms.cyx.bean;

public class BuyCarReasonBeanNew {
    public static class DataBean {
    }
}
