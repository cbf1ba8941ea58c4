/*
 * Holds the reply about the current user: a success flag, an int result code, an error message and
 * a DataBean with a password-update code, a phone-binding marker, one DetailBean and a list of
 * RolesBean entries. Every type exposes getters only. Only RolesBean implements Serializable, so a
 * single role can go through Java serialization while the enclosing beans cannot.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * api/sysManage/login/detailNew：当前用户详情、是否需改密码、手机号绑定状态及全部角色
 */
public class DetailNewListBean {

    /**
     * An int that reads 0 when never set.
     */
    private int resultCode;
    private String errMsg;
    private boolean success;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 10041001：密码需更换 */
        private int needUpdate;
        /** "0" 已绑定手机号，"1" 未绑定，"2" 手机号已绑定其他账号 */
        private String existPhone;
        private DetailBean detail;
        private List<RolesBean> roles;

        /**
         * Returns the raw int with no interpretation; an unset field reads as 0.
         */
        public int getNeedUpdate() {
            return needUpdate;
        }

        /**
         * A string, so compare it with equals against the quoted values, never with ==.
         */
        public String getExistPhone() {
            return existPhone;
        }

        public DetailBean getDetail() {
            return detail;
        }

        /**
         * Null when unset; otherwise the list reference itself, so changes made through it affect
         * this bean.
         */
        public List<RolesBean> getRoles() {
            return roles;
        }

        public static class DetailBean {
            private String employeeName;
            private String empId;
            private String dealerCode;
            private String dealerName;
            /**
             * A string, not a boolean, so its values are compared as text.
             */
            private String isGroup;
            /**
             * Field and getter spell organzationIdArray while organizationName and
             * organizationCode use the other spelling, so callers must use each name exactly as
             * declared; it holds a single string.
             */
            private String organzationIdArray;
            private String organizationName;
            private String organizationCode;
            private String mobilePhone;

            public String getEmployeeName() {
                return employeeName;
            }

            public String getEmpId() {
                return empId;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getIsGroup() {
                return isGroup;
            }

            public String getOrganzationIdArray() {
                return organzationIdArray;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public String getOrganizationCode() {
                return organizationCode;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }
        }

        /**
         * Each role carries its own org, dealer and company fields, so roles in one list can
         * differ in them and a caller must pick the role before reading these.
         */
        public static class RolesBean implements Serializable {
            private String role;
            private String roleName;
            private String positionName;
            private String orgName;
            /**
             * orgId, orgIds and userOrgId are three separate strings; orgIds is one string, not a
             * list.
             */
            private String orgId;
            private String orgIds;
            private String orgCode;
            private String userOrgId;
            private String dealerCode;
            private String dealerName;
            private String dealerId;
            private String companyCode;
            private String companyId;
            private String dataType;

            public String getRole() {
                return role;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getOrgIds() {
                return orgIds;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getUserOrgId() {
                return userOrgId;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getDealerId() {
                return dealerId;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getDataType() {
                return dataType;
            }
        }
    }
}
