/*
 * Carries a car series id, its name and its brand id as plain fields. Because it is Serializable,
 * it can go into an Intent extra or a Bundle.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class AllSerisBean implements Serializable {
    private String seriesId;
    private String seriesName;
    private String brandId;

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
