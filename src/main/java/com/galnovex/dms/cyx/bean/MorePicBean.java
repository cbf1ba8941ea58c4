package com.galnovex.dms.cyx.bean;

public class MorePicBean {
    public static class PicBean {
    }
}
