/*
 * Holds one car line of a sales order. The only constructor takes all nineteen values in a fixed
 * order and copies each into its field unchanged; the setters then replace single values. No
 * no-argument constructor is declared, so code that creates one with new must supply every value.
 * Ids such as soNoId, productId and brandId are Strings, while vehiclePrice is a double beside the
 * String price. No argument is checked or converted.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;

/**
 * One car line of a sales order as the order screens hold it; OrderVehicleListUpLoadBean is what is posted.
 */
public class OrderVehicleListBean implements Serializable {
    private String deliveringDate;  //交付日期
    private String invoiceAddress;  //开票地址
    private String invoiceLinkMan;  //开票联系人
    private String invoiceMobile;  //开票电话
    private String invoiceName;  //开票名称
    private String modelId;  //定义车型
    private String packageId;
    private String price;  //指导价
    private String productId;  //产品车型id
    private String productName;
    private String remark;  //备注
    private String salesOederDetailId;  //销售订单车辆表id
    private String seriesId;  //定义车系
    private String soNoId;  //销售订单表id
    /**
     * A primitive double, so it can never be null: a caller with no price must pass a number such
     * as 0, which then reads the same as a real price of 0.
     */
    private double vehiclePrice;  //车型价格
    private String viNo;  //vi号
    private String vin;  //vin码
    /**
     * The combined display text is kept beside the separate brandId, seriesId, modelId and
     * packageId, and nothing keeps the text in step when one of those ids is changed through its
     * setter.
     */
    private String carIndexName;  //品牌车系车型配置颜色
    private String brandId;  //品牌id

    /**
     * Argument order is the only thing tying values to fields: among the long runs of String
     * parameters, swapping two, such as invoiceName and invoiceAddress, compiles and silently
     * stores each value in the other's field. The one double, vehiclePrice, is the 15th argument,
     * between soNoId and viNo.
     */
    public OrderVehicleListBean(String deliveringDate, String invoiceAddress, String invoiceLinkMan, String invoiceMobile, String invoiceName, String modelId, String packageId, String price, String productId, String productName, String remark, String salesOederDetailId, String seriesId, String soNoId, double vehiclePrice, String viNo, String vin, String carIndexName, String brandId) {
        this.deliveringDate = deliveringDate;
        this.invoiceAddress = invoiceAddress;
        this.invoiceLinkMan = invoiceLinkMan;
        this.invoiceMobile = invoiceMobile;
        this.invoiceName = invoiceName;
        this.modelId = modelId;
        this.packageId = packageId;
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.remark = remark;
        this.salesOederDetailId = salesOederDetailId;
        this.seriesId = seriesId;
        this.soNoId = soNoId;
        this.vehiclePrice = vehiclePrice;
        this.viNo = viNo;
        this.vin = vin;
        this.carIndexName = carIndexName;
        this.brandId = brandId;
    }

    public String getDeliveringDate() {
        return deliveringDate;
    }

    public void setDeliveringDate(String deliveringDate) {
        this.deliveringDate = deliveringDate;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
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

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalesOederDetailId() {
        return salesOederDetailId;
    }

    public void setSalesOederDetailId(String salesOederDetailId) {
        this.salesOederDetailId = salesOederDetailId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSoNoId() {
        return soNoId;
    }

    public void setSoNoId(String soNoId) {
        this.soNoId = soNoId;
    }

    public double getVehiclePrice() {
        return vehiclePrice;
    }

    /**
     * Changes only vehiclePrice; price keeps its old value.
     */
    public void setVehiclePrice(double vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public String getViNo() {
        return viNo;
    }

    public void setViNo(String viNo) {
        this.viNo = viNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarIndexName() {
        return carIndexName;
    }

    public void setCarIndexName(String carIndexName) {
        this.carIndexName = carIndexName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

}
