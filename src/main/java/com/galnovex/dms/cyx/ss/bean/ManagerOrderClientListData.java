/*
 * Holds one page of customer orders inside the same envelope of success, resultCode and errMsg as
 * the order-check list. Every class here has getters and setters. Its rows differ from
 * ManagerOrderCheckListData's: productStr and vehicleSum replace productConfig and productNum,
 * consultant replaces consultantName, and a customerPhone field is added.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * 客户订单列表 (api/cyxdms.retail/orderManageApp/customerorders): one page of customer orders.
 */
public class ManagerOrderClientListData {
    private boolean success;
    /**
     * An int defaulting to 0, held independently of success.
     */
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
         * total, pages and current are ints, so an unset page reads all zeros. A loader that
         * continues while current is below pages stops at once on such a page, since 0 is not
         * below 0.
         */
        private int total;
        private int pages;
        private int current;
        /**
         * May be null or empty, so check before iterating.
         */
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

        public static class RecordsBean {
            /**
             * soNoId is the numeric id and soNo the displayed order number; use soNoId where an id
             * is required.
             */
            private int soNoId;
            private String soNo;  //订单号
            private String soStatus;  //订单状态
            private String customerName;
            /**
             * Text here, while OrderAddListData holds gender as an int, so shared display code
             * must handle both.
             */
            private String gender;
            private String customerPhone;
            private String productStr;  //车型
            /**
             * An int count of vehicles that reads 0 when absent.
             */
            private int vehicleSum;  //车辆数
            /**
             * Milliseconds held as text; Long.parseLong converts it and throws on null or
             * non-digit text.
             */
            private String sheetCreateDate;  //开单时间 (毫秒)
            /**
             * Named differently from consultantName in the order-check rows, so code reading both
             * lists must call the right getter.
             */
            private String consultant;  //销售顾问

            public int getSoNoId() {
                return soNoId;
            }

            public void setSoNoId(int soNoId) {
                this.soNoId = soNoId;
            }

            public String getSoNo() {
                return soNo;
            }

            public void setSoNo(String soNo) {
                this.soNo = soNo;
            }

            public String getSoStatus() {
                return soStatus;
            }

            public void setSoStatus(String soStatus) {
                this.soStatus = soStatus;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public String getProductStr() {
                return productStr;
            }

            public void setProductStr(String productStr) {
                this.productStr = productStr;
            }

            public int getVehicleSum() {
                return vehicleSum;
            }

            public void setVehicleSum(int vehicleSum) {
                this.vehicleSum = vehicleSum;
            }

            public String getSheetCreateDate() {
                return sheetCreateDate;
            }

            public void setSheetCreateDate(String sheetCreateDate) {
                this.sheetCreateDate = sheetCreateDate;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

        }

    }

}
