/*
 * Carries the editable business-card fields, all strings, and can travel between components as a
 * Parcelable. writeToParcel and the Parcel constructor both use the order name, brokerRule,
 * dealerShortName, phone, dealerContactAddress, avatar, weChat. Keep both lists in that same
 * order, or values land in the wrong field.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的名片（编辑用）
 */
public class MyCardInfoBean implements Parcelable {
    public MyCardInfoBean() {
    }

    /**
     * Each readString call consumes the next written slot, so the order here is the contract; a
     * null written out is read back as null.
     */
    protected MyCardInfoBean(Parcel in) {
        name = in.readString();
        brokerRule = in.readString();
        dealerShortName = in.readString();
        phone = in.readString();
        dealerContactAddress = in.readString();
        avatar = in.readString();
        weChat = in.readString();
    }

    /**
     * flags is ignored because nothing here needs special parcel handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(brokerRule);
        dest.writeString(dealerShortName);
        dest.writeString(phone);
        dest.writeString(dealerContactAddress);
        dest.writeString(avatar);
        dest.writeString(weChat);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Used by name when a card is rebuilt from a Parcel; newArray returns null slots.
     */
    public static final Creator<MyCardInfoBean> CREATOR = new Creator<MyCardInfoBean>() {
        @Override
        public MyCardInfoBean createFromParcel(Parcel in) {
            return new MyCardInfoBean(in);
        }

        @Override
        public MyCardInfoBean[] newArray(int size) {
            return new MyCardInfoBean[size];
        }
    };

    private String name;
    private String brokerRule;
    private String dealerShortName;
    /**
     * phone and weChat are stored as given, with no format check.
     */
    private String phone;
    private String dealerContactAddress;
    private String avatar;
    private String weChat;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrokerRule() {
        return brokerRule;
    }

    public void setBrokerRule(String brokerRule) {
        this.brokerRule = brokerRule;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDealerContactAddress() {
        return dealerContactAddress;
    }

    public void setDealerContactAddress(String dealerContactAddress) {
        this.dealerContactAddress = dealerContactAddress;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }
}
