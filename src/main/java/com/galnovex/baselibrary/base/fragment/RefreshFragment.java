/*
 * Paging fragment. It creates its presenter in onCreate and finds the first RecyclerView and
 * SmartRefreshLayout in its view before the base class runs initEventAndData. Paging goes through
 * lazyLoad, with mPage as the shared counter. Unlike RefreshActivity it never loads page 1 on its
 * own; a subclass has to call lazyLoad, for example from initEventAndData.
 */
package com.galnovex.baselibrary.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.RefreshListHelper;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表 Fragment：布局中的第一个 SmartRefreshLayout 下拉刷新第 1 页，第一个 RecyclerView 的适配器上拉加载下一页，
 * 每次加载调用 lazyLoad，页码在 mPage。Presenter 按泛型参数 P 创建。
 */
public abstract class RefreshFragment<P extends BasePresenter> extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page size; a page with fewer items ends load-more.
     */
    protected static final int PAGE_COUNT = 10;

    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    private P mPresenter;

    protected abstract void lazyLoad();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so the presenter is ready when initEventAndData runs. It
        // is null when no concrete presenter class is found.
        mPresenter = BasePresenter.create(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These lookups run before super.onViewCreated, so both fields are set by the time
        // initEventAndData runs.
        mRecyclerView = RefreshListHelper.findFirst(view, RecyclerView.class);
        mRefreshLayout = RefreshListHelper.findFirst(view, SmartRefreshLayout.class);
        super.onViewCreated(view, savedInstanceState);
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 下拉刷新：回到第 1 页重新加载
     */
    protected void initRefreshLayout() {
        RefreshListHelper.initRefreshLayout(mRefreshLayout, () -> {
            mPage = 1;
            lazyLoad();
        });
    }

    protected void initRecyclerView() {
        RefreshListHelper.initRecyclerView(mRecyclerView);
    }

    protected void addItemDecoration(int colorRes, float heightDp) {
        RefreshListHelper.addItemDecoration(mRecyclerView, colorRes, heightDp);
    }

    protected void setLoadData(BaseQuickAdapter adapter, List list) {
        // For page 1: replaces the list and ends the refresh.
        RefreshListHelper.setLoadData(mRefreshLayout, adapter, list, PAGE_COUNT);
    }

    protected void setLoadMore(BaseQuickAdapter adapter, List list) {
        RefreshListHelper.setLoadMore(adapter, list, PAGE_COUNT);
    }

    @Override
    public void onLoadMoreRequested() {
        // Goes up before the request, e.g. from 1 to 2, and is not rolled back if the request
        // fails.
        mPage++;
        lazyLoad();
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        // Ends the pull animation on every outcome, including errors.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }
}
