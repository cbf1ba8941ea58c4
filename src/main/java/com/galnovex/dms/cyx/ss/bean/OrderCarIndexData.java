/*
 * Holds one sales-order car record as a flat set of String fields, each read and written only
 * through its own getter and setter with no conversion, checks or defaults. Prices and the
 * delivery time are Strings too, so any arithmetic, comparison or date handling needs parsing by
 * the caller. A field that is never set stays null. The class declares no constructor, so it is
 * created empty and then filled field by field.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * 订单车辆详情 (data of api/cyxdms.retail/ordermanage/salesOrders/{id}).
 */
public class OrderCarIndexData {
    /**
     * soStatus below is a String here, while the list row in SaleOrderListBean holds soStatus as
     * an int, so matching a list row to this record needs a conversion.
     */
    private String soNo;
    private String viNo;
    private String soStatus;
    /**
     * The four invoice fields are independent: setting one never fills, clears or checks the
     * others.
     */
    private String invoiceName;
    private String invoiceLinkMan;
    private String invoiceMobile;
    private String invoiceAddress;
    private String deliveringDate;  //预计交车时间 (毫秒)
    private String brandName;
    private String seriesName;
    private String modelName;
    private String packageName;
    private String colorName;
    private String productName;
    private String salesVin;
    /**
     * Both prices are Strings, so they must be parsed before comparing: as plain strings, "9000"
     * sorts after "10000" because '9' is greater than '1'.
     */
    private String directivePrice;  //指导价
    private String vehiclePrice;  //销售单价
    private String remark;

    public String getSoNo() {
        return soNo;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    public String getViNo() {
        return viNo;
    }

    public void setViNo(String viNo) {
        this.viNo = viNo;
    }

    public String getSoStatus() {
        return soStatus;
    }

    public void setSoStatus(String soStatus) {
        this.soStatus = soStatus;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceLinkMan() {
        return invoiceLinkMan;
    }

    public void setInvoiceLinkMan(String invoiceLinkMan) {
        this.invoiceLinkMan = invoiceLinkMan;
    }

    public String getInvoiceMobile() {
        return invoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getDeliveringDate() {
        return deliveringDate;
    }

    /**
     * Stored verbatim: a value such as "1700000000000" is kept as text, and a blank or non-numeric
     * value is accepted here and only fails where some caller parses it.
     */
    public void setDeliveringDate(String deliveringDate) {
        this.deliveringDate = deliveringDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSalesVin() {
        return salesVin;
    }

    public void setSalesVin(String salesVin) {
        this.salesVin = salesVin;
    }

    public String getDirectivePrice() {
        return directivePrice;
    }

    public void setDirectivePrice(String directivePrice) {
        this.directivePrice = directivePrice;
    }

    public String getVehiclePrice() {
        return vehiclePrice;
    }

    public void setVehiclePrice(String vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
