package com.galnovex.dms.cyx.bean;

/**
 * Answer of an appointment time change (api/cyxdms.clue/appoint/updateAppointInfo).
 */
public class UpdateAppointInfoBean {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

}
