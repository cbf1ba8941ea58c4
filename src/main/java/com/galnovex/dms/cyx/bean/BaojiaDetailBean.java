/*
 * Wraps one quotation reply: a success flag, an int result code, a message and a DataBean with
 * customer, car, price, loan and photo fields. Unlike the read-only beans nearby it has a setter
 * for every field, so code can build or edit a quote in place. Every DataBean value is a string,
 * and nothing converts, validates or cross-checks them, so parsing, null handling and any
 * arithmetic fall to the caller.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 报价详情 (api/cyxdms.clue/customerPrice/selectPriceById); amounts are decimal strings, priceMode 22501001 quick (photos) or 22501002 manual.
 */
public class BaojiaDetailBean {
    /**
     * A bean built with new starts with success false, resultCode 0 and null errMsg and data, so
     * checking isSuccess alone treats an unfilled bean as a failure.
     */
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

    /**
     * May be null; check it before calling any DataBean getter to avoid a NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one quote; each field has a plain getter and setter with no side effects, so
     * setting one field never updates another.
     */
    public static class DataBean {
        private String priceId;
        /**
         * Held as a string, so match the mode codes with equals rather than ==, which compares
         * references.
         */
        private String priceMode;
        private String createdAt;
        private String customerName;
        private String gender;
        private String intentLevel;
        private String mobilePhone;
        private String carName;
        /**
         * Price fields are strings; to add them, parse with BigDecimal, since new
         * BigDecimal("0.1").add(new BigDecimal("0.2")) gives 0.3 where doubles give
         * 0.30000000000000004, and a null field makes the BigDecimal constructor throw
         * NullPointerException.
         */
        private String salesGuidancePrice;
        private String nakedCarPrice;
        private String discountPrice;
        private String purchaseTax;
        private String insurancePremiumPrice;
        private String licensingFeePrice;
        private String fineDecorationPrice;
        private String otherPrice;
        private String financeProductPrice;
        /**
         * Stored, not derived: nothing sums the other price fields into it, so changing one part
         * through its setter leaves total unchanged until setTotal is called too.
         */
        private String total;
        private String purchaseMode;
        /**
         * downPayments, loanAmountPrice, loanRate, monthlySupply and monthlyNumber are kept
         * separately; nothing here checks that they agree with each other or with total.
         */
        private String downPayments;
        private String loanAmountPrice;
        private String loanRate;
        private String monthlySupply;
        private String monthlyNumber;
        private String remark;
        /**
         * Three fixed photo slots rather than a list; an unused slot is null, so count photos by
         * checking each of the three.
         */
        private String priceUrl1;
        private String priceUrl2;
        private String priceUrl3;

        public String getPriceId() {
            return priceId;
        }

        /**
         * priceId is plain text; nothing here checks its format or keeps it unique.
         */
        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public String getPriceMode() {
            return priceMode;
        }

        /**
         * Accepts any string; nothing restricts it to the known mode codes.
         */
        public void setPriceMode(String priceMode) {
            this.priceMode = priceMode;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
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

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        /**
         * Stored as given, with no format check.
         */
        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getSalesGuidancePrice() {
            return salesGuidancePrice;
        }

        public void setSalesGuidancePrice(String salesGuidancePrice) {
            this.salesGuidancePrice = salesGuidancePrice;
        }

        public String getNakedCarPrice() {
            return nakedCarPrice;
        }

        public void setNakedCarPrice(String nakedCarPrice) {
            this.nakedCarPrice = nakedCarPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getPurchaseTax() {
            return purchaseTax;
        }

        public void setPurchaseTax(String purchaseTax) {
            this.purchaseTax = purchaseTax;
        }

        public String getInsurancePremiumPrice() {
            return insurancePremiumPrice;
        }

        public void setInsurancePremiumPrice(String insurancePremiumPrice) {
            this.insurancePremiumPrice = insurancePremiumPrice;
        }

        public String getLicensingFeePrice() {
            return licensingFeePrice;
        }

        public void setLicensingFeePrice(String licensingFeePrice) {
            this.licensingFeePrice = licensingFeePrice;
        }

        public String getFineDecorationPrice() {
            return fineDecorationPrice;
        }

        public void setFineDecorationPrice(String fineDecorationPrice) {
            this.fineDecorationPrice = fineDecorationPrice;
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public void setOtherPrice(String otherPrice) {
            this.otherPrice = otherPrice;
        }

        public String getFinanceProductPrice() {
            return financeProductPrice;
        }

        public void setFinanceProductPrice(String financeProductPrice) {
            this.financeProductPrice = financeProductPrice;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPurchaseMode() {
            return purchaseMode;
        }

        public void setPurchaseMode(String purchaseMode) {
            this.purchaseMode = purchaseMode;
        }

        public String getDownPayments() {
            return downPayments;
        }

        public void setDownPayments(String downPayments) {
            this.downPayments = downPayments;
        }

        public String getLoanAmountPrice() {
            return loanAmountPrice;
        }

        public void setLoanAmountPrice(String loanAmountPrice) {
            this.loanAmountPrice = loanAmountPrice;
        }

        public String getLoanRate() {
            return loanRate;
        }

        public void setLoanRate(String loanRate) {
            this.loanRate = loanRate;
        }

        public String getMonthlySupply() {
            return monthlySupply;
        }

        public void setMonthlySupply(String monthlySupply) {
            this.monthlySupply = monthlySupply;
        }

        public String getMonthlyNumber() {
            return monthlyNumber;
        }

        public void setMonthlyNumber(String monthlyNumber) {
            this.monthlyNumber = monthlyNumber;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns null for an empty slot, so a caller showing photos should skip nulls rather than
         * load them.
         */
        public String getPriceUrl1() {
            return priceUrl1;
        }

        public void setPriceUrl1(String priceUrl1) {
            this.priceUrl1 = priceUrl1;
        }

        public String getPriceUrl2() {
            return priceUrl2;
        }

        public void setPriceUrl2(String priceUrl2) {
            this.priceUrl2 = priceUrl2;
        }

        public String getPriceUrl3() {
            return priceUrl3;
        }

        public void setPriceUrl3(String priceUrl3) {
            this.priceUrl3 = priceUrl3;
        }

    }

}
