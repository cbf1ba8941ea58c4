/*
 * Holds the details of one general fault report as a plain bean: the report text and location,
 * vehicle data such as VIN, series, model, gearbox and mileage, dealer and reporter details,
 * closing and rejection details, and a list of attached URLs. Most String getters turn null into
 * an empty string so views can show them directly, while faultOccurred, faultLink, gearbox,
 * driveType, engineDisplacement, vehicleStatus, closedBy, isDeleted and recordVersion return null
 * as stored. The three dates saleDate, faultDate and productDate are primitive longs, so an absent
 * value reads as 0 rather than null. Unlike the other two beans it does not implement
 * Serializable.
 */
package com.galnovex.dms.cyx.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能: 一般故障单详情Bean
 */
public class FirDetailBean {
    private String customerDesc;
    private String recordVersion;
    private String remarks;
    private String title;
    private String isDeleted;
    private String dealerCode;
    private String vin;
    private String ascAnalyse;
    private String reportPhone;
    private String seriesName;
    private String modelName;
    private String closedMan;
    /**
     * Primitive long, 0 when never set, so a missing sale date cannot be told apart from a stored
     * 0; faultDate and productDate behave the same way.
     */
    private long saleDate;
    private String status;
    private String driveType;
    private String ascOpinion;
    /**
     * Unlike the three long dates this is a String, as is closedTime, and both getters fall back
     * to the empty string.
     */
    private String closedDate;
    private long faultDate;
    private String dealerShortName;
    private String faultLink;
    private String vehicleStatus;
    private String mileage;
    private String qualityId;
    private String seriesCode;
    /**
     * May be null internally; reading it through getUrlList always yields a non-null list.
     */
    private List<QualityUrlDTO> urlList;
    private String closedTime;
    private String gearbox;
    private String rejectOpinion;
    private String reportMan;
    private String address;
    private String faultyPart;
    private String faultOccurred;
    private long productDate;
    private String closedDesc;
    private String emissionStandard;
    private String closedPhone;
    private String engineDisplacement;
    private String closedBy;

    public String getSeriesCode() {
        return seriesCode == null ? "" : seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getQualityId() {
        return qualityId == null ? "" : qualityId;
    }

    public void setQualityId(String qualityId) {
        this.qualityId = qualityId;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerShortName() {
        return dealerShortName == null ? "" : dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null when unset, unlike most getters here, so callers displaying it need their own
     * null check; getFaultLink below behaves the same way.
     */
    public String getFaultOccurred() {
        return faultOccurred;
    }

    public void setFaultOccurred(String faultOccurred) {
        this.faultOccurred = faultOccurred;
    }

    public String getFaultLink() {
        return faultLink;
    }

    public void setFaultLink(String faultLink) {
        this.faultLink = faultLink;
    }

    public String getFaultyPart() {
        return faultyPart == null ? "" : faultyPart;
    }

    public void setFaultyPart(String faultyPart) {
        this.faultyPart = faultyPart;
    }

    public String getVin() {
        return vin == null ? "" : vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Gearbox, drive type, engine displacement and vehicle status are returned as stored, so any
     * of them can come back null.
     */
    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getEngineDisplacement() {
        return engineDisplacement;
    }

    public void setEngineDisplacement(String engineDisplacement) {
        this.engineDisplacement = engineDisplacement;
    }

    public String getEmissionStandard() {
        return emissionStandard == null ? "" : emissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    /**
     * Mileage is a String with an empty-string fallback, so a caller that parses it must handle
     * the empty case as well as non-numeric text.
     */
    public String getMileage() {
        return mileage == null ? "" : mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getReportMan() {
        return reportMan == null ? "" : reportMan;
    }

    public void setReportMan(String reportMan) {
        this.reportMan = reportMan;
    }

    public String getReportPhone() {
        return reportPhone == null ? "" : reportPhone;
    }

    public void setReportPhone(String reportPhone) {
        this.reportPhone = reportPhone;
    }

    public long getFaultDate() {
        return faultDate;
    }

    public void setFaultDate(long faultDate) {
        this.faultDate = faultDate;
    }

    public long getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(long saleDate) {
        this.saleDate = saleDate;
    }

    public long getProductDate() {
        return productDate;
    }

    public void setProductDate(long productDate) {
        this.productDate = productDate;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerDesc() {
        return customerDesc == null ? "" : customerDesc;
    }

    public void setCustomerDesc(String customerDesc) {
        this.customerDesc = customerDesc;
    }

    public String getAscAnalyse() {
        return ascAnalyse == null ? "" : ascAnalyse;
    }

    public void setAscAnalyse(String ascAnalyse) {
        this.ascAnalyse = ascAnalyse;
    }

    public String getAscOpinion() {
        return ascOpinion == null ? "" : ascOpinion;
    }

    public void setAscOpinion(String ascOpinion) {
        this.ascOpinion = ascOpinion;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Empty string when unset, so comparing it with a status code never throws but cannot tell an
     * unset status from a blank one.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClosedDesc() {
        return closedDesc == null ? "" : closedDesc;
    }

    public void setClosedDesc(String closedDesc) {
        this.closedDesc = closedDesc;
    }

    public String getRejectOpinion() {
        return rejectOpinion == null ? "" : rejectOpinion;
    }

    public void setRejectOpinion(String rejectOpinion) {
        this.rejectOpinion = rejectOpinion;
    }

    public String getClosedMan() {
        return closedMan == null ? "" : closedMan;
    }

    public void setClosedMan(String closedMan) {
        this.closedMan = closedMan;
    }

    public String getClosedPhone() {
        return closedPhone == null ? "" : closedPhone;
    }

    public void setClosedPhone(String closedPhone) {
        this.closedPhone = closedPhone;
    }

    public String getClosedDate() {
        return closedDate == null ? "" : closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * Returns null as stored, unlike closedMan, closedPhone and closedDate around it, which all
     * fall back to the empty string.
     */
    public String getClosedBy() {
        return closedBy;
    }

    public void setClosedBy(String closedBy) {
        this.closedBy = closedBy;
    }

    public String getClosedTime() {
        return closedTime == null ? "" : closedTime;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    /**
     * The deletion flag stays a raw String and may be null; nothing here turns it into a boolean.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.recordVersion = recordVersion;
    }

    /**
     * When the field is null this returns a new empty ArrayList without storing it, so items added
     * to that list are lost; to attach URLs when none are set, build a list and pass it to
     * setUrlList. When the field is set, the stored list itself is returned and edits to it
     * persist.
     */
    public List<QualityUrlDTO> getUrlList() {
        if (urlList == null) {
            return new ArrayList<>();
        }
        return urlList;
    }

    public void setUrlList(List<QualityUrlDTO> urlList) {
        this.urlList = urlList;
    }

    /**
     * One attachment entry made of an address and a type String, both read back as the empty
     * string when null so a list row can be rendered without null checks.
     */
    public static class QualityUrlDTO {
        private String urlAddr;
        private String urlType;

        public String getUrlAddr() {
            return urlAddr == null ? "" : urlAddr;
        }

        public void setUrlAddr(String urlAddr) {
            this.urlAddr = urlAddr;
        }

        public String getUrlType() {
            return urlType == null ? "" : urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }
    }
}
