/*
 * Carries one approval decision: the constructor fills all five fields and only getters follow, so
 * the class offers no way to change a value after construction.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * 线索审批明细 (clueAudit 的 clueAuditDetails 一项): status "0" 同意 / "1" 驳回.
 */
public class TelManagerDe {

    private String status;
    /**
     * An int here, while the list record beans hold clueId as a String, so passing a record's id
     * needs a parse first.
     */
    private int clueId;
    private String reason;
    private String dataType;
    private String actionId;

    public TelManagerDe(String status, int clueId, String reason, String dataType, String actionId) {
        this.status = status;
        this.clueId = clueId;
        this.reason = reason;
        this.dataType = dataType;
        this.actionId = actionId;
    }

    public String getStatus() {
        return status;
    }

    public int getClueId() {
        return clueId;
    }

    public String getReason() {
        return reason;
    }

    public String getDataType() {
        return dataType;
    }

    public String getActionId() {
        return actionId;
    }
}
