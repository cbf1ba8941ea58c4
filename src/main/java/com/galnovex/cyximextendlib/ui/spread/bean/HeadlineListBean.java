package com.galnovex.cyximextendlib.ui.spread.bean;

public class HeadlineListBean {
    public static class RecordsBean {
    }
}
