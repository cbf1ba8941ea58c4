/*
 * Models the answer to an arrival insert: success, resultCode and errMsg, with data as a single
 * string rather than an object. The class is Serializable, and every field has a getter and a
 * setter.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class InsertArrivalBean implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    /**
     * Holds the payload exactly as text, with no parsing into an object.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
