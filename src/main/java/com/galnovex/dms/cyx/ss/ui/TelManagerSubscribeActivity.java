/*
 * Shows a paged list of appointment records for the current user, filtered by status, type, date
 * range and consultant, with today and future tabs and a full-screen filter popup. Setup in
 * initToolbar binds the views and the list adapter. It then reads the opening H5PageBean to preset
 * filters, loads the consultant lists the stored role calls for, and requests the tab counts,
 * whose response starts the first page load. The filter values live in activity fields shared by
 * the tabs, the popup grids, the date picker results and getListData, which sends them as request
 * parameters. Closing the popup runs allSelect, which updates the filter icon and tabs and reloads
 * page 1; pull-to-refresh repeats the count request, and load-more appends the next page.
 */
package com.galnovex.dms.cyx.ss.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.SPUtils;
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
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.fragments.NeedToDoFragmentTwoSales;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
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
 * Acts as its own listener for pull-to-refresh, load-more and clicks, so onClick handles views
 * from both the page layout and the filter popup layout.
 */
public class TelManagerSubscribeActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener{

    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Backing data of mAdapter; the adapter is built over this same instance, so clearing or
     * appending here changes what it shows after the next notify. Item clicks index into it by
     * adapter position.
     */
    private List<AppointmentListBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder> mAdapter;
    // 我的预约状态
    private String subscribeId = "";
    // 预约类型
    private String subscribeTypeId = "";
    // 预约状态
    private List<PopListBean> subscribeStatusList = new ArrayList<>();

    /**
     * Options for the appointment-type grid; initData fills four fixed entries, each pairing a
     * label with the code sent as subscribeTypeId.
     */
    private List<PopListBean> subscribeTypeList = new ArrayList<>();

    /**
     * Page number sent with each list request, starting at 1; load-more raises it, and a failed
     * load lowers it back when it is above 1.
     */
    private int current = 1;
    /**
     * Records requested per page.
     */
    private int size = 10;
    private String sort = "desc";
    /**
     * Today token: the day-start value from getDayStart as a string while the today tab is on,
     * otherwise empty. The future field below holds "future" while the future tab is on.
     * getListData sends both exactly as they stand.
     */
    private String today = "";
    private String future = "";

    private TipView mTipView;
    protected DialogCenterLoading loading;
    protected DialogCenterLoading mLoading;
    private ImageView imgFilter;
    private TextView tvFilter;
    private LinearLayout llFilter;
    private LinearLayout llSearch;
    private LinearLayout llRecycle;
    private LinearLayout llNoSearch;

    /**
     * Body of the opening H5PageBean; initJump compares it with 13 to 17 to preset tabs, dates and
     * status.
     */
    private String status="";
    private H5PageBean h5PageBean;
    /**
     * Role string read from preferences. The exact values 10061013, 10061019 and their two
     * comma-joined orders decide which consultant lists load, which grids show and which ids count
     * for the filter icon.
     */
    private String appRole;

    private MyGridView saleConsultantStatus;
    /**
     * Consultant options filled by the user-by-position request in initData. The popup grids
     * toggle the type flag on these beans, and since the beans outlive each popup, picks stay
     * checked when it is reopened.
     */
    private List<PopListBean> saleConsultantStatusList = new ArrayList<>();
    private MultipleChoiceAdapter saleConsultantAdapter;
    private MultipleChoiceAdapter telConsultantAdapter;
    private MyGridView telConsultantStatus;
    /**
     * Tel consultant options, filled and toggled the same way as the sale list above.
     */
    private List<PopListBean> telConsultantStatusList = new ArrayList<>();
    /**
     * Rebuilt on each grid click as the checked codes, each followed by a comma, before the
     * trailing comma is stripped into the matching id field.
     */
    private StringBuilder sbSaleConsultantId;
    private StringBuilder sbTelConsultantId;
    /**
     * Date range sent as startDate and endDate. It is set by the tabs, the H5 preset and the date
     * picker results, and cleared by reset. The values are compared as strings against
     * DateUtils.getToday and getFutureDate(1).
     */
    private String startDate = "";
    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private String endDate = "";
    private ScrollView scrollView;
    private LinearLayout llInner;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private MyGridView subscribeStatus;
    private MyGridView subscribeType;
    private StringBuilder sbSubscribeId;
    private MultipleChoiceAdapter subscribeStatusAdapter;
    private MultipleChoiceAdapter subscribeTypeAdapter;
    private StringBuilder sbSubscribeTypeId;
    private TextView tvToday;
    private TextView tvFuture;
    /**
     * Recreated by each filter click in setDialog; allSelect and the dismiss and OK clicks act on
     * the latest instance.
     */
    private PopupWindow popupWindow;
    private String constantsRole;
    /**
     * These hold the comma-joined user ids from the consultant grids. They are sent as the
     * consultant filter and used in the filter-highlight checks.
     */
    private String saleConsultantId="";
    private String telConsultantId="";
    private TextView tvLeft;
    /**
     * User id from the opening H5PageBean value; getListData sends it only while no consultant is
     * picked, and reset does not clear it.
     */
    private String adviserUserId ="";
    private LinearLayout llSale;
    private LinearLayout llTel;
    private TextView tipViewWsl;
    /**
     * Holds the last successful tab count response.
     */
    private AppointmentSumBean myAppiontmentTabNum;

    @Override
    protected void initToolbar() {
        // The role must be read first, because initJump, initData and the popup all branch on
        // appRole.
        appRole = SPUtils.getDmsSP(this).getString("currentRole","");
        UIUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
        mLoading = new DialogCenterLoading(this);
        // Order matters: initView finds the tabs and filter icon that initJump touches, and
        // initBind creates mAdapter before any response can notify it. initJump sets the filter
        // fields before initData's count request starts the first list load.
        initView();
        initBind();
        initJump();
        initData();

    }

    private void initJump() {
        // Without the extra, status stays empty and none of the presets below apply. The status
        // grid then has no options, since only these branches fill subscribeStatusList.
        h5PageBean = (H5PageBean) getIntent().getParcelableExtra("H5PageBean");
        if(h5PageBean!=null){
            status = h5PageBean.getBody();
            adviserUserId = h5PageBean.getValue();
        }
        Log.e("=status",status);

        // Status 13: the today tab with a today-to-today range, and the four status options all
        // unchecked; the filter icon stays plain.
        if("13".equals(status)){
            tvToday.setSelected(true);
            today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future = "";
            // 今日的数据： 起始日期为当前 ~ 当前
            startDate = DateUtils.getToday();
            endDate = DateUtils.getToday();

            subscribeStatusList.add(new PopListBean("待进店",false,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));

        }else if("14".equals(status)){
            // Status 14: the future tab, tomorrow for both ends of the range, the first status
            // option checked with its code preset in subscribeId, and the filter icon highlighted.
            tvFuture.setSelected(true);
            future = "future";
            today = "";

            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店",true,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));

            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));

            startDate = DateUtils.getFutureDate(1);
            endDate= DateUtils.getFutureDate(1);
        }else if("16".equals(status)){
            tvToday.setSelected(true);
            today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future = "";
            startDate = DateUtils.getToday();

            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店",true,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));

            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));

        }
        else if("17".equals(status)){
            subscribeId = "70171002";
            subscribeStatusList.add(new PopListBean("待进店",false,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",true,"70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("15".equals(status)){
            tvFuture.setSelected(true);
            future = "future";
            today = "";
            startDate = DateUtils.getFutureDate(1);
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店",true,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }


    }

    private void initBind() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        recycleView.setLayoutManager(manager);
        // Row binding reads each record straight from list. Codes on the record are turned into
        // display names through SqlLiteUtil.getTcNameByCode.
        mAdapter = new BaseQuickAdapter<AppointmentListBean.RecordsBean,BaseViewHolder>(R.layout.item_tel_subscribe_list, list) {

            @Override
            protected void convert(BaseViewHolder holder,AppointmentListBean.RecordsBean bean) {
                holder.setText(R.id.tv_user_name, bean.getCustomerName());
                if(!TextUtils.isEmpty(bean.getAppointmentType())){
                    // setGone with true shows the view and with false hides it, so the status
                    // badge appears only when the record has an appointment type.
                    holder.setGone(R.id.ll_status_layout,true);
                    holder.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(TelManagerSubscribeActivity.this.getContext(),bean.getAppointmentType()));

                }else {
                    holder.setGone(R.id.ll_status_layout,false);
                }
                holder.setText(R.id.tv_phone,bean.getMobilePhone());
                if(!TextUtils.isEmpty(bean.getIsArrived())){
                    holder.setText(R.id.tv_active_shop, SqlLiteUtil.getTcNameByCode(TelManagerSubscribeActivity.this.getContext() ,bean.getIsArrived()));
                    // The call button shows only when the arrival code's display name is 待进店; a
                    // record with no arrival code gets an empty label and no button.
                    if("待进店".equals(SqlLiteUtil.getTcNameByCode(TelManagerSubscribeActivity.this.getContext() ,bean.getIsArrived()))){
                        holder.setGone(R.id.tv_call,true);
                    }else {
                        holder.setGone(R.id.tv_call,false);
                    }
                }else {
                    holder.setText(R.id.tv_active_shop, "");
                    holder.setGone(R.id.tv_call,false);
                }
                // Gender code 10021001 shows the male icon and 10021002 the female icon; an empty
                // code or 10021003 hides the block.
                if (TextUtils.isEmpty(bean.getGender())) {
                    holder.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(bean.getGender())) {
                    holder.setGone(R.id.ll_sex, true);
                    holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);

                } else if ("10021002".equals(bean.getGender())) {
                    holder.setGone(R.id.ll_sex, true);
                    holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(bean.getGender())) {
                    holder.setGone(R.id.ll_sex, false);
                }

                if (TextUtils.isEmpty(bean.getIntentLevel())) {
                    holder.setGone(R.id.ll_level, false);
                    holder.setText(R.id.tv_level, "");
                } else {
                    holder.setGone(R.id.ll_level, true);
                    // The badge style follows the looked-up level name: H, A, B, C and D each have
                    // their own shape with white text, and other names use the default shape and
                    // level text colour.
                    String tcNameByCode = SqlLiteUtil.getTcNameByCode(getActivity(), bean.getIntentLevel());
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
                if (TextUtils.isEmpty(bean.getInvitationsDate())) {
                    holder.setText(R.id.tv_car_date, "暂无");
                } else {
                    // The date is held as a numeric string, and Long.parseLong throws
                    // NumberFormatException on a value that is not a whole number. An empty value
                    // shows 暂无 instead.
                    holder.setText(R.id.tv_car_date, DateUtil.longToDateString(Long.parseLong(bean.getInvitationsDate()), "yyyy-MM-dd HH:mm"));
                }

                // The listener is set inside convert, so a recycled row gets a fresh one bound to
                // its current bean. With no phone number nothing is dialled, but the click is
                // still tracked.
                holder.setOnClickListener(R.id.tv_call, view -> {
                    if (!TextUtils.isEmpty(bean.getMobilePhone())) {
                        CallUserBean callUserBean = new CallUserBean();
                        // The caller is the logged-in user's mobile from shared preferences; the
                        // called party is the customer on this row.
                        callUserBean.setCaller((String) SPUtils.get(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(bean.getMobilePhone());
                        callUserBean.setName(bean.getCustomerName());
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(getActivity(), callUserBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

            }
        };
        recycleView.setAdapter(mAdapter);
        // Position i indexes list directly, which matches because the adapter was built over list
        // and no header views are added here.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);
                intent.putExtra("actionId", list.get(i).getActionId());
                intent.putExtra("mobilePhone", list.get(i).getMobilePhone());
                intent.putExtra("remark", list.get(i).getRemark());
                intent.putExtra("orgId",list.get(i).getOrgId());
                startActivity(intent);

            }
        });
        // The activity handles both pull-to-refresh and load-more through its listener methods.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Fills the type options, starts the consultant requests for the role, then asks for tab
     * counts, which in turn loads the first page. The consultant requests answer in their own time
     * and only append to the lists; nothing here notifies the grids, which get their adapters when
     * the popup opens.
     */
    private void initData() {


         // 选择筛选条件
         subscribeTypeList.add(new PopListBean("预约回店",false,"70691001"));
         subscribeTypeList.add(new PopListBean("预约试驾",false,"70691002"));
         subscribeTypeList.add(new PopListBean("预约试乘",false,"70691003"));
         subscribeTypeList.add(new PopListBean("预约交车",false,"70691004"));

        // Both requests use position 223020 with the role code: 10061013 fills the sale list,
        // 10061019 the tel list, and the combined role in either order fills both. Other roles
        // load no consultants.
        if("10061013".equals(appRole)){
            RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("223020","10061013")
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                @Override
                public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                    // Each user becomes an unchecked option with the user id as its code; that
                    // code later goes out in the consultant filter.
                    for (int i = 0; i < response.getData().size(); i++) {
                        saleConsultantStatusList.add(new PopListBean(response.getData().get(i).getUserName(),false,response.getData().get(i).getUserId()));
                    }
                }
            });
        }else if ("10061019".equals(appRole)){
            RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("223020", "10061019")
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                @Override
                public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        telConsultantStatusList.add(new PopListBean(response.getData().get(i).getUserName(),false,response.getData().get(i).getUserId()));
                    }
                }
            });
        }else if ("10061013,10061019".equals(appRole)||"10061019,10061013".equals(appRole)){
            RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("223020","10061013")
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                @Override
                public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        saleConsultantStatusList.add(new PopListBean(response.getData().get(i).getUserName(),false,response.getData().get(i).getUserId()));
                    }
                }
            });
            RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("223020", "10061019")
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                @Override
                public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        telConsultantStatusList.add(new PopListBean(response.getData().get(i).getUserName(),false,response.getData().get(i).getUserId()));
                    }
                }
            });
        }
        doMyAppointmentTabNum();

    }

    private void initView() {
        tipViewWsl = findViewById(R.id.tv_tip_view_wsl);
        // The back button id comes from the R class of another package.
        tvLeft = findViewById(com.galnovex.dms.isuzu.R.id.tv_left);
        tvLeft.setOnClickListener(this);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mTipView = findViewById(R.id.tip_view);
        imgFilter = findViewById(R.id.img_filter);
        tvFilter = findViewById(R.id.tv_filter);
        llFilter = findViewById(R.id.ll_filter);
        llRecycle = findViewById(R.id.ll_recycle);

        llNoSearch = findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);
        tvToday= findViewById(R.id.tv_today);
        tvFuture = findViewById(R.id.tv_future);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
    }
    /**
     * 获取我的预约数量
     */
    private void doMyAppointmentTabNum() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getMyAppointmentTabNum("").compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentSumBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentSumBean> response) {
                        // Tab labels show the counts in brackets; for example, today 3 and future
                        // 5 give 今日(3) and 将来(5). A failed or empty response keeps the old labels.
                        if (response.isSuccess()) {
                            if(response.getData()!=null){
                                myAppiontmentTabNum = response.getData();
                                tvToday.setText("今日("+myAppiontmentTabNum.getToday()+")");
                                tvFuture.setText("将来("+myAppiontmentTabNum.getFuture()+")");
                            }

                        }
                        // 获取我的预约列表
                        list.clear();
                        // The list reload follows the count response whether or not it succeeded,
                        // which is how both the first load and pull-to-refresh reach getListData.
                        // Clearing here without a notify leaves old rows on screen until the list
                        // response notifies.
                        current = 1;
                        getListData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed count request ends the refresh spinner as failed and does not
                        // load the list, so the rows on screen stay as they were.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }
                });
    }


    // 获取我的预约列表
    private void getListData() {
        // Consultants picked in the popup replace the one the page was opened for.
        String consultantId = TextUtils.isEmpty(saleConsultantId) || TextUtils.isEmpty(telConsultantId)
                ? saleConsultantId + telConsultantId : saleConsultantId + "," + telConsultantId;
        // consultantId adds a comma between the two picks only when both are set: sale 11,12 with
        // tel empty gives 11,12, sale 11 with tel 21 gives 11,21, and both empty falls back to
        // adviserUserId. The filter fields are read at call time, so the current tab, grid and
        // date state is what the request uses.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getMyAppointmentList(subscribeId, future, today, size, current,
                subscribeTypeId,startDate,endDate,TextUtils.isEmpty(consultantId) ? adviserUserId : consultantId)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<AppointmentListBean>>() {
            @Override
            public void onNext(BaseResponse<AppointmentListBean> response) {
                if (response.isSuccess()) {
                    if(response.getData()!=null){
                        // An empty page marks the end of data. A non-empty one reopens load-more
                        // and appends, so page 1 after a clear rebuilds the list and later pages
                        // extend it.
                        if (response.getData().getRecords().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.setNoMoreData(false);
                            for (int i = 0; i < response.getData().getRecords().size(); i++) {
                                list.add(response.getData().getRecords().get(i));
                            }
                        }
                        // The empty view depends on the whole accumulated list, not this page, so
                        // an empty later page still keeps the earlier rows shown.
                        if (list.size() == 0) {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        } else {
                            recycleView.setVisibility(View.VISIBLE);
                            llNoSearch.setVisibility(View.GONE);
                        }

                        // The banner appears only for page 1: no records shows 无更多新内容, otherwise
                        // the response total is shown, for example total 25 gives 更新了25条新内容.
                        if (current == 1) {
                            if (response.getData().getRecords().size() == 0) {
                                mTipView.show("无更多新内容");
                            } else {
                                if ("wsl".equals("wsl")) {
                                    tipViewWsl.setVisibility(View.VISIBLE);
                                    tipViewWsl.setText("更新了" + response.getData().getTotal() + "条新内容");
                                } else {
                                    tipViewWsl.setVisibility(View.VISIBLE);
                                    mTipView.show("更新了" + response.getData().getTotal() + "条新内容");
                                }
                            }
                        }

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        // Notifying after the append lets the adapter pick up both the new rows
                        // and any earlier clear.
                        mAdapter.notifyDataSetChanged();
                    }

                }
                // A non-success response or missing data takes the same path as a network error.
                if (!response.isSuccess() || response.getData() == null) {
                    onListDataFailed();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onListDataFailed();
            }
        });
    }

    /**
     * Undoes the page increment of a failed load-more so the next attempt asks for the same page:
     * current 3 failing drops back to 2, and the next onLoadMore requests 3 again. Page 1 is left
     * as is, and both spinners end as failed.
     */
    private void onListDataFailed() {
        if (current > 1) {
            current--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Moves to the next page and appends it (the count request would restart at page 1).
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        current ++;
        getListData();
    }

    /**
     * Clears and notifies at once so stale rows vanish, then goes through the count request, which
     * reloads page 1 once it answers.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        doMyAppointmentTabNum();
    }


    /**
     * Handles the page header clicks and, after initListenerPop registers this activity, the
     * popup's buttons and date rows.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                setDialog();

                break;
            // Dismiss and OK both close the popup, whose dismiss listener applies the current filters.
            case R.id.tv_dismiss:
                popupWindow.dismiss();
                break;
            // Reset clears the popup filters and reloads page 1 straight away while the popup
            // stays open; closing the popup afterwards reloads again through allSelect.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            case R.id.btn_ok:
                popupWindow.dismiss();
                break;
            // Request code 2 marks a start date and 3 an end date in onActivityResult. The picked
            // date is only checked and shown there, and it takes effect on the next list load.
            case R.id.ll_start_time: // 选取起始时间
                Intent intent = new Intent(getContext(), TimerSelectActivityTask.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_end_time: // 选取结束时间
                Intent intent2 = new Intent(getContext(), TimerSelectActivityTask.class);
                startActivityForResult(intent2, 3);
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            // Tapping today toggles the today token, but either way the range becomes today to
            // today and the future tab is turned off before page 1 reloads.
            case R.id.tv_today:
                if(tvToday.isSelected()){
                    tvToday.setSelected(false);
                    today = "";
                }else {
                    tvToday.setSelected(true);
                    today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
                }
                // 今日的数据： 起始日期为当前 ~ 当前
                startDate = DateUtils.getToday();
                endDate = DateUtils.getToday();
                future = "";
                tvFuture.setSelected(false);
                initSelect();
                break;
            // The future tab toggles its token; either way the start becomes tomorrow, the end is
            // cleared and the today tab is turned off.
            case R.id.tv_future:
                if(tvFuture.isSelected()){
                    tvFuture.setSelected(false);
                    future = "";
                }else {
                    tvFuture.setSelected(true);
                    future = "future";
                }
                // 将来的数据 起始日期为明天 00：00 ~ 将来
                startDate = DateUtils.getFutureDate(1);
                endDate = "";
                today = "";
                tvToday.setSelected(false);
                initSelect();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Highlights the filter icon when any filter relevant to the role is set. It then syncs the
     * tabs with the dates, reloads page 1 and closes the popup. It is reached only from the popup's
     * dismiss listener, so popupWindow is already set.
     */
    private void allSelect() {
        // Each role checks its own consultant field: 10061013 the sale id, 10061019 the tel id,
        // and the combined role both. With any other role the icon is left unchanged.
        if("10061013".equals(appRole)){
            if(TextUtils.isEmpty(saleConsultantId)&&TextUtils.isEmpty(subscribeId)&&
                    TextUtils.isEmpty(subscribeTypeId)&&TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)){
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            }else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        }else if ("10061019".equals(appRole)){
            if(TextUtils.isEmpty(telConsultantId)&&TextUtils.isEmpty(subscribeId)&&
                    TextUtils.isEmpty(subscribeTypeId)&&TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)){
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            }else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        }else if ("10061013,10061019".equals(appRole)||"10061019,10061013".equals(appRole)){
            if(TextUtils.isEmpty(telConsultantId)&&TextUtils.isEmpty(saleConsultantId)&&TextUtils.isEmpty(subscribeId)&&
                    TextUtils.isEmpty(subscribeTypeId)&&TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)){
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            }else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        }
        // Syncing the tabs from the dates means a popup range of today to today turns the today
        // tab back on, while a start other than tomorrow turns future off.
        checkIsToDay(startDate,endDate);
        checkFuture();
        list.clear();
        current = 1;
        getListData();
        popupWindow.dismiss();
    }

    /**
     * Clears and notifies before the request, so a tab switch empties the list at once instead of
     * waiting for the response.
     */
    private void initSelect() {
        list.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        getListData();
    }

    /**
     * Builds a fresh popup each time. popInitView rebinds the popup views and grid adapters to the
     * shared option lists, so earlier checks reappear.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tel_subscribe_list_record_filter, null);
        popInitView(inflate);
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
        popupWindow = new PopupWindow(inflate, -1, -1, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setTouchable(true);
        // The interceptor returns false, so touches are handled normally. With the transparent
        // background and outside touch enabled, a tap outside dismisses the popup and so applies
        // the filters.
        popupWindow.setTouchInterceptor((v, event) -> {
            return false;

        });
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        TelManagerSubscribeActivity activity = this;
        // Every dismissal, a touch outside included, applies the filters through allSelect. The
        // role-specific listener installed first is never called, as each opening makes a new popup.
        popupWindow.setOnDismissListener(()-> {
            if("10061013".equals(activity.appRole)){
                activity.popupWindow.setOnDismissListener(()->{
                    if(TextUtils.isEmpty(activity.saleConsultantId)&&TextUtils.isEmpty(activity.subscribeId)&&
                            TextUtils.isEmpty(activity.subscribeTypeId)&&TextUtils.isEmpty(activity.startDate)&&TextUtils.isEmpty(activity.endDate)){
                        activity.imgFilter.setImageDrawable(activity.getActivity().getResources().getDrawable(R.mipmap.tab_search));
                        activity.tvFilter.setTextColor(Objects.requireNonNull(activity.getActivity()).getResources().getColor(R.color.zeplin_dark));
                    }else {
                        activity.imgFilter.setImageDrawable(activity.getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                        activity.tvFilter.setTextColor(Objects.requireNonNull(activity.getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                    }
                });

            }else if ("10061019".equals(activity.appRole)){
                activity.popupWindow.setOnDismissListener(()->{
                    if(TextUtils.isEmpty(activity.telConsultantId)&&TextUtils.isEmpty(activity.subscribeId)&&
                            TextUtils.isEmpty(activity.subscribeTypeId)&&TextUtils.isEmpty(activity.startDate)&&TextUtils.isEmpty(activity.endDate)){
                        activity.imgFilter.setImageDrawable(activity.getActivity().getResources().getDrawable(R.mipmap.tab_search));
                        activity.tvFilter.setTextColor(Objects.requireNonNull(activity.getActivity()).getResources().getColor(R.color.zeplin_dark));
                    }else {
                        activity.imgFilter.setImageDrawable(activity.getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                        activity.tvFilter.setTextColor(Objects.requireNonNull(activity.getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                    }
                });
            }else if ("10061013,10061019".equals(activity.appRole)||"10061019,10061013".equals(activity.appRole)){
                activity.popupWindow.setOnDismissListener(()->{
                    if(TextUtils.isEmpty(activity.telConsultantId)&&TextUtils.isEmpty(activity.saleConsultantId)&&TextUtils.isEmpty(activity.subscribeId)&&
                            TextUtils.isEmpty(activity.subscribeTypeId)&&TextUtils.isEmpty(activity.startDate)&&TextUtils.isEmpty(activity.endDate)){
                        activity.imgFilter.setImageDrawable(activity.getActivity().getResources().getDrawable(R.mipmap.tab_search));
                        activity.tvFilter.setTextColor(Objects.requireNonNull(activity.getActivity()).getResources().getColor(R.color.zeplin_dark));
                    }else {
                        activity.imgFilter.setImageDrawable(activity.getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                        activity.tvFilter.setTextColor(Objects.requireNonNull(activity.getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                    }
                });
            }
            activity.allSelect();

        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From Android N on, the height is set so the popup fills the space from the search bar's
        // bottom edge down to the window bottom, less the navigation bar when the device has one.
        // For example, a decor height of 2000, a bar bottom of 300 and a nav bar of 120 give 1580.
        // Older versions keep the full height set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleBounds = new Rect();
            llSearch.getGlobalVisibleRect(visibleBounds);
            int heightMinusStatusBarHeight = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                heightMinusStatusBarHeight = getActivity().getWindow().getDecorView().getHeight() - visibleBounds.bottom;
            } else {
                heightMinusStatusBarHeight = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - visibleBounds.bottom;
            }
            popupWindow.setHeight(heightMinusStatusBarHeight);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached after popInitView has found the new views, and they route to this
        // activity's onClick.
        initListenerPop();
    }
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);

        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }
    /**
     * Binds the new popup layout's views into the activity fields, replacing the ones from any
     * earlier popup.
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

        // Consultant sections follow the role; for other roles the layout's own visibility stands.
        if("10061013".equals(appRole)){
            llSale.setVisibility(View.VISIBLE);
            saleConsultantStatus.setVisibility(View.VISIBLE);
            llTel.setVisibility(View.GONE);
            telConsultantStatus.setVisibility(View.GONE);
        }else if ("10061019".equals(appRole)){
            llSale.setVisibility(View.GONE);
            saleConsultantStatus.setVisibility(View.GONE);
            llTel.setVisibility(View.VISIBLE);
            telConsultantStatus.setVisibility(View.VISIBLE);
        }else if ("10061013,10061019".equals(appRole)||"10061019,10061013".equals(appRole)){
            llSale.setVisibility(View.VISIBLE);
            saleConsultantStatus.setVisibility(View.VISIBLE);
            llTel.setVisibility(View.VISIBLE);
            telConsultantStatus.setVisibility(View.VISIBLE);
        }

        llStartTime = view.findViewById(R.id.ll_start_time);
        llEndTime = view.findViewById(R.id.ll_end_time);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);

        // Date rows show the current range, or placeholders when a date is empty.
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


        // The scroll reset is posted, so it runs after the current setup work finishes.
        scrollToTop(scrollView, llInner);
        telConsultantAdapter = new MultipleChoiceAdapter(getActivity(), telConsultantStatusList);
        telConsultantStatus.setAdapter(telConsultantAdapter);
        TelManagerSubscribeActivity activity = this;
        // Each grid click toggles one option, then rebuilds the id from all checked options. Two
        // checked, A and B, give "A,B,"; split drops the trailing empty entry, so the length is 2
        // and the last comma is cut to "A,B". One checked, A, gives "A," with length 1, which
        // becomes "A". None checked gives an empty string with length 1 and an empty id.
        telConsultantStatus.setOnItemClickListener((parent1, view12, position, id)-> {

            // 进行状态切换 选中或者取消
            activity.telConsultantStatusList.get(position).setType(!activity.telConsultantStatusList.get(position).isType());
            activity.telConsultantAdapter.notifyDataSetChanged();
            // 设置选中后的ID
            activity.sbTelConsultantId = new StringBuilder();
            for (int i = 0; i < activity.telConsultantStatusList.size(); i++) {
                if (activity.telConsultantStatusList.get(i).isType()) {
                    activity.sbTelConsultantId.append(activity.telConsultantStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbTelConsultantId.toString().split(",").length == 1) {
                activity.telConsultantId = activity.sbTelConsultantId.toString().replace(",", "");
                Log.e("telConsultantId111", "" + activity.telConsultantId);
            } else {
                activity.telConsultantId = activity.sbTelConsultantId.substring(0, activity.sbTelConsultantId.length() - 1);
                Log.e("telConsultantId", "" + activity.telConsultantId);
            }
            // A grid pick turns both tabs and their tokens off. The dates stay, and allSelect may
            // turn a tab back on from them when the popup closes.
            activity.today = "";
            activity.future = "";
            activity.tvToday.setSelected(false);
            activity.tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent1, view12, position);
        });
        // The sale consultant grid uses the same toggle and join steps to fill saleConsultantId.
        saleConsultantAdapter = new MultipleChoiceAdapter(getActivity(), saleConsultantStatusList);
        saleConsultantStatus.setAdapter(saleConsultantAdapter);
        saleConsultantStatus.setOnItemClickListener((parent1, view1, position, id) -> {
            // 进行状态切换 选中或者取消
            activity.saleConsultantStatusList.get(position).setType(!activity.saleConsultantStatusList.get(position).isType());
            activity.saleConsultantAdapter.notifyDataSetChanged();
            // 设置选中后的ID
            activity.sbSaleConsultantId = new StringBuilder();
            for (int i = 0; i < activity.saleConsultantStatusList.size(); i++) {
                if (activity.saleConsultantStatusList.get(i).isType()) {
                    activity.sbSaleConsultantId.append(activity.saleConsultantStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbSaleConsultantId.toString().split(",").length == 1) {
                activity.saleConsultantId = activity.sbSaleConsultantId.toString().replace(",", "");
                Log.e("telConsultantId111", "" + activity.saleConsultantId);
            } else {
                activity.saleConsultantId = activity.sbSaleConsultantId.substring(0, activity.sbSaleConsultantId.length() - 1);
                Log.e("telConsultantId", "" + activity.saleConsultantId);
            }
            activity.today = "";
            activity.future = "";
            activity.tvToday.setSelected(false);
            activity.tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent1, view1, position);
        });
        // The status grid joins the checked status codes into subscribeId.
        subscribeStatusAdapter = new MultipleChoiceAdapter(getActivity(), subscribeStatusList);
        subscribeStatus.setAdapter(subscribeStatusAdapter);
        subscribeStatus.setOnItemClickListener((parent1, view1, position, id) -> {
            // 进行状态切换 选中或者取消
            activity.subscribeStatusList.get(position).setType(!activity.subscribeStatusList.get(position).isType());
            activity.subscribeStatusAdapter.notifyDataSetChanged();
            // 设置选中后的ID
            activity.sbSubscribeId = new StringBuilder();
            for (int i = 0; i < activity.subscribeStatusList.size(); i++) {
                if (activity.subscribeStatusList.get(i).isType()) {
                    activity.sbSubscribeId.append(activity.subscribeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbSubscribeId.toString().split(",").length == 1) {
                activity.subscribeId = activity.sbSubscribeId.toString().replace(",", "");
                Log.e("subscribeId111", "" + activity.subscribeId);
            } else {
                activity.subscribeId = activity.sbSubscribeId.substring(0, activity.sbSubscribeId.length() - 1);
                Log.e("subscribeId", "" + activity.subscribeId);
            }

            activity.today = "";
            activity.future = "";
            activity.tvToday.setSelected(false);
            activity.tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent1, view1, position);

        });

        // The type grid joins the checked type codes into subscribeTypeId.
        subscribeTypeAdapter = new MultipleChoiceAdapter(getActivity(), subscribeTypeList);
        subscribeType.setAdapter(subscribeTypeAdapter);
        subscribeType.setOnItemClickListener((parent1, view1, position, id) -> {
            // 进行状态切换 选中或者取消
            activity.subscribeTypeList.get(position).setType(!activity.subscribeTypeList.get(position).isType());
            activity.subscribeTypeAdapter.notifyDataSetChanged();
            // 设置选中后的ID
            activity.sbSubscribeTypeId = new StringBuilder();
            for (int i = 0; i < activity.subscribeTypeList.size(); i++) {
                if (activity.subscribeTypeList.get(i).isType()) {
                    activity.sbSubscribeTypeId.append(activity.subscribeTypeList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbSubscribeTypeId.toString().split(",").length == 1) {
                activity.subscribeTypeId = activity.sbSubscribeTypeId.toString().replace(",", "");
                Log.e("subscribeTypeId111", "" + activity.subscribeId);
            } else {
                activity.subscribeTypeId = activity.sbSubscribeTypeId.substring(0, activity.sbSubscribeTypeId.length() - 1);
                Log.e("subscribeTypeId", "" + activity.subscribeTypeId);
            }
            activity.today = "";
            activity.future = "";
            activity.tvToday.setSelected(false);
            activity.tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent1, view1, position);

        });
    }

    /**
     * Posts the scroll on a Handler for the calling thread's looper, so it runs after the current
     * work. It returns without scrolling if either view is null, and only the scroll view moves,
     * to 0,0.
     */
    public static void scrollToTop(View scrollView, View inner) {

        new Handler().post(() -> {
            if (scrollView == null || inner == null) {
                return;
            }

            scrollView.scrollTo(0, 0);
        });

    }

    /**
     * Clears the popup filters, resets the date labels and button styles, and unchecks every
     * option in the four lists, notifying each grid. It uses the popup's views and adapters, so it
     * needs a popup opened by setDialog. adviserUserId is kept, so the next load falls back to it.
     */
    private void setBtnCannotPress() {
        subscribeId = "";
        subscribeTypeId = "";
        saleConsultantId = "";
        telConsultantId = "";
        startDate = "";
        endDate = "";

        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");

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
        for (PopListBean bean : saleConsultantStatusList) {
            bean.setType(false);
        }
        saleConsultantAdapter.notifyDataSetChanged();
        for (PopListBean bean : telConsultantStatusList) {
            bean.setType(false);
        }
        telConsultantAdapter.notifyDataSetChanged();

        // With both dates now empty, checkIsToDay turns the today tab and token off, and
        // checkFuture clears future because an empty start is not tomorrow.
        checkIsToDay(startDate,endDate);
        checkFuture();
    }
    /**
     * Request 1 reloads page 1 whatever the result code. Requests 2 and 3 take the picked date
     * from the time extra only when the result is OK, and check it against the other end with
     * DateUtil.compareDate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            list.clear();
            current = 1;
            // 获取我的预约列表
            getListData();

        }else if (requestCode == 2 && resultCode == RESULT_OK) { // 开始时间
            // The old start is kept so that a start after the end can be rolled back: compareDate
            // returning 1 shows a toast and restores it, while -1 or 0 accepts the date and shows
            // it. With no end date set, any start is accepted.
            String oldStartDate = startDate;
            startDate = data.getStringExtra("time");
            if (TextUtils.isEmpty(endDate)) {
                tvStartTime.setText(startDate);
            } else {
                Log.e("时间比较", DateUtil.compareDate(startDate, endDate) + "");
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    // 日起期开始时间不能大于结束时间
                    ToastUtil.s("起始日期应在结束日期之前");
                    startDate = oldStartDate;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    // 可以正常选择
                    tvStartTime.setText(startDate);
                }
            }
        }else if (requestCode == 3 && resultCode == RESULT_OK) { // 结束时间
            // Same check for the end date, restoring the previous end when the start would come
            // after it.
            String oldEndDate = endDate;
            endDate = data.getStringExtra("time");
            if (TextUtils.isEmpty(startDate)) {
                tvEndTime.setText(endDate);
            } else {
                Log.e("时间比较", DateUtil.compareDate(startDate, endDate) + "");
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    // 日起期开始时间不能大于结束时间
                    ToastUtil.s("起始日期应在结束日期之前");
                    endDate = oldEndDate;
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    // 可以正常选择
                    tvEndTime.setText(endDate);
                }
            }
        }

    }
    /**
     * The parameters shadow the fields of the same names, and callers pass those fields. Both
     * dates equal to today turn the today tab on with the day-start token; anything else turns it
     * off.
     */
    private void checkIsToDay(String startDate, String endDate) {
        if(endDate.equals(DateUtils.getToday())&&startDate.equals(DateUtils.getToday())){
            tvToday.setSelected(true);
            today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
        }else {
            tvToday.setSelected(false);
            today = "";
        }
    }
    /**
     * Only turns future off: when the start is not tomorrow, the tab and token clear, and when it
     * is tomorrow they keep whatever state they had.
     */
    private void checkFuture() {
        if(!startDate.equals(DateUtils.getFutureDate(1))){
            tvFuture.setSelected(false);
            future = "";
        }
    }

    /**
     * Layout with the list, tabs and filter bar that initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tel_subscribe_manager;
    }

    /**
     * Setup happens in initToolbar, so this hook is left empty.
     */
    @Override
    protected void initEventAndData() {

    }
}
