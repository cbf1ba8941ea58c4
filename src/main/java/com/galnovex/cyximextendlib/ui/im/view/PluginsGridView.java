/*
 * Shows plugin entries in a four-column grid through an inline BaseAdapter that reads the
 * mChatPluginList field on every call. setChatPluginList swaps that field and notifies the
 * adapter, so the grid shows the new list. Clicks go through a listener set on each cell to the
 * OnPluginClickListener, together with the bean bound to that cell.
 */
package com.galnovex.cyximextendlib.ui.im.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入栏“更多”面板：渠道配置的插件（相册、拍照、常用语、活动、名片、位置等），每行 4 个
 */
public class PluginsGridView extends GridView {

    public interface OnPluginClickListener {
        void onItemClick(View view, ChatPluginBean bean);
    }

    /**
     * Starts empty so the grid can be laid out before data arrives, and afterwards holds the
     * caller's list by reference.
     */
    private List<ChatPluginBean> mChatPluginList = new ArrayList<>();
    private OnPluginClickListener mListener;

    public PluginsGridView(Context context) {
        super(context);
        setNumColumns(4);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Reads the field on each call, so a list swapped in by setChatPluginList is
                // picked up.
                return mChatPluginList.size();
            }

            @Override
            public Object getItem(int position) {
                return mChatPluginList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when one is given; otherwise it inflates a new one with
                // no parent.
                View view = convertView != null ? convertView : View.inflate(getContext(), R.layout.item_chat_plugin, null);
                ChatPluginBean bean = mChatPluginList.get(position);
                ((TextView) view.findViewById(R.id.tv_plugin_name)).setText(bean.getPluginName());
                // ic_launcher is the placeholder image passed to the loader.
                ImageLoader.getInstance().loadImage(getContext(), bean.getPluginIcon(), (ImageView) view.findViewById(R.id.iv_plugin_icon), R.mipmap.ic_launcher);
                // The listener is set again on every bind so a recycled cell reports its current
                // bean, and mListener is read at click time so it can be set after the cells
                // exist.
                view.setOnClickListener(v -> {
                    if (mListener != null) mListener.onItemClick(v, bean);
                });
                return view;
            }
        });
    }

    public void setChatPluginList(List<ChatPluginBean> list) {
        mChatPluginList = list;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /**
     * Same name as the GridView method but takes an OnPluginClickListener, so it overloads that
     * method rather than overriding it.
     */
    public void setOnItemClickListener(OnPluginClickListener listener) {
        mListener = listener;
    }
}
