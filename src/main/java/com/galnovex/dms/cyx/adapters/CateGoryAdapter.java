/*
 * Backs a ListView of task categories, showing each PopListBean's name and marking a row selected
 * and bold when its isType flag is true. Row views are reused through a holder kept in the view
 * tag. Highlighting is read from the beans on each bind, so callers move it by changing the flags
 * and redrawing the list.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

/**
 * 任务分类
 */
public class CateGoryAdapter extends BaseAdapter {
    private List<PopListBean> data;
    private Context context;
    private LayoutInflater inflater;
    private int checked = -1;

    public void setChecked(int checked){
        this.checked = checked;
    }

    public CateGoryAdapter(Context context, List<PopListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);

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
    ViewHolder vh = null;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // A null view means no recycled row exists, so one is inflated and its holder saved in the
        // tag for later reuse.
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.task_category_item, null);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.re = (LinearLayout) view.findViewById(R.id.re);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tv_name.setText(data.get(i).getName());
        // Both branches set the selected state and the typeface so a recycled row never keeps the
        // previous item's styling.
        if (data.get(i).isType()) {
            vh.tv_name.setSelected(true);
            vh.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            vh.tv_name.setSelected(false);
            vh.tv_name.setTypeface(Typeface.DEFAULT);
        }
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only on inflation.
     */
    class ViewHolder {
        TextView tv_name;
        LinearLayout re;
    }
}
