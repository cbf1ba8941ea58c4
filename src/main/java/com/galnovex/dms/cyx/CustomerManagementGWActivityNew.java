/*
 * Shows a paged, searchable and filterable list of customer leads and lets the user tick rows for
 * merging. doGetListData sends the current filter fields and page number to CustomerApi and
 * appends each returned record to customerManagementListData, plus a ManagerAssign at the same
 * index in managerAssignsVerify; every fresh query first sets current to 1 and clears both lists.
 * showSearchDialog builds a new filter popup on each opening, fills its option lists from the
 * network, a local code table and fixed options, and turns ticked options into comma-joined ID
 * strings; btn_ok then starts a fresh query. The select-all box and the per-row check boxes share
 * managerAssignsVerify and drive the merge counter and button state.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapterNew;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterNewListView;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.adapters.ThreadHotAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.TemBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own listener for refresh and load-more, clicks, the search box's editor
 * action and text changes, and the select-all box, so all these callbacks read and write the same
 * filter, paging and selection fields.
 */
public class CustomerManagementGWActivityNew extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycle_view_assign)
    MyListView recycleViewAssign;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.ll_assign_list_layout)
    LinearLayout llAssignListLayout;
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.tv_merge_button)
    TextView tvMergeButton;
    @BindView(R.id.ll_merge_layout)
    LinearLayout llMergeLayout;
    @BindView(R.id.ll_no_list_layout)
    LinearLayout llNoListLayout;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.scroll_view)
    ScrollView scrollViewList;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.re_no_select)
    RelativeLayout reNoSelect;
    @BindView(R.id.tv_more_clue)
    TextView tvMoreClue;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    @BindView(R.id.re_aready_select)
    RelativeLayout reAreadySelect;
    @BindView(R.id.recycle_view_aready)
    MyListView recycleViewAready;
    @BindView(R.id.ll_aready_list_layout)
    LinearLayout llAreadyListLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;
    @BindView(R.id.tv_tip_view_wsl)
    TextView tvTipViewWsl;
    private Intent intent;
    private PopupWindow popupWindow;
    private MyGridView list_car_popup;
    private MyGridView list_level_popup;
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_dismiss1;
    private TextView tv_car_sign;
    private TextView tv_flow_level_sign;
    private MyGridView priceStatus;
    private MyGridView arriveStatus;
    private MyGridView driverStatus;
    private Button btn_ok;
    private Button btn_reset;
    private MyGridView thread_hot_status;
    private LinearLayout ll_baojia_layout;
    private String startTime;
    private String endTime;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    private Drawable drawableRightSelect;
    private Drawable drawableRightNormal;
    private Drawable drawableMergeSelect;
    private Drawable drawableMergeNormal;
    private ThreadHotAdapter threadHotAdapter;
    private LinearLayout ll_linear;
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private CustomerManagementLevelsAdapterNew levelsAdapter;
    private CustomerManagementListAdapterNewListView adapter;
    private StringBuilder temSb;
    private LinearLayoutManager manager;
    private ScrollView scrollView;
    /**
     * Paging sent with each list request: size is the page length and current the 1-based page
     * number. onLoadMore raises current before fetching, and a failed fetch lowers it again.
     */
    private int size = 10, current = 1;
    /**
     * Sort order sent with every list request; no code in this class changes it.
     */
    private String sort = "desc";
    private String employeeNos = "";
    private String intentSeries = "";
    private String intentLevels = "";
    private String queryContent;
    /**
     * Rows loaded so far across all pages. Index i here lines up with index i in
     * managerAssignsVerify, so every path that clears or appends to one list does the same to the
     * other.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> customerManagementListData = new ArrayList<>();
    private String dateStart;
    private String dateEnd;
    /**
     * Holds each loaded row's check-box state. The list adapter is given this same list object, so
     * changes made here show after notifyDataSetChanged.
     */
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>(); // 派发线索时筛选出来的实体list

    private String[] temArr;
    private String temperatures = "";
    private TemBean temBean;
    private List<String> temList = new ArrayList<>();
    private String temClod;
    private String temHot;
    private String temWarm;
    /**
     * Sent unchanged as the allot argument of every list request.
     */
    private String allot = "2"; // 是否分配
    private StringBuilder sbLevels;
    /**
     * Rebuilt from managerAssignsVerify on each row check-box tap and emptied whenever select-all
     * changes; its size is one input to the merge-button enable rule.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatas; // 主线点击模式 已被选择的主线数量
    private boolean ckAllIsCheck; // 全选框是否被选择
    private String arriveStatusId; // 已到店 编号
    private String driverStatusId; // 是否试驾  编号
    private String priceStatusId; // 是否报价  编号
    private String factActionDateStart = ""; // 预计划事件 开始时间
    private String factActionDateEnd = ""; // 预计划事件 结束时间
    private MultipleChoiceAdapter arriveStatusAdapter; // 到店筛选 适配器
    private MultipleChoiceAdapter driverStatusAdapter; // 是否可试驾 适配器
    private MultipleChoiceAdapter priceStatusAdapter; // 是否报价 适配器
    /**
     * Comma-joined level IDs that setLevelsState ticks automatically while levelDefault is still
     * true.
     */
    private String intentLevelsDefault = "";
    /**
     * Stays true until the user taps a level in the popup. While true, btn_ok copies
     * intentLevelsDefault into intentLevels; once false, it copies intentLevelsItemClick.
     */
    private boolean levelDefault = true;
    /**
     * Comma-joined IDs of the levels ticked after the user's own taps in the level grid.
     */
    private String intentLevelsItemClick = "";
    /**
     * Read once from the launching intent; the value "28" makes the first and later queries use
     * today as both the start and the end of the fact action date range.
     */
    private String status;
    private List<PopListBean> arriveStatusList = new ArrayList<>();
    private List<PopListBean> driverStatusList = new ArrayList<>();
    private List<PopListBean> priceStatusList = new ArrayList<>();
    private List<PopListBean> threadHotList = new ArrayList<>();
    private List<Dictdata_TCCodeBean> levelDatas; //线索等级
    private List<PopListBean> popLevelBeans = new ArrayList<>(); //线索等级
    private List<PopListBean> seriesOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_clue_activity);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(CustomerManagementGWActivityNew.this, getResources().getColor(R.color.white));
        //状态栏,浅色模式，设置状态栏黑色字体图标，
        UIUtils.setStatusBarFontColor(CustomerManagementGWActivityNew.this, true);
        // status decides the initial date range before the first fetch below, so it must be read
        // before doGetListData runs.
        status = getIntent().getStringExtra("status");
        if ("28".equals(status)) {
            factActionDateStart = DateUtils.getToday();
            factActionDateEnd = DateUtils.getToday();
        }
        // The three status option lists are created only here, so their ticked flags survive when
        // the popup is closed and rebuilt.
        setDrivAndBaojia();
        itemClickDatas = new ArrayList<>();
        // The merge label starts at zero because no row is loaded or ticked yet.
        tvAssignment.setText("合并(" + "0" + ")");
        llSelectAll.setVisibility(View.GONE);
        if ("wsl".equals("wsl")) {
            // The extra-actions entry appears only when the saved currentRole string contains this
            // code; otherwise it stays hidden.
            if (sp.getString("currentRole", "").contains("10061015")) {
                llMoreClue.setVisibility(View.VISIBLE);
                tvMoreClue.setBackgroundResource(R.mipmap.icon_cell_public_close_dms);
            } else {
                llMoreClue.setVisibility(View.GONE);
            }
        } else {
            llMoreClue.setVisibility(View.VISIBLE);
            tvMoreClue.setBackgroundResource(R.mipmap.icon_cell_public_close_dms);
        }

        // The adapter receives both parallel lists, so it can draw each row together with the
        // check state at the same index.
        adapter = new CustomerManagementListAdapterNewListView(this, customerManagementListData, managerAssignsVerify);
        recycleViewAssign.setAdapter(adapter);

        adapter.setCheckBoxIsVisible(false);
        // Same enable rule as after row taps and select-all: enabled when select-all is on and at
        // least two rows are loaded, or when at least two rows are ticked one by one. Both lists
        // are empty at this point, so the button always starts grey and disabled.
        if ((ckAllIsCheck && customerManagementListData.size() >= 2) || itemClickDatas.size() >= 2) {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        } else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }

        // Loads the drawables and sets their bounds first, because setCompoundDrawables below
        // draws nothing for a drawable without bounds.
        getDrawables();
        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
        // Starts the first query from page 1 with empty parallel lists, as every fresh query does.
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        current = 1;
        doGetListData();
        initListener();
        scrollViewList.smoothScrollTo(0, 0);
    }

    /**
     * Builds the fixed two-entry option lists for the arrival, test-drive and quote filters. Each
     * entry starts unticked, and each carries the code that becomes the filter ID once it is
     * picked.
     */
    private void setDrivAndBaojia() {
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));

        driverStatusList = new ArrayList<>();
        if ("wsl".equals("wsl")) {
            driverStatusList.add(new PopListBean("否", false, "10041002"));
            driverStatusList.add(new PopListBean("是", false, "10041001"));
        } else {
            driverStatusList.add(new PopListBean("未试驾", false, "0"));
            driverStatusList.add(new PopListBean("已试驾", false, "1"));
        }

        priceStatusList = new ArrayList<>();
        priceStatusList.add(new PopListBean("未报价", false, "0"));
        priceStatusList.add(new PopListBean("已报价", false, "1"));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Wires the main screen's listeners. It runs after the adapter is created because the row
     * click listener is attached to that adapter.
     */
    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
        ckAll.setOnCheckedChangeListener(this);
        tvAssignment.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        adapter.setOnItemClickListener(new CustomerManagementListAdapterNewListView.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // 合并线索
                if (view.getId() == R.id.check_box) {
                    managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                    // 获取主线 已被选择的主线id和名称
                    StringBuilder typeIds = new StringBuilder();
                    String[] arrays;
                    // 最低需要选择两个主线
                    itemClickDatas.clear();
                    for (int i = 0; i < managerAssignsVerify.size(); i++) {
                        if (managerAssignsVerify.get(i).isChoose()) {
                            // Example: ticking rows 0 and 2 gives typeIds "id0,id2," and two
                            // entries in itemClickDatas.
                            typeIds.append(customerManagementListData.get(i).getPotentialCustomersId()).append(",");
                            itemClickDatas.add(customerManagementListData.get(i));
                        }
                    }
                    Log.e("主线索点", itemClickDatas.size() + "====");
                    // An empty builder is handled on its own because splitting an empty string
                    // yields one empty piece, which would show 1. For "id0,id2," split drops the
                    // trailing empty piece and the label shows 2.
                    if (typeIds.toString().length() == 0) {
                        tvAssignment.setText("合并(" + "0" + ")");
                    } else {
                        arrays = typeIds.toString().split(",");
                        tvAssignment.setText("合并(" + arrays.length + ")");
                    }
                    // Re-applies the merge-button rule after the tap. Example: one ticked row
                    // keeps the button disabled, and a second ticked row enables it.
                    if ((ckAllIsCheck && customerManagementListData.size() >= 2) || itemClickDatas.size() >= 2) {
                        tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                        tvAssignment.setEnabled(true);
                    } else {
                        tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                        tvAssignment.setEnabled(false);
                    }
                } else if (view.getId() == R.id.linear) {
                    // A detail screen opens only when the row has a customerBusinessId. That ID is
                    // passed under the extra name potentialCustomersId, together with the row's
                    // actionId.
                    if (!TextUtils.isEmpty(customerManagementListData.get(position).getCustomerBusinessId())) {
                        intent = new Intent(CustomerManagementGWActivityNew.this, CustomerInfoDetailActivity.class);
                        intent.putExtra("potentialCustomersId", customerManagementListData.get(position).getCustomerBusinessId());
                        intent.putExtra("actionId", customerManagementListData.get(position).getActionId());
                        intent.putExtra("isFrom", "String");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Fetches page current with size rows per page using every active filter. The results are
     * appended to customerManagementListData, so callers reset current to 1 and clear the list
     * whenever a new query should start over; the list view is told of that clear here.
     */
    private void doGetListData() {
        adapter.notifyDataSetChanged();
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .doGetCustomerManagementListDataGW(current, size, sort, dateEnd, dateStart, employeeNos, intentSeries,
                        intentLevels, temperatures, queryContent, allot, arriveStatusId, priceStatusId,
                        driverStatusId, factActionDateStart, factActionDateEnd)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>(loading, CustomerManagementGWActivityNew.this) {
                    @Override
                    public void onNext(CustomerManagementBean response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // If any of these bound views is already null, the method stops here
                            // and leaves the lists, the paging state and the refresh footer
                            // untouched.
                            if (smartRefreshLayout == null || recycleView == null || tvAssignment == null || tvTipViewWsl == null || ll_no_search == null)
                                return;
                            // An empty page marks the end of the data so load-more stops. A
                            // non-empty page turns load-more back on, which matters after an
                            // earlier page had marked the end.
                            if (response.getData().getRecords().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);
                                smartRefreshLayout.setNoMoreData(false);
                                // Each record gets a ManagerAssign at the same index, ticked when
                                // select-all is on, so select-all also covers rows that arrive
                                // later. Example: with select-all on, 10 rows loaded and a second
                                // page of 10 arriving, there are 20 ticked entries and the label
                                // reads 20.
                                for (int i = 0; i < response.getData().getRecords().size(); i++) {
                                    customerManagementListData.add(response.getData().getRecords().get(i));
                                    if (ckAllIsCheck) {
                                        ManagerAssign managerAssign = new ManagerAssign();
                                        managerAssign.setChoose(true);
                                        managerAssignsVerify.add(managerAssign);
                                    } else {
                                        ManagerAssign managerAssign = new ManagerAssign();
                                        managerAssign.setChoose(false);
                                        managerAssignsVerify.add(managerAssign);
                                    }
                                }
                            }
                            // The empty view depends on all accumulated rows, not only on this
                            // page, so an empty later page keeps the rows already shown.
                            if (customerManagementListData.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }
                            // Only the first page shows a tip. An empty result shows the tip view;
                            // otherwise the label shows the server's total count.
                            if (current == 1) {
                                if (response.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    if ("wsl".equals("wsl")) {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        tvTipViewWsl.setText("更新了" + response.getData().getTotal() + "条新内容");
                                    } else {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + response.getData().getTotal() + "条新内容");
                                    }
                                }
                            }
                            // Both finish calls run, so whichever of refresh or load-more started
                            // this fetch has its indicator stopped.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // The label shows every loaded entry while select-all is on, and zero
                            // otherwise.
                            if (ckAllIsCheck) {
                                tvAssignment.setText("合并(" + managerAssignsVerify.size() + ")");
                            } else {
                                tvAssignment.setText("合并(" + "0" + ")");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }
                            // Undoes the page step taken by onLoadMore, so the next load-more asks
                            // for the same page again; current never drops below 1. Example: page
                            // 3 fails, current returns to 2, and the next load-more requests page
                            // 3 again.
                            if (current > 1) {
                                current--;
                            }
                            // After a failed first query the empty view is shown. Rows already
                            // loaded from earlier pages stay visible.
                            if (customerManagementListData.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error rolls back the page step in the same way as a failed
                        // response, so load-more can retry that page.
                        if (current > 1) {
                            current--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        doGetListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        doGetListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tag_search:
                // Marks the filter tag active while the popup is open; the dismiss listener sets
                // its final look when the popup closes.
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;
            case R.id.tv_dismiss1:
                // Cancel restyles the tag by series and levels only. It keeps every filter value
                // and does not fetch, so picks made in the popup take effect on the next query.
                if (!(0 == intentSeries.length()) || !(0 == intentLevels.length())) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }
                popupWindow.dismiss();
                break;
            case R.id.ll_start_time:
                // The two date pickers use request codes 1 and 2, which onActivityResult uses to
                // decide between the start and the end date.
                if (ViewCanClickUtils.isFastClick()) {
                    intent = new Intent(this, TimerSelectActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_end_time:
                if (ViewCanClickUtils.isFastClick()) {
                    intent = new Intent(this, TimerSelectActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.btn_reset:
                toDoReset();
                break;
            case R.id.btn_ok:
                // OK resets paging and both lists, then chooses the level source: the automatic
                // set from setLevelsState while levelDefault holds, otherwise the user's own taps.
                // Series, heat, dates and statuses were already written when they were picked.
                if (0 == intentSeries.length() && 0 == intentLevels.length()) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                current = 1;
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                if (levelDefault) {
                    intentLevels = intentLevelsDefault;
                } else {
                    intentLevels = intentLevelsItemClick;
                }
                doGetListData();
                popupWindow.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.tv_close:
                // Clearing the text first makes queryContent an empty string, so the refetch from
                // page 1 runs with no text filter.
                etSearch.setText("");
                queryContent = etSearch.getText().toString().trim();
                current = 1;
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                doGetListData();
                break;
            case R.id.ll_more_clue:
                // The bottom sheet's positions 1 and 2 open two different add screens; any other
                // position does nothing. The check on UIUtils.isFastClick lets a click through
                // only when it returns false.
                BottomUIUtils.wslSelectView(CustomerManagementGWActivityNew.this, new BottomUIUtils.OnWSLSelectViewClick() {
                    @Override
                    public void onClick(int pos) {
                        if (1 == pos) {// 新增潜客
                            if (!UIUtils.isFastClick()) {
                                startActivity(new Intent(CustomerManagementGWActivityNew.this, AddCustomerActivityWsl.class)
                                        .putExtra("isFrom", "IntentionFragmentRecetionNew"));
                            }
                        } else if (2 == pos) {// 新增CI、Ci建档
                            if (!UIUtils.isFastClick()) {
                                startActivity(new Intent(CustomerManagementGWActivityNew.this, AddArchievActivity.class)
                                        .putExtra("isFrom", "IntentionFragmentConsultant"));
                            }
                        }
                    }
                });
                break;
        }
        // The tracking call runs after the switch for every click, whatever its case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The start date goes into startTime, which later popups use to refill the label, and into
        // dateStart, which is sent with requests. The label exists only after the popup is built,
        // and the pickers are opened only from that popup.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 设置开始时间
            startTime = data.getStringExtra("time");
            tv_start_time.setText(data.getStringExtra("time"));
            dateStart = tv_start_time.getText().toString();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // 设置结束时间
            endTime = data.getStringExtra("time");
            // The end date is checked only when a start date exists. A comparison result of 1
            // rejects it with a toast and clears endTime, while tv_end_time and dateEnd keep their
            // previous values.
            if (!TextUtils.isEmpty(startTime)) {
                if (getTimeCompareSizeNoHour(startTime, endTime) == 1) {
                    Toast.makeText(this, "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    endTime = "";
                } else {
                    tv_end_time.setText(endTime);
                    dateEnd = tv_end_time.getText().toString();
                }
            } else {
                tv_end_time.setText(endTime);
                dateEnd = tv_end_time.getText().toString();
            }
        }
    }

    /**
     * Parses a yyyy-MM-dd string in the device's default time zone and returns its epoch
     * milliseconds as a decimal string, or null if parsing fails.
     */
    public static String getTimeTo(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        String ts = null;
        try {
            d = sdf.parse(time);
            long l = d.getTime();
            ts = String.valueOf(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * Compares two yyyy-MM-dd dates and returns 1 when the end is before the start, 2 when they
     * are the same day and 3 when the end is later. It returns 0 when parsing throws a
     * ParseException.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(startTime);
            Date date2 = null;
            if (!TextUtils.isEmpty(endTime)) {
                date2 = sdf.parse(endTime);
            }
            if (date2.getTime() < date1.getTime()) {
                //结束时间小于开始时间
                i = 1;
            } else if (date2.getTime() == date1.getTime()) {
                //结束时间相同
                i = 2;
            } else if (date2.getTime() > date1.getTime()) {

                //结束时间大于开始时间
                i = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Loads the arrow, filter and merge icons and sets each one's bounds to its minimum size,
     * which setCompoundDrawables needs before it can draw them.
     */
    private void getDrawables() {
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());

        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());

        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());

        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());

        drawableMergeSelect = getResources().getDrawable(R.mipmap.icon_line_merge_selected);
        drawableMergeSelect.setBounds(0, 0, drawableMergeSelect.getMinimumWidth(), drawableMergeSelect.getMinimumHeight());

        drawableMergeNormal = getResources().getDrawable(R.mipmap.icon_line_merge);
        drawableMergeNormal.setBounds(0, 0, drawableMergeNormal.getMinimumWidth(), drawableMergeNormal.getMinimumHeight());

    }

    /**
     * Clears every filter value and unticks all six option lists, refreshing each adapter, but
     * does not fetch; the list changes only when OK is pressed. The adapters exist only after
     * initPopView, so this runs from the popup's reset button. Because levelDefault is left as it
     * is, a later OK copies an empty intentLevelsDefault or intentLevelsItemClick into
     * intentLevels, so no level filter is sent.
     */
    private void toDoReset() {
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
        current = 1;
        employeeNos = "";
        intentLevels = "";
        intentLevelsDefault = "";
        intentLevelsItemClick = "";
        queryContent = "";
        intentSeries = "";
        temperatures = "";
        dateEnd = "";
        dateStart = "";
        startTime = "";
        endTime = "";
        tv_start_time.setText("");
        tv_end_time.setText("");
        driverStatusId = "";
        priceStatusId = "";
        arriveStatusId = "";
        size = 10;
        for (PopListBean popListBean : seriesOptions) {
            popListBean.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : popLevelBeans) {
            popListBean.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : threadHotList) {
            popListBean.setType(false);
        }
        threadHotAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : arriveStatusList) {
            popListBean.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : priceStatusList) {
            popListBean.setType(false);
        }
        priceStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : driverStatusList) {
            popListBean.setType(false);
        }
        driverStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new popup view and window on each call. initPopView must run before the window is
     * created, and the listeners are attached after it is shown.
     */
    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.customer_search_pop_new_gw, null);
        initPopView(view);
        // The starting height is four fifths of nowheight, with integer division first: nowheight
        // 2000 gives (2000 / 5) * 4 = 1600.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ((nowheight / 5) * 4), true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT); // 透明背景
        popupWindow.setTouchable(true);

        // Returning false lets every touch reach the popup's views as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 点击外部消失
        popupWindow.setBackgroundDrawable(cd);
        // 点击外部可消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // On Android N and above, the height is replaced by the space from the bottom of the
        // search bar to the bottom of the display. Example: heightPixels 1920 and rect.bottom 360
        // give 1560.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            reSearch.getGlobalVisibleRect(rect);
            int h = reSearch.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(reSearch);
        } else {
            popupWindow.showAsDropDown(reSearch);
        }
        // Runs on every dismissal, including the ones that OK and cancel trigger after their own
        // restyling, so this rule sets the tag's final look. The tag is active when series,
        // levels, either date or heat is set.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (0 == intentSeries.length() &&
                        0 == intentLevels.length() &&
                        TextUtils.isEmpty(startTime) &&
                        TextUtils.isEmpty(endTime) &&
                        TextUtils.isEmpty(temperatures)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        initListenerManagerPop();
    }

    private void initListenerManagerPop() {
        // The popup's buttons share the activity's onClick, where their cases are handled.
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips one series flag and rebuilds intentSeries from all ticked
                // entries. The value is written at once but only sent with the next fetch.
                seriesOptions.get(position).setType(!seriesOptions.get(position).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < seriesOptions.size(); i++) {
                    if (seriesOptions.get(i).isType()) {
                        sb.append(seriesOptions.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
                // Joining rule shared by the three grids. "a,b," splits into 2 pieces, so the last
                // comma is cut to give "a,b"; "a," gives "a". An empty builder also splits into 1
                // piece, which yields "" and avoids substring(0, -1).
                if (sb.toString().split(",").length == 1) {
                    intentSeries = sb.toString().replace(",", "");
                } else {
                    intentSeries = sb.substring(0, sb.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                levelsAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                // From the first level tap on, OK uses intentLevelsItemClick. The ticks that
                // setLevelsState placed are still in popLevelBeans, so they are included in this
                // rebuilt string unless the user unticks them.
                levelDefault = false;
                for (int i = 0; i < popLevelBeans.size(); i++) {
                    if (popLevelBeans.get(i).isType()) {
                        sb.append(popLevelBeans.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
                if (sb.toString().split(",").length == 1) {
                    intentLevelsItemClick = sb.toString().replace(",", "");
                } else {
                    intentLevelsItemClick = sb.substring(0, sb.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        thread_hot_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Heat picks write straight into temperatures, using the same joining rule, and
                // are sent with the next fetch.
                threadHotList.get(position).setType(!threadHotList.get(position).isType());
                threadHotAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < threadHotList.size(); i++) {
                    if (threadHotList.get(i).isType()) {
                        sb.append(threadHotList.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
                if (sb.toString().split(",").length == 1) {
                    temperatures = sb.toString().replace(",", "");
                } else {
                    temperatures = sb.substring(0, sb.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        // Refills the date labels last, because initPopView created them blank.
        setHotAndTimeState();
    }

    // 设置历史状态
    private void setHotAndTimeState() {
        // 设置历史记录状态 - 时间
        if (!TextUtils.isEmpty(startTime)) {
            // The new popup's labels start empty, so saved start and end dates are written back.
            // An empty value leaves the label blank.
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }

    private void initPopView(View view) {
        tv_dismiss1 = view.findViewById(R.id.tv_dismiss1);
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_ok = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scroll);
        ll_linear = view.findViewById(R.id.ll_linear);
        list_car_popup = view.findViewById(R.id.list_car_popup);
        list_level_popup = view.findViewById(R.id.list_level_popup);
        ll_start_time = view.findViewById(R.id.ll_start_time);
        ll_end_time = view.findViewById(R.id.ll_end_time);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        thread_hot_status = view.findViewById(R.id.thread_hot_status);
        tv_car_sign = view.findViewById(R.id.tv_car_sign);
        tv_flow_level_sign = view.findViewById(R.id.tv_flow_level_sign);
        arriveStatus = view.findViewById(R.id.arrive_status);
        driverStatus = view.findViewById(R.id.driver_status);
        ll_baojia_layout = view.findViewById(R.id.ll_baojia_layout);
        priceStatus = view.findViewById(R.id.price_status);
        TextView tv_drive_sign = view.findViewById(R.id.tv_drive_sign);
        // The quote section is hidden and the test-drive heading is renamed in this layout.
        if ("wsl".equals("wsl")) {
            ll_baojia_layout.setVisibility(View.GONE);
            priceStatus.setVisibility(View.GONE);
            tv_drive_sign.setText("是否试驾");
        }
        // The series request starts before the adapter exists. The adapter is built on the same
        // seriesOptions list, so the later notifyDataSetChanged in the response updates it.
        getCarType();
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, seriesOptions, "0");
        list_car_popup.setAdapter(testDriveSingleAdapter);

        setLevelDatas();
        getThreadHot();
        getDriveAndBaojia();
        // Scrolls the popup's scroll view to the top of ll_linear once the grids are attached.
        scrollView.smoothScrollTo(0, ll_linear.getTop());
    }

    // 初始化试驾 报价 到店
    private void getDriveAndBaojia() {
        // Sets up three single-choice grids that share the same rule; each writes the code of the
        // chosen entry into its own ID field.
        arriveStatusAdapter = new MultipleChoiceAdapter(this, arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Index of the picked entry, or -1 for none. It lives in this listener, which is
            // recreated each time the popup is built, so it starts at -1 for each popup.
            int currentNum = -1;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All flags are cleared first, so at most one entry is ticked. Trace: with none
                // picked, a tap on 1 picks 1; tapping 1 again clears it; tapping 0 while 1 is
                // picked moves the pick to 0.
                for (PopListBean popListBean : arriveStatusList) {
                    popListBean.setType(false);
                }
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean popListBean : arriveStatusList) {
                        popListBean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean popListBean : arriveStatusList) {
                        popListBean.setType(false);
                    }
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                }
                // No pick sends an empty ID; otherwise the chosen entry's code is sent.
                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        driverStatusAdapter = new MultipleChoiceAdapter(this, driverStatusList);
        driverStatus.setAdapter(driverStatusAdapter);
        driverStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Same single-choice rule as the arrival grid, writing driverStatusId.
            int currentNum = -1;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopListBean popListBean : driverStatusList) {
                    popListBean.setType(false);
                }
                if (currentNum == -1) {
                    driverStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean popListBean : driverStatusList) {
                        popListBean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean popListBean : driverStatusList) {
                        popListBean.setType(false);
                    }
                    driverStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    driverStatusId = "";
                } else {
                    driverStatusId = driverStatusList.get(currentNum).getEmployeeNo();
                }
                driverStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        priceStatusAdapter = new MultipleChoiceAdapter(this, priceStatusList);
        priceStatus.setAdapter(priceStatusAdapter);
        priceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Same single-choice rule as the arrival grid, writing priceStatusId.
            int currentNum = -1;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopListBean popListBean : priceStatusList) {
                    popListBean.setType(false);
                }
                if (currentNum == -1) {
                    priceStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean popListBean : priceStatusList) {
                        popListBean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean popListBean : priceStatusList) {
                        popListBean.setType(false);
                    }
                    priceStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    priceStatusId = "";
                } else {
                    priceStatusId = priceStatusList.get(currentNum).getEmployeeNo();
                }
                priceStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    // 获取热度
    private void getThreadHot() {
        // Clears the heat options and requests them again with a fixed code. On success it appends
        // one unticked entry per result, restores earlier picks and refreshes the grid; an
        // unsuccessful response leaves the list empty.
        threadHotList.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAllHeatUp("10041001").
                compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ThreadHotListBean>() {
            @Override
            public void onNext(ThreadHotListBean response) {
                if (response.isSuccess()) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        PopListBean popListBean = new PopListBean();
                        popListBean.setName(response.getData().get(i).getClueHeatName());
                        popListBean.setEmployeeNo(response.getData().get(i).getId());
                        popListBean.setType(false);
                        threadHotList.add(popListBean);
                    }
                    getThreadHotState();
                    threadHotAdapter.notifyDataSetChanged();
                }
            }
        });
        // The adapter wraps the same threadHotList that onNext fills, so its later
        // notifyDataSetChanged shows the loaded entries.
        threadHotAdapter = new ThreadHotAdapter(this, threadHotList, "0");
        thread_hot_status.setAdapter(threadHotAdapter);

    }


    // 热度回显
    private void getThreadHotState() {
        // Re-ticks heat options whose ID appears in temperatures. Example: "a,b" ticks the entries
        // with IDs a and b; IDs not in the list are ignored.
        if (temperatures.length() > 0) {
            String[] temArr = temperatures.split(",");
            for (int i = 0; i < temArr.length; i++) {
                for (int j = 0; j < threadHotList.size(); j++) {
                    if (temArr[i].equals(threadHotList.get(j).getEmployeeNo())) {
                        threadHotList.get(j).setType(true);
                        threadHotAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    // 获取线索等级
    private void setLevelDatas() {
        // The adapter is attached before the list is filled; it holds the same popLevelBeans
        // object, so the entries added below appear in it.
        levelsAdapter = new CustomerManagementLevelsAdapterNew(this, popLevelBeans, "0");
        list_level_popup.setAdapter(levelsAdapter);

        popLevelBeans.clear();
        levelDatas = new ArrayList<>();
        // Levels are read from the local code table for type "1519", one option per row, using its
        // description as the name and its code ID as the ID.
        levelDatas = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < levelDatas.size(); i++) {
            PopListBean popListBean = new PopListBean();
            popListBean.setName(levelDatas.get(i).getCodeCnDesc());
            popListBean.setEmployeeNo(levelDatas.get(i).getCodeId());
            popListBean.setType(false);
            popLevelBeans.add(popListBean);
        }
        // Hides the level heading when the table has no rows.
        if (popLevelBeans.size() == 0) {
            tv_flow_level_sign.setVisibility(View.GONE);
        } else {
            tv_flow_level_sign.setVisibility(View.VISIBLE);
        }
        setLevelsState();
    }

    // 等级回显
    private void setLevelsState() {

        // While levelDefault holds, every level except the ones named F and FO is ticked, and the
        // ticked IDs are joined into intentLevelsDefault. The join is redone on each pass, so the
        // value after the last pass counts. Example: levels A, B, F give A and B ticked and
        // "idA,idB".
        if (levelDefault) {
            sbLevels = new StringBuilder();
            for (int i = 0; i < popLevelBeans.size(); i++) {
                if (!popLevelBeans.get(i).getName().equals("F") && !popLevelBeans.get(i).getName().equals("FO")) {
                    popLevelBeans.get(i).setType(true);
                    levelsAdapter.notifyDataSetChanged();
                }
                if (popLevelBeans.get(i).isType()) {
                    sbLevels.append(popLevelBeans.get(i).getEmployeeNo()).append(",");
                }
                if (sbLevels.toString().split(",").length == 1) {
                    intentLevelsDefault = sbLevels.toString().replace(",", "");
                } else {
                    intentLevelsDefault = sbLevels.substring(0, sbLevels.length() - 1);
                }
            }
        } else {
            // After the user has tapped levels, this re-ticks the options whose IDs appear in
            // intentLevelsItemClick.
            if (intentLevelsItemClick.length() > 0) {
                String[] levels = intentLevelsItemClick.split(",");
                for (int i = 0; i < levels.length; i++) {
                    for (int j = 0; j < popLevelBeans.size(); j++) {
                        if (levels[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                            popLevelBeans.get(j).setType(true);
                            levelsAdapter.notifyDataSetChanged();
                        }
                        if (popLevelBeans.get(i).isType()) {
                            sbLevels.append(popLevelBeans.get(i).getEmployeeNo()).append(",");
                        }
                    }
                }
                if (sbLevels.toString().split(",").length == 1) {
                    intentLevelsDefault = sbLevels.toString().replace(",", "");
                } else {
                    intentLevelsDefault = sbLevels.substring(0, sbLevels.length() - 1);
                }
            }
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action on the search box greys the filter tag, but only the search action
        // resets paging and fetches with the trimmed text. Returning false lets the default
        // handling of the action continue.
        if (v.getId() == R.id.et_search) {
            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                queryContent = etSearch.getText().toString().trim();
                current = 1;
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                doGetListData();
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon is shown only while the box holds text.
        if (!TextUtils.isEmpty(s.toString())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
    }

    // 获取车型
    private void getCarType() {
        // Clears the series options and requests them again. On success it adds one unticked entry
        // per series, hides the heading when there are none, restores earlier picks and refreshes
        // the grid.
        seriesOptions.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getAllSeries().compose(RxUtils.rxSchedulerHelper()).
                subscribe(new CommonSubscriber<BaseResponse<List<AllSerisBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<AllSerisBean>> response) {
                        if (response.isSuccess()) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                PopListBean popListBean = new PopListBean();
                                popListBean.setName(response.getData().get(i).getSeriesName());
                                popListBean.setEmployeeNo(response.getData().get(i).getSeriesId());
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
                    }
                });
    }

    // 车型回显
    private void getManagerCarTypeState() {
        // 设置历史记录状态 - 车型
        if (intentSeries.length() > 0) {
            // Re-ticks series options whose ID appears in intentSeries; IDs that are not in the
            // list are ignored.
            String[] carTypes = intentSeries.split(",");
            for (int i = 0; i < carTypes.length; i++) {
                for (int j = 0; j < seriesOptions.size(); j++) {
                    if (carTypes[i].equals(seriesOptions.get(j).getEmployeeNo())) {
                        seriesOptions.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // itemClickDatas is emptied on every change. With select-all on, the enable rule then
        // depends only on the number of loaded rows. Example: 15 rows loaded and select-all ticked
        // gives the label 15 and an enabled button; with 1 row the label is 1 and the button stays
        // disabled.
        itemClickDatas.clear();
        if (isChecked) {
            ckAllIsCheck = true;
        } else {
            ckAllIsCheck = false;
        }
        // Every loaded row's flag follows the box. Rows loaded later get the same value in
        // doGetListData.
        for (ManagerAssign managerAssign : managerAssignsVerify) {
            managerAssign.setChoose(ckAllIsCheck);
            Log.e("managerAssign", managerAssign.isChoose() + "");
        }
        if (ckAllIsCheck) {
            tvAssignment.setText("合并(" + managerAssignsVerify.size() + ")");
        } else {
            tvAssignment.setText("合并(" + "0" + ")");
        }
        if ((ckAllIsCheck && customerManagementListData.size() >= 2) || itemClickDatas.size() >= 2) {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        } else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }
        // Redraws the row check boxes from the updated flags.
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
