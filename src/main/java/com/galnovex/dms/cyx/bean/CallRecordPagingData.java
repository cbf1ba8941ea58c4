/*
 * Holds one page of call records with the total count, page number and page size. The page count
 * isn't stored; with ceiling division, a total of 45 and a pageSize of 20 give 3 pages.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class CallRecordPagingData implements Serializable {
    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Null until set, so check it before iterating.
     */
    private List<CallRecordBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<CallRecordBean> getRows() {
        return rows;
    }

    public void setRows(List<CallRecordBean> rows) {
        this.rows = rows;
    }
}
