/*
 * Holds a search answer: a numeric result code, an error message and a list of entries, each
 * giving an id, customer name, phone, a type label and a consultant name. The class has getters
 * only, so a new instance returns 0 and nulls until its private fields are written some other way.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Answer of getPotentialAndClueAndReception: potential customers, clues and walk-ins whose name or
 * phone matches.
 */
public class SearchFlowBean {
    private int resultCode;
    private String errMsg;
    /**
     * Null rather than empty when never filled, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String customerName;
        private String mobilePhone;
        /** 潜客 / 线索 / 接待 */
        private String typeName;
        private String consultantName;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getConsultantName() {
            return consultantName;
        }
    }
}
