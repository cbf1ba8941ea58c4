/*
 * Holds a success flag and one page of loss-review records, with a total count and a page count.
 * Each record joins review state, customer and contact details, a vehicle and a set of
 * identifiers. There are only getters, so every field reads null, 0 or false when not set.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Base-customer loss reviews (api/cyxdms.clue/clueauditDisc/getReviewRelateLoss).
 */
public class JiPanCheckListData {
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
         * Check for null before iterating. With total and pages alongside it, the size of this
         * list need not equal total.
         */
        private java.util.List<RecordsBean> records;
        /**
         * A primitive int, so a missing total reads 0, the same as an empty result.
         */
        private int total;
        /**
         * A loader can compare the pages already fetched with this value. For example, with pages
         * 3 and two pages loaded, one more request remains.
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
         * Serializable and built only from Strings, so a whole record can be serialized on its
         * own.
         */
        public static class RecordsBean implements java.io.Serializable {
            /**
             * The review fields (level, reason, status, result and the actual action date) are all
             * text, so any check against codes or dates works on strings or needs parsing first.
             */
            private String customerName;
            private String level;
            private String resultReason;
            private String reviewStatus;
            private String auditResult;
            private String factActionDate;
            private String consultantName;
            private String remark;
            private String customerType;
            /**
             * contactName and contactPhone are separate from customerName and mobilePhone, so one
             * record can carry two different people and numbers.
             */
            private String potentialCustomerNo;
            private String mobilePhone;
            private String contactName;
            private String contactPhone;
            private String brandName;
            private String seriesName;
            private String modelName;
            private String packageName;
            private String vin;
            /**
             * Text, so parse it before sorting or formatting as a time; string order only matches
             * time order when the format has a fixed width.
             */
            private String transactionTime;
            /**
             * consultant is a separate field from consultantName above, and nothing in this class
             * ties the two together.
             */
            private String scene;
            private String actionId;
            private String basalOrderId;
            private String consultant;
            private String customerBusinessId;
            private String potentialCustomersId;
            private String actionType;

            public String getCustomerName() {
                return customerName;
            }

            public String getLevel() {
                return level;
            }

            public String getResultReason() {
                return resultReason;
            }

            public String getReviewStatus() {
                return reviewStatus;
            }

            public String getAuditResult() {
                return auditResult;
            }

            public String getFactActionDate() {
                return factActionDate;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getRemark() {
                return remark;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getPotentialCustomerNo() {
                return potentialCustomerNo;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getModelName() {
                return modelName;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getVin() {
                return vin;
            }

            public String getTransactionTime() {
                return transactionTime;
            }

            public String getScene() {
                return scene;
            }

            public String getActionId() {
                return actionId;
            }

            public String getBasalOrderId() {
                return basalOrderId;
            }

            public String getConsultant() {
                return consultant;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getActionType() {
                return actionType;
            }

        }
    }
}
