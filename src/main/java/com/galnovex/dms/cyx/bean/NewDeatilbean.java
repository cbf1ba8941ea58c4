/*
 * Models the profile answer: a success flag and a DataBean holding the user's detail, a list of
 * roles and an existPhone marker. Every class has getters only. Each RolesBean holds the same six
 * values that the Dictdata_AppRolesBeanWithName constructor takes, so a role can become a local
 * role row by passing them in that order.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * The user's profile and roles of the older api/sysManage/login/detail.
 */
public class NewDeatilbean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, not a boolean, so compare it as a string.
         */
        private String existPhone;
        private DetailBean detail;
        /**
         * Stays null when absent. Each role carries its own dealer and organisation, so one user
         * can hold roles at several dealers.
         */
        private List<RolesBean> roles;

        public String getExistPhone() {
            return existPhone;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        /**
         * Holds the user's name, number, dealer, organisation and phone, all as strings.
         */
        public static class DetailBean {
            private String employeeName;
            private String employeeNo;
            private String dealerCode;
            private String dealerName;
            /**
             * Kept as text, with no conversion to boolean.
             */
            private String isGroup;
            private String organzationId;
            /**
             * This is a single string, not a list, so splitting it is left to the caller.
             */
            private String organzationIdArray;
            private String organizationName;
            private String organizationCode;
            private String phone;

            public String getEmployeeName() {
                return employeeName;
            }

            public String getEmployeeNo() {
                return employeeNo;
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

            public String getOrganzationId() {
                return organzationId;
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

            public String getPhone() {
                return phone;
            }
        }

        /**
         * Pass the fields to the Dictdata_AppRolesBeanWithName constructor in this order: role,
         * roleName, dealerCode, dealerName, orgName, orgId. All six are String, so a wrong order
         * still compiles.
         */
        public static class RolesBean {
            private String role;
            private String roleName;
            private String dealerCode;
            private String dealerName;
            private String orgName;
            private String orgId;

            public String getRole() {
                return role;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getOrgId() {
                return orgId;
            }
        }
    }
}
