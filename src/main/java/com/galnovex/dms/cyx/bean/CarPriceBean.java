package com.galnovex.dms.cyx.bean;

public class CarPriceBean {
    public static class DataBean {
    }
}
