/*
 * Wraps an attachment reply as a success flag and a list whose entries each hold one file address;
 * a missing list reads as null.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * The attachments of an announcement (api/sysManage/notification/notification/url).
 */
public class NoticeAnnexBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
