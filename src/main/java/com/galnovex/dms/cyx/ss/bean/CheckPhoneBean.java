/*
 * Result of a phone check, carrying a text existence value, a clue record id and an error message,
 * each returned exactly as stored, null included.
 */
package com.galnovex.dms.cyx.ss.bean;

public class CheckPhoneBean {
    private String exist;
    private String clueRecordId;
    private String errMsg;

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
