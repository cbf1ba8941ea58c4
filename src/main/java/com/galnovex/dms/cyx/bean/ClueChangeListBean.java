/*
 * Wraps a reply listing clue changes: a success flag, a String result code, a message and a list
 * of DataBean records. Each record pairs current and old values for name, level and phone, records
 * who made the change and when, and embeds its own list of combineClueListDTOBean items. All
 * values are strings with plain getters and setters, and nothing here compares old values with new
 * ones.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class ClueChangeListBean implements Serializable {
    private boolean success;
    /**
     * A String, unlike the int result code in CarPriceBean, so compare it with equals; null when
     * absent.
     */
    private String resultCode;
    private String errMsg;
    /**
     * May be null; check it before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable like its outer class, so a whole reply can be written with Java serialization
     * only if the nested combineClueListDTOBean items are serializable too.
     */
    public static class DataBean implements Serializable {
        private String appId;
        private String changeDate;
        private String changeId;
        private String changeMatter;
        /**
         * Nested items for this change; null when absent, so iterate only after a check.
         */
        private List<combineClueListDTOBean> combineClueListDTO;
        private String createdBy;
        /**
         * Spelled cusromerName, and its getter and setter keep that spelling, so code that reads
         * the property by name must use it as written; it pairs with customerNameOld.
         */
        private String cusromerName;
        private String customerBusinessId;
        private String customerNameOld;
        private String intentLevel;
        /**
         * A string, not a boolean; its values aren't checked here, so match them as text.
         */
        private String isDeleted;
        /**
         * level and levelOld form a pair like phone and phoneOld; both are strings, so compare
         * equal levels with equals, and either may be null.
         */
        private String level;
        private String levelOld;
        private String orgId;
        private String ownerCode;
        /**
         * personnel and personnelName are set separately, and nothing keeps the two in step.
         */
        private String personnel;
        private String personnelName;
        private String phone;
        private String phoneOld;
        /**
         * Stored as text; nothing here increments or compares it.
         */
        private String recordVersion;
        private String remark;
        /**
         * updatedAt and changeDate are independent strings; nothing parses or orders them.
         */
        private String updatedAt;
        private String updatedBy;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public String getChangeId() {
            return changeId;
        }

        public void setChangeId(String changeId) {
            this.changeId = changeId;
        }

        public String getChangeMatter() {
            return changeMatter;
        }

        public void setChangeMatter(String changeMatter) {
            this.changeMatter = changeMatter;
        }

        public List<combineClueListDTOBean> getCombineClueListDTO() {
            return combineClueListDTO;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list show
         * through getCombineClueListDTO.
         */
        public void setCombineClueListDTO(List<combineClueListDTOBean> combineClueListDTO) {
            this.combineClueListDTO = combineClueListDTO;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        /**
         * Returns the field spelled cusromerName; there is no getCustomerName on this type.
         */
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

        public String getCustomerNameOld() {
            return customerNameOld;
        }

        public void setCustomerNameOld(String customerNameOld) {
            this.customerNameOld = customerNameOld;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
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

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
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
    }
}
