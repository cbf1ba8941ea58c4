/*
 * Shows a paged, pull-to-refresh list of appointment records, offers a call button on rows still
 * awaiting arrival, and narrows the query through Today/Future tabs and a pop-up filter of arrival
 * status, appointment type and date range. Every load ends in getListData, which sends the shared
 * filter fields with the page number and appends the results to the list the adapter renders. A
 * full reload first calls doMyAppointmentTabNum for the tab counts, then loads page 1 whether or
 * not that call succeeds. Tab clicks, pop-up grids, date-picker results, a jump preset and a
 * "fresh" local broadcast all write or act on these fields.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityAppoint;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预约列表
 * 列表当中可以呼叫客户
 */
public class TelSubscribeFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Built over the same List instance held in list, so every change to list must be followed by
     * a notify call before the RecyclerView shows it.
     */
    private BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Accumulates records across pages; it is cleared whenever the query goes back to page 1 and
     * is appended to by each page load that returns records.
     */
    private List<AppointmentListBean.RecordsBean> list = new ArrayList<>();
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    private LinearLayout llSearch;
    private ImageView imgFilter;
    private TextView tvFilter;
    private LinearLayout llFilter;
    private LinearLayout llNoSearch;
    /**
     * 预约到店状态
     */
    private String subscribeId = "";
    /**
     * 预约类型
     */
    private String subscribeTypeId = "";
    private LinearLayout llSale;
    private PopupWindow popupWindow;
    private LinearLayout llEndTime;
    private LinearLayout llStartTime;
    private Button btnOk;
    private Button btnReset;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private LinearLayout llTel;
    private MyGridView subscribeStatus;
    private MyGridView telConsultantStatus;
    private MyGridView saleConsultantStatus;
    private MyGridView subscribeType;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private MultipleChoiceAdapter subscribeStatusAdapter;
    private MultipleChoiceAdapter subscribeTypeAdapter;
    private StringBuilder sbSubscribeId;
    private StringBuilder sbSubscribeTypeId;
    /**
     * Choices for the status grid: each entry's isType flag is its checked state, and
     * getEmployeeNo holds the code that is joined into subscribeId.
     */
    private List<PopListBean> subscribeStatusList = new ArrayList<>();
    /**
     * Choices for the appointment-type grid, used the same way as subscribeStatusList but feeding
     * subscribeTypeId.
     */
    private List<PopListBean> subscribeTypeList = new ArrayList<>();
    private TextView tvDismiss;
    protected DialogCenterLoading loading;
    private BroadcastReceiver pointReceiver;

    /**
     * One-based page number sent to the list API; onLoadMore advances it, and a failed load of
     * page 2 or later steps it back.
     */
    private int current = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    private String sort = "desc";
    /**
     * Either empty or the day-start value from NeedToDoFragmentTwoSales.getDayStart as a string;
     * it is set only while the Today tab is selected.
     */
    private String today = "";
    /**
     * Either empty or the literal "future"; it is set only while the Future tab is selected, and
     * the Today handler clears it.
     */
    private String future = "";
    private TextView tvToday;
    private TextView tvFuture;
    /**
     * Marks that the user switched Today on, so allSelect may keep the tab selected while the date
     * range still equals today.
     */
    private boolean toDayIsClick;
    /**
     * Marks that the user switched Future on; allSelect keeps the Future tab selected only while
     * this is true.
     */
    private boolean futureIsClick;
    /**
     * Set in onCreate to the current moment plus one day; its date in yyyy-MM-dd is the start date
     * the Future tab applies and the value allSelect compares against.
     */
    private Calendar calendar;
    private String startDate;
    private String endDate;
    /**
     * Last counts returned for the tabs, shown as "今日(n)" and "将来(n)".
     */
    private AppointmentSumBean myAppiontmentTabNum;
    private String status;
    /**
     * Raw screen coordinates of the most recent touch on a row's ll_touch area, written by the row
     * touch listener.
     */
    int x;
    int y;

    @Override
    protected void onFragmentFirstVisible() {
        // JUMP_ACTION is an optional preset from the launching screen; an empty or missing value
        // leaves every filter at its default.
        status = getArguments().getString("JUMP_ACTION");
        if (!TextUtils.isEmpty(status)) {
            initJump();
        }
    }

    /**
     * 根据上一页面传入的status预设筛选条件
     */
    private void initJump() {
        Log.e("=status", status);
        // Drops any entries already in the status list so the branch rebuilds exactly four
        // choices, with the checked one matching the subscribeId it sets.
        subscribeStatusList.clear();
        // Preset "13" selects Today and pins both dates to today, but checks no status and leaves
        // subscribeId as it was, so the filter icon is not highlighted.
        if ("13".equals(status)) {
            tvToday.setSelected(true);
            today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future = "";
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
            subscribeStatusList.add(new PopListBean("待进店", false, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
        } else if ("14".equals(status)) {
            tvFuture.setSelected(true);
            future = "future";
            today = "";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            // Highlights the filter icon and label because a status filter is now active, matching
            // what allSelect shows for a non-empty subscribeId.
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate = DateUtils.getFutureDate(1);
        } else if ("16".equals(status)) {
            tvToday.setSelected(true);
            today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future = "";
            startDate = DateUtils.getToday();
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("17".equals(status)) {
            subscribeId = "70171002";
            subscribeStatusList.add(new PopListBean("待进店", false, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", true, "70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else if ("15".equals(status)) {
            tvFuture.setSelected(true);
            future = "future";
            today = "";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate = DateUtils.getFutureDate(1);
        }
    }


    /**
     * Fragments need a public no-argument constructor so the system can recreate them; inputs
     * arrive through getArguments, which onFragmentFirstVisible reads.
     */
    @SuppressLint("ValidFragment")
    public TelSubscribeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once per fragment instance, so the "tomorrow" used by the Future tab is
        // relative to when the fragment was created, not to when the tab is tapped.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tel_subscribe_fragment, null, false);
        loading = new DialogCenterLoading(getContext());
        // Views are bound first because initBind attaches the adapter to recycleView and initData
        // starts the first network load, whose callbacks write into these views.
        initView(view);
        initBind();
        initData();
        return view;
    }

    private void initBind() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayout);
        // Row binding hides each field's container when its source value is empty, and turns coded
        // values into display names through SqlLiteUtil.getTcNameByCode.
        mAdapter = new BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_subscribe_list, list) {
            @Override
            protected void convert(BaseViewHolder holder, AppointmentListBean.RecordsBean item) {
                holder.setText(R.id.tv_user_name, item.getCustomerName());
                if (!TextUtils.isEmpty(item.getAppointmentType())) {
                    holder.setGone(R.id.ll_status_layout, true);
                    holder.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(getContext(), item.getAppointmentType()));
                } else {
                    holder.setGone(R.id.ll_status_layout, false);
                }
                holder.setText(R.id.tv_phone, item.getMobilePhone());
                // The call button appears only when the arrival code's display name is "待进店"; any
                // other name, or an empty code, hides it.
                if (!TextUtils.isEmpty(item.getIsArrived())) {
                    holder.setText(R.id.tv_active_shop, SqlLiteUtil.getTcNameByCode(getContext(), item.getIsArrived()));
                    if ("待进店".equals(SqlLiteUtil.getTcNameByCode(getContext(), item.getIsArrived()))) {
                        holder.setGone(R.id.tv_call, true);
                    } else {
                        holder.setGone(R.id.tv_call, false);
                    }
                } else {
                    holder.setGone(R.id.tv_call, false);
                }
                // Gender 10021001 shows icon_male, 10021002 shows icon_female and 10021003 hides
                // the block; other non-empty codes run no branch and change nothing on the row.
                if (TextUtils.isEmpty(item.getGender())) {
                    holder.setGone(R.id.ll_sex, false);
                } else {
                    if ("10021001".equals(item.getGender())) {
                        holder.setGone(R.id.ll_sex, true);
                        holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(item.getGender())) {
                        holder.setGone(R.id.ll_sex, true);
                        holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(item.getGender())) {
                        holder.setGone(R.id.ll_sex, false);
                    }
                }

                if (TextUtils.isEmpty(item.getIntentLevel())) {
                    holder.setGone(R.id.ll_level, false);
                    holder.setText(R.id.tv_level, "");
                } else {
                    holder.setGone(R.id.ll_level, true);
                    // Colors depend on the resolved display name, not the code: H, A, B, C and D
                    // each get their own shape with white text, and any other name gets the plain
                    // shape and color_level_tv text.
                    String tcNameByCode = SqlLiteUtil.getTcNameByCode(getActivity(), item.getIntentLevel());
                    holder.setText(R.id.tv_level, tcNameByCode);
                    if ("H".equals(tcNameByCode)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(tcNameByCode)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(tcNameByCode)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(tcNameByCode)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(tcNameByCode)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                }
                // A non-empty invitation date must be a numeric string, since Long.parseLong
                // throws NumberFormatException otherwise; it is shown as yyyy-MM-dd HH:mm, and an
                // empty one as "暂无".
                if (TextUtils.isEmpty(item.getInvitationsDate())) {
                    holder.setText(R.id.tv_car_date, "暂无");
                } else {
                    holder.setText(R.id.tv_car_date, DateUtil.longToDateString(Long.parseLong(item.getInvitationsDate()), "yyyy-MM-dd HH:mm"));
                }
                // Places the call from the signed-in user's stored mobile number to the customer's
                // through DuDuManager; with no customer number the tap only records the click for
                // analytics.
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(item.getMobilePhone())) {
                            CallUserBean callUserBean = new CallUserBean();
                            callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                            callUserBean.setCalled(item.getMobilePhone());
                            callUserBean.setName(item.getCustomerName());
                            callUserBean.setHeadUrl("");
                            DuDuManager.openCallPhone(getActivity(), callUserBean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // Returning false leaves the touch unconsumed, so it continues on to other
                // handlers after the coordinates are saved.
                holder.setOnTouchListener(R.id.ll_touch, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // 记录触摸位置
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        return false;
                    }
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // Opens the detail screen for the tapped record, passing its action id, phone, remark and
        // org id as extras read from list at the clicked position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);
                intent.putExtra("actionId", list.get(position).getActionId());
                intent.putExtra("mobilePhone", list.get(position).getMobilePhone());
                intent.putExtra("remark", list.get(position).getRemark());
                intent.putExtra("orgId", list.get(position).getOrgId());
                startActivity(intent);
            }
        });

        // The fragment itself supplies onRefresh and onLoadMore for the pull gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    private void initData() {
        // Status choices come from the local code table for type "7017"; each starts unchecked,
        // labelled with its description and carrying its code id.
        List<Dictdata_TCCodeBean> tc_typeCodeList = SqlLiteUtil.getTcCodeListByType(getActivity(), "7017");
        for (int i = 0; i < tc_typeCodeList.size(); i++) {
            PopListBean popListBean = new PopListBean(tc_typeCodeList.get(i).getCodeCnDesc(), false, tc_typeCodeList.get(i).getCodeId());
            subscribeStatusList.add(popListBean);
        }
        // Appointment-type choices are fixed here rather than read from the code table.
        subscribeTypeList.add(new PopListBean("预约回店", false, "70691001"));
        subscribeTypeList.add(new PopListBean("预约试驾", false, "70691002"));
        subscribeTypeList.add(new PopListBean("预约试乘", false, "70691003"));
        subscribeTypeList.add(new PopListBean("预约交车", false, "70691004"));
        // Starts the first load: tab counts first, then page 1 of the list from inside that
        // request's callbacks.
        doMyAppointmentTabNum();
    }

    private void initView(View view) {
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mTipView = (TipView) view.findViewById(R.id.tip_view);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        llFilter = (LinearLayout) view.findViewById(R.id.ll_filter);
        llNoSearch = (LinearLayout) view.findViewById(R.id.ll_no_search);
        // Only the filter bar and the two tabs are wired here; the pop-up's own controls get
        // listeners each time setDialog builds it.
        llFilter.setOnClickListener(this);


        tvToday = (TextView) view.findViewById(R.id.tv_today);
        tvFuture = (TextView) view.findViewById(R.id.tv_future);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);

    }

    private void doMyAppointmentTabNum() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).getMyAppointmentTabNum("")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentSumBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentSumBean> appointmentSumBeanBaseResponse) {
                        // The tab labels change only on a successful response carrying data;
                        // otherwise they keep their previous text.
                        if (appointmentSumBeanBaseResponse.isSuccess()) {
                            if (appointmentSumBeanBaseResponse.getData() != null) {
                                myAppiontmentTabNum = appointmentSumBeanBaseResponse.getData();
                                tvToday.setText("今日(" + myAppiontmentTabNum.getToday() + ")");
                                tvFuture.setText("将来(" + myAppiontmentTabNum.getFuture() + ")");
                            }
                        }
                        // The list reload runs in both onNext and onError, so a failed count
                        // request still refreshes the records.
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        current = 1;
                        getListData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        current = 1;
                        getListData();
                    }
                });
    }

    private void getListData() {
        // Every filter is sent as a string exactly as held; subscribeId and subscribeTypeId may
        // hold several codes joined by commas, as built by the pop-up grids.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getMyAppointmentList(subscribeId, future, today, size, current, subscribeTypeId, startDate, endDate, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentListBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentListBean> appointmentListBeanBaseResponse) {
                        if (appointmentListBeanBaseResponse.isSuccess()) {
                            if (appointmentListBeanBaseResponse.getData() != null) {
                                // An empty page marks the end so further load-more gestures stop;
                                // a non-empty page re-enables loading and appends every record to
                                // list.
                                if (appointmentListBeanBaseResponse.getData().getRecords().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                    for (int i = 0; i < appointmentListBeanBaseResponse.getData().getRecords().size(); i++) {
                                        list.add(appointmentListBeanBaseResponse.getData().getRecords().get(i));
                                    }
                                }
                                // The empty-state view depends on the accumulated list, not on
                                // this page, so an empty later page keeps the rows already shown.
                                if (list.size() == 0) {
                                    recycleView.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    recycleView.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                }

                                // The tip shows only for page 1 and reports the server's total
                                // rather than the page size: with a total of 37 and size 10 it
                                // reads "更新了37条新内容".
                                if (current == 1) {
                                    if (appointmentListBeanBaseResponse.getData().getRecords().size() == 0) {
                                        mTipView.show("无更多新内容");
                                    } else {
                                        mTipView.show("更新了" + appointmentListBeanBaseResponse.getData().getTotal() + "条新内容");

                                    }
                                }
                            }
                        }
                        // A failed or data-less response for page 2 or later steps current back,
                        // so the next load-more asks for the same page again; page 1 never drops
                        // below 1.
                        if ((!appointmentListBeanBaseResponse.isSuccess() || appointmentListBeanBaseResponse.getData() == null) && current > 1) {
                            current--;
                        }
                        // Both finish calls run every time because the same request serves
                        // pull-to-refresh and load-more, and either indicator may be spinning.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same rollback as in onNext: if page 3 fails, current returns to 2 and
                        // the next onLoadMore requests page 3 again.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting; getListData undoes the step if the load fails.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and clears the rows at once, then reloads the counts, whose callbacks
        // reload page 1.
        current = 1;
        list.clear();//清空
        mAdapter.notifyDataSetChanged();
        doMyAppointmentTabNum();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated; nulling the field means a later call
        // skips the unregister.
        if (pointReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pointReceiver);
            pointReceiver = null;
        }
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Shared handler for the tabs, the filter bar and the pop-up's controls, since
        // initListenerPop registers this fragment on all of them.
        switch (view.getId()) {
            case R.id.ll_filter:
                setDialog();
                break;
            case R.id.tv_today:
                // Tapping a selected Today tab turns it off and drops the date range; the filter
                // icon returns to plain only if no status or type is chosen either.
                if (tvToday.isSelected()) {
                    toDayIsClick = false;
                    tvToday.setSelected(false);
                    today = "";
                    startDate = "";
                    endDate = "";
                    if (TextUtils.isEmpty(subscribeId)
                            && TextUtils.isEmpty(subscribeTypeId)
                            && TextUtils.isEmpty(startDate)
                            && TextUtils.isEmpty(endDate)
                            && TextUtils.isEmpty(startDate)) {
                        imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                        tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    }
                } else {
                    // Turning Today on sets today's day-start value and a one-day range from today
                    // to today in yyyy-MM-dd.
                    toDayIsClick = true;
                    tvToday.setSelected(true);
                    today = NeedToDoFragmentTwoSales.getDayStart() + "";
                    startDate = getTimeNoHour(new Date());
                    endDate = getTimeNoHour(new Date());
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                // Whichever way Today toggles, Future is switched off, so these clicks never leave
                // both tabs selected.
                futureIsClick = false;
                future = "";
                tvFuture.setSelected(false);
                initSelect();
                break;
            case R.id.tv_future:
                // Turning Future off clears both dates, as turning Today off does.
                if (tvFuture.isSelected()) {
                    futureIsClick = false;
                    tvFuture.setSelected(false);
                    future = "";
                    startDate = "";
                    endDate = "";
                    startDate = "";
                    if (TextUtils.isEmpty(subscribeId)
                            && TextUtils.isEmpty(subscribeTypeId)
                            && TextUtils.isEmpty(startDate)
                            && TextUtils.isEmpty(startDate)) {
                        imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                        tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                    }
                } else {
                    // Future means a start date of tomorrow taken from calendar and no end date;
                    // allSelect later recognises exactly this shape.
                    futureIsClick = true;
                    tvFuture.setSelected(true);
                    future = "future";
                    endDate = "";
                    startDate = getTimeNoHour(calendar.getTime());
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                toDayIsClick = false;
                today = "";
                tvToday.setSelected(false);
                initSelect();
                break;
            // Request codes 2 and 3 tell onActivityResult whether the picked day is the start or
            // the end date.
            case R.id.ll_start_time:
                Intent intent2 = new Intent(getContext(), TimerSelectActivityAppoint.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.ll_end_time:
                Intent intent3 = new Intent(getContext(), TimerSelectActivityAppoint.class);
                startActivityForResult(intent3, 3);
                break;
            // Confirm and the dismiss control both apply the current selections through allSelect,
            // which also closes the pop-up.
            case R.id.btn_ok:
            case R.id.tv_dismiss:
                allSelect();
                break;
            // Reset clears the pop-up's selections and dates and reloads at once without closing
            // the pop-up; the today and future fields are not touched here.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                mAdapter.notifyDataSetChanged();
                current = 1;
                getListData();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Restarts from page 1 with an empty list under the current filter fields.
     */
    private void initSelect() {
        list.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        getListData();
    }

    private void allSelect() {
        // The filter icon is highlighted whenever any status, type or date is set.
        if (TextUtils.isEmpty(subscribeId)
                && TextUtils.isEmpty(subscribeTypeId)
                && TextUtils.isEmpty(startDate)
                && TextUtils.isEmpty(endDate)
                && TextUtils.isEmpty(startDate)) {
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
        } else {
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
        // Today stays selected only if the user turned it on and both dates still equal today's
        // date; changing either date in the pop-up drops it.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            if (toDayIsClick) {
                if (startDate.equals(getTimeNoHour(new Date())) && endDate.equals(getTimeNoHour(new Date()))) {
                    tvToday.setSelected(true);
                    today = NeedToDoFragmentTwoSales.getDayStart() + "";
                } else {
                    tvToday.setSelected(false);
                    today = "";
                }
            } else {
                tvToday.setSelected(false);
                today = "";
            }
        } else {
            tvToday.setSelected(false);
            today = "";
        }
        // Future stays selected only if the user turned it on, there is no end date, and the start
        // date still equals calendar's date, the shape the Future tab sets.
        if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            if (futureIsClick) {
                if (startDate.equals(getTimeNoHour(calendar.getTime()))) {
                    tvFuture.setSelected(true);
                    future = "future";
                } else {
                    tvFuture.setSelected(false);
                    future = "";
                }
            } else {
                tvFuture.setSelected(false);
                future = "";
            }
        } else {
            tvFuture.setSelected(false);
            future = "";
        }

        // The reload runs before the dismiss and uses the reconciled today and future values.
        list.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        getListData();
        popupWindow.dismiss();
    }

    private String getTimeNoHour(Date date) {
        // A new formatter per call with the default locale and time zone, so "today" is the
        // device's local calendar date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        // The pop-up's views and adapters are rebuilt on every opening, so its state comes from
        // the fields and the shared choice lists rather than from an earlier pop-up.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.tel_subscribe_list_record_filter, null);
        popInitView(contentView);
        int pW = ViewGroup.LayoutParams.MATCH_PARENT;
        int pH = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(contentView, pW, pH, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // From API 24 the height is set so the pop-up fills the space from the search bar's bottom
        // to the navigation bar: a 2000 px decor view, a bar ending at 300 px and a 120 px
        // navigation bar give 1580 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            int drawH = 0;
            llSearch.getGlobalVisibleRect(rect);
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                drawH = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                drawH = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }
            popupWindow.setHeight(drawH);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached only after popInitView has assigned the pop-up views they are set
        // on.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }

    private void popInitView(View contentView) {
        tvDismiss = (TextView) contentView.findViewById(R.id.tv_dismiss);
        btnReset = (Button) contentView.findViewById(R.id.btn_reset);
        btnOk = (Button) contentView.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) contentView.findViewById(R.id.scrollView);
        llInner = (LinearLayout) contentView.findViewById(R.id.ll_inner);

        subscribeStatus = (MyGridView) contentView.findViewById(R.id.subscribe_status);
        subscribeType = (MyGridView) contentView.findViewById(R.id.subscribe_type);

        llSale = (LinearLayout) contentView.findViewById(R.id.ll_sale);
        saleConsultantStatus = (MyGridView) contentView.findViewById(R.id.sale_type);
        llTel = (LinearLayout) contentView.findViewById(R.id.ll_tel);
        telConsultantStatus = (MyGridView) contentView.findViewById(R.id.tel_type);
        // Hides the sales and telephone consultant sections, leaving status, type and date range
        // as the filters shown.
        llSale.setVisibility(View.GONE);
        saleConsultantStatus.setVisibility(View.GONE);
        llTel.setVisibility(View.GONE);
        telConsultantStatus.setVisibility(View.GONE);
        llStartTime = (LinearLayout) contentView.findViewById(R.id.ll_start_time);
        llEndTime = (LinearLayout) contentView.findViewById(R.id.ll_end_time);
        tvStartTime = (TextView) contentView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) contentView.findViewById(R.id.tv_end_time);
        // Shows the current dates, or the placeholder labels when a date is empty.
        if (TextUtils.isEmpty(startDate)) {
            tvStartTime.setText("开始日期");
        } else {
            tvStartTime.setText(startDate);
        }
        if (TextUtils.isEmpty(endDate)) {
            tvEndTime.setText("结束日期");
        } else {
            tvEndTime.setText(endDate);
        }
        // The grids work on the shared choice lists, so checks survive closing and reopening the
        // pop-up.
        subscribeStatusAdapter = new MultipleChoiceAdapter(getActivity(), subscribeStatusList);
        subscribeStatus.setAdapter(subscribeStatusAdapter);
        subscribeStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped choice, then rebuilds subscribeId from every checked choice
                // in list order.
                subscribeStatusList.get(position).setType(!subscribeStatusList.get(position).isType());
                subscribeStatusAdapter.notifyDataSetChanged();
                sbSubscribeId = new StringBuilder();
                for (int i = 0; i < subscribeStatusList.size(); i++) {
                    if (subscribeStatusList.get(i).isType()) {
                        sbSubscribeId.append(subscribeStatusList.get(i).getEmployeeNo()).append(",");
                    }
                }
                //当选择单选的时候没有逗号分隔
                if (sbSubscribeId.toString().split(",").length == 1) {
                    // Both branches yield the codes joined by commas with no trailing comma: "a,"
                    // splits into one part and becomes "a", "a,b," splits into two and loses its
                    // last character to give "a,b", and nothing checked gives an empty string.
                    subscribeId = sbSubscribeId.toString().replace(",", "");
                    Log.e("subscribeId111", subscribeId + "");
                } else {
                    subscribeId = sbSubscribeId.substring(0, sbSubscribeId.length() - 1);
                    Log.e("subscribeId", subscribeId + "");
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        subscribeTypeAdapter = new MultipleChoiceAdapter(getActivity(), subscribeTypeList);
        subscribeType.setAdapter(subscribeTypeAdapter);
        subscribeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle-and-rebuild as the status grid, producing subscribeTypeId by the
                // same comma handling.
                subscribeTypeList.get(position).setType(!subscribeTypeList.get(position).isType());
                subscribeTypeAdapter.notifyDataSetChanged();
                sbSubscribeTypeId = new StringBuilder();
                for (int i = 0; i < subscribeTypeList.size(); i++) {
                    if (subscribeTypeList.get(i).isType()) {
                        sbSubscribeTypeId.append(subscribeTypeList.get(i).getEmployeeNo()).append(",");
                    }
                }
                //当选择单选的时候没有逗号分隔
                if (sbSubscribeTypeId.toString().split(",").length == 1) {
                    subscribeTypeId = sbSubscribeTypeId.toString().replace(",", "");
                    Log.e("subscribeTypeId111", subscribeTypeId + "");
                } else {
                    subscribeTypeId = sbSubscribeTypeId.substring(0, sbSubscribeTypeId.length() - 1);
                    Log.e("subscribeTypeId", subscribeTypeId + "");
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void setBtnCannotPress() {

        // Clears the filter fields, the date labels and every check in both choice lists.
        subscribeId = "";
        subscribeTypeId = "";

        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");

        // Restyles the two pop-up buttons after the reset.
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean bean : subscribeStatusList) {
            bean.setType(false);
        }
        subscribeStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : subscribeTypeList) {
            bean.setType(false);
        }
        subscribeTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView; only a "data" extra equal to "fresh"
        // acts, running the same full reload as a pull refresh.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.POINT_BROADCAST");
        instance.registerReceiver(pointReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                Log.e("==msg", msg);
                if ("fresh".equals(msg)) {
                    current = 1;
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    doMyAppointmentTabNum();
                }
            }
        }, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. startDate takes the picked value unless it falls after endDate.
        // The label updates only when
        // compareDate gives -1 or 0 against a non-empty endDate; a result of 1 shows the ordering
        // toast.
        if (requestCode == 2 && resultCode == -1) {
            // The previous start date is kept so a pick that falls after endDate can be undone.
            String lastStartDate = startDate;
            startDate = data.getStringExtra("time");
            if (!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较", DateUtil.compareDate(startDate, endDate) + "");
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    startDate = lastStartDate;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvStartTime.setText(startDate);
                }
            } else {
                tvStartTime.setText(startDate);
            }
        } else if (requestCode == 3 && resultCode == -1) {
            // Mirrors the start-date branch: the previous end date is restored when startDate
            // would fall after the new end, and the label changes only for an accepted pick or
            // when no start date is set.
            String lastEndDate = endDate;
            endDate = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startDate)) {
                Log.e("时间比较", DateUtil.compareDate(startDate, endDate) + "");
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("结束日期应在开始日期之后");
                    endDate = lastEndDate;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvEndTime.setText(endDate);
                }
            } else {
                tvEndTime.setText(endDate);
            }
        }
    }
}
