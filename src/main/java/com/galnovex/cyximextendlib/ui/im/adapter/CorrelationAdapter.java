/*
 * Lists potential customers with the current search word highlighted in the name and phone. Only
 * one row at a time shows a check mark.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.utils.SpannableStringUtil;

/**
 * 潜在客户列表：姓名与手机号中的搜索词高亮，选中的一行打勾
 */
public class CorrelationAdapter extends BaseRVAdapter<PotentialUserBean.CustomerListBean.RecordsBean> {

    /**
     * -1 means no row is selected. Any other value is an adapter position.
     */
    private int selectPos = -1;
    private String word = "";

    public CorrelationAdapter() {
        super(R.layout.item_correlation);
    }

    /**
     * Passing false clears the selection whatever position is given. The whole list is redrawn so
     * the old row loses its check.
     */
    public void setItemSelectPos(boolean select, int position) {
        selectPos = select ? position : -1;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw anything. Rows pick up the new word the next time they are bound. A null
     * word becomes "".
     */
    public void setWord(String word) {
        this.word = word == null ? "" : word;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PotentialUserBean.CustomerListBean.RecordsBean item, int position) {
        holder.setText(R.id.tv_correlation_name, SpannableStringUtil.ToSpannable(item.getCustomerName() == null ? "" : item.getCustomerName(), word));
        holder.setText(R.id.tv_correlation_phone, SpannableStringUtil.ToSpannable(item.getMobilePhone() == null ? "" : item.getMobilePhone(), word));
        holder.setText(R.id.tv_correlation_car, item.getIntentCarName());
        // Only the selected row's check icon is visible, and it is also marked selected.
        holder.setSelected(R.id.iv_correlation_check, position == selectPos);
        holder.setGone(R.id.iv_correlation_check, position == selectPos);
    }
}
