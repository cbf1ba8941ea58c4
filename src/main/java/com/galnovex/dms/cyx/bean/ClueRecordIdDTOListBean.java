/*
 * Holds the two strings of one submitted clue, its record id and its type, with plain setters for
 * building it; an unset field stays null.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 分配/转移时提交的一条线索 (clueRecordIdDTOList 一项).
 */
public class ClueRecordIdDTOListBean {
    private String clueRecordId;
    private String clueType;

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getClueType() {
        return clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }
}
