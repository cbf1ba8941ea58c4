/*
 * Gives a read-only view of a task list response nested four levels deep: the envelope holds
 * success and data, DataBean holds one PageBean, PageBean holds paging counters and the row list,
 * and each RecordsBean holds one task row. The class declares only getters and no constructors, so
 * no code here assigns a field; values stay at false, null or 0 unless something writes the
 * private fields directly, for example by reflection. Reaching rows takes
 * getData().getPage().getRecords(), and any of those three steps can return null.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Task list page (api/cyxdms.clue/clue/queryClueTask): data.page holds the rows.
 */
public class TelTaskListData {
    /**
     * Defaults to false; unlike the TelManager list beans there is no resultCode or errMsg, so a
     * failure carries no reason through this class.
     */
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
         * Counters and rows sit one level deeper than in the other list beans, under page, so code
         * handling several list types needs a different path for this one.
         */
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            /**
             * Refers to java.util.List by full name instead of an import; getRecords returns this
             * same list, not a copy.
             */
            private java.util.List<RecordsBean> records;
            private int total;
            private int current;
            /**
             * size appears only in this page type; total, current, size and pages are independent
             * ints, none computed from another, and each reads 0 when never written.
             */
            private int size;
            private int pages;

            public java.util.List<RecordsBean> getRecords() {
                return records;
            }

            public int getTotal() {
                return total;
            }

            public int getCurrent() {
                return current;
            }

            public int getSize() {
                return size;
            }

            public int getPages() {
                return pages;
            }

            public static class RecordsBean {
                private String actionId;
                /**
                 * clueRecordId, customerBusinessId and actionId are three separate id Strings;
                 * none is derived from another here.
                 */
                private String clueRecordId;
                private String customerBusinessId;
                private String customerName;
                /**
                 * mobilePhone and phone are two distinct fields with their own getters; nothing
                 * here prefers or merges them, so a caller must pick one.
                 */
                private String mobilePhone;
                private String gender;
                private String consultant;
                private String consultantName;
                private String inteCarName;
                private String seriesId;
                private String planActionDate;
                private String clueStatus;
                private String actionType;
                /**
                 * isBasal, firstStopFlag and purchaseTax are ints, so an absent value reads as 0
                 * and cannot be told apart from an explicit 0, whereas String flags such as
                 * isOverdue read null when absent.
                 */
                private int isBasal;
                /**
                 * isItFinished, isOverdue and isReach are Strings, so a true or false test has to
                 * compare text and handle null.
                 */
                private String isItFinished;
                private String isOverdue;
                private String firstTouchCleaning;
                private String isReach;
                /**
                 * intentLevel, temperature and level are three independent String fields; nothing
                 * here ranks or links them.
                 */
                private String intentLevel;
                private String temperature;
                private String level;
                private String purchased;
                private String renewal;
                private String introduction;
                private String clueType;
                /**
                 * Date and time values such as stockOutDate, bookReceptionDate and ccCreatedTime
                 * are raw Strings, so ordering by them needs a parse by the caller.
                 */
                private String stockOutDate;
                private String actionLabel;
                private String bookReceptionDate;
                private String ccCreatedTime;
                private String createdUserName;
                private String customerType;
                private String distributeTimeDesc;
                private int firstStopFlag;
                private String overTimeLabel;
                private String phone;
                private String projectCodeDesc;
                private int purchaseTax;
                /**
                 * seriesName sits beside seriesId with no check here that the two refer to the
                 * same series.
                 */
                private String seriesName;

                public String getActionId() {
                    return actionId;
                }

                public String getClueRecordId() {
                    return clueRecordId;
                }

                public String getCustomerBusinessId() {
                    return customerBusinessId;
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

                public String getInteCarName() {
                    return inteCarName;
                }

                public String getSeriesId() {
                    return seriesId;
                }

                public String getPlanActionDate() {
                    return planActionDate;
                }

                public String getClueStatus() {
                    return clueStatus;
                }

                public String getActionType() {
                    return actionType;
                }

                public int getIsBasal() {
                    return isBasal;
                }

                public String getIsItFinished() {
                    return isItFinished;
                }

                public String getIsOverdue() {
                    return isOverdue;
                }

                public String getFirstTouchCleaning() {
                    return firstTouchCleaning;
                }

                public String getIsReach() {
                    return isReach;
                }

                public String getIntentLevel() {
                    return intentLevel;
                }

                public String getTemperature() {
                    return temperature;
                }

                public String getLevel() {
                    return level;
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

                public String getClueType() {
                    return clueType;
                }

                public String getStockOutDate() {
                    return stockOutDate;
                }

                public String getActionLabel() {
                    return actionLabel;
                }

                public String getBookReceptionDate() {
                    return bookReceptionDate;
                }

                public String getCcCreatedTime() {
                    return ccCreatedTime;
                }

                public String getCreatedUserName() {
                    return createdUserName;
                }

                public String getCustomerType() {
                    return customerType;
                }

                public String getDistributeTimeDesc() {
                    return distributeTimeDesc;
                }

                public int getFirstStopFlag() {
                    return firstStopFlag;
                }

                public String getOverTimeLabel() {
                    return overTimeLabel;
                }

                public String getPhone() {
                    return phone;
                }

                public String getProjectCodeDesc() {
                    return projectCodeDesc;
                }

                public int getPurchaseTax() {
                    return purchaseTax;
                }

                public String getSeriesName() {
                    return seriesName;
                }

            }
        }
    }
}
