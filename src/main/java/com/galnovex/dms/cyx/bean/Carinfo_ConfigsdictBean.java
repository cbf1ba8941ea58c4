/*
 * Holds one package as a long id and a name; because the id is a primitive long it can't be null,
 * and a missing id reads as 0.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One package (configuration) of a model (api/basedata/package/getPackageByModelId).
 */
public class Carinfo_ConfigsdictBean implements Serializable {
    private long packageId;
    private String configName;

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }
}
