/*
 * Holds one verification-code string inside a data wrapper. Both classes have getters only, so
 * getData() returns null unless the field was filled some other way.
 */
package com.galnovex.dms.cyx.bean;

/**
 * A new captcha image (base64) from api/sysManage/login/refreshVerification.
 */
public class UpdateVerifyImgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String verificationCode;

        public String getVerificationCode() {
            return verificationCode;
        }
    }
}
