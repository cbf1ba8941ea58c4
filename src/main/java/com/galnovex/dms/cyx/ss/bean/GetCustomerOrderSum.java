/*
 * Holds the submitted and unsubmitted order counts inside the usual success, resultCode and errMsg
 * wrapper. Unlike most of the beans here, it has setters, so code can also build or change one.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * 已提交/未提交订单数 (queryCustomerOrderSum).
 */
public class GetCustomerOrderSum {
    private boolean success;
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
         * Both counts are ints and read 0 when missing, so a missing count and a real zero look
         * the same.
         */
        private int submitted;
        private int notSubmitted;

        public int getSubmitted() {
            return submitted;
        }

        public void setSubmitted(int submitted) {
            this.submitted = submitted;
        }

        public int getNotSubmitted() {
            return notSubmitted;
        }

        public void setNotSubmitted(int notSubmitted) {
            this.notSubmitted = notSubmitted;
        }

    }

}
