/*
 * Shows a paged, pull-to-refresh list of sales orders, with several ways to narrow it: two status
 * shortcut buttons, a keyword search, a sort toggle and a drop-down popup of order-status and
 * car-series choices. Loading is a chain of requests started from onStart, onRefresh and the local
 * refresh broadcast. getTotal reads the overall count, getAllSeries fills the series choices,
 * getSum fills the two shortcut counts and resets paging, and getSalesOrderList fetches the first
 * page. Every filter change goes through getOrderStatusList, which restarts at page 1 and
 * refetches using the shared fields search, orderBy, seriesId, soStatus and orderStatusFilter,
 * while load-more only raises the page and appends.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.OrderEditActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.ClueSourceSingleAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.SaleNumBean;
import com.galnovex.dms.cyx.ss.bean.SaleOrderListBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own buttons, to the refresh layout's refresh and load-more events and to the
 * search box text. The three text-watcher callbacks are empty, so typing alone never reloads; only
 * the keyboard search action does.
 */
public class OrderListFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, TextWatcher {

    @BindView(R.id.tv_car_confirmation)
    TextView tvCarConfirmation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.tv_desc)
    ImageView tvDesc;
    private boolean isSortSelect = false;
    /**
     * Backing list of the adapter. Rows from each page are appended in order, and every path that
     * goes back to page 1 clears it first so rows from different filters or pages are not mixed.
     */
    private List<SaleOrderListBean.DataBean.RecordsBean> saleOrderListBean = new ArrayList<>();


    /**
     * One-based page index sent to the server. Load-more raises it before the request, and a
     * failed page above 1 lowers it back.
     */
    private int current = 1;
    /**
     * Page size for every list request made by getSalesOrderList; the count request in getTotal
     * passes its own literal 10.
     */
    private int size = 10;
    @BindView(R.id.rbt_tv)
    TextView rbtTv;

    private int total;

    private BaseQuickAdapter<SaleOrderListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    @BindView(R.id.ll_tag_filter)
    LinearLayout llTagFilter;
    @BindView(R.id.img_tag_filter)
    ImageView imgTagFilter;
    @BindView(R.id.tv_tag_filter)
    TextView tvTagFilter;
    private boolean isSearch;
    /**
     * Sort direction sent with each list request, either "desc" or "asc", flipped by the sort
     * icon.
     */
    private String orderBy = "desc";
    private int notToSubmit;
    private int notToHandle;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView orderStatus;
    private MyGridView gdAllSeries;
    private List<PopListBean> orderStatusList = new ArrayList<>();
    private List<PopListBean> allSeriesList = new ArrayList<>();
    private ClueSourceSingleAdapter orderStatusAdapter;
    private PopupWindow popupWindow;
    private boolean isSure = false;
    /**
     * seriesId and soStatus hold the ids picked in the popup grids, joined with commas, for
     * example "X,Y". When either is empty or null that filter is off, and the tab color and reset
     * checks rely on this.
     */
    private String seriesId;
    private String soStatus;
    private String orderStatusString;
    private String allSeriesString;
    private StringBuilder sbOrderStatus;
    /**
     * Read from the fragment arguments and passed unchanged to both popup grid adapters.
     */
    private String fragmentType;
    private StringBuilder sbAllSeries;
    private Button btnOk;
    private Button btnReset;
    private TextView tvDismiss;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    private boolean isFilter;
    private String search;//搜索时用到的关键字
    /**
     * Shortcut filter sent with each list request. It is "0" when tvSubmit is the selected button,
     * "1" when tvCarConfirmation is, and "" when neither is; any choice made in the popup sets it
     * to "".
     */
    private String orderStatusFilter = "0";//订单状态筛选


    private ClueSourceSingleAdapter allSeriesAdapter;

    /**
     * Created and registered in onActivityCreated, and unregistered in onDestroyView.
     */
    private BroadcastReceiver refreshReceiver;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because a missing bundle throws
        // here; a missing key only leaves fragmentType null.
        fragmentType = getArguments().getString("fragmentType");
        // One loading dialog is shared by every request in the chain and handed to each
        // CommonSubscriber.
        loading = new DialogCenterLoading(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_order_list, null);
        // Binds the @BindView fields. They stay usable until onDestroyView unbinds them, after
        // which late network callbacks find them null.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads the counts, the series choices
        // and the first page. initView runs right after and builds mAdapter, which the later steps
        // of this chain (getSum and getSalesOrderList) use.
        getTotal();

        initView();
    }

    /**
     * 获取列表总数量
     */
    private void getTotal() {
        // Asks for page 1 of size 10 with every filter empty, only to read the overall total; the
        // records in this response are not kept.
        loading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getSaleOrderList("",
                "", 1, "", "", 10, "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleOrderListBean>(loading, getContext()) {
                    @Override
                    public void onNext(SaleOrderListBean bean) {
                        if (bean.isSuccess() && null != bean.getData()) {
                            total = bean.getData().getTotal();
                            // The header count always shows the unfiltered total, not the count
                            // for the current filter.
                            rbtTv.setText("销售订单(" + total + ")");
                            // Next link of the load chain. It runs only on success, so a failed
                            // count stops the chain and just ends any pull-to-refresh as failed.
                            getAllSeries();

                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);

        // The adapter holds saleOrderListBean itself. The code therefore changes that list in
        // place and calls notifyDataSetChanged, instead of handing new lists to the adapter.
        mAdapter = new BaseQuickAdapter<SaleOrderListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale, saleOrderListBean) {

            @Override
            protected void convert(BaseViewHolder helper, SaleOrderListBean.DataBean.RecordsBean item) {

                //订单编号
                helper.setText(R.id.tv_order_num, "订单编号：" + item.getSoNO());
                //订单状态
                helper.setText(R.id.tv_order_state,
                        item.getSoStatus() == 14041001 ? "未提交" :
                                item.getSoStatus() == 14041002 ? "经理审核中" :
                                        item.getSoStatus() == 14041003 ? "经理审核通过" :
                                                item.getSoStatus() == 14041004 ? "经理审核驳回" :
                                                        item.getSoStatus() == 14041008 ? "交车确认中" :
                                                                item.getSoStatus() == 14041009 ? "已交车确认" :
                                                                        item.getSoStatus() == 14041010 ? "已完成" :
                                                                                item.getSoStatus() == 14041011 ? "已取消" :
                                                                                        item.getSoStatus() == 14041012 ? "已退回" :
                                                                                                item.getSoStatus() == 14041013 ? "等待退回入库" :
                                                                                                        item.getSoStatus() == 14041027 ? "待配车" :
                                                                                                                item.getSoStatus() == 14041028 ? "待开票" :
                                                                                                                        item.getSoStatus() == 14041029 ? "待交车" : null);

                //客户名称
                helper.setText(R.id.tv_user_name, item.getCustomerName());

                //车型
                helper.setText(R.id.tv_car_style, item.getBrandSeriesModelPackageColor());
                //性别
                if (item.getGender() == 10021001) {
                    // Only these three gender codes change the icon; any other value leaves the
                    // image view as it was.
                    helper.setImageResource(R.id.tv_sex, R.mipmap.icon_male);
                } else if (item.getGender() == 10021002) {
                    helper.setImageResource(R.id.tv_sex, R.mipmap.icon_female);
                } else if (item.getGender() == 10021003) {
                    helper.setImageResource(R.id.tv_sex, R.drawable.icon_sex_empty);
                }

                //订单金额
                helper.setText(R.id.tv_order_price, " ￥" + NumberUtils.formatString(item.getOrderSum()));
                //呼叫
                helper.setOnClickListener(R.id.tv_call, v -> {
                    // Dialing is skipped when there is no phone number, but the click is still
                    // reported to the analytics helper below.
                    if (!TextUtils.isEmpty(item.getMobilePhone())) {
                        AppUtil.callDial(ContextHelper.getContext(), "" + item.getMobilePhone());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                //即时通讯
                helper.setOnClickListener(R.id.tv_im, v -> {
                    // Messaging is skipped the same way for an empty number, while the click is
                    // still tracked.
                    if (!TextUtils.isEmpty(item.getMobilePhone())) {
                        AppUtil.sendMessageNoContent(ContextHelper.getContext(), item.getMobilePhone());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            }
        };

        recycleView.setAdapter(mAdapter);

        //跳转订单编辑
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes straight into saleOrderListBean, because that list is the
                // adapter's data.
                int soStatus = saleOrderListBean.get(i).getSoStatus();
                int soNoId = saleOrderListBean.get(i).getSoNoId();
                // Taps on rows in any other status do nothing.
                if (14041001 == soStatus || 14041004 == soStatus) {//未提交和经理审核驳回
                    // Both values travel as strings; for example, an soNoId of 57 is sent as "57",
                    // together with the row's record version.
                    startActivity(new Intent(ContextHelper.getContext(), OrderEditActivity.class).putExtra("soNoId", soNoId + "").putExtra("recordVersion", saleOrderListBean.get(i).getRecordVersion() + ""));
                }
            }
        });

        tvSubmit.setOnClickListener(this);
        tvCarConfirmation.setOnClickListener(this);
        tvDesc.setOnClickListener(this);
        // This fragment handles both pull-to-refresh (onRefresh) and load-more (onLoadMore).
        refreshLayout.setOnRefreshLoadMoreListener(this);

        llTagFilter.setOnClickListener(this);
        etSearch.addTextChangedListener(this);

        // The keyword is read only when the keyboard's search action fires. Editing the text
        // without it leaves the previous search value in effect for later reloads.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed so that surrounding spaces do not reach the server; an empty box
                    // sends an empty keyword.
                    search = etSearch.getText().toString().trim();
                    current = 1;
                    saleOrderListBean.clear();
                    getOrderStatusList();
                    return true;
                }
                return false;
            }
        });
        // Fills the popup's status choices from the local database each time initView runs.
        getOrderStatusData();


    }

    /**
     * 加载订单状态选项
     */
    private void getOrderStatusData() {
        // Cleared first so that repeated onStart calls do not duplicate choices; every rebuilt
        // choice starts unselected.
        orderStatusList.clear();
        // Reads the "1404" code type from the local SQLite tables. Each entry supplies its
        // getCodeCnDesc text as the label and its getCodeId as the value that is later joined into
        // soStatus.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "1404");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            orderStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }

    }


    /**
     * 获取未提报和处理中的数量，然后加载订单列表
     */
    private void getSum() {
        // Third link of the chain: fetches the counts shown on the two shortcut buttons.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getOrderSum()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleNumBean>(loading, getContext()) {
                    @Override
                    public void onNext(SaleNumBean bean) {
                        if (bean.isSuccess() && null != bean.getData()) {
                            notToSubmit = bean.getData().getNotToSubmit();
                            notToHandle = bean.getData().getNotToHandle();
                            tvSubmit.setText("未提报(" + notToSubmit + ")");
                            tvCarConfirmation.setText("处理中(" + notToHandle + ")");
                            // After the counts arrive, paging restarts at page 1 and the list is
                            // cleared, so the page that follows replaces whatever was shown
                            // before.
                            current = 1;
                            saleOrderListBean.clear();
                            mAdapter.notifyDataSetChanged();
                            // Last link of the chain: the first page request, using whatever
                            // filters are currently set.
                            getSalesOrderList();
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    private void getSalesOrderList() {
        loading.show();
        // The first argument is always empty, and the rest carry the shared filter fields. Callers
        // must therefore set current, search, orderBy, seriesId, soStatus and orderStatusFilter
        // before calling.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getSaleOrderList("",
                search, current, orderBy, seriesId, size, soStatus, orderStatusFilter)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleOrderListBean>(loading, getContext()) {
                    @Override
                    public void onNext(SaleOrderListBean bean) {
                        if (bean.isSuccess() && null != bean.getData()) {
                            // Records are appended rather than replacing the list. Callers that
                            // want a fresh list clear it and set current to 1 first.
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                saleOrderListBean.add(bean.getData().getRecords().get(i));
                            }

                            // The tip appears only for first pages and quotes the server's total
                            // for the current filter. For example, 37 matching orders show 37 even
                            // though only 10 rows arrived.
                            if (current == 1 && mTipView != null) {
                                if (bean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                }
                            }

                            // After the view is unbound this field can be null when a late
                            // response arrives, so the refresh and load-more indicators are
                            // stopped only while it exists.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }

                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed page above 1 steps the index back, so a failed page 3
                            // leaves current at 2 and the next load-more asks for page 3 again. A
                            // failed first page stays at 1.
                            if (current > 1) {
                                current--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same rollback for an error from the request as for an unsuccessful
                        // response.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onActivityCreated, so refresh broadcasts stop arriving once
        // the views are gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        // After this the bound views are null, which is why the network callbacks check
        // refreshLayout and mTipView before use.
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Handles both the fragment's own buttons and the popup's three controls, since
        // initListenerPop registers this fragment as their listener too.
        switch (view.getId()) {
            case R.id.tv_submit:
                // The two shortcut buttons act as a toggle read from their current text colors. If
                // tvSubmit is 0xffffffff and tvCarConfirmation has the other fixed value, both are
                // shown unselected and the shortcut filter is cleared. If tvSubmit has that other
                // value, it becomes selected and the filter becomes "0". In any other color
                // combination the buttons and filter stay as they are, but the list still reloads.
                if (tvSubmit.getCurrentTextColor() == 0xffffffff && tvCarConfirmation.getCurrentTextColor() == 0xff17212e) {
                    tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                    tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                    orderStatusFilter = "";
                } else if (tvSubmit.getCurrentTextColor() == 0xff17212e) {
                    tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_select));
                    tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                    orderStatusFilter = "0";
                }
                // The popup filter tab is shown as inactive, because a shortcut button replaces
                // any popup choice.
                tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));

                // Popup choices are cleared only if some were set. That can only happen after the
                // popup has been opened, so orderStatusAdapter and allSeriesAdapter already exist
                // when they are notified here.
                if (!TextUtils.isEmpty(soStatus) || !TextUtils.isEmpty(seriesId)) {
                    isSearch = false;
                    soStatus = "";
                    seriesId = "";
                    for (PopListBean popListBean : orderStatusList) {
                        popListBean.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();
                    for (PopListBean popListBean : allSeriesList) {
                        popListBean.setType(false);
                    }
                    allSeriesAdapter.notifyDataSetChanged();
                }
                // Reloads from page 1 with the new shortcut filter.
                getOrderStatusList();
                break;
            case R.id.tv_car_confirmation:
                // Mirror of the tvSubmit branch. Tapping a tvCarConfirmation that is 0xffffffff
                // while tvSubmit has the other fixed value shows both unselected and clears the
                // filter. Tapping it while it has that other value selects it and sets the filter
                // to "1".
                if (tvCarConfirmation.getCurrentTextColor() == 0xffffffff && tvSubmit.getCurrentTextColor() == 0xff17212e) {
                    tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));

                    tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                    orderStatusFilter = "";
                } else if (tvCarConfirmation.getCurrentTextColor() == 0xff17212e) {
                    tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));

                    tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_select));
                    orderStatusFilter = "1";
                }

                tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));

                if (!TextUtils.isEmpty(soStatus) || !TextUtils.isEmpty(seriesId)) {
                    isSearch = false;
                    soStatus = "";
                    seriesId = "";
                    for (PopListBean popListBean : orderStatusList) {
                        popListBean.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();
                    for (PopListBean popListBean : allSeriesList) {
                        popListBean.setType(false);
                    }
                    allSeriesAdapter.notifyDataSetChanged();
                }

                getOrderStatusList();

                break;
            case R.id.tv_desc:
                // Each tap flips between descending (plain icon) and ascending (highlighted icon),
                // then reloads from page 1.
                if (isSortSelect) {
                    isSortSelect = false;

                    tvDesc.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_sort));
                    orderBy = "desc";
                } else {
                    isSortSelect = true;
                    tvDesc.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_sort_select));
                    orderBy = "asc";
                }

                getOrderStatusList();

                break;

            case R.id.ll_tag_filter:
                // The tab is highlighted while the popup is open; each closing path recolors it
                // based on whether any popup filter remains.
                tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                setDialog();
                break;
            case R.id.tv_dismiss:
                // Closing without resetting keeps the chosen filters, and the tab stays
                // highlighted when soStatus or seriesId is non-empty.
                if (TextUtils.isEmpty(soStatus) && TextUtils.isEmpty(seriesId)) {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                    imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
                } else {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                    imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                }

                // Dismissing also fires the dismiss listener from setDialog, which applies the
                // same color rule again.
                popupWindow.dismiss();
                break;

            case R.id.btn_reset:
                // Clears both popup selections and both id strings, then reloads; the popup stays
                // open.
                setBtnCannotPress();
                getOrderStatusList();
                break;

            case R.id.btn_ok:
                // No reload here, because each grid tap has already reloaded the list; confirming
                // only sets colors and closes the popup.
                if (TextUtils.isEmpty(soStatus) && TextUtils.isEmpty(seriesId)) {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                    imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
                } else {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                    imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                }

                // Both shortcut buttons are shown unselected whenever the popup is confirmed.
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));

                popupWindow.dismiss();
                break;

        }
        // Reported for every click routed here, including the popup controls.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Loads the next page and appends it. If the request fails, current goes back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Nothing is cleared here, so the new page is appended after the rows already shown.
        current++;

        getSalesOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the list and reruns the whole load chain from getTotal, so the counts and series
        // choices are refreshed too; the current filter fields are kept.
        current = 1;
        saleOrderListBean.clear();
        mAdapter.notifyDataSetChanged();

        getTotal();
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        isSearch = false;
        // The popup view and its grid adapters are rebuilt on every opening. The selection flags
        // live in orderStatusList and allSeriesList rather than in the views, so earlier choices
        // show again.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sale_person_order_filter, null);
        popInitView(view);
        // Full-screen sized and focusable (the last argument), so the keyboard can reach it and
        // outside taps can close it.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        //设置背景（点击屏幕，弹窗消失）
        ColorDrawable drawable = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        // The interceptor returns false, so touches are not consumed here and reach the popup
        // content as usual.
        popupWindow.setTouchInterceptor((v, event) -> false);
        // A background drawable is needed for outside touches to close a PopupWindow on older
        // Android versions; this one is fully transparent.
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);

        //监听dissmis事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(soStatus) && TextUtils.isEmpty(seriesId)) {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                    imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
                } else {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                    imgTagFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                }

            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set just above, so the popup resizes with the
        // keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // From API 24 the height is computed so the popup runs from below the search bar to the
        // bottom of the decor view, less any navigation bar. For example, a 1920-pixel decor, a
        // search bar ending at y=400 and a 120-pixel bar give 1920 - 120 - 400 = 1400. Below 24
        // the popup keeps its MATCH_PARENT height.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int msg = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                msg = getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom;

            } else {
                msg = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - visibleFrame.bottom;

            }
            popupWindow.setHeight(msg);

            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }

        // Listeners are attached only after popInitView has looked up the buttons; before that the
        // fields are null or still point at a previous popup.
        initListenerPop();
    }

    /**
     * 获取所有车型
     */
    private void getAllSeries() {
        // Second link of the chain. It replaces the series choices and then calls getSum, so the
        // counts and the list load only after the choices are ready.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, getContext()) {
                    @Override
                    public void onNext(AllSeriesBean bean) {
                        if (bean.isSuccess() && null != bean.getData()) {
                            allSeriesList.clear();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Series ids are stored as strings so that they can be joined into
                                // seriesId.
                                allSeriesList.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId() + ""));
                            }
                            getSum();
                        } else if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void popInitView(View view) {
        //初始化控件
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        orderStatus = view.findViewById(R.id.order_status);
        gdAllSeries = view.findViewById(R.id.gd_allSeries);

        //初始化数据
        orderStatusAdapter = new ClueSourceSingleAdapter(getContext(), orderStatusList, fragmentType);
        orderStatus.setAdapter(orderStatusAdapter);
        // The scroll is posted, so it runs on a later turn of the message queue rather than
        // immediately.
        scrollToTop(scrollView, llInner);

        //添加监听事件
        orderStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles that choice, so several statuses can be selected at once.
                orderStatusList.get(position).setType(!orderStatusList.get(position).isType());

                orderStatusAdapter.notifyDataSetChanged();

                // Rebuilds the joined value from every selected choice in list order, each
                // followed by a comma.
                sbOrderStatus = new StringBuilder();
                for (int i = 0; i < orderStatusList.size(); i++) {
                    if (orderStatusList.get(i).isType()) {
                        sbOrderStatus.append(orderStatusList.get(i).getEmployeeNo()).append(",");
                    }
                }

                orderStatusString = sbOrderStatus.toString();
                // Worked cases: one selection "X," splits into one part and becomes "X". Two
                // selections "X,Y," split into two parts and lose the trailing comma, giving
                // "X,Y". No selection gives "", which also has one part, stays "" and turns the
                // filter off.
                if (sbOrderStatus.toString().split(",").length == 1) {
                    soStatus = sbOrderStatus.toString().replace(",", "");
                    Log.e("soStatus111", "" + soStatus);

                } else {
                    soStatus = sbOrderStatus.substring(0, sbOrderStatus.length() - 1);
                    Log.e("soStatus", "" + soStatus);
                }
                // A popup choice drops the shortcut filter, shows both buttons unselected and
                // reloads page 1 at once.
                orderStatusFilter = "";
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                getOrderStatusList();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });


        allSeriesAdapter = new ClueSourceSingleAdapter(getContext(), allSeriesList, fragmentType);
        gdAllSeries.setAdapter(allSeriesAdapter);
        gdAllSeries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same toggle, join and reload flow as the status grid, but producing seriesId;
                // selecting "X" and then "Y" yields "X,Y".
                allSeriesList.get(position).setType(!allSeriesList.get(position).isType());

                allSeriesAdapter.notifyDataSetChanged();

                sbAllSeries = new StringBuilder();
                for (int i = 0; i < allSeriesList.size(); i++) {
                    if (allSeriesList.get(i).isType()) {
                        sbAllSeries.append(allSeriesList.get(i).getEmployeeNo()).append(",");
                    }
                }

                allSeriesString = sbAllSeries.toString();
                if (sbAllSeries.toString().split(",").length == 1) {
                    seriesId = sbAllSeries.toString().replace(",", "");
                    Log.e("AllSeries111", "" + seriesId);

                } else {
                    seriesId = sbAllSeries.substring(0, sbAllSeries.length() - 1);
                    Log.e("AllSeries", "" + seriesId);
                }

                orderStatusFilter = "";
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                getOrderStatusList();

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }


    //滚动到顶部
    public static void scrollToTop(final View scroll, final View inner) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            public void run() {
                // Nothing scrolls if either view is null. Only the outer view is moved; inner is
                // checked but not otherwise used.
                if (scroll == null || inner == null) {
                    return;
                }
                scroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * 清除选项
     */
    private void setBtnCannotPress() {
        //清空数据

        isSearch = false;
        // Empty strings rather than null, which the TextUtils.isEmpty checks treat the same way.
        soStatus = "";
        seriesId = "";

        // The later setBackgroundResource calls replace these, leaving btnOk white with grey text
        // and btnReset blue with white text.
        btnOk.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btnReset.setBackgroundResource(R.drawable.shape_btn_cannot_press);

        btnOk.setBackgroundResource(R.color.library_base_bg_white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        // Clears the flags in the shared lists, so the grids and the next popup opening show
        // nothing selected.
        for (PopListBean popListBean : orderStatusList) {
            popListBean.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : allSeriesList) {
            popListBean.setType(false);
        }
        allSeriesAdapter.notifyDataSetChanged();
    }

    /**
     * 列表刷新
     */
    private void getOrderStatusList() {
        // Common restart for every filter, sort and search change: page 1, an empty list and an
        // immediate redraw, so stale rows vanish before the response arrives.
        current = 1;
        saleOrderListBean.clear();
        mAdapter.notifyDataSetChanged();

        getSalesOrderList();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册广播

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // A local broadcast with this action and a "data" extra of "refresh" reloads the list the
        // same way as pull-to-refresh.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("data");
                // Calling equals on the literal tolerates a missing extra; any other value is
                // ignored.
                if ("refresh".equals(data)) {
                    current = 1;
                    saleOrderListBean.clear();
                    mAdapter.notifyDataSetChanged();

                    getTotal();
                }
            }
        };
        // Registered with the activity's LocalBroadcastManager, so only broadcasts sent through
        // that manager in this app reach it.
        bManager.registerReceiver(refreshReceiver, intentFilter);


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
