/*
 * Holds a reply listing reasons: a success flag, a text result code, an error message and a list
 * of DataBean entries, each with an id, a description in drDesc and an isValid marker. All types
 * implement Serializable and every field has a setter.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class DefeatReasonBeanNew implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    /**
     * Null until setData; stored and returned by reference, so changes to that list show through
     * getData.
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

    public static class DataBean implements Serializable {
        private String defeatReasonId;
        private String drDesc;
        /**
         * Text, not a boolean, so filtering entries by it means comparing strings with equals; it
         * is null when unset.
         */
        private String isValid;

        public String getDefeatReasonId() {
            return defeatReasonId;
        }

        public void setDefeatReasonId(String defeatReasonId) {
            this.defeatReasonId = defeatReasonId;
        }

        public String getDrDesc() {
            return drDesc;
        }

        public void setDrDesc(String drDesc) {
            this.drDesc = drDesc;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }
    }
}
