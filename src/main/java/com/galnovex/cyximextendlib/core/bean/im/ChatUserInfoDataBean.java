/*
 * Carries the profile of the customer on the other side of a chat, filled through setters and read
 * back through getters with no logic in between. It implements Serializable so it can travel
 * inside an Intent or Bundle. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding, removing or retyping a field makes older serialized copies fail to
 * load. Every field but customerLabel is a String.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import java.io.Serializable;

/**
 * 聊天对象（微信客户）的资料：昵称、头像、标签、意向车型、来源物料等
 */
public class ChatUserInfoDataBean implements Serializable {
    /**
     * Kept as a String, so ids are matched as text: "007" and "7" are different values.
     */
    private String imClueRecordId;
    private String mobilePhone;
    private String nickname;
    private String labelName;
    /**
     * The only primitive field: missing data reads as 0 instead of null, so 0 cannot be told apart
     * from a label that was never set.
     */
    private int customerLabel;
    private String intentCarName;
    private String expectSaleTime;
    private String remark;
    /**
     * Level is text, not a number, so any ordering of levels is up to the caller.
     */
    private String intentLevel;
    private String headimgurl;
    /**
     * The five materiel fields are independent strings; nothing here keeps the id, type, source,
     * name and detail URL consistent with one another.
     */
    private String materielDetailUrl;
    private String materielType;
    private String materielId;
    private String materielSource;
    private String materielName;
    private String imChannel;
    /**
     * Sex is free text here, as in DriverInfoBean and SneakRegisterBean; no set of allowed values
     * is enforced.
     */
    private String sex;

    public String getImClueRecordId() {
        return imClueRecordId;
    }

    public void setImClueRecordId(String imClueRecordId) {
        this.imClueRecordId = imClueRecordId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(int customerLabel) {
        this.customerLabel = customerLabel;
    }

    public String getIntentCarName() {
        return intentCarName;
    }

    public void setIntentCarName(String intentCarName) {
        this.intentCarName = intentCarName;
    }

    public String getExpectSaleTime() {
        return expectSaleTime;
    }

    public void setExpectSaleTime(String expectSaleTime) {
        this.expectSaleTime = expectSaleTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getMaterielDetailUrl() {
        return materielDetailUrl;
    }

    public void setMaterielDetailUrl(String materielDetailUrl) {
        this.materielDetailUrl = materielDetailUrl;
    }

    public String getMaterielType() {
        return materielType;
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getMaterielSource() {
        return materielSource;
    }

    public void setMaterielSource(String materielSource) {
        this.materielSource = materielSource;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getImChannel() {
        return imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
