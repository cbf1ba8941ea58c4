/*
 * Shows a paged list of vehicle inventory records from CustomerApi.getInventoryList, filtered by
 * two lock-state header tabs and by a popup of multi-select order-status and series grids. Filter
 * state lives in the string fields isLock, orderStatusId and seriesId, which getListData sends
 * along with the page number current and page size size. onRefresh and the filter actions reset
 * current to 1 and clear list, while onLoadMore increments current. Status options are read from
 * the local dictionary in initView and series options from getAllSeries. The popup is rebuilt each
 * time setDialog runs, and its grid listeners write comma-joined ids straight into the filter
 * fields, which the next list request then sends.
 */
package com.galnovex.dms.cyx.ss.ui.query;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.GetInventoryNumData;
import com.galnovex.dms.cyx.ss.bean.ManagerInventoryListData;
import com.galnovex.dms.cyx.ss.ui.order.SearchOrderClueActivity;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <p>
 * 描述:库存查询
 */
public class InventoryQueryActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * The id comes from com.galnovex.dms.isuzu.R, and the tv_left case in onClick uses the same
     * class. Both must change together.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    ImageView   tvLeft;
    @BindView(R.id.ll_img_search)
    LinearLayout llImgSearch;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_future)
    TextView mTvFuture;
    @BindView(R.id.tv_filter)
    TextView   tvFilter;
    @BindView(R.id.img_filter)
    ImageView  imgFilter;
    @BindView(R.id.tip_view)
    TipView    mTipView;
    @BindView(R.id.tv_tip_view_wsl)
    TextView   tvTipViewWsl;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycle_view)
    RecyclerView       recycleView;
    @BindView(R.id.ll_no_search)
    LinearLayout       llNoSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced with a new instance on every setDialog call. It is dismissed by btn_ok and
     * tv_dismiss, and by touches outside it.
     */
    private PopupWindow                                         popupWindow;
    private TextView                                            tvDismiss;
    private Button                                              btnReset;
    private Button                                              btnOk;
    private ScrollView                                          scrollView;
    private LinearLayout                                        llInner;
    private MyGridView                                          orderStatus;
    private MultipleChoiceAdapter                               orderStatusAdapter;
    /**
     * Filled once by initView. Each item's type flag holds its selected state, and it survives
     * popup rebuilds because every new adapter wraps this same list.
     */
    private List<PopListBean>                                   orderStatusList          = new ArrayList<>();
    private MyGridView                                          seriesStatus;
    private MultipleChoiceAdapter                               seriesStatusAdapter;
    /**
     * Filled asynchronously by getAllSeries and never cleared, so it holds one entry per series
     * from the single request made in initEventAndData.
     */
    private List<PopListBean>                                   seriesStatusList         = new ArrayList<>();

    private LinearLayout llStartTime;
    private TextView     tvStartTime;

    /**
     * Backing list handed to mAdapter's constructor, so getListData mutates it in place and then
     * calls notifyDataSetChanged. Nothing copies it.
     */
    private List<ManagerInventoryListData.DataBean.RecordsBean> list                     = new ArrayList<>();
    /**
     * 1-based page index sent with size (10 records per page). onLoadMore raises it, a failed page
     * lowers it again, and refreshes and filter changes reset it to 1.
     */
    private int                                                 current                  = 1;
    private int                                                 size                     = 10;
    /**
     * Comma-joined codes of the checked status items, for example "A,B". It is "" when nothing is
     * checked, and only the status grid listener sets it to a non-empty value.
     */
    private String                                              orderStatusId            = "";
    /**
     * Holds "10041002" while tv_today is selected, "10041001" while tv_future is selected, and ""
     * otherwise. Choosing any popup grid item resets it to "".
     */
    private String                                              isLock                   = "";//是否锁定状态
    private String                                              carName                  = "";//车型名称
    private String                                              carNameId                = "";
    /**
     * Comma-joined series ids in the same format as orderStatusId.
     */
    private String                                              seriesId                 = "";//车系id
    private ModelsdictBean modelsdictBean;


    private StringBuilder sbOrderStatusId;
    private StringBuilder sbSeriesId;
    private List<SingleTextPojo> data = new ArrayList<>();
    private Map<String, String> intentMap     = new HashMap<>();
    private String              intentBrandId;
    private String              intentSeriesId;
    private String              intentModelId;
    private String              intentPackageId;
    private String              intentColorId;
    private SeriessdictBean     seriessdictBean;
    private BrandsallBean       brandsallBean;
    private int                 brandIdToNext;
    private Carinfo_ConfigsdictBean configsdictBean;
    private String brandName;
    private ColorsallBean       colorsallBean;

    private BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    private DialogCenterLoading mLoading;


    @Override
    protected void initToolbar() {
        mLoading = new DialogCenterLoading(this);

        StatusBarUtil.darkMode(this, true);
        // Fills orderStatusList from the local dictionary before initBind builds the list adapter.
        initView();
        initBind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_query;
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
        llImgSearch.setOnClickListener(this);
        mTvToday.setOnClickListener(this);
        mTvFuture.setOnClickListener(this);

        llFilter.setOnClickListener(this);

        // These three requests run independently and their responses can arrive in any order. At
        // this point every filter field is "", so the first page is unfiltered.
        getAllSeries();
        getOrderSum();
        getListData();
    }

    private void doActionBrand() {

        // Cleared first so that repeated calls do not stack entries. A brand is kept only when the
        // response holds exactly one brand. With zero or several brands, data stays empty and
        // brandIdToNext keeps its previous value.
        data.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class).getBrandsall()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>() {
                    @Override
                    public void onNext(NormalListResult<BrandsallBean> brandsall) {
                        if (brandsall.isSuccess() && brandsall.getData() != null && brandsall.getData().size() == 1) {
                            BrandsallBean brandsallBean = brandsall.getData().get(0);
                            brandIdToNext = brandsallBean.getBrandId();
                            data.add(new SingleTextPojo(brandsallBean.getBrandName(), brandsallBean));
                        }
                    }
                });
    }

    private void getAllSeries() {

        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>() {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        // Appends every series as an unselected option whose id is the numeric
                        // seriesId turned into a string. A failed or empty response leaves the
                        // series grid empty.
                        if (allSeriesBean.isSuccess() && allSeriesBean.getData() != null) {
                            for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                                seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                            }
                        }
                    }
                });
    }

    private void initView() {
        // Reads the dictionary entries of type "1413" and turns each into an unselected grid
        // option.
        List<Dictdata_TCCodeBean> orderStatus = SqlLiteUtil.getTcCodeListByType(this, "1413");
        if (!Judge.isEmpty(orderStatus)) {
            for (Dictdata_TCCodeBean statusBean : orderStatus) {
                // Code 14131003 is left out of the options. Code 14131002, which the list adapter
                // shows as 在库, is moved to the front, and every other code keeps dictionary order.
                // For example, [X, 14131002, 14131003] becomes [14131002, X].
                if (!"14131003".equals(statusBean.getCodeId())) {
                    if ("14131002".equals(statusBean.getCodeId())) {
                        orderStatusList.add(0, new PopListBean(statusBean.getCodeCnDesc(), false, statusBean.getCodeId()));
                    } else {
                        orderStatusList.add(new PopListBean(statusBean.getCodeCnDesc(), false, statusBean.getCodeId()));
                    }
                }
            }
        }
    }

    private void getOrderSum() {
        // Sends the current orderStatusId. Only the two tab labels are touched in the response
        // handler, and they are set only when the response succeeds with data.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getIsLockNum(orderStatusId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetInventoryNumData>() {

                    @Override
                    public void onNext(GetInventoryNumData getOrderClueListData) {
                        if (getOrderClueListData.isSuccess() && getOrderClueListData.getData() != null) {
                            // Skips the update if the bound tab views are null.
                            if (mTvToday == null || mTvFuture == null) {
                                return;
                            }
                            if (getOrderClueListData.getData().getSalableNum() == 0) {
                                mTvToday.setText("可售");
                            } else {
                                mTvToday.setText("可售");
                            }
                            if (getOrderClueListData.getData().getLockNum() == 0) {
                                mTvFuture.setText("锁定");
                            } else {
                                mTvFuture.setText("锁定");
                            }
                        }
                    }
                });
    }

    private void getListData() {
        // The loading dialog is also handed to CommonSubscriber below.
        mLoading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getInventoryList(size, current, isLock, orderStatusId, "", seriesId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerInventoryListData>(mLoading, this) {

                    @Override
                    public void onNext(ManagerInventoryListData getActiveClueListData) {
                        if (getActiveClueListData.isSuccess() && getActiveClueListData.getData() != null) {
                            // An empty page keeps the list as it is and stops load-more. When
                            // current is 1, the callers have already cleared list, so the empty
                            // view appears below.
                            if (getActiveClueListData.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // A later page appends. Page 1 clears list again before adding, so
                                // a first-page response replaces the contents even on paths that
                                // did not clear list first, such as initEventAndData.
                                if (current > 1) {
                                    list.addAll(getActiveClueListData.getData().getRecords());
                                } else {
                                    list.clear();
                                    list.addAll(getActiveClueListData.getData().getRecords());
                                }
                                // A non-empty page re-enables load-more, which may have been
                                // turned off by an earlier empty page or by a filter change.
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }

                            // The tip appears only for page 1, and it uses the server's total
                            // count rather than the size of this page.
                            if (current == 1) {
                                if (getActiveClueListData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    if ("wsl".equals("wsl")) {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        tvTipViewWsl.setText("更新了" + getActiveClueListData.getData().getTotal() + "条新内容");
                                    } else {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + getActiveClueListData.getData().getTotal() + "条新内容");
                                    }
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Needed because the adapter shares list directly. Without this call,
                            // the added or removed rows would not be redrawn.
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // Rolls back the increment from onLoadMore so that the next load-more
                            // asks for the same page again. For example, if page 3 fails, current
                            // drops to 2, and the next onLoadMore requests page 3 again.
                            if (current > 1) {
                                current--;
                            }
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
    }

    private void initBind() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // Built over the list field itself, so the adapter sees every change getListData makes
        // without setNewData.
        mAdapter = new BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_inventory_list_sale, list) {

            @Override
            protected void convert(BaseViewHolder helper, ManagerInventoryListData.DataBean.RecordsBean item) {
                //车型名称
                helper.setText(R.id.tv_car_style, item.getCarName());
                if ("wsl".equals("wsl")) {
                    //库房名称
                    helper.setGone(R.id.ll_storage_name, true);
                    helper.setText(R.id.tv_car_package_name, item.getStorageName());
                } else {
                    helper.setGone(R.id.ll_storage_name, false);
                }
                //车架号
                helper.setText(R.id.tv_car_vin, item.getVin());
                //库龄
                helper.setText(R.id.inventory_tv_age, item.getStockAge() + "天");
                //价格
                if(!TextUtils.isEmpty(item.getDirectivePrice())){
                    // directivePrice is parsed as a double before formatting. An empty value shows
                    // " ￥0.00" instead.
                    helper.setText(R.id.inventory_tv_price, " ￥" + NumberUtils.formatString(Double.parseDouble(item.getDirectivePrice())));
                }else{
                    helper.setText(R.id.inventory_tv_price, " ￥" + "0.00");
                }

                //是否锁定 10041002:可售 10041001:锁定
                int isLock = item.getIsLock();
                // Only the two codes named above set text. Any other isLock value clears the field,
                // so a recycled holder does not keep its previous record's text.
                if (isLock == 10041002) {
                    helper.setText(R.id.tv_lock_state, "可售");
                } else if (isLock == 10041001) {
                    helper.setText(R.id.tv_lock_state, "锁定");
                } else {
                    helper.setText(R.id.tv_lock_state, "");
                }

                //车辆状态 14131001:在途 14131002:在库
                int ownStockStatus = item.getOwnStockStatus();
                // Any other stock status code sets empty text, for the same reason as the lock
                // state above.
                if (ownStockStatus == 14131001) {
                    helper.setText(R.id.tv_stock_status, "在途");
                } else if (ownStockStatus == 14131002) {
                    helper.setText(R.id.tv_stock_status, "在库");
                } else {
                    helper.setText(R.id.tv_stock_status, "");
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Applies the popup selections. It updates the filter icon, restarts at page 1 with a
            // cleared list, reloads the list and the counts, and then dismisses the popup, whose
            // dismiss listener runs toggleFilterBg again.
            case R.id.btn_ok:
                toggleFilterBg();
                list.clear();
                current = 1;
                getListData();
                getOrderSum();
                popupWindow.dismiss();
                break;
            case R.id.ll_img_search://搜索
                // Passes the comeFrom extra to SearchOrderClueActivity with an empty search
                // string.
                startActivity(new Intent(this, SearchOrderClueActivity.class)
                        .putExtra("comeFrom", "InventoryQueryActivity").putExtra("search", ""));
                break;

            case R.id.ll_filter://筛选
                // Each tap inflates a new popup and new adapters over the same option lists, so
                // earlier check marks reappear.
                setDialog();
                break;
            case R.id.tv_dismiss:
                // Closes without reloading. Grid selections already written to orderStatusId or
                // seriesId stay in place and take effect on the next refresh, load-more or tab
                // tap.
                toggleFilterBg();
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:
                // Clears the filters but does not reload. The cleared state is sent only with the
                // next request, for example from btn_ok.
                setBtnCannotPress();
                break;
            case R.id.tv_future:
                // Tapping the selected tab again turns the lock filter off. Otherwise this tab
                // asks for "10041001", which the adapter shows as 锁定. The two tabs exclude each
                // other, because tv_today is deselected below.
                if (mTvFuture.isSelected()) {
                    mTvFuture.setSelected(false);
                    isLock = "";
                } else {
                    mTvFuture.setSelected(true);
                    isLock = "10041001";
                }
                // Reset before getListData so that the filtered result starts at page 1.
                current = 1;
                mTvToday.setSelected(false);

                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                // Both ids are set only by the popup grid listeners, so reaching this block means
                // setDialog has run and the adapters and tvStartTime exist. The filter icon is reset
                // above, so any popup filter, status or series, is cleared with it.
                if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(seriesId)) {
                    //清除状态
                    orderStatusId = "";
                    for (PopListBean orderStatusBean : orderStatusList) {
                        orderStatusBean.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();

                    for (PopListBean seriesStatusBean : seriesStatusList) {
                        seriesStatusBean.setType(false);
                    }
                    seriesStatusAdapter.notifyDataSetChanged();

                    seriesId = "";
                    carName = "";
                    tvStartTime.setText("请选择");
                }
                list.clear();
                getListData();
                break;
            // Matched with the same id class used in tvLeft's BindView annotation, and it closes
            // the screen.
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.tv_today:
                // Mirrors tv_future with isLock "10041002", shown as 可售.
                if (mTvToday.isSelected()) {
                    mTvToday.setSelected(false);
                    isLock = "";
                } else {
                    mTvToday.setSelected(true);
                    isLock = "10041002";//可售
                }
                mTvFuture.setSelected(false);

                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                // Same clearing as in the tv_future case, with the same requirement that the popup
                // has been built at least once.
                if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(seriesId)) {
                    //清除状态
                    orderStatusId = "";
                    for (PopListBean orderStatusBean : orderStatusList) {
                        orderStatusBean.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();

                    for (PopListBean seriesStatusBean : seriesStatusList) {
                        seriesStatusBean.setType(false);
                    }
                    seriesStatusAdapter.notifyDataSetChanged();

                    seriesId = "";
                    carName = "";
                    tvStartTime.setText("请选择");
                }
                list.clear();
                // Set after the clearing block, which is still before the request, so the request
                // always starts at page 1.
                current = 1;
                getListData();
                break;
            default:
                break;
        }
        // Records every click for analytics, including ids that fall through to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void toggleFilterBg() {
        // The highlighted icon means that a popup filter (status or series) is active. The lock
        // tabs do not affect it.
        if (TextUtils.isEmpty(orderStatusId) && TextUtils.isEmpty(seriesId)) {
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
        } else {
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. The failure branch in getListData decrements it again.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 with a cleared list, keeping the current filters.
        current = 1;
        list.clear();
        getListData();
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        // popInitView must run before initListenerPop, because the listeners are attached to the
        // views it looks up.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.inventory_list_record_filter, null);
        popInitView(popupWindowView);

        // The popup is focusable, so it takes key and touch input while shown.
        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go through normal PopupWindow handling. Together with
        // the background and outside-touchable settings, this lets a touch outside the popup close
        // it.
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);

        // Refreshes the filter icon however the popup is closed.
        popupWindow.setOnDismissListener(() -> toggleFilterBg());

        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the mode set on the line before.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and above, the popup height is set to the space from the bottom of llSearch to
        // the bottom of the window, minus the navigation bar when the device has one. For example,
        // a window of 1920 with llSearch ending at 300 and a bar of 120 gives 1500. Below API 24
        // it keeps MATCH_PARENT.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Rect visibleBounds = new Rect();
            llSearch.getGlobalVisibleRect(visibleBounds);
            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                height = getWindow().getDecorView().getHeight() - visibleBounds.bottom;
            } else {
                int navigationBarHeight = DeviceUtils.getNavigationBarHeight(this);
                height = getWindow().getDecorView().getHeight() - navigationBarHeight - visibleBounds.bottom;
            }
            popupWindow.setHeight(height);

            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }

        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        llStartTime.setOnClickListener(this);
    }

    private void popInitView(View popupWindowView) {
        // All of these views belong to the newly inflated popup. The fields are overwritten on
        // each setDialog call.
        tvDismiss = popupWindowView.findViewById(R.id.tv_dismiss);
        btnReset = popupWindowView.findViewById(R.id.btn_reset);
        btnOk = popupWindowView.findViewById(R.id.btn_ok);
        scrollView = popupWindowView.findViewById(R.id.scrollView);
        llInner = popupWindowView.findViewById(R.id.ll_inner);
        orderStatus = popupWindowView.findViewById(R.id.order_status);
        seriesStatus = popupWindowView.findViewById(R.id.series_status);
        llStartTime = popupWindowView.findViewById(com.galnovex.dms.isuzu.R.id.ll_document_type);
        tvStartTime = popupWindowView.findViewById(com.galnovex.dms.isuzu.R.id.tv_user_document_type);

        // Shows the stored car name, or the 请选择 placeholder when it is empty.
        if (TextUtils.isEmpty(carName)) {//车型名称
            tvStartTime.setText("请选择");
        } else {
            tvStartTime.setText(carName);
        }
        // Resets the filter scroll position for the new popup.
        scrollToTop(scrollView, llInner);

        //订单状态 多选框
        orderStatusAdapter = new MultipleChoiceAdapter(this, orderStatusList);
        orderStatus.setAdapter(orderStatusAdapter);
        orderStatus.setOnItemClickListener(((parent, view, position, id) -> {
            // Toggles the tapped item, then rebuilds the id string from every checked item in list
            // order.
            orderStatusList.get(position).setType(!orderStatusList.get(position).isType());
            orderStatusAdapter.notifyDataSetChanged();

            sbOrderStatusId = new StringBuilder();
            for (int i = 0; i < orderStatusList.size(); i++) {
                if (orderStatusList.get(i).isType()) {
                    sbOrderStatusId.append(orderStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // The trailing comma is removed in both branches. "A,B," splits into two parts, and
            // the substring gives "A,B". "A," splits into one part and becomes "A". An empty
            // builder also splits into one part and gives "", which clears the filter.
            if (sbOrderStatusId.toString().split(",").length == 1) {
                orderStatusId = sbOrderStatusId.toString().replace(",", "");
                Log.e("orderStatusId111", orderStatusId + "");
            } else {
                orderStatusId = sbOrderStatusId.substring(0, sbOrderStatusId.length() - 1);
                Log.e("orderStatusId", orderStatusId + "");
            }
            // Choosing a popup option clears both lock tabs and isLock, so tab and popup filters
            // are never sent together from this path.
            mTvToday.setSelected(false);
            mTvFuture.setSelected(false);
            isLock = "";
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }));

        //选择车系
        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();

            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Uses the same trailing-comma handling as the status ids. For example, "3,7," becomes
            // "3,7".
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", sbSeriesId + "");
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", sbSeriesId + "");
            }
            mTvToday.setSelected(false);
            mTvFuture.setSelected(false);
            isLock = "";
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    public static void scrollToTop(final View scroll, final View inner) {
        // Handler() binds to the calling thread's Looper, which is the main thread when setDialog
        // calls this.
        Handler mHandler = new Handler();
        // Posts the scroll to the thread's message queue instead of scrolling immediately. Null
        // views are ignored inside the posted task.
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    /**
     * Reachable only from the popup's reset button, so tvStartTime, btnOk and both adapters exist
     * when it runs.
     */
    private void setBtnCannotPress() {
        // Clears every filter, including the lock tabs, so the next request is unfiltered.
        orderStatusId = "";
        isLock = "";
        carName = "";
        seriesId = "";
        tvStartTime.setText("请选择");
        mTvToday.setSelected(false);
        mTvFuture.setSelected(false);

        // Swaps the colours of the two buttons to mark reset as the last action.
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean orderStatusBean : orderStatusList) {
            orderStatusBean.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();

        for (PopListBean seriesStatusBean : seriesStatusList) {
            seriesStatusBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views to this activity after the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
