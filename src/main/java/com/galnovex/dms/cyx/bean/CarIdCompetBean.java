/*
 * Pairs a brand id and a series id as ints; an unset id reads as 0, which can't be told apart from
 * a real 0.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class CarIdCompetBean implements Serializable {
    private int brandId;
    private int seriesId;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }
}
