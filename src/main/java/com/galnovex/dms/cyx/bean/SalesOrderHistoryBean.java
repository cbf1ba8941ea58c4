/*
 * Models a response envelope in which a success flag, a result code and an error message wrap a
 * list of order history entries, each entry an inner DataBean of six strings. Both levels have a
 * getter and a setter for every field and implement Serializable, so an entry or a whole envelope
 * can be built by hand or filled by a mapper. The list is stored and returned as the same
 * reference, so a change made through either side is visible to both.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class SalesOrderHistoryBean implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    /**
     * Stays null until setData runs or a mapper fills it, and getData then returns null rather
     * than an empty list.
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
     * Static nested, so entries can be created without an outer instance; every value, including
     * the creation time, intent level and status, is kept as a raw string with no parsing or
     * validation.
     */
    public static class DataBean implements Serializable {
        private String createdAt;
        private String createdBy;
        private String customerId;
        private String intentLevel;
        private String soNoId;
        private String soStatus;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public String getSoNoId() {
            return soNoId;
        }

        public void setSoNoId(String soNoId) {
            this.soNoId = soNoId;
        }

        public String getSoStatus() {
            return soStatus;
        }

        public void setSoStatus(String soStatus) {
            this.soStatus = soStatus;
        }
    }
}
