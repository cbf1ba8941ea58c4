package com.galnovex.dms.cyx.bean;

/**
 * The number of unread notifications (api/sysManage/notification/getIsHasRead).
 */
public class IsHasReadBean {
    private boolean success;
    private int data;

    public boolean isSuccess() {
        return success;
    }

    public int getData() {
        return data;
    }
}
