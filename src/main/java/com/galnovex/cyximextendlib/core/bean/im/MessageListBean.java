/*
 * One row in the message list; the four constructor values are fixed, while userInfo can be
 * attached later.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 消息列表的一行：聊天对象、最新一条消息和未读数
 */
public class MessageListBean {

    private String targetId;
    private SendMessageBean latestMessage;
    private int unreadCount;
    /**
     * Kept apart from latestMessage's own transient sentTime; the constructor does not copy one
     * into the other.
     */
    private long sentTime;
    /**
     * Null until setUserInfo is called, so anything rendering the row must handle a missing
     * profile.
     */
    private ChatUserInfoDataBean userInfo;

    public MessageListBean(String targetId, SendMessageBean latestMessage, int unreadCount, long sentTime) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadCount = unreadCount;
        this.sentTime = sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public SendMessageBean getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getSentTime() {
        return sentTime;
    }

    public ChatUserInfoDataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ChatUserInfoDataBean userInfo) {
        this.userInfo = userInfo;
    }
}
