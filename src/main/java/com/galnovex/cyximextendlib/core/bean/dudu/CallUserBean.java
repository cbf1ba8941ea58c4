package com.galnovex.cyximextendlib.core.bean.dudu;

/**
 * The two ends of a soft-phone call: caller (the signed-in user's number), called (the
 * customer's number) and the customer's name and head picture for the calling page.
 */
public class CallUserBean {
    private String caller;
    private String called;
    private String name;
    private String headUrl;

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCalled() {
        return called;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /** The number the calling page shows: the called party's. */
    public String getPhone() {
        return called;
    }

    public void setPhone(String phone) {
        this.called = phone;
    }
}
