/*
 * Holds a success flag and one page of stock records with a total. It has getters only, so data,
 * records and any String field may be null.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * One page of cars in stock (api/cyxdms.vehicle/vsStock/qryAppVsStockPage).
 */
public class ManagerInventoryListData {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * An int, so a missing total reads 0, the same as an empty stock.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            private String carName;
            private String storageName;
            private String vin;
            /**
             * An int that reads 0 when absent, so a brand-new car and a missing value look the
             * same.
             */
            private int stockAge;
            /**
             * The price arrives as text, so parse it before arithmetic or sorting by value.
             */
            private String directivePrice;
            /**
             * isLock and ownStockStatus are int codes whose meanings are not defined in this
             * class; both read 0 when absent.
             */
            private int isLock;
            private int ownStockStatus;

            public String getCarName() {
                return carName;
            }

            public String getStorageName() {
                return storageName;
            }

            public String getVin() {
                return vin;
            }

            public int getStockAge() {
                return stockAge;
            }

            public String getDirectivePrice() {
                return directivePrice;
            }

            public int getIsLock() {
                return isLock;
            }

            public int getOwnStockStatus() {
                return ownStockStatus;
            }
        }
    }
}
