package com.galnovex.dms.cyx.ss.bean;

public class JiPanIndexDataBean {
    public static class DataBean {

        public static class CustomerContactinfoDTOBean {
        }
        public static class SalesOrderInfoVOSBean {
        }
    }
}
