package com.galnovex.dms.cyx.bean;

public class MyWorkTabNum {
    public static class DataBean {
    }
}
