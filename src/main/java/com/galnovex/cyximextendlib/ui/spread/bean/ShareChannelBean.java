/*
 * Wraps the per-channel share counts in a nested share object. MarketingReportPresenter unwraps it
 * with getShare, so the view contract receives only the inner ShareBean, never this wrapper.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 分享渠道量
 */
public class ShareChannelBean {

    private ShareBean share;

    public ShareBean getShare() {
        return share;
    }

    /**
     * 各渠道的分享次数
     */
    public static class ShareBean {
        /**
         * Four read-only int counts, one per channel, each 0 unless filled from outside the class.
         */
        private int wechatCount;
        private int momentsCount;
        private int qrCodeCount;
        private int otherCount;

        public int getWechatCount() {
            return wechatCount;
        }

        public int getMomentsCount() {
            return momentsCount;
        }

        public int getQrCodeCount() {
            return qrCodeCount;
        }

        public int getOtherCount() {
            return otherCount;
        }
    }
}
