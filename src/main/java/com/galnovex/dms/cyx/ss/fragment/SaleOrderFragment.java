/*
 * Shows the signed-in user's sale orders as a paged list that can be refreshed, with filters and
 * per-order actions. `list` backs the adapter directly, and `current` is the page number. Every
 * reload path clears `list`, sets `current` to 1 and calls getListData, which appends the returned
 * page and notifies the adapter. Filters live in the fields `isSubmit`, `orderStatusId`,
 * `startDate` and `endDate`. The two submit tabs set `isSubmit`; the filter popup sets the other
 * three. Choosing a tab wipes the popup filters, and picking a status deselects both tabs.
 * Long-pressing a row opens a menu whose entries depend on the order's status code. The delete,
 * void and withdraw requests each reload the list when the server reports success.
 */
package com.galnovex.dms.cyx.ss.fragment;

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
import android.support.annotation.NonNull;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.GetCustomerOrderSum;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.ui.order.EditSaleOrderActivity;
import com.galnovex.dms.cyx.ss.ui.order.OrderSearchAllActivity;
import com.galnovex.dms.cyx.ss.ui.order.SaleOrderAddActivity;
import com.galnovex.dms.cyx.ss.ui.query.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * One onClick serves both the fragment's own views and the views inside the filter popup. The
 * SmartRefresh pull-to-refresh and load-more callbacks are also handled here.
 */
public class SaleOrderFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, ScreenAutoTracker {
    private TextView tvToday, tvFuture, etSearch, tvPotentialCustomer, tvLineStock;
    private RecyclerView recycleView;
    private LinearLayout reSearch;
    private LinearLayout llTitleLayout;
    private LinearLayout llNoSearch, rbTabSearch;
    private TextView tvFilter;
    private ImageView imgFilter;
    private LinearLayout llFilter, llSearch;
    private SmartRefreshLayout refreshLayout;
    private View v, views;
    private TipView mTipView;
    Unbinder unbinder;
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset, btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView orderStatus;
    private MultipleChoiceAdapter orderStatusAdapter;
    /**
     * Each entry holds a status label, a selected flag and a status code. The popup's grid adapter
     * is rebuilt from this same list every time the popup opens, so selections survive between
     * openings until reset or a tab tap clears them.
     */
    private List<PopListBean> orderStatusList = new ArrayList<>();
    private BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * The same list object is handed to mAdapter in initBind. Rows change only by mutating this
     * list and then calling notifyDataSetChanged; the list is never replaced with a new one.
     */
    private List<ManagerOrderClientListData.DataBean.RecordsBean> list = new ArrayList<>();
    private LinearLayout llStartTime, llEndTime;
    private TextView tvStartTime, tvEndTime;
    private DialogCenterLoading mLoading;
    /**
     * onRefresh and every filter change set this to 1, and onLoadMore adds one. If a page request
     * fails or is unsuccessful while this is above 1, it steps back by one.
     */
    private int current = 1;   //当前页码
    private int size = 10;      //每页多少条
    /**
     * Holds a comma-joined list of selected status codes, or an empty string when none are
     * selected. It is passed unchanged as the status argument of the list request.
     */
    private String orderStatusId = "";   //订单状态Id
    /**
     * Rebuilt from scratch on every grid tap. It is only an intermediate buffer for producing
     * orderStatusId.
     */
    private StringBuilder sbOrderStatusId;
    /**
     * startDate and endDate stay null until the popup or a reset sets them. TextUtils.isEmpty
     * treats null and "" the same way, so both mean "no date filter" in every check here.
     */
    private String startDate;
    private String endDate;
    /**
     * Null until a tab is tapped. After that it is "0" when the 已提交 tab is selected, "1" when the
     * 未提交 tab is selected, and "" when the selected tab is tapped again.
     */
    private String isSubmit;
    /**
     * Unlike the other views, which are looked up with findViewById, this one is bound by
     * ButterKnife at the end of onCreateView.
     */
    @BindView(R.id.tv_tip_view_wsl)
    TextView tvTipViewWsl;
    private TextView tvLeft;
    /**
     * Kept in a field so onDestroyView can unregister the exact receiver instance that
     * onActivityCreated registered.
     */
    private BroadcastReceiver orderReceiver;

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", "首页-订单Tab");
        return properties;
    }

    public static SaleOrderFragment newInstance() {

        return new SaleOrderFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.sale_order_fragment, null);
        mLoading = new DialogCenterLoading(getActivity());
        initListener();
        initBind();
        initData();
        getListData();
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Requests the submitted and not-submitted counts with the argument "1" and writes them onto
     * the two tab labels. It then reloads the list from page 1. That reload runs even when the
     * response is not successful, because it sits outside the success check.
     */
    private void getOrderSum() {
        Retrofit retrofit = RetrofitUtils.getInstance(getContext()).getRetrofit();
        retrofit.create(CustomerApi.class).getSaleManagerCustomerOrderSum("1")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetCustomerOrderSum>(loading, getContext()) {

                    @Override
                    public void onNext(GetCustomerOrderSum getCustomerOrderSum) {
                        if (getCustomerOrderSum.isSuccess() && getCustomerOrderSum.getData() != null) {
                            if (getCustomerOrderSum.getData().getSubmitted() == 0) {
                                tvToday.setText("已提交0");
                            } else {
                                tvToday.setText("已提交" + getCustomerOrderSum.getData().getSubmitted());
                            }
                            if (getCustomerOrderSum.getData().getNotSubmitted() == 0) {
                                tvFuture.setText("未提交0");
                            } else {
                                tvFuture.setText("未提交" + getCustomerOrderSum.getData().getNotSubmitted());
                            }

                        }
                        list.clear();
                        current = 1;
                        getListData();
                    }
                });
    }

    /**
     * Looks up the fragment's main views from `v` and routes their clicks to this fragment's
     * onClick. The switch in onClick then tells them apart by view id.
     */
    private void initListener() {
        etSearch = v.findViewById(R.id.et_search);
        tvPotentialCustomer = v.findViewById(R.id.tv_potential_customer);
        tvLineStock = v.findViewById(R.id.tv_line_stock);
        reSearch = v.findViewById(R.id.re_search);
        llTitleLayout = v.findViewById(R.id.ll_title_layout);
        tvFilter = v.findViewById(R.id.tv_filter);
        imgFilter = v.findViewById(R.id.img_filter);
        llFilter = v.findViewById(R.id.ll_filter);
        rbTabSearch = v.findViewById(R.id.rb_tab_search);
        llSearch = v.findViewById(R.id.ll_search);
        mTipView = v.findViewById(R.id.tip_view);
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        tvToday = v.findViewById(R.id.tv_today_sale_order);
        tvFuture = v.findViewById(R.id.tv_future_sale_order);
        llNoSearch = v.findViewById(R.id.ll_no_search);
        views = v.findViewById(R.id.view);
        etSearch.setOnClickListener(this);
        tvPotentialCustomer.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        tvLeft = v.findViewById(com.galnovex.dms.isuzu.R.id.tv_left);
        llFilter.setOnClickListener(this);
        tvLineStock.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        // This compares two identical literals, so the add-order entry tv_potential_customer is
        // hidden.
        if ("wsl".equals("wsl")){
            tvPotentialCustomer.setVisibility(View.GONE);
        }else {
            tvPotentialCustomer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The order of entries here is the order of cells in the popup grid. The grid's click position
     * indexes straight into this list. Each bean's third value is the status code, and popInitView
     * reads it back with getEmployeeNo.
     */
    private void initData() {
        orderStatusList = new ArrayList<>();
        orderStatusList.add(new PopListBean("经理审核中", false, "14041002"));
        orderStatusList.add(new PopListBean("财务审核中", false, "14041015"));
        orderStatusList.add(new PopListBean("配车确认中",  false, "14041027"));
        orderStatusList.add(new PopListBean("已配车确认",  false, "14041017"));
        orderStatusList.add(new PopListBean("已完成", false, "14041010"));
        orderStatusList.add(new PopListBean("未提交", false, "14041001"));
        orderStatusList.add(new PopListBean("经理驳回",  false, "14041004"));
        orderStatusList.add(new PopListBean("财务驳回",  false, "14041016"));
        orderStatusList.add(new PopListBean("已撤回",  false, "14041014"));


    }


    /**
     * Requests page `current` with `size` rows, using the current submit, date and status filters;
     * the three remaining arguments are sent as empty strings. It appends the returned records to
     * `list` rather than replacing them. Callers that want a fresh list must clear `list` and set
     * `current` to 1 first.
     */
    private void getListData() {
        Retrofit retrofit = RetrofitUtils.getInstance(getContext()).getRetrofit();

        retrofit.create(CustomerApi.class).getSaleManagerClientOrderList(size, current, isSubmit, startDate, endDate, "", orderStatusId,
                "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderClientListData>(loading, getContext()) {

                    @Override
                    public void onNext(ManagerOrderClientListData managerOrderClientListData) {

                        if (managerOrderClientListData.isSuccess() && managerOrderClientListData.getData() != null) {
                            // An empty page marks the load-more footer as having no more data. A
                            // non-empty page turns load-more back on, which undoes an earlier
                            // no-more-data state left over from a previous filter.
                            if (managerOrderClientListData.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < managerOrderClientListData.getData().getRecords().size(); i++) {
                                    list.add(managerOrderClientListData.getData().getRecords().get(i));
                                }
                            }

                            // The empty-state view depends on the whole accumulated list, not on
                            // this page. For example, an empty page 3 after two full pages still
                            // shows 20 rows.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }

                            // The tip shows only for page 1, so loading later pages never repeats
                            // it. The number shown is the server's total count, not the size of
                            // this page.
                            if (current == 1) {
                                if (managerOrderClientListData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    if ("wsl".equals("wsl")) {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        tvTipViewWsl.setText("更新了" + managerOrderClientListData.getData().getTotal() + "条新内容");
                                    }else {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + managerOrderClientListData.getData().getTotal() + "条新内容");
                                    }

                                }
                            }

                            // Both finish calls are needed because this one handler answers both a
                            // pull-to-refresh and a load-more.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }

                            // The adapter holds the same list object, so this notify is all it
                            // takes to show the appended rows.
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // Rolls the page back so the next load-more asks for the same page
                            // again. For example, if page 3 fails, current goes from 3 to 2, and
                            // the next onLoadMore requests 3 again. On page 1 it stays at 1.
                            if (current > 1) {
                                current -= 1;
                            }
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onError applies the same page rollback as an unsuccessful response. It
                        // does not change the empty-state views, so whatever rows were already
                        // shown stay on screen.
                        if (current > 1) {
                            current -= 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                });
    }

    /**
     * Sets up the vertical list with an adapter bound to `list`. It also attaches three handlers:
     * a row tap opens the order details, a long press opens a status-specific action menu, and
     * refresh/load-more events go to this fragment.
     */
    private void initBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_new, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ManagerOrderClientListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num, item.getSoNo());
                // The status code is turned into a display name by looking it up through
                // SqlLiteUtil.
                helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(getActivity(), item.getSoStatus()));  //订单状态
                helper.setText(R.id.tv_user_name, item.getCustomerName()); //姓名
                // An empty gender or code 10021003 hides the gender block. Codes 10021001 and
                // 10021002 show it with the male or female icon.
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
                helper.setText(R.id.tv_car_style, item.getProductStr()); //车型
                // Concatenating with an empty string turns the numeric or null value into text for
                // setText.
                helper.setText(R.id.tv_order_price, item.getVehicleSum() + ""); //价格

                // The creation date is expected to be epoch milliseconds stored as a string.
                // Long.valueOf throws NumberFormatException for a non-numeric value.
                if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                    helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()), "yyyy-MM-dd HH:mm"));
                } else {
                    helper.setText(R.id.tv_date, "");
                }

                //电话
                helper.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The call is placed only when the order has a customer phone number. The
                        // caller number comes from the stored user mobile in `sp`. The click is
                        // tracked whether or not a call is placed.
                        if (!TextUtils.isEmpty(item.getCustomerPhone())) {
                            CallUserBean bean = new CallUserBean();
                            bean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                            bean.setCalled(item.getCustomerPhone());
                            bean.setName(item.getCustomerName());
                            bean.setHeadUrl("");
                            DuDuManager.openCallPhone(getActivity(), bean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // 记录触摸位置，用于长按弹窗定位
                helper.setOnTouchListener(R.id.ll_touch, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // These coordinates are relative to ll_touch. They are kept in the fields
                        // x and y for the long-press popup. Returning false lets the event carry
                        // on, so the row's click and long-click still fire.
                        x = (int) event.getX();
                        y = (int) event.getY();
                        return false;
                    }
                });

            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                // `position` indexes `list` directly because the adapter shows exactly that list.
                intent.putExtra("id", list.get(position).getSoNoId());
                intent.putExtra("isCome", "1");
                startActivity(intent);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // This local `list` holds menu labels and hides the field of the same name. The
                // orders themselves are therefore read through SaleOrderFragment.this.list.
                final List<String> list = new ArrayList<>();
                // 14041001 is the code that initData labels 未提交. Such orders get edit and delete.
                if ("14041001".equals(SaleOrderFragment.this.list.get(position).getSoStatus())) {  //未提交 编辑 删除
                    list.clear();
                    list.add("编辑");
                    list.add("删除");
                    // The popup is placed at the x and y last recorded by the row's touch
                    // listener. `po` is the index of the chosen label, so 0 means edit and 1 means
                    // delete.
                    BottomUIUtils.followPopView(getActivity(), view, x, y, list, new BottomUIUtils.OnPopupItemViewClick() {
                        @Override
                        public void onClick(int po) {
                            if (po == 0) {
                                startActivity(new Intent(getActivity(), EditSaleOrderActivity.class).putExtra("soNoId",SaleOrderFragment.this.list.get(position).getSoNoId()));
                            } else if (po == 1) {
                                new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("确认删除?").setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        ToastUtil.s("删除");
                                        postDelete(SaleOrderFragment.this.list.get(position).getSoNoId());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                }).setNegativeButton("取消", null).show();
                            }
                        }
                    });
                } else if ("14041002".equals(SaleOrderFragment.this.list.get(position).getSoStatus()) || "14041015".equals(SaleOrderFragment.this.list.get(position).getSoStatus())) { //经理审核中  财务审核中   撤回
                    list.clear();
                    list.add("撤回");
                    BottomUIUtils.followPopView(getActivity(), view, x, y, list, new BottomUIUtils.OnPopupItemViewClick() {
                        @Override
                        public void onClick(int po) {
                            if (po == 0) {  //确认撤回
                                new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("确认撤回?").setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        postWithdraw(SaleOrderFragment.this.list.get(position).getSoNoId());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                }).setNegativeButton("取消", null).show();
                            }
                        }
                    });
                } else if ("14041004".equals(SaleOrderFragment.this.list.get(position).getSoStatus()) || "14041016".equals(SaleOrderFragment.this.list.get(position).getSoStatus()) || "14041014".equals(SaleOrderFragment.this.list.get(position).getSoStatus())) {//经理驳回  财务驳回  已撤回   编辑 作废
                    list.clear();
                    list.add("编辑");
                    list.add("作废");
                    BottomUIUtils.followPopView(getActivity(), view, x, y, list, new BottomUIUtils.OnPopupItemViewClick() {
                        @Override
                        public void onClick(int po) {
                            if (po == 0) {
                                startActivity(new Intent(getActivity(), EditSaleOrderActivity.class).putExtra("soNoId", SaleOrderFragment.this.list.get(position).getSoNoId()));
                            } else if (po == 1) {
                                new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("确认作废?").setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        postCancellation(SaleOrderFragment.this.list.get(position).getSoNoId());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                }).setNegativeButton("取消", null).show();
                            }
                        }
                    });
                }

                // The long press is reported as consumed for every status, including those that
                // show no menu.
                return true;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Written by the touch listener on every touch and read when a long press opens its menu.
     */
    int x;
    int y;

    /**
     * The loading dialog is closed in onNext and onError. A successful delete reloads the list from page
     * 1.
     */
    private void postDelete(int soNoId) {
        // The dialog is shown before the request starts. Both onError and onNext close it.
        mLoading.show();
        Retrofit retrofit = RetrofitUtils.getInstance(getActivity()).getRetrofit();
        retrofit.create(CustomerApi.class).postDelete(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        mLoading.close();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        // Only a true success flag resets and reloads the list; a false flag
                        // leaves the current rows as they are.
                        if (jsonObject.get("success").getAsBoolean()) {
                            current = 1;
                            list.clear();
                            getListData();
                        }
                    }
                });
    }

    /**
     * Voids an order through getCancellation, following the same pattern as postDelete: the dialog
     * closes on any outcome, and the list reloads from page 1 only when success is true.
     */
    private void postCancellation(int soNoId) {
        mLoading.show();
        Retrofit retrofit = RetrofitUtils.getInstance(getActivity()).getRetrofit();
        retrofit.create(CustomerApi.class).getCancellation(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        mLoading.close();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        if (jsonObject.get("success").getAsBoolean()) {
                            current = 1;
                            list.clear();
                            getListData();
                        }
                    }
                });
    }

    /**
     * Withdraws an order through getWithdraw. The dialog handling and the success-only reload are
     * the same as in postDelete.
     */
    private void postWithdraw(int soNoId) {
        mLoading.show();
        Retrofit retrofit = RetrofitUtils.getInstance(getActivity()).getRetrofit();
        retrofit.create(CustomerApi.class).getWithdraw(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        mLoading.close();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        if (jsonObject.get("success").getAsBoolean()) {
                            current = 1;
                            list.clear();
                            getListData();
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                popupWindow.dismiss();
                break;
            case R.id.ll_filter:
                // Each tap builds a brand-new popup; the previous popup's views are not reused.
                setDialog();
                break;
            case R.id.btn_reset:
                setBtnCannotPress();
                break;
            case R.id.ll_start_time:
                // Request codes 1 and 2 tell onActivityResult whether the picked date belongs to
                // the start or the end of the range.
                startActivityForResult(new Intent(getContext(), TimerSelectActivity.class), 1);
                break;
            case R.id.ll_end_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivity.class), 2);
                break;
            case R.id.btn_ok:
                // The filter icon and text are highlighted when any popup filter is set. Either
                // way, the list is then reloaded from page 1 and the popup is closed.
                if (!TextUtils.isEmpty(orderStatusId)  //选中了订单状态
                        || !TextUtils.isEmpty(startDate) //选中了开始时间
                        || !TextUtils.isEmpty(endDate)) { //选中了结束时间
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            case R.id.tv_line_stock:
                startActivity(new Intent(getActivity(), InventoryQueryActivity.class));
                break;
            case R.id.tv_potential_customer:  //新增销售订单
                // isFastClick stops a double tap from opening the screen twice. Request code 3
                // makes onActivityResult reload the list when that screen returns RESULT_OK.
                if (ViewCanClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(getActivity(), SaleOrderAddActivity.class), 3);
                }
                break;
            case R.id.et_search:
                startActivity(new Intent(getActivity(), OrderSearchAllActivity.class).putExtra("isCome", "SaleOrderFragment"));
                break;
            case R.id.tv_future_sale_order:
                // Tapping the selected tab clears the submit filter, while tapping the unselected
                // one sets `isSubmit` to "1". Either way the 已提交 tab ends up deselected, so at
                // most one tab is active.
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    isSubmit = "";
                } else {
                    tvFuture.setSelected(true);
                    isSubmit = "1";
                }
                tvToday.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                // The popup filters can only be set through the popup, so if any of them is
                // non-empty, orderStatusAdapter and the date labels already exist. This check
                // keeps those references from being used before the popup has ever opened.
                if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
                    orderStatusId = "";
                    for (PopListBean bean : orderStatusList) {
                        bean.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();
                    startDate = "";
                    endDate = "";
                    tvStartTime.setText("开始日期");
                    tvEndTime.setText("结束日期");
                }

                current = 1;
                list.clear();
                getListData();
                break;
            case R.id.tv_today_sale_order:
                // Works like the 未提交 tab but sets isSubmit to "0". It also deselects the 未提交 tab
                // and clears any popup filters.
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    isSubmit = "";
                } else {
                    tvToday.setSelected(true);
                    isSubmit = "0";
                }
                tvFuture.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
                    orderStatusId = "";
                    for (PopListBean bean : orderStatusList) {
                        bean.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();
                    startDate = "";
                    endDate = "";
                    tvStartTime.setText("开始日期");
                    tvEndTime.setText("结束日期");
                }

                list.clear();
                current = 1;
                getListData();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                // tv_left is looked up through a different R class from the rest of the views.
                // Tapping it closes the host activity.
                getActivity().finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        current += 1;
        getListData();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        getListData();
    }


    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sale_order_list_record_filter, null);
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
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
     * Points the popup fields at the newly inflated views. It restores the date labels from
     * startDate and endDate, and rebuilds the grid adapter from orderStatusList, so the popup
     * reopens showing the earlier choices.
     */
    private void popInitView(View view) {

        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);

        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        orderStatus = view.findViewById(R.id.order_status);

        llStartTime = view.findViewById(R.id.ll_start_time);
        llEndTime = view.findViewById(R.id.ll_end_time);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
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

        orderStatusAdapter = new MultipleChoiceAdapter(getActivity(), orderStatusList);
        orderStatus.setAdapter(orderStatusAdapter);
        orderStatus.setOnItemClickListener((parent, view1, position, id) -> {
            // Each tap flips one status's selected flag. orderStatusId is then rebuilt from all
            // selected codes, in grid order.
            orderStatusList.get(position).setType(!orderStatusList.get(position).isType());
            orderStatusAdapter.notifyDataSetChanged();
            sbOrderStatusId = new StringBuilder();
            for (int i = 0; i < orderStatusList.size(); i++) {
                if (orderStatusList.get(i).isType()) {
                    sbOrderStatusId.append(orderStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // With two selected codes the buffer is "14041002,14041015,", which splits into two
            // parts, so the trailing comma is cut off. With one code, "14041002," splits into one
            // part and the comma is removed. With none, "" splits into one empty part, which
            // leaves an empty filter.
            if (sbOrderStatusId.toString().split(",").length == 1) {
                orderStatusId = sbOrderStatusId.toString().replace(",", "");
                Log.e("orderStatusId111", "" + orderStatusId);
            } else {
                orderStatusId = sbOrderStatusId.substring(0, sbOrderStatusId.length() - 1);
                Log.e("orderStatusId", "" + orderStatusId);
            }
            // Choosing a status deselects both tabs. The tab handlers, for their part, clear the
            // status filter.
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }


    /**
     * The scroll is posted to a Handler built on the calling thread's looper, so it runs later as
     * a separate message rather than at once. It does nothing if either view is null.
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
     * Clears the status and date filters, resets the labels and grid selections, and swaps the
     * button colours. It does not reload the list; the list only reloads when btn_ok is tapped.
     */
    private void setBtnCannotPress() {
        orderStatusId = "";
        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : orderStatusList) {
            bean.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The newly picked date is checked against the other end of the range and stored only
        // when valid. The label changes only when compareDate returns -1 or 0. A result of 1 means the
        // start falls after the end, and the user is told so.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // TimerSelectActivity returns the picked date in the "time" extra. When the other end
            // of the range is not set yet, the date is accepted without any comparison.
            String time = data.getStringExtra("time");
            if (!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(time, endDate));
                if (DateUtil.compareDate(time, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(time, endDate) == -1 || DateUtil.compareDate(time, endDate) == 0) {
                    startDate = time;
                    tvStartTime.setText(startDate);
                }
            } else {
                startDate = time;
                tvStartTime.setText(startDate);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String time = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, time));
                if (DateUtil.compareDate(startDate, time) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, time) == -1 || DateUtil.compareDate(startDate, time) == 0) {
                    endDate = time;
                    tvEndTime.setText(endDate);
                }
            } else {
                endDate = time;
                tvEndTime.setText(endDate);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {  //3 新增销售订单返回
            current = 1;
            list.clear();
            getListData();

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listens on the local broadcast bus for the CART_BROADCAST_ORDER action. Only an intent
        // whose "data" extra is "refresh" reloads the list; any other value is ignored.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("data");
                if ("refresh".equals(data)) {
                    current = 1;
                    list.clear();
                    getListData();
                }

            }
        }, new IntentFilter("android.intent.action.CART_BROADCAST_ORDER"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (orderReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderReceiver);
            orderReceiver = null;
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public String getScreenUrl() {
        return null;
    }
}
