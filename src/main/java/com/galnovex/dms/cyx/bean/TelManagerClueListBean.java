/*
 * Holds a paged list answer: a success flag, a result code and a message, then a page block with
 * the total, the page count, the current page and the row list.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 网销经理线索列表 (api/cyxdms.clue/clue/clueMarkftinhView): the rows have the fields of the
 * potential-customer list.
 */
public class TelManagerClueListBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int pages;
        private int current;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getCurrent() {
            return current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Adds no members: each row has exactly the fields and getters inherited from
         * CustomerManagementBean.DataBean.RecordsBean, so changing that class changes these rows.
         */
        public static class RecordsBean extends CustomerManagementBean.DataBean.RecordsBean {
        }
    }
}
