/*
 * Holds a success flag and a list of vehicles, each with soVinId, salesVin and productConfig. It
 * has getters only, so the list may be null.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * A base customer's vehicles (api/cyxdms.clue/clueauditDisc/getPlateDistCarList).
 */
public class JiPanListCarData {
    private boolean success;
    private java.util.List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These three values fit the first three LoseCarListBean constructor arguments, with
         * salesVin passed as vin.
         */
        private String soVinId;
        private String salesVin;
        private String productConfig;

        public String getSoVinId() {
            return soVinId;
        }

        public String getSalesVin() {
            return salesVin;
        }

        public String getProductConfig() {
            return productConfig;
        }

    }
}
