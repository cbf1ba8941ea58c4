/*
 * Holds one clue row as a mutable value object: eleven text fields plus a selection flag, all
 * filled by a single twelve-argument constructor and changed later through setters. Only the
 * province and city getters turn a stored null into an empty string. Every other getter returns
 * its field as stored, null included, so callers of those must handle null themselves.
 */
package com.galnovex.dms.cyx.ss.bean;

public class TelManagerAvailListBean {

    private String clueId;
    private String applyDate;
    private String consult;
    private String customerName;
    private String gender;
    private String inteCarType;
    private String reason;
    private String dataType;
    private String actionId;
    /**
     * The flag is public, so code may read or write it directly as well as through isSelect() and
     * setSelect(). Both routes share this one field.
     */
    public boolean isSelect;
    private String defeatProvince;  //客户所在省

    /**
     * Returns "" instead of null, so callers can show or join the city without a null check. The
     * setter still stores null if given null.
     */
    public String getDefeatCity() {
        return defeatCity == null ? "" : defeatCity;
    }

    public void setDefeatCity(String defeatCity) {
        this.defeatCity = defeatCity;
    }

    /**
     * Declared after its accessors. Java field order does not affect them. It stays null until the
     * constructor or setter assigns it.
     */
    private String defeatCity;  //客户所在市

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getConsult() {
        return consult;
    }

    public void setConsult(String consult) {
        this.consult = consult;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInteCarType() {
        return inteCarType;
    }

    public void setInteCarType(String inteCarType) {
        this.inteCarType = inteCarType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The boolean pair is named isSelect/setSelect, which JavaBeans-style tools read as a property
     * called "select", not "isSelect".
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Same null-to-empty rule as the city getter. For example, a bean built with a null province
     * returns "" here but null from getClueId() if the id was also null.
     */
    public String getDefeatProvince() {
        return defeatProvince == null ? "" : defeatProvince;
    }

    public void setDefeatProvince(String defeatProvince) {
        this.defeatProvince = defeatProvince;
    }

    /**
     * This is the only constructor, so an instance cannot be made without supplying every value.
     * All arguments except isSelect are strings and are matched by position. Swapping two of them,
     * such as province and city, which come last in that order, still compiles and silently mixes
     * up the fields.
     */
    public TelManagerAvailListBean(String clueId, String applyDate, String consult, String customerName, String gender, String inteCarType, String reason, String dataType, String actionId, boolean isSelect, String defeatProvince, String defeatCity) {
        this.clueId = clueId;
        this.applyDate = applyDate;
        this.consult = consult;
        this.customerName = customerName;
        this.gender = gender;
        this.inteCarType = inteCarType;
        this.reason = reason;
        this.dataType = dataType;
        this.actionId = actionId;
        this.isSelect = isSelect;
        this.defeatProvince = defeatProvince;
        this.defeatCity = defeatCity;
    }

}
