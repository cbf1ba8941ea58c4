/*
 * Plain holder for test-drive data: customer name, phone and sex, the chosen car, a drive time and
 * a region, all as strings with getters and setters and no checks.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * H5 试驾页提交的客户与意向车型（录入线索用）
 */
public class DriverInfoBean {
    private String name;
    private String phone;
    private String sex;
    private String carparamInfo;
    /**
     * Drive time is free text; no format is parsed or enforced here.
     */
    private String driveTime;
    private String region;
    /**
     * Brand, series and model ids are strings here, while BuildCardBean.IntentionInfoBean holds
     * brand and series as ints, so moving data between them needs parsing, which fails on empty or
     * non-numeric text.
     */
    private String brandId;
    private String serialId;
    private String modelId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCarparamInfo() {
        return carparamInfo;
    }

    public void setCarparamInfo(String carparamInfo) {
        this.carparamInfo = carparamInfo;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
