/*
 * Carries one record as a flat, mutable set of properties: almost all are strings, plus a list of
 * combineClueListDTOBean entries and one CallRecordBean. Each property has a getter returning the
 * stored reference and a setter storing its argument unchanged, so no method validates, converts,
 * trims or derives one property from another. Properties can be set in any order and any may be
 * null. The class is Serializable, inherits equals and hashCode from Object, and declares no
 * constructor, so it has only the compiler's no-argument one.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID, the JVM computes one from the class shape, so adding, removing or
 * retyping any field or method changes it and previously serialized copies then fail to load with
 * InvalidClassException.
 */
public class RecordsNewBean implements Serializable {
    /**
     * Each field starts as null; a getter called before its setter returns null, so callers must
     * check before calling methods on the value.
     */
    private String actionId;
    private String actionModeName;
    private String actionStatus;
    private String actionedRemark;
    /**
     * Stored exactly as given: a value like "12.5" stays text, and any sum or comparison is left
     * to the caller, who must parse it and handle null.
     */
    private String allMilliage;
    /**
     * appId, itemId, taskId, priceId, testDriveId and the other Id strings are opaque; none is
     * parsed as a number, so leading zeros survive.
     */
    private String appId;
    private String appointmentType;
    /**
     * arriveDate, bookingDate and the other date fields are plain strings with no format enforced;
     * the class never parses them, so a malformed date is only found by whoever reads it.
     */
    private String arriveDate;
    /**
     * Kept as a string, so "3" and "03" are different values here and an empty string is allowed.
     */
    private String arrivePeopleNum;
    private String bookingDate;
    /**
     * A string, not a boolean, even where a name reads like a flag: any yes or no test is a text
     * comparison done by the caller, and null is a third state distinct from both.
     */
    private String bookingIsArrive;
    private String brandId;
    /**
     * One combined string; nothing here keeps it in step with brandId, seriesId, modelId,
     * packageId or colorId, which are set separately.
     */
    private String brandSeriesModelPackageColor;
    private String businessLoseId;
    /**
     * Held as text; getCanEditRmk returns whatever was set, and nothing here enforces it when
     * setRemark or setActionedRemark is called.
     */
    private String canEditRmk;
    private String cancelCauseRemark;
    /**
     * cancelDate, cancelExplain and cancelCauseRemark are independent; setting one neither
     * requires nor clears the others.
     */
    private String cancelDate;
    private String cancelExplain;
    private String carInfoName;
    /**
     * careContent, careName, careStatus, careTargetId and careWay are set one by one with no link
     * enforced between them.
     */
    private String careContent;
    private String careName;
    private String careStatus;
    private String careTargetId;
    private String careWay;
    private String changeId;
    private String colorId;
    /**
     * For Java serialization to succeed, the list's class and every element's class must be
     * Serializable; otherwise writeObject throws NotSerializableException when it reaches them.
     */
    private List<combineClueListDTOBean> combineClueListDTO;
    private String communicateId;
    /**
     * consultant and consultantNo are separate; changing one does not update the other.
     */
    private String consultant;
    private String consultantNo;
    /**
     * createdAt, createdBy, updatedAt and updatedBy are ordinary settable fields; nothing here
     * stamps them with the current time or user.
     */
    private String createdAt;
    private String createdBy;
    private String cusSource;
    /**
     * cusromerName is a separate field from customerName below; a value set on one is never
     * visible through the other's getter.
     */
    private String cusromerName;
    private String customerBusinessId;
    private String customerId;
    private String customerLevel;
    private String customerName;
    /**
     * Not filled automatically when customerName changes; callers that need the previous value
     * must set it themselves.
     */
    private String customerNameOld;
    private String dealerCode;
    private String dealerId;
    /**
     * satisfaction and dissatisfactionreason are set independently; nothing requires a reason
     * whatever satisfaction holds.
     */
    private String dissatisfactionreason;
    /**
     * downPayments, monthlySupply and monthlyNumber are independent strings; no schedule or total
     * is computed from them here.
     */
    private String downPayments;
    /**
     * driveSAt, driveEAt, driveSKm, driveEKm and driveRunKm are five separate strings; driveRunKm
     * is not derived from the two Km values, so setting those leaves it unchanged.
     */
    private String driveEAt;
    private String driveEKm;
    private String driveRunKm;
    private String driveSAt;
    private String driveSKm;
    private String driveStatus;
    /**
     * Held as plain strings; nothing here checks their content.
     */
    private String driverCard;
    private String drivingDisclaimer;
    private String drivingLicenceBack;
    private String drivingLicenceFront;
    private String employeeName;
    /**
     * The fact fields are kept apart from the plan fields further down; setting one group does not
     * copy into or compare with the other.
     */
    private String factActionDate;
    private String factActionMode;
    private String factActivityId;
    private String factIntentLevel;
    /**
     * fineDecorationPrice, insurancePremiumPrice, licensingFeePrice, nakedCarPrice, otherPrice,
     * purchaseTax and markup are stored separately; for example setting nakedCarPrice to "100000"
     * and purchaseTax to "8850" changes no other field, as no total exists in this class.
     */
    private String fineDecorationPrice;
    private String flowStatus;
    /**
     * followPhase and followPicture are plain strings like the rest; nothing limits followPhase to
     * a fixed set.
     */
    private String followPhase;
    private String followPicture;
    /**
     * A free string; no set of allowed values is enforced, so the getter may return any text or
     * null.
     */
    private String gender;
    private String headUrl;
    /**
     * One of several identifier strings; since equals is not overridden, two records with the same
     * id are still unequal unless they are the same instance, and a HashSet keeps both.
     */
    private String id;
    private String identityCardBack;
    private String identityCardFront;
    private String insurancePremiumPrice;
    /**
     * The intent Id fields and brandId, seriesId, modelId, packageId and colorId are separate
     * fields and are never copied into each other.
     */
    private String intentBrandId;
    private String intentColorId;
    private String intentLevel;
    /**
     * intentLevel and intentLevelOrder are independent strings; a string sort on intentLevelOrder
     * would place "10" before "9" unless the caller parses it.
     */
    private String intentLevelOrder;
    private String intentModelId;
    private String intentPackageId;
    private String intentSeriesId;
    /**
     * isDeleted and isTestDrive return String, not boolean, so they cannot be used directly in an
     * if condition.
     */
    private String isDeleted;
    private String isTestDrive;
    private String itemId;
    private String leaveTime;
    /**
     * level, levelOld, originalLevel and customerLevel have four unrelated setters; none updates
     * another when called.
     */
    private String level;
    private String levelOld;
    private String licensingFeePrice;
    private String markup;
    private String maxMileage;
    /**
     * mobile, mobilePhone and phone are three distinct fields, and phoneOld a fourth; code reading
     * one will not see a number stored through another.
     */
    private String mobile;
    private String mobilePhone;
    private String modelId;
    private String monthlyNumber;
    private String monthlySupply;
    private String nakedCarPrice;
    /**
     * Set independently of actionId; nothing links or swaps the two.
     */
    private String oldActionId;
    /**
     * orgId and organizationId are separate fields with no sync between them.
     */
    private String orgId;
    private String organizationId;
    private String originalLevel;
    private String otherPrice;
    /**
     * ownerCode, dealerCode and dealerId are separate identifiers with no check that they agree.
     */
    private String ownerCode;
    private String packageId;
    private String passengerLevel;
    /**
     * personnel and personnelName are set separately; the name is not looked up from the other
     * value.
     */
    private String personnel;
    private String personnelName;
    private String phone;
    private String phoneOld;
    /**
     * planActionDate, planActionMode, planActivityId and planCareDate are not checked against any
     * fact value or the current date.
     */
    private String planActionDate;
    private String planActionMode;
    private String planActivityId;
    private String planCareDate;
    /**
     * potentialCustomerId, potentialCustomerName and potentialCustomerPhone are distinct from
     * customerId, customerName and phone; no getter falls back from one group to the other when a
     * value is null.
     */
    private String potentialCustomerId;
    private String potentialCustomerName;
    private String potentialCustomerPhone;
    private String priceId;
    private String priceMode;
    /**
     * Exactly three fixed slots; a fourth value needs a new field, getter and setter, and an
     * unused slot simply stays null.
     */
    private String priceUrl1;
    private String priceUrl2;
    private String priceUrl3;
    private String promContent;
    private String purchaseMode;
    private String purchaseTax;
    private String purposeReturn;
    private String reason;
    /**
     * Opaque text; no method here increments or compares it.
     */
    private String recordVersion;
    private String remark;
    private String reportDate;
    /**
     * resuleReason and reason are separate fields; a value set through setReason is not returned
     * by getResuleReason.
     */
    private String resuleReason;
    /**
     * reviewDate and reviewTime are two separate strings; reviewStatus, reviewResult and
     * reviewType likewise have no fixed value set and no order enforced between them.
     */
    private String reviewDate;
    private String reviewOpinion;
    private String reviewPerson;
    private String reviewResult;
    private String reviewStatus;
    private String reviewTime;
    private String reviewType;
    private String salesGuidancePrice;
    private String satisfaction;
    private String scene;
    private String seriesId;
    private String seriesName;
    private String soNoId;
    /**
     * Stands alone; it is not tied to actionStatus, flowStatus, careStatus, driveStatus or
     * reviewStatus.
     */
    private String status;
    private String taskId;
    private String taskName;
    /**
     * Stored as given; no unit or numeric range is applied.
     */
    private String temperature;
    private String testDriveId;
    private String updatedAt;
    private String updatedBy;
    /**
     * Holds a single CallRecordBean reference, not an array or list, and takes part in
     * serialization, so CallRecordBean must be Serializable for writeObject to succeed.
     */
    private CallRecordBean voiceUrlArray;
    private String vehicleMark;
    /**
     * wayName is not looked up from wayId; both, and wayPicture, are set on their own.
     */
    private String wayId;
    private String wayName;
    private String wayPicture;

    public String getActionId() {
        return actionId;
    }

    /**
     * Accepts any string including null or empty; with no format check, a bad identifier is stored
     * and returned unchanged.
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionModeName() {
        return actionModeName;
    }

    public void setActionModeName(String actionModeName) {
        this.actionModeName = actionModeName;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getActionedRemark() {
        return actionedRemark;
    }

    public void setActionedRemark(String actionedRemark) {
        this.actionedRemark = actionedRemark;
    }

    public String getAllMilliage() {
        return allMilliage;
    }

    public void setAllMilliage(String allMilliage) {
        this.allMilliage = allMilliage;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getArrivePeopleNum() {
        return arrivePeopleNum;
    }

    public void setArrivePeopleNum(String arrivePeopleNum) {
        this.arrivePeopleNum = arrivePeopleNum;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingIsArrive() {
        return bookingIsArrive;
    }

    public void setBookingIsArrive(String bookingIsArrive) {
        this.bookingIsArrive = bookingIsArrive;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandSeriesModelPackageColor() {
        return brandSeriesModelPackageColor;
    }

    public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
        this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
    }

    public String getBusinessLoseId() {
        return businessLoseId;
    }

    public void setBusinessLoseId(String businessLoseId) {
        this.businessLoseId = businessLoseId;
    }

    public String getCanEditRmk() {
        return canEditRmk;
    }

    public void setCanEditRmk(String canEditRmk) {
        this.canEditRmk = canEditRmk;
    }

    public String getCancelCauseRemark() {
        return cancelCauseRemark;
    }

    public void setCancelCauseRemark(String cancelCauseRemark) {
        this.cancelCauseRemark = cancelCauseRemark;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getCancelExplain() {
        return cancelExplain;
    }

    public void setCancelExplain(String cancelExplain) {
        this.cancelExplain = cancelExplain;
    }

    public String getCarInfoName() {
        return carInfoName;
    }

    public void setCarInfoName(String carInfoName) {
        this.carInfoName = carInfoName;
    }

    public String getCareContent() {
        return careContent;
    }

    public void setCareContent(String careContent) {
        this.careContent = careContent;
    }

    public String getCareName() {
        return careName;
    }

    public void setCareName(String careName) {
        this.careName = careName;
    }

    public String getCareStatus() {
        return careStatus;
    }

    public void setCareStatus(String careStatus) {
        this.careStatus = careStatus;
    }

    public String getCareTargetId() {
        return careTargetId;
    }

    public void setCareTargetId(String careTargetId) {
        this.careTargetId = careTargetId;
    }

    public String getCareWay() {
        return careWay;
    }

    public void setCareWay(String careWay) {
        this.careWay = careWay;
    }

    public String getChangeId() {
        return changeId;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    /**
     * Returns the stored list, possibly null; callers must null-check before iterating.
     */
    public List<combineClueListDTOBean> getCombineClueListDTO() {
        return combineClueListDTO;
    }

    /**
     * Stores the caller's list itself, not a copy, so items later added to that list show through
     * getCombineClueListDTO; passing null stores null.
     */
    public void setCombineClueListDTO(List<combineClueListDTOBean> combineClueListDTO) {
        this.combineClueListDTO = combineClueListDTO;
    }

    public String getCommunicateId() {
        return communicateId;
    }

    public void setCommunicateId(String communicateId) {
        this.communicateId = communicateId;
    }

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getConsultantNo() {
        return consultantNo;
    }

    public void setConsultantNo(String consultantNo) {
        this.consultantNo = consultantNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Any later call overwrites the earlier value; no field keeps the first value set.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCusSource() {
        return cusSource;
    }

    public void setCusSource(String cusSource) {
        this.cusSource = cusSource;
    }

    public String getCusromerName() {
        return cusromerName;
    }

    public void setCusromerName(String cusromerName) {
        this.cusromerName = cusromerName;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    /**
     * Returns only customerName; it does not fall back to cusromerName, customerNameOld or
     * potentialCustomerName when null.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerNameOld() {
        return customerNameOld;
    }

    public void setCustomerNameOld(String customerNameOld) {
        this.customerNameOld = customerNameOld;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDissatisfactionreason() {
        return dissatisfactionreason;
    }

    public void setDissatisfactionreason(String dissatisfactionreason) {
        this.dissatisfactionreason = dissatisfactionreason;
    }

    public String getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public String getDriveEAt() {
        return driveEAt;
    }

    public void setDriveEAt(String driveEAt) {
        this.driveEAt = driveEAt;
    }

    public String getDriveEKm() {
        return driveEKm;
    }

    public void setDriveEKm(String driveEKm) {
        this.driveEKm = driveEKm;
    }

    public String getDriveRunKm() {
        return driveRunKm;
    }

    public void setDriveRunKm(String driveRunKm) {
        this.driveRunKm = driveRunKm;
    }

    public String getDriveSAt() {
        return driveSAt;
    }

    public void setDriveSAt(String driveSAt) {
        this.driveSAt = driveSAt;
    }

    public String getDriveSKm() {
        return driveSKm;
    }

    public void setDriveSKm(String driveSKm) {
        this.driveSKm = driveSKm;
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public String getDrivingDisclaimer() {
        return drivingDisclaimer;
    }

    public void setDrivingDisclaimer(String drivingDisclaimer) {
        this.drivingDisclaimer = drivingDisclaimer;
    }

    public String getDrivingLicenceBack() {
        return drivingLicenceBack;
    }

    public void setDrivingLicenceBack(String drivingLicenceBack) {
        this.drivingLicenceBack = drivingLicenceBack;
    }

    public String getDrivingLicenceFront() {
        return drivingLicenceFront;
    }

    public void setDrivingLicenceFront(String drivingLicenceFront) {
        this.drivingLicenceFront = drivingLicenceFront;
    }

    /**
     * Independent of consultant and personnelName; no getter here falls back among these names.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getFactActionDate() {
        return factActionDate;
    }

    public void setFactActionDate(String factActionDate) {
        this.factActionDate = factActionDate;
    }

    public String getFactActionMode() {
        return factActionMode;
    }

    public void setFactActionMode(String factActionMode) {
        this.factActionMode = factActionMode;
    }

    public String getFactActivityId() {
        return factActivityId;
    }

    public void setFactActivityId(String factActivityId) {
        this.factActivityId = factActivityId;
    }

    public String getFactIntentLevel() {
        return factIntentLevel;
    }

    public void setFactIntentLevel(String factIntentLevel) {
        this.factIntentLevel = factIntentLevel;
    }

    public String getFineDecorationPrice() {
        return fineDecorationPrice;
    }

    public void setFineDecorationPrice(String fineDecorationPrice) {
        this.fineDecorationPrice = fineDecorationPrice;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getFollowPhase() {
        return followPhase;
    }

    public void setFollowPhase(String followPhase) {
        this.followPhase = followPhase;
    }

    public String getFollowPicture() {
        return followPicture;
    }

    public void setFollowPicture(String followPicture) {
        this.followPicture = followPicture;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentityCardBack() {
        return identityCardBack;
    }

    public void setIdentityCardBack(String identityCardBack) {
        this.identityCardBack = identityCardBack;
    }

    public String getIdentityCardFront() {
        return identityCardFront;
    }

    public void setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
    }

    public String getInsurancePremiumPrice() {
        return insurancePremiumPrice;
    }

    public void setInsurancePremiumPrice(String insurancePremiumPrice) {
        this.insurancePremiumPrice = insurancePremiumPrice;
    }

    public String getIntentBrandId() {
        return intentBrandId;
    }

    public void setIntentBrandId(String intentBrandId) {
        this.intentBrandId = intentBrandId;
    }

    public String getIntentColorId() {
        return intentColorId;
    }

    public void setIntentColorId(String intentColorId) {
        this.intentColorId = intentColorId;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    /**
     * Does not touch intentLevelOrder, factIntentLevel or level, so callers changing one must set
     * the others themselves if they must agree.
     */
    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getIntentLevelOrder() {
        return intentLevelOrder;
    }

    public void setIntentLevelOrder(String intentLevelOrder) {
        this.intentLevelOrder = intentLevelOrder;
    }

    public String getIntentModelId() {
        return intentModelId;
    }

    public void setIntentModelId(String intentModelId) {
        this.intentModelId = intentModelId;
    }

    public String getIntentPackageId() {
        return intentPackageId;
    }

    public void setIntentPackageId(String intentPackageId) {
        this.intentPackageId = intentPackageId;
    }

    public String getIntentSeriesId() {
        return intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsTestDrive() {
        return isTestDrive;
    }

    public void setIsTestDrive(String isTestDrive) {
        this.isTestDrive = isTestDrive;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelOld() {
        return levelOld;
    }

    public void setLevelOld(String levelOld) {
        this.levelOld = levelOld;
    }

    public String getLicensingFeePrice() {
        return licensingFeePrice;
    }

    public void setLicensingFeePrice(String licensingFeePrice) {
        this.licensingFeePrice = licensingFeePrice;
    }

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public String getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(String maxMileage) {
        this.maxMileage = maxMileage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns only mobilePhone, with no fallback to mobile or phone when it is null.
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getMonthlyNumber() {
        return monthlyNumber;
    }

    public void setMonthlyNumber(String monthlyNumber) {
        this.monthlyNumber = monthlyNumber;
    }

    public String getMonthlySupply() {
        return monthlySupply;
    }

    public void setMonthlySupply(String monthlySupply) {
        this.monthlySupply = monthlySupply;
    }

    public String getNakedCarPrice() {
        return nakedCarPrice;
    }

    /**
     * The text is kept exactly, spaces and separators included, so " 100,000" would fail a later
     * Double.parseDouble unless the caller cleans it.
     */
    public void setNakedCarPrice(String nakedCarPrice) {
        this.nakedCarPrice = nakedCarPrice;
    }

    public String getOldActionId() {
        return oldActionId;
    }

    public void setOldActionId(String oldActionId) {
        this.oldActionId = oldActionId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOriginalLevel() {
        return originalLevel;
    }

    public void setOriginalLevel(String originalLevel) {
        this.originalLevel = originalLevel;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPassengerLevel() {
        return passengerLevel;
    }

    public void setPassengerLevel(String passengerLevel) {
        this.passengerLevel = passengerLevel;
    }

    public String getPersonnel() {
        return personnel;
    }

    public void setPersonnel(String personnel) {
        this.personnel = personnel;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneOld() {
        return phoneOld;
    }

    public void setPhoneOld(String phoneOld) {
        this.phoneOld = phoneOld;
    }

    public String getPlanActionDate() {
        return planActionDate;
    }

    public void setPlanActionDate(String planActionDate) {
        this.planActionDate = planActionDate;
    }

    public String getPlanActionMode() {
        return planActionMode;
    }

    public void setPlanActionMode(String planActionMode) {
        this.planActionMode = planActionMode;
    }

    public String getPlanActivityId() {
        return planActivityId;
    }

    public void setPlanActivityId(String planActivityId) {
        this.planActivityId = planActivityId;
    }

    public String getPlanCareDate() {
        return planCareDate;
    }

    public void setPlanCareDate(String planCareDate) {
        this.planCareDate = planCareDate;
    }

    public String getPotentialCustomerId() {
        return potentialCustomerId;
    }

    public void setPotentialCustomerId(String potentialCustomerId) {
        this.potentialCustomerId = potentialCustomerId;
    }

    public String getPotentialCustomerName() {
        return potentialCustomerName;
    }

    public void setPotentialCustomerName(String potentialCustomerName) {
        this.potentialCustomerName = potentialCustomerName;
    }

    public String getPotentialCustomerPhone() {
        return potentialCustomerPhone;
    }

    public void setPotentialCustomerPhone(String potentialCustomerPhone) {
        this.potentialCustomerPhone = potentialCustomerPhone;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    /**
     * Returns null for an unused slot; callers gathering the three slots must skip null ones
     * themselves.
     */
    public String getPriceUrl1() {
        return priceUrl1;
    }

    public void setPriceUrl1(String priceUrl1) {
        this.priceUrl1 = priceUrl1;
    }

    public String getPriceUrl2() {
        return priceUrl2;
    }

    public void setPriceUrl2(String priceUrl2) {
        this.priceUrl2 = priceUrl2;
    }

    public String getPriceUrl3() {
        return priceUrl3;
    }

    public void setPriceUrl3(String priceUrl3) {
        this.priceUrl3 = priceUrl3;
    }

    public String getPromContent() {
        return promContent;
    }

    public void setPromContent(String promContent) {
        this.promContent = promContent;
    }

    public String getPurchaseMode() {
        return purchaseMode;
    }

    public void setPurchaseMode(String purchaseMode) {
        this.purchaseMode = purchaseMode;
    }

    public String getPurchaseTax() {
        return purchaseTax;
    }

    public void setPurchaseTax(String purchaseTax) {
        this.purchaseTax = purchaseTax;
    }

    public String getPurposeReturn() {
        return purposeReturn;
    }

    public void setPurposeReturn(String purposeReturn) {
        this.purposeReturn = purposeReturn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getResuleReason() {
        return resuleReason;
    }

    public void setResuleReason(String resuleReason) {
        this.resuleReason = resuleReason;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public String getReviewOpinion() {
        return reviewOpinion;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }

    public String getReviewPerson() {
        return reviewPerson;
    }

    public void setReviewPerson(String reviewPerson) {
        this.reviewPerson = reviewPerson;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public String getSalesGuidancePrice() {
        return salesGuidancePrice;
    }

    public void setSalesGuidancePrice(String salesGuidancePrice) {
        this.salesGuidancePrice = salesGuidancePrice;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSoNoId() {
        return soNoId;
    }

    public void setSoNoId(String soNoId) {
        this.soNoId = soNoId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * taskName is not derived from taskId; each holds whatever was last set.
     */
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTestDriveId() {
        return testDriveId;
    }

    public void setTestDriveId(String testDriveId) {
        this.testDriveId = testDriveId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getVehicleMark() {
        return vehicleMark;
    }

    public void setVehicleMark(String vehicleMark) {
        this.vehicleMark = vehicleMark;
    }

    public String getWayId() {
        return wayId;
    }

    public void setWayId(String wayId) {
        this.wayId = wayId;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    public String getWayPicture() {
        return wayPicture;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and must be made one per
     * statement.
     */
    public void setWayPicture(String wayPicture) {
        this.wayPicture = wayPicture;
    }

    /**
     * Returns the stored object itself, so changes made through it are seen by every holder of
     * this record.
     */
    public CallRecordBean getVoiceUrlArray() {
        return voiceUrlArray;
    }

    /**
     * Stores the given reference without copying; passing null clears it.
     */
    public void setVoiceUrlArray(CallRecordBean voiceUrlArray) {
        this.voiceUrlArray = voiceUrlArray;
    }
}
