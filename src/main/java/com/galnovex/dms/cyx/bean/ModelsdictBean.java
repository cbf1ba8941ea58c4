/*
 * Serializable model of a series, with a getter and a setter for its id and name.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One model of a series (api/basedata/model/getModelBySeriesId).
 */
public class ModelsdictBean implements Serializable {
    /**
     * This is a boxed Long, so it can be null, and unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long modelId;
    private String modelName;

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
