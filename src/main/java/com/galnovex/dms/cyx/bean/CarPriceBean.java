/*
 * Wraps a price reply: a success flag, an int result code, a message and a DataBean that pairs a
 * product id with its price, both strings with getters and setters.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 指导价 (api/basedata/vsProduct/selectDirectivePriceByProductId).
 */
public class CarPriceBean {
    private boolean success;
    private int resultCode;
    private String errMsg;
    /**
     * Null when the reply has no data; check it before calling getDirectivePrice.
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
        private String productId;
        /**
         * A string; convert it with new BigDecimal, which throws NullPointerException on null and
         * NumberFormatException on text that is not a decimal.
         */
        private String directivePrice;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getDirectivePrice() {
            return directivePrice;
        }

        public void setDirectivePrice(String directivePrice) {
            this.directivePrice = directivePrice;
        }

    }

}
