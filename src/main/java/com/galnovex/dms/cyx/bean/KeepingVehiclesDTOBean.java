/*
 * Serializable DTO for one vehicle the customer already owns, with a getter and a setter for each
 * of its eight string fields. Every value is stored as text, dates and numbers included, so
 * callers must convert before doing arithmetic, comparing or formatting. No field is checked or
 * derived from another.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * A vehicle the customer already keeps: brand, series, model, VIN, purchase date (ms), years owned,
 * mileage and a remark.
 */
public class KeepingVehiclesDTOBean implements Serializable {
    private String keepVehiclesBrand;
    private String keepVehiclesSeries;
    private String keepVehiclesModel;
    private String vin;
    /**
     * Holds milliseconds as text. new Date(Long.parseLong(buyDate)) restores the date, and for
     * example "0" gives the epoch start. A null or blank value throws when parsed.
     */
    private String buyDate;
    /**
     * Kept separately from buyDate, and nothing here keeps the two consistent when one of them
     * changes.
     */
    private String boughtCarsAge;
    /**
     * Must be parsed before comparing. As strings, "9000" sorts after "12000", even though it is
     * the smaller number.
     */
    private String drivingMileage;
    /**
     * Free text that stays null unless it is set.
     */
    private String keepingRemark;

    public String getKeepVehiclesBrand() {
        return keepVehiclesBrand;
    }

    public void setKeepVehiclesBrand(String keepVehiclesBrand) {
        this.keepVehiclesBrand = keepVehiclesBrand;
    }

    public String getKeepVehiclesSeries() {
        return keepVehiclesSeries;
    }

    public void setKeepVehiclesSeries(String keepVehiclesSeries) {
        this.keepVehiclesSeries = keepVehiclesSeries;
    }

    public String getKeepVehiclesModel() {
        return keepVehiclesModel;
    }

    public void setKeepVehiclesModel(String keepVehiclesModel) {
        this.keepVehiclesModel = keepVehiclesModel;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getBoughtCarsAge() {
        return boughtCarsAge;
    }

    public void setBoughtCarsAge(String boughtCarsAge) {
        this.boughtCarsAge = boughtCarsAge;
    }

    public String getDrivingMileage() {
        return drivingMileage;
    }

    public void setDrivingMileage(String drivingMileage) {
        this.drivingMileage = drivingMileage;
    }

    public String getKeepingRemark() {
        return keepingRemark;
    }

    public void setKeepingRemark(String keepingRemark) {
        this.keepingRemark = keepingRemark;
    }
}
