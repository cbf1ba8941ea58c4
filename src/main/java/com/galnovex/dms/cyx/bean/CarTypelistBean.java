/*
 * Holds one car entry as three strings, name, id and remark, with plain getters and setters; carId
 * is text, so compare ids with equals rather than ==.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class CarTypelistBean implements Serializable {
    private String carName;
    private String carId;
    private String remark;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
