/*
 * Wraps a list of DataBean pairs in an envelope, each pair linking an intent level to an interval
 * in days. There is no map, so finding the interval for one level means scanning the list for a
 * matching intentLevel. Every level is Serializable and has setters.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class IntentLevelDaysBean implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    /**
     * Stays null if the answer carries no data, so check it before iterating.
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
     * Both values are strings. intervalDays must be parsed before use: Integer.parseInt("3") gives
     * 3, while a blank or null value throws NumberFormatException.
     */
    public static class DataBean implements Serializable {
        private String intentLevel;
        private String intervalDays;

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public String getIntervalDays() {
            return intervalDays;
        }

        public void setIntervalDays(String intervalDays) {
            this.intervalDays = intervalDays;
        }
    }
}
