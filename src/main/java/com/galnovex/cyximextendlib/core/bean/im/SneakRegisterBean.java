/*
 * Three strings found for a customer before registration, with getters and setters; the field is
 * nickName here but nickname in ChatUserInfoDataBean, so copying between them needs explicit code.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 微信客户注册前查到的资料
 */
public class SneakRegisterBean {
    private String nickName;
    private String mobilePhone;
    private String sex;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
