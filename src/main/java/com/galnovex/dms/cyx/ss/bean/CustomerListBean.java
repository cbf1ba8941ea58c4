/*
 * Mirrors a customer lookup answer: a result code, an error message and a list of matching
 * customers, each with an id, a name, a phone and the name of the intended car.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Answer of getPotentialCustomers / potentialCustomersByPhone: potential customers by name or phone.
 */
public class CustomerListBean {
    /**
     * There is no success flag, so callers judge the answer by resultCode.
     */
    private int resultCode;
    private String errMsg;
    private List<RecordsBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<RecordsBean> getData() {
        return data;
    }

    public static class RecordsBean {
        /**
         * The id is an int here, while AppointDetailsBean keeps potentialCustomersId as a String.
         */
        private int potentialCustomersId;
        private String customerName;
        private String mobilePhone;
        private String intentCarName;

        public int getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getIntentCarName() {
            return intentCarName;
        }
    }
}
