/*
 * Lazily created process-wide holder for the base URL, credentials, ids, app version and user
 * agent. HttpRetrofit reads these when it picks a client and on every request. Each setter returns
 * this so values can be chained. Every field starts as an empty string, so a header built from an
 * unset value is empty rather than null.
 */
package com.galnovex.baselibrary.network;

/**
 * <p>Description: 用于给前面传递各种参数 </p>
 */
public class HeaderParam {


    /**
     * volatile so the double-checked lock below never publishes a partly constructed instance.
     */
    private static volatile HeaderParam mSingleton = null;

    /**
     * The unlocked null check keeps later calls cheap. The second check inside the lock stops two
     * threads from each creating an instance.
     */
    public static HeaderParam getInstance() {
        if (mSingleton == null) {
            synchronized (HeaderParam.class) {
                if (mSingleton == null) {
                    mSingleton = new HeaderParam();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Used as the key for HttpRetrofit's client cache. Changing it leads to a new Retrofit being
     * built on the next no-URL getAPIService call.
     */
    private String baseUrl = "";
    /**
     * Sent as the jwt header; the request logger masks its value.
     */
    private String jwt = "";
    /**
     * Sent as the Authorization header, which is also masked in logs.
     */
    private String token = "";
    private String appId = "";
    private String dealerId = "";
    private String userId = "";
    private String appRole = "";
    private String ownercode="";
    private String appVersion="";
    private String user_Agent="";

    public HeaderParam setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HeaderParam setJwt(String jwt) {
        this.jwt = jwt;
        return this;
    }



    public HeaderParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public HeaderParam setDealerId(String dealerId) {
        this.dealerId = dealerId;
        return this;
    }

    public HeaderParam setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HeaderParam setAppRole(String appRole) {
        this.appRole = appRole;
        return this;
    }

    public HeaderParam setOwnercode(String ownercode) {
        this.ownercode = ownercode;
        return this;
    }

    public HeaderParam setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public HeaderParam setUser_Agent(String user_Agent) {
        this.user_Agent = user_Agent;
        return this;
    }

    public String getToken() {
        return token;
    }

    public HeaderParam setToken(String token) {
        this.token = token;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getJwt() {
        return jwt;
    }

    public String getAppId() {
        return appId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppRole() {
        return appRole;
    }

    public String getOwnercode() {
        return ownercode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUser_Agent() {
        return user_Agent;
    }

    /**
     * Sent as the VVClientId request header.
     */
    private String VV_ClientId = "";

    /**
     * The only getter that turns null into an empty string. The other getters return whatever
     * their setter was given, including null.
     */
    public String getVV_ClientId() {
        return VV_ClientId == null ? "" : VV_ClientId;
    }

    public HeaderParam setVV_ClientId(String VV_ClientId) {
        this.VV_ClientId = VV_ClientId;
        return this;
    }
}
