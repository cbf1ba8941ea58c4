/*
 * Shows a paged list of headlines with pull-to-refresh and load-more, dividers drawn in the line
 * color. initEventAndData builds the adapter, then calls lazyLoad for the first page. lazyLoad
 * asks the presenter for page mPage of PAGE_COUNT items. onDataResult appends records for pages
 * past the first and replaces the list for page 1.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.cyximextendlib.ui.spread.adapter.HeadlinesDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.HeadlinePresenter;
import com.galnovex.dms.cyx.R;

/**
 * 描述：头条Fragment
 *
 */
public class HeadlinesFragment extends RefreshFragment<HeadlinePresenter> implements HeadlineContract.View {

    @BindView(R.id.refresh_list_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private HeadlinesDataAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.fragment_headlines;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new HeadlinesDataAdapter("1", this);
        mRecyclerView.setAdapter(mAdapter);
        // The fragment itself receives this list's load-more events, so paging is driven through
        // it.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // Dividers are half a unit thick, against 10 in the activity list.
        addItemDecoration(com.galnovex.cyximextendlib.R.color.line, 0.5f);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        getPresenter().getHeadlinesList("", mPage, PAGE_COUNT, true);
    }

    @Override
    public void onDataResult(HeadlineListBean data) {
        // Page 1 replaces whatever the adapter holds, so a refresh drops earlier records, while
        // any later page is appended to them.
        if (mPage > 1) {
            setLoadMore(mAdapter, data.getRecords());
        } else {
            setLoadData(mAdapter, data.getRecords());
        }
    }
}
