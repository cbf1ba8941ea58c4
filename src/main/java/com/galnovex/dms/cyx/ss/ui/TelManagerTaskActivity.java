/*
 * Shows a paged list of clue tasks from CustomerApi.queryClueTaskList and lets the user narrow it
 * with today/future tabs, a task-category popup and a filter popup. Filter state is held in String
 * fields such as actionType, seriesId, completeId and startDate, which hold comma-joined ids or
 * dates and are sent with every list request. The fields list and current hold the rows loaded so
 * far and the page number. Startup runs initView, initBind, initJump and then initData. The series
 * request chains into the tab-count request, which then loads the first page. Tapping a row opens
 * a detail screen chosen by the row's action type and the user's role.
 */
package com.galnovex.dms.cyx.ss.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.adapters.CateGoryAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.TaskCategoryListBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Desc: 电话经理任务
 */
public class TelManagerTaskActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    private TextView tipViewWsl;
    private ImageView imgFilter;
    private LinearLayout llSearch;
    private TextView tvFilter;
    private LinearLayout llFilter;
    private LinearLayout llNoSearch;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowTask;
    private TextView tvDismiss, tvLeft;
    private Button btnReset;
    private Button btnOk;
    /**
     * Renders the shared `list` field directly, so rows appended in getListData appear only after
     * notifyDataSetChanged is called.
     */
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder> mAdapter;

    private LinearLayout llTaskCategory;
    private TextView tv_task_category_txt;
    private TextView tv_task_category_img;
    private MyGridView list_task_category_popup;
    private CateGoryAdapter cateGoryAdapter;
    private Button btn_category_reset;
    private Button btn_category_ok;
    private TextView tv_dismiss_category;


    private MultipleChoiceAdapter clearStatusAdapter;
    private MyGridView clearStatus;
    private MultipleChoiceAdapter overStatusAdapter;
    private MyGridView overStatus;
    private MultipleChoiceAdapter completeStatusAdapter;
    private MyGridView completeStatus;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MyGridView seriesStatus;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MyGridView qualityStatus;

    private MultipleChoiceAdapter saleConsultantAdapter;
    private MyGridView saleConsultantStatus;
    /**
     * Comma-joined employeeNo values of the checked tel-consultant chips, or "" when none are
     * checked. The same format is used by saleConsultantId, qualityId, seriesId, completeId,
     * overId, clearId and threadHotId, and each is passed to queryClueTaskList unchanged.
     */
    private String telConsultantId = "";
    private String saleConsultantId = "";
    private MultipleChoiceAdapter telConsultantAdapter;
    private MyGridView telConsultantStatus;
    private TextView tvToday, tvFuture;
    /**
     * Set only from the H5PageBean value in initJump. Neither reset button clears it, so it stays
     * in every later list request.
     */
    private String adviserUserId = "";
    private String qualityId = "";
    private String seriesId = "";
    private String completeId = "";
    private String overId = "";
    private String clearId = "";

    /**
     * Chip sources for the filter popup, filled once by initData. setDialog builds new adapters
     * over these same list objects on each opening, so a chip's checked flag carries over from one
     * opening to the next.
     */
    private List<PopListBean> saleConsultantStatusList = new ArrayList<>();
    private List<PopListBean> telConsultantStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();

    /**
     * One-based page index sent with each request. onLoadMore increments it, and failed loads roll
     * it back. size fixes the page length at 10.
     */
    private int current = 1;
    private int size = 10;
    private LinearLayout llSale;
    private LinearLayout llTel;

    /**
     * Rows loaded so far across all pages. Every path that starts again from page 1 clears it
     * first, so pages are never appended onto results from an older filter.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list = new ArrayList<>();
    /**
     * "0" when the today tab is selected, "1" for the future tab, "" for neither. The value comes
     * from the tab clicks, initJump, allSelect and checkIsToDay/checkFuture.
     */
    private String todayOrFuture = "";
    /**
     * Comma-joined action type codes from the category popup, or a preset from initJump. An empty
     * string means no category is chosen, and the category label is shown unselected.
     */
    private String actionType = "";

    /**
     * Two-chip lists for completion, overtime and lost status. They are built only in initJump, so
     * they stay empty when status matches no branch there.
     */
    private List<PopListBean> completeStatusList = new ArrayList<>();
    private List<PopListBean> overStatusList = new ArrayList<>();
    private List<PopListBean> clearStatusList = new ArrayList<>();


    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Dates as strings from DateUtils or the picker screen, with "" meaning not set. checkIsToDay
     * and checkFuture read them to decide the tab state.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Body of the incoming H5PageBean. It selects which preset initJump applies.
     */
    private String status = "";
    private ScrollView scrollView;
    private LinearLayout llInner;
    private H5PageBean h5PageBean;
    private DialogCenterLoading mLoading;

    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MyGridView threadHotStatus;
    private LinearLayout llThreadHot;
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private String threadHotId = "";
    /**
     * Scratch builders, each replaced with a new one on every chip tap in popInitView. They only
     * serve to join the checked ids.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbClearId;
    private StringBuilder sbOverId;
    private StringBuilder sbCompleteId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSaleConsultantId;
    private StringBuilder sbTelConsultantId;
    /**
     * Preset by initJump as "10041001" or "10041002" depending on the branch. No reset clears it,
     * so it is sent with every request once set.
     */
    private String isBasal = "";
    /**
     * Category chips rebuilt on each tap of the category tab. Each bean's employeeNo holds an
     * action type code rather than an employee number.
     */
    private List<PopListBean> taskCategoryList = new ArrayList<>();
    /**
     * "2" for role 10061013 or the combined role string, "1" for 10061019. It stays null when
     * appRole matches none of these.
     */
    private String constantsRole;
    /**
     * The stored "currentRole" value. It decides which consultant lists are fetched, which popup
     * sections are shown and how allSelect judges the filter icon.
     */
    private String appRole;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tel_manager_task;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initToolbar() {
        // appRole must be read before initData and before any popup is built, since both branch on
        // it.
        appRole = SPUtils.getDmsSP(TelManagerTaskActivity.this).getString("currentRole", "");
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Created before initData, because the chained requests end in getListData, which shows
        // this dialog.
        mLoading = new DialogCenterLoading(this);
        // The order matters: initView finds the views that initBind and initJump touch, and
        // initJump sets the preset filters before initData's chain sends the first list request.
        initView();
        initBind();
        initJump();
        initData();
    }

    /**
     * 初始化跳转
     */
    private void initJump() {
        // The extra is optional. Without it status stays "", no branch below matches, and the
        // completion, overtime and lost chip lists stay empty.
        h5PageBean = (H5PageBean) getIntent().getParcelableExtra("H5PageBean");
        if (h5PageBean != null) {
            status = h5PageBean.getBody();
            adviserUserId = h5PageBean.getValue();
        }
        // Cleared first so that a second call cannot leave duplicate chips.
        completeStatusList.clear();
        overStatusList.clear();
        clearStatusList.clear();
        Log.e("=status", status);
        // Preset "6": the five category codes, the today tab with endDate set to today, and
        // isBasal "10041002". The chips are added unchecked and completeId stays "", so the filter
        // icon keeps its plain look.
        if ("6".equals(status)) {
            actionType = "70211001,70211010,70211011,70211012,70211013";
            // taskCategoryList is still empty at startup, so this marks nothing now. The preset
            // actionType takes effect when popInitTaskCategoryView calls it again once the
            // category chips exist. The two label views are selected directly so the tab looks
            // active.
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            endDate = DateUtils.getToday();
            isBasal = "10041002";
        } else if ("9".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            endDate = DateUtils.getToday();
            isBasal = "10041002";
        } else if ("10".equals(status)) {
            overId = "10041001";
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041002";
        } else if ("7".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041002";
        } else if ("8".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            actionType = "70211001,70211010,70211011,70211012,70211013";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041002";
        } else if ("18".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            endDate = DateUtils.getToday();
            isBasal = "10041001";
        } else if ("21".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            endDate = DateUtils.getToday();
            isBasal = "10041001";
        } else if ("22".equals(status)) {
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041001";
        } else if ("19".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041001";
        } else if ("20".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041001";
        } else if ("23".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            endDate = DateUtils.getToday();
            isBasal = "10041001";
        } else if ("26".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            endDate = DateUtils.getToday();
            isBasal = "10041001";
        } else if ("27".equals(status)) {
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            isBasal = "10041001";
        } else if ("24".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            isBasal = "10041001";
        } else if ("25".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            isBasal = "10041001";
        } else if ("11".equals(status)) {
            actionType = "70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId = "10041001";
            clearStatusList.add(new PopListBean("是", true, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041002";
        } else if ("12".equals(status)) {
            actionType = "70211009";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId = "10041002";
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", true, "10041002"));
            imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
            tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            isBasal = "10041002";
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initBind() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // The adapter is given the field `list` itself, so getListData only has to add rows and
        // notify.
        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_task_list, list) {
            @SuppressLint("WrongConstant")
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TelTaskListData.DataBean.PageBean.RecordsBean data) {
                //客户名称
                baseViewHolder.setText(R.id.tv_customer_name, data.getCustomerName());
                //客户机遇
                baseViewHolder.setText(R.id.tv_add_name, "客户机遇：" + data.getProjectCodeDesc());
                //  销售顾问
                baseViewHolder.setText(R.id.tv_sale_consultant, "销售顾问：" + data.getCreatedUserName());
                //  接待时间
                baseViewHolder.setText(R.id.tv_reception_time, "接待时间：" + data.getBookReceptionDate());
                // TextUtils.isEmpty treats null like "", so the tag view is hidden when the label
                // is missing.
                if (TextUtils.isEmpty(data.getActionLabel())) {
                    baseViewHolder.getView(R.id.tv_jp_name).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tv_jp_name).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_jp_name, data.getActionLabel());
                }

                // 客户电话
                baseViewHolder.setText(R.id.tv_customer_tel, "客户电话：" + data.getPhone());
                if (data.getActionType().equals("70211006") || data.getActionType().equals("70211007")) {
                    if (data.getSeriesName().contains("商乘") || data.getSeriesName().contains("H6") || data.getSeriesName().contains("F6")) {
                        baseViewHolder.setText(R.id.tv_intention_degree, "意向车型:哈弗" + data.getSeriesName());
                    } else {
                        baseViewHolder.setText(R.id.tv_intention_degree, "意向车型:" + data.getSeriesName());
                    }
                } else {
                    baseViewHolder.setText(R.id.tv_intention_degree, "意向车型：" + data.getSeriesName());
                }

                baseViewHolder.setText(R.id.tv_intention_degree, "意向车型：" + data.getSeriesName());
                // Type 70211001 hides the three yes/no rows. Every other type shows them, and each
                // row reads "是" only when its int field equals 10041001; any other value reads
                // "否".
                if (data.getActionType().equals("70211001")) {
                    //首次开店
                    baseViewHolder.getView(R.id.tv_isBasic).setVisibility(View.GONE);
                    //首停资格
                    baseViewHolder.getView(R.id.tv_intention_qualification).setVisibility(View.GONE);
                    //购置税免不免
                    baseViewHolder.getView(R.id.tv_intention_exemption).setVisibility(View.GONE);
                } else {
                    //首次开店
                    baseViewHolder.getView(R.id.tv_isBasic).setVisibility(View.VISIBLE);
                    //首停资格
                    baseViewHolder.getView(R.id.tv_intention_qualification).setVisibility(View.VISIBLE);
                    //购置税免不免
                    baseViewHolder.getView(R.id.tv_intention_exemption).setVisibility(View.VISIBLE);
                    // Types 70211006 and 70211007 use a half-width colon in this label, and all
                    // other types use a full-width one.
                    if (data.getActionType().equals("70211006") || data.getActionType().equals("70211007")) {
                        baseViewHolder.setText(R.id.tv_isBasic, "首次开店:" + (data.getIsBasal() == 10041001 ? "是" : "否"));
                    } else {
                        baseViewHolder.setText(R.id.tv_isBasic, "首次开店：" + (data.getIsBasal() == 10041001 ? "是" : "否"));
                    }
                    baseViewHolder.setText(R.id.tv_intention_qualification, "首停资格：" + (data.getFirstStopFlag() == 10041001 ? "是" : "否"));
                    baseViewHolder.setText(R.id.tv_intention_exemption, "购置税免：" + (data.getPurchaseTax() == 10041001 ? "是" : "否"));
                }

                // The overtime label is shown only for 70211001 and 70211007 and hidden for every
                // other type.
                if (data.getActionType().equals("70211001") || data.getActionType().equals("70211007")) {
                    baseViewHolder.getView(R.id.tv_overTimeLabel).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_overTimeLabel, data.getOverTimeLabel());
                } else {
                    baseViewHolder.getView(R.id.tv_overTimeLabel).setVisibility(View.GONE);
                }

                // A null or empty invite time shows the label with nothing after it.
                if ((data.getCcCreatedTime() == null) || data.getCcCreatedTime().equals("")) {
                    baseViewHolder.setText(R.id.tv_invite_time, "邀约时间：");
                } else {
                    baseViewHolder.setText(R.id.tv_invite_time, "邀约时间：" + data.getCcCreatedTime());
                }
                // Maps the action type to the tag text. For 70211001, 70211006, 70211011 and
                // 70211013 the text also depends on whether customerType equals "70241001". Codes
                // not listed leave tv_expiration unchanged.
                switch (data.getActionType()) {
                    case "70211001":
                        if (data.getCustomerType().equals("70241001")) {
                            baseViewHolder.setText(R.id.tv_expiration, "分配线索-新增");
                        } else {
                            baseViewHolder.setText(R.id.tv_expiration, "分配线索-续保");
                        }
                        break;
                    case "70211002":
                        baseViewHolder.setText(R.id.tv_expiration, "已邀请靓号");
                        break;
                    case "70211003":
                        baseViewHolder.setText(R.id.tv_expiration, "非存量");
                        break;
                    case "70211004":
                        baseViewHolder.setText(R.id.tv_expiration, "待办(维修)");
                        break;
                    case "70211005":
                        baseViewHolder.setText(R.id.tv_expiration, "待办(投诉)");
                        break;
                    case "70211006":
                        if (data.getCustomerType().equals("70241001")) {
                            baseViewHolder.setText(R.id.tv_expiration, "已分配-新增");
                        } else {
                            baseViewHolder.setText(R.id.tv_expiration, "已分配-续保");
                        }
                        break;
                    case "70211007":
                        baseViewHolder.setText(R.id.tv_expiration, "待办");
                        break;
                    case "70211008":
                        baseViewHolder.setText(R.id.tv_expiration, "即将到期");
                        break;
                    case "70211009":
                        baseViewHolder.setText(R.id.tv_expiration, "丢失");
                        break;
                    case "70211010":
                        baseViewHolder.setText(R.id.tv_expiration, "未读");
                        break;
                    case "70211011":
                        if (data.getCustomerType().equals("70241001")) {
                            baseViewHolder.setText(R.id.tv_expiration, "分配加入-新增");
                        } else {
                            baseViewHolder.setText(R.id.tv_expiration, "分配加入-续保");
                        }
                        break;
                    case "70211012":
                        baseViewHolder.setText(R.id.tv_expiration, "留档");
                        break;
                    case "70211013":
                        if (data.getCustomerType().equals("70241001")) {
                            baseViewHolder.setText(R.id.tv_expiration, "重新分配-新增");
                        } else {
                            baseViewHolder.setText(R.id.tv_expiration, "重新分配-续保");
                        }
                        break;
                    case "70211014":
                        baseViewHolder.setText(R.id.tv_expiration, "无权负责人");
                        break;
                    default:
                        break;
                }
                // The whole distribute-time row is hidden when its description is null or empty.
                if (TextUtils.isEmpty(data.getDistributeTimeDesc())) {
                    baseViewHolder.getView(R.id.ll_distribute_time).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.ll_distribute_time).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_distribute_time_desc, data.getDistributeTimeDesc());
                }

            }
        };
        recycleView.setAdapter(mAdapter);
        // The tap is acted on only when UIUtils.isFastClick returns false, so repeated taps in
        // quick succession are dropped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UIUtils.isFastClick()) {
                // Rows of type 70211006 or 70211007 open JiPanIndexActivity with request code 1.
                // onActivityResult reloads page 1 when that screen returns, whatever its result
                // code.
                if ("70211006".equals(list.get(position).getActionType()) || "70211007".equals(list.get(position).getActionType())) {
                    Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                    intent.putExtra("potentialCustomersId", list.get(position).getClueRecordId());
                    intent.putExtra("customerBusinessId", list.get(position).getCustomerBusinessId());
                    intent.putExtra("actionType", list.get(position).getActionType());
                    intent.putExtra("isVisible", "0");
                    intent.putExtra("actionId", list.get(position).getActionId());
                    startActivityForResult(intent, 1);
                } else {
                    // This re-reads "currentRole" and checks it with contains, so the combined
                    // role strings also take this branch. The two detail screens get
                    // customerBusinessId under different keys: potentialCustomersId in one and
                    // actionId in the other. Both are started without a result, so the list is not
                    // reloaded on return.
                    if (SPUtils.getDmsSP(TelManagerTaskActivity.this).getString("currentRole", "").contains("10061013")) {//销售顾问
                        Intent intent = new Intent(TelManagerTaskActivity.this, CustomerInfoDetailActivity.class);
                        intent.putExtra("potentialCustomersId", list.get(position).getCustomerBusinessId());
                        intent.putExtra("actionId", list.get(position).getActionId());
                        intent.putExtra("isFrom", "报表");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TelManagerTaskActivity.this, CustomerInfoDetailTelManagerActivity.class);
                        intent.putExtra("actionId", list.get(position).getCustomerBusinessId());
                        intent.putExtra("action", "");
                        intent.putExtra("dataType", "");
                        intent.putExtra("clueType", "70241002");
                        intent.putExtra("isFrom", "报表");
                        startActivity(intent);
                    }

                }
            }
        });
        // The activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        // Quality chips come synchronously from the local dictionary for code type "1519", with
        // codeId as the chip id.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "1519");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            qualityStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }
        // Which consultant lists get filled depends on the role: 10061013 fills the sales list,
        // 10061019 fills the tel list, and either combined string fills both. Any other role
        // leaves both empty. Each chip uses the user's name as its label and orgId as its id.
        if ("10061013".equals(appRole)) {
            RetrofitUtils.getInstance(TelManagerTaskActivity.this)
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .getUsersByPosition("223020", "10061013")
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                        @Override
                        public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> saleNameByMenuIdBean) {
                            // Replies only append, and initData runs once per activity, so each
                            // list is filled once.
                            for (int i = 0; i < saleNameByMenuIdBean.getData().size(); i++) {
                                saleConsultantStatusList.add(new PopListBean(saleNameByMenuIdBean.getData().get(i).getUserName(), false, saleNameByMenuIdBean.getData().get(i).getOrgId()));
                            }
                        }
                    });
        } else if ("10061019".equals(appRole)) {
            RetrofitUtils.getInstance(TelManagerTaskActivity.this)
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .getUsersByPosition("223020", "10061019")
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                        @Override
                        public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> saleNameByMenuIdBean) {
                            for (int i = 0; i < saleNameByMenuIdBean.getData().size(); i++) {
                                telConsultantStatusList.add(new PopListBean(saleNameByMenuIdBean.getData().get(i).getUserName(), false, saleNameByMenuIdBean.getData().get(i).getOrgId()));
                            }
                        }
                    });
        } else if ("10061013,10061019".equals(appRole) || "10061019,10061013".equals(appRole)) {
            RetrofitUtils.getInstance(TelManagerTaskActivity.this)
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .getUsersByPosition("223020", "10061013")
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                        @Override
                        public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> saleNameByMenuIdBean) {
                            for (int i = 0; i < saleNameByMenuIdBean.getData().size(); i++) {
                                saleConsultantStatusList.add(new PopListBean(saleNameByMenuIdBean.getData().get(i).getUserName(), false, saleNameByMenuIdBean.getData().get(i).getOrgId()));
                            }
                        }
                    });
            RetrofitUtils.getInstance(TelManagerTaskActivity.this)
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .getUsersByPosition("223020", "10061019")
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                        @Override
                        public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> saleNameByMenuIdBean) {
                            for (int i = 0; i < saleNameByMenuIdBean.getData().size(); i++) {
                                telConsultantStatusList.add(new PopListBean(saleNameByMenuIdBean.getData().get(i).getUserName(), false, saleNameByMenuIdBean.getData().get(i).getOrgId()));
                            }
                        }
                    });
        }

        // Heat chips are requested for every role, but only successful replies add them, and
        // popInitView shows that section only for role 10061019.
        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean threadHotListBean) {
                        if (threadHotListBean.isSuccess()) {
                            for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                            }
                        }
                    }
                });

        //获取车系数据
        getAllSeries();
    }

    /**
     * 获取车系数据
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>() {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        // A failed or data-less series reply leaves the series chips empty, but the
                        // tab counts and the first page of the list are still requested.
                        if (allSeriesBean.isSuccess() && allSeriesBean.getData() != null) {
                            for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                                // seriesId is concatenated with "" so the chip id is stored as a
                                // String like the others.
                                seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                            }
                        }
                        //获取列表各种数量
                        getListDataAmount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed series request still continues to the counts and first page, so
                        // the list loads even without series chips.
                        getListDataAmount();
                    }
                });
    }

    /**
     * 获取列表各种数量
     */
    private void getListDataAmount() {
        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .queryClueTaskAmount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetClueTaskAmount>() {
                    @Override
                    public void onNext(GetClueTaskAmount getClueTaskAmount) {
                        // The tab labels carry the counts, for example today 12 gives "今日(12)".
                        // They are left as they were when the reply is not successful.
                        if (getClueTaskAmount.isSuccess() && getClueTaskAmount.getData() != null) {
                            tvToday.setText("今日(" + getClueTaskAmount.getData().getToday() + ")");
                            tvFuture.setText("将来(" + getClueTaskAmount.getData().getFuture() + ")");
                        }
                        //获取列表数据
                        list.clear();
                        current = 1;
                        getListData();
                    }
                });
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        // The dialog is closed in both onNext and onError, so every request that is sent hides it
        // again.
        mLoading.show();
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .queryClueTaskList(current, size, seriesId, qualityId, todayOrFuture, threadHotId, actionType,
                        startDate, endDate, completeId, overId, clearId, telConsultantId, saleConsultantId, adviserUserId, isBasal)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>() {
                    @Override
                    public void onNext(TelTaskListData telTaskListData) {
                        mLoading.close();
                        if (telTaskListData.isSuccess()) {
                            // An empty page marks the end of the data for load-more. A non-empty
                            // page turns load-more back on and appends its records to `list`.
                            if (telTaskListData.getData().getPage().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < telTaskListData.getData().getPage().getRecords().size(); i++) {
                                    list.add(telTaskListData.getData().getPage().getRecords().get(i));
                                }
                            }
                            // The empty-state view depends on the accumulated list, not on this
                            // page. An empty page 3 still shows the rows from pages 1 and 2.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }

                            // The tip only appears for the first page. An empty first page shows
                            // "无更多新内容" through mTipView. Otherwise tipViewWsl shows the server
                            // total, for example 37 gives "更新了37条新内容".
                            if (current == 1) {
                                if (telTaskListData.getData().getPage().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    if ("wsl".equals("wsl")) {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        tipViewWsl.setText("更新了" + telTaskListData.getData().getPage().getTotal() + "条新内容");
                                    } else {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + telTaskListData.getData().getPage().getTotal() + "条新内容");
                                    }
                                }
                            }

                            // Both finish calls are made because this one method serves refresh,
                            // load-more and filter reloads alike.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On an unsuccessful reply the page index goes back one, so the next
                            // load-more asks for the same page again. For example, a failed page 3
                            // sets current to 2, and the next onLoadMore asks for 3 again. Page 1
                            // is never decremented.
                            if (current > 1) {
                                current--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        // A network error rolls back the page index in the same way as an
                        // unsuccessful reply.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tipViewWsl = (TextView) findViewById(R.id.tv_tip_view_wsl);
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mTipView = (TipView) findViewById(R.id.tip_view);
        imgFilter = (ImageView) findViewById(R.id.img_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        tvFilter = (TextView) findViewById(R.id.tv_filter);
        llFilter = (LinearLayout) findViewById(R.id.ll_filter);
        llNoSearch = findViewById(R.id.ll_no_search);
        // The back view's id comes from the R class of the com.galnovex.dms.isuzu package, and
        // onClick matches it with that same class.
        tvLeft = (TextView) findViewById(com.galnovex.dms.isuzu.R.id.tv_left);
        tvLeft.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        tvToday = findViewById(R.id.tv_today);
        tvFuture = findViewById(R.id.tv_future);
        llTaskCategory = findViewById(R.id.ll_task_category);
        tv_task_category_txt = findViewById(R.id.tv_task_category_txt);
        tv_task_category_img = findViewById(R.id.tv_task_category_img);
        // Only these views get the click listener here. Popup buttons are wired when each popup is
        // built, and onClick handles all of them.
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        llTaskCategory.setOnClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, and getListData undoes it if the load fails.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The rows are cleared and the list redrawn before the request, so old rows disappear
        // while page 1 loads.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A single click handler covers both the screen and the two popups. Popup ids only arrive
        // here after initListenerPop or initCategoryClick has registered them.
        switch (v.getId()) {
            case R.id.btn_ok:
                allSelect();
                break;
            // Reset clears every popup filter and both dates and reloads page 1 while the popup
            // stays open. Its checkIsToDay/checkFuture calls also deselect both tabs. actionType,
            // adviserUserId and isBasal are kept.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            // Toggling today sets todayOrFuture to "0" or "". Either way the window becomes
            // startDate "" to endDate today, and the future tab is deselected, so turning today
            // off still leaves endDate at today.
            case R.id.tv_today:
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvToday.setSelected(true);
                    todayOrFuture = "0";
                }
                startDate = "";
                endDate = DateUtils.getToday();
                tvFuture.setSelected(false);
                initSelect();
                break;
            // Toggling future sets todayOrFuture to "1" or "". Either way startDate becomes
            // tomorrow, from getFutureDate(1), and endDate is cleared.
            case R.id.tv_future:
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvFuture.setSelected(true);
                    todayOrFuture = "1";
                }
                startDate = DateUtils.getFutureDate(1);
                endDate = "";
                tvToday.setSelected(false);
                initSelect();
                break;
            // The picker screen returns its date in the "time" extra. Request code 2 sets the
            // start date and 3 sets the end date in onActivityResult.
            case R.id.ll_start_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 2);
                break;
            case R.id.ll_end_time:
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 3);
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            // A new filter popup is built on each tap, reusing the chip lists and current filter
            // values.
            case R.id.ll_filter:
                setDialog();
                break;
            case R.id.tv_dismiss:
                popupWindow.dismiss();
                break;
            // The label is selected straight away, but the popup only opens once the count request
            // succeeds in getTaskCateGoryItem.
            case R.id.ll_task_category:
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                getTaskCateGoryItem();
                break;
            // Closing without confirming keeps the actionType already built from the taps. The
            // label shows whether that value is empty.
            case R.id.tv_dismiss_category:
                if (actionType.length() == 0) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
                popupWindowTask.dismiss();
                break;
            // actionType is already updated on each chip tap, so confirming only reloads page 1
            // and closes the popup.
            case R.id.btn_category_ok:
                btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
                btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                list.clear();
                current = 1;
                getListData();
                popupWindowTask.dismiss();

                break;
            case R.id.btn_category_reset:
                btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
                // Clears the category filter and every chip flag, then reloads without a category.
                actionType = "";
                for (PopListBean popListBean : taskCategoryList) {
                    popListBean.setType(false);
                }
                cateGoryAdapter.notifyDataSetChanged();
                list.clear();
                current = 1;
                getListData();
                popupWindowTask.dismiss();
                break;
            default:
                break;
        }
        // Each click, including ids handled by no case, is passed to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 确认按钮
     */
    private void allSelect() {
        Log.e("==appRole", appRole);
        // The filter icon is highlighted when any field that matters for the role is non-empty.
        // 10061013 ignores telConsultantId and threadHotId, 10061019 ignores saleConsultantId, and
        // the combined role ignores threadHotId. For any other role the icon is left as it was.
        if ("10061013".equals(appRole)) {
            if (TextUtils.isEmpty(saleConsultantId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) &&
                    TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) && TextUtils.isEmpty(startDate) &&
                    TextUtils.isEmpty(endDate)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        } else if ("10061019".equals(appRole)) {
            if (TextUtils.isEmpty(telConsultantId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) &&
                    TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) && TextUtils.isEmpty(threadHotId) &&
                    TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        } else if ("10061013,10061019".equals(appRole) || "10061019,10061013".equals(appRole)) {
            if (TextUtils.isEmpty(telConsultantId) && TextUtils.isEmpty(saleConsultantId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) &&
                    TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId) && TextUtils.isEmpty(clearId) && TextUtils.isEmpty(startDate) &&
                    TextUtils.isEmpty(endDate)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        }
        // The tabs are recomputed from the dates. Today stays on only when startDate is "" and
        // endDate is today. checkFuture never selects future; it only clears it unless startDate
        // is tomorrow.
        checkIsToDay(startDate, endDate);
        checkFuture();
        // checkIsToDay has already set todayOrFuture to "" in this case, so a future tab that
        // survived checkFuture needs "1" written back. For example, startDate tomorrow with
        // endDate "" gives "1".
        if (tvFuture.isSelected()) {
            todayOrFuture = "1";
        }

        // The list is reset and page 1 is requested before the popup is dismissed.
        list.clear();
        current = 1;
        getListData();
        popupWindow.dismiss();
    }

    /**
     * 重新筛选
     */
    private void initSelect() {
        // Called after a tab click changes todayOrFuture and the dates. It clears the rows,
        // redraws and loads page 1.
        list.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        getListData();
    }

    /**
     * 设置taskCategoryList-Dialog
     */
    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog() {
        // popInitTaskCategoryView binds the grid to taskCategoryList and checks the chips named in
        // actionType before the popup is shown.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout, null);
        if (view != null) {
            popInitTaskCategoryView(view);
        }
        popupWindowTask = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindowTask.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindowTask.setTouchable(true);
        // Returning false lets every touch go through the popup's normal handling.
        popupWindowTask.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindowTask.setBackgroundDrawable(drawable);
        popupWindowTask.setOutsideTouchable(true);
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and above the height is computed so the popup fills the space from the
        // anchor's bottom down. For example, a 2000px decor, an anchor bottom of 400 and a 120px
        // navigation bar give 1480. Without a navigation bar the height would be 1600.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llTaskCategory.getGlobalVisibleRect(rect);

            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {//手机有无导航栏
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }
            popupWindowTask.setHeight(h);
            popupWindowTask.showAsDropDown(llTaskCategory);
        } else {
            popupWindowTask.showAsDropDown(llTaskCategory);
        }

        // Runs on every dismissal, by button or by an outside touch, so the label always ends up
        // showing whether actionType is empty.
        popupWindowTask.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (actionType.equals("")) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
            }
        });
    }

    private void popInitTaskCategoryView(View view) {
        list_task_category_popup = view.findViewById(R.id.list_task_category_popup);
        btn_category_reset = view.findViewById(R.id.btn_category_reset);
        btn_category_ok = view.findViewById(R.id.btn_category_ok);
        tv_dismiss_category = view.findViewById(R.id.tv_dismiss_category);
        // A new adapter over the shared list each time. The chip flags come from
        // setTaskCategoryItemState, since getTaskCateGoryItem builds every chip unchecked.
        cateGoryAdapter = new CateGoryAdapter(getContext(), taskCategoryList);
        list_task_category_popup.setAdapter(cateGoryAdapter);
        initCategoryClick();
        setTaskCategoryItemState();
    }

    /**
     * TaskCategoryDialog按钮监听和item点击事件
     */
    private void initCategoryClick() {
        btn_category_ok.setOnClickListener(this);
        btn_category_reset.setOnClickListener(this);
        tv_dismiss_category.setOnClickListener(this);
        list_task_category_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped chip, then builds actionType again from every checked chip in
                // list order.
                taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());
                cateGoryAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (taskCategoryList.get(i).isType()) {
                        sb.append(taskCategoryList.get(i).getEmployeeNo()).append(",");
                    }
                }
                // The string ends with a comma, and split drops the trailing empty part. "A,"
                // gives length 1, so the comma is removed to leave "A". No checked chips gives ""
                // and split returns [""], also length 1, so the result is "". "A,B," gives length
                // 2, and the last character is cut to leave "A,B".
                if (sb.toString().split(",").length == 1) {
                    actionType = sb.toString().replace(",", "");
                } else {
                    actionType = sb.substring(0, sb.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }


    /**
     * 获取任务类别数据
     */
    private void getTaskCateGoryItem() {
        // The list is emptied before each fetch so a second opening does not duplicate chips.
        taskCategoryList.clear();
        if ("10061013".equals(appRole)) {
            constantsRole = "2";
        } else if ("10061019".equals(appRole)) {
            constantsRole = "1";
        } else if ("10061013,10061019".equals(appRole) || "10061019,10061013".equals(appRole)) {
            constantsRole = "2";//销售顾问
        }
        // The counts are requested for the current todayOrFuture, so they follow the selected tab.
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAppTaskActionTypeCount(todayOrFuture, constantsRole)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TaskCategoryListBean>() {
                    @Override
                    public void onNext(TaskCategoryListBean taskCategoryListBean) {
                        if (taskCategoryListBean.isSuccess() && taskCategoryListBean.getData() != null) {
                            for (int i = 0; i < taskCategoryListBean.getData().size(); i++) {
                                PopListBean bean = new PopListBean();
                                bean.setType(false);
                                // employeeNo carries the action type code. That is what
                                // initCategoryClick joins and what setTaskCategoryItemState
                                // matches.
                                bean.setEmployeeNo(taskCategoryListBean.getData().get(i).getActionType());
                                // 通过code查询name
                                bean.setName(SqlLiteUtil.getTcNameByCode(getContext(), taskCategoryListBean.getData().get(i).getActionType()) + "  " +
                                        taskCategoryListBean.getData().get(i).getActionCount());
                                taskCategoryList.add(bean);
                            }
                            // The popup is built only after a successful reply with data, so the
                            // chips and counts are in place when it appears.
                            setTaskCategoryDialog();// 拿到数据后再弹框
                        }
                    }
                });
    }

    /**
     * 任务类别弹窗选择后的回显
     */
    private void setTaskCategoryItemState() {
        // This only sets flags to true and never clears them. It relies on the chips having just
        // been built unchecked. For example, "70211006,70211007" checks the two chips whose code
        // matches.
        if (actionType.length() > 0) {//说明有初始值
            String[] strType = actionType.split(",");
            for (int i = 0; i < strType.length; i++) {
                for (int j = 0; j < taskCategoryList.size(); j++) {
                    if (strType[i].equals(taskCategoryList.get(j).getEmployeeNo())) {
                        taskCategoryList.get(j).setType(true);
                        cateGoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 回显电话顾问
     */
    private void setTelConsultantItemState() {
        // This checks a chip only when the whole telConsultantId equals that chip's id. A
        // comma-joined multi-selection matches no chip here, and the chips keep the flags they
        // already carry from earlier taps.
        if (!Judge.isEmpty(telConsultantStatusList)) {
            for (int i = 0; i < telConsultantStatusList.size(); i++) {
                if (telConsultantId.equals(telConsultantStatusList.get(i).getEmployeeNo())) {
                    telConsultantStatusList.get(i).setType(true);
                    telConsultantAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 回显销售顾问
     */
    private void setSaleConsultantItemState() {
        // The sales list uses the same whole-string match against saleConsultantId.
        if (!Judge.isEmpty(saleConsultantStatusList)) {
            for (int i = 0; i < saleConsultantStatusList.size(); i++) {
                if (saleConsultantId.equals(saleConsultantStatusList.get(i).getEmployeeNo())) {
                    saleConsultantStatusList.get(i).setType(true);
                    saleConsultantAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 设置Dialog
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.manager_tel_task_list_record_filter, null);
        // popInitView must run first because it assigns the view fields and adapters that
        // initListenerPop and the state methods below use.
        popInitView(view);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // The same height calculation as the category popup, anchored below llSearch.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);

            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {//手机有无导航栏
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
        // The stored ids are applied to the consultant chips after the adapters exist, since this
        // method calls notifyDataSetChanged on them.
        setTelConsultantItemState();
        setSaleConsultantItemState();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }

    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        telConsultantStatus = view.findViewById(R.id.tel_consultant_status);
        saleConsultantStatus = view.findViewById(R.id.sale_consultant_status);
        llTel = view.findViewById(R.id.ll_tel);
        llSale = view.findViewById(R.id.ll_sale);
        threadHotStatus = view.findViewById(R.id.thread_hot_status);
        qualityStatus = view.findViewById(R.id.quality_status);
        seriesStatus = view.findViewById(R.id.series_status);
        completeStatus = view.findViewById(R.id.complete_status);
        overStatus = view.findViewById(R.id.over_status);
        clearStatus = view.findViewById(R.id.clear_status);
        llThreadHot = view.findViewById(R.id.ll_thread_hot);
        // Section visibility depends on the role: the sales section for 10061013, the tel and heat
        // sections for 10061019, and both consultant sections without heat for the combined role.
        // Other roles keep the layout's defaults.
        if ("10061013".equals(appRole)) {
            llSale.setVisibility(View.VISIBLE);
            saleConsultantStatus.setVisibility(View.VISIBLE);
            llTel.setVisibility(View.GONE);
            telConsultantStatus.setVisibility(View.GONE);
            //线索热度
            threadHotStatus.setVisibility(View.GONE);
            llThreadHot.setVisibility(View.GONE);
        } else if ("10061019".equals(appRole)) {
            llSale.setVisibility(View.GONE);
            saleConsultantStatus.setVisibility(View.GONE);
            llTel.setVisibility(View.VISIBLE);
            telConsultantStatus.setVisibility(View.VISIBLE);
            //线索热度
            threadHotStatus.setVisibility(View.VISIBLE);
            llThreadHot.setVisibility(View.VISIBLE);
        } else if ("10061013,10061019".equals(appRole) || "10061019,10061013".equals(appRole)) {
            llSale.setVisibility(View.VISIBLE);
            saleConsultantStatus.setVisibility(View.VISIBLE);
            llTel.setVisibility(View.VISIBLE);
            telConsultantStatus.setVisibility(View.VISIBLE);
            //线索热度
            threadHotStatus.setVisibility(View.GONE);
            llThreadHot.setVisibility(View.GONE);
        }
        llStartTime = view.findViewById(R.id.ll_start_time);
        llEndTime = view.findViewById(R.id.ll_end_time);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);

        // Empty dates show placeholder text instead of a date.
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
        //线索热度添加
        threadHotStatusAdapter = new MultipleChoiceAdapter(getActivity(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // Multi-select chip group. Each tap toggles one chip and joins the ids of all checked heat
        // chips into threadHotId, using the same trailing-comma handling as the category chips.
        // For example, two checked chips with ids 3 and 5 give "3,5".
        threadHotStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", "" + threadHotId);
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", "" + threadHotId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });
        //电话顾问
        telConsultantAdapter = new MultipleChoiceAdapter(getActivity(), telConsultantStatusList);
        telConsultantStatus.setAdapter(telConsultantAdapter);
        // Same toggle and join for the tel-consultant chips, written to telConsultantId.
        telConsultantStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            telConsultantStatusList.get(position).setType(!telConsultantStatusList.get(position).isType());
            telConsultantAdapter.notifyDataSetChanged();
            sbTelConsultantId = new StringBuilder();
            for (int i = 0; i < telConsultantStatusList.size(); i++) {
                if (telConsultantStatusList.get(i).isType()) {
                    sbTelConsultantId.append(telConsultantStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbTelConsultantId.toString().split(",").length == 1) {
                telConsultantId = sbTelConsultantId.toString().replace(",", "");
                Log.e("telConsultantId111", "" + telConsultantId);
            } else {
                telConsultantId = sbTelConsultantId.substring(0, sbTelConsultantId.length() - 1);
                Log.e("telConsultantId", "" + telConsultantId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });
        //销售顾问
        saleConsultantAdapter = new MultipleChoiceAdapter(getActivity(), saleConsultantStatusList);
        saleConsultantStatus.setAdapter(saleConsultantAdapter);
        // Same toggle and join for the sales-consultant chips, written to saleConsultantId.
        saleConsultantStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            saleConsultantStatusList.get(position).setType(!saleConsultantStatusList.get(position).isType());
            saleConsultantAdapter.notifyDataSetChanged();
            sbSaleConsultantId = new StringBuilder();
            for (int i = 0; i < saleConsultantStatusList.size(); i++) {
                if (saleConsultantStatusList.get(i).isType()) {
                    sbSaleConsultantId.append(saleConsultantStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSaleConsultantId.toString().split(",").length == 1) {
                saleConsultantId = sbSaleConsultantId.toString().replace(",", "");
                Log.e("telConsultantId111", "" + saleConsultantId);
            } else {
                saleConsultantId = sbSaleConsultantId.substring(0, sbSaleConsultantId.length() - 1);
                Log.e("telConsultantId", "" + saleConsultantId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });

        //客户意向度
        qualityStatusAdapter = new MultipleChoiceAdapter(getActivity(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Same toggle and join for the quality chips from the local dictionary, written to
        // qualityId.
        qualityStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", "" + qualityId);
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", "" + qualityId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });

        //车系
        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Same toggle and join for the series chips, written to seriesId.
        seriesStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });

        //是否完成
        completeStatusAdapter = new MultipleChoiceAdapter(getActivity(), completeStatusList);
        completeStatus.setAdapter(completeStatusAdapter);
        // Completion is multi-select. Checking both chips sends "10041002,10041001" in list order.
        completeStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            completeStatusList.get(position).setType(!completeStatusList.get(position).isType());
            completeStatusAdapter.notifyDataSetChanged();
            sbCompleteId = new StringBuilder();
            for (int i = 0; i < completeStatusList.size(); i++) {
                if (completeStatusList.get(i).isType()) {
                    sbCompleteId.append(completeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbCompleteId.toString().split(",").length == 1) {
                completeId = sbCompleteId.toString().replace(",", "");
                Log.e("complete111", "" + sbCompleteId);
            } else {
                completeId = sbCompleteId.substring(0, sbCompleteId.length() - 1);
                Log.e("complete", "" + sbCompleteId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });

        //是否超时
        overStatusAdapter = new MultipleChoiceAdapter(getActivity(), overStatusList);
        overStatus.setAdapter(overStatusAdapter);
        // Overtime is single-select. The tapped chip is forced on and the others off, so tapping
        // the checked chip again keeps it, and overId always ends up as one id. For example,
        // tapping "否" gives "10041002".
        overStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            overStatusList.get(position).setType(true);
            for (int i = 0; i < overStatusList.size(); i++) {
                if (position != i) {
                    overStatusList.get(i).setType(false);
                }
            }
            overStatusAdapter.notifyDataSetChanged();
            sbOverId = new StringBuilder();
            for (int i = 0; i < overStatusList.size(); i++) {
                if (overStatusList.get(i).isType()) {
                    sbOverId.append(overStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbOverId.toString().split(",").length == 1) {
                overId = sbOverId.toString().replace(",", "");
                Log.e("complete111", "" + sbOverId);
            } else {
                overId = sbOverId.substring(0, sbOverId.length() - 1);
                Log.e("complete", "" + sbOverId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });
        //是否丢失
        clearStatusAdapter = new MultipleChoiceAdapter(getActivity(), clearStatusList);
        clearStatus.setAdapter(clearStatusAdapter);
        // Lost status uses the same single-select rule as overtime, written to clearId. Once a
        // chip is chosen, only the reset button can clear it.
        clearStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            clearStatusList.get(position).setType(true);
            for (int i = 0; i < clearStatusList.size(); i++) {
                if (position != i) {
                    clearStatusList.get(i).setType(false);
                }
            }
            clearStatusAdapter.notifyDataSetChanged();
            sbClearId = new StringBuilder();
            for (int i = 0; i < clearStatusList.size(); i++) {
                if (clearStatusList.get(i).isType()) {
                    sbClearId.append(clearStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbClearId.toString().split(",").length == 1) {
                clearId = sbClearId.toString().replace(",", "");
                Log.e("complete111", "" + sbClearId);
            } else {
                clearId = sbClearId.substring(0, sbClearId.length() - 1);
                Log.e("complete", "" + sbClearId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
        });
    }

    /**
     * 重置筛选条件并设置重置、确定按钮的颜色
     */
    private void setBtnCannotPress() {
        // This uses the popup's views and adapters, so it is only reachable through the reset
        // button after setDialog has built them.
        saleConsultantId = "";
        telConsultantId = "";
        qualityId = "";
        seriesId = "";
        completeId = "";
        overId = "";
        clearId = "";
        startDate = "";
        endDate = "";
        threadHotId = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean popListBean : threadHotStatusList) {
            popListBean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : saleConsultantStatusList) {
            popListBean.setType(false);
        }
        saleConsultantAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : telConsultantStatusList) {
            popListBean.setType(false);
        }
        telConsultantAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : qualityStatusList) {
            popListBean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : seriesStatusList) {
            popListBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : completeStatusList) {
            popListBean.setType(false);
        }
        completeStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : overStatusList) {
            popListBean.setType(false);
        }
        overStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : clearStatusList) {
            popListBean.setType(false);
        }
        clearStatusAdapter.notifyDataSetChanged();
        // With both dates now "", these deselect both tabs and leave todayOrFuture as "".
        checkIsToDay(startDate, endDate);
        checkFuture();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from JiPanIndexActivity reloads from page 1 whatever the result code.
        if (requestCode == 1) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            current = 1;
            getListData();
        } else if (requestCode == 2) {
            if (RESULT_OK == resultCode) {
                // The picked date is compared with endDate first. A result of 1 means start is
                // after end and only shows the toast. startDate and the label update only when
                // start is not after end, or when endDate is empty.
                String time = data.getStringExtra("time");
                if (!TextUtils.isEmpty(endDate)) {
                    Log.e("时间比较", DateUtil.compareDate(time, endDate) + "");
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
            }
        } else if (requestCode == 3) {
            // The end date is checked the other way round: compareDate(startDate, time) returning
            // 1 means the existing start is after the picked end, so only the toast is shown. -1
            // or 0 accepts the picked date. With no startDate it is accepted without comparison.
            if (RESULT_OK == resultCode) {
                String time = data.getStringExtra("time");
                if (!TextUtils.isEmpty(startDate)) {
                    Log.e("时间比较", DateUtil.compareDate(startDate, time) + "");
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
            }
        }
    }

    /**
     * 根据起止日期更新“今日”的选中状态
     */
    private void checkIsToDay(String start, String end) {
        // Today counts as selected only when there is no start date and the end date is exactly
        // today's string. Any other pair deselects the tab and clears todayOrFuture.
        if (end.equals(DateUtils.getToday()) && "".equals(start)) {
            tvToday.setSelected(true);
            todayOrFuture = "0";
        } else {
            tvToday.setSelected(false);
            todayOrFuture = "";
        }
    }

    /**
     * 开始日期不是明天时，将“将来”取消选中
     */
    private void checkFuture() {
        // This can only deselect the future tab: when startDate is not tomorrow's string it clears
        // the tab and todayOrFuture. It never selects it.
        if (!startDate.equals(DateUtils.getFutureDate(1))) {
            tvFuture.setSelected(false);
            todayOrFuture = "";
        }
    }


}
