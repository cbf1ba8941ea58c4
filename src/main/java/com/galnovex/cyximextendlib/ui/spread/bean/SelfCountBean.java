/*
 * Same row shape as RSpreadBean, reusing RankingRowBean for the QR-code distribution ranking.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * 二维码分销排名
 */
public class SelfCountBean {

    private List<RankingRowBean> rows;

    public List<RankingRowBean> getRows() {
        return rows;
    }
}
