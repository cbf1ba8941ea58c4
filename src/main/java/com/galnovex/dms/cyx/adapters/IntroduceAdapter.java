/*
 * Fills the introducer search list. getView binds each customer's name and phone and hooks the
 * row's ll_item_introduce view to the listener set with setOnItemClickListener.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.IndroduceBean;

import java.util.List;

/**
 * Rows of the introducer search: name and phone. The list is kept by reference; a tap on a row
 * reaches the listener with the row's view (ll_item_introduce) and position.
 */
public class IntroduceAdapter extends BaseAdapter {
    private final Context context;
    private final List<IndroduceBean.DataBean> list;
    private final String keyword;
    /**
     * Set after construction and may stay null.
     */
    private OnItemViewClickListener listener;

    public IntroduceAdapter(Context context, List<IndroduceBean.DataBean> list, String keyword) {
        this.context = context;
        this.list = list;
        this.keyword = keyword;
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. Its child views are looked up again on each call
        // because there is no holder.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_introduce, parent, false);
        IndroduceBean.DataBean item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getCustomerName());
        ((TextView) view.findViewById(R.id.tv_phone)).setText(item.getMobilePhone());
        View row = view.findViewById(R.id.ll_item_introduce);
        // Set again on every bind, so a reused view reports its new position. While no listener is
        // set, the tap does nothing.
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, position);
            }
        });
        return view;
    }

    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }
}
