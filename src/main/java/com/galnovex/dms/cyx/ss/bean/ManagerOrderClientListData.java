package com.galnovex.dms.cyx.ss.bean;

public class ManagerOrderClientListData {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
