package com.galnovex.dms.cyx.ss.bean;

public class ManagerOrderCheckListData {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
