package com.galnovex.dms.cyx.ss.bean;

public class CustomerListBean {
    public static class RecordsBean {
    }
}
