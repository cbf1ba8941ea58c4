/*
 * Wraps a reply that carries a list of id and name pairs. Each DataBean also implements
 * OptionEntity through getCode and getName, so code written against that interface can read it.
 * resultCode is a String here, unlike the int in CarPriceBean, so compare it with equals.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class BuyCarReasonBeanNew implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    /**
     * May be null or empty; iterate only after a null check.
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
     * getCode and getName are views of basedataId and basedataName, so setting either field
     * changes what the interface methods return; both are null until set.
     */
    public static class DataBean implements OptionEntity {
        private String basedataId;
        private String basedataName;

        public String getBasedataId() {
            return basedataId;
        }

        public void setBasedataId(String basedataId) {
            this.basedataId = basedataId;
        }

        public String getBasedataName() {
            return basedataName;
        }

        public void setBasedataName(String basedataName) {
            this.basedataName = basedataName;
        }

        @Override
        public String getCode() {
            return basedataId;
        }

        @Override
        public String getName() {
            return basedataName;
        }
    }
}
