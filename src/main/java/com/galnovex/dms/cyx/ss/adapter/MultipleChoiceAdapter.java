/*
 * Binds PopListBean names into multiple_choice_item views. The list passed in is kept as it is, so
 * flipping an item's isType and calling notifyDataSetChanged redraws that item. getView caches
 * each row's TextView in a ViewHolder stored as the view's tag.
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
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

/**
 * Grid adapter for the chips of the filter popups. Several chips can be ticked at once; the
 * ticked look comes from each item's isType flag, which the caller flips on item click.
 */
public class MultipleChoiceAdapter extends BaseAdapter {
    private List<PopListBean> data;
    private LayoutInflater inflater;

    public MultipleChoiceAdapter(Context context, List<PopListBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Needs a non-null list, because size() is called on it directly.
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
        ViewHolder vh;
        // A new row inflates the layout and finds tv_name once; a recycled row gets its holder
        // back from the tag.
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.multiple_choice_item, null);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tv_name.setText(data.get(position).getName());
        // Both branches set the selected state and the typeface, so a recycled row drops the
        // previous item's state.
        if (data.get(position).isType()) {
            vh.tv_name.setSelected(true);
            vh.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            vh.tv_name.setSelected(false);
            vh.tv_name.setTypeface(Typeface.DEFAULT);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
