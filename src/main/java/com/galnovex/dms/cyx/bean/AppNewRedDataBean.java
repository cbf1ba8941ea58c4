/*
 * Holds one reply of a count query: a success flag, an int result code, an error message and a
 * DataBean of five counts. It has getters only, so values arrive by reflection, and a bean made
 * with new stays at false, 0 and null.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Red-dot counts of the home tab (api/cyxdms.clue/clue/getAppSumCount); the counts come as strings.
 */
public class AppNewRedDataBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each count is a string and may be null; Integer.parseInt(null) throws
         * NumberFormatException, so check a count before turning it into a badge number.
         */
        private String receptionCount;
        private String taskCount;
        private String reservation;
        private String undisposedCount;
        private String basalTaskCount;

        public String getReceptionCount() {
            return receptionCount;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public String getReservation() {
            return reservation;
        }

        public String getUndisposedCount() {
            return undisposedCount;
        }

        public String getBasalTaskCount() {
            return basalTaskCount;
        }
    }
}
