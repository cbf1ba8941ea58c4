package com.galnovex.dms.cyx.bean;

public class AppointmentListBean {
    public static class RecordsBean {
    }
}
