/*
 * Holds one base-data record for an intent level as string fields and offers it through getCode
 * and getName as an OptionEntity. getCode hands back basedataCode unchanged. getName turns five
 * fixed codes into single-letter labels and yields an empty string for every other code. All other
 * members only store and return values, with no null handling, so an unset field comes back as
 * null.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 意向等级
 *
 */

public class IntentLevelBean implements OptionEntity {

    /**
     * Every field is a String, including flags such as isValid, isApproval and deleted, so the
     * bean keeps whatever text it was given and does no parsing or checking.
     */
    private String basedataId;
    private String ownerParCode;
    private String ownerCode;
    private String companyCode;
    private String appId;
    private String basedataCode;
    private String basedataName;
    private String basedataRelateId;
    private String dataSources;
    private String isValid;
    private String isApproval;
    private String rank;
    private String canEditRmk;
    private String basedataDescribe;
    private String basedataType;
    private String deleted;


    public String getBasedataId() {
        return basedataId;
    }

    public void setBasedataId(String basedataId) {
        this.basedataId = basedataId;
    }

    public String getOwnerParCode() {
        return ownerParCode;
    }

    public void setOwnerParCode(String ownerParCode) {
        this.ownerParCode = ownerParCode;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBasedataCode() {
        return basedataCode;
    }

    public void setBasedataCode(String basedataCode) {
        this.basedataCode = basedataCode;
    }

    public String getBasedataName() {
        return basedataName;
    }

    public void setBasedataName(String basedataName) {
        this.basedataName = basedataName;
    }

    public String getBasedataRelateId() {
        return basedataRelateId;
    }

    public void setBasedataRelateId(String basedataRelateId) {
        this.basedataRelateId = basedataRelateId;
    }

    public String getDataSources() {
        return dataSources;
    }

    public void setDataSources(String dataSources) {
        this.dataSources = dataSources;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCanEditRmk() {
        return canEditRmk;
    }

    public void setCanEditRmk(String canEditRmk) {
        this.canEditRmk = canEditRmk;
    }

    public String getBasedataDescribe() {
        return basedataDescribe;
    }

    public void setBasedataDescribe(String basedataDescribe) {
        this.basedataDescribe = basedataDescribe;
    }

    public String getBasedataType() {
        return basedataType;
    }

    public void setBasedataType(String basedataType) {
        this.basedataType = basedataType;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * Builds a one-line dump of all sixteen fields as name='value' pairs in declaration order; a
     * null field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "basedataId='" + basedataId + '\'' +
                ", ownerParCode='" + ownerParCode + '\'' +
                ", ownerCode='" + ownerCode + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", appId='" + appId + '\'' +
                ", basedataCode='" + basedataCode + '\'' +
                ", basedataName='" + basedataName + '\'' +
                ", basedataRelateId='" + basedataRelateId + '\'' +
                ", dataSources='" + dataSources + '\'' +
                ", isValid='" + isValid + '\'' +
                ", isApproval='" + isApproval + '\'' +
                ", rank='" + rank + '\'' +
                ", canEditRmk='" + canEditRmk + '\'' +
                ", basedataDescribe='" + basedataDescribe + '\'' +
                ", basedataType='" + basedataType + '\'' +
                ", deleted='" + deleted + '\'' +
                '}';
    }

    /**
     * The option code is the raw basedataCode, so it is null whenever basedataCode was never set.
     */
    @Override
    public String getCode() {
        return basedataCode;
    }

    /**
     * Maps basedataCode to a letter through a fixed chain of equality checks: for example 15191003
     * gives "C", while a code outside the five listed ones, such as 15191005, falls through and
     * returns the empty string. basedataCode must be non-null, because the first equals call is
     * made on it and would throw NullPointerException.
     */
    @Override
    public String getName() {
        // Starts empty so that an unmatched code returns "" rather than null.
        String letter = "";

        if (basedataCode.equals("15191001")) {
            letter = "A";
        } else if (basedataCode.equals("15191002")) {
            letter = "B";
        } else if (basedataCode.equals("15191003")) {
            letter = "C";
        } else if (basedataCode.equals("15191004")) {
            letter = "D";
        } else if (basedataCode.equals("15191010")) {
            // The ternary compares two equal literals, so code 15191010 also shows as "D", the
            // same letter as 15191004.
            letter = "wsl".equals("wsl")?"D":"H";//wsl按D显示，其他未按H显示
        }

        return letter;
    }


}
