/*
 * Models one page of clue search results in three layers: the outer class holds a success flag and
 * a DataBean, DataBean holds the page count, the total and a list of RecordsBean, and each
 * RecordsBean holds one clue's customer, contact, vehicle, location and progress values as
 * strings. Every level has getters only, so values arrive through reflection-based mapping or
 * remain at defaults: false, 0 or null. Only RecordsBean implements Serializable, so a single
 * record can be written through Java serialization, while the page and the outer wrapper cannot.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of clues found by customer or phone (api/cyxdms.clue/clue/queryClueListByCustomerOrPhone).
 */
public class SearchClueDataBean {
    /**
     * Defaults to false when the field is absent; data may still be null in that case, so callers
     * check both.
     */
    private boolean success;
    /**
     * Null when the response has no data object, so any getter chained through it can fail.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both counts default to 0 when missing, and nothing here checks that they agree with the
         * size of records; for example, total 45 with 10 per page gives pages 5, but only what the
         * mapper supplies is stored.
         */
        private int pages;
        private int total;
        /**
         * Null when no records are present, not an empty list.
         */
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Every field is a String, including yes-or-no flags such as isArrived and counts such as
         * clueCountNum, so callers parse them before comparing or doing arithmetic.
         */
        public static class RecordsBean implements Serializable {
            private String customerBusinessId;
            private String potentialCustomersId;
            private String customerName;
            private String gender;
            private String customerType;
            private String mobilePhone;
            private String contactName;
            private String contactPhone;
            private String contactGender;
            private String clueStatus;
            private String intentLevel;
            private String brandSeriesColor;
            /**
             * The field and its getter both use this exact spelling; renaming either changes the
             * property name that a reflection-based mapper matches against.
             */
            private String caeateAt;
            private String bookingDate;
            private String inteYearStyleName;
            private String interiorColor;
            private String consultantName;
            private String clueCountNum;
            private String inteColourName;
            private String manufacturerIssueDate;
            private String temperature;
            private String clueType;
            private String clueSourceName;
            private String provinceName;
            private String cityName;
            private String districtName;
            private String remark;
            /**
             * These three progress flags are kept as strings with no fixed set of allowed values
             * enforced here, so comparisons depend on the exact text received.
             */
            private String isArrived;
            private String isTestDrive;
            private String isQuote;

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getContactGender() {
                return contactGender;
            }

            public String getClueStatus() {
                return clueStatus;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getBrandSeriesColor() {
                return brandSeriesColor;
            }

            public String getCaeateAt() {
                return caeateAt;
            }

            public String getBookingDate() {
                return bookingDate;
            }

            public String getInteYearStyleName() {
                return inteYearStyleName;
            }

            public String getInteriorColor() {
                return interiorColor;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getClueCountNum() {
                return clueCountNum;
            }

            public String getInteColourName() {
                return inteColourName;
            }

            public String getManufacturerIssueDate() {
                return manufacturerIssueDate;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getClueType() {
                return clueType;
            }

            public String getClueSourceName() {
                return clueSourceName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getRemark() {
                return remark;
            }

            public String getIsArrived() {
                return isArrived;
            }

            public String getIsTestDrive() {
                return isTestDrive;
            }

            public String getIsQuote() {
                return isQuote;
            }
        }
    }
}
