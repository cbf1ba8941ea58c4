/*
 * Wraps a reply that lists entries of five strings each, failModelId, parentId, level, failBrand
 * and failSeries, under a success flag, a String result code and a message. The class only carries
 * data: nothing here links entries through parentId or level or checks their values.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class CompetBean implements Serializable {
    private boolean success;
    /**
     * A String here, so compare it with equals; CarPriceBean uses an int for a field of the same
     * name.
     */
    private String resultCode;
    private String errMsg;
    /**
     * May be null; check it before iterating.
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
     * Each entry is separate data with plain accessors; two entries with the same failModelId are
     * both kept, because a list allows duplicates.
     */
    public static class DataBean implements Serializable {
        private String failModelId;
        private String parentId;
        private String level;
        private String failBrand;
        private String failSeries;

        public String getFailModelId() {
            return failModelId;
        }

        public void setFailModelId(String failModelId) {
            this.failModelId = failModelId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getFailBrand() {
            return failBrand;
        }

        public void setFailBrand(String failBrand) {
            this.failBrand = failBrand;
        }

        public String getFailSeries() {
            return failSeries;
        }

        public void setFailSeries(String failSeries) {
            this.failSeries = failSeries;
        }
    }
}
