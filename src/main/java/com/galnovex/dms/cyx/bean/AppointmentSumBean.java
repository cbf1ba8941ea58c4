/*
 * Holds two count strings, today and future, read through getters only and null when absent.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Today's and future appointment counts (api/cyxdms.clue/appoint/queryAppointSum).
 */
public class AppointmentSumBean {
    private String today;
    private String future;

    public String getToday() {
        return today;
    }

    public String getFuture() {
        return future;
    }

}
