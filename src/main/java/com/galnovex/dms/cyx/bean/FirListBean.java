package com.galnovex.dms.cyx.bean;

public class FirListBean {
    public static class RecordsBeans {
    }
}
