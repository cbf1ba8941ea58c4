/*
 * Keeps the six strings of one role row, set once through the constructor and read back through
 * getters. There are no setters, so a row cannot change after it is built. It implements
 * Serializable, so a whole row can be written out through Java serialization.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * 本地角色表（dictdata_approles）的一行
 */
public class Dictdata_AppRolesBeanWithName implements Serializable {

    /**
     * ROLE is the role code, and ROLE_NAME is its display text.
     */
    private String ROLE;
    private String ROLE_NAME;
    /**
     * DEALER_CODE is kept beside dealerName and the organisation pair orgName and orgId.
     */
    private String DEALER_CODE;
    private String dealerName;
    private String orgName;
    private String orgId;

    /**
     * The argument order matches the field order. All six arguments are String, so swapping two of
     * them still compiles and silently stores the wrong values.
     */
    public Dictdata_AppRolesBeanWithName(String ROLE, String ROLE_NAME, String DEALER_CODE, String dealerName, String orgName, String orgId) {
        this.ROLE = ROLE;
        this.ROLE_NAME = ROLE_NAME;
        this.DEALER_CODE = DEALER_CODE;
        this.dealerName = dealerName;
        this.orgName = orgName;
        this.orgId = orgId;
    }

    public String getROLE() {
        return ROLE;
    }

    public String getROLE_NAME() {
        return ROLE_NAME;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgId() {
        return orgId;
    }
}
