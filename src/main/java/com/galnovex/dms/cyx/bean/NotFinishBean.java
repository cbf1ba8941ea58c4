/*
 * Wraps the front-desk reply as a success flag plus one nested object of three values, all held as
 * strings.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Reception counts of the front desk (api/cyxdms.clue/receptionist/queryCountBySql).
 */
public class NotFinishBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Strings, not numbers: callers must parse them and handle null when a value is missing.
         */
        private String reception;
        private String dispose;
        private String alreadyReception;

        public String getReception() {
            return reception;
        }

        public String getDispose() {
            return dispose;
        }

        public String getAlreadyReception() {
            return alreadyReception;
        }

    }
}
