package com.galnovex.dms.cyx.bean;

public class IntentLevelDaysBean {
    public static class DataBean {
    }
}
