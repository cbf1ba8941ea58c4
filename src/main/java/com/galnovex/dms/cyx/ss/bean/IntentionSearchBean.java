package com.galnovex.dms.cyx.ss.bean;

public class IntentionSearchBean {
    public static class DataBean {

        public static class OutputReceptionistDTOBean {
        }
    }
}
