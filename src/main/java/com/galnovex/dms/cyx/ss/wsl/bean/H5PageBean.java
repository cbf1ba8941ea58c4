package com.galnovex.dms.cyx.ss.wsl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an H5 home page hands to goToNextPage: body picks the native list and its preset, value an
 * adviser to filter by. Passed on to the list screens as the Parcelable extra "H5PageBean".
 */
public class H5PageBean implements Parcelable {
    private String body;
    private String value;

    public String getBody() {
        return body;
    }

    public String getValue() {
        return value;
    }

    protected H5PageBean(Parcel in) {
        body = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<H5PageBean> CREATOR = new Creator<H5PageBean>() {
        @Override
        public H5PageBean createFromParcel(Parcel in) {
            return new H5PageBean(in);
        }

        @Override
        public H5PageBean[] newArray(int size) {
            return new H5PageBean[size];
        }
    };
}
