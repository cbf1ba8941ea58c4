/*
 * Holds one page of potential customers that can be picked when opening an order, inside an
 * envelope of success, resultCode and errMsg. Every level has getters and setters. Each row
 * carries two ids, the consultant, contact and identity details, intended vehicle use, birthday,
 * industry, customer type and record creation time; both time fields are milliseconds held as
 * text.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * 开单可选的潜客 (api/cyxdms.clue/potenCus/queryPotentialForOrder).
 */
public class OrderAddListData {
    private boolean success;
    /**
     * An int defaulting to 0, held separately from success.
     */
    private int resultCode;
    private String errMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The paging ints default to 0. If current counts from 1, more pages remain while current
         * is below pages; for example, current 1 of pages 4 leaves three.
         */
        private int total;
        private int pages;
        private int current;
        /**
         * May be null or empty, so check before iterating.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * JiPanIndexDataBean carries fields with the same names as potentialCustomersId and
             * customerBusinessId, so a selected row can be matched to a detail record by them.
             */
            private String potentialCustomersId;
            private String customerBusinessId;
            private String consultant;  //销售顾问
            private String customerName;
            private String mobilePhone;
            /**
             * An int here, while the order rows in this package hold gender as a String. It reads
             * 0 when absent, so a 0 cannot be told apart from a missing value.
             */
            private int gender;
            /**
             * Both values may be null; keep them together when copying into an order, since the
             * number is read against its type.
             */
            private String ctCode;  //证件类型
            private String certificateNo;  //证件号码
            private String address;
            private String vehicularApplication;  //车辆用途
            /**
             * Long.parseLong turns this into an epoch millisecond value; it throws on null or
             * non-digit text, so check before formatting.
             */
            private String birthday;  //生日 (毫秒)
            private String industry;
            /**
             * Text whose values are not defined in this class.
             */
            private String customerType;
            /**
             * Uses the same millisecond-text format as birthday, so one parsing helper serves
             * both.
             */
            private String createdAt;  //建档时间 (毫秒)

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public void setPotentialCustomersId(String potentialCustomersId) {
                this.potentialCustomersId = potentialCustomersId;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getCtCode() {
                return ctCode;
            }

            public void setCtCode(String ctCode) {
                this.ctCode = ctCode;
            }

            public String getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getVehicularApplication() {
                return vehicularApplication;
            }

            public void setVehicularApplication(String vehicularApplication) {
                this.vehicularApplication = vehicularApplication;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

        }

    }

}
