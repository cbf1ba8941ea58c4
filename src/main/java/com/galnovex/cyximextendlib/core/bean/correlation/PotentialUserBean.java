package com.galnovex.cyximextendlib.core.bean.correlation;

public class PotentialUserBean {
    public static class CustomerListBean {

        public static class RecordsBean {
        }
    }
}
