/*
 * Mirrors the clue-source list answer: a success flag and a list of rows with the same id,
 * clueName and hasNext fields as ClueSourceBean. Here the rows are filled only from outside, since
 * there is no constructor or setter.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class ClueSourceData {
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
        private String clueName;
        private boolean hasNext;

        public String getId() {
            return id;
        }

        public String getClueName() {
            return clueName;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }
}
