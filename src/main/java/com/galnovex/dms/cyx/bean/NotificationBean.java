/*
 * Maps a paged announcement reply into three nested levels: the outer success flag, a page object
 * with its records and total, and one record per announcement. Fields have getters only, so they
 * can be filled only by reflection, and any the reply leaves out stay null, false or 0.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * One page of announcements (api/sysManage/notification/getNoticeInfo); publishDate is in ms and
 * readStatus "0" means unread.
 */
public class NotificationBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the reply carries no records; iterate only after a null check.
         */
        private List<RecordsBean> records;
        /**
         * Kept apart from records; nothing here checks it against records.size(), and a missing
         * total reads as 0.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            private String notificationId;
            private String notificationTitle;
            /**
             * A string, so display code must turn it into a long before formatting it as a date.
             */
            private String publishDate;
            private String dataType;
            private String urgency;
            private String notificationType;
            private String publishOrgName;
            private String publishPerson;
            private String readStatus;

            public String getNotificationId() {
                return notificationId;
            }

            public String getNotificationTitle() {
                return notificationTitle;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getDataType() {
                return dataType;
            }

            public String getUrgency() {
                return urgency;
            }

            public String getNotificationType() {
                return notificationType;
            }

            public String getPublishOrgName() {
                return publishOrgName;
            }

            public String getPublishPerson() {
                return publishPerson;
            }

            public String getReadStatus() {
                return readStatus;
            }
        }
    }
}
