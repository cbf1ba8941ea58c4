/*
 * Wraps a reply about a customer's contacts: a success flag, a text result code, an error message
 * and a list of DataBean entries, one per contact. Each DataBean mixes strings that arrive with
 * the record (ids, name, gender, two phone numbers, type, relation, method, time, remark, main
 * marker) with two booleans, selected and deleted. The list is held by reference, so a caller can
 * toggle selected or deleted on entries in place and the outer bean reflects the change without
 * any further setter call.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerContactBean implements Serializable {
    /**
     * Defaults to false, so an instance on which setSuccess was never called reports an
     * unsuccessful reply.
     */
    private boolean success;
    /**
     * Kept as text here, while CustomerInfoDetailBeanTel and DetailNewListBean carry their result
     * code as int, so code shared across these replies must not assume one type.
     */
    private String resultCode;
    private String errMsg;
    /**
     * Null until setData is called; getData returns the same list reference that was set.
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
     * One contact entry; it carries both its own contactId and a potentialCustomersId, so a flat
     * list of entries can be grouped by customer without the outer bean.
     */
    public static class DataBean implements Serializable {
        private String contactId;
        private String potentialCustomersId;
        private String contactName;
        private String gender;
        /**
         * The phone and mobile numbers are independent fields, so either one may be null while the
         * other is set.
         */
        private String contactorPhone;
        private String contactorMobile;
        private String contactType;
        private String contactRelation;
        private String contactRemark;
        private String contactMethod;
        private String contactTime;
        /**
         * A string marker, while selected and deleted below are booleans; the string's values are
         * not fixed by this class, so compare them with equals.
         */
        private String isMain;
        /**
         * Both flags default to false and have separate setters; this class never links them, so
         * an entry can be selected and deleted at the same time and callers must decide which
         * wins.
         */
        private boolean selected;
        private boolean deleted;

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public void setPotentialCustomersId(String potentialCustomersId) {
            this.potentialCustomersId = potentialCustomersId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getContactorPhone() {
            return contactorPhone;
        }

        public void setContactorPhone(String contactorPhone) {
            this.contactorPhone = contactorPhone;
        }

        public String getContactorMobile() {
            return contactorMobile;
        }

        public void setContactorMobile(String contactorMobile) {
            this.contactorMobile = contactorMobile;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactRelation() {
            return contactRelation;
        }

        public void setContactRelation(String contactRelation) {
            this.contactRelation = contactRelation;
        }

        public String getContactMethod() {
            return contactMethod;
        }

        public void setContactMethod(String contactMethod) {
            this.contactMethod = contactMethod;
        }

        public String getContactTime() {
            return contactTime;
        }

        public void setContactTime(String contactTime) {
            this.contactTime = contactTime;
        }

        public String getContactRemark() {
            return contactRemark;
        }

        public void setContactRemark(String contactRemark) {
            this.contactRemark = contactRemark;
        }

        public String getIsMain() {
            return isMain;
        }

        public void setIsMain(String isMain) {
            this.isMain = isMain;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }
}
