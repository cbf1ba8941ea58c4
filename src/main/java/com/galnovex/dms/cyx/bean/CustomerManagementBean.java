/*
 * Holds one paged response of potential-customer records as three nested beans: the outer object
 * carries a result code, error message, elapsed time and success flag and wraps a DataBean page,
 * and the page holds totals, paging counters and a list of RecordsBean rows. Nothing is computed
 * or validated; values go in through setters and come out through getters. Each of the three
 * classes extends ReduceAbstract and declares Serializable. Only some RecordsBean getters turn
 * null into an empty string, while every getter on the two outer classes returns the field as
 * stored.
 */
package com.galnovex.dms.cyx.bean;

import com.galnovex.dms.cyx.utils.ReduceAbstract;

import java.io.Serializable;
import java.util.List;

/**
 * 功  能: 潜客管理
 */
public class CustomerManagementBean extends ReduceAbstract implements Serializable {


    /**
     * resultCode : 0
     * errMsg : string
     * elapsedMilliseconds : 0
     * data : {"total":0,"size":0,"current":0,"pages":0,"records":[{"potentialCustomersId":"string","customerName":"string","gender":"string","intentLevel":"string","intentCarName":"string","createdAt":"string","consultant":"string","intentBrandId":"string","intentSeriesId":"string","intentModelId":"string","intentPackageId":"string","intentColorId":"string","actionId":"string","mobilePhone":"string","customerBusinessId":"string","telemarketingName":"string","telemarketingNo":"string"}]}
     * success : true
     */

    private String resultCode;
    private String errMsg;
    /**
     * Kept as a String although the javadoc sample shows a number, so callers must parse it
     * themselves before doing any arithmetic with it.
     */
    private String elapsedMilliseconds;
    /**
     * Null until set, and getData does not guard it, so a caller reading getData().getRecords()
     * has to check both levels for null.
     */
    private DataBean data;
    /**
     * Primitive, so it reads false when never set; it is stored on its own and is not derived from
     * resultCode, so the two can disagree.
     */
    private boolean success;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, which in turn prints every RecordsBean, so
        // logging one response renders the whole page of rows; null fields appear as the text
        // null.
        return "CustomerManagementBean{" +
                "resultCode='" + resultCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", elapsedMilliseconds='" + elapsedMilliseconds + '\'' +
                ", data=" + data +
                ", success=" + success +
                '}';
    }

    /**
     * One page of results: total, size and current are Strings while pages is an int, so an unset
     * page reads as pages 0 but null for the other three counters.
     */
    public static class DataBean extends ReduceAbstract implements Serializable {
        /**
         * total : 0
         * size : 0
         * current : 0
         * pages : 0
         * records : [{"potentialCustomersId":"string","customerName":"string","gender":"string","intentLevel":"string","intentCarName":"string","createdAt":"string","consultant":"string","intentBrandId":"string","intentSeriesId":"string","intentModelId":"string","intentPackageId":"string","intentColorId":"string","actionId":"string","mobilePhone":"string","customerBusinessId":"string","telemarketingName":"string","telemarketingNo":"string"}]
         */

        private String total;
        private String size;
        private String current;
        /**
         * Primitive int, unlike the three String counters beside it, so it never holds null and
         * needs no parsing.
         */
        private int pages;
        /**
         * May be null when no list was set; getRecords hands back this same list object, so adding
         * or removing through the returned list changes this page.
         */
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            // Wraps pages in quotes like the String fields even though it is an int, so a page
            // count of 3 prints as pages='3'.
            return "DataBean{" +
                    "total='" + total + '\'' +
                    ", size='" + size + '\'' +
                    ", current='" + current + '\'' +
                    ", pages='" + pages + '\'' +
                    ", records=" + records +
                    '}';
        }

        /**
         * One potential-customer row; besides the keys in the sample below it carries
         * currentConsultantName, clueStatus, clueRecordId and clueType, whose getters, like those
         * for createdAt, telemarketingName and telemarketingNo, return an empty string instead of
         * null.
         */
        public static class RecordsBean extends ReduceAbstract implements Serializable {
            /**
             * potentialCustomersId : string
             * customerName : string
             * gender : string
             * intentLevel : string
             * intentCarName : string
             * createdAt : string
             * consultant : string
             * intentBrandId : string
             * intentSeriesId : string
             * intentModelId : string
             * intentPackageId : string
             * intentColorId : string
             * actionId : string
             * mobilePhone : string
             * customerBusinessId : string
             * telemarketingName : string
             * telemarketingNo : string
             */

            private String potentialCustomersId;
            private String customerName;
            private String gender;
            private String intentLevel;
            private String intentCarName;
            private String createdAt;
            private String consultant;
            /**
             * The brand, series, model, package and colour ids are independent Strings; nothing
             * here checks that they belong to one another.
             */
            private String intentBrandId;
            private String intentSeriesId;
            private String intentModelId;
            private String intentPackageId;
            private String intentColorId;
            private String actionId;
            /**
             * Returned exactly as stored by getMobilePhone, including null.
             */
            private String mobilePhone;
            private String customerBusinessId;
            private String telemarketingName;
            private String telemarketingNo;
            private String currentConsultantName;
            private String clueStatus;
            private String clueRecordId;
            /**
             * 线索类型
             */
            private String clueType;


            /**
             * Returns the empty string for null so callers can display or compare it without a
             * null check; the setter still stores null as given, so the field itself can remain
             * null.
             */
            public String getCurrentConsultantName() {
                return currentConsultantName == null ? "" : currentConsultantName;
            }

            public void setCurrentConsultantName(String currentConsultantName) {
                this.currentConsultantName = currentConsultantName;
            }

            public String getClueStatus() {
                return clueStatus == null ? "" : clueStatus;
            }

            public void setClueStatus(String clueStatus) {
                this.clueStatus = clueStatus;
            }

            public String getClueRecordId() {
                return clueRecordId == null ? "" : clueRecordId;
            }

            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            public String getClueType() {
                return clueType == null ? "" : clueType;
            }

            public void setClueType(String clueType) {
                this.clueType = clueType;
            }

            /**
             * Unlike the clue getters this returns null as stored, and so do the id, name, gender,
             * phone, consultant and intent getters that follow.
             */
            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getActionId() {
                return actionId;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public void setPotentialCustomersId(String potentialCustomersId) {
                this.potentialCustomersId = potentialCustomersId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(String intentCarName) {
                this.intentCarName = intentCarName;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

            public String getIntentBrandId() {
                return intentBrandId;
            }

            public void setIntentBrandId(String intentBrandId) {
                this.intentBrandId = intentBrandId;
            }

            public String getIntentSeriesId() {
                return intentSeriesId;
            }

            public void setIntentSeriesId(String intentSeriesId) {
                this.intentSeriesId = intentSeriesId;
            }

            public String getIntentModelId() {
                return intentModelId;
            }

            public void setIntentModelId(String intentModelId) {
                this.intentModelId = intentModelId;
            }

            public String getIntentPackageId() {
                return intentPackageId;
            }

            public void setIntentPackageId(String intentPackageId) {
                this.intentPackageId = intentPackageId;
            }

            public String getIntentColorId() {
                return intentColorId;
            }

            public void setIntentColorId(String intentColorId) {
                this.intentColorId = intentColorId;
            }

            /**
             * Null becomes the empty string here, so an unset creation time and a blank one look
             * the same to callers.
             */
            public String getCreatedAt() {
                return createdAt == null ? "" : createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            /**
             * Same empty-string fallback as getCreatedAt; getTelemarketingNo below behaves the
             * same way.
             */
            public String getTelemarketingName() {
                return telemarketingName == null ? "" : telemarketingName;
            }

            public void setTelemarketingName(String telemarketingName) {
                this.telemarketingName = telemarketingName;
            }

            public String getTelemarketingNo() {
                return telemarketingNo == null ? "" : telemarketingNo;
            }

            public void setTelemarketingNo(String telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
            }

            @Override
            public String toString() {
                // Prints raw fields, so a null createdAt shows as null here even though
                // getCreatedAt returns an empty string, and currentConsultantName, clueStatus,
                // clueRecordId and clueType are not printed at all.
                return "RecordsBean{" +
                        "potentialCustomersId='" + potentialCustomersId + '\'' +
                        ", customerName='" + customerName + '\'' +
                        ", gender='" + gender + '\'' +
                        ", intentLevel='" + intentLevel + '\'' +
                        ", intentCarName='" + intentCarName + '\'' +
                        ", createdAt='" + createdAt + '\'' +
                        ", consultant='" + consultant + '\'' +
                        ", intentBrandId='" + intentBrandId + '\'' +
                        ", intentSeriesId='" + intentSeriesId + '\'' +
                        ", intentModelId='" + intentModelId + '\'' +
                        ", intentPackageId='" + intentPackageId + '\'' +
                        ", intentColorId='" + intentColorId + '\'' +
                        ", actionId='" + actionId + '\'' +
                        ", mobilePhone='" + mobilePhone + '\'' +
                        ", customerBusinessId='" + customerBusinessId + '\'' +
                        ", telemarketingName='" + telemarketingName + '\'' +
                        ", telemarketingNo='" + telemarketingNo + '\'' +
                        '}';
            }
        }
    }
}
