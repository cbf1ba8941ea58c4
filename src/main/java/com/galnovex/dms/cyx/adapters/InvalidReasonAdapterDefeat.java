/*
 * Lists defeat reasons with one picked row, drawing each through InvalidReasonAdapter.reasonRow
 * from the reason's drDesc text and whether its position equals checked.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galnovex.dms.cyx.bean.DefeatReasonBeanNew;

import java.util.List;

/**
 * Defeat (战败/下表) reasons; the row picked with setChecked shows selected.
 */
public class InvalidReasonAdapterDefeat extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DefeatReasonBeanNew.DataBean> data;
    /**
     * -1 until a row is picked.
     */
    private int checked = -1;

    public InvalidReasonAdapterDefeat(Context context, List<DefeatReasonBeanNew.DataBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index, and rows redraw after the caller notifies the adapter. -1, or any
     * other index outside the list, picks nothing.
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
        // Sharing reasonRow gives this list's rows the same layout and selection look as the
        // invalid-reason list.
        return InvalidReasonAdapter.reasonRow(inflater, view, data.get(position).getDrDesc(), position == checked);
    }
}
