/*
 * Shows a paged, searchable list of appointment records, filtered by appointment status chips,
 * Today and Future tabs, a date range and, for one role, a set of advisers. Startup runs in a
 * fixed order: views and listeners, the list adapter, dictionary-based chip data, filters preset
 * from the page extra, then the first load. Every filter change writes into shared string fields,
 * clears the list, resets the page to 1 and calls getListData, which sends all those fields to
 * CustomerApi and appends the returned records to the list the adapter displays. The filter popup
 * is rebuilt on each open over the same chip lists, so chip selections persist between openings.
 */
package com.galnovex.dms.cyx.ss.wsl.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.ss.wsl.utils.SpannableSearchUtil;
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

/**
 * Acts as its own refresh/load-more listener and as the click listener for the tabs, the back view
 * and the popup's buttons and date rows, all dispatched in onClick.
 */
public class WslSubscribeNewActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_future)
    TextView tvFuture;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private LinearLayout llSubscribeType;
    private LinearLayout llSale;
    private LinearLayout llTel;
    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private MyGridView subscribeStatus;
    private MyGridView subscribeType;
    private MyGridView saleConsultantStatus;
    private MyGridView telConsultantStatus;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Backing list handed to mAdapter, so the item click reads positions from it directly; any
     * change must be followed by notifyDataSetChanged.
     */
    private List<AppointmentListBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder> mAdapter;
    private AppointmentSumBean myAppiontmentTabNum;
    private List<PopListBean> subscribeStatusList = new ArrayList<>();
    private List<PopListBean> subscribeTypeList = new ArrayList<>();
    private List<PopListBean> adviserStatusList = new ArrayList<>();
    private MultipleChoiceAdapter subscribeStatusAdapter;
    private MultipleChoiceAdapter subscribeTypeAdapter;
    private MultipleChoiceAdapter adviserStatusAdapter;
    /**
     * Builders that collect the selected chip ids before they are copied into subscribeId and
     * subscribeTypeId as comma-separated strings.
     */
    private StringBuilder sbSubscribeId;
    private StringBuilder sbSubscribeTypeId;
    private String subscribeId = "";
    private String subscribeTypeId = "";
    private PopupWindow popupWindow;
    /**
     * One-based page number sent with size; page 1 means a fresh list, and higher pages are
     * appended.
     */
    private int current = 1;
    private int size = 10;
    private String sort = "desc";
    /**
     * Flag value written into today or future when that tab is active; the other one is sent as an
     * empty string.
     */
    private String dateValue = "10041001";
    private String today = "";
    private String future = "";
    private String status = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Current search text; it is sent with each request and used to highlight matching customer
     * names.
     */
    String searchValue = "";
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    private String positionCode = "";
    /**
     * Adviser filter, either taken from the page extra or built from the adviser chips as a
     * comma-separated id list.
     */
    private String adviserUserId = "";
    private MyGridView list_sales_adviser;
    private LinearLayout llAdviser;
    private ScrollView scrollView;
    private LinearLayout llInner;
    @BindView(R.id.tv_tip_view_wsl)
    TextView tipViewWsl;
    private H5PageBean h5PageBean;
    protected DialogCenterLoading loading;
    private StringBuilder userId;
    /**
     * Date bounds that only the jump status 29 sets, sent as separate request parameters from
     * startDate and endDate.
     */
    private String factActionDateStart = "";
    private String factActionDateEnd = "";
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvBack;
    /**
     * Raw screen coordinates of the last touch on an item's ll_touch view, written by the touch
     * listener in the adapter.
     */
    int x, y;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        h5PageBean = getIntent().getParcelableExtra("H5PageBean");
        if (h5PageBean != null) {
            status = h5PageBean.getBody();
            adviserUserId = h5PageBean.getValue();
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
    }

    @Override
    protected void initEventAndData() {
        loading = new DialogCenterLoading(getContext());
        initView();
        initBind();
        initData();
        initJump();
        initLoadData();
    }

    /**
     * Presets the tabs, date range and status chips from status. Codes 13 and 16 select Today with
     * today as the range, 14 selects Future for tomorrow only, 15 selects Future from tomorrow
     * with no end, 17 covers seven days ago to yesterday, and 29 sets the fact-action dates to
     * today. Every branch except 13 also preselects one chip and matching subscribeId.
     */
    private void initJump() {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Replaces the dictionary chips built by initData with four fixed entries; a non-empty
        // status matching no branch leaves the list empty.
        subscribeStatusList.clear();
        Log.e("=status", status);
        if ("13".equals(status)) {
            tvToday.setSelected(true);
            today = dateValue;
            future = "";
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
            selectedTvFilter();
            subscribeStatusList.add(new PopListBean("待进店", false, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
        } else if ("14".equals(status)) {
            tvFuture.setSelected(true);
            future = dateValue;
            today = "";
            subscribeId = "70171003";
             subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            selectedTvFilter();
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
        } else if ("16".equals(status)) {
            tvToday.setSelected(true);
            today = dateValue;
            future = "";
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();
            selectedTvFilter();
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            selectedTvFilter();
        } else if ("17".equals(status)) {
            subscribeId = "70171002";
            subscribeStatusList.add(new PopListBean("待进店", false, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", true, "70171002"));
            selectedTvFilter();
            startDate = DateUtils.getDateBefore(7);
            endDate = DateUtils.getDateBefore(1);
        } else if ("15".equals(status)) {
            tvFuture.setSelected(true);
            future = dateValue;
            today = "";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店", true, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", false, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            selectedTvFilter();
            startDate = DateUtils.getFutureDate(1);
        } else if ("29".equals(status)) {
            subscribeId = "70171001";
            factActionDateStart = DateUtils.getToday();
            factActionDateEnd = DateUtils.getToday();
            subscribeStatusList.add(new PopListBean("待进店", false, "70171003"));
            subscribeStatusList.add(new PopListBean("已到店", true, "70171001"));
            subscribeStatusList.add(new PopListBean("已取消", false, "70171004"));
            subscribeStatusList.add(new PopListBean("超时取消", false, "70171002"));
            selectedTvFilter();
        }
    }

    private void initBind() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // Binds each record into item_tel_subscribe_list; dictionary codes such as type, arrival
        // state and intent level are turned into display names through SqlLiteUtil.
        mAdapter = new BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_subscribe_list, list) {

            @Override
            protected void convert(BaseViewHolder helper, AppointmentListBean.RecordsBean item) {
                // When the name contains the search text, it is rendered as a spannable with the
                // match highlighted.
                if (item.getCustomerName().contains(searchValue)) {
                    helper.setText(R.id.tv_user_name, SpannableSearchUtil
                            .ToSpannable(item.getCustomerName(), searchValue));
                } else {
                    helper.setText(R.id.tv_user_name, item.getCustomerName());
                }
                // The status row appears only when the record has an appointment type.
                if (!TextUtils.isEmpty(item.getAppointmentType())) {
                    helper.setGone(R.id.ll_status_layout, true);
                    helper.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(getContext(), item.
                            getAppointmentType()));
                } else {
                    helper.setGone(R.id.ll_status_layout, false);
                }
                if (!TextUtils.isEmpty(item.getConsultantName())) {
                    helper.setText(R.id.tv_adviser_name, item.getConsultantName());
                } else {
                    helper.setText(R.id.tv_adviser_name, "");
                }
                helper.setText(R.id.tv_phone, item.getMobilePhone());
                // The call button is shown only when the arrival state's name equals the same
                // label used for the first fixed status chip; it is otherwise hidden. When the
                // state is empty, the button keeps whatever visibility the recycled holder had.
                if (!TextUtils.isEmpty(item.getIsArrived())) {
                    helper.setText(R.id.tv_active_shop, SqlLiteUtil.getTcNameByCode(getContext(), item.getIsArrived()));
                    if ("待进店".equals(SqlLiteUtil.getTcNameByCode(getContext(), item.getIsArrived()))) {
                        helper.setGone(R.id.tv_call, true);
                    } else {
                        helper.setGone(R.id.tv_call, false);
                    }
                }
                if (TextUtils.isEmpty(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else {
                    // Gender code 10021001 shows the male icon, 10021002 the female icon, and
                    // 10021003 hides the row; any other non-empty code leaves the row as the
                    // holder had it.
                    if ("10021001".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(item.getGender())) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                }
                if (TextUtils.isEmpty(item.getIntentLevel())) {
                    helper.setGone(R.id.ll_level, false);
                    helper.setText(R.id.tv_level, "");
                } else {
                    helper.setGone(R.id.ll_level, true);
                    // The level badge picks a shape per dictionary name H, A, B, C or D with white
                    // text; any other name gets the default shape and level text color.
                    String level = SqlLiteUtil.getTcNameByCode(getActivity(), item.getIntentLevel());
                    helper.setText(R.id.tv_level, level);
                    if ("H".equals(level)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(level)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(level)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(level)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(level)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                }

                // The invitation date is parsed as a long, so a non-numeric value throws
                // NumberFormatException, and shown as yyyy-MM-dd HH:mm. An empty value shows a
                // placeholder.
                if (TextUtils.isEmpty(item.getInvitationsDate())) {
                    helper.setText(R.id.tv_car_date, "暂无");
                } else {
                    helper.setText(R.id.tv_car_date, DateUtil.longToDateString(Long
                            .parseLong(item.getInvitationsDate()), "yyyy-MM-dd HH:mm"));
                }

                // Starts an app call from the logged-in user's stored mobile number to the
                // record's phone; nothing is dialled when the record has no phone, but the click
                // is still tracked.
                helper.setOnClickListener(R.id.tv_call, (view) -> {
                    if (!TextUtils.isEmpty(item.getMobilePhone())) {
                        CallUserBean tmp = new CallUserBean();
                        tmp.setCaller(SPUtils.getDmsSP(getContext()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        tmp.setCalled(item.getMobilePhone());
                        tmp.setName(item.getCustomerName());
                        tmp.setHeadUrl("");
                        DuDuManager.openCallPhone(getActivity(), tmp);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                // Remember the last raw touch position on the item
                helper.setOnTouchListener(R.id.ll_touch, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Returning false leaves the event unconsumed, so the item click listener
                        // still fires.
                        x = (int) motionEvent.getRawX();
                        y = (int) motionEvent.getRawY();
                        return false;
                    }
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // Opens the detail screen with the record's action id, phone, remark and org id, taken
        // from the shared list at the clicked position.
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
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        // Builds the status chips from dictionary type 7017, each unselected, with the dictionary
        // description as label and code id as value.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "7017");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            subscribeStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }

        // The type chips are fixed, but popInitView hides their section.
        subscribeTypeList.add(new PopListBean("预约回店", false, "70691001"));
        subscribeTypeList.add(new PopListBean("预约试驾", false, "70691002"));
        subscribeTypeList.add(new PopListBean("预约试乘", false, "70691003"));
        subscribeTypeList.add(new PopListBean("预约交车", false, "70691004"));
    }

    private void initLoadData() {
        loadListData();
        // Advisers are fetched only when the stored role string contains 10061013, the same check
        // that shows the adviser section in the popup.
        if (SPUtils.getDmsSP(this).getString("currentRole", "").contains("10061013")) {
            getAvailSalesList();
        }
    }

    private void initView() {
        tvFilter.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // The search key starts over from page 1 with the trimmed text; returning false lets the
        // keyboard's default handling continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchValue = etSearch.getText().toString().trim();
                list.clear();
                current = 1;
                getListData();
            }
            return false;
        });
    }

    /**
     * Loads the users for position 10061015 into adviserStatusList as unselected chips carrying
     * user id and org id. It appends rather than replaces, so each call adds to the list.
     */
    private void getAvailSalesList() {
        CustomerApi customerApi;
        positionCode = "10061015";
        customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getUsersByPosition("202040", positionCode)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    adviserStatusList.add(new PopListBean(response.getData().get(i).getUserName(), false, response.getData().get(i).getUserId(), response.getData().get(i).getOrgId()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches tab counts and writes them into the Today and Future labels, such as 今日(5) when
     * today's count is 5.
     */
    private void doMyAppointmentTabNum() {
        loading.show();
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getMyAppointmentTabNum("")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentSumBean>>(loading, getActivity()) {

                    @Override
                    public void onNext(BaseResponse<AppointmentSumBean> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                myAppiontmentTabNum = response.getData();
                                tvToday.setText("今日(" + myAppiontmentTabNum.getToday() + ")");
                                tvFuture.setText("将来(" + myAppiontmentTabNum.getFuture() + ")");
                            }
                        }
                    }
                });
    }

    /**
     * Starts the list over from page 1; used for the first load.
     */
    private void loadListData() {
        list.clear();
        current = 1;
        getListData();
    }

    /**
     * Sends every filter field plus size and current to the list endpoint. On success it appends
     * the records, switches between the list and the no-result view, shows the total on page 1 and
     * ends the refresh and load-more animations.
     */
    private void getListData() {
        loading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getMyAppointmentList(subscribeId, future, today, size, current,
                        subscribeTypeId, startDate, endDate, searchValue,
                        adviserUserId, factActionDateStart, factActionDateEnd)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentListBean>>(loading, this) {
                    @Override
                    public void onNext(BaseResponse<AppointmentListBean> response) {
                        loading.close();
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // Returns without touching the UI when any bound view is null; the
                                // records are then not appended.
                                if (refreshLayout == null || recycleView == null || llNoSearch == null || tipViewWsl == null) {
                                    return;
                                }
                                // An empty page marks the end of data; a non-empty page re-enables
                                // load-more, which an earlier end-of-data may have stopped.
                                if (response.getData().getRecords().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                    for (int i = 0; i < response.getData().
                                            getRecords().size(); i++) {
                                        list.add(response.getData().getRecords().get(i));
                                    }
                                }
                                // The empty view depends on the accumulated list, not the page, so
                                // an empty page 3 after two full pages keeps the list visible.
                                if (list.size() == 0) {
                                    recycleView.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    recycleView.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                }
                                if (current == 1) {
                                    if ("wsl".equals("wsl")) {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        tipViewWsl.setText("更新了" + response.getData().getTotal() + "条新内容");
                                    } else {
                                        tipViewWsl.setVisibility(View.GONE);
                                        mTipView.show("更新了" + response.getData().getTotal() + "条新内容");
                                    }
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadMore(true);
                                }
                                // Syncs searchValue with the box, so highlighting matches whatever
                                // text is shown when the results arrive.
                                searchValue = etSearch.getText().toString().trim();

                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Rolls back the increment from onLoadMore so the next load-more asks
                            // for the same page again; for example, a failed page 3 leaves current
                            // at 2 and the next pull requests 3.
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moves to the next page; getListData appends to the existing list and undoes this step if
        // the response is unsuccessful.
        current += 1;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is emptied and redrawn before the request, so stale rows disappear at once even
        // if the request fails.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                // Closes the popup without applying anything; chip changes already made stay in
                // the fields and take effect on the next load.
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                allSelect();
                break;
            case R.id.btn_reset:
                // Clears the filters and reloads at once, but leaves the popup open and does not
                // clear the adviser selection.
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            case R.id.ll_start_time:
                // Request codes 2 and 3 tell onActivityResult whether the picked time is the start
                // or the end date.
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 2);
                break;
            case R.id.ll_end_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 3);
                break;
            // The tab toggles; turning it on sets the date range to today and turning it off
            // clears it, and Future is always cleared.
            case R.id.tv_today:
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    today = "";
                    startDate = "";
                    endDate = "";
                } else {
                    tvToday.setSelected(true);
                    today = dateValue;
                    startDate = DateUtils.getToday();
                    endDate = DateUtils.getToday();
                }
                future = "";
                tvFuture.setSelected(false);
                initSelect();
                break;
            case R.id.tv_future:
                // The Future tab toggles only the flag; whether it is turned on or off, the range
                // becomes tomorrow with no end and Today is cleared.
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    future = "";
                } else {
                    tvFuture.setSelected(true);
                    future = dateValue;
                }
                startDate = DateUtils.getFutureDate(1);
                endDate = "";
                today = "";
                tvToday.setSelected(false);
                initSelect();
                break;
            case R.id.tv_filter:
                setDialog();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initSelect() {
        list.clear();
        current = 1;
        getListData();
    }

    /**
     * The filter label is highlighted when status, type or either date is set; the adviser choice
     * is not considered. The tabs are then synced with the chosen dates before reloading page 1.
     */
    private void allSelect() {
        if (TextUtils.isEmpty(subscribeId) && TextUtils.isEmpty(subscribeTypeId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            unSelectedTvFilter();
        } else {
            selectedTvFilter();
        }
        checkIsToDay(startDate, endDate);
        checkFuture();
        list.clear();
        current = 1;
        getListData();
        popupWindow.dismiss();
    }


    @SuppressLint("WrongConstant")
    private void setDialog() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.tel_subscribe_list_record_filter, null);
        popInitView(contentView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // On API 24 and above the height is set by hand to the space below the search bar, less
        // the navigation bar if there is one; for example, a 2000 px decor view, a 300 px bar
        // bottom and a 120 px navigation bar give 1580 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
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
        // Must follow popInitView, which assigns these views; setTelConsultantItemState must
        // follow adapter creation because it notifies adviserStatusAdapter.
        initListenerPop();
        setTelConsultantItemState();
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
     * Finds the popup views and hides the sale, tel and type sections. The date rows show the
     * current dates or placeholders, and new adapters are attached over the shared chip lists with
     * click handlers that rebuild the id strings.
     */
    private void popInitView(View contentView) {
        tvDismiss = contentView.findViewById(R.id.tv_dismiss);
        btnReset = contentView.findViewById(R.id.btn_reset);
        btnOk = contentView.findViewById(R.id.btn_ok);
        scrollView = contentView.findViewById(R.id.scrollView);
        llInner = contentView.findViewById(R.id.ll_inner);
        subscribeStatus = contentView.findViewById(R.id.subscribe_status);
        subscribeType = contentView.findViewById(R.id.subscribe_type);
        llSubscribeType = contentView.findViewById(R.id.ll_subscribe_type);
        llAdviser = contentView.findViewById(R.id.ll_adviser);
        list_sales_adviser = contentView.findViewById(R.id.gv_sales_adviser);
        llSale = contentView.findViewById(R.id.ll_sale);
        saleConsultantStatus = contentView.findViewById(R.id.sale_type);
        llTel = contentView.findViewById(R.id.ll_tel);
        telConsultantStatus = contentView.findViewById(R.id.tel_type);
        llSale.setVisibility(View.GONE);
        saleConsultantStatus.setVisibility(View.GONE);
        llTel.setVisibility(View.GONE);
        telConsultantStatus.setVisibility(View.GONE);
        llSubscribeType.setVisibility(View.GONE);
        subscribeType.setVisibility(View.GONE);
        llStartTime = contentView.findViewById(R.id.ll_start_time);
        llEndTime = contentView.findViewById(R.id.ll_end_time);
        tvStartTime = contentView.findViewById(R.id.tv_start_time);
        tvEndTime = contentView.findViewById(R.id.tv_end_time);
        if (SPUtils.getDmsSP(this).getString("currentRole", "").
                contains("10061013")) {
            llAdviser.setVisibility(View.VISIBLE);
            list_sales_adviser.setVisibility(View.VISIBLE);
        } else {
            llAdviser.setVisibility(View.GONE);
            list_sales_adviser.setVisibility(View.GONE);
        }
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
        // Each tap flips one chip and rebuilds subscribeId from all selected chips. One selection
        // gives "a," which splits into one part and becomes "a"; none gives "" and stays empty;
        // two give "a,b," whose trailing comma is cut to "a,b".
        subscribeStatus.setOnItemClickListener((parent, view, position, id) -> {
            subscribeStatusList.get(position).setType(!subscribeStatusList.get(position).isType());
            subscribeStatusAdapter.notifyDataSetChanged();
            sbSubscribeId = new StringBuilder();
            for (int i = 0; i < subscribeStatusList.size(); i++) {
                if (subscribeStatusList.get(i).isType()) {
                    sbSubscribeId.append(subscribeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSubscribeId.toString().split(",").length == 1) {
                subscribeId = sbSubscribeId.toString().replace(",", "");
                Log.e("subscribeId111", "" + subscribeId);
            } else {
                subscribeId = sbSubscribeId.substring(0, sbSubscribeId.length() - 1);
                Log.e("subscribeId", "" + subscribeId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        subscribeTypeAdapter = new MultipleChoiceAdapter(getActivity(), subscribeTypeList);
        subscribeType.setAdapter(subscribeTypeAdapter);
        // Same rebuild as the status chips, producing the comma-separated subscribeTypeId.
        subscribeType.setOnItemClickListener((parent, view, position, id) -> {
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
                Log.e("subscribeTypeId111", "" + subscribeId);
            } else {
                subscribeTypeId = sbSubscribeTypeId.substring(0, sbSubscribeTypeId.length() - 1);
                Log.e("subscribeTypeId", "" + subscribeTypeId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        adviserStatusAdapter = new MultipleChoiceAdapter(getActivity(), adviserStatusList);
        list_sales_adviser.setAdapter(adviserStatusAdapter);
        // Same rebuild for the advisers, overwriting adviserUserId, including a value preset from
        // the page extra.
        list_sales_adviser.setOnItemClickListener((parent, view, position, id) -> {
            adviserStatusList.get(position).setType(!adviserStatusList.get(position).isType());
            adviserStatusAdapter.notifyDataSetChanged();
            userId = new StringBuilder();
            for (int i = 0; i < adviserStatusList.size(); i++) {
                if (adviserStatusList.get(i).isType()) {
                    userId.append(adviserStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (userId.toString().split(",").length == 1) {
                adviserUserId = userId.toString().replace(",", "");
                Log.e("sbSalesId111", adviserUserId);
            } else {
                adviserUserId = userId.substring(0, userId.length() - 1);
                Log.e("sbSalesIdId", adviserUserId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Posts the scroll to a Handler on the calling thread's looper, so it runs after the current
     * message; a null view skips it.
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
     * Clears status, type and dates, restores the date placeholders and button styles, and
     * unchecks the status and type chips. With both dates now empty, checkIsToDay deselects Today
     * and checkFuture deselects Future.
     */
    private void setBtnCannotPress() {
        subscribeId = "";
        subscribeTypeId = "";
        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        //重置为点击状态
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean list : subscribeStatusList) {
            list.setType(false);
        }
        subscribeStatusAdapter.notifyDataSetChanged();
        for (PopListBean list : subscribeTypeList) {
            list.setType(false);
        }
        subscribeTypeAdapter.notifyDataSetChanged();

        checkIsToDay(startDate, endDate);
        checkFuture();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of -1 is Activity.RESULT_OK. The picked start date is kept only if no end date
        // is set or compareDate does not return 1; otherwise a toast is shown and the previous
        // value is restored.
        if (requestCode == 2) {
            if (resultCode == -1) {
                String previousStart = startDate;
                startDate = data.getStringExtra("time");
                if (!TextUtils.isEmpty(endDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                    if (DateUtil.compareDate(startDate, endDate) == 1) {//起始日期应在结束日期之前
                        ToastUtil.s("起始日期应在结束日期之前");
                        startDate = previousStart;
                    } else if ((DateUtil.compareDate(startDate, endDate) == -1)
                            || (DateUtil.compareDate(startDate, endDate) == 0)) {
                        tvStartTime.setText(startDate);
                    }
                } else {
                    tvStartTime.setText(startDate);
                }
            }
        }
        // The end-date pick follows the same rule, restoring the previous end date when the start
        // date would come after it.
        if (requestCode == 3) {
            if (resultCode == -1) {
                String previousEnd = endDate;
                endDate = data.getStringExtra("time");
                if (!TextUtils.isEmpty(startDate)) {
                    Log.e("时间比较", DateUtil.compareDate(startDate, endDate) + "");
                    if (DateUtil.compareDate(startDate, endDate) == 1) {//起始日期应在结束日期之前
                        ToastUtil.s("起始日期应在结束日期之前");
                        endDate = previousEnd;
                    } else if ((DateUtil.compareDate(startDate, endDate) == -1)
                            || (DateUtil.compareDate(startDate, endDate) == 0)) {
                        tvEndTime.setText(endDate);
                    }
                } else {
                    tvEndTime.setText(endDate);
                }
            }
        }
    }

    private void selectedTvFilter() {
        tvFilter.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.tab_search_select), null);
    }

    private void unSelectedTvFilter() {
        tvFilter.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.tab_search), null);
    }

    /**
     * Marks as selected each adviser chip whose id equals adviserUserId exactly, such as an id
     * preset from the page extra; a comma-separated multi-selection matches none.
     */
    private void setTelConsultantItemState() {
        if (!Judge.isEmpty(adviserStatusList)) {
            for (int i = 0; i < adviserStatusList.size(); i++) {
                if (adviserUserId.equals(adviserStatusList.get(i).getEmployeeNo())) {
                    adviserStatusList.get(i).setType(true);
                    adviserStatusAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Selects the Today tab only when both dates equal today, with the same today flag as the tab
     * click.
     */
    private void checkIsToDay(String startDate, String endDate) {
        if (endDate.equals(DateUtils.getToday()) && startDate.equals(DateUtils.getToday())) {
            tvToday.setSelected(true);
            today = dateValue;
        } else {
            tvToday.setSelected(false);
            today = "";
        }
    }

    /**
     * Only deselects: the Future flag is cleared unless the start date is tomorrow, and it is
     * never turned on here.
     */
    private void checkFuture() {
        if (!startDate.equals(DateUtils.getFutureDate(1))) {
            tvFuture.setSelected(false);
            future = "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscribe_fragment_wsl_new;
    }

}
