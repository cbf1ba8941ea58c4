package com.galnovex.dms.cyx.bean;

public class TelManagerClueListBean {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
