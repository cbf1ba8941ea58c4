/*
 * Holds a urlAddr and a urlType, both returned as "" when null.
 */
package com.galnovex.dms.cyx.bean;

public class UrlListBean {

    private String urlAddr;
    private String urlType;

    public String getUrlAddr() {
        return urlAddr == null ? "" : urlAddr;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }

    public String getUrlType() {
        return urlType == null ? "" : urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    /**
     * Uses the raw fields, so a null urlAddr prints as 'null' here even though getUrlAddr returns
     * "".
     */
    @Override
    public String toString() {
        return "UrlListBean{" +
                "urlAddr='" + urlAddr + '\'' +
                ", urlType='" + urlType + '\'' +
                '}';
    }
}
