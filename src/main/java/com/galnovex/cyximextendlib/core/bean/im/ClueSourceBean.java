/*
 * Pairs a lead source's id with its display name; both are strings, null until set, with no checks
 * in the setters.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 线索来源
 */
public class ClueSourceBean {
    private String id;
    private String clueName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClueName() {
        return clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }
}
