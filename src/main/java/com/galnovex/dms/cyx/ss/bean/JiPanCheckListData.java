package com.galnovex.dms.cyx.ss.bean;

public class JiPanCheckListData {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
