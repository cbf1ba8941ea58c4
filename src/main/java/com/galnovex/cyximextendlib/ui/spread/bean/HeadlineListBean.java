/*
 * Holds one page of headline records and a total count. The nested record is Parcelable, so a
 * single headline can be handed to another component. All eight record fields, collectd included,
 * are strings, and they are read back in the order they were written.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 资讯头条列表（分页）
 */
public class HeadlineListBean {
    /**
     * Current page only; null until set.
     */
    private List<RecordsBean> records;
    /**
     * Independent of records.size(); a fresh instance reports 0.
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
        public RecordsBean() {
        }

        /**
         * Reads the eight strings in the same order writeToParcel writes them, materiel_id first
         * and collectd last. Changing one list without the other shifts every later value by a
         * slot.
         */
        protected RecordsBean(Parcel in) {
            materiel_id = in.readString();
            name = in.readString();
            summary = in.readString();
            image = in.readString();
            data_url = in.readString();
            share_url = in.readString();
            source_name = in.readString();
            // collectd is stored as a string, not a boolean, so whoever reads it decides how to
            // interpret the value.
            collectd = in.readString();
        }

        /**
         * flags is unused because every field is a String.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(materiel_id);
            dest.writeString(name);
            dest.writeString(summary);
            dest.writeString(image);
            dest.writeString(data_url);
            dest.writeString(share_url);
            dest.writeString(source_name);
            dest.writeString(collectd);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Found by name when a headline record is rebuilt from a Parcel; newArray yields null
         * slots.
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

        private String materiel_id;
        private String name;
        private String summary;
        private String image;
        private String data_url;
        private String share_url;
        private String source_name;
        private String collectd;

        public String getMateriel_id() {
            return materiel_id;
        }

        public void setMateriel_id(String materiel_id) {
            this.materiel_id = materiel_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getCollectd() {
            return collectd;
        }

        public void setCollectd(String collectd) {
            this.collectd = collectd;
        }
    }
}
