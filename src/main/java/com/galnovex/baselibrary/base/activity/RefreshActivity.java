/*
 * Paging activity. After the base setup, it holds the first RecyclerView and SmartRefreshLayout in
 * the window. Subclasses enable refresh, a layout manager and dividers through RefreshListHelper,
 * then feed each loaded page back with setLoadData or setLoadMore. mPage is the shared counter: a
 * pull resets it to 1, and each adapter load-more request increments it before loadData runs.
 */
package com.galnovex.baselibrary.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.RefreshListHelper;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表页：布局中的第一个 SmartRefreshLayout 下拉刷新第 1 页，第一个 RecyclerView 的适配器上拉加载下一页。
 * 打开页面时加载第 1 页；每次加载调用 loadData，页码在 mPage。
 */
public abstract class RefreshActivity<P extends BasePresenter> extends BaseActivity<P>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page size; a page with fewer items ends load-more.
     */
    protected static final int PAGE_COUNT = 10;

    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    public abstract void loadData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so views, presenter and initEventAndData are done before page
        // 1 is requested.
        loadData();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The decor view already holds the layout, because setContentView runs before
        // onViewCreated. Either field stays null if the layout lacks that view.
        mRecyclerView = RefreshListHelper.findFirst(getWindow().getDecorView(), RecyclerView.class);
        mRefreshLayout = RefreshListHelper.findFirst(getWindow().getDecorView(), SmartRefreshLayout.class);
    }

    /**
     * 下拉刷新：回到第 1 页重新加载
     */
    protected void initRefreshLayout() {
        RefreshListHelper.initRefreshLayout(mRefreshLayout, () -> {
            mPage = 1;
            loadData();
        });
    }

    protected void initRecyclerView() {
        RefreshListHelper.initRecyclerView(mRecyclerView);
    }

    protected void addItemDecoration(int colorRes, float heightDp) {
        RefreshListHelper.addItemDecoration(mRecyclerView, colorRes, heightDp);
    }

    /**
     * For page 1: replaces the list and ends the refresh.
     */
    protected void setLoadData(BaseQuickAdapter adapter, List list) {
        RefreshListHelper.setLoadData(mRefreshLayout, adapter, list, PAGE_COUNT);
    }

    /**
     * For later pages: appends to the list.
     */
    protected void setLoadMore(BaseQuickAdapter adapter, List list) {
        RefreshListHelper.setLoadMore(adapter, list, PAGE_COUNT);
    }

    @Override
    public void onLoadMoreRequested() {
        // Goes up before the request, e.g. from 1 to 2, and is not rolled back if the request
        // fails.
        mPage++;
        loadData();
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        // Ends the pull animation on every outcome, including errors, where setLoadData is never
        // reached.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }
}
