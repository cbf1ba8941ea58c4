/*
 * Holds a success flag and a list of rows that pair an intent level with an interval. It has
 * getters only, so any field that is never set stays false or null.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Follow-up interval per base-customer level (api/cyxdms.clue/clueauditDisc/queryInvalidClues).
 */
public class GetInvalidClueDate {
    private boolean success;
    private java.util.List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String intentLevel;
        /**
         * The interval is text, not a number, so it must be parsed before any date arithmetic, and
         * null must be handled.
         */
        private String intervalDays;

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getIntervalDays() {
            return intervalDays;
        }

    }
}
