package com.galnovex.cyximextendlib.ui.spread.bean;

public class ActivityListBean {
    public static class RecordsBean {
    }
}
