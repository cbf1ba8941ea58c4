package com.galnovex.dms.cyx.bean;

public class InvalidReasonBean {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
