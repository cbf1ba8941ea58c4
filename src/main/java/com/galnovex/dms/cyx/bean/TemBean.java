/*
 * Holds a temperature code and its display name as two strings with plain getters and setters. It
 * is Serializable, so it can go through Java serialization.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class TemBean implements Serializable {
    private String temperature;
    private String temperatureName;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureName() {
        return temperatureName;
    }

    public void setTemperatureName(String temperatureName) {
        this.temperatureName = temperatureName;
    }
}
