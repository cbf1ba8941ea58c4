package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One colour of a package (api/basedata/color/getColorByPackageId).
 */
public class ColorsallBean implements Serializable {
    private Long colorId;
    private String colorName;

    public Long getColorId() {
        return colorId;
    }

    public void setColorId(Long colorId) {
        this.colorId = colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
