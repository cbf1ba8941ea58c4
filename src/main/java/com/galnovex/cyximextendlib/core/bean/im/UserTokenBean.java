/*
 * Has only getters, no setters and no constructor but the default. Its fields can therefore be
 * filled only by code that writes private fields directly, such as a reflection-based JSON parser;
 * a plainly constructed instance returns null from every getter.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 当前用户的 IM 登录信息：平台（Rong / Tencent）、芯通 id（userToken，腾讯 IM 的登录名）、融云 token、
 * 腾讯 IM 的 userSig，以及 IM 库读取的来源、经销商、员工与位置
 */
public class UserTokenBean {
    /**
     * Platform is a plain string; nothing here restricts it to the two supported values.
     */
    private String platform;
    private String userToken;
    private String rongToken;
    private String userSig;
    private String appSource;
    private String dealerCode;
    private String dealerName;
    private String dealerId;
    private String employeeName;
    private String address;
    /**
     * Coordinates are strings, matching SendMessageBean rather than LocationEvent's doubles.
     */
    private String longitude;
    private String latitude;

    public String getPlatform() {
        return platform;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getRongToken() {
        return rongToken;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getAppSource() {
        return appSource;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
