/*
 * Holds a success flag and a list of entries, each pairing an action type with its count. The
 * count is a String, so callers must parse it before doing any arithmetic.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Task counts per action type (api/cyxdms.clue/clue/getAppTaskActionTypeCount).
 */
public class TaskCategoryListBean {
    private boolean success;
    private java.util.List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String actionType;
        private String actionCount;

        public String getActionType() {
            return actionType;
        }

        public String getActionCount() {
            return actionCount;
        }

    }
}
