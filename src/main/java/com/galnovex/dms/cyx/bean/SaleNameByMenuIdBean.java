/*
 * Carries four string values for one user, readable through getters only; with no setters or
 * constructor, the fields are filled by reflection-based mapping or stay null.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * A user of a position (api/sysManage/basedata/users/getUsersByPosition).
 */
public class SaleNameByMenuIdBean implements Serializable {
    private String userId;
    private String userName;
    private String orgId;
    private String employeeNo;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

}
