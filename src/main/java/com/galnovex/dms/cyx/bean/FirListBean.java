/*
 * Holds one page of quality reports. total is the server's count across all pages, while records
 * holds only this page. Comparing records.size() with total tells whether more pages remain.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * One page of quality reports (api/basedata/qualityInfo/getQualityInfo); faultDate comes as text.
 */
public class FirListBean {
    private List<RecordsBeans> records;
    /**
     * This is an int that stays 0 when the answer omits it, which reads the same as no reports.
     */
    private int total;

    public List<RecordsBeans> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Every value is a string, status included, so compare status as text.
     */
    public static class RecordsBeans {
        private String qualityId;
        private String title;
        private String faultDate;
        private String seriesName;
        private String vin;
        private String status;

        public String getQualityId() {
            return qualityId;
        }

        public String getTitle() {
            return title;
        }

        public String getFaultDate() {
            return faultDate;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getVin() {
            return vin;
        }

        public String getStatus() {
            return status;
        }
    }
}
