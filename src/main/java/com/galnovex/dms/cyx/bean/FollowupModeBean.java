/*
 * Represents one follow-up mode. Pickers read it through OptionEntity, where getCode returns
 * basedataId and getName returns basedataName. It is Parcelable, so it can travel in an Intent or
 * Bundle. writeToParcel writes the id and then the name, and the Parcel constructor reads them
 * back in that same order.
 */
package com.galnovex.dms.cyx.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One follow-up mode (跟进方式) of queryVisitingModeInfo; picked in OptionListActivityDialog.
 */
public class FollowupModeBean implements OptionEntity, Parcelable {
    private String basedataId;
    private String basedataName;

    public FollowupModeBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both places.
     */
    protected FollowupModeBean(Parcel in) {
        basedataId = in.readString();
        basedataName = in.readString();
    }

    /**
     * Android uses this public static CREATOR field to rebuild the object from a parcel, and to
     * size arrays of it.
     */
    public static final Creator<FollowupModeBean> CREATOR = new Creator<FollowupModeBean>() {
        @Override
        public FollowupModeBean createFromParcel(Parcel in) {
            return new FollowupModeBean(in);
        }

        @Override
        public FollowupModeBean[] newArray(int size) {
            return new FollowupModeBean[size];
        }
    };

    public String getBasedataId() {
        return basedataId;
    }

    public void setBasedataId(String basedataId) {
        this.basedataId = basedataId;
    }

    public String getBasedataName() {
        return basedataName;
    }

    public void setBasedataName(String basedataName) {
        this.basedataName = basedataName;
    }

    @Override
    public String getCode() {
        return basedataId;
    }

    @Override
    public String getName() {
        return basedataName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(basedataId);
        dest.writeString(basedataName);
    }
}
