package com.galnovex.cyximextendlib.core.bean.search;

public class MsgLogBean {
    public static class BaseMsgBean {
    }
    public static class ChatListBean {
    }
    public static class CustomerListBean {
    }
}
