/*
 * Holds fixed vehicle fields plus one mutable select flag that records whether the row is chosen.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * One vehicle of a base customer in the loss dialog's multi-select list.
 */
public class LoseCarListBean {
    private String soVinId;
    private String vin;
    private String productConfig;
    private boolean select;

    /**
     * All four values are set here; afterwards only select can change, through setSelect.
     */
    public LoseCarListBean(String soVinId, String vin, String productConfig, boolean select) {
        this.soVinId = soVinId;
        this.vin = vin;
        this.productConfig = productConfig;
        this.select = select;
    }

    public String getSoVinId() {
        return soVinId;
    }

    public String getVin() {
        return vin;
    }

    public String getProductConfig() {
        return productConfig;
    }

    /**
     * The chosen cars are the rows for which this returns true.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
