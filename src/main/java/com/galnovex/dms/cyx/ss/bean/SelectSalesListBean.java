/*
 * Holds one salesperson entry with ids, phone, name, clue and customer counts, an org id and a
 * selection flag. Only getClueCount, getCustCount and getOrgId map null to an empty string; the
 * other getters return the stored value.
 */
package com.galnovex.dms.cyx.ss.bean;

public class SelectSalesListBean {
    private String userIds;
    private String phone;
    private String name;
    private String clueNum;
    private String clueCount;
    private String custCount;
    private String orgId;

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getClueCount() {
        return clueCount==null?"":clueCount;
    }

    public void setClueCount(String clueCount) {
        this.clueCount = clueCount;
    }

    public String getCustCount() {
        return custCount==null?"":custCount;
    }

    public void setCustCount(String custCount) {
        this.custCount = custCount;
    }

    /**
     * Sets every field except orgId, which stays null until setOrgId is called and therefore reads
     * as "" through getOrgId.
     */
    public SelectSalesListBean(String userIds, String phone, String name, String clueNum, String clueCount, String custCount, boolean isSelect) {
        this.userIds = userIds;
        this.phone = phone;
        this.name = name;
        this.clueNum = clueNum;
        this.clueCount = clueCount;
        this.custCount = custCount;
        this.isSelect = isSelect;
    }

    public String getOrgId() {
        return orgId==null?"":orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClueNum() {
        return clueNum;
    }

    public void setClueNum(String clueNum) {
        this.clueNum = clueNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Public, so code can read or write the flag directly or through isSelect and setSelect. Being
     * a primitive, it starts false when the no-argument constructor is used.
     */
    public boolean isSelect;

    /**
     * Leaves all fields at their defaults: null Strings and false for isSelect.
     */
    public SelectSalesListBean() {
    }

    /**
     * Prints the raw fields, orgId included, so missing values appear as null rather than as the
     * empty strings some getters return.
     */
    @Override
    public String toString() {
        return "SelectSalesListBean{" +
                "userIds='" + userIds + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", clueNum='" + clueNum + '\'' +
                ", clueCount='" + clueCount + '\'' +
                ", custCount='" + custCount + '\'' +
                ", orgId='" + orgId + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
