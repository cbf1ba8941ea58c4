/*
 * Holds one vehicle's VIN, series code and name, model code and name, and its sale and production
 * dates, all as read-only strings.
 */
package com.galnovex.dms.cyx.bean;

/**
 * A vehicle found by its VIN; the dates are yyyyMMdd.
 */
public class VinForModelBean {
    private String vin;
    private String seriesCode;
    private String seriesName;
    private String modelName;
    private String modelCode;
    /**
     * Eight-digit yyyyMMdd text; parse it with a SimpleDateFormat of that pattern, and check for
     * null or empty first.
     */
    private String saleDate;
    private String productDate;

    public String getVin() {
        return vin;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public String getProductDate() {
        return productDate;
    }
}
