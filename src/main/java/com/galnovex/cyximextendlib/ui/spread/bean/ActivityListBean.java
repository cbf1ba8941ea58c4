/*
 * Holds one page of activity records plus a total count. Only the nested record type is
 * Parcelable, so a single record can go into an Intent or Bundle but the page wrapper cannot. Each
 * record's Parcel constructor reads fields in exactly the order writeToParcel writes them, with
 * strings and ints interleaved. Adding, removing or reordering a field therefore means editing
 * both methods the same way, or every later field is read from the wrong slot.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 活动列表（分页）
 */
public class ActivityListBean {
    /**
     * Records of the current page only; null until set, so callers should check it before
     * iterating.
     */
    private List<RecordsBean> records;
    /**
     * Kept separately from records, so it need not equal records.size(); a fresh instance reports
     * 0.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One activity record. Plain creation uses the public no-argument constructor and the setters;
     * CREATOR calls the protected Parcel constructor.
     */
    public static class RecordsBean implements Parcelable {
        public RecordsBean() {
        }

        /**
         * Mirrors writeToParcel: slot 8 is activityType and slot 11 is activityStatus, both read
         * as ints, and every other slot is a string. A null string written out comes back as null.
         */
        protected RecordsBean(Parcel in) {
            activityId = in.readString();
            activityTitle = in.readString();
            listPic = in.readString();
            todetailUrl = in.readString();
            shareUrl = in.readString();
            activityStartTime = in.readString();
            activityEndTime = in.readString();
            activityType = in.readInt();
            activityAddress = in.readString();
            activitySource = in.readString();
            activityStatus = in.readInt();
        }

        /**
         * flags is ignored because every field is a String or an int, with no nested Parcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(activityId);
            dest.writeString(activityTitle);
            dest.writeString(listPic);
            dest.writeString(todetailUrl);
            dest.writeString(shareUrl);
            dest.writeString(activityStartTime);
            dest.writeString(activityEndTime);
            dest.writeInt(activityType);
            dest.writeString(activityAddress);
            dest.writeString(activitySource);
            dest.writeInt(activityStatus);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable contract requires this exact name; Android looks it up when it rebuilds a
         * RecordsBean from a Parcel.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                // Allocates a typed array of the requested size whose slots start null.
                return new RecordsBean[size];
            }
        };

        private String activityId;
        private String activityTitle;
        private String listPic;
        private String todetailUrl;
        private String shareUrl;
        /**
         * Start and end times stay raw strings; nothing here parses them or checks that start
         * comes before end.
         */
        private String activityStartTime;
        private String activityEndTime;
        /**
         * activityType and activityStatus are ints and stay 0 until set.
         */
        private int activityType;
        private String activityAddress;
        private String activitySource;
        private int activityStatus;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String getTodetailUrl() {
            return todetailUrl;
        }

        public void setTodetailUrl(String todetailUrl) {
            this.todetailUrl = todetailUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivitySource() {
            return activitySource;
        }

        public void setActivitySource(String activitySource) {
            this.activitySource = activitySource;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }
    }
}
