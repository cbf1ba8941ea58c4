/*
 * Wraps one route as an id and a name. It exposes them as getCode and getName through
 * OptionEntity, and implements Parcelable for passing between components. The Parcel constructor
 * reads wayId and then wayName, matching the order in which writeToParcel writes them.
 */
package com.galnovex.dms.cyx.followup.bean;

import com.galnovex.dms.cyx.bean.OptionEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One test-drive route (试驾路线) of testDriveWayList; picked in OptionListActivityDialog.
 */
public class TestDriveRouteBean implements OptionEntity, Parcelable {
    private String wayId;
    private String wayName;

    public TestDriveRouteBean() {
    }

    /**
     * Reads must stay in the order written by writeToParcel, or wayId and wayName swap.
     */
    protected TestDriveRouteBean(Parcel in) {
        wayId = in.readString();
        wayName = in.readString();
    }

    public static final Creator<TestDriveRouteBean> CREATOR = new Creator<TestDriveRouteBean>() {
        @Override
        public TestDriveRouteBean createFromParcel(Parcel in) {
            return new TestDriveRouteBean(in);
        }

        @Override
        public TestDriveRouteBean[] newArray(int size) {
            return new TestDriveRouteBean[size];
        }
    };

    public String getWayId() {
        return wayId;
    }

    public void setWayId(String wayId) {
        this.wayId = wayId;
    }

    public String getWayName() {
        return wayName;
    }

    public void setWayName(String wayName) {
        this.wayName = wayName;
    }

    /**
     * Returns wayId, so getCode and getWayId always agree, and a route with no id gives null here.
     */
    @Override
    public String getCode() {
        return wayId;
    }

    @Override
    public String getName() {
        return wayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wayId);
        dest.writeString(wayName);
    }
}
