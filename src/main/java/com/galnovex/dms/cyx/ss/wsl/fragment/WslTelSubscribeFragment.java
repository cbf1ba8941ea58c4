/*
 * Shows the user's appointment list as a paged, pull-to-refresh list, filtered either by a
 * today/future tab or by the status, type and date choices in a drop-down popup. Each reload first
 * fetches the tab counts, then in that callback clears the list and requests page 1. Paging, the
 * filter values and the backing list are shared fields that the click handlers, the popup and the
 * refresh callbacks all change before calling getListData. A local broadcast can force a reload,
 * and a starting action passed in the arguments can preset the filters on first display.
 */
package com.galnovex.dms.cyx.ss.wsl.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import retrofit2.Retrofit;

/**
 * Fragment behind the appointment list; view setup runs in onCreateView, the argument-driven
 * preset in onFragmentFirstVisible, and the broadcast receiver lives from onActivityCreated to
 * onDestroyView.
 */
@SuppressLint("ValidFragment")
public class WslTelSubscribeFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    private LinearLayout llSearch;
    private ImageView imgFilter;
    private TextView tvFilter;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    /**
     * Backing list passed to mAdapter, so item positions in click handlers index straight into it;
     * every reload clears it and then appends pages.
     */
    private List<AppointmentListBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder> mAdapter;
    private LinearLayout llFilter;
    private String subscribeId = "";//预约状态编号，非必填，70171001为已到店，70171002为超时取消，70171003为待到店，70171004为已取消
    private String subscribeTypeId = "";//预约类型编号，非必填，70691001为预约回店，70691002为预约试驾，70691003为预约试乘，70691004为预约交车
    private Button btnOk,btnReset;
    private List<PopListBean> subscribeStatusList = new ArrayList<>();
    private List<PopListBean> subscribeTypeList = new ArrayList<>();
    private MyGridView subscribeStatus,subscribeType,saleConsultantStatus,telConsultantStatus;
    private MultipleChoiceAdapter subscribeStatusAdapter;
    private MultipleChoiceAdapter subscribeTypeAdapter;
    private LinearLayout llInner,llSale,llTel;
    private LinearLayout llNoSearch;
    private ScrollView scrollView;
    private LinearLayout llStartTime,llEndTime;
    private TextView tvStartTime,tvEndTime;
    private String startDate,endDate;
    /**
     * One-based page number sent to the list request; reset to 1 on every full reload and
     * increased by onLoadMore.
     */
    private int current = 1;
    private int size = 10;
    private String sort = "desc";
    /**
     * Rebuilt on each status tap to join the selected codes with commas; see the popup item
     * listener.
     */
    private StringBuilder sbSubscribeId;
    private StringBuilder sbSubscribeTypeId;
    protected DialogCenterLoading loading;
    private TextView tvDismiss;
    /**
     * Recreated each time the filter is opened; allSelect dismisses the latest instance.
     */
    private PopupWindow popupWindow;
    /**
     * Value of the "JUMP_ACTION" argument, read once on first visibility to choose a preset in
     * initJump.
     */
    private String status;
    /**
     * Either empty or the string form of NeedToDoFragmentTwoSales.getDayStart(); sent as the today
     * parameter, and cleared whenever the future tab or a popup filter is chosen.
     */
    private String today="";
    /**
     * Either empty or the literal "future"; the today and future values are kept so that at most
     * one is non-empty.
     */
    private String future="";
    private TextView tvToday,tvFuture;
    /**
     * Last counts returned by the tab-number request; used only to label the two tabs.
     */
    private AppointmentSumBean myAppiontmentTabNum;
    /**
     * Registered in onActivityCreated and unregistered and nulled in onDestroyView.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @SuppressLint("ValidFragment")
    public WslTelSubscribeFragment() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // getArguments() must be non-null here; an empty or missing action leaves the default
        // filters untouched.
        status = getArguments().getString("JUMP_ACTION");
        if(!TextUtils.isEmpty(status)) {
            initJump();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView finds the views, initBind creates mAdapter, and initData
        // starts a request whose callback calls mAdapter.notifyDataSetChanged, so the adapter must
        // exist first.
        View view = inflater.inflate(R.layout.tel_subscribe_fragment_wsl, null, false);
        loading = new DialogCenterLoading(getContext());
        initView(view);
        initBind();
        initData();
        return view;
    }

    /**
     * Only sets filter state and tab highlights; nothing is requested here, so the values are sent
     * by the next getListData call. Each branch rebuilds the status list as the same four fixed
     * entries, marking as chosen the one whose code matches the subscribeId it sets, so the popup
     * opens with that choice shown.
     */
    private void initJump() {
        Log.e("=status",status);
        // Selects the today tab with no status code; subscribeId keeps whatever value it already
        // had.
        if("13".equals(status)){
            subscribeStatusList.clear();
            tvToday.setSelected(true);
            today=String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future="";
            subscribeStatusList.add(new PopListBean("待进店",false,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));
        }else if("14".equals(status)){
            subscribeStatusList.clear();
            tvFuture.setSelected(true);
            future="future";
            today="";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店",true,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));

            imgFilter.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate= DateUtils.getFutureDate(1);
            endDate=DateUtils.getFutureDate(1);
        }else if("16".equals(status)){
            subscribeStatusList.clear();
            tvToday.setSelected(true);
            today=String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
            future="";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店",true,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("17".equals(status)){
            subscribeStatusList.clear();
            subscribeId = "70171002";
            subscribeStatusList.add(new PopListBean("待进店",false,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",true,"70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else if("15".equals(status)){
            subscribeStatusList.clear();
            tvFuture.setSelected(true);
            future="future";
            today="";
            subscribeId = "70171003";
            subscribeStatusList.add(new PopListBean("待进店",true,"70171003"));
            subscribeStatusList.add(new PopListBean("已到店",false,"70171001"));
            subscribeStatusList.add(new PopListBean("已取消",false,"70171004"));
            subscribeStatusList.add(new PopListBean("超时取消",false,"70171002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            startDate= DateUtils.getFutureDate(1);
        }
    }

    /**
     * Sets up the vertical list, its row binder, the row click and the refresh/load-more
     * callbacks; must run after initView because it uses recycleView and refreshLayout.
     */
    private void initBind() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recycleView.setLayoutManager(layoutManager);
        // Binds one appointment per row; code fields such as type, arrival state and level are
        // shown as names looked up with SqlLiteUtil.getTcNameByCode.
        mAdapter = new BaseQuickAdapter<AppointmentListBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_subscribe_list,list) {
            @Override
            protected void convert(BaseViewHolder helper, AppointmentListBean.RecordsBean item) {
                helper.setText(R.id.tv_user_name,item.getCustomerName());


                // The type badge is shown only when a type code exists; otherwise its container is
                // hidden.
                if(!TextUtils.isEmpty(item.getAppointmentType())){
                    helper.setGone(R.id.ll_status_layout,true);
                    helper.setText(R.id.tv_status,SqlLiteUtil.getTcNameByCode(getContext(),item.getAppointmentType()));
                }else{
                    helper.setGone(R.id.ll_status_layout,false);
                }

                if(! TextUtils.isEmpty(item.getConsultantName())){
                    helper.setText(R.id.tv_adviser_name,item.getConsultantName());
                }

                helper.setText(R.id.tv_phone,item.getMobilePhone());//手机号

                // The call button is visible only when the arrival code maps to the name "待进店";
                // for any other name it is hidden, and with no code this block changes nothing.
                if(!TextUtils.isEmpty(item.getIsArrived())){
                    helper.setText(R.id.tv_active_shop, SqlLiteUtil.getTcNameByCode(getContext(),item.getIsArrived()));
                    if("待进店".equals(SqlLiteUtil.getTcNameByCode(getContext(),item.getIsArrived()))){
                        helper.setGone(R.id.tv_call,true);//电话
                    }else{
                        helper.setGone(R.id.tv_call,false);//电话
                    }

                }

                // Gender codes: empty or the third code hides the icon, the first shows icon_male
                // and the second shows icon_female; any other value leaves the row as it was.
                if(TextUtils.isEmpty(item.getGender())){
                    helper.setGone(R.id.ll_sex,false);
                }else if("10021001".equals(item.getGender())){
                    helper.setGone(R.id.ll_sex,true);
                    helper.setBackgroundRes(R.id.img_sex,R.mipmap.icon_male);
                }else if("10021002".equals(item.getGender())){
                    helper.setGone(R.id.ll_sex,true);
                    helper.setBackgroundRes(R.id.img_sex,R.mipmap.icon_female);
                }else if("10021003".equals(item.getGender())){
                    helper.setGone(R.id.ll_sex,false);
                }

                // The level code is turned into its name; H, A, B, C and D each get their own
                // shape with white text, and any other name falls back to the plain shape and
                // level text colour.
                if(TextUtils.isEmpty(item.getIntentLevel())) {
                    helper.setGone(R.id.ll_level, false);
                    helper.setText(R.id.tv_level,"");
                }else{
                    helper.setGone(R.id.ll_level,true);
                    String tcNameByCode = SqlLiteUtil.getTcNameByCode(getActivity(), item.getIntentLevel());
                    helper.setText(R.id.tv_level,tcNameByCode);
                    if("H".equals(tcNameByCode)){
                        helper.setBackgroundRes(R.id.ll_level,R.drawable.quality_shape_h);
                        helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                    }else if("A".equals(tcNameByCode)){
                        helper.setBackgroundRes(R.id.ll_level,R.drawable.quality_shape_a);
                        helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                    }else if("B".equals(tcNameByCode)){
                        helper.setBackgroundRes(R.id.ll_level,R.drawable.quality_shape_b);
                        helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                    }else if("C".equals(tcNameByCode)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    }else if("D".equals(tcNameByCode)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    }else{
                        helper.setBackgroundRes(R.id.ll_level,R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.color_level_tv));
                    }

                }

                //预计到店日期
                if(TextUtils.isEmpty(item.getInvitationsDate())) {
                    helper.setText(R.id.tv_car_date, "暂无");
                }else{
                    // The date string must parse as a long, and a non-numeric value makes
                    // Long.parseLong throw; for example a valid value is shown as "yyyy-MM-dd
                    // HH:mm".
                    helper.setText(R.id.tv_car_date, DateUtil.longToDateString(Long.parseLong(item.getInvitationsDate()),"yyyy-MM-dd HH:mm"));
                }


                // Builds a call request with the user's own mobile number from shared preferences
                // as caller and the row's phone as called, and does nothing when the row has no
                // phone; the click is tracked either way.
                helper.setOnClickListener(R.id.tv_call, v -> {
                    //电话
                    if(!TextUtils.isEmpty(item.getMobilePhone())) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE,""));//主叫号码
                        callUserBean.setCalled(item.getMobilePhone());//被叫号码
                        callUserBean.setName(item.getCustomerName());//被叫名称
                        callUserBean.setHeadUrl("");//头像地址；
                        DuDuManager.openCallPhone(getActivity(), callUserBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Stores the raw screen coordinates of the latest touch on the row in x and y;
                // returning false lets the touch go on to the normal item click.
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
        // Opens the detail screen with four fields of the tapped row; position is valid for list
        // because the adapter is backed by that same list.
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

        // The fragment itself handles both pull-to-refresh and load-more; see onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);


    }

    /**
     * Fills the status choices from the local dictionary with type "7017" and adds the four type
     * choices, then starts the first load. All entries begin unselected.
     */
    private void initData() {

        // Each dictionary row gives its Chinese description as the label and its code id as the
        // value that is sent to the server.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "7017");
        for(int i = 0;i<tcCodeListByType.size();i++){
            subscribeStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false,tcCodeListByType.get(i).getCodeId()));
        }

        subscribeTypeList.add(new PopListBean("预约回店",false,"70691001"));
        subscribeTypeList.add(new PopListBean("预约试驾",false,"70691002"));
        subscribeTypeList.add(new PopListBean("预约试乘",false,"70691003"));
        subscribeTypeList.add(new PopListBean("预约交车",false,"70691004"));

        // Loads the tab counts, whose callback then loads page 1 of the list.
        doMyAppointmentTabNum();

    }

    /**
     * Finds the main views and routes the filter button and both tabs to onClick; the popup's own
     * views are found later in popInitView.
     */
    private void initView(View view) {
        llSearch= view.findViewById(R.id.ll_search);
        recycleView= view.findViewById(R.id.recycle_view);
        refreshLayout= view.findViewById(R.id.refresh_layout);
        mTipView = view.findViewById(R.id.tip_view);
        imgFilter=view.findViewById(R.id.img_filter);
        tvFilter=view.findViewById(R.id.tv_filter);
        llFilter=view.findViewById(R.id.ll_filter);
        llNoSearch=view.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);
        tvToday=view.findViewById(R.id.tv_today);
        tvFuture=view.findViewById(R.id.tv_future);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
    }

    /**
     * 获取预约数量个数
     */
    private void doMyAppointmentTabNum() {
        // Requests the counts with an empty argument; in onNext, whether or not the response
        // succeeded, the list is cleared and page 1 is loaded, so every full reload goes through
        // here.
        Retrofit retrofit = RetrofitUtils.getInstance(getActivity()).getRetrofit();
        CustomerApi customerApi = retrofit.create(CustomerApi.class);
        customerApi.getMyAppointmentTabNum("")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentSumBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentSumBean> appointmentSumBeanBaseResponse) {
                        if (appointmentSumBeanBaseResponse.isSuccess()) {
                            if (appointmentSumBeanBaseResponse.getData() != null) {
                                myAppiontmentTabNum = appointmentSumBeanBaseResponse.getData();
                                tvToday.setText("今日("+myAppiontmentTabNum.getToday()+")");
                                tvFuture.setText("将来("+myAppiontmentTabNum.getFuture()+")");
                            }
                        }
                        // Clearing before the request empties the view right away and makes page 1
                        // start from an empty list.
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        current = 1;
                        getListData();
                    }

                });


    }

    /**
     * Requests the page held in current with all filter fields as they are now, appends the
     * records and updates the empty state, tip text and refresh indicators. Callers set current
     * and the filters before calling.
     */
    private void getListData() {
        Retrofit retrofit = RetrofitUtils.getInstance(getContext()).getRetrofit();
        CustomerApi customerApi = retrofit.create(CustomerApi.class);

        // The requested page is kept so the callback still knows which page this response belongs
        // to after current has changed.
        final int page = current;
        customerApi.getMyAppointmentList(subscribeId,future,today, size, current, subscribeTypeId, startDate, endDate, "")
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<AppointmentListBean>>() {
            @Override
            public void onNext(BaseResponse<AppointmentListBean> appointmentListBeanBaseResponse) {
                if (appointmentListBeanBaseResponse.isSuccess()) {
                    if (appointmentListBeanBaseResponse.getData() != null) {
                        // Only a page-1 response replaces the list; later pages are appended.
                        if (page == 1) {
                            list.clear();
                        }

                        // An empty page marks the end of data; a non-empty page turns load-more
                        // back on and clears the no-more-data flag, so paging can resume after a
                        // new filter.
                        if(appointmentListBeanBaseResponse.getData().getRecords().size()==0){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.setNoMoreData(false);
                            for (int i = 0; i < appointmentListBeanBaseResponse.getData().getRecords().size(); i++) {
                                list.add(appointmentListBeanBaseResponse.getData().getRecords().get(i));
                            }
                        }

                        // Swaps the list for the empty-result view when nothing has been loaded in
                        // total, not just on this page.
                        if(list.size()==0){
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }else{
                            recycleView.setVisibility(View.VISIBLE);
                            llNoSearch.setVisibility(View.GONE);
                        }


                        // The tip is shown when the field current is 1 at response time; it
                        // reports the server's total, for example "更新了25条新内容" when total is 25.
                        if (current == 1) {
                            if(appointmentListBeanBaseResponse.getData().getRecords().size()==0){
                                mTipView.show("无更多新内容");
                            }else{
                                mTipView.show("更新了" + appointmentListBeanBaseResponse.getData().getTotal() + "条新内容");
                            }
                        }

                        // Ends both the refresh and load-more spinners, since this callback does
                        // not know which gesture started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);//结束刷新
                            refreshLayout.finishLoadMore(true);//结束加载更多
                        }

                        mAdapter.notifyDataSetChanged();

                    }
                }
                // On failure or missing data both spinners end as failed. If a load-more failed,
                // the page number is rolled back so the next load-more asks for the same page
                // again.
                if (!appointmentListBeanBaseResponse.isSuccess() || appointmentListBeanBaseResponse.getData() == null) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                    // Example: load-more moves current from 1 to 2 and the request fails, so
                    // current goes back to 1; if a refresh had already reset current to 1, page 2
                    // no longer equals current and nothing is changed.
                    if (page > 1 && current == page) {
                        current--;
                    }
                }
            }
        });
    }

    /**
     * Reloads counts and list each time the fragment starts, then sends a local broadcast with
     * action "android.intent.action.POINT_BROADCAST_TEL" and data "refresh".
     */
    @Override
    public void onStart() {
        super.onStart();
        list.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;

        doMyAppointmentTabNum();


        //发送刷新广播
        Intent toFresh = new Intent("android.intent.action.POINT_BROADCAST_TEL");
        // This fragment's receiver listens for a different action and for the value "fresh", so
        // this broadcast does not trigger its own reload.
        toFresh.putExtra("data","refresh");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(toFresh);

    }

    /**
     * Moves to the next page and appends it; a failed request rolls current back in getListData.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        getListData();
    }

    /**
     * A pull restarts from page 1 through the counts request, so the tab numbers are refreshed as
     * well.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        doMyAppointmentTabNum();

    }

    /**
     * Unregisters the receiver added in onActivityCreated and nulls it so it is not unregistered
     * twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Routes the main screen's filter button and tabs, and the popup's buttons and date fields
     * that initListenerPop attaches; each click is reported to analytics at the end.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_filter://筛选

                setDialog();

                break;
            case R.id.tv_today:

                // Tapping the selected tab turns it off and clears today; otherwise it is turned
                // on with the current day start.
                if(tvToday.isSelected()){
                    tvToday.setSelected(false);
                    today="";
                }else{
                    tvToday.setSelected(true);
                    today=String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
                }

                // Choosing either tab always turns the other off and then clears the popup filters
                // in initSelect, so a tab and popup filters are not used at the same time.
                future="";
                tvFuture.setSelected(false);
                initSelect();
                break;
            case R.id.tv_future:
                if(tvFuture.isSelected()){
                    tvFuture.setSelected(false);
                    future="";
                }else{
                    tvFuture.setSelected(true);
                    future="future";
                }

                today="";
                tvToday.setSelected(false);
                initSelect();
                break;
            // Tapping outside the options and pressing OK both apply the current choices and close
            // the popup.
            case R.id.tv_dismiss:
            case R.id.btn_ok:
                allSelect();
                break;
            // Clears every popup filter and reloads page 1 but leaves the popup open and the
            // today/future tabs unchanged.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            // Request code 2 picks the start date and 3 the end date; onActivityResult uses the
            // same codes.
            case R.id.ll_start_time:
                Intent intent2 = new Intent(getContext(), TimerSelectActivityTask.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.ll_end_time:
                Intent intent3 = new Intent(getContext(), TimerSelectActivityTask.class);
                startActivityForResult(intent3, 3);
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used after a tab changes: resets the filter button to its normal look, clears all popup
     * filters if any were set, and reloads page 1.
     */
    private void initSelect() {
        imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
        tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));

        // Nothing is cleared when every popup filter is already empty; the selection flags are
        // reset on the shared lists so the next popup shows them unselected.
        if(!TextUtils.isEmpty(subscribeId)||!TextUtils.isEmpty(subscribeTypeId)
                ||!TextUtils.isEmpty(startDate)||!TextUtils.isEmpty(endDate)
        ){
            subscribeId = "";
            subscribeTypeId = "";
            startDate = "";
            endDate = "";
            // 筛选弹窗未打开过时，其控件与适配器尚未创建
            if (tvStartTime != null) {
                tvStartTime.setText("开始日期");
            }
            if (tvEndTime != null) {
                tvEndTime.setText("结束日期");
            }
            for(PopListBean popListBean:subscribeStatusList){
                popListBean.setType(false);
            }
            if (subscribeStatusAdapter != null) {
                subscribeStatusAdapter.notifyDataSetChanged();
            }
            for(PopListBean popListBean:subscribeTypeList){
                popListBean.setType(false);
            }
            if (subscribeTypeAdapter != null) {
                subscribeTypeAdapter.notifyDataSetChanged();
            }
        }

        // The list is cleared and current set to 1 before the request, so the response replaces
        // the old rows.
        list.clear();
        current = 1;
        getListData();

    }

    /**
     * Highlights the filter button when any popup filter is set, shows the normal icon when none
     * is, then reloads page 1 and closes the popup.
     */
    private void allSelect() {

        if(TextUtils.isEmpty(subscribeId)&&TextUtils.isEmpty(subscribeTypeId)
                &&TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)
        ){
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
        }else{
            imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
        }

        list.clear();
        current = 1;
        getListData();
        // Must follow setDialog, since popupWindow is null until the filter has been opened once.
        popupWindow.dismiss();

    }

    /**
     * Builds a new popup each time the filter button is tapped; the choice state is kept in the
     * shared lists and fields, so earlier selections show again.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.tel_subscribe_list_record_filter, null);
        //解析布局，加载控件并设置点击监听
        popInitView(layout);

        // 创建弹出层
        popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // From Android N on, the popup height is set to the space below the search bar. Example:
        // decor height 2000, navigation bar 100 and search bar bottom at 300 give 2000 - 100 - 300
        // = 1600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            llSearch.getGlobalVisibleRect(r);
            int measuredHeigh = 0;
            if (DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                measuredHeigh = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - r.bottom;
            } else {
                measuredHeigh = getActivity().getWindow().getDecorView().getHeight() - r.bottom;
            }
            //设置popwindow的高度
            popupWindow.setHeight(measuredHeigh);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }

        //监听事件
        initListenerPop();

    }

    /**
     * Runs after popInitView so these views are found; all clicks go to onClick.
     */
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
     * Finds the popup's views, shows the sales-consultant group and hides the tel-consultant
     * group, fills the date labels from the stored dates, and attaches new adapters and tap
     * handlers to the two choice grids.
     */
    private void popInitView(View view) {
        tvDismiss=view.findViewById(R.id.tv_dismiss);
        btnReset=view.findViewById(R.id.btn_reset);
        btnOk=view.findViewById(R.id.btn_ok);
        scrollView= view.findViewById(R.id.scrollView);
        llInner=view.findViewById(R.id.ll_inner);
        subscribeStatus=view.findViewById(R.id.subscribe_status);
        subscribeType=view.findViewById(R.id.subscribe_type);
        llSale=view.findViewById(R.id.ll_sale);
        saleConsultantStatus=view.findViewById(R.id.sale_type);
        llTel=view.findViewById(R.id.ll_tel);
        telConsultantStatus=view.findViewById(R.id.tel_type);

        llSale.setVisibility(View.VISIBLE);
        saleConsultantStatus.setVisibility(View.VISIBLE);
        llTel.setVisibility(View.GONE);
        telConsultantStatus.setVisibility(View.GONE);

        llStartTime=view.findViewById(R.id.ll_start_time);
        llEndTime=view.findViewById(R.id.ll_end_time);
        tvStartTime=view.findViewById(R.id.tv_start_time);
        tvEndTime=view.findViewById(R.id.tv_end_time);

        // An empty date shows the placeholder label; otherwise the stored date text is shown.
        if(TextUtils.isEmpty(startDate)){
            tvStartTime.setText("开始日期");
        }else{
            tvStartTime.setText(startDate);
        }

        if(TextUtils.isEmpty(endDate)){
            tvEndTime.setText("结束日期");
        }else {
            tvEndTime.setText(endDate);
        }

        // The scroll view is scrolled back to the top so each newly built popup opens at its first
        // option.
        scrollToTop(scrollView,llInner);
        // The adapter wraps the same subscribeStatusList, so flag changes made elsewhere show
        // after notifyDataSetChanged.
        subscribeStatusAdapter = new MultipleChoiceAdapter(getActivity(),subscribeStatusList);
        subscribeStatus.setAdapter(subscribeStatusAdapter);
        // Each tap toggles one status and rebuilds subscribeId from all selected codes in list
        // order, joined by commas.
        subscribeStatus.setOnItemClickListener((parent, view1, position, id) -> {
            subscribeStatusList.get(position).setType(!subscribeStatusList.get(position).isType());
            subscribeStatusAdapter.notifyDataSetChanged();

            sbSubscribeId = new StringBuilder();
            for(int i =0;i<subscribeStatusList.size();i++){
                if(subscribeStatusList.get(i).isType()){
                    sbSubscribeId.append(subscribeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            // Examples: with one code "A," split gives ["A"], length 1, so the comma is removed
            // and the result is "A"; with none, "" also gives length 1 and subscribeId becomes
            // empty; with two, "A,B," gives length 2 and the trailing comma is cut off to give
            // "A,B".
            if(sbSubscribeId.toString().split(",").length==1){
                subscribeId = sbSubscribeId.toString().replace(",","");
                Log.e("subscribeId111",""+subscribeId);
            }else{
                subscribeId = sbSubscribeId.substring(0,sbSubscribeId.length()-1);
                Log.e("subscribeId",""+subscribeId);
            }
            // Choosing a popup filter clears both tabs, the reverse of initSelect, so only one
            // kind of filter is active.
            today="";
            future="";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        subscribeTypeAdapter = new MultipleChoiceAdapter(getActivity(),subscribeTypeList);
        subscribeType.setAdapter(subscribeTypeAdapter);
        // Same toggle and comma-join as the status grid, but building subscribeTypeId from the
        // type choices.
        subscribeType.setOnItemClickListener((parent, view1, position, id) -> {
            subscribeTypeList.get(position).setType(!subscribeTypeList.get(position).isType());
            subscribeTypeAdapter.notifyDataSetChanged();

            sbSubscribeTypeId = new StringBuilder();
            for(int i =0;i<subscribeTypeList.size();i++){
                if(subscribeTypeList.get(i).isType()){
                    sbSubscribeTypeId.append(subscribeTypeList.get(i).getEmployeeNo()).append(",");
                }
            }

            if(sbSubscribeTypeId.toString().split(",").length==1){
                subscribeTypeId = sbSubscribeTypeId.toString().replace(",","");
                Log.e("subscribeTypeId111",""+subscribeTypeId);
            }else{
                subscribeTypeId = sbSubscribeTypeId.substring(0,sbSubscribeTypeId.length()-1);
                Log.e("subscribeTypeId",""+subscribeTypeId);
            }
            today="";
            future="";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });






    }
    /**
     * Raw screen coordinates written by the row touch listener in the adapter.
     */
    int x,y;
    /**
     * 滚动到顶部
     */
    public static void scrollToTop(final View scrollView, final View innerView) {
        // new Handler() binds to the calling thread's Looper, so the scroll runs later, after the
        // messages already queued there; a null view makes it do nothing.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scrollView == null || innerView == null) {
                return;
            }

            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * Clears the popup's filter values, labels and choice flags and restyles the two buttons. It
     * uses the popup's views and adapters, so it is only valid while the popup exists; it is
     * reached only from the popup's reset button.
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

        for(PopListBean popListBean:subscribeStatusList){
            popListBean.setType(false);
        }
        subscribeStatusAdapter.notifyDataSetChanged();

        for(PopListBean popListBean:subscribeTypeList){
            popListBean.setType(false);
        }
        subscribeTypeAdapter.notifyDataSetChanged();

    }

    /**
     * Registers a local receiver for "android.intent.action.POINT_BROADCAST"; it stays registered
     * until onDestroyView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.POINT_BROADCAST");

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                Log.e("==msg",msg);

                // Only the value "fresh" triggers a full reload from page 1 through the counts
                // request; other values are only logged.
                if("fresh".equals(msg)){
                    current = 1;
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    doMyAppointmentTabNum();
                }

            }
        };
        //注册
        localBroadcastManager.registerReceiver(mBroadcastReceiver,intentFilter);



    }

    /**
     * Takes a date from the picker under the "time" extra and keeps the start no later than the
     * end. A rejected pick shows a toast and leaves the earlier date and label as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null when the picker returns RESULT_OK. With no end date set, any
        // picked start is accepted.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            String pickedStart = data.getStringExtra("time");
            if(!TextUtils.isEmpty(endDate)){
                Log.e("时间比较",""+DateUtil.compareDate(pickedStart,endDate));
                // compareDate returning 1 means the start is after the end. Only -1 or 0 stores
                // the date and updates the label.
                if(DateUtil.compareDate(pickedStart,endDate)==1){
                    ToastUtil.s("起始日期应在结束日期之前");
                }else if(DateUtil.compareDate(pickedStart,endDate)==-1||DateUtil.compareDate(pickedStart,endDate)==0){
                    startDate = pickedStart;
                    tvStartTime.setText(startDate);
                }
            }else{
                startDate = pickedStart;
                tvStartTime.setText(startDate);
            }

        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The new end is stored first so compareDate can check it, and previousEnd allows it
            // to be put back if it falls before the start.
            String previousEnd = endDate;
            endDate = data.getStringExtra("time");
            if(!TextUtils.isEmpty(startDate)){
                Log.e("时间比较",""+DateUtil.compareDate(startDate,endDate));
                // 1 means the start is after the new end, so the pick is rejected and the old end
                // restored; -1 or 0 keeps it and updates the label.
                if(DateUtil.compareDate(startDate,endDate)==1){
                    ToastUtil.s("起始日期应在结束日期之前");
                    endDate = previousEnd;
                }else if(DateUtil.compareDate(startDate,endDate)==-1||DateUtil.compareDate(startDate,endDate)==0){
                    tvEndTime.setText(endDate);
                }
            }else{
                tvEndTime.setText(endDate);
            }
        }
    }
}
