/*
 * Holds global-search results as two lists exposed through getters only. Both element types extend
 * BaseMsgBean without adding anything, so they differ only in type, which lets each list be typed
 * separately.
 */
package com.galnovex.cyximextendlib.core.bean.search;

import java.util.List;

/**
 * 全局搜索会话记录：聊天记录与客户两组
 */
public class MsgLogBean {

    private List<ChatListBean> chatList;
    private List<CustomerListBean> customerList;

    public List<ChatListBean> getChatList() {
        return chatList;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public static class BaseMsgBean {
        private String headImg;
        private String nickName;
        private String content;
        /**
         * Primitive count, so an absent value reads as 0.
         */
        private int counts;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public int getCounts() {
            return counts;
        }
    }

    public static class ChatListBean extends BaseMsgBean {
    }

    public static class CustomerListBean extends BaseMsgBean {
    }
}
