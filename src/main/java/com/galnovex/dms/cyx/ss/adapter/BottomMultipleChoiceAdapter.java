/*
 * Adapts a caller-owned LoseCarListBean list to a list view. The list is held, not copied, so the
 * caller changes it and then calls notifyDataSetChanged.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.LoseCarListBean;

import java.util.List;

/**
 * The cars of the bottom multiple-choice sheet (car and VIN a row); a ticked car shows as selected.
 */
public class BottomMultipleChoiceAdapter extends BaseAdapter {
    private List<LoseCarListBean> data;
    private LayoutInflater inflater;

    public BottomMultipleChoiceAdapter(Context context, List<LoseCarListBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it directly.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled rows keep their view, but tv_name is looked up again on every call because
            // no holder is cached.
            view = inflater.inflate(R.layout.multiple_choice_item, null);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        LoseCarListBean bean = data.get(position);
        // Two spaces join config and VIN: config 'A' and VIN 'B' show as 'A  B'.
        tvName.setText(bean.getProductConfig() + "  " + bean.getVin());
        // The selected state and the bold face are both set on every bind, so a recycled row never
        // keeps another car's look.
        tvName.setSelected(bean.isSelect());
        tvName.setTypeface(bean.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return view;
    }
}
