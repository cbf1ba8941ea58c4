/*
 * A data holder for a potential customer query. The outer bean wraps one CustomerListBean, which
 * carries a list of RecordsBean entries and a total count. Each record holds four strings: id,
 * customer name, mobile phone and intended car name. Every field is null or 0 until set.
 */
package com.galnovex.cyximextendlib.core.bean.correlation;

import java.util.List;

/**
 * 潜在客户查询结果
 */
public class PotentialUserBean {
    private CustomerListBean customerList;

    public CustomerListBean getCustomerList() {
        return customerList;
    }

    public void setCustomerList(CustomerListBean customerList) {
        this.customerList = customerList;
    }

    public static class CustomerListBean {
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<RecordsBean> records;
        /**
         * Stored apart from records, so it need not equal records.size().
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean {
            /**
             * The id is kept as text, not a number.
             */
            private String id;
            private String customerName;
            private String mobilePhone;
            private String intentCarName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(String intentCarName) {
                this.intentCarName = intentCarName;
            }
        }
    }
}
