/*
 * Wraps an ID recognition reply: a success flag, an int result code, a message and a DataBean of
 * name, ID card number and licence number, all strings with getters and setters.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 证件识别结果 (api/cti/ocr/cardLicense, driverLicenseFront).
 */
public class CertificateBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    /**
     * Null when the reply carries no data, so check it before reading any field.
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

    /**
     * One DataBean type serves both recognition kinds, so a field the reply doesn't fill stays
     * null; read only the field the request produces and null-check it.
     */
    public static class DataBean {
        private String name;
        private String idCardNumber;
        private String licenseNumber;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

    }

}
