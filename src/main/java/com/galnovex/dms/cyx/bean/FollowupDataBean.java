/*
 * Holds one page of follow-up modes: the records plus the total count. Both have setters, and the
 * page is Serializable as a whole.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class FollowupDataBean implements Serializable {
    private List<FollowupModeBean> records;
    /**
     * Counts every record across all pages, not records.size().
     */
    private int total;

    public List<FollowupModeBean> getRecords() {
        return records;
    }

    public void setRecords(List<FollowupModeBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
