/*
 * Wraps a response envelope, a success flag, an int resultCode and errMsg, around a nested
 * DataBean that holds two int counters. Callers should check success and that data is not null
 * before reading the counts, because data stays null when never set.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * 未提报/待处理订单数 (api/cyxdms.sales/salesOrder/getOrderSum).
 */
public class SaleNumBean {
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
         * Both counters are ints and read 0 when never set, the same as a real count of 0.
         */
        private int notToSubmit;
        private int notToHandle;

        public int getNotToSubmit() {
            return notToSubmit;
        }

        public void setNotToSubmit(int notToSubmit) {
            this.notToSubmit = notToSubmit;
        }

        public int getNotToHandle() {
            return notToHandle;
        }

        public void setNotToHandle(int notToHandle) {
            this.notToHandle = notToHandle;
        }

    }

}
