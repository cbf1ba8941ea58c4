package com.galnovex.dms.cyx.bean;

public class NewRecordsBean {
    public static class DataBean {

        public static class ActionedDTOListBean {
        }
        public static class AuditDTOListBean {
        }
        public static class CustomerPriceDTOListBean {
        }
        public static class PassengerFlowInfoDTOListBean {
        }
        public static class TestdrivePlanDetailDTOListBean {
        }
    }
}
