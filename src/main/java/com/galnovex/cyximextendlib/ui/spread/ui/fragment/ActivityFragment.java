/*
 * Shows a paged list of activity records with pull-to-refresh and load-more. initEventAndData sets
 * up the refresh layout, the list and its adapter, then calls lazyLoad for the first page.
 * lazyLoad asks the presenter for page mPage of PAGE_COUNT items. The presenter answers through
 * onDataResult, which appends records for pages past the first and replaces the list for page 1.
 * mPage and PAGE_COUNT are kept by RefreshFragment.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.cyximextendlib.ui.spread.adapter.ActivityDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.ActivityPresenter;
import com.galnovex.dms.cyx.R;

/**
 * 描述 活动集合Fragment
 *
 */
public class ActivityFragment extends RefreshFragment<ActivityPresenter> implements ActivityContract.View {

    @BindView(R.id.refresh_list_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private ActivityDataAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.fragment_activity;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new ActivityDataAdapter(com.galnovex.cyximextendlib.R.layout.item_activity_layout, "1");
        mRecyclerView.setAdapter(mAdapter);
        // The fragment itself receives this list's load-more events, so paging is driven through
        // it.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(com.galnovex.cyximextendlib.R.color.color_F5F5F5, 10);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        getPresenter().reqActivityList("", mPage, PAGE_COUNT, "true");
    }

    @Override
    public void onDataResult(ActivityListBean data) {
        // Page 1 replaces whatever the adapter holds, so a refresh drops earlier records, while
        // any later page is appended to them.
        if (mPage > 1) {
            setLoadMore(mAdapter, data.getRecords());
        } else {
            setLoadData(mAdapter, data.getRecords());
        }
    }
}
