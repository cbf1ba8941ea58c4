/*
 * Holds one brand as an int id and a name. It is Serializable with no serialVersionUID, so its
 * stream id is computed from the class shape and changes when fields change.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One car brand of the catalogue (api/basedata/brand/getBrand).
 */
public class BrandsallBean implements Serializable {
    private int brandId;
    private String brandName;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
