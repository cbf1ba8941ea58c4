/*
 * Pairs a clueSource text with its clueSourceId; both getters return "" instead of null, and both
 * setters store values unchanged.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 渠道来源
 */

public class SourceChannelBean {

    private String clueSource;
    private String clueSourceId;

    public String getClueSource() {
        return clueSource == null ? "" : clueSource;
    }

    public void setClueSource(String clueSource) {
        this.clueSource = clueSource;
    }

    /**
     * The id is kept as a String, not as a number.
     */
    public String getClueSourceId() {
        return clueSourceId == null ? "" : clueSourceId;
    }

    public void setClueSourceId(String clueSourceId) {
        this.clueSourceId = clueSourceId;
    }

}
