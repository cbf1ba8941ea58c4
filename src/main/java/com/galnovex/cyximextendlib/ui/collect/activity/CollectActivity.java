/*
 * Shows a paged list of the user's collected items in one of two modes, taken from the "actTag"
 * intent extra. In mode 0 each row has a right swipe menu to cancel or share the item, and tapping
 * a row opens its detail page in a web view. In mode 1 tapping a row shows a share dialog, and
 * confirming it returns the item to the caller with result code 58. Loading runs from loadData
 * through the presenter to showCollectListSuccess, which replaces or appends rows depending on the
 * page in mPage. actTag must be read before initToolbar and initRecyclerView run, since both
 * branch on it.
 */
package com.galnovex.cyximextendlib.ui.collect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.collect.adapter.CollectAdapter;
import com.galnovex.cyximextendlib.ui.collect.business.BusinessCollect;
import com.galnovex.cyximextendlib.ui.collect.contract.CollectContract;
import com.galnovex.cyximextendlib.ui.collect.presenter.CollectPresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.util.List;

/**
 * Description :我的收藏页
 * <p>
 * {@link #actTag}:0:我的收藏；1：朋友圈分享收藏
 */
public class CollectActivity extends RefreshActivity<CollectPresenter> implements CollectContract.View {

    /**
     * These views are filled by ButterKnife from the layout returned by getLayoutId, and are null
     * until that binding has run.
     */
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.swipe_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_content)
    SwipeRecyclerView mRecyclerView;
    @BindView(R2.id.tv_toolbar_title)
    TextView mTitleTv;
    @BindView(R2.id.view_error)
    ViewStub mViewError;

    /**
     * Created in initAdapter; mCollectList holds only the records of the most recent page
     * received, not the whole list.
     */
    CollectAdapter mAdapter;
    List<CollectBean.RecordsBean> mCollectList;

    /**
     * Supplies the swipe menu creator used in mode 0; it is built in onViewCreated so it exists
     * before initRecyclerView reads it.
     */
    BusinessCollect businessCollect;//收藏的业务模块

    int actTag = 0;//0:我的收藏 1:朋友圈分享收藏
    /**
     * Used only by the mode 1 share dialog; they stay null when the intent has no extras.
     */
    String userName, headImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        businessCollect = new BusinessCollect(mActivity);
        getIntentData();
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this,true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Any actTag other than 0 or 1 leaves the title text as the layout set it.
        if(actTag == 0){
            mTitleTv.setText(StringUtils.getString(R.string.collect_my_activity_title));
        }else if(actTag ==1){
            mTitleTv.setText(StringUtils.getString(R.string.collect_activity_title));
        }
        // Goes back first, then reports the click to the Sensors analytics helper.
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initEventAndData() {
        // initListener registers an observer on mAdapter, which initRecyclerView creates through
        // initAdapter, so it must run last.
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    /**
     * 从意图中获取朋友圈页面数据
     */
    private void getIntentData() {
        // Bundle.getInt returns 0 for a missing key, so an intent without "actTag" falls into mode
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actTag = bundle.getInt("actTag");
            userName = bundle.getString("userName");
            headImageUrl = bundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Puts a gap in the windowBackground colour between rows; 10.0F is the size passed to the
        // base class helper.
        addItemDecoration(R.color.windowBackground, 10.0F);

        mRecyclerView.getFooterCount();
        // The swipe menu and its click handler are attached only in mode 0, so rows in mode 1
        // cannot be cancelled or shared by swiping.
        if(actTag ==0){
            //侧滑配置显示
            mRecyclerView.setSwipeMenuCreator(businessCollect.mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);//侧滑点击事件
        }
        mRecyclerView.setOnItemClickListener(mItemClickListener);

        initAdapter();
    }

    /**
     * adapterPosition selects the row's data, while the bridge position selects the button inside
     * the menu: 0 cancels the collection and 1 shares. The menu is closed before either action
     * runs.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。


                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {//只需要处理右侧
                    CollectBean.RecordsBean itemData = mAdapter.getItem(adapterPosition);

                    if(position == 0){//取消收藏
                        cancelCollectDialog(itemData);
                    }else if(position == 1){//微信分享
                        shareDialog(itemData);
                    }
                }

        }
    };

    /**
     * Item的点击事件
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Positions at or past the data size belong to the load-more footer; with 10 rows,
            // position 10 is the footer and the click is ignored.
            if (position >= mAdapter.getData().size()) {//加载更多的 Footer
                return;
            }
            CollectBean.RecordsBean itemData = mAdapter.getItem(position);
            // Any other actTag value makes a tap do nothing.
            switch (actTag) {
                case 0://我的收藏
                    openMyCollectH5(itemData);
                    break;
                case 1://朋友圈页面
                    showShareTopLineDialog(itemData);
                    break;
            }
        }
    };

    private void initAdapter() {
        mAdapter = new CollectAdapter(R.layout.item_collect);
        mRecyclerView.setAdapter(mAdapter);
        // The activity itself is the load-more listener, so a load-more request leads back into
        // loadData with the page kept by the base class.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    private void initListener() {
        // Only onChanged is overridden, so the empty view is toggled on full data-set changes, not
        // on item-range notifications.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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

    private void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }


    /**
     * Setting a ViewStub to VISIBLE inflates it the first time, so the message TextView can be
     * found in the activity only after this call.
     */
    private void showErrorView() {
        mViewError.setVisibility(View.VISIBLE);
        TextView textView = getActivity().findViewById(R.id.spread_tv_error_toast);
        textView.setText(StringUtils.getString(R.string.collect_empty_data));
    }


    @Override
    public void loadData() {
        // mPage and PAGE_COUNT come from RefreshActivity; the result returns through
        // showCollectListSuccess.
        getPresenter().loadCollectList(mPage, PAGE_COUNT);
    }

    @Override
    public void showCollectListSuccess(CollectBean respData) {
        // A null response leaves the current rows untouched.
        if (respData == null) {
            return;
        }

        mCollectList = respData.getRecords();

        // Page 1 replaces the rows through setLoadData, for example after a pull-to-refresh; page
        // 2 or later appends through setLoadMore.
        if (mPage > 1) {
            setLoadMore(mAdapter, mCollectList);
        } else {
            setLoadData(mAdapter, mCollectList);
        }
    }

    @Override
    public void showDeleteCollectSuccess(String respData) {
        // The list restarts from page 1 so the removed item disappears and paging begins again
        // from the start.
        mPage = 1;
        loadData();
        ToastUtils.showToastShort(getContext(),StringUtils.getString(R.string.collect_cancel_toast));
    }


    /**
     * 拼接分享链接并显示分享弹窗
     * <p>
     * （userToken: 用户唯一标识符? roleCode: 角色编码? roleName: 角色名称? imChannel="Client", shareTime和appId ：客户端传递）
     */
    private void shareDialog(CollectBean.RecordsBean itemData) {
        // Deleted ("1") or delisted ("2") items show a toast and are not shared; any other status,
        // including null, goes on to build the link.
        String state = itemData.getStatus(); //0:正常;1：删除；2：下架
        if("1".equals(state)){
            ToastUtils.showToastShort(getContext(),StringUtils.getString(R.string.collect_material_deleted));
            return;
        }else if("2".equals(state)){
            ToastUtils.showToastShort(getContext(),StringUtils.getString(R.string.collect_material_remove_shelves));
            return;
        }
        // shareTime is the current epoch time in milliseconds at the moment the dialog opens; the
        // role values fall back to "" when they are not stored.
        String shareUrl = itemData.getShareUrl()
                +"?userToken="+ SPUtils.get("user_token")
                +"&newsId="+itemData.getMaterielId()
                +"&appId="+SPUtils.get("app_source")
                +"&roleCode="+ SPUtils.get("sp_key_user_role_code","")
                +"&roleName="+SPUtils.get("sp_key_user_roleName","")
                +"&imChannel=Client"
                +"&shareTime="+System.currentTimeMillis();

        // The dialog shows the item's name, image and summary and carries the assembled link.
        CustomDialogUtils.getInstance(getContext())
                .ShowCustomeShareDialog(false,"","",itemData.getName(),itemData.getImage(),itemData.getSummary(),shareUrl);
    }

    /**
     * 跳转至我的收藏H5
     */
    private void openMyCollectH5(CollectBean.RecordsBean itemData) {
        // Only status "0" opens the page; deleted and delisted items show a toast, and any other
        // status, null included, does nothing.
        String state = itemData.getStatus(); //0:正常;1：删除；2：下架
        if("0".equals(state)){
            String url = itemData.getTodetailUrl()
                    +"?userToken="+ SPUtils.get("user_token")
                    +"&newsId="+itemData.getMaterielId()
                    +"&appId="+SPUtils.get("app_source");

            // WebViewActivity reads the link under "platDataUrl"; fromType 52 is passed with it.
            Bundle bundle = new Bundle();
            bundle.putString("platDataUrl", url);
            bundle.putInt("fromType", 52);
            startToActivity(WebViewActivity.class, bundle);
        }else if("1".equals(state)) {
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_deleted));
        }else if("2".equals(state)){
            ToastUtils.showToastShort(getContext(),StringUtils.getString(R.string.collect_material_remove_shelves));
        }
    }
    /**
     * 选择分享内容到朋友圈弹框
     */
    private void showShareTopLineDialog(CollectBean.RecordsBean itemData) {
        // 58 is passed as the dialog type and is also the result code set below.
        CustomDialogUtils.getInstance(getContext()).ShowCustomShareTopLineDialog(58,itemData.getName(),headImageUrl,userName,itemData.getShareUrl(), new DlgCallback() {
            @Override
            public void sure(Object o) {//回传选中的收藏并关闭页面
                // The caller receives the chosen record under "collectBean" with result code 58,
                // and this page then closes.
                Intent intent = new Intent();
                intent.putExtra("collectBean",itemData);
                setResult(58,intent);
                finish();
            }

            @Override
            public void cancel(Object o) {//取消点击

            }
        });
    }

    /**
     * 取消收藏
     * @param itemData 此对象
     */
    private void cancelCollectDialog(CollectBean.RecordsBean itemData) {
        // Confirming sends the item's materiel id to the presenter; success comes back in
        // showDeleteCollectSuccess, which reloads the list. Cancelling does nothing.
        CustomDialogUtils.getInstance(mActivity).ShowCustomAlertDialog("", StringUtils.getString(R.string.collect_is_cancel), StringUtils.getString(R.string.dialog_confirm_cancel), StringUtils.getString(R.string.dialog_conver_no), true,new DlgCallback(){


            @Override
            public void sure(Object o) {
                getPresenter().loadDeleteCollect(String.valueOf(itemData.getMaterielId()));
            }

            @Override
            public void cancel(Object o) {

            }
        });
    }
}
