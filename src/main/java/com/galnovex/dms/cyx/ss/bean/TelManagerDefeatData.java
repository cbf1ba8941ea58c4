/*
 * Shares its envelope and page layout with TelManagerAvailData: success, resultCode, errMsg and
 * data outside, then total, pages, current and records in DataBean. Its RecordsBean keeps the same
 * first nine strings but names its location fields differently, adds an area name, and adds four
 * more strings. Each member is a getter and setter pair that stores and returns values unchanged,
 * so every field stays at its Java default of false, 0 or null until its setter runs.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * 战败审批列表 (api/cyxdms.clue/clueaudit/queryLoseClues).
 */
public class TelManagerDefeatData {
    private boolean success;
    private int resultCode;
    private String errMsg;
    /**
     * Null until setData runs, and a true success flag does not guarantee it is set, since nothing
     * here links the two.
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
        private int total;
        private int pages;
        private int current;
        /**
         * The same reference is stored and returned without copying, so clearing the list returned
         * by getRecords also empties this bean's rows.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * Row values are unparsed Strings, so ordering by applyDate or comparing clueId
             * numerically needs a conversion by the caller.
             */
            private String clueId;
            private String applyDate;
            private String consult;
            private String customerName;
            private String gender;
            private String inteCarType;
            private String reason;
            private String dataType;
            private String actionId;
            /**
             * This field and loseModel below are separate fields that differ only in the case of
             * one letter, each with its own accessor pair; any mapping keyed by field name treats
             * them as distinct, and renaming either to match the other would merge two values.
             */
            private String losemodel;  //战败市场
            /**
             * Uses the Parvince/Name spelling, unlike defeatProvince and defeatCity in
             * TelManagerAvailData's row, so the two row types cannot share one accessor for
             * location.
             */
            private String defeatParvinceName;
            private String defeatCityName;
            private String defeatAreaName;
            /**
             * noIntention and outOfContact are Strings rather than booleans, so a yes or no test
             * must compare text, and null means the setter never ran.
             */
            private String noIntention;
            private String outOfContact;
            private String loseModel;  //购买车型

            public String getClueId() {
                return clueId;
            }

            public void setClueId(String clueId) {
                this.clueId = clueId;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
            }

            public String getConsult() {
                return consult;
            }

            public void setConsult(String consult) {
                this.consult = consult;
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

            public String getInteCarType() {
                return inteCarType;
            }

            public void setInteCarType(String inteCarType) {
                this.inteCarType = inteCarType;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getActionId() {
                return actionId;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public String getLosemodel() {
                return losemodel;
            }

            /**
             * Writes only the lowercase-m field; setLoseModel further down writes the other one.
             */
            public void setLosemodel(String losemodel) {
                this.losemodel = losemodel;
            }

            public String getDefeatParvinceName() {
                return defeatParvinceName;
            }

            public void setDefeatParvinceName(String defeatParvinceName) {
                this.defeatParvinceName = defeatParvinceName;
            }

            public String getDefeatCityName() {
                return defeatCityName;
            }

            public void setDefeatCityName(String defeatCityName) {
                this.defeatCityName = defeatCityName;
            }

            public String getDefeatAreaName() {
                return defeatAreaName;
            }

            public void setDefeatAreaName(String defeatAreaName) {
                this.defeatAreaName = defeatAreaName;
            }

            public String getNoIntention() {
                return noIntention;
            }

            public void setNoIntention(String noIntention) {
                this.noIntention = noIntention;
            }

            public String getOutOfContact() {
                return outOfContact;
            }

            public void setOutOfContact(String outOfContact) {
                this.outOfContact = outOfContact;
            }

            public String getLoseModel() {
                return loseModel;
            }

            /**
             * Writes only the capital-M field and leaves losemodel untouched.
             */
            public void setLoseModel(String loseModel) {
                this.loseModel = loseModel;
            }
        }
    }
}
