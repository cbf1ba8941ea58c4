/*
 * Wraps a list of system parameters, each a triple of code, name and value, in an envelope. To
 * find one setting, such as test_drive_mileage, a caller scans data for a matching paramCode and
 * parses its paramValue. If the answer leaves the parameter out, there is no entry to find.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 系统参数 (querySystemParaList), e.g. test_drive_mileage.
 */
public class MaxMileBean {
    private boolean success;
    /**
     * This is an int here, while several other envelopes use a String resultCode.
     */
    private int resultCode;
    private String errMsg;
    /**
     * Stays null when the answer carries no data, so check it before scanning.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * paramValue is text, so a limit such as "200" needs Integer.parseInt before use, and a blank
     * value throws NumberFormatException.
     */
    public static class DataBean {
        private String paramCode;
        private String paramName;
        private String paramValue;

        public String getParamCode() {
            return paramCode;
        }

        public void setParamCode(String paramCode) {
            this.paramCode = paramCode;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public String getParamValue() {
            return paramValue;
        }

        public void setParamValue(String paramValue) {
            this.paramValue = paramValue;
        }

    }

}
