/*
 * Holds a care-visit history answer: a success flag, a String result code, an error message and a
 * list of entries. Each entry describes one care contact: its content, date, name, status, target
 * and type code, and way; the customer's id, level, name and phone; the employee; the next care
 * date; the satisfaction; and a dissatisfaction reason. Every field is a String with a plain
 * getter and setter. Both classes are Serializable, so the list can pass whole through Java
 * serialization.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class VisitHistoryBean implements Serializable {
    private boolean success;
    /**
     * A String, not an int as in TestCarInfoBean, so compare it with equals.
     */
    private String resultCode;
    private String errMsg;
    /**
     * Null until setData is called; the setter keeps the given list itself.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Also Serializable, because serializing the outer object serializes each element of its data
     * list.
     */
    public static class DataBean implements Serializable {
        private String careContent;
        /**
         * careDate and nextCareDate are text in whatever form was stored. This class neither
         * parses them nor checks that the next date follows the current one.
         */
        private String careDate;
        private String careName;
        /**
         * careStatus, careTypeCode and careWay are kept as raw text, and this class maps none of
         * them to labels.
         */
        private String careStatus;
        private String careTargetId;
        private String careTypeCode;
        private String careWay;
        private String customerId;
        private String customerLevel;
        private String customerName;
        /**
         * Stored separately from satisfaction, and nothing here clears it when satisfaction
         * changes, so the two can disagree.
         */
        private String dissatisfactionreason;
        private String employeeName;
        private String mobilePhone;
        private String nextCareDate;
        /**
         * Satisfaction is held as text, not as a number or boolean, so compare its values as
         * strings.
         */
        private String satisfaction;

        public String getCareContent() {
            return careContent;
        }

        public void setCareContent(String careContent) {
            this.careContent = careContent;
        }

        public String getCareDate() {
            return careDate;
        }

        public void setCareDate(String careDate) {
            this.careDate = careDate;
        }

        public String getCareName() {
            return careName;
        }

        public void setCareName(String careName) {
            this.careName = careName;
        }

        public String getCareStatus() {
            return careStatus;
        }

        public void setCareStatus(String careStatus) {
            this.careStatus = careStatus;
        }

        public String getCareTargetId() {
            return careTargetId;
        }

        public void setCareTargetId(String careTargetId) {
            this.careTargetId = careTargetId;
        }

        public String getCareTypeCode() {
            return careTypeCode;
        }

        public void setCareTypeCode(String careTypeCode) {
            this.careTypeCode = careTypeCode;
        }

        public String getCareWay() {
            return careWay;
        }

        public void setCareWay(String careWay) {
            this.careWay = careWay;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDissatisfactionreason() {
            return dissatisfactionreason;
        }

        public void setDissatisfactionreason(String dissatisfactionreason) {
            this.dissatisfactionreason = dissatisfactionreason;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getNextCareDate() {
            return nextCareDate;
        }

        public void setNextCareDate(String nextCareDate) {
            this.nextCareDate = nextCareDate;
        }

        public String getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }
    }
}
