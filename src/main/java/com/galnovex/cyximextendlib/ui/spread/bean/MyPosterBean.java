package com.galnovex.cyximextendlib.ui.spread.bean;

public class MyPosterBean {
    public static class RecordsBean {
    }
}
