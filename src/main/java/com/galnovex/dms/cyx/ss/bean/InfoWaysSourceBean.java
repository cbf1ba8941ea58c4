/*
 * Holds a success flag and a list of entries, each with an id, a wayName for display and a hasNext
 * flag, exposed through getters only.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class InfoWaysSourceBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String wayName;
        /**
         * Defaults to false when never set.
         */
        private boolean hasNext;

        public String getId() {
            return id;
        }

        public String getWayName() {
            return wayName;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }
}
