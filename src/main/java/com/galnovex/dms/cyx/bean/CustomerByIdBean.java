package com.galnovex.dms.cyx.bean;

public class CustomerByIdBean {
    public static class BuyCarFactorListBean {
    }
}
