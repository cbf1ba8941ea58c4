/*
 * Holds the current user's card details as seven strings and makes them Parcelable so they can
 * travel in Intents and Bundles. The Parcel constructor and writeToParcel must handle the strings
 * in exactly the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经纪人（当前用户）名片信息
 */
public class BrokerInfoBean implements Parcelable {
    /**
     * Leaves all seven fields null until they are set.
     */
    public BrokerInfoBean() {
    }

    protected BrokerInfoBean(Parcel in) {
        // Reads in the order writeToParcel wrote; a new field must go at the same position in both
        // places, or values shift into the wrong fields.
        brokerId = in.readString();
        headImg = in.readString();
        weChat = in.readString();
        userName = in.readString();
        dealerName = in.readString();
        phone = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout, from brokerId first to address last.
        dest.writeString(brokerId);
        dest.writeString(headImg);
        dest.writeString(weChat);
        dest.writeString(userName);
        dest.writeString(dealerName);
        dest.writeString(phone);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special flags.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name when it unparcels the class.
     */
    public static final Creator<BrokerInfoBean> CREATOR = new Creator<BrokerInfoBean>() {
        @Override
        public BrokerInfoBean createFromParcel(Parcel in) {
            return new BrokerInfoBean(in);
        }

        @Override
        public BrokerInfoBean[] newArray(int size) {
            // The platform calls this to allocate typed arrays when it unparcels arrays of this
            // bean.
            return new BrokerInfoBean[size];
        }
    };

    private String brokerId;
    private String headImg;
    private String weChat;
    private String userName;
    private String dealerName;
    private String phone;
    private String address;

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
