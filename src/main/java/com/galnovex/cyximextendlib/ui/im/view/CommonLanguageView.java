/*
 * Builds a fixed panel from a layout that holds a settings text and a vertical list of styled
 * phrases. Callers supply the phrases and both click handlers, and the view keeps no other state.
 */
package com.galnovex.cyximextendlib.ui.im.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cyximextendlib.R;

import java.util.List;

/**
 * 聊天输入栏下的常用语面板：点一条填入输入框，“设置”进入常用语管理
 */
public class CommonLanguageView extends LinearLayout {

    private final BaseQuickAdapter<SpannableString, BaseViewHolder> mAdapter;
    private final View mSetting;

    public CommonLanguageView(Context context) {
        super(context);
        // Passing true for attachToRoot adds the inflated children directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_common_language, this, true);
        mSetting = findViewById(R.id.tv_common_language_setting);
        RecyclerView recyclerView = findViewById(R.id.rv_common_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Items are SpannableString, so any spans they carry are kept when shown.
        mAdapter = new BaseQuickAdapter<SpannableString, BaseViewHolder>(R.layout.item_common_language) {
            @Override
            protected void convert(BaseViewHolder helper, SpannableString item) {
                helper.setText(R.id.tv_common_language, item);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(List<SpannableString> list) {
        // Replaces every shown row with the given list.
        mAdapter.setNewData(list);
    }

    public void setOnSettingClickListener(OnClickListener listener) {
        mSetting.setOnClickListener(listener);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // The listener gets the adapter and a position, and the caller maps the position back to
        // its own phrase list.
        mAdapter.setOnItemClickListener(listener);
    }
}
