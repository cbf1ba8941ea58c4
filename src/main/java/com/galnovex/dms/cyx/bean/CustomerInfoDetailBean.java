/*
 * Holds a customer-detail reply: a success flag, a text result code, an error message and a single
 * DataBean with the customer's record. DataBean combines identity and contact fields, location
 * codes with their names, clue and intent fields, string flags, six boolean flags and a list of
 * ClueIntentDTOListBean entries, each of which repeats the five intent id fields plus intentCar
 * and isMainIntent. The top-level intent fields and the list entries are separate copies, so a
 * setter on one never updates the other. All three types implement Serializable, and every field
 * starts null or false until its setter runs.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoDetailBean implements Serializable {
    /**
     * Defaults to false, so a bean on which setSuccess was never called reads as an unsuccessful
     * reply.
     */
    private boolean success;
    /**
     * Text here, unlike the int result code of CustomerInfoDetailBeanTel, so the two replies
     * cannot share code that reads this field as a number.
     */
    private String resultCode;
    private String errMsg;
    /**
     * A single record, not a list; null until setData runs, so callers must check it before
     * reading any field of the detail.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Keeps the caller's DataBean by reference, so edits made to that object after this call
        // change what getData returns.
        this.data = data;
    }

    /**
     * Every string field, ids and dates included, is stored and returned unchanged; createdAt,
     * planActionDate and the ids are never parsed here, so their format is whatever was set and a
     * caller that parses them must handle null and unexpected text.
     */
    public static class DataBean implements Serializable {
        private String actionId;
        private String address;
        /**
         * area, city and province each pair with a ...Name field; the setters are independent, so
         * changing a code leaves its name unchanged until that setter is also called, and the two
         * can disagree.
         */
        private String area;
        private String areaName;
        private String businessAnaly;
        /**
         * canAction, isArrived and isEdit are string flags, unlike the boolean flags further down;
         * their allowed values are not checked here, null is possible, and they must be compared
         * with equals.
         */
        private String canAction;
        private String certificateNo;
        private String city;
        private String cityName;
        private String clueStatus;
        private String clueType;
        private String consultantTeleName;
        private String contactName;
        private String createdAt;
        private String ctCode;
        private String currentConsultantName;
        /**
         * customerBusinessId and potentialCustomersId are two distinct string ids set separately;
         * the same pair appears in CustomerByIdBean, so code moving a customer between the two
         * beans has to copy both.
         */
        private String customerBusinessId;
        private String customerGenre;
        private String customerName;
        private String customerType;
        private String gender;
        private String industry;
        /**
         * The five intent id fields and intentCar describe one vehicle at the top level; the same
         * six fields also appear in every ClueIntentDTOListBean, and this class keeps no link
         * between the top-level copy and the list entries.
         */
        private String intentBrandId;
        private String intentCar;
        private String intentColorId;
        /**
         * intentLevel and temperature are both kept as text with no range check, so any ordering
         * or comparison between levels is left to callers.
         */
        private String intentLevel;
        private String intentModelId;
        private String intentPackageId;
        private String intentSeriesId;
        private String isArrived;
        private String isEdit;
        private String markup;
        private String mobilePhone;
        private String planActionDate;
        private String potentialCustomersId;
        private String province;
        private String provinceName;
        /**
         * Set and returned unchanged: this class never increments, compares or checks it.
         */
        private String recordVersion;
        private String taskName;
        private String temperature;
        /**
         * The six boolean flags default to false and are set one by one; nothing here rules out
         * any combination, such as defeated and delivery both true.
         */
        private boolean shop;
        private boolean testDrive;
        private boolean subscription;
        private boolean delivery;
        private boolean defeated;
        /**
         * Its accessors are isDriveing and setDriveing, so any code that refers to this property
         * by name must use this spelling.
         */
        private boolean driveing;
        /**
         * Null until set; callers must treat null and an empty list as two separate cases.
         */
        private List<ClueIntentDTOListBean> clueIntentDTOList;

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getBusinessAnaly() {
            return businessAnaly;
        }

        public void setBusinessAnaly(String businessAnaly) {
            this.businessAnaly = businessAnaly;
        }

        public String getCanAction() {
            return canAction;
        }

        public void setCanAction(String canAction) {
            this.canAction = canAction;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getClueStatus() {
            return clueStatus;
        }

        public void setClueStatus(String clueStatus) {
            this.clueStatus = clueStatus;
        }

        public String getClueType() {
            return clueType;
        }

        public void setClueType(String clueType) {
            this.clueType = clueType;
        }

        public String getConsultantTeleName() {
            return consultantTeleName;
        }

        public void setConsultantTeleName(String consultantTeleName) {
            this.consultantTeleName = consultantTeleName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCtCode() {
            return ctCode;
        }

        public void setCtCode(String ctCode) {
            this.ctCode = ctCode;
        }

        public String getCurrentConsultantName() {
            return currentConsultantName;
        }

        public void setCurrentConsultantName(String currentConsultantName) {
            this.currentConsultantName = currentConsultantName;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public void setCustomerBusinessId(String customerBusinessId) {
            this.customerBusinessId = customerBusinessId;
        }

        public String getCustomerGenre() {
            return customerGenre;
        }

        public void setCustomerGenre(String customerGenre) {
            this.customerGenre = customerGenre;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIntentBrandId() {
            return intentBrandId;
        }

        public void setIntentBrandId(String intentBrandId) {
            this.intentBrandId = intentBrandId;
        }

        public String getIntentCar() {
            return intentCar;
        }

        public void setIntentCar(String intentCar) {
            this.intentCar = intentCar;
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

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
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

        public String getIsArrived() {
            return isArrived;
        }

        public void setIsArrived(String isArrived) {
            this.isArrived = isArrived;
        }

        public String getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(String isEdit) {
            this.isEdit = isEdit;
        }

        public String getMarkup() {
            return markup;
        }

        public void setMarkup(String markup) {
            this.markup = markup;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getPlanActionDate() {
            return planActionDate;
        }

        public void setPlanActionDate(String planActionDate) {
            this.planActionDate = planActionDate;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public void setPotentialCustomersId(String potentialCustomersId) {
            this.potentialCustomersId = potentialCustomersId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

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

        /**
         * The boolean getters use the is prefix, so under JavaBeans naming these six properties
         * are shop, testDrive, subscription, delivery, defeated and driveing.
         */
        public boolean isShop() {
            return shop;
        }

        public void setShop(boolean shop) {
            this.shop = shop;
        }

        public boolean isTestDrive() {
            return testDrive;
        }

        public void setTestDrive(boolean testDrive) {
            this.testDrive = testDrive;
        }

        public boolean isSubscription() {
            return subscription;
        }

        public void setSubscription(boolean subscription) {
            this.subscription = subscription;
        }

        public boolean isDelivery() {
            return delivery;
        }

        public void setDelivery(boolean delivery) {
            this.delivery = delivery;
        }

        public boolean isDefeated() {
            return defeated;
        }

        public void setDefeated(boolean defeated) {
            this.defeated = defeated;
        }

        public boolean isDriveing() {
            return driveing;
        }

        public void setDriveing(boolean driveing) {
            this.driveing = driveing;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<ClueIntentDTOListBean> getClueIntentDTOList() {
            return clueIntentDTOList;
        }

        /**
         * Stores the given list by reference, so later changes to that list are visible through
         * getClueIntentDTOList.
         */
        public void setClueIntentDTOList(List<ClueIntentDTOListBean> clueIntentDTOList) {
            this.clueIntentDTOList = clueIntentDTOList;
        }

        /**
         * One intention entry of the clue; isMainIntent is a string, so finding the main entry
         * means comparing text, and nothing here stops zero or several entries from carrying the
         * same value.
         */
        public static class ClueIntentDTOListBean implements Serializable {
            private String isMainIntent;
            private String intentCar;
            private String intentBrandId;
            private String intentSeriesId;
            private String intentModelId;
            private String intentPackageId;
            private String intentColorId;

            public String getIsMainIntent() {
                return isMainIntent;
            }

            public void setIsMainIntent(String isMainIntent) {
                this.isMainIntent = isMainIntent;
            }

            public String getIntentCar() {
                return intentCar;
            }

            public void setIntentCar(String intentCar) {
                this.intentCar = intentCar;
            }

            public String getIntentBrandId() {
                return intentBrandId;
            }

            public void setIntentBrandId(String intentBrandId) {
                this.intentBrandId = intentBrandId;
            }

            public String getIntentSeriesId() {
                return intentSeriesId;
            }

            public void setIntentSeriesId(String intentSeriesId) {
                this.intentSeriesId = intentSeriesId;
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

            public String getIntentColorId() {
                return intentColorId;
            }

            public void setIntentColorId(String intentColorId) {
                this.intentColorId = intentColorId;
            }
        }
    }
}
