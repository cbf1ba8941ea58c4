/*
 * Holds one customer order: customer, contract and payment details, image URLs, and a list of car
 * lines in the nested VehicleListBean. Both classes implement Serializable, so the whole object
 * graph can be written as one unit, which also requires each element of urls and vehicleList to be
 * serializable; String and VehicleListBean are. The int and double fields default to 0 and 0.0
 * when never set, while the String and List fields default to null. No code here keeps vehicleSum
 * equal to the number of vehicleList entries, or orderSum equal to the car prices.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户订单详情 (data of api/cyxdms.retail/ordermanage/customerOrders/{id}).
 */
public class OrderIndexData implements Serializable {
    /**
     * soNoId is an int here but a String in OrderVehicleListBean, so copying between the two needs
     * String.valueOf one way and Integer.parseInt the other.
     */
    private int soNoId;
    private String soNo;
    /**
     * As a primitive int it reads 0 when never set, which cannot be told apart from a real 0.
     */
    private int recordVersion;
    private String soStatus;
    private String sheetCreateDate;  //开单时间 (毫秒)
    private String sheetCreatedBy;  //开单人
    private String customerId;
    private String customerBusinessId;
    private String customerName;
    private String mobilePhone;
    private String gender;
    private String customerType;
    private String ctCode;  //证件类型
    private String certificateNo;  //证件号码
    private String address;
    private String birthday;  //生日 (毫秒)
    private String industryType;
    /**
     * The province, city and district ids are separate Strings; setting one never checks or clears
     * the others, so a stale districtId can sit under a new cityId.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String vehicleUse;  //车辆用途
    private String payMode;  //付款方式
    private String deliveryMode;  //交车方式
    private String invoiceMode;  //开票方式
    private String contractNo;
    private String contractEarnest;  //合同定金
    private String remark;
    /**
     * A double, so totals carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004, which is why
     * display code should format it rather than print it raw. It is never recomputed from the car
     * lines, whose prices are Strings.
     */
    private double orderSum;  //订单总额
    /**
     * Stored as given; vehicleList.size() can differ from it, and nothing reconciles them.
     */
    private int vehicleSum;  //车辆数
    /**
     * Null when never set rather than empty, so callers must null-check before iterating.
     */
    private List<String> urls;  //图片
    private List<VehicleListBean> vehicleList;

    public int getSoNoId() {
        return soNoId;
    }

    public void setSoNoId(int soNoId) {
        this.soNoId = soNoId;
    }

    public String getSoNo() {
        return soNo;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getSoStatus() {
        return soStatus;
    }

    public void setSoStatus(String soStatus) {
        this.soStatus = soStatus;
    }

    public String getSheetCreateDate() {
        return sheetCreateDate;
    }

    public void setSheetCreateDate(String sheetCreateDate) {
        this.sheetCreateDate = sheetCreateDate;
    }

    public String getSheetCreatedBy() {
        return sheetCreatedBy;
    }

    public void setSheetCreatedBy(String sheetCreatedBy) {
        this.sheetCreatedBy = sheetCreatedBy;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCtCode() {
        return ctCode;
    }

    public void setCtCode(String ctCode) {
        this.ctCode = ctCode;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getVehicleUse() {
        return vehicleUse;
    }

    public void setVehicleUse(String vehicleUse) {
        this.vehicleUse = vehicleUse;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(String invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractEarnest() {
        return contractEarnest;
    }

    public void setContractEarnest(String contractEarnest) {
        this.contractEarnest = contractEarnest;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(double orderSum) {
        this.orderSum = orderSum;
    }

    public int getVehicleSum() {
        return vehicleSum;
    }

    public void setVehicleSum(int vehicleSum) {
        this.vehicleSum = vehicleSum;
    }

    /**
     * Returns the held list itself, so adding to or removing from the result changes this order's
     * urls.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public List<VehicleListBean> getVehicleList() {
        return vehicleList;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here.
     */
    public void setVehicleList(List<VehicleListBean> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /**
     * One car line of the order. It has fields in common with OrderCarIndexData but adds brandId,
     * productId and soVinId, and uses color where that class uses colorName, so moving data
     * between them is a field-by-field copy. It is Serializable so it can travel inside the
     * parent.
     */
    public static class VehicleListBean implements Serializable {
        private String soVinId;
        private String brandId;
        private String brandName;
        private String seriesName;
        private String modelName;
        private String packageName;
        private String color;
        private String productId;
        private String productName;
        /**
         * A String here but a double in OrderVehicleListBean; converting with Double.parseDouble
         * throws on a null or blank value, so it needs a check first.
         */
        private String vehiclePrice;
        private String deliveringDate;  //预计交车时间 (毫秒)
        private String invoiceName;
        private String invoiceLinkMan;
        private String invoiceMobile;
        private String invoiceAddress;
        private String remark;
        private String viNo;
        private String salesVin;

        public String getSoVinId() {
            return soVinId;
        }

        public void setSoVinId(String soVinId) {
            this.soVinId = soVinId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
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

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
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

        public String getVehiclePrice() {
            return vehiclePrice;
        }

        public void setVehiclePrice(String vehiclePrice) {
            this.vehiclePrice = vehiclePrice;
        }

        public String getDeliveringDate() {
            return deliveringDate;
        }

        public void setDeliveringDate(String deliveringDate) {
            this.deliveringDate = deliveringDate;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getViNo() {
            return viNo;
        }

        public void setViNo(String viNo) {
            this.viNo = viNo;
        }

        public String getSalesVin() {
            return salesVin;
        }

        public void setSalesVin(String salesVin) {
            this.salesVin = salesVin;
        }

    }

}
