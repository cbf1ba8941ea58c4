/*
 * Adds nothing to ContentRankingAdapter; only the layout id passed to the constructor can make it
 * differ.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

/**
 * 分销（二维码）排名列表，行与内容排名相同
 */
public class TeamRankingAdapter extends ContentRankingAdapter {

    public TeamRankingAdapter(int layoutId) {
        super(layoutId);
    }
}
