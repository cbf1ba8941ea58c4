/*
 * Binds ranking rows. The rank shown is the row's position plus one, and the four counts fill the
 * columns in share, browse, visit and consult order.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.RankingRowBean;

/**
 * 排名列表：名次、名称与分享、浏览、访客、咨询量（列序同表头 rpf_tv_fxl/lll/fkl/zxl）
 */
public class ContentRankingAdapter extends BaseRVAdapter<RankingRowBean> {

    public ContentRankingAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RankingRowBean dataBean, int position) {
        // Position 0 shows "1"; the rank follows list order, not a field of the bean.
        holder.setText(R.id.irl_tv_rank, String.valueOf(position + 1));
        holder.setText(R.id.irl_tv_name, dataBean.getName());
        // Each count is converted to a string before it is set as text.
        holder.setText(R.id.irl_tv_fxl, String.valueOf(dataBean.getShareCount()));
        holder.setText(R.id.irl_tv_lll, String.valueOf(dataBean.getBrowerCount()));
        holder.setText(R.id.irl_tv_fkl, String.valueOf(dataBean.getVisitCount()));
        holder.setText(R.id.irl_tv_zxl, String.valueOf(dataBean.getConsultCount()));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows move.
        return position;
    }
}
