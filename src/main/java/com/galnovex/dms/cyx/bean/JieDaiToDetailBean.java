/*
 * Carries a response envelope: a numeric resultCode, a success flag, an elapsed time in
 * milliseconds, an untyped errMsg and a nested DataBean with record identifiers, an arrival date
 * and consultant details. The outer getters return fields as stored, so data and errMsg are null
 * until set. Callers reading getData must check for null before reaching into the nested bean.
 */
package com.galnovex.dms.cyx.bean;

public class JieDaiToDetailBean {

    private int resultCode;
    /**
     * Declared as Object, so it holds whatever value is assigned, not just text; callers must cast
     * it or call toString themselves.
     */
    private Object errMsg;
    /**
     * This int field defaults to 0 when never set, as does resultCode, and success defaults to
     * false.
     */
    private int elapsedMilliseconds;
    /**
     * Refers to the nested JieDaiToDetailBean.DataBean below, not to any other class named
     * DataBean.
     */
    private DataBean data;
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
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

    /**
     * Static nested class, so it can be created without an outer instance; all of its fields are
     * Strings returned exactly as stored, null included.
     */
    public static class DataBean {
        private String id;
        private String potentialCustomersId;
        private String customerBusinessId;
        /**
         * The date is kept as a String and is not parsed here.
         */
        private String arriveDate;
        private String receptionConsultant;
        private String consultant;
        private String consultantTele;
        private String btnPower;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public String getReceptionConsultant() {
            return receptionConsultant;
        }

        public void setReceptionConsultant(String receptionConsultant) {
            this.receptionConsultant = receptionConsultant;
        }

        public String getConsultant() {
            return consultant;
        }

        public void setConsultant(String consultant) {
            this.consultant = consultant;
        }

        public String getConsultantTele() {
            return consultantTele;
        }

        public void setConsultantTele(String consultantTele) {
            this.consultantTele = consultantTele;
        }

        public String getBtnPower() {
            return btnPower;
        }

        public void setBtnPower(String btnPower) {
            this.btnPower = btnPower;
        }
    }


}
