/*
 * Holds one appointment's details for the detail screen as read-only values. There are getters but
 * no setters or constructor, so the private fields can only be filled by reflection, as JSON
 * mapping libraries do. Any field missing from the input keeps Java's default: null for the
 * Strings and false for the five flags. It implements Serializable, and every field is a String or
 * a boolean, so a whole instance can be written to an object stream and read back.
 */
package com.galnovex.dms.cyx.lhy.need.bean;

/**
 * Appointment detail (api/cyxdms.clue/appoint/getAppointDetailId).
 */
public class AppointDetailsBean implements java.io.Serializable {
    private String actionId;
    private String actionedId;
    private String customerBusinessId;
    private String potentialCustomersId;
    private String customerName;
    private String contactName;
    private String customerType;
    private String mobilePhone;
    private String gender;
    private String intentLevel;
    private String clueStatus;
    private String intentCar;
    /**
     * createdAt and invitationsDate are raw text, and nothing here parses them, so any date work
     * needs the caller to parse them with its own format.
     */
    private String createdAt;
    private String invitationsDate;
    private String consultant;
    private String consultantName;
    private String appointmentType;
    private String wayIdName;
    /**
     * isArrived is a String, not a boolean like the flags below, so it must be compared as text.
     * Its getter is getIsArrived, not isArrived.
     */
    private String isArrived;
    private String itemId;
    private String remark;
    private String orgId;
    /**
     * Each flag reads false both when the source sends false and when it leaves the field out, so
     * the two cases cannot be told apart.
     */
    private boolean shop;
    private boolean testDrive;
    private boolean subscription;
    private boolean delivery;
    private boolean defeated;

    public String getActionId() {
        return actionId;
    }

    public String getActionedId() {
        return actionedId;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getGender() {
        return gender;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public String getClueStatus() {
        return clueStatus;
    }

    public String getIntentCar() {
        return intentCar;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getInvitationsDate() {
        return invitationsDate;
    }

    public String getConsultant() {
        return consultant;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getWayIdName() {
        return wayIdName;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public String getItemId() {
        return itemId;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isShop() {
        return shop;
    }

    public boolean isTestDrive() {
        return testDrive;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public boolean isDefeated() {
        return defeated;
    }

}
