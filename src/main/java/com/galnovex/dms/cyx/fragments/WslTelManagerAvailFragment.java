/*
 * Lists the clues awaiting approval page by page, with multi-select. onCreateView wires the views,
 * registers the filter callback and loads page 1. onRefresh and onLoadMore set current and call
 * getListData, which appends the records of each reply to mList and redraws. Selection lives in
 * each row's select flag, which onClick and onCheckClickListener set and showCount and joined
 * read.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.TelManagerAvailAdapter;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailData;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailListBean;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 无效审批: the clues a consultant marked invalid. Picked rows go to SelectSalesActivity
 * ("TelManagerAvailFragment"), which approves them to the chosen consultant; a row opens the clue
 * audit detail. Filters arrive from WslTelManagerCheckActivity through setAvailData.
 */
public class WslTelManagerAvailFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener,
        TelManagerAvailAdapter.OnCheckClickListener, TelManagerAvailAdapter.OnItemClickListener {
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TelManagerAvailAdapter mAdapter;
    /**
     * Rows of every page loaded since the last refresh: onRefresh empties the list and getListData
     * appends to it.
     */
    private List<TelManagerAvailListBean> mList = new ArrayList<>();
    private LinearLayout ll_no_search;
    private TextView tvExamine;
    private TextView tvAll;
    private ImageView imgAll;
    private int size = 10; // 每页条数
    private int current = 1;// 当前页
    /**
     * Sent as the search text; it stays empty until the filter callback sets it.
     */
    private String keyword = "";
    /**
     * The filter values stay null until the first filter callback and go to the request unchanged.
     */
    private String threadHotId, qualityId, seriesId, salesId;

    /**
     * Both visibility hooks do nothing, because the first load starts from onCreateView.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sale_defeat_fragment, null, false);
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.smart_refresh_layout);
        tvExamine = v.findViewById(R.id.tv_examine);
        ll_no_search = v.findViewById(R.id.ll_no_search);
        tvAll = v.findViewById(R.id.tv_all);
        imgAll = v.findViewById(R.id.img_all);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TelManagerAvailAdapter(getActivity(), this);
        mAdapter.setOnItemClickListener(this);
        recycleView.setAdapter(mAdapter);
        // Gives the adapter the still-empty list before the first reply arrives.
        mAdapter.notifyAdapter(mList, false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        v.findViewById(R.id.ll_all).setOnClickListener(this);
        v.findViewById(R.id.ll_examine).setOnClickListener(this);
        // Each filter callback replaces all five filter values and reloads from page 1.
        new WslTelManagerCheckActivity().setAvailData((search, threadHotId, qualityId, seriesId, salesId) -> {
            this.keyword = search;
            this.threadHotId = threadHotId;
            this.qualityId = qualityId;
            this.seriesId = seriesId;
            this.salesId = salesId;
            onRefresh(refreshLayout);
        });
        // First load, with keyword empty and the ids null.
        onRefresh(refreshLayout);
        return v;
    }

    private void getListData() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getTelManagerAvailChecklist(size, current, keyword, seriesId, qualityId, salesId, threadHotId)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerAvailData>() {
            @Override
            public void onNext(TelManagerAvailData response) {
                // Both indicators are stopped on every reply, since this one callback serves both
                // refresh and load-more.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                // A failed reply or null data adds nothing. Past page 1, current steps back: if
                // page 3 fails, current returns to 2 and the next load-more asks for page 3 again.
                if (response.isSuccess() && response.getData() != null) {
                    // An empty page turns off load-more, and the rows already shown stay.
                    if (response.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    for (TelManagerAvailData.DataBean.RecordsBean r : response.getData().getRecords()) {
                        // Every new row starts unselected, so after select all, a further page
                        // makes showCount show 全选 again.
                        mList.add(new TelManagerAvailListBean(r.getClueId(), r.getApplyDate(), r.getConsult(), r.getCustomerName(),
                                r.getGender(), r.getInteCarType(), r.getReason(), r.getDataType(), r.getActionId(), false,
                                r.getDefeatProvince(), r.getDefeatCity()));
                    }
                } else if (current > 1) {
                    current--;
                }
                // The no-results view appears only when no rows are loaded at all, not when a
                // later page comes back empty.
                recycleView.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
                ll_no_search.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
                mAdapter.notifyAdapter(mList, false);
                showCount();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same page rollback as for a failed reply, so current never drops below 1.
                if (current > 1) {
                    current--;
                }
                // Passing false ends both indicators as failed, and the list is left as it was.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * 审批(n) counts the picked rows; the select-all label follows whether every row is picked.
     */
    private void showCount() {
        int selectedCount = 0;
        for (TelManagerAvailListBean bean : mList) {
            if (bean.isSelect()) selectedCount++;
        }
        // The selectedCount > 0 test keeps an empty list from counting as fully picked, where 0 ==
        // 0 would otherwise show 取消全选.
        boolean all = selectedCount > 0 && selectedCount == mList.size();
        tvAll.setText(all ? "取消全选" : "全选");
        imgAll.setImageResource(all ? R.mipmap.checkbox_selected : R.mipmap.checkbox_normal);
        tvExamine.setText("审批(" + selectedCount + ")");
    }

    /**
     * The picked rows' values of one field, comma-joined in list order.
     */
    private String joined(int field) {
        StringBuilder sb = new StringBuilder();
        for (TelManagerAvailListBean bean : mList) {
            if (bean.isSelect()) {
                // field 0 takes clue ids, 1 takes data types and any other value takes action ids;
                // picked rows with clue ids 5 and 9 give 5,9.
                sb.append(sb.length() == 0 ? "" : ",").append(field == 0 ? bean.getClueId() : field == 1 ? bean.getDataType() : bean.getActionId());
            }
        }
        return sb.toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_all) {
            // The label decides the action: while it reads 全选, every row is selected; otherwise
            // every row is cleared.
            boolean all = "全选".equals(tvAll.getText().toString());
            for (TelManagerAvailListBean bean : mList) {
                bean.setSelect(all);
            }
            mAdapter.notifyDataSetChanged();
            showCount();
        } else if (view.getId() == R.id.ll_examine && !TextUtils.isEmpty(joined(0))) {
            // Runs only when at least one row is picked. The three lists walk mList in the same
            // order, so their entries line up row by row.
            startActivity(new Intent(getActivity(), SelectSalesActivity.class)
                    .putExtra("isFrom", "TelManagerAvailFragment")
                    .putExtra("clueRecordIds", joined(0))
                    .putExtra("dataTypes", joined(1))
                    .putExtra("actionId", joined(2)));
        }
    }

    @Override
    public void onCheckClickListener(int position, List<TelManagerAvailListBean> lists) {
        // Toggles the tapped row's flag in the list the adapter passes, then redraws and recounts.
        lists.get(position).setSelect(!lists.get(position).isSelect());
        mAdapter.notifyDataSetChanged();
        showCount();
    }

    @Override
    public void onItemClickListener(int position, List<TelManagerAvailListBean> lists) {
        // The detail gets the row's clueId as actionId and its actionId as action, plus dataType,
        // auditType 0 and isFrom StringAvailWsl.
        startActivity(new Intent(getActivity(), CustomerInfoDetailTelManagerActivity.class)
                .putExtra("actionId", lists.get(position).getClueId())
                .putExtra("dataType", lists.get(position).getDataType())
                .putExtra("action", lists.get(position).getActionId())
                .putExtra("auditType", "0")
                .putExtra("isFrom", "StringAvailWsl"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If this page fails, getListData steps current back, so the next load-more retries the
        // same page.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1 and empties the list before the request, so the reply fills an empty
        // list and every selection is lost.
        current = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }
}
