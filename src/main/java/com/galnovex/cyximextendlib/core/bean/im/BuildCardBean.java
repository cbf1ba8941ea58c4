/*
 * Plain mutable holder for lead-card data: a nested IntentionInfoBean with brand, series and id
 * numbers, plus province, city and region ids kept as strings, with no checks in any setter.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * IM 建卡（线索）信息：意向车型与地区
 */
public class BuildCardBean {
    /**
     * Null until setIntentionInfo is called, so callers must check it before reading the nested
     * ids.
     */
    private IntentionInfoBean intentionInfo;
    private String privinceId;
    private String cityId;
    private String regionId;

    public IntentionInfoBean getIntentionInfo() {
        return intentionInfo;
    }

    public void setIntentionInfo(IntentionInfoBean intentionInfo) {
        this.intentionInfo = intentionInfo;
    }

    public String getPrivinceId() {
        return privinceId;
    }

    public void setPrivinceId(String privinceId) {
        this.privinceId = privinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Uses primitive ints, so an id that was never set reads as 0 rather than null.
     */
    public static class IntentionInfoBean {
        private int brandId;
        private int carserialId;
        private int id;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getCarserialId() {
            return carserialId;
        }

        public void setCarserialId(int carserialId) {
            this.carserialId = carserialId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
