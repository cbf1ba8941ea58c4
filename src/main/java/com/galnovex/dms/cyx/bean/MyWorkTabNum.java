package com.galnovex.dms.cyx.bean;

/**
 * Task counts per date tab (api/cyxdms.clue/clue/queryClueTaskAmount), as the to-do page reads them.
 */
public class MyWorkTabNum {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String today;
        private String future;

        public String getToday() {
            return today;
        }

        public String getFuture() {
            return future;
        }

    }
}
