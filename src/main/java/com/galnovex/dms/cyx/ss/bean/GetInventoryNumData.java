/*
 * Holds a success flag and one data block with two stock counts, read through getters only.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Counts of salable and locked cars in stock (api/cyxdms.vehicle/vsStock/getIsLockNum).
 */
public class GetInventoryNumData {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both counts are primitive ints, so a missing count reads as 0 and looks the same as a
         * real zero.
         */
        private int salableNum;
        private int lockNum;

        public int getSalableNum() {
            return salableNum;
        }

        public int getLockNum() {
            return lockNum;
        }
    }
}
