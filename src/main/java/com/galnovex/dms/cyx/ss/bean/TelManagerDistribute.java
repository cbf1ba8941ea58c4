/*
 * Pairs a clue record id with its clue type as a small mutable value. Both strings are set by the
 * single two-argument constructor and can be replaced later through setters.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 *  线索分配时选择的线索实体类
 */
public class TelManagerDistribute {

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

    public TelManagerDistribute(String clueRecordId, String clueType) {
        this.clueRecordId = clueRecordId;
        this.clueType = clueType;
    }
}
