package com.galnovex.dms.cyx.ss.bean;

/**
 * Loss review counts (api/cyxdms.clue/clueauditDisc/getReviewRelateAuditAmount).
 */
public class JiPanCheckSumData {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String today;
        private String future;

        public String getToday() {
            return today;
        }

        public String getFuture() {
            return future;
        }

    }
}
