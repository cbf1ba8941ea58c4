/*
 * Feeds route names to a grid through BaseAdapter and reuses a recycled view when one is passed
 * in. One checked index, set by the caller, marks a single route as selected and bold.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;

import java.util.List;

/**
 * Grid adapter for the test-drive routes; the route at the checked position shows as selected.
 */
public class TestDriveRoadAdapter extends BaseAdapter {
    private List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> data;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so at first no route shows as chosen.
     */
    private int checked = -1;

    public TestDriveRoadAdapter(List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> data, Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index. The grid shows the change only after its views are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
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
            // With a null parent, the layout_ attributes on the root of multiple_choice_item are
            // ignored, and the grid's defaults apply instead.
            view = inflater.inflate(R.layout.multiple_choice_item, null);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(data.get(position).getWayName());
        // Both the selected state and the typeface are set on every call, so a recycled view that
        // was checked loses its bold look when it shows another route.
        tvName.setSelected(position == checked);
        tvName.setTypeface(position == checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return view;
    }
}
