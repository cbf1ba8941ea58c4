/*
 * Lists promotion activities with pull-to-refresh, paging and keyword search, on top of the
 * RefreshActivity base, which supplies mPage, PAGE_COUNT and the setLoadData and setLoadMore
 * helpers. Every request goes through getActivityList to the presenter, and onDataResult replaces
 * the list for page 1 and appends for later pages. Tapping an item opens a share dialog with an
 * invite link built from stored user values. Confirming that dialog returns the chosen item to the
 * caller with result code 53 and closes the screen.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.spread.adapter.ActivityDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.ActivityPresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

/**
 * 推广活动
 */
public class PromoteActivity extends RefreshActivity<ActivityPresenter> implements ActivityContract.View {

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.common_toolbar_search_etv)
    EditTextSearchView mSearchEt;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.refresh_list_view)
    RecyclerView mRecyclerView;

    private ActivityDataAdapter mAdapter;
    /**
     * Both values come from the intent extras and stay null when there are none; they are only
     * passed to the share dialog.
     */
    String userName;
    String headImageUrl;

    @Override
    public void loadData() {
        // Used by the base class for refresh and load-more. It reads the current search text, so
        // paging keeps the active keyword, and empty text is sent as an empty keyword.
        getActivityList(mSearchEt.getText().toString().trim());
    }

    /**
     * 请求活动列表
     * @param keyword 名称关键字
     */
    private void getActivityList(String keyword) {
        // mPage and PAGE_COUNT belong to the base class, and the last argument is passed as the
        // string "false".
        getPresenter().reqActivityList(keyword, mPage, PAGE_COUNT, "false");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote;
    }
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, userName and headImageUrl remain null.
        if (bundle != null) {
            userName = bundle.getString("userName");
            headImageUrl = bundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        mTitleTv.setText(StringUtils.getString(R.string.str_spread_activity));
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initRecyclerView creates mAdapter, and initListener sets the item click
        // listener on it.
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The "0" argument is passed to the adapter as given.
        mAdapter = new ActivityDataAdapter(R.layout.item_activity_layout, "0");
        mRecyclerView.setAdapter(mAdapter);
        // The activity itself gets load-more calls, which end up in loadData.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // Adds a 10-unit divider in color F5F5F5 between items.
        addItemDecoration(R.color.color_F5F5F5, 10.0F);
    }

    private void initListener() {
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Search or Enter count. IME_NULL, sent for a hardware Enter, is handled only
                // when it comes with a KeyEvent.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        // 搜索关键字
                        String keyword = mSearchEt.getEditableText().toString().trim();
                        if (!Judge.isEmpty(keyword)) {
                            // Resetting to page 1 makes onDataResult replace the list instead of
                            // appending to it.
                            mPage = 1;
                            // 获得活动列表
                            getActivityList(keyword);
                            // The keyboard is closed only after a search has been sent.
                            KeyBoardUtils.closeKeybord(mActivity, mSearchEt);
                        } else {
                            // 搜索关键字为空输入提示
                            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.str_please_search_content_toast));
                        }
                    }
                }
                // Returning false leaves the default editor handling in place.
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityListBean.RecordsBean dataBean = (ActivityListBean.RecordsBean) adapter.getItem(position);
                // The invite URL is the item's detail URL with three query values added as they
                // are. For detail URL U, token T, activity id A and app source S, it becomes
                // U?userToken=T&activeId=A&appId=S.
                String inviteUrl = dataBean.getTodetailUrl() + "?" + "userToken=" + SPUtils.get("user_token") + "&activeId=" + dataBean.getActivityId()
                        + "&appId=" + SPUtils.get("app_source");
                // 53 is the dialog type here and also the result code below. Confirming returns
                // the tapped item under "promoteBean" and finishes, while cancel does nothing and
                // keeps the screen open.
                CustomDialogUtils.getInstance(mActivity).ShowCustomShareTopLineDialog(53, dataBean.getActivityTitle(), headImageUrl, userName, inviteUrl, new DlgCallback() {
                    @Override
                    public void sure(Object result) {
                        Intent intent = new Intent();
                        intent.putExtra("promoteBean", dataBean);
                        setResult(53, intent);
                        finish();
                    }

                    @Override
                    public void cancel(Object result) {
                    }
                });
            }
        });


    }

    @Override
    public void onDataResult(ActivityListBean activityListBean) {
        // A page above 1 appends through setLoadMore; page 1, as after refresh or a new search,
        // replaces through setLoadData.
        if (mPage > 1) {
            setLoadMore(mAdapter, activityListBean.getRecords());
        } else {
            setLoadData(mAdapter, activityListBean.getRecords());
        }
    }
}
