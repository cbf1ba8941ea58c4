/*
 * Shows a paged list of customer records from CustomerApi.queryWslJipanManagerList, with keyword
 * search, a filter popup and, for users whose stored role contains 10061013, a selection mode that
 * assigns the picked customers to consultants. The filters live in fields: comma-joined ids for
 * series, consultants, level and the invalid flag, plus yyyy-MM-dd strings for the plan and
 * out-stock ranges. getListData sends all of them on every request, together with the page number
 * current and the page size. Refresh, search and reset paths set current to 1 and clear the shared
 * list before fetching, while load-more raises current and appends. The popup is built anew on
 * each opening and re-marks its options from those filter strings. selData holds the chosen rows;
 * it drives the count label and the allocation request sent once SelectSalesActivity returns.
 */
package com.galnovex.dms.cyx.ss.wsl.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.WslJiPanListData;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.widget.DateTimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One listener object serves several roles: view clicks, SmartRefreshLayout refresh and load-more,
 * IME actions from the search box and text changes in it all land in methods of this class, and
 * every path ends in the same fields and getListData.
 */
public class WslManagerJiPanActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, TextView.OnEditorActionListener, TextWatcher {

    private SalesNameAdapter salesNameAdapter;
    //出库时间
    private static final int OUT_STOCK_TIME_START = 10;
    private static final int OUT_STOCK_TIME_END = 11;
    /**
     * Comma-joined ids of the ticked options in the invalid grid, or empty for no filter; sent as
     * the last list query argument and rebuilt by the invalid grid's click handler.
     */
    private String invalid = "";
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Search keyword; set only on an IME search action and cleared by the close icon, so it stays
     * null until the first search.
     */
    private String customerOrPhone;
    private TextView tv_out_stock_start_time;
    private TextView tv_out_stock_end_time;
    /**
     * Out-stock range start and end, written by the out-stock picker as yyyy-MM-dd; null until
     * picked and empty after a reset.
     */
    private String outStockTime;
    private String outStockTimeEnd;
    @BindView(R.id.wmjpa_iv_more)
    ImageView wmjpa_iv_more;

    /**
     * Wraps the list field itself, so rows appended to list appear once this adapter is notified.
     */
    private BaseQuickAdapter<WslJiPanListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Rows of every page loaded so far; cleared before any page-1 load so a refresh replaces
     * rather than appends.
     */
    private List<WslJiPanListData.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * One-based page number. onLoadMore raises it before fetching, and onListLoadFailed lowers it
     * again when a later page fails, so the next load-more asks for the same page.
     */
    private int current = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tip_view)
    TipView mTipView;
    //无搜索结果布局
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    /**
     * Both filter-label arrows get their bounds in onCreate, which setCompoundDrawables needs
     * because it draws drawables at the bounds they already carry.
     */
    private Drawable drawableRightNormal;
    private Drawable drawableRightSelect;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.tv_tip_view_wsl)
    TextView tvTipViewWsl;

    private int size = 10;
    private PopListBean popListBean;
    private Button btn_reset;
    private Button btn_ok;
    private TextView tv_start_time;
    private LinearLayout ll_start_time;
    private TextView tv_end_time;
    private LinearLayout ll_end_time;
    /**
     * Comma-joined customer-level code ids ticked in the level grid, or null/empty for no level
     * filter.
     */
    private String threadHotId;
    /**
     * Plan action date range end, written by the plan-date picker; empty means unbounded.
     */
    private String planActionDateEnd = "";
    private MyGridView list_car_popup;
    private TextView tv_dismiss1;
    private PopupWindow popupWindow;
    private MyGridView list_popup_manager;
    /**
     * Plan action date range start, written by the plan-date picker; empty means unbounded.
     */
    private String planActionDate = "";
    private String queryContent;
    private MyGridView list_level_popup;
    private MyGridView list_invalid_popup;

    @BindView(R.id.wmjpa_rl_fenpei)
    RelativeLayout wmjpa_rl_fenpei;

    @BindView(R.id.wmjpa_tv_fenpei)
    TextView wmjpa_tv_fenpei;
    @BindView(R.id.wmjpa_tv_allSelect)
    TextView wmjpa_tv_allSelect;
    /**
     * Selection mode flag toggled by the more icon; it decides whether a row tap selects the row
     * or opens its detail screen, and whether row checkboxes show.
     */
    private boolean isOptional = false;
    /**
     * Rows picked for allocation; membership uses List.contains and remove, so the record type's
     * equals decides what counts as the same row.
     */
    private List<WslJiPanListData.DataBean.RecordsBean> selData = new ArrayList<>();
    /**
     * Whether the all-select control is shown as checked; updateCount and the all-select click
     * both write it.
     */
    private boolean allSelectStatus = false;
    /**
     * Set once in initData from the stored role; it also decides the isVisible extra passed to the
     * detail screen.
     */
    private boolean isManager = false;

    /**
     * Preset key read from the H5PageBean extra; initJump turns the values 30 and 31 into
     * action-type and date filters.
     */
    private String status = "";
    private String actionType = "";            //执行动作
    private String factActionDateStart = "";
    private String factActionDateEnd = "";
    /**
     * Options for the invalid grid, rebuilt in initPopView with a single entry whose id is Y.
     */
    private List<PopListBean> invalidData = new ArrayList<>();
    private MultipleChoiceAdapter invalidAdapter;
    private H5PageBean h5PageBean;

    /**
     * Seeds filters from the optional H5PageBean extra: its body becomes the preset key for
     * initJump and its value pre-fills the consultant filter, which the popup later marks as
     * ticked. With no extra both keep their empty defaults.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        h5PageBean = getIntent().getParcelableExtra("H5PageBean");
        if (h5PageBean != null) {
            status = h5PageBean.getBody();
            employeeNos = h5PageBean.getValue();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wsl_manager_jipan;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
    }

    /**
     * Order matters: initBind must create mAdapter before the first response calls
     * notifyDataSetChanged, and initJump must set the preset filters before loadListData sends the
     * first request. getAdviser runs asynchronously, so a popup opened before it answers shows no
     * consultants.
     */
    @Override
    protected void initEventAndData() {

        initData();
        initBind();
        initListener();

        initJump();
        loadListData();
        //查询销售顾问
        getAdviser();
    }

    //根据传入的状态设置不同的查询条件
    private void initJump() {
        // An empty or null preset leaves every filter at its default.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        Log.e("=status", "" + status);
        // Each known preset fixes the action-type filter (preset 31 sends two comma-joined codes)
        // and limits the fact action date to today on both ends.
        if ("30".equals(status)) {
            actionType = "70211007";
            factActionDateStart = DateUtils.getToday();
            factActionDateEnd = DateUtils.getToday();
        } else if ("31".equals(status)) {
            actionType = "70211014,70211015";
            factActionDateStart = DateUtils.getToday();
            factActionDateEnd = DateUtils.getToday();
        }
    }

    // 加载列表
    private void loadListData() {
        // Starts over from page 1 with an empty list; used for the first load and after the detail
        // screen returns RESULT_OK.
        current = 1;
        list.clear();
        getListData();
    }

    private void initData() {
        // Plain substring test, so any role string that contains the code enables the more icon
        // and with it selection mode.
        isManager = SPUtils.getDmsSP(WslManagerJiPanActivity.this).getString("currentRole", "").contains("10061013");// 是经理，显示分配按钮
        if (isManager) {
            wmjpa_iv_more.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        tvClose.setOnClickListener(this);
        tvTagSearch.setOnClickListener(this);
        wmjpa_iv_more.setOnClickListener(this);
        wmjpa_tv_fenpei.setOnClickListener(this);
        wmjpa_tv_allSelect.setOnClickListener(this);
    }

    // 获取列表
    private void getListData() {
        // A new loading dialog is made per request and handed to the subscriber.
        DialogCenterLoading mLoadingView = new DialogCenterLoading(getContext());
        mLoadingView.show();

        // Arguments must keep the parameter order of queryWslJipanManagerList: a fixed code, the
        // page, the filters, the page size, then the preset and out-stock fields and the invalid
        // flag; fields never set yet are passed as null.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .queryWslJipanManagerList("10041001", current, intentSeries, planActionDate,
                        planActionDateEnd, customerOrPhone, threadHotId, employeeNos,
                        size, actionType, factActionDateStart, factActionDateEnd, outStockTime,
                        outStockTimeEnd, invalid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<WslJiPanListData>(mLoadingView, getActivity()) {
                    @Override
                    public void onNext(WslJiPanListData wslJiPanListData) {
                        if (wslJiPanListData.isSuccess()) {
                            // If any bound view is already gone the response is dropped without
                            // finishing the refresh indicators or touching the list.
                            if (refreshLayout == null || recycleView == null || llNoSearch == null || tvTipViewWsl == null) {
                                return;
                            }
                            // An empty page ends paging with no-more-data, while a non-empty one
                            // re-enables load-more and appends its records to list.
                            if (wslJiPanListData.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < wslJiPanListData.getData().getRecords().size(); i++) {
                                    list.add(wslJiPanListData.getData().getRecords().get(i));
                                }
                            }
                            // The empty layout depends on the whole accumulated list, not on this
                            // page, so an empty page 3 after two full pages keeps the list
                            // visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // Only a first-page load reports a result: the tip view says nothing
                            // new when the page is empty, otherwise the text view shows the
                            // server's total count.
                            if (current == 1) {
                                if (wslJiPanListData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    if ("wsl".equals("wsl")) {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        tvTipViewWsl.setText("更新了" + wslJiPanListData.getData().getTotal() + "条新内容");
                                    } else {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + wslJiPanListData.getData().getTotal() + "条新内容");
                                    }
                                }
                            }
                            // Both indicators are finished whichever one started this request, so
                            // one path serves refresh and load-more.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);//传入false表示刷新失败
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A response flagged unsuccessful is treated like a network error.
                            onListLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onListLoadFailed();
                    }
                });

    }

    /**
     * Rolls back the page number so a retry repeats the failed page; for example a failure on
     * current 3 sets it to 2, and the next onLoadMore asks for 3 again. Page 1 is never lowered.
     */
    private void onListLoadFailed() {
        if (current > 1) {
            current--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Sets up the vertical list, the row binding, the row tap behaviour for both modes and the
     * refresh listener; it must run before any list request, since responses notify mAdapter.
     */
    private void initBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<WslJiPanListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_task_list_wsl, list) {
            @Override
            protected void convert(BaseViewHolder viewHolder, WslJiPanListData.DataBean.RecordsBean item) {
                //客户名称
                if (item == null) {
                    viewHolder.setText(R.id.tv_user_name, "暂无");
                    return;
                } else {
                    viewHolder.setText(R.id.tv_user_name, StringUtil.toValidateString(item.getCustomerName()));
                }
                //手机号
                viewHolder.setText(R.id.tv_phone, item.getMobilePhone());
                //顾问名称
                viewHolder.setText(R.id.tv_consultantName, item.getConsultantName());
                // In this adapter's setGone the boolean is the visibility: true shows the view and
                // false removes it from layout.
                viewHolder.setGone(R.id.ll_ji_pan_layout, true);
                //隐藏车型图片
                viewHolder.setGone(R.id.ll_car_index, false);
                //台次
                viewHolder.setText(R.id.tv_aready_buy, TextUtils.isEmpty(item.getPurchased()) ? "0" : item.getPurchased());
                viewHolder.setText(R.id.tv_continued_buy, TextUtils.isEmpty(item.getRenewal()) ? "0" : item.getRenewal());
                viewHolder.setText(R.id.tv_introduce, TextUtils.isEmpty(item.getIntroduction()) ? "0" : item.getIntroduction());
                //客户级别
                if (!TextUtils.isEmpty(item.getLevel())) {
                    viewHolder.setGone(R.id.ll_level, true);
                    // The level code is shown as its name from the local code dictionary; when
                    // there is no level the whole block is hidden.
                    viewHolder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getLevel()));
                    viewHolder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                    viewHolder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                } else {
                    viewHolder.setGone(R.id.ll_level, false);
                }
                // 执行动作
                if (!TextUtils.isEmpty(item.getActionType())) {
                    viewHolder.setGone(R.id.ll_task, true);
                    viewHolder.setText(R.id.tv_task, SqlLiteUtil.getTcNameByCode(getActivity(), item.getActionType()));
                } else {
                    viewHolder.setGone(R.id.ll_task, false);
                }

                // The checkbox shows only in selection mode, and its icon reflects whether the row
                // is in selData.
                viewHolder.setGone(R.id.item_iv_optional, isOptional);
                if (isOptional) {
                    if (selData.contains(item)) {
                        viewHolder.setImageResource(R.id.item_iv_optional, R.mipmap.checkbox_selected);
                    } else {
                        viewHolder.setImageResource(R.id.item_iv_optional, R.mipmap.checkbox_normal);
                    }
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        // In selection mode a tap toggles the row in selData, except that rows with isAuditing
        // above 0 are refused with a toast. Outside selection mode it opens the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            WslJiPanListData.DataBean.RecordsBean item = (WslJiPanListData.DataBean.RecordsBean) adapter.getData().get(position);
            if (isOptional) {// 再次点击取消选择
                if (item.getIsAuditing() > 0) {
                    ToastUtil.s("请先进行审核，再分配");
                } else {
                    if (selData.contains(item)) {
                        selData.remove(item);
                    } else {
                        selData.add(item);
                    }
                    updateCount();
                    // Passing a payload asks for a partial rebind of just this row instead of a
                    // full refresh.
                    mAdapter.notifyItemChanged(position, 0);
                }
            } else {
                // isFastClick suppresses quick repeat taps; the detail screen opens with request
                // code 1, and onActivityResult reloads page 1 when it returns RESULT_OK.
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                    intent.putExtra("potentialCustomersId", item.getPotentialCustomersId());
                    intent.putExtra("customerBusinessId", item.getCustomerBusinessId());
                    intent.putExtra("actionType", item.getActionType());
                    intent.putExtra("actionId", item.getActionId());
                    // Managers get 0 and everyone else 1.
                    intent.putExtra("isVisible", isManager ? "0" : "1");
                    startActivityForResult(intent, 1);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Sets the assign label to the count, for example 3 picked rows give 分配（3）, and colours the
     * assign button; the local size shadows the page-size field inside this method only.
     */
    private void updateCount() {
        int size = selData.size();
        wmjpa_tv_fenpei.setText("分配（" + size + "）");
        if (size > 0) {
            // All-select is shown as checked when every loaded row is selected (the all-select
            // button, which leaves out rows under audit, checks it itself). Any smaller non-zero
            // count unchecks it, and the assign button turns blue for any count above zero.
            if (size == list.size()) {
                allSelectStatus = true;
                wmjpa_tv_allSelect.setCompoundDrawables(getDraw(R.mipmap.checkbox_selected), null, null, null);
            } else if (size < list.size()) {
                allSelectStatus = false;
                wmjpa_tv_allSelect.setCompoundDrawables(getDraw(R.mipmap.checkbox_normal), null, null, null);
            }
            wmjpa_tv_fenpei.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1371F7));
        } else {
            allSelectStatus = false;
            wmjpa_tv_allSelect.setCompoundDrawables(getDraw(R.mipmap.checkbox_normal), null, null, null);
            wmjpa_tv_fenpei.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E1E1E1));
        }
    }

    /**
     * Shared click handler for the toolbar, the filter popup's buttons and date rows, and the
     * selection bar; the analytics call after the switch runs for every click, matched or not.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left://返回
                finish();
                break;
            case R.id.btn_ok:
                // The filter label turns grey when all these filter fields are empty and blue
                // otherwise; the list is then cleared and autoRefresh drives onRefresh, which
                // loads page 1 with the new filters.
                if (intentSeries.length() == 0 && employeeNos.length() == 0 && TextUtils.isEmpty(planActionDate)
                        && TextUtils.isEmpty(planActionDateEnd) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(invalid)) {//什么都没默认的
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {//选择了筛选词语
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                //筛选ok按钮
                list.clear();
                refreshLayout.autoRefresh();
                // Dismissing also fires the popup's dismiss listener, which repeats the same label
                // colour check.
                popupWindow.dismiss();
                break;
            // selTimeTag tells the shared pickers which field to write: 0 plan start, 1 plan end,
            // 2 out-stock start, 3 out-stock end; Lazy builds each picker on its first get.
            case R.id.ll_end_time:
                selTimeTag = 1;
                mDateTimePicker.get().show();
                break;
            case R.id.ll_out_stock_end_time:
                selTimeTag = 3;
                mDateTimePickerOutStock.get().show();
                break;
            case R.id.ll_out_stock_start_time:
                selTimeTag = 2;
                mDateTimePickerOutStock.get().show();
                break;
            case R.id.ll_start_time:
                selTimeTag = 0;
                mDateTimePicker.get().show();
                break;
            // Clears the box and the keyword and reloads page 1 directly, without the refresh
            // animation.
            case R.id.tv_close:
                etSearch.setText("");
                customerOrPhone = "";
                current = 1;
                list.clear();
                getListData();
                break;
            // Cancel only closes the popup. The grid handlers have already written the picked ids
            // into the filter fields, so those choices still apply on the next refresh or
            // load-more.
            case R.id.tv_dismiss1:
                //取消筛选
                if (intentSeries.length() == 0 && employeeNos.length() == 0 && TextUtils.isEmpty(planActionDate)
                        && TextUtils.isEmpty(planActionDateEnd) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(invalid)) {//什么都没默认的
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {//选择了筛选词语
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();

                break;
            // Opening highlights the label; on close the dismiss listener sets it back from the
            // filter state.
            case R.id.tv_tag_search:
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;
            case R.id.btn_reset:
                toDoReset();
                break;
            // Each toggle starts from an empty selection, swaps the icon, shows or hides the
            // assign bar and rebinds every row so the checkboxes appear or disappear.
            case R.id.wmjpa_iv_more: // 切换分配选择模式
                isOptional = !isOptional;
                wmjpa_iv_more.setImageResource(isOptional ? R.mipmap.icon_line_assign : R.mipmap.icon_potential_customers_distribute);
                selData.clear();
                allSelectStatus = false;
                mAdapter.notifyDataSetChanged();
                wmjpa_rl_fenpei.setVisibility(isOptional ? View.VISIBLE : View.GONE);
                updateCount();
                break;
            case R.id.wmjpa_tv_allSelect: // 全选：当已经是全选 点击后取消全选
                // Toggles between selecting every loaded row not under audit and none, whatever
                // was selected before.
                allSelectStatus = !allSelectStatus;
                if (allSelectStatus) {
                    selData.clear();
                    for (WslJiPanListData.DataBean.RecordsBean bean : list) {
                        if (bean.getIsAuditing() <= 0) {
                            selData.add(bean);
                        }
                    }
                } else {
                    selData.clear();
                }
                // updateCount may overwrite the flag, so it is saved and put back. For example,
                // with 5 loaded rows of which one is under audit, 4 are selected; updateCount sees
                // 4 < 5 and unchecks, then these lines restore the checked flag and icon.
                boolean selectedAll = allSelectStatus;
                updateCount();
                allSelectStatus = selectedAll;
                if (selectedAll) {
                    wmjpa_tv_allSelect.setCompoundDrawables(getDraw(R.mipmap.checkbox_selected), null, null, null);
                }
                mAdapter.notifyDataSetChanged();
                break;
            // Nothing happens with an empty selection; the picker screen receives the count and
            // answers on request code 111.
            case R.id.wmjpa_tv_fenpei:
                if (selData.size() > 0) {
                    startActivityForResult(new Intent(getActivity(), SelectSalesActivity.class).putExtra("count", selData.size()), 111);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Code 111 runs allocation whenever data comes back, whatever the result code, while code 1
     * reloads only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && data != null) {
            customerAllocation(data.getStringExtra("consultantIds"));
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            loadListData();
        }
    }

    //分配
    private void customerAllocation(String consultantIds) {
        Map<String, Object> map = new HashMap<>();
        String[] potentialCustomerIds = new String[selData.size()];
        for (int i = 0; i < selData.size(); i++) {
            potentialCustomerIds[i] = selData.get(i).getPotentialCustomersId();
        }
        map.put("potentialCustomers", potentialCustomerIds);
        map.put("consultants", consultantIds.split(","));
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class).customerAllocation(NetUtil.mapToJsonBody(map))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String o) {
                        refreshLayout.autoRefresh();
                        selData.clear();
                        allSelectStatus = false;
                        mAdapter.notifyDataSetChanged();
                        updateCount();
                        ToastUtil.s("分配成功");
                    }
                });
    }

    /**
     * Clears every popup filter field and untick all four option grids, then restyles the two
     * buttons; it does not fetch, so the cleared filters apply on the next OK or refresh. The
     * search keyword and the initJump preset are left as they are.
     */
    private void toDoReset() {
        //重置按钮
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);

        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
        current = 1;
        employeeNos = "";
        queryContent = "";
        intentSeries = "";
        threadHotId = "";//重置客户等级
        tv_start_time.setText("");//时间重置
        tv_end_time.setText("");//时间重置
        tv_out_stock_start_time.setText("");
        tv_out_stock_end_time.setText("");
        planActionDate = "";
        planActionDateEnd = "";
        outStockTime = "";
        outStockTimeEnd = "";
        // Restores the page size along with the filters.
        size = 10;
        //重置车型状态
        for (int i = 0; i < seriesOptions.size(); i++) {
            seriesOptions.get(i).setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        //重置销售顾问状态
        for (int i = 0; i < salesName.size(); i++) {
            salesName.get(i).setType(false);
        }
        salesNameAdapter.notifyDataSetChanged();

        //重置客户等级
        for (int i = 0; i < threadHotStatusList.size(); i++) {
            threadHotStatusList.get(i).setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        //是否失效
        invalid = "";
        for (int i = 0; i < invalidData.size(); i++) {
            invalidData.get(i).setType(false);
        }
        invalidAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a new popup view on each opening, so option state comes from the filter fields rather
     * than from earlier views. The transparent background together with outside-touchable lets
     * taps outside close it, and the interceptor returning false leaves touches unhandled there.
     */
    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.wsl_manager_jipan_pop, null);
        initPopView(dialogView);
        popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        // 设置点击外部区域，消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From Android N on, the height is set to the screen height minus the search bar's bottom
        // edge so the popup fills the space below it; for example a 1920 px screen with the bar
        // ending at 300 gives 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上弹出的位置
            Rect visibleFrame = new Rect();
            reSearch.getGlobalVisibleRect(visibleFrame);
            int height = reSearch.getResources().getDisplayMetrics().heightPixels
                    - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(reSearch);
        } else {
            popupWindow.showAsDropDown(reSearch);
        }
        // 弹出框消失事件，恢复字体颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (intentSeries.length() == 0 && employeeNos.length() == 0 && TextUtils.isEmpty(planActionDate)
                        && TextUtils.isEmpty(planActionDateEnd) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(invalid)) {//什么都没默认时的显示
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {//选择了筛选词语
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        // Listeners are attached only after initPopView has found the views; the consultant
        // marking runs last so the new salesNameAdapter can be notified.
        initListenerManagerPop();
        setSaleConsultantItemState();
    }

    /**
     * Each grid click flips one option and then rebuilds that grid's comma-joined id string from
     * every ticked option, so the string always matches the ticks.
     */
    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                seriesOptions.get(position).setType(!seriesOptions.get(position).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < seriesOptions.size(); i++) {
                    if (seriesOptions.get(i).isType()) {
                        str.append(seriesOptions.get(i).getEmployeeNo());
                        str.append(",");
                    }
                }
                // The split test handles the trailing comma: A, splits to one part and the comma
                // is removed, giving A; A,B, splits to two parts and the last character is cut,
                // giving A,B; with nothing ticked the empty string splits to one empty part and
                // stays empty.
                if (str.toString().split(",").length == 1) {
                    intentSeries = str.toString().replace(",", "");
                    Log.e("inteCarSeries111", "" + intentSeries);
                } else {
                    intentSeries = str.substring(0, str.length() - 1);
                    Log.e("inteCarSeries", "" + intentSeries);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        list_popup_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                salesName.get(position).setType(!salesName.get(position).isType());
                salesNameAdapter.notifyDataSetChanged();
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < salesName.size(); i++) {
                    if (salesName.get(i).isType()) {
                        str.append(salesName.get(i).getEmployeeNo());
                        str.append(",");
                    }
                }
                if (str.toString().split(",").length == 1) {
                    employeeNos = str.toString().replace(",", "");
                } else {
                    employeeNos = str.substring(0, str.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Same toggling and joining as the series grid, for customer levels into threadHotId.
        list_level_popup.setOnItemClickListener((parent, view, position, id) -> {
            //设置item的点击事件

            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    str.append(threadHotStatusList.get(i).getEmployeeNo());
                    str.append(",");
                }
            }
            if (str.toString().split(",").length == 1) {
                threadHotId = str.toString().replace(",", "");
                Log.e("followType111", "" + threadHotId);
            } else {
                threadHotId = str.substring(0, str.length() - 1);
                Log.e("followType", "" + threadHotId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // Same toggling and joining for the single invalid option; ticking it gives Y and
        // unticking gives an empty string.
        list_invalid_popup.setOnItemClickListener((parent, view, position, id) -> {
            //设置item的点击事件

            invalidData.get(position).setType(!invalidData.get(position).isType());
            invalidAdapter.notifyDataSetChanged();
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < invalidData.size(); i++) {
                if (invalidData.get(i).isType()) {
                    str.append(invalidData.get(i).getEmployeeNo());
                    str.append(",");
                }
            }
            if (str.toString().split(",").length == 1) {
                invalid = str.toString().replace(",", "");
            } else {
                invalid = str.substring(0, str.length() - 1);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);

        ll_out_stock_start_time.setOnClickListener(this);
        ll_out_stock_end_time.setOnClickListener(this);
        // 设置默认选择项
        setTimeState();
    }


    /**
     * Comma-joined consultant ids used as a filter; may be pre-filled from the H5PageBean value.
     */
    private String employeeNos = "";


    /**
     * Compares the whole employeeNos string with each id, so it marks an option only when exactly
     * one id is stored; lists of several ids are marked by getManagerSalesNameState.
     */
    private void setSaleConsultantItemState() {
        if (!Judge.isEmpty(salesName)) {
            for (int i = 0; i < salesName.size(); i++) {
                if (employeeNos.equals(salesName.get(i).getEmployeeNo())) {
                    salesName.get(i).setType(true);
                    salesNameAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Copies the stored plan dates into the new popup's labels so the pickers' start/end checks
     * compare against them.
     */
    private void setTimeState() {
        //设置时间
        if (!TextUtils.isEmpty(planActionDate)) {
            tv_start_time.setText(planActionDate);
        }
        if (!TextUtils.isEmpty(planActionDateEnd)) {
            tv_end_time.setText(planActionDateEnd);
        }
    }


    private TextView tv_sale_name;
    private TextView tv_car_sign;


    /**
     * Finds the popup views, shows the consultant section only for the same role code used in
     * initData, then fills the grids. Levels come from the local dictionary at once, while series
     * arrive later from the network into the list the series adapter already wraps.
     */
    private void initPopView(View dialogView) {
        tv_sale_name = (TextView) dialogView.findViewById(R.id.tv_sale_name);
        LinearLayout ll_pop_list_manager = (LinearLayout) dialogView.findViewById(R.id.ll_pop_list_manager);
        list_popup_manager = (MyGridView) dialogView.findViewById(R.id.list_popup_manager);
        list_invalid_popup = (MyGridView) dialogView.findViewById(R.id.list_invalid_popup);
        tv_car_sign = (TextView) dialogView.findViewById(R.id.tv_car_sign);

        list_car_popup = (MyGridView) dialogView.findViewById(R.id.list_car_popup);
        list_level_popup = (MyGridView) dialogView.findViewById(R.id.list_level_popup);
        ll_start_time = (LinearLayout) dialogView.findViewById(R.id.ll_start_time);
        tv_start_time = (TextView) dialogView.findViewById(R.id.tv_start_time);
        ll_end_time = (LinearLayout) dialogView.findViewById(R.id.ll_end_time);
        tv_end_time = (TextView) dialogView.findViewById(R.id.tv_end_time);

        ll_out_stock_start_time = (LinearLayout) dialogView.findViewById(R.id.ll_out_stock_start_time);
        tv_out_stock_start_time = (TextView) dialogView.findViewById(R.id.tv_out_stock_start_time);
        ll_out_stock_end_time = (LinearLayout) dialogView.findViewById(R.id.ll_out_stock_end_time);
        tv_out_stock_end_time = (TextView) dialogView.findViewById(R.id.tv_out_stock_end_time);


        btn_reset = (Button) dialogView.findViewById(R.id.btn_reset);
        btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        tv_dismiss1 = (TextView) dialogView.findViewById(R.id.tv_dismiss1);
        String currentRole = SPUtils.getDmsSP(WslManagerJiPanActivity.this).getString("currentRole", "");
        if (currentRole.contains("10061013")) {
            tv_sale_name.setVisibility(View.VISIBLE);
            ll_pop_list_manager.setVisibility(View.VISIBLE);
        } else {
            tv_sale_name.setVisibility(View.GONE);
            ll_pop_list_manager.setVisibility(View.GONE);
        }
        // Must follow the findViewById calls, since getCustomerLevel sets its adapter on
        // list_level_popup.
        getCustomerLevel();
        getCarType();
        // The series adapter wraps seriesOptions while getCarType is still loading it; the response
        // notifies this same adapter.
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, seriesOptions, "0");
        list_car_popup.setAdapter(testDriveSingleAdapter);
        salesNameAdapter = new SalesNameAdapter(salesName, this, "0");
        list_popup_manager.setAdapter(salesNameAdapter);
        getManagerSalesNameState();

        // The invalid options are rebuilt unticked and then re-ticked from invalid, so the grid
        // matches the current filter.
        invalidData.clear();
        invalidData.add(new PopListBean("是", false, "Y"));
        invalidAdapter = new MultipleChoiceAdapter(this, invalidData);
        list_invalid_popup.setAdapter(invalidAdapter);
        setInvalidState();
    }

    /**
     * Ticks each option whose id appears in the comma-joined invalid string; null or empty ticks
     * nothing.
     */
    private void setInvalidState() {
        if (invalid != null && invalid.length() > 0) {
            String[] str = invalid.split(",");
            for (int i = 0; i < str.length; i++) {
                for (int j = 0; j < invalidData.size(); j++) {
                    if (str[i].equals(invalidData.get(j).getEmployeeNo())) {
                        invalidData.get(j).setType(true);
                        invalidAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    /**
     * Adapter and options for the level grid; both are replaced on each popup opening.
     */
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private List<PopListBean> threadHotStatusList = new ArrayList<>();

    //客户等级数据字典
    private void getCustomerLevel() {
        threadHotStatusList.clear();
        List<Dictdata_TCCodeBean> tcCodeList = SqlLiteUtil.getTcCodeListByType(getActivity(), "7049");
        for (int i = 0; i < tcCodeList.size(); i++) {
            threadHotStatusList.add(new PopListBean(tcCodeList.get(i).getCodeCnDesc(), false, tcCodeList.get(i).getCodeId()));
        }
        threadHotStatusAdapter = new MultipleChoiceAdapter(getActivity(), threadHotStatusList);
        list_level_popup.setAdapter(threadHotStatusAdapter);
        setCustomerLevelState();
    }

    //设置客户等级状态
    private void setCustomerLevelState() {
        if (threadHotId != null && threadHotId.length() > 0) {
            String[] str = threadHotId.split(",");
            for (int i = 0; i < str.length; i++) {
                for (int j = 0; j < threadHotStatusList.size(); j++) {
                    if (str[i].equals(threadHotStatusList.get(j).getEmployeeNo())) {
                        threadHotStatusList.get(j).setType(true);
                        threadHotStatusAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    //查询销售顾问
    private void getAdviser() {
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class).getUsersByPosition("202040", "10061015")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> listBaseResponse) {
                        if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                            getSalesList(listBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Kept for the whole activity, so ticks made in one popup opening are still there in the next
     * one.
     */
    private List<PopListBean> salesName = new ArrayList<>();//销售顾问名称

    /**
     * Appends one unticked option per user, storing the user id as the value that the filter
     * joins.
     */
    private void getSalesList(List<SaleNameByMenuIdBean> data) {
        for (int i = 0; i < data.size(); i++) {
            popListBean = new PopListBean();
            popListBean.setType(false);
            popListBean.setName(data.get(i).getUserName());
            popListBean.setEmployeeNo(data.get(i).getUserId());
            salesName.add(popListBean);
        }
    }

    /**
     * Hides the consultant title when no consultants are loaded, then ticks every option whose id
     * appears in the comma-joined employeeNos.
     */
    private void getManagerSalesNameState() {
        if (salesName.size() == 0) {
            tv_sale_name.setVisibility(View.GONE);
        } else {
            tv_sale_name.setVisibility(View.VISIBLE);
        }
        if (employeeNos.length() > 0) {
            String[] str = employeeNos.split(",");
            for (int i = 0; i < str.length; i++) {
                for (int j = 0; j < salesName.size(); j++) {
                    if (str[i].equals(salesName.get(j).getEmployeeNo())) {
                        //设置状态
                        salesName.get(j).setType(true);
                        salesNameAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    /**
     * Emptied at the start of getCarType and refilled when the series response arrives, so it is
     * empty while that request is in flight.
     */
    private List<PopListBean> seriesOptions = new ArrayList<>();
    private TestDriveSingleAdapter testDriveSingleAdapter;
    /**
     * Comma-joined series ids picked in the series grid; empty means no series filter.
     */
    private String intentSeries = "";//意向车系

    //获得车系数据
    private void getCarType() {
        seriesOptions.clear();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CarApi.class).getAllSeries()
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<AllSerisBean>>() {
                    @Override
                    public void onSuccess(List<AllSerisBean> allSerisBeans) {
                        for (int i = 0; i < allSerisBeans.size(); i++) {
                            PopListBean popListBean = new PopListBean();
                            popListBean.setName(allSerisBeans.get(i).getSeriesName());
                            popListBean.setEmployeeNo(allSerisBeans.get(i).getSeriesId());
                            popListBean.setType(false);
                            seriesOptions.add(popListBean);
                        }
                        if (seriesOptions.size() == 0) {
                            tv_car_sign.setVisibility(View.GONE);
                        } else {
                            tv_car_sign.setVisibility(View.VISIBLE);
                        }
                        getManagerCarTypeState();
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                });
    }

    //设置车型状态
    private void getManagerCarTypeState() {
        if (intentSeries.length() > 0) {
            String[] str = intentSeries.split(",");
            for (int i = 0; i < str.length; i++) {
                for (int j = 0; j < seriesOptions.size(); j++) {
                    if (str[i].equals(seriesOptions.get(j).getEmployeeNo())) {
                        seriesOptions.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Asks for the next page; if it fails, onListLoadFailed puts current back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        getListData();
    }

    /**
     * Clears the list first so the page-1 response replaces the rows rather than adding to them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        getListData();
    }


    /**
     * Binds the annotated views to this activity and gives both label arrows bounds equal to their
     * minimum size, which setCompoundDrawables needs before they can be drawn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());

    }

    /**
     * Any editor action on the search box greys the filter label, but only the search action reads
     * the keyword and reloads page 1. Returning false leaves the event unconsumed, so default
     * handling continues.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (textView.getId()) {
            case R.id.et_search:
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    customerOrPhone = etSearch.getText().toString();
                    current = 1;
                    list.clear();
                    getListData();
                }

                break;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The close icon is visible only while the box has text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
    }

    private LinearLayout ll_out_stock_end_time;
    private LinearLayout ll_out_stock_start_time;
    /**
     * Target of the next picker selection: 0 and 1 are plan start and end, 2 and 3 are out-stock
     * start and end.
     */
    private int selTimeTag = 0;

    /**
     * Lazily built picker for plan dates, handling tags 0 and 1. A start date is kept only if it
     * is on or before the current end, and an end date only if it compares after the current
     * start; with the other bound empty the pick is kept as is.
     */
    private Lazy<TimePickerView> mDateTimePicker = new Lazy<TimePickerView>() {

        @Override
        protected TimePickerView onCreate() {
            return new DateTimePickerBuilder(WslManagerJiPanActivity.this, new DateTimePickerBuilder.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute) {

                    String time = DateUtils.date2String(date, "yyyy-MM-dd");
                    if (selTimeTag == 0) {
                        if (TextUtils.isEmpty(tv_end_time.getText().toString())) {
                            tv_start_time.setText(time);
                        } else { //开始时间不能晚于结束时间
                            Calendar selectedDate = Calendar.getInstance();
                            // The picked day is set to midnight with zero milliseconds before
                            // comparing, so picking the same day as the end still counts as not
                            // later.
                            selectedDate.set(year, month, day, 0, 0, 0);
                            selectedDate.set(Calendar.MILLISECOND, 0);
                            Calendar endDate = Calendar.getInstance();
                            endDate.setTimeInMillis(TimeUtils.getStringToDate2(tv_end_time.getText().toString()));
                            if (selectedDate.compareTo(endDate) <= 0) {
                                tv_start_time.setText(time);
                            }
                        }
                        // Copied from the label rather than from the pick, so a rejected pick
                        // keeps the previous value.
                        planActionDate = tv_start_time.getText().toString();
                    } else if (selTimeTag == 1) {
                        if (!TextUtils.isEmpty(tv_start_time.getText().toString())) {
                            Calendar startDate = Calendar.getInstance();
                            startDate.setTimeInMillis(TimeUtils.getStringToDate2(tv_start_time.getText().toString()));
                            Calendar endDate = Calendar.getInstance();
                            endDate.set(year, month, day);
                            if (endDate.compareTo(startDate) > 0) {
                                tv_end_time.setText(time);
                            }
                        } else {
                            tv_end_time.setText(time);
                        }
                        // Copied from the label, so an end date that is not after the start leaves
                        // the old end in place.
                        planActionDateEnd = tv_end_time.getText().toString();
                    }

                }
            }).showStyle(DateTimePickerBuilder.Type.yyyyMMdd).build();
        }
    };

    //选择出库时间
    private Lazy<TimePickerView> mDateTimePickerOutStock = new Lazy<TimePickerView>() {

        @Override
        protected TimePickerView onCreate() {
            return new DateTimePickerBuilder(WslManagerJiPanActivity.this, new DateTimePickerBuilder.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute) {

                    String time = DateUtils.date2String(date, "yyyy-MM-dd");
                    if (selTimeTag == 2) {
                        if (TextUtils.isEmpty(tv_out_stock_end_time.getText().toString())) {
                            tv_out_stock_start_time.setText(time);
                        } else { //开始时间不能晚于结束时间
                            Calendar selectedDate = Calendar.getInstance();
                            selectedDate.set(year, month, day, 0, 0, 0);
                            selectedDate.set(Calendar.MILLISECOND, 0);
                            Calendar endDate = Calendar.getInstance();
                            endDate.setTimeInMillis(TimeUtils.getStringToDate2(tv_out_stock_end_time.getText().toString()));
                            if (selectedDate.compareTo(endDate) <= 0) {
                                tv_out_stock_start_time.setText(time);
                            }
                        }
                        // As with the plan dates, the field takes the label text, so a rejected
                        // start pick changes nothing.
                        outStockTime = tv_out_stock_start_time.getText().toString();
                    } else if (selTimeTag == 3) {
                        if (!TextUtils.isEmpty(tv_out_stock_start_time.getText().toString())) {
                            Calendar startDate = Calendar.getInstance();
                            startDate.setTimeInMillis(TimeUtils.getStringToDate2(tv_out_stock_start_time.getText().toString()));
                            Calendar endDate = Calendar.getInstance();
                            endDate.set(year, month, day);
                            if (endDate.compareTo(startDate) > 0) {
                                tv_out_stock_end_time.setText(time);
                            }
                        } else {
                            tv_out_stock_end_time.setText(time);
                        }
                        outStockTimeEnd = tv_out_stock_end_time.getText().toString();
                    }

                }
            }).showStyle(DateTimePickerBuilder.Type.yyyyMMdd)
                    .setEndTime(Calendar.getInstance()).build();
        }
    };

    /**
     * Loads a drawable and gives it bounds equal to its minimum size for setCompoundDrawables; any
     * exception yields null, which leaves the all-select text without an icon.
     */
    private Drawable getDraw(int resId) {
        try {
            Drawable drawable = getResources().getDrawable(resId, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }
}
