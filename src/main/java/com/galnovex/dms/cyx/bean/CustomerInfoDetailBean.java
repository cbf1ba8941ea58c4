package com.galnovex.dms.cyx.bean;

public class CustomerInfoDetailBean {
    public static class DataBean {

        public static class ClueIntentDTOListBean {
        }
    }
}
