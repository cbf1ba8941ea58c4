/*
 * Holds the detail of one test-drive plan: a success flag, a numeric result code and an error
 * message around a DataBean with the customer, car, route, document images, start and end times,
 * mileages and cancellation data. Every value except canEditRmk is a String, so times and mileages
 * need parsing before use. The class does no conversion or checking, and each setter stores its
 * argument as given, null included.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 试驾详情 (api/cyxdms.clue/testDrive/testDrivePlanDetail); times are epoch milliseconds, mileages decimal strings.
 */
public class TestDrivePlanDetailBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    /**
     * Null until setData is called, so getData() may return null and every read of a detail field
     * must check it first.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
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
        this.data = data;
    }

    public static class DataBean {
        private String itemId;
        /**
         * The status is held as raw text and nothing here interprets it, so compare it as a
         * string.
         */
        private String driveStatus;
        private String customerName;
        private String gender;
        private String intentLevel;
        private String mobile;
        private String carInfoName;
        private String driveType;
        private String driverCard;
        private String wayName;
        /**
         * The four identity-card and driving-licence image fields and drivingDisclaimer are plain
         * strings; this class enforces no format on them.
         */
        private String identityCardFront;
        private String identityCardBack;
        private String drivingLicenceFront;
        private String drivingLicenceBack;
        private String drivingDisclaimer;
        /**
         * Start time as epoch milliseconds held in text; convert it with Long.parseLong before
         * building a Date, and expect a NumberFormatException on empty or non-numeric text.
         */
        private String driveSAt;
        /**
         * End time in the same epoch-millisecond text form as driveSAt; nothing here checks that
         * it is later than the start.
         */
        private String driveEAt;
        /**
         * Odometer reading at the start as decimal text such as "1200.5"; parse it with
         * Double.parseDouble or BigDecimal before doing any arithmetic.
         */
        private String driveSKm;
        private String driveEKm;
        /**
         * Distance driven, stored on its own. With start "1200.5" and end "1215.0" the difference
         * is 14.5, but this field holds whatever value was set and is never checked against that
         * difference.
         */
        private String driveRunKm;
        /**
         * Mileage limit as decimal text. No code here compares driveRunKm against it, so any limit
         * check must parse both values.
         */
        private String maxMileage;
        /**
         * cancelExplain, cancelDate and cancelCauseRemark are null until set; this class neither
         * parses cancelDate nor ties these fields to driveStatus.
         */
        private String cancelExplain;
        private String cancelDate;
        private String cancelCauseRemark;
        private boolean canEditRmk;  //取消备注能否编辑

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getDriveStatus() {
            return driveStatus;
        }

        public void setDriveStatus(String driveStatus) {
            this.driveStatus = driveStatus;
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

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCarInfoName() {
            return carInfoName;
        }

        public void setCarInfoName(String carInfoName) {
            this.carInfoName = carInfoName;
        }

        public String getDriveType() {
            return driveType;
        }

        public void setDriveType(String driveType) {
            this.driveType = driveType;
        }

        public String getDriverCard() {
            return driverCard;
        }

        public void setDriverCard(String driverCard) {
            this.driverCard = driverCard;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }

        public String getIdentityCardFront() {
            return identityCardFront;
        }

        public void setIdentityCardFront(String identityCardFront) {
            this.identityCardFront = identityCardFront;
        }

        public String getIdentityCardBack() {
            return identityCardBack;
        }

        public void setIdentityCardBack(String identityCardBack) {
            this.identityCardBack = identityCardBack;
        }

        public String getDrivingLicenceFront() {
            return drivingLicenceFront;
        }

        public void setDrivingLicenceFront(String drivingLicenceFront) {
            this.drivingLicenceFront = drivingLicenceFront;
        }

        public String getDrivingLicenceBack() {
            return drivingLicenceBack;
        }

        public void setDrivingLicenceBack(String drivingLicenceBack) {
            this.drivingLicenceBack = drivingLicenceBack;
        }

        public String getDrivingDisclaimer() {
            return drivingDisclaimer;
        }

        public void setDrivingDisclaimer(String drivingDisclaimer) {
            this.drivingDisclaimer = drivingDisclaimer;
        }

        public String getDriveSAt() {
            return driveSAt;
        }

        /**
         * Stores the text unparsed, so a malformed value fails only later, at the point where a
         * caller parses it.
         */
        public void setDriveSAt(String driveSAt) {
            this.driveSAt = driveSAt;
        }

        public String getDriveEAt() {
            return driveEAt;
        }

        public void setDriveEAt(String driveEAt) {
            this.driveEAt = driveEAt;
        }

        public String getDriveSKm() {
            return driveSKm;
        }

        public void setDriveSKm(String driveSKm) {
            this.driveSKm = driveSKm;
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

        public String getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(String maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getCancelExplain() {
            return cancelExplain;
        }

        public void setCancelExplain(String cancelExplain) {
            this.cancelExplain = cancelExplain;
        }

        public String getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(String cancelDate) {
            this.cancelDate = cancelDate;
        }

        public String getCancelCauseRemark() {
            return cancelCauseRemark;
        }

        public void setCancelCauseRemark(String cancelCauseRemark) {
            this.cancelCauseRemark = cancelCauseRemark;
        }

        /**
         * Returns false when the flag was never set, so a remark field driven by it starts out
         * non-editable.
         */
        public boolean isCanEditRmk() {
            return canEditRmk;
        }

        public void setCanEditRmk(boolean canEditRmk) {
            this.canEditRmk = canEditRmk;
        }

    }

}
