package com.galnovex.dms.cyx.ss.bean;

public class OrderIndexData {
    public static class VehicleListBean {
    }
}
