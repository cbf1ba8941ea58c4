/*
 * Shows one of two paged lists chosen by the "fragmentType" argument: "0" lists reception records
 * with status tabs and a filter popup, and "1" lists the user's appointments. Every filter, tab
 * and search change writes shared string fields and resets the page counter. doAction or
 * doActionMyAppointment then sends those fields to CustomerApi and merges the returned page into
 * the list that backs the adapter. SmartRefreshLayout pull-to-refresh and load-more drive the same
 * loaders. Results from the time picker and the customer editor come back through
 * onActivityResult, which either fills the date filters or reloads the list and the tab counts.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentAdapterTwo;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentMyAppointmentAdapterReception;
import com.galnovex.dms.cyx.adapters.RecyclerViewNoBugLinearLayoutManager;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.NotFinishBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 接待/进店
 *
 */
public class ReceptionFragmenNew extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Argument key for the mode string; onCreate reads it, and every branch in the class compares
     * it with "0" or "1".
     */
    public static final String PARAM_KEY_TEXT = "fragmentType";
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the ButterKnife binding from onCreateView, so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    private Intent intent;
    /**
     * Either "0" for reception records or "1" for appointments; any other value leaves most
     * branches doing nothing.
     */
    private String fragmentType;
    /**
     * Search text sent as a reception query parameter; it is set by inputRefreshReception and
     * cleared by the popup's reset button.
     */
    private String inputCondition;
    /**
     * Appointment search text; it is passed only to the appointment adapter through
     * setInputRefresh, not to the appointment request.
     */
    private String mobileOrCustomerName;
    private PopupWindow popupWindow;
    /**
     * Backing list for NeedToDoFragmentAdapterTwo; the adapter holds this same instance, so it is
     * cleared and refilled in place and never replaced.
     */
    private List<ReceptionBean.DataBean.RecordsBean> receptionListData = new ArrayList<>();
    /**
     * Backing list for the appointment adapter, kept in place like receptionListData.
     */
    private List<AppointmentListBean.RecordsBean> myAppointmentListBean = new ArrayList<>();
    @BindView(R.id.rb_tab_search)
    RelativeLayout rbTabSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    /**
     * Last reply from the count request; only its reception and alreadyReception strings are read,
     * to label the two status tabs.
     */
    private NotFinishBean.DataBean notFinishBean;
    /**
     * Page size sent with each request; every reset in this class sets it back to 10.
     */
    private int size = 10;
    /**
     * Count shown in the tab labels before doReceptionisFinish replies.
     */
    private String num = "0";
    /**
     * Chooses the filter icon colour when the popup closes; the tabs and the reset button set it
     * to false.
     */
    private boolean isSearch;

    private boolean isPopSearchItemIsClick;

    private TextView btn_appiontment;
    private TextView btn_nature;
    private TextView btn_first_yes;
    private TextView btn_first_no;
    private TextView btn_reset_consultant;
    private TextView btn_ok_consultant;
    private TextView tv_dismiss_consultant;
    private TextView tv_effective;
    private TextView tv_no_effective;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time;
    /**
     * Selection flags for the popup's paired buttons. The popup view is rebuilt each time it
     * opens, so setPopClickState uses these flags, together with the matching code fields, to
     * restore which button looks selected.
     */
    private boolean btnAppiontmentSelected;
    private boolean btnNatureSelected;
    private boolean btnFirstSelected;
    private boolean btnAginInshopSelected;
    private boolean btnEffective;
    private boolean btnNoEffective;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    @BindView(R.id.tv_turn_over_car)
    TextView tvTurnOverCar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_car_confirmation)
    TextView tvCarConfirmation;
    /**
     * Set when a status tab is tapped; nothing in this class reads it.
     */
    private boolean tvSubmitIsClick;
    /**
     * Filter-icon drawables, loaded with bounds by getDrawables and swapped to show whether a
     * filter is active.
     */
    private Drawable drawableRightSelect, drawableRightNormal;
    /**
     * Filter values sent to the server. An empty string means no filter, and the popup's dismiss
     * listener and setPopClickState compare against "" and fixed code strings.
     */
    private String appointment = "";
    private String consultantNos = "";
    private String customerType = "";
    private String future = "";
    private String overdate = "";
    private String sort = "desc";
    private String disposeStatus = "";
    private String today = "";
    private String receptionType = "";
    private String flowStatus = "";
    private String flowType = "";
    private String receptionStatus = "";
    private String isFiling = "";
    /**
     * Picked start and end times, kept so a newly opened popup can show them again; dateStart and
     * dateEnd hold the same text for the request.
     */
    private String startTime;
    private String endTime;
    private String storeType = "";
    private String dateEnd = "";
    private String dateStart = "";
    private String isValid = "";
    private NeedToDoFragmentAdapterTwo adapter;
    private RecyclerViewNoBugLinearLayoutManager manager;
    private ReceptionFragmenNew fragment = ReceptionFragmenNew.this;
    /**
     * Request code for EditCustomerActivity; its result branch in onActivityResult reloads the
     * list whatever resultCode is returned.
     */
    private static int REFRESH_DATA = 11;
    private NeedToDoFragmentMyAppointmentAdapterReception adapterMyAppointmentReception;
    /**
     * One-based page number. Load-more adds one, a failed load takes one back, and any refresh or
     * filter change sets it to 1.
     */
    private int current = 1;


    /**
     * First load for the active mode. Lists are emptied and paging reset before the request; mode
     * "0" also fetches the tab counts. The adapters are created straight after the requests are
     * sent, and the response callbacks call notifyDataSetChanged on them, so
     * bindDataWithFragmentType has to run before any reply is handled.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (fragmentType.equals("0")) {
            receptionListData.clear();
            current = 1;
            size = 10;
            doAction();
            doReceptionisFinish();
        } else if (fragmentType.equals("1")) {
            myAppointmentListBean.clear();
            size = 10;
            current = 1;
            doActionMyAppointment();
        }
        bindDataWithFragmentType();
    }

    /**
     * Used in mode "1", where the status tabs and the filter bar are hidden and only the list is
     * shown.
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateOne() {
        tvTurnOverCar.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvCarConfirmation.setVisibility(View.GONE);
        rbTabSearch.setVisibility(View.GONE);

    }

    /**
     * Used in mode "0"; it writes placeholder labels from num, which doReceptionisFinish
     * overwrites with the server counts.
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateTwo() {
        tvTurnOverCar.setVisibility(View.GONE);
        tvSubmit.setText("接待中（" + num + "）");
        tvCarConfirmation.setText("已接待（" + num + "）");
    }

    /**
     * Public no-argument constructor; all setup comes from the arguments bundle read in onCreate.
     */
    @SuppressLint("ValidFragment")
    public ReceptionFragmenNew() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle must carry PARAM_KEY_TEXT, because fragmentType is dereferenced with equals
        // in nearly every method and a missing value fails on first use.
        fragmentType = getArguments().getString(PARAM_KEY_TEXT);
        loading = new DialogCenterLoading(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initListener runs right after binding because it touches the bound tab and refresh
        // views.
        View view = inflater.inflate(R.layout.need_to_do_fragment_sales, null, false);
        unbinder = ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    /**
     * Attaches the layout manager and the adapter for the current mode. Both adapters receive the
     * live backing lists, so later addAll and clear calls only need a notifyDataSetChanged.
     */
    private void bindDataWithFragmentType() {
        manager = new RecyclerViewNoBugLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        if (fragmentType.equals("0")) {
            adapter = new NeedToDoFragmentAdapterTwo(getContext(), receptionListData, fragmentType, "", inputCondition);
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new NeedToDoFragmentAdapterTwo.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Only taps on the row's linearLayout that pass
                    // ViewCanClickUtils.isFastClick() open the record; other child views are
                    // ignored.
                    if (ViewCanClickUtils.isFastClick() && view.getId() == R.id.linearLayout) {
                        setItemPage(position, receptionListData.get(position).getId());
                    }
                }
            });

        } else if (fragmentType.equals("1")) {
            adapterMyAppointmentReception = new NeedToDoFragmentMyAppointmentAdapterReception(getContext(), myAppointmentListBean, fragmentType, mobileOrCustomerName);
            recycleView.setAdapter(adapterMyAppointmentReception);
            adapterMyAppointmentReception.setOnItemClickListener(new NeedToDoFragmentMyAppointmentAdapterReception.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // An appointment row opens NeedToDoDetailsActivity with four fields from the
                    // record. It is started without a request code, so returning from it does not
                    // reload this list.
                    if (ViewCanClickUtils.isFastClick()) {
                        switch (view.getId()) {
                            case R.id.linearLayout:
                                Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);
                                intent.putExtra("actionId", myAppointmentListBean.get(position).getActionId());
                                intent.putExtra("mobilePhone", myAppointmentListBean.get(position).getMobilePhone());
                                intent.putExtra("remark", myAppointmentListBean.get(position).getRemark());
                                intent.putExtra("orgId", myAppointmentListBean.get(position).getOrgId());
                                startActivity(intent);
                                break;
                        }
                    }
                }
            });

        }
    }

    /**
     * Opens the editor with the whole record and request code REFRESH_DATA, so onActivityResult
     * reloads the list and counts when the editor returns.
     */
    private void setItemPage(int position, String id) {
        if (fragmentType.equals("0")) {
            Intent intent = new Intent(getContext(), EditCustomerActivity.class);
            intent.putExtra("data", receptionListData.get(position));
            intent.putExtra("isFrom", "reception");
            startActivityForResult(intent, REFRESH_DATA);
        }
    }

    /**
     * Sets the tab labels or hides the tabs for the mode, then routes refresh/load-more and the
     * tab and filter taps to this fragment.
     */
    private void initListener() {
        tvTagSearch.setSelected(false);
        setCheckBoxAndTabState();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvTagSearch.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCarConfirmation.setOnClickListener(this);
        tvTurnOverCar.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Loads one appointment page using current and size, with receptionStatus, future and today as
     * filters. The response merges into myAppointmentListBean the same way doAction merges
     * reception pages.
     */
    private void doActionMyAppointment() {
        loading.show();
        RetrofitUtils.getInstance(getContext())
                .getRetrofit().create(CustomerApi.class).getMyAppointmentListNew(receptionStatus, future, today, size, current, "").compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentListBean>>(loading, getContext()) {
                    @Override
                    public void onNext(BaseResponse<AppointmentListBean> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && refreshLayout != null) {
                                // An empty page ends load-more. For example, if page 3 comes back
                                // empty, "no more data" is shown and pages 1 and 2 stay in the
                                // list.
                                if (response.getData().getRecords().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                    // Clearing only when the page arrives keeps old rows visible
                                    // during a pull-to-refresh, because onRefresh resets current
                                    // without clearing.
                                    if (current == 1) {
                                        myAppointmentListBean.clear();
                                    }
                                    myAppointmentListBean.addAll(response.getData().getRecords());

                                }
                                // Page 1 decides between the list and the empty-result view and
                                // shows a tip with the server's total; later pages leave both
                                // views as they are.
                                if (current == 1) {
                                    if (response.getData().getRecords().size() == 0) {
                                        mTipView.show("无更多新内容");
                                        //代表筛选的数据为空
                                        llHaveData.setVisibility(View.GONE);
                                        llNoSearch.setVisibility(View.VISIBLE);
                                    } else {
                                        llHaveData.setVisibility(View.VISIBLE);
                                        llNoSearch.setVisibility(View.GONE);
                                        mTipView.show("更新了" + response.getData().getTotal() + "条新内容");
                                        //代表筛选出来有数据
                                    }
                                }
                                // Both calls are made because the same callback serves refresh and
                                // load-more, and the one not running ignores its finish call.
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadMore(true);
                                }
                                // Hands the current search text to the adapter before redrawing.
                                adapterMyAppointmentReception.setInputRefresh(mobileOrCustomerName);
                                adapterMyAppointmentReception.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps the page back so the next load-more asks for the failed page
                        // again. For example, if current goes from 2 to 3 and page 3 fails, it
                        // returns to 2 and the next load-more requests 3 again. Page 1 is never
                        // stepped below 1.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        adapterMyAppointmentReception.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends every reception filter field with current and size to getReceptionList. Callers set
     * current and usually clear receptionListData before calling. The success branch follows the
     * same empty-page, page-1 and finish rules as doActionMyAppointment.
     */
    private void doAction() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getReceptionList(current, size, inputCondition, dateStart, dateEnd, appointment, consultantNos, flowType, receptionStatus, isFiling, flowStatus, disposeStatus, isValid, storeType, sort).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ReceptionBean>(loading, getContext()) {
                    @Override
                    public void onNext(ReceptionBean response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && refreshLayout != null) {
                                // An empty page stops further load-more; a non-empty page turns
                                // load-more back on after an earlier "no more data".
                                if (response.getData().getRecords().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                    if (current == 1) {
                                        receptionListData.clear();

                                    }
                                    receptionListData.addAll(response.getData().getRecords());
                                }
                                // Only the first page toggles the data and empty-result views, so
                                // an empty page 4 does not hide rows already loaded.
                                if (current == 1) {
                                    if (response.getData().getRecords().size() == 0) {
                                        mTipView.show("无更多新内容");
                                        //代表筛选的数据为空
                                        llHaveData.setVisibility(View.GONE);
                                        llNoSearch.setVisibility(View.VISIBLE);
                                    } else {
                                        llHaveData.setVisibility(View.VISIBLE);
                                        llNoSearch.setVisibility(View.GONE);
                                        mTipView.show("更新了" + response.getData().getTotal() + "条新内容");
                                        //代表筛选出来有数据
                                    }
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadMore(true);
                                }
                                // Redraws even when the page was empty, so a list cleared
                                // beforehand by a caller is shown as empty.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same page rollback as in doActionMyAppointment, so a retry requests the
                        // same page number.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Mode "1" hides the tabs; mode "0" shows them with placeholder counts.
     */
    private void setCheckBoxAndTabState() {
        if (fragmentType.equals("1")) {
            getTabStateOne();
        } else if (fragmentType.equals("0")) {
            getTabStateTwo();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    /**
     * Releases the ButterKnife views. Callbacks arriving later check refreshLayout for null before
     * using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Moves to the next page of the active list; the loader appends the result, or on failure
     * moves current back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (fragmentType.equals("0")) {
            current++;
            doAction();

        } else if (fragmentType.equals("1")) {
            current++;
            doActionMyAppointment();
        }
    }

    /**
     * Restarts at page 1 without clearing the list first; the loader replaces the rows only once a
     * non-empty first page arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (fragmentType.equals("0")) {
            current = 1;
            doAction();
        } else if (fragmentType.equals("1")) {
            current = 1;
            doActionMyAppointment();
        }
    }

    /**
     * Fetches the counts for the two status tabs, sending the current search, date, appointment,
     * consultant and sort values. Three other parameters are sent as empty strings.
     */
    private void doReceptionisFinish() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getReceptionIsFinish(current, size, inputCondition, "", "", "", dateStart, dateEnd, appointment, consultantNos, sort)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<NotFinishBean>(loading, getContext()) {
            @Override
            public void onNext(NotFinishBean response) {
                if (response.isSuccess() && response.getData() != null) {
                    notFinishBean = response.getData();
                    if (!TextUtils.isEmpty(notFinishBean.getReception())) {
                        tvSubmit.setText("接待中（" + notFinishBean.getReception() + "）");
                    } else {
                        tvSubmit.setText("接待中（0）");
                    }

                    if (!TextUtils.isEmpty(notFinishBean.getAlreadyReception())) {
                        tvCarConfirmation.setText("已接待（" + notFinishBean.getAlreadyReception() + "）");
                    } else {
                        tvCarConfirmation.setText("已接待（0）");
                    }
                } else {
                    tvSubmit.setText("接待中（0）");
                    tvCarConfirmation.setText("已接待（0）");
                }
            }
        });
    }


    /**
     * One handler serves the tabs, the filter bar and every control in the popup, dispatched by
     * view id. Popup toggles only change the stored fields; nothing is fetched until the confirm
     * button is tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btn_appiontment and btn_nature form an exclusive pair over storeType. Tapping the
            // selected one clears the field to "", tapping the other sets its code and bold text,
            // and the partner is always reset to unselected.
            case R.id.btn_appiontment:
                if (btn_appiontment.isSelected()) {
                    btnAppiontmentSelected = false;
                    btnNatureSelected = false;
                    storeType = "";
                    btn_appiontment.setSelected(false);
                    btn_appiontment.setTypeface(Typeface.DEFAULT);
                } else {
                    btnAppiontmentSelected = true;
                    btnNatureSelected = false;
                    storeType = "70221001";
                    btn_appiontment.setSelected(true);
                    btn_appiontment.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_nature.setSelected(false);
                btn_nature.setTypeface(Typeface.DEFAULT);
                break;
            // btn_first_no and btn_first_yes form the same kind of exclusive pair over flowType,
            // each with its own code, and each flag pair is updated so setPopClickState can
            // restore the choice.
            case R.id.btn_first_no:
                if (btn_first_no.isSelected()) {
                    btnFirstSelected = false;
                    btnAginInshopSelected = false;
                    flowType = "";
                    btn_first_no.setSelected(false);
                    btn_first_no.setTypeface(Typeface.DEFAULT);
                } else {
                    btnFirstSelected = false;
                    btnAginInshopSelected = true;
                    flowType = "70031002";
                    btn_first_no.setSelected(true);
                    btn_first_no.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_first_yes.setSelected(false);
                btn_first_yes.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.btn_first_yes:
                if (btn_first_yes.isSelected()) {
                    btnFirstSelected = false;
                    btnAginInshopSelected = false;
                    flowType = "";
                    btn_first_yes.setSelected(false);
                    btn_first_yes.setTypeface(Typeface.DEFAULT);
                } else {
                    btnFirstSelected = true;
                    btnAginInshopSelected = false;
                    flowType = "70031001";
                    btn_first_yes.setSelected(true);
                    btn_first_yes.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_first_no.setSelected(false);
                btn_first_no.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.btn_nature:
                if (btn_nature.isSelected()) {
                    btnAppiontmentSelected = false;
                    btnNatureSelected = false;
                    storeType = "";
                    btn_nature.setSelected(false);
                    btn_nature.setTypeface(Typeface.DEFAULT);
                } else {
                    btnAppiontmentSelected = false;
                    btnNatureSelected = true;
                    storeType = "70221002";
                    btn_nature.setSelected(true);
                    btn_nature.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_appiontment.setSelected(false);
                btn_appiontment.setTypeface(Typeface.DEFAULT);
                break;
            // Clears every popup filter but does not reload; the list changes only when the
            // confirm button is pressed.
            case R.id.btn_reset_consultant:
                setBtnCannotPress();
                break;
            // Confirm: restyles the two buttons, restarts at page 1 with an empty list, fetches
            // with the stored filters, then closes the popup, which runs the dismiss listener.
            case R.id.btn_ok_consultant:
                btn_ok_consultant.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset_consultant.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_reset_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                current = 1;
                receptionListData.clear();
                doAction();
                popupWindow.dismiss();
                break;
            case R.id.tv_dismiss_consultant:
                popupWindow.dismiss();
                break;
            // The time picker is started with request code 2 for the end time and 1 for the start
            // time, and onActivityResult tells them apart by that code.
            case R.id.ll_end_time:
                intent = new Intent(getContext(), TimerSelectActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_start_time:
                intent = new Intent(getContext(), TimerSelectActivity.class);
                startActivityForResult(intent, 1);
                break;
            // tv_effective and tv_no_effective form an exclusive pair over isValid, toggled like
            // the other pairs.
            case R.id.tv_effective:
                if (tv_effective.isSelected()) {
                    btnEffective = false;
                    btnNoEffective = false;
                    isValid = "";
                    tv_effective.setSelected(false);
                    tv_effective.setTypeface(Typeface.DEFAULT);
                } else {
                    btnEffective = true;
                    btnNoEffective = false;
                    isValid = "10041001";
                    tv_effective.setSelected(true);
                    tv_effective.setTypeface(Typeface.DEFAULT_BOLD);
                }
                tv_no_effective.setSelected(false);
                tv_no_effective.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_no_effective:
                if (tv_no_effective.isSelected()) {
                    btnEffective = false;
                    btnNoEffective = false;
                    isValid = "";
                    tv_no_effective.setSelected(false);
                    tv_no_effective.setTypeface(Typeface.DEFAULT);

                } else {
                    btnEffective = false;
                    btnNoEffective = true;
                    isValid = "10041002";
                    tv_no_effective.setSelected(true);
                    tv_no_effective.setTypeface(Typeface.DEFAULT_BOLD);
                }
                tv_effective.setSelected(false);
                tv_effective.setTypeface(Typeface.DEFAULT);
                break;
            // The two status tabs behave as exclusive toggles. Tapping one flips it and the other
            // is deselected. Each branch rewrites flowStatus, receptionStatus and isFiling and
            // reloads from page 1.
            case R.id.tv_submit:
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                if (tvSubmit.isSelected()) {
                    tvSubmit.setSelected(false);
                    ToDoTvSubmitUnSeleted();
                } else {
                    tvSubmit.setSelected(true);
                    ToDoTvSubmitSeleted();
                }
                tvCarConfirmation.setSelected(false);
                break;
            case R.id.tv_car_confirmation:
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                tvSubmit.setSelected(false);
                if (tvCarConfirmation.isSelected()) {
                    tvCarConfirmation.setSelected(false);
                    ToDoTvCarConfirmationUnSelected();
                } else {
                    tvCarConfirmation.setSelected(true);
                    ToDoTvCarConfirmationSelected();
                }
                break;
            // Only mode "0" has a filter popup. Drawables are loaded first so drawableRightSelect
            // has bounds before it is drawn, and the bar is coloured as active while the popup is
            // open.
            case R.id.tv_tag_search:
                isPopSearchItemIsClick = true;
                if (fragmentType.equals("0")) {
                    getDrawables();
                    tvTagSearch.setText("筛选");
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                    setDialog();
                }
                break;
        }
    }

    /**
     * Reset for the popup. It deselects every toggle, empties all filter fields including the
     * search text, blanks the time labels and sets current to 1. The Selected flags are left as
     * they are, but setPopClickState needs both the flag and a matching code, so the cleared
     * fields are enough to stop a later popup from restoring old selections.
     */
    private void setBtnCannotPress() {
        isSearch = false;
        if (fragmentType.equals("0")) {
            btn_ok_consultant.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_reset_consultant.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_ok_consultant.setBackgroundResource(R.color.library_base_bg_white);
            btn_ok_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            btn_reset_consultant.setBackgroundResource(R.color.zeplin_deep_sky_blue);
            btn_reset_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));
            btn_appiontment.setSelected(false);
            btn_nature.setSelected(false);
            btn_first_no.setSelected(false);
            btn_first_yes.setSelected(false);
            tv_no_effective.setSelected(false);
            tv_effective.setSelected(false);
            btn_appiontment.setTypeface(Typeface.DEFAULT);
            btn_first_no.setTypeface(Typeface.DEFAULT);
            btn_first_yes.setTypeface(Typeface.DEFAULT);
            tv_no_effective.setTypeface(Typeface.DEFAULT);
            tv_effective.setTypeface(Typeface.DEFAULT);
            btn_nature.setTypeface(Typeface.DEFAULT);
            current = 1;
            inputCondition = "";
            dateEnd = "";
            dateStart = "";
            startTime = "";
            endTime = "";
            disposeStatus = "";
            flowType = "";
            appointment = "";
            isValid = "";
            receptionStatus = "";
            storeType = "";
            tv_start_time.setText("");
            tv_end_time.setText("");
        }
        // Reloaded so the dismiss listener has drawables with bounds to put back on the filter
        // bar.
        getDrawables();
    }


    /**
     * Builds a new popup on each call. popInitView points the view fields at the newly inflated
     * layout, so the onClick handlers always act on the most recent popup.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View popupWindow_view = null;
        if (fragmentType.equals("0")) {
            popupWindow_view = LayoutInflater.from(getContext()).inflate(R.layout.consultant_sales_reception_search, null);
        }
        popInitView(popupWindow_view);
        // The final true makes the popup focusable, so it takes key and touch input while it is
        // shown.
        popupWindow = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 0x000000 has a zero alpha channel, so the background is fully transparent. A non-null
        // background lets outside touches close the popup on older Android versions.
        ColorDrawable dw = new ColorDrawable(0x000000);
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API 24 on, the height is set explicitly so the popup ends at the bottom of the
        // visible window instead of covering the navigation bar.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            rbTabSearch.getGlobalVisibleRect(visibleFrame);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                // Height is the window height minus the filter bar's bottom edge, minus the
                // navigation bar height when one is present. For example, a 2000 px window, a bar
                // bottom of 400 and a 120 px navigation bar give 2000 - 120 - 400 = 1480.
                h = getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - visibleFrame.bottom;
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(rbTabSearch);
        } else {
            popupWindow.showAsDropDown(rbTabSearch);
        }
        // When the popup closes and isSearch is false, the filter bar turns grey again only if the
        // listed filter fields are all empty; otherwise it stays highlighted to show an active
        // filter.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isSearch) {
                    if (fragmentType.equals("0")) {
                        if (appointment.equals("") && flowType.equals("") && receptionStatus.equals("") && dateEnd.equals("") && dateStart.equals("") && flowStatus.equals("") && isFiling.equals("") && storeType.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    }
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        initListenerPop();
    }

    /**
     * Popup listeners are attached on every open because each open inflates new views; the saved
     * selections are then restored.
     */
    private void initListenerPop() {
        if (fragmentType.equals("0")) {
            btn_appiontment.setOnClickListener(this);
            btn_nature.setOnClickListener(this);
            btn_first_yes.setOnClickListener(this);
            btn_first_no.setOnClickListener(this);
            btn_reset_consultant.setOnClickListener(this);
            btn_ok_consultant.setOnClickListener(this);
            tv_dismiss_consultant.setOnClickListener(this);
            tv_effective.setOnClickListener(this);
            tv_no_effective.setOnClickListener(this);
            ll_start_time.setOnClickListener(this);
            ll_end_time.setOnClickListener(this);
        }
        setPopClickState();
    }

    /**
     * Restores toggle highlights on the new popup. Each button is shown selected only when its
     * stored code matches and its flag is set, and at most one button of each pair is selected.
     */
    private void setPopClickState() {
        if (fragmentType.equals("0")) {
            if (flowType.equals("70031001") && btnFirstSelected) {
                btn_first_yes.setSelected(true);
            } else if (flowType.equals("70031002") && btnAginInshopSelected) {
                btn_first_no.setSelected(true);
            }
            if (storeType.equals("70221002") && btnNatureSelected) {
                btn_nature.setSelected(true);
            } else if (storeType.equals("70221001") && btnAppiontmentSelected) {
                btn_appiontment.setSelected(true);
            }
            if (isValid.equals("10041001") && btnEffective) {
                tv_effective.setSelected(true);
            } else if (isValid.equals("10041002") && btnNoEffective) {
                tv_no_effective.setSelected(true);
            }
            // Re-shows the picked times; empty values leave the labels as inflated.
            if (!TextUtils.isEmpty(startTime)) {
                tv_start_time.setText(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                tv_end_time.setText(endTime);
            }
        }
    }

    /**
     * Looks up the popup's controls. Only the mode "0" layout has them, so in mode "1" the fields
     * stay unset.
     */
    private void popInitView(View popupWindow_view) {
        if (fragmentType.equals("0")) {
            btn_appiontment = popupWindow_view.findViewById(R.id.btn_appiontment);
            btn_nature = popupWindow_view.findViewById(R.id.btn_nature);
            btn_first_yes = popupWindow_view.findViewById(R.id.btn_first_yes);
            btn_first_no = popupWindow_view.findViewById(R.id.btn_first_no);
            btn_reset_consultant = popupWindow_view.findViewById(R.id.btn_reset_consultant);
            btn_ok_consultant = popupWindow_view.findViewById(R.id.btn_ok_consultant);
            tv_dismiss_consultant = popupWindow_view.findViewById(R.id.tv_dismiss_consultant);
            tv_effective = popupWindow_view.findViewById(R.id.tv_effective);
            tv_no_effective = popupWindow_view.findViewById(R.id.tv_no_effective);
            tv_start_time = popupWindow_view.findViewById(R.id.tv_start_time);
            tv_end_time = popupWindow_view.findViewById(R.id.tv_end_time);
            ll_end_time = popupWindow_view.findViewById(R.id.ll_end_time);
            ll_start_time = popupWindow_view.findViewById(R.id.ll_start_time);
        }

    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets bounds
     * equal to its minimum size here.
     */
    private void getDrawables() {
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        drawableRightSelect = getResources().getDrawable(R.mipmap.tab_search_select);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.tab_search);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    /**
     * Runs only when the label still has its expected prefix, which getTabStateTwo and
     * doReceptionisFinish always write. Deselecting clears the three status fields and reloads
     * page 1 with no status filter.
     */
    private void ToDoTvCarConfirmationUnSelected() {
        if (tvCarConfirmation.getText().toString().contains("已接待")) {
            flowStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }

    /**
     * Selecting the second tab sends receptionStatus "1", with flowStatus and isFiling empty, and
     * reloads page 1.
     */
    private void ToDoTvCarConfirmationSelected() {
        if (tvCarConfirmation.getText().toString().contains("已接待")) {
            flowStatus = "";
            isFiling = "";
            receptionStatus = "1";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }


    /**
     * Selecting the first tab sets flowStatus to its code and empties receptionStatus, so the two
     * tab filters are never sent together.
     */
    private void ToDoTvSubmitSeleted() {
        if (tvSubmit.getText().toString().contains("接待中")) {
            flowStatus = "70201001";//接待中
            receptionStatus = "";
            isFiling = "";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }

    /**
     * Deselecting the first tab drops all status filters and reloads page 1.
     */
    private void ToDoTvSubmitUnSeleted() {
        if (tvSubmit.getText().toString().contains("接待中")) {
            flowStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }

    /**
     * Handles the time picker codes 1 and 2, REFRESH_DATA from the editor, and code 0, which shows
     * the returned tabName in a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && intent != null) {
            String returnedData = intent.getStringExtra("tabName");
            Toast.makeText(getContext(), returnedData, Toast.LENGTH_SHORT).show();
        } else if ((requestCode == 1 && resultCode == Activity.RESULT_OK)) {
            startTime = intent.getStringExtra("time");
            tv_start_time.setText(intent.getStringExtra("time"));
            dateStart = tv_start_time.getText().toString();
        } else if ((requestCode == 2 && resultCode == Activity.RESULT_OK)) {
            endTime = intent.getStringExtra("time");
            if (!TextUtils.isEmpty(startTime)) {
                int sizeCompare = CustomerManagementGWActivityNew.getTimeCompareSize(startTime, endTime);
                if (sizeCompare == 1) {
                    Toast.makeText(getContext(), "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    endTime = "";
                } else {
                    tv_end_time.setText(endTime);
                    dateEnd = tv_end_time.getText().toString();
                }
            } else {
                tv_end_time.setText(endTime);
                dateEnd = tv_end_time.getText().toString();
            }
        } else if ((requestCode == REFRESH_DATA)) {
            if (fragmentType.equals("0")) {
                receptionListData.clear();
                adapter.notifyDataSetChanged();
                current = 1;
                size = 10;
                doAction();
                doReceptionisFinish();
            } else if (fragmentType.equals("1")) {
                myAppointmentListBean.clear();
                adapterMyAppointmentReception.notifyDataSetChanged();
                size = 10;
                current = 1;
                doActionMyAppointment();
            }
            ((IntentionFragmentRecetionNew) getParentFragment()).getNewRedCount();
        }
    }

    /**
     * Formats the current date with the yyyy-MM-dd pattern and converts that text back to a long
     * with DateUtil using the same pattern, so the time of day is dropped before conversion.
     */
    public static long getDayStart() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 0);
        date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return DateUtil.dateStringToLong(simpleDateFormat.format(date), "yyyy-MM-dd");
    }

    /**
     * Entry point for an outside search box. pageChage "0" stores the text as inputCondition and
     * reloads reception records. "1" stores it as mobileOrCustomerName and reloads appointments.
     * Both restart at page 1 of 10 with an emptied list.
     */
    public void inputRefreshReception(String input, String pageChage) {
        if (pageChage.equals("0")) {
            inputCondition = input;
            receptionListData.clear();
            current = 1;
            size = 10;
            doAction();
        } else if (pageChage.equals("1")) {
            myAppointmentListBean.clear();
            mobileOrCustomerName = input;
            size = 10;
            current = 1;
            doActionMyAppointment();
        }
    }

    /**
     * Required by AdapterView.OnItemClickListener; row taps arrive through the adapter listeners
     * set in bindDataWithFragmentType instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
