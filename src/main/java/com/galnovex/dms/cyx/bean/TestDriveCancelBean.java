/*
 * Holds a list of cancellation reasons with a success flag, a numeric result code and an error
 * message. Each reason has an id, a display name and a flag saying whether a remark may be entered
 * when that reason is picked.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 试驾取消原因 (api/cyxdms.clue/testDrive/testDriveCancel).
 */
public class TestDriveCancelBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    /**
     * Null until setData is called; the setter stores the given list reference as it is.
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

    public static class DataBean {
        private String id;
        private String name;
        private boolean canEditRmk;  //选此原因时备注能否填写

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns false when the flag was never set, so the remark is then treated as not fillable
         * for that reason.
         */
        public boolean isCanEditRmk() {
            return canEditRmk;
        }

        public void setCanEditRmk(boolean canEditRmk) {
            this.canEditRmk = canEditRmk;
        }

    }

}
