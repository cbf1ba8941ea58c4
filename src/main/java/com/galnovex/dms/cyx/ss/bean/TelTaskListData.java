package com.galnovex.dms.cyx.ss.bean;

public class TelTaskListData {
    public static class DataBean {

        public static class PageBean {

            public static class RecordsBean {
            }
        }
    }
}
