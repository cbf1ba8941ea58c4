package com.galnovex.dms.cyx.bean;

public class TestDriveWayAndInfoBean {
    public static class DataBean {

        public static class TestDriveWayDTOListBean {
        }
    }
}
