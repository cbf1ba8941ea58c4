/*
 * Mirrors the series list answer: a success flag and one DataBean per series, each holding a
 * numeric id and a name. The fields are filled from outside, as only getters exist.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Every series of the catalogue (api/basedata/series/allSeries).
 */
public class AllSeriesBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long seriesId;
        private String seriesName;

        public long getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }
    }
}
