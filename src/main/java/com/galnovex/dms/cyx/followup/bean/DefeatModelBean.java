/*
 * Carries one failure model as an int id plus brand name and series text, and implements
 * Parcelable so it can travel inside an Intent or Bundle. writeToParcel writes the id, the brand
 * and the series in that order, and the Parcel constructor reads them back in the same order.
 */
package com.galnovex.dms.cyx.followup.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One defeat (战败) car model: the brand and series the customer chose instead. Returned to the
 * follow-up screen under "resultData".
 */
public class DefeatModelBean implements Parcelable {
    private int failModelId;
    private String brandName;
    private String failSeries;

    public DefeatModelBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: one int, then two strings. Swapping any
     * two reads would misread every later value and corrupt the object.
     */
    protected DefeatModelBean(Parcel in) {
        failModelId = in.readInt();
        brandName = in.readString();
        failSeries = in.readString();
    }

    public static final Creator<DefeatModelBean> CREATOR = new Creator<DefeatModelBean>() {
        @Override
        public DefeatModelBean createFromParcel(Parcel in) {
            return new DefeatModelBean(in);
        }

        @Override
        public DefeatModelBean[] newArray(int size) {
            return new DefeatModelBean[size];
        }
    };

    public int getFailModelId() {
        return failModelId;
    }

    public void setFailModelId(int failModelId) {
        this.failModelId = failModelId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFailSeries() {
        return failSeries;
    }

    public void setFailSeries(String failSeries) {
        this.failSeries = failSeries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(failModelId);
        dest.writeString(brandName);
        dest.writeString(failSeries);
    }
}
