/*
 * Wraps one DataBean of instant-messaging state in a standard envelope of success, resultCode and
 * errMsg. Every field has a getter and a setter. Both classes are Serializable, so the whole
 * answer can be serialised, and that only works while the nested DataBean stays Serializable too.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class IMStateBean implements Serializable {
    private boolean success;
    /**
     * This is a String here, while some other envelopes use an int, so compare it as text.
     */
    private String resultCode;
    private String errMsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because otherwise serialising the outer object throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * All three values are kept as strings, with no parsing.
         */
        private String useful;
        private String imChannel;
        private String openId;

        public String getUseful() {
            return useful;
        }

        public void setUseful(String useful) {
            this.useful = useful;
        }

        public String getImChannel() {
            return imChannel;
        }

        public void setImChannel(String imChannel) {
            this.imChannel = imChannel;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
