/*
 * Read-only counters for one ranking row. All four counts are ints with no setters, so a fresh
 * instance reports zero for each and a null name.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 排名的一行：名称与分享、浏览、访客、咨询量
 */
public class RankingRowBean {

    private String name;
    private int shareCount;
    private int browerCount;
    private int visitCount;
    private int consultCount;

    public String getName() {
        return name;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getBrowerCount() {
        return browerCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getConsultCount() {
        return consultCount;
    }
}
