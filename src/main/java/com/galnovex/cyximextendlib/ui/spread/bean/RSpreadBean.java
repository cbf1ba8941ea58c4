/*
 * Wraps the ranking rows; getRows returns the stored list itself, possibly null.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * 传播排名（员工/推广员名片）
 */
public class RSpreadBean {

    private List<RankingRowBean> rows;

    public List<RankingRowBean> getRows() {
        return rows;
    }
}
