/*
 * Maps one announcement reply: a success flag and a single nested object with the title, body,
 * classification codes, publish and end dates and the publisher's organisation and name, all as
 * strings.
 */
package com.galnovex.dms.cyx.bean;

/**
 * One announcement (api/sysManage/notification/{id}): its content is HTML, the dates are in ms.
 */
public class NotificationDetailBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String notificationTitle;
        /**
         * Holds the markup exactly as received; nothing here strips or escapes it.
         */
        private String notificationContent;
        private String dataType;
        private String urgency;
        private String notificationType;
        private String publishDate;
        /**
         * Held as a string, so it needs Long.parseLong before use, and it is null when the reply
         * gives none.
         */
        private String endTime;
        private String publishOrgName;
        private String publishPerson;

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public String getNotificationContent() {
            return notificationContent;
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

        public String getPublishDate() {
            return publishDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPublishOrgName() {
            return publishOrgName;
        }

        public String getPublishPerson() {
            return publishPerson;
        }
    }
}
