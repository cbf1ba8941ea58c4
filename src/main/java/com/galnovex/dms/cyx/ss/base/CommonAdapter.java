/*
 * getView takes a row from ViewHolder.get, reusing convertView when one is given, then passes the
 * row, the item and the position to the subclass's convert.
 */
package com.galnovex.dms.cyx.ss.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 的通用适配器：每行用 layoutId 布局，由 convert 填数据。
 * 列表是调用方传入的同一个对象，改了列表后调 notifyDataSetChanged。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mDatas;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Runs on every bind, including recycled rows, so it must set every view state it ever
     * changes, for example both visible and gone.
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
