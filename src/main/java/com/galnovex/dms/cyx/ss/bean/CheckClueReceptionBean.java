/*
 * Wraps a success flag and one DataBean that holds an error message and the exist answer.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Duplicate check of a phone (api/cyxdms.clue/clue/clueCheckRepetition).
 */
public class CheckClueReceptionBean {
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
         * exist is text, not a boolean, so test it by string comparison.
         */
        private String exist;
        private String errMsg;

        public String getExist() {
            return exist;
        }

        public String getErrMsg() {
            return errMsg;
        }

    }
}
