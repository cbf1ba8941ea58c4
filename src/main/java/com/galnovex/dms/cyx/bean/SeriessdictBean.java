/*
 * Holds one series as a long id and a name with plain getters and setters. seriesId is 0 and
 * seriesName is null until set.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One series of a brand (api/basedata/series/getSeriesByBrandId).
 */
public class SeriessdictBean implements Serializable {
    private long seriesId;
    private String seriesName;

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
}
