package com.galnovex.dms.cyx.ss.bean;

public class SaleOrderListBean {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
