/*
 * Holds one customer looked up by id together with that customer's list of intended vehicles, each
 * entry an IntentDTOListBean. The outer class and both nested classes implement Serializable, so
 * an instance, list included, can go through Java serialization as long as the list implementation
 * is serializable too. Every field starts null; gender and remark have only getters, while the
 * other fields are filled through their setters.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerByIdBean implements Serializable {
    /**
     * Both ids are kept as strings, so callers compare them with equals and never numerically.
     */
    private String potentialCustomersId;
    private String customerBusinessId;
    private String customerName;
    private String gender;
    private String remark;
    /**
     * Stays null until setIntentDTOList is called; callers reading getIntentDTOList must handle
     * both null and an empty list.
     */
    private List<IntentDTOListBean> intentDTOList;

    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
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

    public String getRemark() {
        return remark;
    }

    public List<IntentDTOListBean> getIntentDTOList() {
        return intentDTOList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getIntentDTOList.
     */
    public void setIntentDTOList(List<IntentDTOListBean> intentDTOList) {
        this.intentDTOList = intentDTOList;
    }

    /**
     * One intended vehicle, with brand, series, model, package and colour as five separate
     * strings; fullName is set on its own, so nothing in this class keeps it consistent with those
     * parts.
     */
    public static class IntentDTOListBean implements Serializable {
        private String fullName;
        private String intentBrand;
        private String intentSeries;
        private String intentModel;
        private String intentPackage;
        private String intentColor;
        /**
         * A string rather than a boolean, so picking the main entry means comparing text, and
         * nothing here stops zero or several entries from carrying the same value.
         */
        private String isMainIntent;
        private String remark;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getIntentBrand() {
            return intentBrand;
        }

        public void setIntentBrand(String intentBrand) {
            this.intentBrand = intentBrand;
        }

        public String getIntentSeries() {
            return intentSeries;
        }

        public void setIntentSeries(String intentSeries) {
            this.intentSeries = intentSeries;
        }

        public String getIntentModel() {
            return intentModel;
        }

        public void setIntentModel(String intentModel) {
            this.intentModel = intentModel;
        }

        public String getIntentPackage() {
            return intentPackage;
        }

        public void setIntentPackage(String intentPackage) {
            this.intentPackage = intentPackage;
        }

        public String getIntentColor() {
            return intentColor;
        }

        public void setIntentColor(String intentColor) {
            this.intentColor = intentColor;
        }

        public String getIsMainIntent() {
            return isMainIntent;
        }

        public void setIsMainIntent(String isMainIntent) {
            this.isMainIntent = isMainIntent;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Has no fields or methods, so an instance carries no state.
     */
    public static class BuyCarFactorListBean implements Serializable {
    }
}
