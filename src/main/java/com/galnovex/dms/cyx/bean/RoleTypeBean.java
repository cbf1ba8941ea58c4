/*
 * Holds a single positionCode string, returned as stored and null when unset.
 */
package com.galnovex.dms.cyx.bean;

public class RoleTypeBean {
    private String positionCode;

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }
}
