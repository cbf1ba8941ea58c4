/*
 * Holds one clue row with sixteen text fields and a selection flag, all set through one
 * seventeen-argument constructor and editable through setters. Its first nine fields and the flag
 * match those of the other list bean by name and type. The two classes are unrelated types,
 * though, so moving data between them means copying field by field. Seven getters, the market,
 * location, intention, contact and model ones, replace a stored null with an empty string. The
 * rest return null unchanged.
 */
package com.galnovex.dms.cyx.ss.bean;

public class TelManagerDefeatListBean {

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
     * The flag is public, so it can be set directly or through setSelect(). Both write the same
     * field.
     */
    public boolean isSelect;
    private String defeatMarket;
    private String defeatParvinceName;  //客户所在省
    private String defeatCityName;  //客户所在市
    private String defeatAreaName;  //客户所在区
    /**
     * Kept as a string rather than a boolean, so how the value is encoded depends on whoever sets
     * it. The getter returns "" when the value is unset.
     */
    private String noIntention;  //有无购买意向
    /**
     * Also a string, not a boolean. A null value reads back as "".
     */
    private String outOfContact;  //是否失去联系
    private String loseModel;  //购买车型
    /**
     * Returns "" for a null market so display code needs no null check. The other getters in the
     * first group do not do this and may return null.
     */
    public String getDefeatMarket() {
        return defeatMarket == null ? "" : defeatMarket;
    }

    public void setDefeatMarket(String defeatMarket) {
        this.defeatMarket = defeatMarket;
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
     * The isSelect/setSelect naming exposes a bean property called "select".
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The accessor names follow the field's spelling exactly, so renaming the field means renaming
     * both methods and every caller.
     */
    public String getDefeatParvinceName() {
        return defeatParvinceName == null ? "" : defeatParvinceName;
    }

    public void setDefeatParvinceName(String defeatParvinceName) {
        this.defeatParvinceName = defeatParvinceName;
    }

    public String getDefeatCityName() {
        return defeatCityName == null ? "" : defeatCityName;
    }

    public void setDefeatCityName(String defeatCityName) {
        this.defeatCityName = defeatCityName;
    }

    /**
     * With the province and city getters, this gives three location parts that are each "" when
     * missing. Joining them never inserts the text "null".
     */
    public String getDefeatAreaName() {
        return defeatAreaName == null ? "" : defeatAreaName;
    }

    public void setDefeatAreaName(String defeatAreaName) {
        this.defeatAreaName = defeatAreaName;
    }

    public String getNoIntention() {
        return noIntention == null ? "" : noIntention;
    }

    public void setNoIntention(String noIntention) {
        this.noIntention = noIntention;
    }

    public String getOutOfContact() {
        return outOfContact == null ? "" : outOfContact;
    }

    public void setOutOfContact(String outOfContact) {
        this.outOfContact = outOfContact;
    }

    /**
     * A null model reads back as "". Setting "" and setting null therefore look the same to
     * callers of this getter.
     */
    public String getLoseModel() {
        return loseModel == null ? "" : loseModel;
    }

    public void setLoseModel(String loseModel) {
        this.loseModel = loseModel;
    }

    /**
     * This is the only constructor. It takes seventeen positional arguments: the nine shared
     * fields, the flag, market, the three location names, intention, contact state and then
     * loseModel last. Because all but the flag are strings, a misordered argument compiles and
     * lands in the wrong field.
     */
    public TelManagerDefeatListBean(String clueId, String applyDate, String consult, String customerName, String gender, String inteCarType, String reason, String dataType, String actionId, boolean isSelect, String defeatMarket, String defeatParvinceName, String defeatCityName, String defeatAreaName, String noIntention, String outOfContact,String loseModel) {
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
        this.defeatMarket = defeatMarket;
        this.defeatParvinceName = defeatParvinceName;
        this.defeatCityName = defeatCityName;
        this.defeatAreaName = defeatAreaName;
        this.noIntention = noIntention;
        this.outOfContact = outOfContact;
        this.loseModel = loseModel;
    }


}
