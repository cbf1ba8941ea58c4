/*
 * Wraps a list of PicBean entries in an envelope, each entry a url and a name. Both levels have
 * getters and setters and are Serializable.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class MorePicBean implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    /**
     * Stays null when the answer has no data, so check it before iterating.
     */
    private List<PicBean> data;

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

    public List<PicBean> getData() {
        return data;
    }

    public void setData(List<PicBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because otherwise serialising the outer answer fails.
     */
    public static class PicBean implements Serializable {
        /**
         * Holds the picture's address as text, and nothing here checks its form.
         */
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
