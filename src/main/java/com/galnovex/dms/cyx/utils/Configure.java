/*
 * Holds the backend base addresses, which can be overridden by JVM system properties read once
 * when the class loads. It also holds the key names under which user and role data are stored in
 * preferences.
 */
package com.galnovex.dms.cyx.utils;

/**
 * 配置：后台地址与 "userinfo" SharedPreferences 中用户信息的键
 */
public class Configure {

    /** 后台地址；系统属性 dms.baseUrl 可改 */
    public static final String BASE_URL_DEFAULT = System.getProperty("dms.baseUrl", "http://127.0.0.1:8080/");

    /** 微信开放平台接口地址（微信登录取 access_token 与用户信息）；系统属性 wechat.apiUrl 可改 */
    public static final String WECHAT_API_URL = System.getProperty("wechat.apiUrl", "https://api.weixin.qq.com/");

    /**
     * These string values are the keys actually stored, so changing a value leaves data saved
     * under the old key unread.
     */
    public static final String SHAREDPREFERENCE_USERINFO_ISGROUP = "isGroup";
    public static final String SHAREDPREFERENCE_USERINFO_ORGANZATIONID = "organzationId";
    public static final String SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY = "organzationIdArray";
    public static final String SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME = "departmentName";
    public static final String SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE = "departmentCode";
    /**
     * The mobile phone number is stored under the short key "phone".
     */
    public static final String SHAREDPREFERENCE_USERINFO_MOBILEPHONE = "phone";
    public static final String EXIT_PHONE = "existPhone";

    /** 当前角色的名称、经销商代码、组织名称、组织ID */
    public static final String ROLE_NAME = "roleName";
    /**
     * The constant OWNER_CODE stands for the stored key "dealerCode".
     */
    public static final String OWNER_CODE = "dealerCode";
    public static final String ORG_NAME = "orgName";
    public static final String ORG_ID = "orgId";
}
