/*
 * Lists invalid-reason records in a ListView with one picked row. getView passes each record's
 * name, and whether its position equals checked, to reasonRow. InvalidReasonAdapterDefeat uses the
 * same method, so both lists draw the same row.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.InvalidReasonBean;

import java.util.List;

/**
 * Invalid (无效) reasons; the row picked with setChecked shows selected.
 */
public class InvalidReasonAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<InvalidReasonBean.DataBean.RecordsBean> data;
    /**
     * -1 until a row is picked.
     */
    private int checked = -1;

    public InvalidReasonAdapter(Context context, List<InvalidReasonBean.DataBean.RecordsBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index, so the caller must notify the adapter for rows to redraw. Any index
     * outside the list, such as -1, leaves every row unpicked.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return reasonRow(inflater, view, data.get(position).getBasedataName(), position == checked);
    }

    /**
     * One reason row (item_invalid_reason): its name, selected when it is the picked one.
     */
    static View reasonRow(LayoutInflater inflater, View view, String name, boolean selected) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_invalid_reason, null);
        }
        TextView tvReason = (TextView) view.findViewById(R.id.tv_reason);
        tvReason.setText(name);
        // The text and iv_check both take the selected state, so a recycled row that was picked is
        // cleared when selected is false.
        tvReason.setSelected(selected);
        view.findViewById(R.id.iv_check).setSelected(selected);
        return view;
    }
}
