/*
 * Maps one page of the front-desk reception list: a success flag, a page object with records,
 * total and page count, and one record per entry. Fields have getters only, so values come in by
 * reflection or stay null, false or 0. Records are serializable on their own while the page and
 * outer wrapper are not.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Reception list page (api/cyxdms.clue/receptionist/queryReceptionistInfo).
 */
public class ReceptionBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private java.util.List<RecordsBean> records;
        private int total;
        /**
         * Both ints default to 0 when missing; nothing here derives pages from total or checks
         * either against records.size().
         */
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
         * Serializable and static nested, so a single record can be written out without the page
         * or outer wrapper. With no serialVersionUID, its fields determine the stream id, so
         * changing them breaks reading copies written before.
         */
        public static class RecordsBean implements java.io.Serializable {
            private String id;
            private String customerName;
            private String mobilePhone;
            private String gender;
            private String consultant;
            private String consultantName;
            /**
             * Arrival and leave times stay strings here; callers parse them and must handle null
             * for either.
             */
            private String arriveDate;
            private String leaveTime;
            private String flowStatus;
            private String receptionStatus;
            private String disposeStatus;
            private String isFiling;
            private String appointment;
            private String flowType;
            private String peopleNum;
            private String remark;
            private String actionId;
            private String orgId;
            private String recordVersion;
            /**
             * Kept as a string even though it reads like a flag; any true or false test is left to
             * callers and must handle null.
             */
            private String showEditor;

            public String getShowEditor() {
                return showEditor;
            }

            public String getId() {
                return id;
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

            public String getArriveDate() {
                return arriveDate;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public String getFlowStatus() {
                return flowStatus;
            }

            public String getReceptionStatus() {
                return receptionStatus;
            }

            public String getDisposeStatus() {
                return disposeStatus;
            }

            public String getIsFiling() {
                return isFiling;
            }

            public String getAppointment() {
                return appointment;
            }

            public String getFlowType() {
                return flowType;
            }

            public String getPeopleNum() {
                return peopleNum;
            }

            public String getRemark() {
                return remark;
            }

            public String getActionId() {
                return actionId;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getRecordVersion() {
                return recordVersion;
            }

        }
    }
}
