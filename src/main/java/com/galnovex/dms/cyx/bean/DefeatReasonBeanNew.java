package com.galnovex.dms.cyx.bean;

public class DefeatReasonBeanNew {
    public static class DataBean {
    }
}
