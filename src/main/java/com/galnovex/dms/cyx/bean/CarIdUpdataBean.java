/*
 * Holds one car intent as seven strings, each with a plain getter and setter. Nothing checks that
 * brand, series, model, package and colour belong together, so a caller that changes brand has to
 * reset the lower levels itself.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class CarIdUpdataBean implements Serializable {
    /**
     * A flag kept as text, not a boolean; its values aren't checked here, so compare with equals
     * and treat null as unset.
     */
    private String isMainIntent;
    private String intentBrand;
    private String intentSeries;
    private String intentModel;
    private String intentPackage;
    private String intentColor;
    /**
     * Free text that may be null.
     */
    private String remark;

    public String getIsMainIntent() {
        return isMainIntent;
    }

    public void setIsMainIntent(String isMainIntent) {
        this.isMainIntent = isMainIntent;
    }

    public String getIntentBrand() {
        return intentBrand;
    }

    public void setIntentBrand(String intentBrand) {
        this.intentBrand = intentBrand;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    public String getIntentModel() {
        return intentModel;
    }

    public void setIntentModel(String intentModel) {
        this.intentModel = intentModel;
    }

    public String getIntentPackage() {
        return intentPackage;
    }

    public void setIntentPackage(String intentPackage) {
        this.intentPackage = intentPackage;
    }

    public String getIntentColor() {
        return intentColor;
    }

    public void setIntentColor(String intentColor) {
        this.intentColor = intentColor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
