/*
 * Holds a clue-detail reply: a success flag, an int result code, an error message and one
 * DataBean. DataBean carries customer fields as strings, a list of strings in intentClueList and
 * an untyped list in actionList. Unlike CustomerInfoDetailBean, the outer class does not implement
 * Serializable and its result code is an int, so the two replies are not interchangeable even
 * where field names match.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 线索详情 (api/cyxdms.clue/clue/clueDetail), 网销经理审核用.
 */
public class CustomerInfoDetailBeanTel {
    private boolean success;
    /**
     * An int, so it reads 0 when never set, and 0 cannot be told apart from an explicit code of 0.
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

    /**
     * DataBean implements Serializable while the enclosing class does not, so a DataBean can be
     * serialized on its own, but passing the outer bean to ObjectOutputStream.writeObject throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String customerName;
        private String gender;
        private String intentLevel;
        private String temperature;
        private String mobilePhone;
        /**
         * Entries are plain strings, so any structure inside each entry is left to whoever reads
         * it.
         */
        private List<String> intentClueList;
        /**
         * A single string next to intentClueList; this class keeps no link between the two.
         */
        private String inteCarType;
        private String clueStatus;
        private String consult;
        private String customerType;
        /**
         * Typed as List<Object>, so elements come back as Object and callers must check and cast
         * each one; a wrong cast fails at runtime with ClassCastException.
         */
        private List<Object> actionList;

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

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public List<String> getIntentClueList() {
            return intentClueList;
        }

        public void setIntentClueList(List<String> intentClueList) {
            this.intentClueList = intentClueList;
        }

        public String getInteCarType() {
            return inteCarType;
        }

        public void setInteCarType(String inteCarType) {
            this.inteCarType = inteCarType;
        }

        public String getClueStatus() {
            return clueStatus;
        }

        public void setClueStatus(String clueStatus) {
            this.clueStatus = clueStatus;
        }

        public String getConsult() {
            return consult;
        }

        public void setConsult(String consult) {
            this.consult = consult;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public List<Object> getActionList() {
            return actionList;
        }

        /**
         * Stores the list by reference, so later changes to it show through getActionList.
         */
        public void setActionList(List<Object> actionList) {
            this.actionList = actionList;
        }
    }
}
