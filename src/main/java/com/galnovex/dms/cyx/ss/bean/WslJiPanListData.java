/*
 * Gives a read-only view of a paged customer list: the envelope holds success and data, DataBean
 * holds records, total and pages, and each RecordsBean holds one customer row. Only getters are
 * declared, so no code here assigns a field, and values stay at false, null or 0 unless written
 * directly. Unlike the other page beans, DataBean has no current or size field, so the page index
 * cannot be read from this object.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Base-customer audit / assignment list (api/cyxdms.clue/clueauditDisc/getAuditDistsList).
 */
public class WslJiPanListData {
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
         * getRecords returns this list itself, and it is null when never written, so check it
         * before iterating.
         */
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

        public static class RecordsBean {
            /**
             * potentialCustomersId, customerBusinessId and actionId are three separate id Strings
             * with no link checked between them.
             */
            private String potentialCustomersId;
            private String customerBusinessId;
            private String actionId;
            private String customerName;
            private String mobilePhone;
            private String gender;
            private String consultant;
            private String consultantName;
            private String purchased;
            private String renewal;
            private String introduction;
            /**
             * An int, so an absent value reads as 0 and looks the same as an explicit 0.
             */
            private int isAuditing;
            private String level;
            private String actionType;
            private String seriesId;
            /**
             * Named carType here where the clue list rows use inteCarType, so the row types cannot
             * share one accessor for it.
             */
            private String carType;
            /**
             * planActionDate, factActionDate and stockOutDate are raw Strings; comparing or
             * sorting them needs a parse by the caller.
             */
            private String planActionDate;
            private String factActionDate;
            private String stockOutDate;

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public String getActionId() {
                return actionId;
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

            public String getPurchased() {
                return purchased;
            }

            public String getRenewal() {
                return renewal;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getIsAuditing() {
                return isAuditing;
            }

            public String getLevel() {
                return level;
            }

            public String getActionType() {
                return actionType;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public String getCarType() {
                return carType;
            }

            public String getPlanActionDate() {
                return planActionDate;
            }

            public String getFactActionDate() {
                return factActionDate;
            }

            public String getStockOutDate() {
                return stockOutDate;
            }

        }
    }
}
