package com.galnovex.dms.cyx.ss.bean;

public class GetIntentionSearchMoreData {
    public static class DataBean {

        public static class OutputReceptionistDTOBean {

            public static class RecordsBeanXXX {
            }
        }
    }
}
