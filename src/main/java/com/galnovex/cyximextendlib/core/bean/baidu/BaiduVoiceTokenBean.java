/*
 * A data holder for a voice recognition token response: the access token string and an integer
 * expires_in, both unset until assigned.
 */
package com.galnovex.cyximextendlib.core.bean.baidu;

/**
 * 百度语音识别 token
 */
public class BaiduVoiceTokenBean {
    private String access_token;
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
