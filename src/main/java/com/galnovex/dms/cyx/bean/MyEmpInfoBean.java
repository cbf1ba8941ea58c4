/*
 * Has only getters and no setters, so its values come from whatever fills private fields directly,
 * such as a JSON parser.
 */
package com.galnovex.dms.cyx.bean;

/**
 * The signed-in employee's card (api/sysManage/login/empInfo).
 */
public class MyEmpInfoBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headPortrait;
        private String userName;
        /**
         * workStatus is a string, so compare it as text rather than as a number.
         */
        private String workStatus;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getUserName() {
            return userName;
        }

        public String getWorkStatus() {
            return workStatus;
        }
    }
}
