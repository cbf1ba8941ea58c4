/*
 * Holds a success flag and one detailed base-customer record: the pending action and its scene, a
 * personal profile, identity and contact fields, and two nested lists (contacts and sales-order
 * vehicles). It has only getters, so unset fields read null or false and both lists may be null.
 * Every scalar field is a String, even those that look numeric or yes/no, so callers parse or
 * compare text.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Base-customer detail (api/cyxdms.clue/clueauditDisc/auditDistPotentialDetail).
 */
public class JiPanIndexDataBean {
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
         * The action fields are actionId, taskName, orderId, planActionDate and actionedScene.
         * planActionDate is text and needs parsing before any date use.
         */
        private String actionId;
        private String potentialCustomersId;
        private String level;
        private String taskName;
        private String orderId;
        private String planActionDate;
        private String actionedScene;
        /**
         * The profile values, such as familyInCome, familyNum and smokingOrNot, are kept as text,
         * so a form bound to them must convert numbers and yes/no values itself.
         */
        private String gender;
        /**
         * OrderAddListData marks the same pair of names as certificate type and certificate
         * number.
         */
        private String ctCode;
        private String certificateNo;
        private String dateOfBirth;
        private String familyInCome;
        private String familyNum;
        private String favoriteDrinks;
        private String maritalStatus;
        private String smokingOrNot;
        private String avocation;
        private String postName;
        private String contactName;
        private String markup;
        /**
         * clueType and intentLevel are kept apart from level above, and nothing here links the
         * three.
         */
        private String clueType;
        private String intentLevel;
        /**
         * Returned unchanged; nothing in this class compares or increments it.
         */
        private String recordVersion;
        private String customerBusinessId;
        private String potentialCustomerNo;
        private String customerType;
        /**
         * purchased, renewal and introduction are Strings rather than booleans, so testing them
         * compares text.
         */
        private String purchased;
        private String renewal;
        private String introduction;
        private String billingAddress;
        /**
         * mobilePhone and phone are two separate numbers. Likewise, contactName above is separate
         * from the contacts list below.
         */
        private String mobilePhone;
        private String customerName;
        private String phone;
        private String companyName;
        /**
         * Either list may be null rather than empty, so check each before iterating; the two lists
         * are independent of each other.
         */
        private java.util.List<CustomerContactinfoDTOBean> customerContactinfoDTO;
        private java.util.List<SalesOrderInfoVOSBean> salesOrderInfoVOS;

        public String getActionId() {
            return actionId;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getLevel() {
            return level;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPlanActionDate() {
            return planActionDate;
        }

        public String getActionedScene() {
            return actionedScene;
        }

        public String getGender() {
            return gender;
        }

        public String getCtCode() {
            return ctCode;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getFamilyInCome() {
            return familyInCome;
        }

        public String getFamilyNum() {
            return familyNum;
        }

        public String getFavoriteDrinks() {
            return favoriteDrinks;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getSmokingOrNot() {
            return smokingOrNot;
        }

        public String getAvocation() {
            return avocation;
        }

        public String getPostName() {
            return postName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getMarkup() {
            return markup;
        }

        public String getClueType() {
            return clueType;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public String getPotentialCustomerNo() {
            return potentialCustomerNo;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getPurchased() {
            return purchased;
        }

        public String getRenewal() {
            return renewal;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getBillingAddress() {
            return billingAddress;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public java.util.List<CustomerContactinfoDTOBean> getCustomerContactinfoDTO() {
            return customerContactinfoDTO;
        }

        public java.util.List<SalesOrderInfoVOSBean> getSalesOrderInfoVOS() {
            return salesOrderInfoVOS;
        }

        /**
         * Serializable and made of Strings plus one boolean. Its potentialCustomersId has the same
         * name as the field on the outer record, so a caller can match a contact to its customer
         * by comparing the two.
         */
        public static class CustomerContactinfoDTOBean implements java.io.Serializable {
            private String contactId;
            private String potentialCustomersId;
            private String contactName;
            private String gender;
            private String contactType;
            /**
             * contactorPhone and contactorMobile are separate numbers, and either may be null.
             */
            private String contactorPhone;
            private String contactorMobile;
            private String contactRelation;
            private String contactRemark;
            /**
             * Text, so finding the main contact means comparing strings; nothing here ensures that
             * exactly one entry is marked.
             */
            private String isMain;
            private String contactMethod;
            private String contactTime;
            /**
             * A primitive boolean that defaults to false, so a contact with no value reads as not
             * deleted; filtering on it is left to callers.
             */
            private boolean deleted;

            public String getContactId() {
                return contactId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getContactName() {
                return contactName;
            }

            public String getGender() {
                return gender;
            }

            public String getContactType() {
                return contactType;
            }

            public String getContactorPhone() {
                return contactorPhone;
            }

            public String getContactorMobile() {
                return contactorMobile;
            }

            public String getContactRelation() {
                return contactRelation;
            }

            public String getContactRemark() {
                return contactRemark;
            }

            public String getIsMain() {
                return isMain;
            }

            public String getContactMethod() {
                return contactMethod;
            }

            public String getContactTime() {
                return contactTime;
            }

            public boolean isDeleted() {
                return deleted;
            }

        }
        /**
         * soVinId, salesVin and productConfig match the String arguments of the LoseCarListBean
         * constructor, so each row can become one selectable entry. Its orderId shares its name
         * with the outer record's orderId.
         */
        public static class SalesOrderInfoVOSBean implements java.io.Serializable {
            private String soVinId;
            private String failureCode;
            /**
             * Text, so parse it before any date use.
             */
            private String stockInOutDate;
            private String salesVin;
            private String productConfig;
            private String orderId;

            public String getSoVinId() {
                return soVinId;
            }

            public String getFailureCode() {
                return failureCode;
            }

            public String getStockInOutDate() {
                return stockInOutDate;
            }

            public String getSalesVin() {
                return salesVin;
            }

            public String getProductConfig() {
                return productConfig;
            }

            public String getOrderId() {
                return orderId;
            }

        }
    }
}
