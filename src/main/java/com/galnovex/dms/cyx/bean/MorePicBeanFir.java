package com.galnovex.dms.cyx.bean;

/**
 * One uploaded picture of a multi-picture upload.
 */
public class MorePicBeanFir {
    private String url;

    public String getUrl() {
        return url;
    }
}
