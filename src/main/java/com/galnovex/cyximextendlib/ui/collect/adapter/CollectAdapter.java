/*
 * Fills each collection row with the record's image, name and summary, plus a status label.
 */
package com.galnovex.cyximextendlib.ui.collect.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;

/**
 * 收藏列表：封面、标题、摘要，已删除或下架的标出状态
 */
public class CollectAdapter extends BaseRVAdapter<CollectBean.RecordsBean> {

    public CollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CollectBean.RecordsBean item, int position) {
        holder.loadImage(R.id.iv_collect_image, item.getImage());
        holder.setText(R.id.tv_collect_name, item.getName());
        holder.setText(R.id.tv_collect_summary, item.getSummary());
        // Visibility depends only on status being "1" or "2"; a null status matches neither,
        // because the constant is the receiver of equals.
        holder.setGone(R.id.tv_collect_status, "1".equals(item.getStatus()) || "2".equals(item.getStatus()));
        // Any status other than "1", including null, selects the off-shelf text, even when the
        // label is hidden.
        holder.setText(R.id.tv_collect_status, "1".equals(item.getStatus()) ? R.string.collect_status_deleted : R.string.collect_status_off_shelf);
    }
}
