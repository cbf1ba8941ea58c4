/*
 * Models the answer to the clue task count request: a success flag plus a DataBean with one count
 * for each date tab.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Task counts per date tab (api/cyxdms.clue/clue/queryClueTaskAmount).
 */
public class GetClueTaskAmount {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The counts arrive as strings, so parse them before doing arithmetic. A tab the answer omits
     * stays null.
     */
    public static class DataBean {
        private String today;
        private String future;
        private String threeDays;
        private String sevenDays;

        public String getToday() {
            return today;
        }

        public String getFuture() {
            return future;
        }

        public String getThreeDays() {
            return threeDays;
        }

        public String getSevenDays() {
            return sevenDays;
        }

    }
}
