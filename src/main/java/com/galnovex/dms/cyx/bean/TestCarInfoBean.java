/*
 * Holds a list of test-drive cars with a success flag, a numeric result code and an error message.
 * Each DataBean entry names one car by its test-drive id, display name, model id, plate number and
 * mileage, all as strings. Every field has a plain getter and setter, so an instance can be built
 * by hand or filled field by field.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 试驾车辆 (api/cyxdms.clue/testDrive/testDriveCarInfo).
 */
public class TestCarInfoBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    /**
     * Null until set; setData keeps the caller's list itself, not a copy.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String testDriveId;
        private String carInfoName;
        private String modelId;
        private String plateNumber;
        /**
         * Mileage stays a String, so parse it before comparing or summing it, and expect null when
         * it was never set.
         */
        private String mileage;

        public String getTestDriveId() {
            return testDriveId;
        }

        public void setTestDriveId(String testDriveId) {
            this.testDriveId = testDriveId;
        }

        public String getCarInfoName() {
            return carInfoName;
        }

        public void setCarInfoName(String carInfoName) {
            this.carInfoName = carInfoName;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

    }

}
