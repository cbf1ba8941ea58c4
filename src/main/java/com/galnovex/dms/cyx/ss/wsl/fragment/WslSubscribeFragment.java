/*
 * Shows the current user's appointments as a paged, pull-to-refresh RecyclerView, with
 * today/future tab counts and a drop-down filter popup for status, type and a date range. Full
 * reloads from onStart, pull-to-refresh and the local broadcast go through doMyAppointmentTabNum,
 * whose reply updates the tab labels and then calls getListData for page 1. Tab clicks, filter
 * confirmation and reset call getListData directly, and load more calls it with the next page
 * number. The filter values live in fields (today, future, subscribeId, subscribeTypeId,
 * startDate, endDate). Tab clicks, the popup grids, the date picker results and initJump write
 * these fields, and getListData reads them to build each request. Choosing a today/future tab
 * clears the popup filters, and checking a popup status or type clears the tabs.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.fragments.NeedToDoFragmentTwoSales;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fragment behind the appointment list screen. It is itself the refresh/load-more listener of the
 * SmartRefreshLayout and the click listener for both its own views and the filter popup's views,
 * so one onClick switch handles all of them.
 */
@SuppressLint("ValidFragment")
public class WslSubscribeFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    private RecyclerView recycleView;
    /**
     * Backing list shared with mAdapter. It is changed in place and then followed by
     * notifyDataSetChanged, and row clicks index into it by adapter position.
     */
    private List<AppointmentListBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    private LinearLayout llSearch, llFilter, llNoSearch;
    private ImageView imgFilter;
    private TextView tvFilter;
    /**
     * Recreated on every opening of the filter by setDialog; allSelect dismisses the current one.
     */
    private PopupWindow popupWindow;
    private Button btnReset, btnOk;
    private TextView tvDismiss;
    /**
     * Value of the JUMP_ACTION argument, read on first visibility; the codes 13 to 17 preset the
     * filters in initJump.
     */
    private String status;
    private ScrollView scrollView;
    private LinearLayout llInner;
    protected DialogCenterLoading loading;
    /**
     * Rebuilt on each grid click to join the checked codes with commas before they are copied into
     * subscribeId or subscribeTypeId.
     */
    private StringBuilder sbSubscribeId, sbSubscribeTypeId;
    /**
     * Comma-joined status codes, sent as the first argument of getMyAppointmentList; empty means
     * no status filter.
     */
    private String subscribeId = "";
    /**
     * Comma-joined appointment type codes, built the same way from subscribeTypeList; empty means
     * no type filter.
     */
    private String subscribeTypeId = "";
    private MyGridView subscribeStatus, subscribeType, saleConsultantStatus, telConsultantStatus;
    /**
     * Status options for the filter grid, filled from the local code table in initData or replaced
     * by initJump. The checked flag of each entry (isType) survives across popup openings because
     * the list outlives each popup.
     */
    private List<PopListBean> subscribeStatusList = new ArrayList<>();
    /**
     * Four fixed type options, added in initData.
     */
    private List<PopListBean> subscribeTypeList = new ArrayList<>();
    private MultipleChoiceAdapter subscribeStatusAdapter, subscribeTypeAdapter;
    private LinearLayout llSale, llTel;
    /**
     * 开始时间
     */
    private LinearLayout llStartTime;
    /**
     * 结束时间
     */
    private LinearLayout llEndTime;
    /**
     * Labels in the popup for the chosen dates. They are null until the filter is opened for the
     * first time, which is why initSelect checks them.
     */
    private TextView tvStartTime, tvEndTime;
    /**
     * Date strings as returned by the time picker under the extra "time"; empty or null means no
     * bound.
     */
    private String startDate, endDate;
    private TextView tvToday, tvFuture;
    /**
     * Last tab-count reply, used for the labels of tvToday and tvFuture.
     */
    private AppointmentSumBean myAppiontmentTabNum;
    private TextView tipViewWsl;
    /**
     * Page number sent with the list request, starting at 1. Load more raises it and a failed
     * reply lowers it again.
     */
    private int current = 1;
    /**
     * Page size sent with every list request; a reply with zero records ends load more.
     */
    private int size = 10;
    private String sort = "desc";
    /**
     * Start of the current day as a string while the today tab is selected, otherwise empty. The
     * click handlers and initJump never leave today and future both non-empty.
     */
    private String today = "";
    /**
     * Holds the literal "future" while the future tab is selected, otherwise empty.
     */
    private String future = "";
    /**
     * Raw screen coordinates of the last touch on a row, written by the row touch listener.
     */
    int x, y;
    /**
     * Receiver registered in onActivityCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver refreshReceiver;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding order matters: initView finds the views that initBind and initData use, and
        // initData starts the first load, whose reply writes to the adapter created by initBind.
        View view = inflater.inflate(R.layout.subscribe_fragment_wsl, null, false);
        loading = new DialogCenterLoading(getContext());
        initView(view);
        initBind();
        initData();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The fragment has to be created with an arguments Bundle; a missing or empty JUMP_ACTION
        // leaves the default filters in place.
        status = getArguments().getString("JUMP_ACTION");
        if (!TextUtils.isEmpty(status)){
            initJump();
        }
    }

    /**
     * Presets the filters for an incoming jump code. It only writes fields and view state; the
     * presets take effect on the next request built by getListData. For 14, both ends of the date
     * range are set to DateUtils.getFutureDate(1), while 15 sets only the start. Code 13 selects
     * the today tab without choosing a status, and 17 chooses a status without selecting a tab.
     */
    private void initJump() {
        Log.e("=status",status);
        // For any code from 13 to 17, the status options loaded from the local table are replaced
        // by four fixed entries, so the checked flags set below are what the popup shows later.
        if (status.matches("1[3-7]")) subscribeStatusList.clear();
        if ("13".equals(status)) {
            tvToday.setSelected(true);
            today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future = "";

            subscribeStatusList.add(new PopListBean("待进店", false, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
        }else if ("14".equals(status)){
            tvFuture.setSelected(true);
            future = "future";
            today = "";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            // The filter icon and label switch to their highlighted look because a status filter
            // is now active, the same look allSelect gives after a confirmed filter.
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            //默认获取第二天的预约车时间  写入筛选条件中
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
        }else if ("16".equals(status)){
            tvToday.setSelected(true);
            today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future = "";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if ("17".equals(status)){
            subscribeId = "70171002";
            subscribeStatusList.add(new PopListBean("待进店", false, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", true, "70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if ("15".equals(status)){
            tvFuture.setSelected(true);
            future = "future";
            today = "";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate = DateUtils.getFutureDate(1);
        }
    }

    /**
     * Creates the row adapter over the shared list and hooks up row clicks and the pull/load-more
     * callbacks.
     */
    private void initBind() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_subscribe_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, AppointmentListBean.RecordsBean item) {
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                // Codes such as the appointment type, arrival status and intent level are turned
                // into display names through SqlLiteUtil.getTcNameByCode before they are shown or
                // compared.
                if (!TextUtils.isEmpty(item.getAppointmentType())) {
                    helper.setGone(R.id.ll_status_layout, true);
                    helper.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(getContext(), item.getAppointmentType()));
                } else {
                    helper.setGone(R.id.ll_status_layout, false);
                }
                if (!TextUtils.isEmpty(item.getConsultantName())) {
                    helper.setText(R.id.tv_adviser_name, item.getConsultantName());
                }
                helper.setText(R.id.tv_phone, item.getMobilePhone());
                if (!TextUtils.isEmpty(item.getIsArrived())) {
                    helper.setText(R.id.tv_active_shop, SqlLiteUtil.getTcNameByCode(getContext(), item.getIsArrived()));
                    // When an arrival status is present, the call button is shown only if its
                    // display name is 待进店; any other name hides it.
                    if ("待进店".equals(SqlLiteUtil.getTcNameByCode(getContext(), item.getIsArrived()))) {
                        helper.setGone(R.id.tv_call, true);
                    } else {
                        helper.setGone(R.id.tv_call, false);
                    }
                }
                // Gender codes: 10021001 shows the male icon and 10021002 the female icon, while
                // an empty value or 10021003 hides the gender box.
                if (TextUtils.isEmpty(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                }
                //客户分级
                if (TextUtils.isEmpty(item.getIntentLevel())) {
                    helper.setGone(R.id.ll_level, false);
                    helper.setText(R.id.tv_level, "");
                } else {
                    helper.setGone(R.id.ll_level, true);
                    String levelStr = SqlLiteUtil.getTcNameByCode(getActivity(), item.getIntentLevel());
                    helper.setText(R.id.tv_level, levelStr);
                    // Levels H, A, B, C and D each get their own shape with white text; any other
                    // name uses the default shape and text color.
                    if ("H".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(levelStr)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                }
                if (TextUtils.isEmpty(item.getInvitationsDate())) {
                    helper.setText(R.id.tv_car_date, "暂无");

                } else {
                    // A non-empty invitation date is parsed as a long timestamp and formatted down
                    // to minutes; an empty one shows 暂无.
                    helper.setText(R.id.tv_car_date, DateUtil.longToDateString(Long.parseLong(item.getInvitationsDate()), "yyyy-MM-dd HH:mm"));
                }
                // The call goes out only when the row has a phone number. The caller number comes
                // from the saved user profile under SHAREDPREFERENCE_USERINFO_MOBILEPHONE, and the
                // Sensors Data helper records the click either way.
                helper.setOnClickListener(R.id.tv_call, v -> {
                    if (!TextUtils.isEmpty(item.getMobilePhone())) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(item.getMobilePhone());
                        callUserBean.setName(item.getCustomerName());
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(getActivity(), callUserBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Returning false leaves the touch unconsumed, so the row's click handling still
                // runs after the coordinates are stored.
                helper.setOnTouchListener(R.id.ll_touch, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        return false;
                    }
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its action id, phone, remark
                // and org id; position indexes the same list the adapter shows.
                Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);
                intent.putExtra("actionId", list.get(position).getActionId());
                intent.putExtra("mobilePhone", list.get(position).getMobilePhone());
                intent.putExtra("remark", list.get(position).getRemark());
                intent.putExtra("orgId", list.get(position).getOrgId());
                startActivity(intent);
            }
        });
        // Pull-down calls onRefresh and reaching the end calls onLoadMore on this fragment.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Fills both filter option lists and starts the first load. The status options come from code
     * type 7017 in the local table, each unchecked, with the code id kept as the value sent to the
     * server.
     */
    private void initData() {
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "7017");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            PopListBean popListBean = new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId());
            subscribeStatusList.add(popListBean);
        }
        // The four type options are fixed; subscribeTypeId is built from their codes.
        subscribeTypeList.add(new PopListBean("预约回店", false, "70691001"));
        subscribeTypeList.add(new PopListBean("预约试驾", false, "70691002"));
        subscribeTypeList.add(new PopListBean("预约试乘", false, "70691003"));
        subscribeTypeList.add(new PopListBean("预约交车", false, "70691004"));
        doMyAppointmentTabNum();
    }

    private void initView(View view) {
        tipViewWsl = (TextView) view.findViewById(R.id.tv_tip_view_wsl);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mTipView = (TipView) view.findViewById(R.id.tip_view);
        imgFilter = (ImageView) view.findViewById(R.id.img_filter);
        tvFilter = view.findViewById(R.id.tv_filter);

        llFilter = (LinearLayout) view.findViewById(R.id.ll_filter);
        llNoSearch = view.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);

        tvToday = (TextView) view.findViewById(R.id.tv_today);
        tvFuture = (TextView) view.findViewById(R.id.tv_future);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
    }

    /**
     * 获取我的预约车标签数量
     */
    private void doMyAppointmentTabNum() {
        // Fetches the today/future counts and then reloads the list from page 1. The list reload
        // is chained inside onNext, so it runs only after a count reply is delivered. It runs even
        // when that reply is not a success or has no data; in that case the tab labels keep their
        // old text.
        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .getMyAppointmentTabNum("")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentSumBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentSumBean> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            myAppiontmentTabNum = baseResponse.getData();
                            tvToday.setText("今日(" + myAppiontmentTabNum.getToday() + ")");
                            tvFuture.setText("将来(" + myAppiontmentTabNum.getFuture() + ")");
                        }
                        // Clearing and notifying before the request empties the screen at once.
                        // current is reset so getListData asks for page 1.
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        current = 1;
                        getListData();
                    }
                });
    }

    /**
     * Requests one page with the current filters and merges it into the list. The arguments are
     * the status codes, the future flag, the today start, page size, page number, type codes,
     * start and end dates, and an empty last value.
     */
    private void getListData() {
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getMyAppointmentList(subscribeId, future, today, size, current, subscribeTypeId, startDate, endDate, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentListBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentListBean> appointmentInfo) {
                        if (appointmentInfo.isSuccess() && appointmentInfo.getData() != null) {
                            if (current == 1) {
                                list.clear();
                            }
                            // An empty page marks the end, so the footer stops asking for more. A
                            // non-empty page turns load more back on in case an earlier empty page
                            // had turned it off. Example: with size 10 and 23 records, pages 1 to
                            // 3 add 10, 10 and 3 rows, and an empty page 4 ends load more.
                            if (appointmentInfo.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < appointmentInfo.getData().getRecords().size(); i++) {
                                    // Records are appended; for page 1 the list is cleared above
                                    // when the reply arrives.
                                    list.add(appointmentInfo.getData().getRecords().get(i));
                                }
                            }

                            // The empty view replaces the RecyclerView whenever the list holds
                            // nothing after the merge, including after a refresh with no results.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }

                            // The update tip appears only after a page-1 load: an empty page shows
                            // 无更多新内容 in mTipView, otherwise tipViewWsl shows the server's total
                            // count.
                            if (current == 1) {
                                if (appointmentInfo.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    if ("wsl".equals("wsl")) {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        tipViewWsl.setText("更新了" + appointmentInfo.getData().getTotal() + "条新内容");
                                    } else {
                                        tipViewWsl.setVisibility(View.GONE);
                                        mTipView.show("更新了" + appointmentInfo.getData().getTotal() + "条新内容");
                                    }
                                }
                            }
                            // Both animations are finished as successful because the same reply
                            // may answer either a refresh or a load more.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed reply rolls back the page raised by onLoadMore, so the next
                            // load more asks for the same page again; page 1 is never lowered.
                            // Example: after a failed request for page 4, current goes back to 3.
                            if (current > 1) {
                                current--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
    }

    /**
     * Each start clears the list and reloads from page 1 through the count request. It then tells
     * other local receivers to refresh with a broadcast on the POINT_BROADCAST_TEL action. That
     * action differs from the one this fragment listens for, so the broadcast does not reach its
     * own receiver.
     */
    @Override
    public void onStart() {
        super.onStart();
        list.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        doMyAppointmentTabNum();
        Intent intent = new Intent("android.intent.action.POINT_BROADCAST_TEL");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Raises the page before requesting it; getListData lowers it again if the reply fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        getListData();
    }

    /**
     * Resets paging and goes through the count request, so the tab labels are refreshed along with
     * the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        doMyAppointmentTabNum();
    }

    /**
     * Unregisters the receiver from onActivityCreated; setting it to null keeps a second call from
     * unregistering again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
    }

    /**
     * Handles clicks from the fragment's views and from the filter popup, whose views get this
     * listener in initListenerPop.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter: //筛选
                setDialog();
                break;
            // Closing the popup with tv_dismiss applies the chosen filters, just as btn_ok does.
            case R.id.tv_dismiss:
            case R.id.btn_ok:
                allSelect();
                break;
            // Reset clears all popup filters and reloads at once while the popup stays open.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            // Request codes 2 and 3 tell onActivityResult whether the picked date is the start or
            // the end of the range.
            case R.id.ll_start_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 2);
                break;
            case R.id.ll_end_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 3);
                break;
            // Tapping the selected tab again deselects it. Either way the future tab is cleared,
            // so at most one tab is active, and initSelect then drops any popup filters and
            // reloads.
            case R.id.tv_today:
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    today = "";
                } else {
                    tvToday.setSelected(true);
                    // The today filter is the start of the current day from
                    // NeedToDoFragmentTwoSales, sent as a string.
                    today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
                }
                future = "";
                tvFuture.setSelected(false);
                initSelect();
                break;
            case R.id.tv_future:
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    future = "";
                } else {
                    tvFuture.setSelected(true);
                    future = "future";
                }
                today = "";
                tvToday.setSelected(false);
                initSelect();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the filter button to its plain look, clears every popup filter if any is set, and
     * reloads from page 1. A tab choice is therefore never combined with popup filters.
     */
    private void initSelect() {
        imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
        tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
        //如果有筛选条件，恢复到初始状态
        if (!TextUtils.isEmpty(subscribeId) || !TextUtils.isEmpty(subscribeTypeId) || !TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
            subscribeId = "";
            subscribeTypeId = "";
            startDate = "";
            endDate = "";
            // the filter popup may not have been opened yet
            if (tvStartTime != null && tvEndTime != null) {
                tvStartTime.setText("开始日期");
                tvEndTime.setText("结束日期");
            }
            for (PopListBean po : subscribeStatusList) {
                po.setType(false);
            }
            // The adapters are also null until the popup has been opened. The option lists exist
            // from the start, so their checked flags are cleared either way.
            if (subscribeStatusAdapter != null) {
                subscribeStatusAdapter.notifyDataSetChanged();
            }
            for (PopListBean po : subscribeTypeList) {
                po.setType(false);
            }
            if (subscribeTypeAdapter != null) {
                subscribeTypeAdapter.notifyDataSetChanged();
            }
        }
        list.clear();
        current = 1;
        getListData();
    }

    /**
     * Applies the popup filters. The filter button is highlighted when any of the four filter
     * values is non-empty, then the list is reloaded from page 1 and the popup is closed.
     */
    private void allSelect() {
        if (TextUtils.isEmpty(subscribeId) && TextUtils.isEmpty(subscribeTypeId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
        } else {
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
        list.clear();
        current = 1;
        getListData();
        // Reached only from popup buttons, so setDialog has already created popupWindow by then.
        popupWindow.dismiss();
    }

    /**
     * Builds a fresh popup for each opening; the option lists and filter fields persist, so
     * earlier choices reappear. The popup is focusable and shown below the search bar.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tel_subscribe_list_record_filter, null);
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // From API 24 the height is set explicitly to the space between the bottom of llSearch and
        // the bottom of the window, minus the navigation bar when one is present. Example: a decor
        // view 1920 px tall, llSearch ending at 300 px and a 120 px navigation bar give 1920 - 120
        // - 300 = 1500 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are set after popInitView has found the popup views; before that the fields
        // are null or still point to an older popup.
        initListenerPop();
    }


    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds the popup views, hides the sales and phone consultant sections, fills the date labels
     * from the current range and builds new adapters over the shared option lists.
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        subscribeStatus = view.findViewById(R.id.subscribe_status);
        subscribeType = view.findViewById(R.id.subscribe_type);
        llSale = view.findViewById(R.id.ll_sale);
        saleConsultantStatus = view.findViewById(R.id.sale_type);
        llTel = view.findViewById(R.id.ll_tel);
        telConsultantStatus = view.findViewById(R.id.tel_type);

        llSale.setVisibility(View.GONE);
        saleConsultantStatus.setVisibility(View.GONE);
        llTel.setVisibility(View.GONE);
        telConsultantStatus.setVisibility(View.GONE);

        llStartTime = view.findViewById(R.id.ll_start_time);
        llEndTime = view.findViewById(R.id.ll_end_time);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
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

        scrollToTop(scrollView, llInner);

        subscribeStatusAdapter = new MultipleChoiceAdapter(getActivity(), subscribeStatusList);
        subscribeStatus.setAdapter(subscribeStatusAdapter);
        // Toggles the tapped status and rebuilds subscribeId from all checked entries in list
        // order, joined by commas. Example: with the four entries built by initJump and 待进店 and
        // 已取消 checked, the builder holds 70171003,70171004 plus a trailing comma. The split gives
        // two parts, and cutting the last character leaves 70171003,70171004.
        subscribeStatus.setOnItemClickListener((parent, view1, position, id) -> {
            subscribeStatusList.get(position).setType(!subscribeStatusList.get(position).isType());
            subscribeStatusAdapter.notifyDataSetChanged();
            sbSubscribeId = new StringBuilder();
            for (int i = 0; i < subscribeStatusList.size(); i++) {
                if (subscribeStatusList.get(i).isType()) {
                    sbSubscribeId.append(subscribeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // A single code, or none, splits into one part, so all commas are removed instead. One
            // checked entry gives just its code, and none gives an empty string, which means no
            // status filter.
            if (sbSubscribeId.toString().split(",").length == 1) {
                subscribeId = sbSubscribeId.toString().replace(",", "");
                Log.e("subscribeId111",subscribeId + "");
            } else {
                subscribeId = sbSubscribeId.substring(0, sbSubscribeId.length()-1);
                Log.e("subscribeId",subscribeId + "");
            }
            // Choosing a status drops the today/future tab, keeping tab and popup filters apart.
            today = "";
            future = "";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        subscribeTypeAdapter = new MultipleChoiceAdapter(getActivity(), subscribeTypeList);
        subscribeType.setAdapter(subscribeTypeAdapter);
        // Same toggling and joining as the status grid, written to subscribeTypeId; it also clears
        // the today/future tab.
        subscribeType.setOnItemClickListener((parent, view1, position, id) -> {
            subscribeTypeList.get(position).setType(!subscribeTypeList.get(position).isType());
            subscribeTypeAdapter.notifyDataSetChanged();
            sbSubscribeTypeId = new StringBuilder();
            for (int i = 0; i < subscribeTypeList.size(); i++) {
                if (subscribeTypeList.get(i).isType()) {
                    sbSubscribeTypeId.append(subscribeTypeList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSubscribeTypeId.toString().split(",").length == 1) {
                subscribeTypeId = sbSubscribeTypeId.toString().replace(",", "");
                Log.e("subscribeTypeId111",subscribeId + "");
            } else {
                subscribeTypeId = sbSubscribeTypeId.substring(0, sbSubscribeTypeId.length()-1);
                Log.e("subscribeTypeId",subscribeTypeId + "");
            }
            today = "";
            future = "";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }

    /**
     * Resets a scroll view to the top on a later pass of the calling thread's message loop, after
     * the new content has been laid out. It returns without scrolling if either view is null.
     */
    public static void scrollToTop(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }


    /**
     * Clears the four filter values and the date labels, restyles the two buttons and unchecks
     * every option. The popup views and adapters must exist, which holds because the only caller
     * is the popup's reset button.
     */
    private void setBtnCannotPress() {
        subscribeId = "";
        subscribeTypeId = "";
        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean po : subscribeStatusList) {
            po.setType(false);
        }
        subscribeStatusAdapter.notifyDataSetChanged();
        for (PopListBean po : subscribeTypeList) {
            po.setType(false);
        }
        subscribeTypeAdapter.notifyDataSetChanged();
    }


    /**
     * Listens on the local broadcast action POINT_BROADCAST. A data extra of fresh resets paging
     * and reloads counts and list; any other value is ignored.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.POINT_BROADCAST");
        localBroadcastManager.registerReceiver(refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                Log.e("==msg",msg);
                if ("fresh".equals(msg)) {
                    current = 1;
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    doMyAppointmentTabNum();
                }
            }
        }, intentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A start date after endDate is not kept: a toast is shown and
        // startDate and the label stay as they were.
        if (requestCode == 2 && resultCode == -1) {
            String previousStart = startDate;
            startDate = data.getStringExtra("time");
            // Without an end date there is nothing to compare, so any picked start is shown.
            if (!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                // A compareDate result of 1 is treated as a start after the end and rejected; -1
                // or 0 accept the pick and update the label.
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    startDate = previousStart;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvStartTime.setText(startDate);
                }
            } else {
                tvStartTime.setText(startDate);
            }
        } else if (requestCode == 3 && resultCode == -1) {
            // The same rule as the start date: endDate and the label take the pick only when
            // startDate is not after it.
            String previousEnd = endDate;
            endDate = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    endDate = previousEnd;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvEndTime.setText(endDate);
                }
            } else {
                tvEndTime.setText(endDate);
            }
        }
    }
}
