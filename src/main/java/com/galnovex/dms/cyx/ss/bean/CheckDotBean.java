/*
 * Wraps a success flag and one DataBean with three counts; resultCode and errMsg are stored but
 * have no getters.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Red-dot counts of the managers' audits (api/cyxdms.clue/clueaudit/getAppAuditCount), as strings.
 */
public class CheckDotBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counts arrive as text, so a badge must parse them, for example "5" to 5, before
         * comparing with zero.
         */
        private String receptionCount;
        private String taskCount;
        private String reservation;

        public String getReceptionCount() {
            return receptionCount;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public String getReservation() {
            return reservation;
        }
    }
}
