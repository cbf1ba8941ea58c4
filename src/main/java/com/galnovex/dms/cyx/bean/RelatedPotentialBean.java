/*
 * Holds one customer record as a flat set of String fields. The fields cover identifiers, contact
 * data, clue source and level, and the intended brand, series, type, year style and colour, each
 * as a value plus a matching Name field. They also cover arrival and test-drive flags, application
 * and audit data, and a defeat province and city. Every getter maps a null field to the empty
 * string, while every setter stores its argument unchanged, null included, so the stored value and
 * the value read back differ only for null. No field is parsed, validated or derived from another.
 */
package com.galnovex.dms.cyx.bean;

public class RelatedPotentialBean {

    /**
     * dataType and all fields below are plain Strings, so dates such as createdAt, issuedDate and
     * applyDate are kept as text in whatever format they were set.
     */
    private String dataType;
    private String id;
    private String potentialCustomerNo;
    private String createdAt;
    private String customerName;
    private String customerType;
    private String contactName;
    private String gender;
    private String mobilePhone;
    private String clueType;
    private String clueStatus;
    private String clueSourceId;
    private String clueLevel;
    private String clueSourceNameBig;
    private String clueSourceNameSmall;
    /**
     * Each intended-vehicle attribute comes as a pair, a value field and a matching Name field,
     * set independently; nothing keeps the two in step.
     */
    private String inteBrand;
    private String inteBrandName;
    private String inteCarSeries;
    private String inteCarSeriesName;
    private String inteCarType;
    private String inteCarTypeName;
    private String inteYearStyle;
    private String inteYearStyleName;
    private String inteColour;
    private String inteColourName;
    private String temperature;
    private String initailLevel;
    private String intentLevel;
    private String createdBy;
    private String isDown;
    private String issuedDate;
    /**
     * Flags such as isDown, isArrived, isTestDrive and isAudited are Strings, not booleans, so
     * their allowed values depend on whoever sets them.
     */
    private String isArrived;
    private String arriveDate;
    private String passengerFlowType;
    private String isTestDrive;
    private String consultantTele;
    private String consultant;
    private String remark;
    private String actionId;
    private String applyPerson;
    private String applyDate;
    private String resultReason;
    private String scene;
    private String isAudited;
    private String auditStatus;
    /**
     * customerBusinessId is stored apart from id; setting one never changes the other.
     */
    private String customerBusinessId;

    /**
     * The defeat location follows the same pattern as the vehicle fields: defeatParvince and
     * defeatCity each have a separate Name field, and each is set on its own.
     */
    private String defeatParvince;
    private String defeatCity;
    private String defeatParvinceName;
    private String defeatCityName;

    /**
     * Returns "" instead of null, so a caller can compare or concatenate without a null check; for
     * example, a never-set dataType reads as "". The cost is that an unset field and a field set
     * to "" look the same.
     */
    public String getDataType() {
        return dataType == null ? "" : dataType;
    }

    /**
     * Stores the argument as given; setDataType(null) followed by getDataType() returns "".
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Same null-to-empty rule: after setId("42") this returns "42", and after setId(null) it
     * returns "".
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPotentialCustomerNo() {
        return potentialCustomerNo == null ? "" : potentialCustomerNo;
    }

    public void setPotentialCustomerNo(String potentialCustomerNo) {
        this.potentialCustomerNo = potentialCustomerNo;
    }

    /**
     * createdAt comes back as the stored text with no date parsing, so comparing two values of it
     * compares strings.
     */
    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * customerName, contactName and mobilePhone read as "" when unset, so checks on them should
     * test isEmpty rather than null.
     */
    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerType() {
        return customerType == null ? "" : customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getClueType() {
        return clueType == null ? "" : clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    public String getClueStatus() {
        return clueStatus == null ? "" : clueStatus;
    }

    public void setClueStatus(String clueStatus) {
        this.clueStatus = clueStatus;
    }

    public String getClueSourceId() {
        return clueSourceId == null ? "" : clueSourceId;
    }

    public void setClueSourceId(String clueSourceId) {
        this.clueSourceId = clueSourceId;
    }

    /**
     * clueLevel, initailLevel and intentLevel are three separate fields; setting one leaves the
     * others untouched.
     */
    public String getClueLevel() {
        return clueLevel == null ? "" : clueLevel;
    }

    public void setClueLevel(String clueLevel) {
        this.clueLevel = clueLevel;
    }

    public String getClueSourceNameBig() {
        return clueSourceNameBig == null ? "" : clueSourceNameBig;
    }

    public void setClueSourceNameBig(String clueSourceNameBig) {
        this.clueSourceNameBig = clueSourceNameBig;
    }

    public String getClueSourceNameSmall() {
        return clueSourceNameSmall == null ? "" : clueSourceNameSmall;
    }

    public void setClueSourceNameSmall(String clueSourceNameSmall) {
        this.clueSourceNameSmall = clueSourceNameSmall;
    }

    /**
     * Returns the stored inteBrand or "", independently of inteBrandName, so a record can have a
     * brand value with an empty name.
     */
    public String getInteBrand() {
        return inteBrand == null ? "" : inteBrand;
    }

    public void setInteBrand(String inteBrand) {
        this.inteBrand = inteBrand;
    }

    public String getInteBrandName() {
        return inteBrandName == null ? "" : inteBrandName;
    }

    public void setInteBrandName(String inteBrandName) {
        this.inteBrandName = inteBrandName;
    }

    public String getInteCarSeries() {
        return inteCarSeries == null ? "" : inteCarSeries;
    }

    public void setInteCarSeries(String inteCarSeries) {
        this.inteCarSeries = inteCarSeries;
    }

    public String getInteCarSeriesName() {
        return inteCarSeriesName == null ? "" : inteCarSeriesName;
    }

    public void setInteCarSeriesName(String inteCarSeriesName) {
        this.inteCarSeriesName = inteCarSeriesName;
    }

    public String getInteCarType() {
        return inteCarType == null ? "" : inteCarType;
    }

    public void setInteCarType(String inteCarType) {
        this.inteCarType = inteCarType;
    }

    public String getInteCarTypeName() {
        return inteCarTypeName == null ? "" : inteCarTypeName;
    }

    public void setInteCarTypeName(String inteCarTypeName) {
        this.inteCarTypeName = inteCarTypeName;
    }

    public String getInteYearStyle() {
        return inteYearStyle == null ? "" : inteYearStyle;
    }

    public void setInteYearStyle(String inteYearStyle) {
        this.inteYearStyle = inteYearStyle;
    }

    public String getInteYearStyleName() {
        return inteYearStyleName == null ? "" : inteYearStyleName;
    }

    public void setInteYearStyleName(String inteYearStyleName) {
        this.inteYearStyleName = inteYearStyleName;
    }

    /**
     * inteColour and inteColourName follow the same value-and-name pattern as brand, series, type
     * and year style.
     */
    public String getInteColour() {
        return inteColour == null ? "" : inteColour;
    }

    public void setInteColour(String inteColour) {
        this.inteColour = inteColour;
    }

    public String getInteColourName() {
        return inteColourName == null ? "" : inteColourName;
    }

    public void setInteColourName(String inteColourName) {
        this.inteColourName = inteColourName;
    }

    /**
     * temperature is a String like every other field, so no numeric range applies here.
     */
    public String getTemperature() {
        return temperature == null ? "" : temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getInitailLevel() {
        return initailLevel == null ? "" : initailLevel;
    }

    public void setInitailLevel(String initailLevel) {
        this.initailLevel = initailLevel;
    }

    public String getIntentLevel() {
        return intentLevel == null ? "" : intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getCreatedBy() {
        return createdBy == null ? "" : createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getIsDown() {
        return isDown == null ? "" : isDown;
    }

    public void setIsDown(String isDown) {
        this.isDown = isDown;
    }

    /**
     * issuedDate is independent of isDown; setting one does not change the other.
     */
    public String getIssuedDate() {
        return issuedDate == null ? "" : issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    /**
     * Returns isArrived as stored or ""; arriveDate is a separate field, so a record may carry one
     * without the other.
     */
    public String getIsArrived() {
        return isArrived == null ? "" : isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getArriveDate() {
        return arriveDate == null ? "" : arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getPassengerFlowType() {
        return passengerFlowType == null ? "" : passengerFlowType;
    }

    public void setPassengerFlowType(String passengerFlowType) {
        this.passengerFlowType = passengerFlowType;
    }

    public String getIsTestDrive() {
        return isTestDrive == null ? "" : isTestDrive;
    }

    public void setIsTestDrive(String isTestDrive) {
        this.isTestDrive = isTestDrive;
    }

    public String getConsultantTele() {
        return consultantTele == null ? "" : consultantTele;
    }

    public void setConsultantTele(String consultantTele) {
        this.consultantTele = consultantTele;
    }

    /**
     * consultant and consultantTele are separate fields with the same null-to-empty rule.
     */
    public String getConsultant() {
        return consultant == null ? "" : consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActionId() {
        return actionId == null ? "" : actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * applyPerson, applyDate, resultReason and auditStatus are read back individually; none is
     * derived from the others.
     */
    public String getApplyPerson() {
        return applyPerson == null ? "" : applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getApplyDate() {
        return applyDate == null ? "" : applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getResultReason() {
        return resultReason == null ? "" : resultReason;
    }

    public void setResultReason(String resultReason) {
        this.resultReason = resultReason;
    }

    /**
     * scene is kept as plain text and returned as "" when null.
     */
    public String getScene() {
        return scene == null ? "" : scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * isAudited and auditStatus are separate Strings, and the bean does not require them to agree.
     */
    public String getIsAudited() {
        return isAudited == null ? "" : isAudited;
    }

    public void setIsAudited(String isAudited) {
        this.isAudited = isAudited;
    }

    public String getAuditStatus() {
        return auditStatus == null ? "" : auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * customerBusinessId is "" when unset, so a caller using it as a lookup key must test for the
     * empty string, not for null.
     */
    public String getCustomerBusinessId() {
        return customerBusinessId == null ? "" : customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    /**
     * Returns defeatParvince or "", independently of defeatParvinceName.
     */
    public String getDefeatParvince() {
        return defeatParvince == null ? "" : defeatParvince;
    }

    public void setDefeatParvince(String defeatParvince) {
        this.defeatParvince = defeatParvince;
    }

    public String getDefeatCity() {
        return defeatCity == null ? "" : defeatCity;
    }

    public void setDefeatCity(String defeatCity) {
        this.defeatCity = defeatCity;
    }

    public String getDefeatParvinceName() {
        return defeatParvinceName == null ? "" : defeatParvinceName;
    }

    public void setDefeatParvinceName(String defeatParvinceName) {
        this.defeatParvinceName = defeatParvinceName;
    }

    /**
     * Last accessor; like every other getter here it maps null to "".
     */
    public String getDefeatCityName() {
        return defeatCityName == null ? "" : defeatCityName;
    }

    public void setDefeatCityName(String defeatCityName) {
        this.defeatCityName = defeatCityName;
    }
}
