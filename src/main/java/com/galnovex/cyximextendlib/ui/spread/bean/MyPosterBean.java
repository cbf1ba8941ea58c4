/*
 * Read-only page of saved posters with no setters, so fields stay 0 and null unless filled from
 * outside this class.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * 我的海报（分页）
 */
public class MyPosterBean {

    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Id and image address of one poster; either may be null.
     */
    public static class RecordsBean {
        private String postersId;
        private String imgUrl;

        public String getPostersId() {
            return postersId;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
