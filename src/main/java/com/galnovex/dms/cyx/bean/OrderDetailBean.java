/*
 * Maps the sales order detail reply: an outer envelope of success flag, result code and error
 * message, a nested order object, and inside it a list of approval steps. Unlike the read-only
 * beans, every field here has a setter, so an instance can also be built or changed in code, not
 * only filled from a reply. Fields left unset keep null, false or 0.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 销售订单详情与审批历史 (api/cyxdms.retail/salesOrder/selectSalesOrderById).
 */
public class OrderDetailBean {
    private boolean success;
    /**
     * A plain int, so a reply without resultCode reads as 0 rather than null; success and errMsg
     * are separate fields and nothing keeps the three consistent.
     */
    private int resultCode;
    private String errMsg;
    /**
     * Null when the reply carries no data object; check it before reading any order field.
     */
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

    /**
     * Replacing data swaps the whole nested order; the old DataBean is not merged with the new
     * one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to the outer envelope and can be created or passed
     * around on its own.
     */
    public static class DataBean {
        private String soNoId;
        private String soNo;
        /**
         * Kept as an opaque string; nothing here parses or increments it.
         */
        private String recordVersion;
        private String createdAt;  //开单时间 (毫秒)
        private String customerName;
        private String gender;
        private String mobilePhone;
        private String carName;
        private String payMode;
        private String vehiclePurpose;  //车辆用途
        private String consultantName;
        /**
         * A string, so turning it into a date needs Long.parseLong first, and null must be
         * handled.
         */
        private String deliveringDate;  //交车时间 (毫秒)
        /**
         * Guide price, deposit and order total are strings, so this class does no arithmetic or
         * rounding; a caller comparing or summing them must parse each and handle null or
         * non-numeric text.
         */
        private String salesGuidancePrice;
        private String contractEarnest;
        private String orderSum;
        private String remark;
        /**
         * Null rather than an empty list when the reply has no approvalHistory key.
         */
        private List<ApprovalHistoryBean> approvalHistory;

        public String getSoNoId() {
            return soNoId;
        }

        public void setSoNoId(String soNoId) {
            this.soNoId = soNoId;
        }

        public String getSoNo() {
            return soNo;
        }

        public void setSoNo(String soNo) {
            this.soNo = soNo;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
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

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getVehiclePurpose() {
            return vehiclePurpose;
        }

        public void setVehiclePurpose(String vehiclePurpose) {
            this.vehiclePurpose = vehiclePurpose;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getDeliveringDate() {
            return deliveringDate;
        }

        public void setDeliveringDate(String deliveringDate) {
            this.deliveringDate = deliveringDate;
        }

        public String getSalesGuidancePrice() {
            return salesGuidancePrice;
        }

        public void setSalesGuidancePrice(String salesGuidancePrice) {
            this.salesGuidancePrice = salesGuidancePrice;
        }

        public String getContractEarnest() {
            return contractEarnest;
        }

        public void setContractEarnest(String contractEarnest) {
            this.contractEarnest = contractEarnest;
        }

        public String getOrderSum() {
            return orderSum;
        }

        public void setOrderSum(String orderSum) {
            this.orderSum = orderSum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ApprovalHistoryBean> getApprovalHistory() {
            return approvalHistory;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getApprovalHistory.
         */
        public void setApprovalHistory(List<ApprovalHistoryBean> approvalHistory) {
            this.approvalHistory = approvalHistory;
        }

        /**
         * One approval step; its four fields are all strings, including the date and the status
         * code.
         */
        public static class ApprovalHistoryBean {
            private String auditDate;  //审批时间 (毫秒)
            private String auditName;  //审批人
            /**
             * Status codes are strings, so compare with equals, not ==; the class accepts any
             * value, including ones outside the two listed.
             */
            private String auditStatus;  //14161001 同意, 14161002 驳回
            private String auditExplain;  //审批意见

            public String getAuditDate() {
                return auditDate;
            }

            public void setAuditDate(String auditDate) {
                this.auditDate = auditDate;
            }

            public String getAuditName() {
                return auditName;
            }

            public void setAuditName(String auditName) {
                this.auditName = auditName;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getAuditExplain() {
                return auditExplain;
            }

            public void setAuditExplain(String auditExplain) {
                this.auditExplain = auditExplain;
            }

        }

    }

}
