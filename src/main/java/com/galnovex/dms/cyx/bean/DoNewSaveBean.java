/*
 * Carries the request data for saving a new visit log entry: the receiving consultant, arrival and
 * leaving times, number of people, customer identity and phone, the dealer, and the intended
 * brand, series, model, package and colour. It is a flat Serializable bean of String fields with
 * plain getters and setters and no logic, validation or defaults, so every field stays null until
 * its setter is called. It has no toString, equals or hashCode of its own.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * 功  能: 日志执行新操作请求数据
 */
public class DoNewSaveBean implements Serializable {

    /**
     * 岗位编号
     */
    private String consultantNo;
    /**
     * 接待时间
     */
    private String arriveDate;
    /**
     * 客流类型
     */
    private String passengerFlowType;
    /**
     * 类型
     */
    private String status;
    /**
     * 备注
     */
    private String remark;
    /**
     * 到店人数
     */
    private String arrivePeopleNum;
    /**
     * 任务id
     */
    private String taskId;
    /**
     * 接待顾问名字
     */
    private String consultantName;
    /**
     * 客户来源
     */
    private String cusSource;
    /**
     * 潜客名字
     */
    private String customerName;
    /**
     * 经销商代码
     */
    private String dealerCode;
    /**
     * 经销商id
     */
    private String dealerId;
    /**
     * 客户手机号
     */
    private String mobilePhone;
    /**
     * 时间
     */
    private String createdAt;

    /**
     * 潜客Id
     */
    private String potentialCustomerId;
    /**
     * 性别
     */
    private String gender;

    /**
     * 客流等级
     */
    private String passengerLevel;

    /**
     * 意向品牌id
     */
    private String intentBrandId;
    /**
     * 意向车系id
     */
    private String intentSeriesId;
    /**
     * 意向型号id
     */
    private String intentModelId;
    /**
     * 意向配置id
     */
    private String intentPackageId;
    /**
     * 意向颜色id
     */
    private String intentColorId;
    /**
     * 离店时间
     */
    private String leaveTime;

    /**
     * The uncommented bookkeeping fields from here to headUrl are plain Strings like the rest;
     * nothing in this class fills them, so a new save leaves them null unless the caller sets
     * them.
     */
    private String id;
    private String updatedBy;
    private String updatedAt;
    /**
     * Held as a String, so callers compare or increment it only after parsing it themselves.
     */
    private String recordVersion;
    private String reportDate;
    private String communicateId;
    private String headUrl;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIntentSeriesId() {
        return intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }

    public String getIntentColorId() {
        return intentColorId;
    }

    public void setIntentColorId(String intentColorId) {
        this.intentColorId = intentColorId;
    }

    /**
     * The five intent id accessors use the same names as in RecordsBean, so a selected record can
     * be copied into this request field by field.
     */
    public String getIntentBrandId() {
        return intentBrandId;
    }

    public void setIntentBrandId(String intentBrandId) {
        this.intentBrandId = intentBrandId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getPassengerFlowType() {
        return passengerFlowType;
    }

    public void setPassengerFlowType(String passengerFlowType) {
        this.passengerFlowType = passengerFlowType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntentModelId() {
        return intentModelId;
    }

    public void setIntentModelId(String intentModelId) {
        this.intentModelId = intentModelId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getIntentPackageId() {
        return intentPackageId;
    }

    public void setIntentPackageId(String intentPackageId) {
        this.intentPackageId = intentPackageId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getCommunicateId() {
        return communicateId;
    }

    public void setCommunicateId(String communicateId) {
        this.communicateId = communicateId;
    }

    public String getPassengerLevel() {
        return passengerLevel;
    }

    public void setPassengerLevel(String passengerLevel) {
        this.passengerLevel = passengerLevel;
    }

    public String getPotentialCustomerId() {
        return potentialCustomerId;
    }

    /**
     * The name is singular here, potentialCustomerId, whereas RecordsBean uses
     * potentialCustomersId, so copying a record into this request needs an explicit get and set
     * between the two names.
     */
    public void setPotentialCustomerId(String potentialCustomerId) {
        this.potentialCustomerId = potentialCustomerId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * Times such as arriveDate, leaveTime, createdAt, updatedAt and reportDate are kept as Strings
     * with no format enforced, so whatever text the caller sets is stored unchanged.
     */
    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getConsultantNo() {
        return consultantNo;
    }

    public void setConsultantNo(String consultantNo) {
        this.consultantNo = consultantNo;
    }

    /**
     * The visitor count is a String, so callers must parse it and deal with empty or non-numeric
     * text themselves; this bean does not check it.
     */
    public String getArrivePeopleNum() {
        return arrivePeopleNum;
    }

    public void setArrivePeopleNum(String arrivePeopleNum) {
        this.arrivePeopleNum = arrivePeopleNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Reads createdBy, which is declared further down among the accessors; Java resolves fields
     * anywhere in the class body, so that position has no effect.
     */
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

    private String createdBy;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns null when unset, like every getter in this class; there is no empty-string fallback
     * of the kind used in the response beans.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
