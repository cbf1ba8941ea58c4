package com.galnovex.dms.cyx.ss.bean;

public class OrderAddListData {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
