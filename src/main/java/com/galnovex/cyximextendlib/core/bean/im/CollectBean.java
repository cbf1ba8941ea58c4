package com.galnovex.cyximextendlib.core.bean.im;

public class CollectBean {
    public static class RecordsBean {
    }
}
