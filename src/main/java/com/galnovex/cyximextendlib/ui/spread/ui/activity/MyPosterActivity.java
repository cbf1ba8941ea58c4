/*
 * Shows the user's posters as a paged carousel, with delete and share actions for the poster on
 * screen. The first request asks the presenter for page 1 with 6 posters. The first result fills
 * the adapter and attaches it to the ViewPager, and later results are appended at the current
 * position. The adapter calls onClickLoadMore, which asks for the next page while the server total
 * is larger than the posters already loaded. A DataSetObserver on the adapter swaps between the
 * empty-data view and the carousel whenever the adapter reports a change.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.MyPosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MyPosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.MyPosterPresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.banner.transformer.CustPagerTransformer;

/**
 * 我的海报
 */
public class MyPosterActivity extends BaseActivity<MyPosterPresenter> implements MyPosterContract.View, MyPosterPagerAdapter.OnPageLoadMoreListener {

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitle;
    @BindView(R2.id.mpa_viewPager)
    ViewPager mpaViewPager;
    @BindView(R2.id.mpa_ll_delete)
    LinearLayout mpaLlDelete;
    @BindView(R2.id.mpa_ll_share)
    LinearLayout mpaLlShare;
    @BindView(R2.id.view_error)
    ViewStub mViewError;

    /**
     * Created in initEventAndData but only set on the ViewPager after the first result arrives.
     */
    private MyPosterPagerAdapter mAdapter;
    /**
     * Posters per request, passed on every call to reqMyPoster.
     */
    private int mPageSize = 6;
    /**
     * One-based page number; it only increases, in onClickLoadMore, and a value above 1 makes
     * results append instead of replace.
     */
    private int mPageNow = 1;
    /**
     * Server-side total from the latest result, compared with the loaded count to decide whether
     * more pages exist.
     */
    private int mTotalSize = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_poster;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle.setText("我的海报");
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new MyPosterPagerAdapter(this);
        mAdapter.setOnPageLoadMoreListener(this);
        // page之间的间距，28dp
        mpaViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0F, getResources().getDisplayMetrics()));
        // The custom transformer animates pages as they scroll; true draws pages in reverse order
        // so later pages are drawn first.
        mpaViewPager.setPageTransformer(true, new CustPagerTransformer(MyPosterActivity.this));
        // Keeps up to 10 pages on each side of the current one alive, so swiping back does not
        // rebuild poster views.
        mpaViewPager.setOffscreenPageLimit(10);
        initListener();
        // Only page 1 is requested here; any later page is requested through onClickLoadMore.
        getPresenter().reqMyPoster(mPageNow, mPageSize);
    }

    private void initListener() {
        // 观察数据的变化并调用show/hide错误视图
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getData().size() == 0) {
                    showErrorView();
                } else {
                    hideErrorView();
                }
            }
        });

    }

    /**
     * 隐藏错误视图
     */
    private void hideErrorView() {
        // On a ViewStub that was never inflated, GONE only hides the stub and does not inflate it.
        mViewError.setVisibility(View.GONE);
    }

    /**
     * 显示空数据的错误视图
     */
    private void showErrorView() {
        // Making the ViewStub visible inflates it the first time. The toast TextView below exists
        // only after that, so this call must come first.
        mViewError.setVisibility(View.VISIBLE);
        TextView toastTv = getActivity().findViewById(R.id.spread_tv_error_toast);
        toastTv.setText(StringUtils.getString(R.string.common_empty_data));
    }


    @OnClick({R2.id.mpa_ll_delete, R2.id.mpa_ll_share})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Delete does nothing for an empty list or a poster whose id is "0". Otherwise the current
        // page's id goes to the presenter, and the item is removed only when onDeleteResult
        // confirms it.
        if (viewId == R.id.mpa_ll_delete) {
            if (Judge.isEmpty(mAdapter.getData())) {
                return;
            }
            String postersId = mAdapter.getData().get(mpaViewPager.getCurrentItem()).getPostersId();
            if ("0".equals(postersId)) {
                return;
            }
            getPresenter().reqDeletePoster(postersId);
        } else if (viewId == R.id.mpa_ll_share) {
            // Share is handled in its own method, which checks the list and URL again before
            // showing anything.
            Log.i(TAG, "分享");
            sharePoster();

        }
    }

    /**
     * 分享海报
     */
    private void sharePoster() {
        if (Judge.isEmpty(mAdapter.getData())) {
            return;
        }
        // The image of the page on screen is shared. An empty URL shows a centered toast instead
        // of the dialog.
        String imgUrl = mAdapter.getData().get(mpaViewPager.getCurrentItem()).getImgUrl();
        if (!Judge.isEmpty(imgUrl)) {
            CustomDialogUtils.getInstance(getContext()).ShowCustomeSharePicDialog("", "", "", imgUrl);
        } else {
            ToastUtils.showCenter(getContext(), "无法分享");
        }
    }

    @Override
    public void onMyPosterResult(MyPosterBean myPosterBean) {
        // The total is updated before branching, so onClickLoadMore always compares against the
        // latest server count.
        mTotalSize = myPosterBean.getTotal();
        if (mPageNow > 1) {
            int currentIndex = mpaViewPager.getCurrentItem();
            // The current index goes to the adapter with the new records so it can append them
            // without moving the page being viewed.
            mAdapter.addMoreData(myPosterBean.getRecords(), currentIndex);
        } else {
            // A first-page result replaces the data and re-attaches the adapter, so the pager
            // starts again from its first page.
            mAdapter.setNewData(myPosterBean.getRecords(), mTotalSize);
            mpaViewPager.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDeleteResult() {
        // Removes the page the pager is on now, so the pager should not move between the delete
        // click and this callback.
        mAdapter.deletePosterItem(mpaViewPager.getCurrentItem());
        ToastUtils.showToastShort(this, StringUtils.getString(R.string.str_common_delete_success));
    }

    /**
     * 回调点击加载更多
     */
    @Override
    public void onClickLoadMore() {
        // 最后一页是“加载更多”，不是海报
        if (mTotalSize > mAdapter.getCount() - 1) {
            // Example: total 14 with 6 posters loaded gives a count of 7, and 14 > 6 requests page
            // 2. With total 6, 6 > 6 is false and nothing is sent.
            mPageNow++;
            getPresenter().reqMyPoster(mPageNow, mPageSize);
        }
    }
}
