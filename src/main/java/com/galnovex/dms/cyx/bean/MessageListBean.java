/*
 * Holds one page of the message centre. data carries this page's records together with total and
 * pages, so a list can keep asking for the next page while its page number is below pages.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * One page of the message centre (api/sysManage/dealer/msgRecord); createdAt is in seconds.
 */
public class MessageListBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private int total;
        /**
         * This is the page count the server computes. For example, 45 messages at 20 per page give
         * 3 pages.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {
            private String msgId;
            private String templateCode;
            /**
             * Holds seconds as text, so multiply by 1000 for java.util.Date. For example, "1"
             * becomes 1000 ms.
             */
            private String createdAt;
            private String msgType;
            private String msgContent;
            /**
             * Kept as text, so compare it with the server's status strings, not with a boolean.
             */
            private String readStatus;

            public String getMsgId() {
                return msgId;
            }

            public String getTemplateCode() {
                return templateCode;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getReadStatus() {
                return readStatus;
            }
        }
    }
}
