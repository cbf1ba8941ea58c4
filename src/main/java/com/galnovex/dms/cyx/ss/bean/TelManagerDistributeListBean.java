/*
 * Holds one distribute-list row as a flat, mutable object: the same fifteen strings as
 * TelManagerDistributeData's RecordsBean plus a boolean select flag, so a row carries its own
 * checked state. The constructor fills all sixteen fields at once, and each field also has a
 * setter, so any value can be changed afterwards. Getters return exactly what was last stored,
 * with no conversion or defaulting.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * 激活再分配列表的一行 (带选中状态).
 */
public class TelManagerDistributeListBean {
    private String clueId;
    private String customerName;
    private String gender;
    private String seriesId;
    private String modelId;
    private String packageId;
    private String colorId;
    private String inteCarType;
    private String reason;
    private String applyDate;
    private String consult;
    private String actionId;
    private String dataType;
    /**
     * The one field absent from the response row; keeping it here means the checked state is read
     * and written on the row object itself, for example setSelect(true) on one row leaves every
     * other row's isSelect() unchanged.
     */
    private boolean select;
    private String defeatParvinceName;
    private String defeatCityName;


    /**
     * Takes sixteen positional arguments, fifteen of them Strings, so swapping two String
     * arguments still compiles and silently stores values in the wrong fields. select is the
     * fourteenth argument, after dataType and before the two location names; a call that follows
     * the response row's field order passes defeatParvinceName into that boolean slot and fails to
     * compile there rather than misplacing it. Nothing is checked, so null Strings are stored as
     * given.
     */
    public TelManagerDistributeListBean(String clueId, String customerName, String gender, String seriesId, String modelId, String packageId, String colorId, String inteCarType, String reason, String applyDate, String consult, String actionId, String dataType, boolean select, String defeatParvinceName, String defeatCityName) {
        this.clueId = clueId;
        this.customerName = customerName;
        this.gender = gender;
        this.seriesId = seriesId;
        this.modelId = modelId;
        this.packageId = packageId;
        this.colorId = colorId;
        this.inteCarType = inteCarType;
        this.reason = reason;
        this.applyDate = applyDate;
        this.consult = consult;
        this.actionId = actionId;
        this.dataType = dataType;
        this.select = select;
        this.defeatParvinceName = defeatParvinceName;
        this.defeatCityName = defeatCityName;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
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

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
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

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only the select flag; every other field keeps its constructor or setter value.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDefeatParvinceName() {
        return defeatParvinceName;
    }

    public void setDefeatParvinceName(String defeatParvinceName) {
        this.defeatParvinceName = defeatParvinceName;
    }

    public String getDefeatCityName() {
        return defeatCityName;
    }

    public void setDefeatCityName(String defeatCityName) {
        this.defeatCityName = defeatCityName;
    }
}
