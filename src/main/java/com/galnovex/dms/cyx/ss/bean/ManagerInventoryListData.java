package com.galnovex.dms.cyx.ss.bean;

public class ManagerInventoryListData {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
