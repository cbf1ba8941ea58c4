package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One package (configuration) of a model (api/basedata/package/getPackageByModelId).
 */
public class Carinfo_ConfigsdictBean implements Serializable {
    private Long packageId;
    private String configName;

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }
}
