/*
 * Holds one series as a long id, a name and a brand id kept as a String, with plain getters and
 * setters. It is Serializable, so it can pass whole through Java serialization.
 */
package com.galnovex.dms.cyx.followup.bean;

import java.io.Serializable;

public class SeriesBean implements Serializable {
    private long seriesId;
    private String seriesName;
    private String brandId;

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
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
