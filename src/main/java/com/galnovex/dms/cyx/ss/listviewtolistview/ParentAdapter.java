/*
 * Binds each PurOrderBean to one row of the item layout. Its number goes to a text view and its
 * string lines go to the nested ListView.
 */
package com.galnovex.dms.cyx.ss.listviewtolistview;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;

import java.util.List;

/**
 * 外层列表：每行显示单号，行内的子 ListView（展开到全部行）显示明细
 */
public class ParentAdapter extends CommonAdapter<PurOrderBean> {

    public ParentAdapter(List<PurOrderBean> list, Context context) {
        super(context, list, R.layout.item_pur_order_parent);
    }

    @Override
    public void convert(ViewHolder holder, PurOrderBean item, int position) {
        holder.setText(R.id.ipop_tv_order_no, item.getOrderNo());
        ListView children = holder.getView(R.id.ipop_lv_children);
        // A new adapter is set on every bind because the row view, and the nested list with it,
        // may be reused for another order. Each line shows as its String text.
        children.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, item.getItems()));
    }
}
