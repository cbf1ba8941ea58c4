/*
 * Holds an alert message, a contact value, a customer id and the customer's type, name, contact
 * name and gender. Every getter turns null into "", and every setter stores its argument as given.
 */
package com.galnovex.dms.cyx.bean;

public class RepeatPhoneBean {

    private String alertmsg;
    private String contant;
    private String potentialCustomersId;
    private String customerType;
    /**
     * The field is named GENDER in capitals, with accessors getGENDER and setGENDER; under
     * JavaBeans naming the property name stays GENDER because its first two letters are capitals.
     */
    private String GENDER;
    private String customerName;
    private String contantName;

    /**
     * alertmsg reads as "" when unset, so an empty check shows that no message is present.
     */
    public String getAlertmsg() {
        return alertmsg == null ? "" : alertmsg;
    }

    public void setAlertmsg(String alertmsg) {
        this.alertmsg = alertmsg;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId == null ? "" : potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getCustomerType() {
        return customerType == null ? "" : customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getContant() {
        return contant == null ? "" : contant;
    }

    public void setContant(String contant) {
        this.contant = contant;
    }

    public String getGENDER() {
        return GENDER == null ? "" : GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContantName() {
        return contantName == null ? "" : contantName;
    }

    public void setContantName(String contantName) {
        this.contantName = contantName;
    }
}
