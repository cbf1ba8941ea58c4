/*
 * Wraps one page of an order list: an envelope of success, resultCode and errMsg around DataBean,
 * which holds the paging figures total, pages and current and the RecordsBean rows for that page.
 * Each figure is stored as given and none is derived from another. Reaching the rows takes
 * getData().getRecords(), and either call can return null when unset, so both need a null check.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * 销售订单列表 (api/cyxdms.sales/salesOrder/getSalesOrders).
 */
public class SaleOrderListBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The three paging ints are not checked against each other: for example, a loop that
         * fetches more while current < pages stops after page 5 when pages is 5, whatever total
         * says.
         */
        private int total;
        private int pages;
        private int current;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One list row. soStatus and gender are ints here but Strings in OrderIndexData, so
         * joining a row to its order detail needs a conversion; soNoId is an int in both.
         */
        public static class RecordsBean {
            private int soNoId;
            /**
             * Spelled soNO, with accessors getSoNO and setSoNO, unlike soNo in the detail classes,
             * so code copying between them must map the names by hand.
             */
            private String soNO;  //订单编号
            private int soStatus;
            private int recordVersion;
            private String customerName;
            private int gender;
            private String mobilePhone;
            private String brandSeriesModelPackageColor;  //车型
            /**
             * A double, so the same binary rounding applies as in OrderIndexData.orderSum: format
             * it before display.
             */
            private double orderSum;

            public int getSoNoId() {
                return soNoId;
            }

            public void setSoNoId(int soNoId) {
                this.soNoId = soNoId;
            }

            public String getSoNO() {
                return soNO;
            }

            public void setSoNO(String soNO) {
                this.soNO = soNO;
            }

            public int getSoStatus() {
                return soStatus;
            }

            public void setSoStatus(int soStatus) {
                this.soStatus = soStatus;
            }

            public int getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(int recordVersion) {
                this.recordVersion = recordVersion;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getBrandSeriesModelPackageColor() {
                return brandSeriesModelPackageColor;
            }

            public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
                this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
            }

            public double getOrderSum() {
                return orderSum;
            }

            public void setOrderSum(double orderSum) {
                this.orderSum = orderSum;
            }

        }

    }

}
