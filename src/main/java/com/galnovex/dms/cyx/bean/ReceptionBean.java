package com.galnovex.dms.cyx.bean;

public class ReceptionBean {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
