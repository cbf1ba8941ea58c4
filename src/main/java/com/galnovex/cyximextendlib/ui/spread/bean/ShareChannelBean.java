package com.galnovex.cyximextendlib.ui.spread.bean;

public class ShareChannelBean {
    public static class ShareBean {
    }
}
