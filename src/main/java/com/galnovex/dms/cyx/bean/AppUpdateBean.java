/*
 * Carries the three strings of an update offer through getters only; each is null until filled by
 * reflection.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 版本更新信息：版本号、更新内容（多行以 "qw&er" 分隔）、下载地址
 */
public class AppUpdateBean {

    private String versionNo;
    private String remark;
    private String url;

    public String getVersionNo() {
        return versionNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
