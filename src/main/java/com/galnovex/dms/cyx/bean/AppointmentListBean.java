/*
 * Holds one page of appointments: the records list plus the reply's total and pages counters.
 * Nothing here derives pages from total or checks records against either, so each value is only
 * what the reply carried. An absent counter reads as 0 and an absent list as null.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Appointment list page (api/cyxdms.clue/appoint/queryAppoints), the data of a BaseResponse.
 */
public class AppointmentListBean {
    private java.util.List<RecordsBean> records;
    private int total;
    private int pages;

    public java.util.List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One appointment row; every field, including the dates and isArrived, is a raw string, so
     * comparing or formatting one needs a null check and parsing first.
     */
    public static class RecordsBean {
        /**
         * actionId, customerBusinessId and potentialCustomersId are separate values with no link
         * between them enforced here.
         */
        private String actionId;
        private String customerBusinessId;
        private String potentialCustomersId;
        private String customerName;
        private String mobilePhone;
        private String gender;
        private String consultant;
        private String consultantName;
        private String intentLevel;
        private String appointmentType;
        /**
         * invitationsDate and factActionDate are independent strings; nothing parses, orders or
         * compares them.
         */
        private String invitationsDate;
        private String isArrived;
        private String remark;
        private String orgId;
        private String factActionDate;

        public String getActionId() {
            return actionId;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getGender() {
            return gender;
        }

        public String getConsultant() {
            return consultant;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public String getInvitationsDate() {
            return invitationsDate;
        }

        public String getIsArrived() {
            return isArrived;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getFactActionDate() {
            return factActionDate;
        }

    }
}
