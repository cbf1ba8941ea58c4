/*
 * Describes one car series with its price range, picture and links, and can be passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must list the nine
 * string fields in the same order. Because every slot is a string, a mismatch does not throw: it
 * silently moves values, for example name landing in carBrand.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车系（车型推广）
 */
public class CarSeriesBean implements Parcelable {
    public CarSeriesBean() {
    }

    /**
     * Reads nine strings in write order; nulls round-trip as null.
     */
    protected CarSeriesBean(Parcel in) {
        carserialId = in.readString();
        name = in.readString();
        carBrand = in.readString();
        carserialPic = in.readString();
        shareUrl = in.readString();
        todetailUrl = in.readString();
        minPrice = in.readString();
        maxPrice = in.readString();
        introduction = in.readString();
    }

    /**
     * flags is unused because all fields are plain strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carserialId);
        dest.writeString(name);
        dest.writeString(carBrand);
        dest.writeString(carserialPic);
        dest.writeString(shareUrl);
        dest.writeString(todetailUrl);
        dest.writeString(minPrice);
        dest.writeString(maxPrice);
        dest.writeString(introduction);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the fields.
        return 0;
    }

    /**
     * Found by name when a CarSeriesBean is read back from a Parcel; newArray returns an array of
     * null slots.
     */
    public static final Creator<CarSeriesBean> CREATOR = new Creator<CarSeriesBean>() {
        @Override
        public CarSeriesBean createFromParcel(Parcel in) {
            return new CarSeriesBean(in);
        }

        @Override
        public CarSeriesBean[] newArray(int size) {
            return new CarSeriesBean[size];
        }
    };

    private String carserialId;
    private String name;
    private String carBrand;
    private String carserialPic;
    private String shareUrl;
    private String todetailUrl;
    /**
     * Prices are held as strings, so nothing checks that minPrice is not above maxPrice, and any
     * formatting is kept exactly as set.
     */
    private String minPrice;
    private String maxPrice;
    private String introduction;

    public String getCarserialId() {
        return carserialId;
    }

    public void setCarserialId(String carserialId) {
        this.carserialId = carserialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarserialPic() {
        return carserialPic;
    }

    public void setCarserialPic(String carserialPic) {
        this.carserialPic = carserialPic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTodetailUrl() {
        return todetailUrl;
    }

    public void setTodetailUrl(String todetailUrl) {
        this.todetailUrl = todetailUrl;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
