/*
 * Wraps one string, useful; because it is text, any check against a code is a string comparison.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 会话受理权：useful 为 20001001 时可发送消息
 */
public class IMSessionStatusBean {
    private String useful;

    public String getUseful() {
        return useful;
    }

    public void setUseful(String useful) {
        this.useful = useful;
    }
}
