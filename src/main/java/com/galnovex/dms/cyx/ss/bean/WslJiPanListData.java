package com.galnovex.dms.cyx.ss.bean;

public class WslJiPanListData {
    public static class DataBean {

        public static class RecordsBean {
        }
    }
}
