package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Customers found by ID number or phone (api/cyxdms.clue/potenCus/queryCustomerOne), offered as the
 * introducer of a new customer.
 */
public class IndroduceBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String potentialCustomersId;
        private String customerName;
        private String mobilePhone;

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
