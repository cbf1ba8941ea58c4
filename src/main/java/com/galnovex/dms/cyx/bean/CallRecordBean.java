/*
 * Holds one call record: an id, the two party numbers, start and end times, a duration and a
 * recording link, all through plain getters and setters.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class CallRecordBean implements Serializable {
    private String callId;
    private String caller;
    private String called;
    /**
     * The three long fields default to 0 when absent; duration is stored on its own, so nothing
     * keeps it equal to endTime minus beginTime.
     */
    private long beginTime;
    private long endTime;
    private long duration;
    /**
     * Null until set, so check it before use.
     */
    private String recordUrl;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCalled() {
        return called;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }
}
