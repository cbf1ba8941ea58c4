/*
 * Holds an answer that pairs a customer's name and mobile phone with the list of selectable
 * test-drive routes, each given as a route id and name. These are wrapped with a success flag, a
 * numeric result code and an error message. All fields have plain getters and setters with no
 * checks.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 试驾方式/路线与客户信息 (api/cyxdms.clue/testDrive/testDriveWay).
 */
public class TestDriveWayAndInfoBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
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
        private String customerName;
        private String mobilePhone;
        /**
         * Null until set. setTestDriveWayDTOList keeps the caller's list reference, so adding to
         * that list later changes what getTestDriveWayDTOList returns.
         */
        private List<TestDriveWayDTOListBean> testDriveWayDTOList;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public List<TestDriveWayDTOListBean> getTestDriveWayDTOList() {
            return testDriveWayDTOList;
        }

        public void setTestDriveWayDTOList(List<TestDriveWayDTOListBean> testDriveWayDTOList) {
            this.testDriveWayDTOList = testDriveWayDTOList;
        }

        /**
         * Has the same two fields as followup.bean.TestDriveRouteBean but implements neither
         * OptionEntity nor Parcelable. Its entries must therefore be copied field by field into
         * that type before use wherever those interfaces are required.
         */
        public static class TestDriveWayDTOListBean {
            private String wayId;
            private String wayName;

            public String getWayId() {
                return wayId;
            }

            public void setWayId(String wayId) {
                this.wayId = wayId;
            }

            public String getWayName() {
                return wayName;
            }

            public void setWayName(String wayName) {
                this.wayName = wayName;
            }

        }

    }

}
