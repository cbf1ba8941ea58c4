package com.galnovex.dms.cyx.bean;

public class SearchClueDataBean {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
