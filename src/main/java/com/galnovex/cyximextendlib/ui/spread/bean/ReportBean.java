/*
 * Read-only report totals. convertCount is the one count RankingRowBean lacks; every count is an
 * int that reads 0 unless filled from outside.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 营销报表：分享、浏览、咨询、访客、转化量
 */
public class ReportBean {

    private int shareCount;
    private int browerCount;
    private int consultCount;
    private int visitCount;
    private int convertCount;

    public int getShareCount() {
        return shareCount;
    }

    public int getBrowerCount() {
        return browerCount;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getConvertCount() {
        return convertCount;
    }
}
