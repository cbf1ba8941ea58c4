/*
 * Holds one page of a favourites list: the records and a total count, filled by setters. Only the
 * nested RecordsBean is Parcelable, so single records can be passed between Android components
 * while the outer page object cannot.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 收藏列表（分页）
 */
public class CollectBean {
    private List<RecordsBean> records;
    /**
     * Set independently of records, so it need not equal records.size(); a null or empty list can
     * sit beside a non-zero total.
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

    public static class RecordsBean implements Parcelable {
        /**
         * Empty constructor for building a record through setters; the Parcel constructor is the
         * other way to get one.
         */
        public RecordsBean() {
        }

        /**
         * Reads the seven strings in exactly the order writeToParcel writes them: status,
         * shareUrl, materielId, name, image, summary, todetailUrl. A new field must be added at
         * the same position in both, or every later value lands in the wrong field.
         */
        protected RecordsBean(Parcel in) {
            status = in.readString();
            shareUrl = in.readString();
            materielId = in.readString();
            name = in.readString();
            image = in.readString();
            summary = in.readString();
            todetailUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(shareUrl);
            dest.writeString(materielId);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(summary);
            dest.writeString(todetailUrl);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the record holds only strings and no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild records, and arrays of them, from
         * a Parcel.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        private String status;
        private String shareUrl;
        private String materielId;
        private String name;
        private String image;
        private String summary;
        private String todetailUrl;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getMaterielId() {
            return materielId;
        }

        public void setMaterielId(String materielId) {
            this.materielId = materielId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTodetailUrl() {
            return todetailUrl;
        }

        public void setTodetailUrl(String todetailUrl) {
            this.todetailUrl = todetailUrl;
        }
    }
}
