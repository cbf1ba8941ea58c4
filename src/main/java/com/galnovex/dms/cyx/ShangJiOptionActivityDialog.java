/*
 * Bottom-anchored, three-quarter-height option picker. It receives a serializable list of
 * OptionEntity plus comma-separated code strings for history and current selections, maps those
 * codes to list positions, and shows a row checked when its position is in either list. Tapping a
 * row toggles it in mSelIndex, unless the row is a history position, which stays locked on.
 * Confirming merges both position lists, removes duplicates through a HashSet, and returns the
 * matching entities under selResult with RESULT_OK.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShangJiOptionActivityDialog extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * 传递选项数据
     */
    public static String optionData = "optionData";
    /**
     * 传递历史选择记录数据
     */
    public static String historyData = "historyData";
    /**
     * 传递已选择的数据
     */
    public static String selectedData = "selectedData";
    /**
     * Extra key for the returned entity list; the other three keys are read from the starting
     * intent.
     */
    public static String selResult = "selResult";

    /**
     * Positions stored in mHistory and mSelIndex are indexes into this list.
     */
    private List<OptionEntity> mData;

    /**
     * Positions locked as selected; onItemClick ignores taps on them.
     */
    private List<Integer> mHistory = new ArrayList<>();

    /**
     * Positions toggled by the user. This list may overlap mHistory, and the overlap is only
     * removed on confirm.
     */
    private List<Integer> mSelIndex = new ArrayList<>();

    @BindView(R.id.olad_tv_title)
    TextView oladTvTitle;
    @BindView(R.id.olad_recyclerView)
    RecyclerView oladRecyclerView;

    @BindView(R.id.olad_et_remark)
    EditText oladEtRemark;

    private BaseRVAdapter<OptionEntity> mAdapter;


    @Override
    protected void initToolbar() {

        int screenHeightPx = AppUtil.getScreenHeightPx(this);
        // Integer division comes before scaling: a 2340 px screen gives 2340/4 = 585, times 3 =
        // 1755 px tall.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeightPx / 4) * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // Without extras the title keeps its layout text and mData stays null.
        if (getIntent().getExtras() != null) {
            oladTvTitle.setText("商机分析");
            mData = (List<OptionEntity>) getIntent().getExtras().getSerializable(optionData);

            // mData must already be assigned here, because getIndex matches codes against it; a
            // null result (no codes, or no mData) leaves the list empty.
            List<Integer> history = getIndex(getIntent().getExtras().getString(historyData));
            if (history != null) {
                mHistory.addAll(history);
            }
            List<Integer> selectd = getIndex(getIntent().getExtras().getString(selectedData));
            if (selectd != null) {
                mSelIndex.addAll(selectd);
            }
        }

    }

    /**
     * Returns the positions in mData whose code equals any comma-separated token, in mData order.
     * For example, data "B,A" over codes [A,B,C] gives [0,1]. Tokens are not trimmed, so "A, B"
     * matches only A, and a repeated token adds its position twice.
     */
    private List<Integer> getIndex(String data) {
        if (mData != null) {
            if (!TextUtils.isEmpty(data)) {
                String[] arr = data.split(",");
                // Only false for input made solely of commas: ",," splits to an empty array
                // because trailing empty strings are dropped.
                if (arr.length > 0) {
                    List<Integer> datas = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        OptionEntity optionEntity = mData.get(i);
                        for (String str : arr) {
                            if (optionEntity.getCode().equals(str)) {
                                datas.add(i);
                            }
                        }
                    }
                    return datas;
                }
            }
        }
        return null;
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new BaseRVAdapter<OptionEntity>(R.layout.item_option_layout) {
            @Override
            public void onBindVH(BaseRVHolder holder, OptionEntity s, int pos) {
                holder.setText(R.id.item_option_name, s.getName());
                // 判断是否在选择历史记录中
                if (mHistory.contains(pos)) {
                    holder.itemView.setSelected(mHistory.contains(pos));
                } else {
                    holder.itemView.setSelected(mSelIndex.contains(pos));
                }
                // The image is set in both branches on every bind, since holders are reused
                // between rows.
                if (holder.itemView.isSelected()) {
                    holder.setImageResource(R.id.item_option_select, R.mipmap.checkbox_selected);
                } else {
                    holder.setImageResource(R.id.item_option_select, 0);
                }
            }
        };
        oladRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.olad_iv_close, R.id.olad_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.olad_iv_close:
                finish();
                break;
            case R.id.olad_tv_ok:
                Bundle bundle = new Bundle();
                // mHistory is appended into mSelIndex itself, and the HashSet then drops
                // duplicates. For example, mSelIndex [2,0] plus mHistory [0] gives [2,0,0], then
                // the set {0,2}. Result order follows HashSet iteration, not tap order.
                mSelIndex.addAll(mHistory);
                Set<Integer> set = new HashSet<>(mSelIndex);
                List<OptionEntity> entities = new ArrayList<>();
                for (Integer index : set) {
                    entities.add(mData.get(index));
                }
                // The ArrayList is Serializable, so this cast holds.
                bundle.putSerializable(selResult, (Serializable) entities);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_list_dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // remove is passed a boxed Integer so it removes by value; remove(position) with an int
        // would remove by index instead.
        if (!mHistory.contains(position)) {
            if (mSelIndex.contains(position)) {
                mSelIndex.remove((Integer) position);
            } else {
                mSelIndex.add(position);
            }
            // Passing a payload rebinds only this row rather than the whole list.
            mAdapter.notifyItemChanged(position, 1);
        }
    }
}
