/*
 * Immutable pair set once in the constructor, with no setters: the target id and the profile as a
 * raw string, which readers must parse back themselves.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 本地缓存（Hawk "IMUserInfo" + targetId）的聊天对象资料：targetId 与 ChatUserInfoDataBean 的 JSON
 */
public class IMUserInfoBean {

    private String targetId;
    private String userInfo;

    public IMUserInfoBean(String targetId, String userInfo) {
        this.targetId = targetId;
        this.userInfo = userInfo;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
