package com.galnovex.cyximextendlib.core.bean.im;

public class CommonMsgBean {
    public static class SystemSentece {
    }
}
