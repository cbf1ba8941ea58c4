/*
 * Mirrors the consultant query answer: a success flag and one DataBean per consultant. There are
 * only getters, so the fields are filled from outside; missing values stay null, and success stays
 * false.
 */
package com.galnovex.dms.cyx.ss.base;

/**
 * Consultants of a position with their clue and base-customer counts (api/cyxdms.clue/clueaudit/queryConsultant).
 */
public class QueryConsultantBean {
    private boolean success;
    private java.util.List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String userName;
        private String orgId;
        private String mobilePhone;
        /**
         * The three counts are text, so parse them before adding or comparing, for example
         * Integer.parseInt on "3".
         */
        private String count;
        private String clueCount;
        private String custCount;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCount() {
            return count;
        }

        public String getClueCount() {
            return clueCount;
        }

        public String getCustCount() {
            return custCount;
        }

    }
}
