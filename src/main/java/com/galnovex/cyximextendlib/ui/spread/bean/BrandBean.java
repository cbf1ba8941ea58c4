/*
 * Plain holder pairing a brand id with its display name; nothing is validated, so either field may
 * be null until set.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 品牌
 */
public class BrandBean {
    private String brandId;
    private String brandName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
