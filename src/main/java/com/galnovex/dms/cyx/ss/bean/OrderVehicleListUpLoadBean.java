/*
 * Describes one vehicle line of a sales order, built in a single constructor and Serializable:
 * delivery date, invoice details, vehicle ids, prices, remark and the two vehicle codes. Every
 * String getter returns an empty string for a null field, so readers never see null. toString
 * prints the raw fields instead and shows null where a value is missing. vehiclePrice is a
 * primitive double and defaults to 0.0.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;

public class OrderVehicleListUpLoadBean implements Serializable {

    private String deliveringDate;   //交付日期

    private String invoiceAddress;  //开票地址
    private String invoiceLinkMan;  //开票联系人
    private String invoiceMobile;  //开票电话
    private String invoiceName;  //开票名称
    private String modelId;  //定义车型
    private String packageId;
    /**
     * price is kept as text while vehiclePrice is a double; nothing here converts one to the other
     * or checks that they agree.
     */
    private String price;  //指导价

    private String productId;  //产品车型id
    private String remark;  //备注

    private String salesOederDetailId;  //销售订单车辆表id

    private String seriesId;  //定义车系
    private String soNoId;  //销售订单表id
    private double vehiclePrice;  //车型价格
    private String viNo;  //vi号

    private String vin;   //vin码
    private String brandId;   //品牌id

    public String getBrandId() {
        return brandId==null?"": brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getDeliveringDate() {
        return deliveringDate==null?"":deliveringDate;
    }

    public void setDeliveringDate(String deliveringDate) {
        this.deliveringDate = deliveringDate;
    }

    public String getInvoiceAddress() {
        return invoiceAddress==null?"":invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoiceLinkMan() {
        return invoiceLinkMan==null?"":invoiceLinkMan;
    }

    public void setInvoiceLinkMan(String invoiceLinkMan) {
        this.invoiceLinkMan = invoiceLinkMan;
    }

    public String getInvoiceMobile() {
        return invoiceMobile==null?"":invoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    }

    public String getInvoiceName() {
        return invoiceName==null?"":invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getModelId() {
        return modelId==null?"":modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getPackageId() {
        return packageId==null?"":packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPrice() {
        return price==null?"":price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId==null?"":productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalesOederDetailId() {
        return salesOederDetailId==null?"":salesOederDetailId;
    }

    public void setSalesOederDetailId(String salesOederDetailId) {
        this.salesOederDetailId = salesOederDetailId;
    }

    public String getSeriesId() {
        return seriesId==null?"":seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSoNoId() {
        return soNoId==null?"":soNoId;
    }

    public void setSoNoId(String soNoId) {
        this.soNoId = soNoId;
    }

    /**
     * No null case exists for this primitive; an unset or zero price reads back as 0.0.
     */
    public double getVehiclePrice() {
        return vehiclePrice;
    }

    public void setVehiclePrice(double vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public String getViNo() {
        return viNo==null?"":viNo;
    }

    public void setViNo(String viNo) {
        this.viNo = viNo;
    }

    public String getVin() {
        return vin==null?"":vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Takes seventeen positional arguments in declaration order, sixteen of them Strings, so
     * swapping two String positions compiles silently. vehiclePrice is the only double, and
     * brandId is the last argument.
     */
    public OrderVehicleListUpLoadBean(String deliveringDate, String invoiceAddress, String invoiceLinkMan, String invoiceMobile, String invoiceName, String modelId, String packageId, String price, String productId, String remark, String salesOederDetailId, String seriesId, String soNoId, double vehiclePrice, String viNo, String vin, String brandId) {
        this.deliveringDate = deliveringDate;
        this.invoiceAddress = invoiceAddress;
        this.invoiceLinkMan = invoiceLinkMan;
        this.invoiceMobile = invoiceMobile;
        this.invoiceName = invoiceName;
        this.modelId = modelId;
        this.packageId = packageId;
        this.price = price;
        this.productId = productId;
        this.remark = remark;
        this.salesOederDetailId = salesOederDetailId;
        this.seriesId = seriesId;
        this.soNoId = soNoId;
        this.vehiclePrice = vehiclePrice;
        this.viNo = viNo;
        this.vin = vin;
        this.brandId = brandId;
    }

    /**
     * Builds a brace-wrapped list of name=value pairs without the class name. Strings are
     * single-quoted and vehiclePrice is not, so price "1000" with vehiclePrice 1000 appears as
     * price='1000', vehiclePrice=1000.0.
     */
    @Override
    public String toString() {
        return  "{" +
                "deliveringDate='" + deliveringDate + '\'' +
                ", invoiceAddress='" + invoiceAddress + '\'' +
                ", invoiceLinkMan='" + invoiceLinkMan + '\'' +
                ", invoiceMobile='" + invoiceMobile + '\'' +
                ", invoiceName='" + invoiceName + '\'' +
                ", modelId='" + modelId + '\'' +
                ", packageId='" + packageId + '\'' +
                ", price='" + price + '\'' +
                ", productId='" + productId + '\'' +
                ", remark='" + remark + '\'' +
                ", salesOederDetailId='" + salesOederDetailId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", soNoId='" + soNoId + '\'' +
                ", vehiclePrice=" + vehiclePrice +
                ", viNo='" + viNo + '\'' +
                ", vin='" + vin + '\'' +
                ", brandId='" + brandId + '\'' +
                '}';
    }
}
