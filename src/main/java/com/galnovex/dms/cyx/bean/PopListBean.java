package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One chip of the filter popups: the shown name, whether it is picked (type) and the code it
 * stands for (employeeNo).
 */
public class PopListBean implements Serializable {
    private String name;
    private boolean type;
    private String employeeNo;
    private String other;

    public PopListBean() {
    }

    public PopListBean(String name, boolean type, String employeeNo) {
        this.name = name;
        this.type = type;
        this.employeeNo = employeeNo;
    }

    /** other: a second code of the chip, e.g. the organisation of an adviser. */
    public PopListBean(String name, boolean type, String employeeNo, String other) {
        this(name, type, employeeNo);
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }
}
