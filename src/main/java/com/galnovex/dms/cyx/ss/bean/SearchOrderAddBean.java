/*
 * Carries one customer's details as a single Serializable object. The only constructor takes all
 * eleven values as Strings in a fixed order and stores each unchanged, and the setters replace
 * single values afterwards. Nothing is checked or converted, so null or empty values pass through
 * as given. Several fields carry the same labels as OrderIndexData fields under other names:
 * documentType as ctCode, documentNum as certificateNo, and carUser as vehicleUse. Copying into an
 * order therefore needs explicit mapping.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;

/**
 * The customer picked for a new sales order (SearchOrderClueActivity's result "searchOrderAdd").
 */
public class SearchOrderAddBean implements Serializable {
    private String consultant;
    private String customerName;
    private String mobilePhone;
    private String documentType;  //证件类型
    private String documentNum;  //证件号码
    private String address;
    private String carUser;  //车辆用途
    private String potentialCustomersId;
    /**
     * Held as a plain String with no parsing, so later readers get exactly the form the caller
     * passed in.
     */
    private String birthday;
    private String industry;
    private String customerType;

    /**
     * Eleven adjacent String parameters, so swapping any two compiles and silently stores each
     * value in the other's field, for example customerName (2nd) and mobilePhone (3rd), or
     * potentialCustomersId (8th) and birthday (9th).
     */
    public SearchOrderAddBean(String consultant, String customerName, String mobilePhone, String documentType, String documentNum, String address, String carUser, String potentialCustomersId, String birthday, String industry, String customerType) {
        this.consultant = consultant;
        this.customerName = customerName;
        this.mobilePhone = mobilePhone;
        this.documentType = documentType;
        this.documentNum = documentNum;
        this.address = address;
        this.carUser = carUser;
        this.potentialCustomersId = potentialCustomersId;
        this.birthday = birthday;
        this.industry = industry;
        this.customerType = customerType;
    }

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentNum() {
        return documentNum;
    }

    public void setDocumentNum(String documentNum) {
        this.documentNum = documentNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarUser() {
        return carUser;
    }

    public void setCarUser(String carUser) {
        this.carUser = carUser;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

}
