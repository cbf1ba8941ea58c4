/*
 * Loads follow-up tasks page by page from CustomerApi.queryWslClueTaskList and lets the user
 * narrow them with date tabs, a single-choice task-category grid, and a popup of chip groups plus
 * a start and end date. Every filter lives in a string field (comma-joined codes, dates,
 * todayOrFuture), and getListData reads these fields on each request. Any filter change goes
 * through loadListData, which empties the list and restarts at page 1, while onLoadMore only
 * advances current. The PopListBean chip lists keep each chip's selected flag, so choices survive
 * closing and reopening the popup. An optional H5PageBean extra presets the filters through
 * initJump.
 */
package com.galnovex.dms.cyx.ss.wsl.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.adapters.CateGoryAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.TaskCategoryListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.ss.wsl.utils.SpannableSearchUtil;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so refreshLayout's pull gestures land in onRefresh and
 * onLoadMore here. It also implements View.OnClickListener so a single onClick switch serves the
 * screen's own views and the views inside the inflated filter popup.
 */
public class WslTaskNewActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.tip_view)
    TipView mTipView;
    private TextView tvStartTime,tvEndTime;
    private LinearLayout llStartTime,llEndTime;
    private DialogCenterLoading mLoading;
    @BindView(R.id.tv_tip_view_wsl)
    TextView tipViewWsl;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * current is the 1-based page sent with each request. loadListData resets it to 1, onLoadMore
     * adds one, and onError steps it back so a failed page is asked for again. size fixes each
     * page at 10 records.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Each of these ids holds the selected chip codes of one popup group, comma-joined (for
     * example "A,B" for two picks). getListData passes them unchanged, and "" leaves that filter
     * off.
     */
    private String threadHotId = "";
    private String seriesId = "";
    private String completeId = "";
    private String overId = "";
    private String clearId = "";
    /**
     * todayOrFuture carries the active date tab to the server: "0" for today, "1" for future, "2"
     * for three days, "3" for seven days, and "" for none. onClick and initJump set it;
     * checkIsToDay and checkFuture only ever clear it.
     */
    private String todayOrFuture = "";
    /**
     * actionType is the comma-joined task-category code list sent with each request.
     * defaultActionType is what the category grid falls back to when its only selection is tapped
     * off.
     */
    private String actionType = "";
    private String defaultActionType = "70211009,70211016,70211001";

    /**
     * Date strings from DateUtils or the time picker. "" leaves that end of the range open, and
     * every date tab overwrites both.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Set from the H5PageBean body; it picks one preset branch in initJump, and "" skips presets.
     */
    private String status = "";
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private MyGridView threadHotStatus;
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MyGridView seriesStatus;
    private MultipleChoiceAdapter seriesStatusAdapter;

    private MyGridView completeStatus;
    private MultipleChoiceAdapter completeStatusAdapter;
    private MyGridView overStatus;
    private MultipleChoiceAdapter overStatusAdapter;
    private MyGridView clearStatus;
    private MultipleChoiceAdapter clearStatusAdapter;

    /**
     * Rebuilt on every chip tap to join the selected codes. Only the finished strings are kept, in
     * the matching id fields.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbCompleteId;
    private StringBuilder sbOverId;
    private StringBuilder sbClearId;
    private PopupWindow popupWindow, popupWindowTask;
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Used both as the search parameter of each request and as the text the row binder highlights
     * inside customer names.
     */
    String searchValue = "";
    private String positionCode="";
    private MyGridView list_sales_adviser;
    private LinearLayout llAdviser;
    private MultipleChoiceAdapter adviserStatusAdapter;
    /**
     * Parallel comma lists: the n-th org id belongs to the n-th selected adviser. adviserUserId
     * may also arrive preset from the H5PageBean value.
     */
    private String adviserOrgId = "";
    private String adviserUserId = "";
    private StringBuilder orgId,userId;


    /**
     * Backing lists for the chip grids. Each PopListBean carries a label, a selected flag (isType)
     * and a code (getEmployeeNo); adviser entries also carry an org id (getOther).
     */
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    /**
     * Rows shown by mAdapter; getListData appends each page here and then notifies the adapter.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list = new ArrayList<>();

    private List<PopListBean> completeStatusList = new ArrayList<>();
    private List<PopListBean> overStatusList = new ArrayList<>();
    private List<PopListBean> clearStatusList = new ArrayList<>();
    private List<PopListBean> adviserStatusList = new ArrayList<>();
    /**
     * Category entries filled by getTaskCateGoryItem and shown in mTaskCategoryGrid.
     */
    private List<PopListBean> taskCategoryList = new ArrayList<>();

    @BindView(R.id.task_category_grid)
    MyGridView mTaskCategoryGrid;
    private CateGoryAdapter cateGoryAdapter;
    private Button btn_category_reset;
    private Button btn_category_ok;
    private TextView tv_dismiss_category;
    private H5PageBean h5PageBean;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_future)
    TextView tvFuture;
    @BindView(R.id.tv_three_day)
    TextView tvThreeDay;
    @BindView(R.id.tv_seven_day)
    TextView tvSevenDay;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_task_category)
    LinearLayout llTaskCategory;

    @BindView(R.id.tv_task_category_img)
    TextView tv_task_category_img;
    @BindView(R.id.tv_task_category_txt)
    TextView tv_task_category_txt;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvBack;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The extra is optional. Its body becomes status, which initJump reads. Its value becomes
        // adviserUserId, which every request sends and which setTelConsultantItemState ticks in
        // the adviser grid when the popup opens.
        h5PageBean = getIntent().getParcelableExtra("H5PageBean");
        if (h5PageBean != null) {
            status = h5PageBean.getBody();
            adviserUserId =  h5PageBean.getValue();
        }
    }

    @Override
    protected void initToolbar() {
        // Passes true to StatusBarUtil.darkMode for this screen's status bar.
        StatusBarUtil.darkMode(this, true);
    }

    @Override
    protected void initEventAndData() {
        // The loading dialog has to exist before any request, because getListData shows it and
        // hands it to its subscriber.
        mLoading = new DialogCenterLoading(getContext());
        // The order matters. initBind creates mAdapter and cateGoryAdapter, which loadListData and
        // setTaskCategoryItemState use. initData builds the default chip lists, which initJump
        // clears and refills when a preset applies. initLoadData runs last so the first request
        // already carries the preset filters.
        initView();
        initBind();
        initData();
        initJump();

        initLoadData();
    }

    private void initJump() {
        // Without a status no preset applies, and the defaults from initData stay in place.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // These lists are emptied first because initData has already filled them. Each listed
        // status refills all three; any other non-empty status leaves these three chip groups
        // empty.
        completeStatusList.clear();
        overStatusList.clear();
        clearStatusList.clear();

        Log.e("=status", status);
        // Status "6": today tab with the default three-code category group. No chip is
        // preselected, and the range is an open start with end getToday(), the same dates the
        // today tab click uses.
        if ("6".equals(status)) {
            actionType = "70211009,70211016,70211001";
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));

            selectedTvFilter();
            endDate = DateUtils.getToday();
        } else if ("9".equals(status)) {
            actionType = "70211009,70211016,70211001";
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));

            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            selectedTvFilter();
            endDate = DateUtils.getToday();
        } else if ("10".equals(status)) {
            actionType = "70211009,70211016,70211001";
            overId = "10041001";

            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            selectedTvFilter();
        } else if ("7".equals(status)) {
            actionType = "70211009,70211016,70211001";
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));

            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            selectedTvFilter();
        } else if ("8".equals(status)) {
            actionType = "70211009,70211016,70211001";
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));

            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            selectedTvFilter();
        }else if ("18".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));

            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));

            endDate = DateUtils.getToday();
        } else if ("21".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));

            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            selectedTvFilter();

            endDate = DateUtils.getToday();
        } else if ("22".equals(status)) {
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));


            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            selectedTvFilter();
        } else if ("19".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));


            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));

            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            selectedTvFilter();
        } else if ("20".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));


            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));

            startDate = DateUtils.getFutureDate(1);
            actionType = "70211007";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            selectedTvFilter();
        } else if ("23".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            endDate = DateUtils.getToday();
        } else if ("26".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            selectedTvFilter();
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            endDate = DateUtils.getToday();
        } else if ("27".equals(status)) {
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));


            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            selectedTvFilter();
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
        } else if ("24".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));


            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            startDate = DateUtils.getFutureDate(1);
            endDate = DateUtils.getFutureDate(1);
            selectedTvFilter();
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
        } else if ("25".equals(status)) {
            todayOrFuture = "1";
            tvFuture.setSelected(true);
            completeId = "";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));


            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));

            startDate = DateUtils.getFutureDate(1);
            selectedTvFilter();
            actionType = "70211006";
            setTaskCategoryItemState();
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
        } else if ("11".equals(status)) {
            actionType = "70211009,70211016,70211001";
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId = "10041001";
            clearStatusList.add(new PopListBean("是", true, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            selectedTvFilter();
        } else if ("12".equals(status)) {
            actionType = "70211009,70211016,70211001";
            tv_task_category_img.setSelected((true));
            tv_task_category_txt.setSelected((true));
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearId = "10041002";
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", true, "10041002"));
            selectedTvFilter();
        }

    }

    private void initBind() {
        // Rows stack vertically, and each row is inflated from item_tel_task_list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_task_list, list) {
            // Binds one record into a row. Most fields branch on empty values or on fixed codes so
            // a row hides the parts it has no data for.
            @Override
            protected void convert(BaseViewHolder helper, TelTaskListData.DataBean.PageBean.RecordsBean bean) {
                //搜索关键字高亮显示
                if (bean.getCustomerName().contains(searchValue)) {
                    // Every string contains "", so with no search active every name still goes
                    // through ToSpannable.
                    helper.setText(R.id.tv_user_name, SpannableSearchUtil.ToSpannable(bean.getCustomerName(), searchValue));
                } else {
                    helper.setText(R.id.tv_user_name, bean.getCustomerName());
                }

                // An empty gender hides the badge. Two codes pick the male and female icons, and
                // the third code hides the badge.
                if (TextUtils.isEmpty(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else {
                    if ("10021001".equals(bean.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if ("10021002".equals(bean.getGender())) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if ("10021003".equals(bean.getGender())) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                }
                if (!TextUtils.isEmpty(bean.getConsultantName())) {
                    helper.setText(R.id.tv_adviser_name, bean.getConsultantName());
                }
                // The phone text is set on every bind, so it replaces any value left on a recycled
                // row.
                helper.setText(R.id.tv_phone,bean.getMobilePhone());

                //车型
                if (bean.getInteCarName() == null) {
                    // A null car name shows a fixed placeholder; anything else passes through
                    // StringUtil.toValidateString.
                    helper.setText(R.id.tv_car_style, "暂无");
                } else {
                    helper.setText(R.id.tv_car_style, StringUtil.toValidateString(bean.getInteCarName()));
                }

                // planActionDate must be a numeric string because Long.valueOf parses it; anything
                // else throws NumberFormatException. For clue status 70001011 the precision drops
                // with distance: HH:mm when the date equals DateUtil.getToday(), MM-dd HH:mm
                // within DateUtil.getYear(), and the full date and time otherwise. Other statuses
                // show the date only.
                if (!TextUtils.isEmpty(bean.getPlanActionDate())) {

                    if (!TextUtils.isEmpty(bean.getClueStatus()) && "70001011".equals(bean.getClueStatus())) {
                        if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "HH:mm"));
                        } else if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy").equals(DateUtil.getYear())) {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "MM-dd HH:mm"));
                        } else {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "yyyy-MM-dd HH:mm"));
                        }
                    } else {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()).longValue(), "yyyy-MM-dd"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }

                // Rows with action type 70211007 show the ji-pan block in place of the car-index
                // block. Purchase, renewal and introduction counts are written only when they are
                // non-empty and not "0".
                if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("70211007")) {
                    helper.setGone(R.id.ll_ji_pan_layout, true);
                    helper.setGone(R.id.ll_car_index, false);
                    if (!TextUtils.isEmpty(bean.getPurchased()) && !"0".equals(bean.getPurchased())) {
                        helper.setText(R.id.tv_aready_buy, bean.getPurchased());
                    }
                    if (!TextUtils.isEmpty(bean.getRenewal()) && !"0".equals(bean.getRenewal())) {
                        helper.setText(R.id.tv_continued_buy, bean.getRenewal());
                    }
                    if (!TextUtils.isEmpty(bean.getIntroduction()) && !"0".equals(bean.getIntroduction())) {
                        helper.setText(R.id.tv_introduce, bean.getIntroduction());
                    }
                    //线索等级
                    if (!TextUtils.isEmpty(bean.getLevel())) {
                        // For these rows the badge shows the dictionary name of getLevel, in the
                        // neutral style.
                        helper.setGone(R.id.ll_level, true);
                        helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getLevel()));
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    } else {
                        helper.setGone(R.id.ll_level, false);
                    }
                } else {
                    helper.setGone(R.id.ll_ji_pan_layout, false);
                    helper.setGone(R.id.ll_car_index, true);

                    // Other rows show the intent level's dictionary name, styled by that name.
                    // With no intent level they fall back to the temperature, and with neither the
                    // badge is hidden.
                    if (!TextUtils.isEmpty(bean.getIntentLevel())) {
                        helper.setGone(R.id.ll_level, true);
                        String telTaskIntentionLevel = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getIntentLevel());
                        helper.setText(R.id.tv_level, telTaskIntentionLevel);

                        // The names H, A, B, C and D each get their own drawable with white text.
                        // Any other name gets the neutral shape and color.
                        if ("H".equals(telTaskIntentionLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("A".equals(telTaskIntentionLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("B".equals(telTaskIntentionLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("C".equals(telTaskIntentionLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("D".equals(telTaskIntentionLevel)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        }
                    } else {

                    if (!TextUtils.isEmpty(bean.getTemperature())) {
                        helper.setGone(R.id.ll_level, true);
                        helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getTemperature()));
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    } else {
                        helper.setGone(R.id.ll_level, false);
                    }
                    }
                }
                // An overdue code of 10041001 shows img_status; 10041002 or an empty value hides
                // it.
                if (!TextUtils.isEmpty(bean.getIsOverdue())) {
                    if ("10041002".equals(bean.getIsOverdue())) {
                        helper.setGone(R.id.img_status, false);
                    } else if ("10041001".equals(bean.getIsOverdue())) {
                        helper.setGone(R.id.img_status, true);
                    }
                } else {
                    helper.setGone(R.id.img_status, false);
                }
                // The reach block follows the same two codes as the overdue flag.
                if (!TextUtils.isEmpty(bean.getIsReach())) {
                    if ("10041002".equals(bean.getIsReach())) {
                        helper.setGone(R.id.ll_reach, false);
                    } else if ("10041001".equals(bean.getIsReach())) {
                        helper.setGone(R.id.ll_reach, true);
                    }
                } else {
                    helper.setGone(R.id.ll_reach, false);
                }

                // Any non-empty action type shows the task label, looked up by code in the local
                // dictionary through SqlLiteUtil.
                if (!TextUtils.isEmpty(bean.getActionType())) {

                        helper.setGone(R.id.ll_task, true);
                        helper.setText(R.id.tv_task, SqlLiteUtil.getTcNameByCode(getActivity(), bean.getActionType()));

                } else {
                    helper.setGone(R.id.ll_task, false);
                }


                // Calls only when the record has a phone number. The caller number comes from the
                // stored user info, and a tap without a number only records the click.
                helper.setOnClickListener(R.id.tv_call, view -> {
                    if (!TextUtils.isEmpty(bean.getMobilePhone())) {
                        CallUserBean user = new CallUserBean();
                        user.setCaller(SPUtils.getDmsSP(WslTaskNewActivity.this.getContext()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));//主叫方
                        user.setCalled(bean.getMobilePhone());//被叫方
                        user.setName(bean.getCustomerName());//被叫方的用户名
                        user.setHeadUrl("");//头像地址
                        DuDuManager.openCallPhone(getActivity(), user);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // The empty-list guard keeps list.get(position) in range. UIUtils.isFastClick drops
        // repeated taps.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (Judge.isEmpty(list)){
                return;
            }
            if (!UIUtils.isFastClick()) {
                // Codes 70211006 and 70211007 open JiPanIndexActivity with the record's ids; every
                // other type opens the customer detail screen. Both use request code 1, so
                // onActivityResult reloads the list on return.
                if ("70211006".equals(list.get(position).getActionType()) || "70211007".equals(list.get(position).getActionType())) {
                    Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                    intent.putExtra("potentialCustomersId", list.get(position).getClueRecordId());
                    intent.putExtra("customerBusinessId", list.get(position).getCustomerBusinessId());
                    intent.putExtra("actionType", list.get(position).getActionType());
                    intent.putExtra("actionId", list.get(position).getActionId());
                    intent.putExtra("isVisible", "1");
                    startActivityForResult(intent, 1);
                } else {
                    startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class)
                            .putExtra("potentialCustomersId", list.get(position).getCustomerBusinessId()).putExtra("isFrom", "String"), 1);
                }
            }
        });
        // Hooks refreshLayout's pull gestures to onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Binds the category grid to taskCategoryList now, so later fetches only have to notify
        // cateGoryAdapter.
        popInitTaskCategoryView();

    }

    private void initData() {
        // Level chips come from the local dictionary entries of type "1519": label from
        // getCodeCnDesc, code from getCodeId, all unselected.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "1519");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            threadHotStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }

        // Each list is replaced with a fresh one before popInitView builds an adapter over it, so
        // later adapters see these lists.
        completeStatusList = new ArrayList<>();
        completeStatusList.add(new PopListBean("未完成", true, "10041002"));
        completeStatusList.add(new PopListBean("已完成", false, "10041001"));

        overStatusList = new ArrayList<>();
        overStatusList.add(new PopListBean("是", false, "10041001"));
        overStatusList.add(new PopListBean("否", false, "10041002"));

        clearStatusList = new ArrayList<>();
        clearStatusList.add(new PopListBean("是", false, "10041001"));
        clearStatusList.add(new PopListBean("否", false, "10041002"));
    }


    private void initLoadData() {
        // Loads the first page, then the categories and series that the grid and popup show.
        // Adviser chips load only when currentRole contains 10061013, the same check popInitView
        // uses to show the adviser grid.
        loadListData();
        getTaskCateGoryItem();
        getAllSeries();
        if (SPUtils.getDmsSP(this).getString("currentRole", "").contains("10061013")) {
            getAvailSalesList();//获取销售顾问ID和名称
        }
    }


    //型号  车系
    private void getAllSeries() {
        // Appends one chip per series, with the numeric id turned into a string code. The list is
        // not cleared first; initLoadData is its only caller shown.
        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())//线程调度、retrofit
                .subscribe(new CommonSubscriber<AllSeriesBean>() {

                    @Override
                    public void onNext(AllSeriesBean bean) {
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    seriesStatusList.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId() + ""));
                                }
                            }
                        }
                    }

                });
    }

    //获取任务数量
    private void getListDataAmount() {
        // Asks for the task counts and writes them into the four tab labels. An empty count is
        // shown as 0, and a failed response leaves the labels unchanged.
        mLoading.show();
        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .queryWslClueTaskAmount("10041002")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetClueTaskAmount>(mLoading, getActivity()) {

                    @Override
                    public void onNext(GetClueTaskAmount bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            if (!TextUtils.isEmpty(bean.getData().getToday())) {
                                tvToday.setText("今日(" + bean.getData().getToday() + ")");
                            } else {
                                tvToday.setText("今日(0)");
                            }

                            if (!TextUtils.isEmpty(bean.getData().getFuture())) {
                                tvFuture.setText("将来(" + bean.getData().getFuture() + ")");
                            } else {
                                tvFuture.setText("将来(0)");
                            }
                            if (!TextUtils.isEmpty(bean.getData().getThreeDays())) {
                                tvThreeDay.setText("3日(" + bean.getData().getThreeDays() + ")");
                            } else {
                                tvThreeDay.setText("3日(0)");
                            }
                            if (!TextUtils.isEmpty(bean.getData().getSevenDays())) {
                                tvSevenDay.setText("7日(" + bean.getData().getSevenDays() + ")");
                            } else {
                                tvSevenDay.setText("7日(0)");
                            }
                        }
                    }
                });
    }


    //请求列表数据
    private void loadListData() {
        // The list is emptied and the adapter told before the request, so old rows disappear at
        // once. Resetting current makes the next page the first.
        list.clear();
        mAdapter.notifyDataSetChanged();
        current = 1;
        getListData();
    }

    //按当前筛选条件分页获取任务列表
    private void getListData() {
        // The arguments are positional and must match the CustomerApi declaration. Besides the
        // filter fields, the same "10041002" and empty strings go in fixed slots on every call.
        mLoading.show();
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .queryWslClueTaskList(current, size, seriesId, threadHotId, todayOrFuture, "", actionType, startDate, endDate, completeId, overId, clearId,
                        "", adviserOrgId, adviserUserId, "10041002", searchValue, "", "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>(mLoading, getContext()) {

                    @Override
                    public void onNext(TelTaskListData bean) {
                        if (bean.isSuccess()) {

                            if (bean.getData() != null) {
                                // Returns early if any bound view is null, so a response that
                                // arrives after the views are gone changes nothing.
                                if (refreshLayout == null || recycleView == null || llNoSearch == null || tipViewWsl == null) {
                                    return;
                                }
                                //判断是否请求到了数据
                                if (bean.getData().getPage().getRecords().size() == 0) {
                                    //没有更多数据
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {

                                    // A non-empty page re-enables load more and is appended. With
                                    // 23 matches and size 10, pages 1 to 3 add 10, 10 and 3 rows,
                                    // and page 4 comes back empty, which marks no more data.
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                    for (int i = 0; i < bean.getData().getPage().getRecords().size(); i++) {
                                        list.add(bean.getData().getPage().getRecords().get(i));
                                    }
                                }
                                // The empty-state layout replaces the list only when no rows have
                                // been collected across all pages.
                                if (list.size() == 0) {
                                    recycleView.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    recycleView.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                }
                                // On the first page the banner shows the total the server reports
                                // for the filter, not the number of rows received.
                                if (current == 1 ) {
                                    if ("wsl".equals("wsl")) {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        tipViewWsl.setText("更新了" + bean.getData().getPage().getTotal() + "条新内容");
                                    } else {
                                        tipViewWsl.setVisibility(View.GONE);
                                        mTipView.show("更新了" + bean.getData().getPage().getTotal() + "条新内容");
                                    }

                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadMore(true);
                                }
                                // Re-reads the search box after each response. Later requests and
                                // the name highlight therefore use whatever is typed now, even if
                                // search was never pressed.
                                searchValue = etSearch.getText().toString().trim();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else if (refreshLayout != null) {
                            // When the server reports failure, both spinners stop in the failed
                            // state and the rows already shown stay.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        // Rolls back the page that onLoadMore advanced, so the next load more asks
                        // for that page again. Page 1 is never stepped below.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    //获取责任销售代表下拉
    private void getAvailSalesList() {
        // The arguments are fixed. Each adviser chip stores the user id as its code and the org id
        // as its extra field, the pair the adviser click joins.
        positionCode="10061015";
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getUsersByPosition("202040",positionCode)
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

    private void initView() {
        // Tabs, filter label, category bar and back button share onClick. The popup's views are
        // registered later, in initListenerPop.
        tvFilter.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        tvThreeDay.setOnClickListener(this);
        tvSevenDay.setOnClickListener(this);
        llTaskCategory.setOnClickListener(this);//任务分类selector
        tvBack.setOnClickListener(this);
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's search action reloads. Returning false lets the default handling
            // of the action continue.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchValue = etSearch.getText().toString().trim();
                loadListData();
            }
            return false;
        });
        // The filter label starts highlighted. Only the popup's OK button, with every filter
        // empty, switches it off.
        selectedTvFilter();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the next page with the current filters and appends it. Changing a filter must go
        // through loadListData instead, or pages would mix.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh drops all rows and restarts at page 1.
        loadListData();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every tab click sets both dates even when it turns its tab off. Turning a tab off drops
        // todayOrFuture but keeps that tab's range.
        switch (view.getId()) {
            // Three days: getToday() to getFutureDate(2), which counts today plus two more days.
            // The other three tabs are deselected.
            case R.id.tv_three_day://三天
                if (tvThreeDay.isSelected()) {
                    tvThreeDay.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvThreeDay.setSelected(true);
                    todayOrFuture = "2";
                }
                startDate = DateUtils.getToday();
                endDate = DateUtils.getFutureDate(2);
                tvToday.setSelected(false);
                tvFuture.setSelected(false);
                tvSevenDay.setSelected(false);
                //初始查询结果
                initSelect();
                break;
            // Seven days: getToday() to getFutureDate(6), which covers seven calendar days
            // counting today.
            case R.id.tv_seven_day://七天
                if (tvSevenDay.isSelected()) {
                    tvSevenDay.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvSevenDay.setSelected(true);
                    todayOrFuture = "3";
                }
                startDate = DateUtils.getToday();
                endDate = DateUtils.getFutureDate(6);
                tvToday.setSelected(false);
                tvFuture.setSelected(false);
                tvThreeDay.setSelected(false);
                //初始查询结果
                initSelect();
                break;

            case R.id.tv_filter:   //点击筛选
                // A new popup is built on every open.
                setDialog();
                break;
            case R.id.tv_dismiss:  //关闭筛选
                // Closing the popup keeps the chip choices and does not reload.
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:   //筛选-重置
                // Reset clears every chip and date and reloads at once, but leaves the popup open.
                setBtnCannotPress();
                loadListData();
                break;
            case R.id.btn_ok:       //筛选-确定
                // The label is highlighted when any chip id or date is set. Adviser, search and
                // category are not checked.
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId)
                        && TextUtils.isEmpty(clearId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    unSelectedTvFilter();
                } else {
                    selectedTvFilter();
                }
                // Aligns the today and future tabs with the dates picked in the popup before
                // reloading.
                checkIsToDay(startDate, endDate);
                checkFuture();
                loadListData();
                popupWindow.dismiss();
                break;
            case R.id.ll_start_time:  // 开始时间
                // Request codes 2 and 3 tell onActivityResult which date a picked time fills.
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 2);
                break;
            case R.id.ll_end_time:    //结束时间
                startActivityForResult(new Intent(getContext(), TimerSelectActivityTask.class), 3);
                break;

            // Today: open start, end getToday(). Clicking again deselects the tab but keeps that
            // range.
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
                tvThreeDay.setSelected(false);
                tvSevenDay.setSelected(false);
                //初始查询结果
                initSelect();
                break;
            // Future: start getFutureDate(1), open end.
            case R.id.tv_future: //将来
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
                tvThreeDay.setSelected(false);
                tvSevenDay.setSelected(false);
                //初始查询结果
                initSelect();
                break;
            case R.id.ll_task_category:
                // Highlights the category bar and refetches the categories; the server call sends
                // the current todayOrFuture.
                tv_task_category_img.setSelected((true));
                tv_task_category_txt.setSelected((true));
                getTaskCateGoryItem();
                break;
            case R.id.btn_category_reset: //任务分类--重置
                // Clears actionType to "", whereas emptying the grid by tapping falls back to
                // defaultActionType. It then unticks every category, reloads and closes the popup.
                btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);

                btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
                actionType = "";
                for (PopListBean bean : taskCategoryList) {
                    bean.setType(false);
                }
                cateGoryAdapter.notifyDataSetChanged();
                loadListData();
                popupWindowTask.dismiss();
                break;
            case R.id.btn_category_ok:  //任务分类--确定
                // Restyles the two buttons, then reloads with the categories already chosen and
                // closes the popup.
                btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
                btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                loadListData();
                popupWindowTask.dismiss();
                break;
            case R.id.tv_dismiss_category: //任务分类--关闭筛选
                // The bar stays highlighted only while some category is applied.
                if (actionType.length() == 0) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected((true));
                    tv_task_category_txt.setSelected((true));
                }
                popupWindowTask.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left://返回
                // The back label simply closes the screen.
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 点击今日等调用
     */
    private void initSelect() {
        // Each date tab click lands here and reloads from page 1 with the new dates.
        loadListData();
    }

    //任务分类弹窗
    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog() {
        // Inflates task_category_layout as a popup that takes focus. With a background drawable
        // and outside touch enabled, a tap outside closes it, and the touch interceptor returns
        // false so touches pass through unchanged.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout, null);
        popupWindowTask = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowTask.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindowTask.setTouchable(true);
        popupWindowTask.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindowTask.setBackgroundDrawable(dw);
        popupWindowTask.setOutsideTouchable(true);
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // From Android N on, the height is set by hand: the window height minus the anchor's
        // bottom edge, minus the navigation bar when one is present. This makes the popup end at
        // the window bottom. A 2000 px window, anchor bottom at 300 and a 120 px bar give 1580.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llTaskCategory.getGlobalVisibleRect(rect);
            int h;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }

            popupWindowTask.setHeight(h);
            popupWindowTask.showAsDropDown(llTaskCategory);
        } else {
            popupWindowTask.showAsDropDown(llTaskCategory);
        }

        // When the popup closes, the bar's highlight follows whether actionType is empty.
        popupWindowTask.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (actionType.equals("")) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected((true));
                    tv_task_category_txt.setSelected((true));
                }
            }
        });
    }

    //查询弹窗
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // The layout is inflated fresh each time, and popInitView must fill the view fields before
        // initListenerPop registers them. setTelConsultantItemState runs after
        // adviserStatusAdapter exists, because it notifies that adapter.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tel_task_list_record_filter_wsl, null);
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);

        // Uses the same height rule as the category popup, anchored under the search bar.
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

    private void popInitView(View view) {
        // Looks up the popup's views on every open, since the popup's layout is inflated again
        // each time.
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        threadHotStatus = view.findViewById(R.id.thread_hot_status);//线索等级
        seriesStatus = view.findViewById(R.id.series_status);//关注车系
        completeStatus = view.findViewById(R.id.complete_status);//是否完成
        overStatus = view.findViewById(R.id.over_status);//是否过期
        clearStatus = view.findViewById(R.id.clear_status);//是否无效线索
        llAdviser = view.findViewById(R.id.ll_adviser);
        list_sales_adviser = view.findViewById(R.id.gv_sales_adviser);//责任销售代表


        llStartTime = view.findViewById(R.id.ll_start_time);//开始日期
        llEndTime = view.findViewById(R.id.ll_end_time);//结束日期
        tvStartTime = view.findViewById(R.id.tv_start_time);//开始日期
        tvEndTime = view.findViewById(R.id.tv_end_time);//结束日期

        // The adviser group shows only when currentRole contains 10061013, the role for which the
        // adviser list is fetched.
        if (SPUtils.getDmsSP(this).getString("currentRole", "").contains("10061013")) {
            llAdviser.setVisibility(View.VISIBLE);
            list_sales_adviser.setVisibility(View.VISIBLE);
        } else {
            llAdviser.setVisibility(View.GONE);
            list_sales_adviser.setVisibility(View.GONE);
        }

        // The date labels show the current dates, or placeholders when a date is empty.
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

        // New adapters wrap the same field lists each time. Earlier selections therefore reappear,
        // because they live in the PopListBean flags.
        threadHotStatusAdapter = new MultipleChoiceAdapter(getActivity(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        threadHotStatus.setOnItemClickListener((parent, view1, position, id) -> {

            // The level group allows several picks; a tap flips that one chip.
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());

            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Joining: two picks build "A,B,"; split gives two parts, so the trailing comma is cut
            // and the result is "A,B". One pick builds "A,", whose split has one part, so the
            // comma is removed. No picks build "", which also splits to one empty part and stays
            // "".
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", "" + threadHotId);
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", "" + threadHotId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });
        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus.setOnItemClickListener((parent, view1, position, id) -> {

            // The series group allows several picks, joined by the same rule.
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
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });

        completeStatusAdapter = new MultipleChoiceAdapter(getActivity(), completeStatusList);
        completeStatus.setAdapter(completeStatusAdapter);
        completeStatus.setOnItemClickListener((parent, view1, position, id) -> {

            // The completion group allows several picks, joined by the same rule.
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
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });
        overStatusAdapter = new MultipleChoiceAdapter(getActivity(), overStatusList);
        overStatus.setAdapter(overStatusAdapter);
        overStatus.setOnItemClickListener((parent, view1, position, id) -> {

            // The overdue group keeps exactly one pick. Tapping the chosen chip again leaves it
            // chosen, so only reset clears this group.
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
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });
        clearStatusAdapter = new MultipleChoiceAdapter(getActivity(), clearStatusList);
        clearStatus.setAdapter(clearStatusAdapter);
        clearStatus.setOnItemClickListener((parent, view1, position, id) -> {

            // The invalid-clue group works like the overdue group: single choice, cleared only by
            // reset.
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
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });

        adviserStatusAdapter = new MultipleChoiceAdapter(getActivity(), adviserStatusList);
        list_sales_adviser.setAdapter(adviserStatusAdapter);
        list_sales_adviser.setOnItemClickListener((parent, view1, position, id) -> {

            // Advisers allow several picks. User ids and org ids are joined side by side, so u1/o1
            // and u2/o2 give "u1,u2" and "o1,o2".
            adviserStatusList.get(position).setType(!adviserStatusList.get(position).isType());

            adviserStatusAdapter.notifyDataSetChanged();
            userId = new StringBuilder();
            orgId = new StringBuilder();

            for (int i = 0; i < adviserStatusList.size(); i++) {
                if (adviserStatusList.get(i).isType()) {
                    userId.append(adviserStatusList.get(i).getEmployeeNo()).append(",");
                    orgId.append(adviserStatusList.get(i).getOther()).append(",");
                }
            }
            if (userId.toString().split(",").length == 1) {
                adviserUserId = userId.toString().replace(",", "");
                adviserOrgId = orgId.toString().replace(",", "");
                Log.e("sbSalesId111", adviserUserId + "," + adviserOrgId);
            } else {
                adviserUserId = userId.substring(0, userId.length() - 1);
                adviserOrgId = orgId.substring(0, orgId.length() - 1);
                Log.e("sbSalesIdId", adviserUserId + "," + adviserOrgId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }

    /**
     * 初始化销售顾问选中状态
     */
    private void setTelConsultantItemState() {
        // Compares the whole adviserUserId with each user id, so only a single preset id can
        // match. It only sets flags and never clears one. It does nothing while the adviser list
        // is empty, for example before it loads or for roles that never fetch it.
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
     * Clears all chip filters and both dates and unticks every chip. With both dates now "",
     * checkIsToDay and checkFuture deselect the today and future tabs and clear their values.
     */
    private void setBtnCannotPress() {
        threadHotId = "";
        seriesId = "";
        completeId = "";
        overId = "";
        clearId = "";

        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");

        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean bean : threadHotStatusList) {
            bean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : completeStatusList) {
            bean.setType(false);
        }
        completeStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : overStatusList) {
            bean.setType(false);
        }
        overStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : clearStatusList) {
            bean.setType(false);
        }
        clearStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : adviserStatusList) {
            bean.setType(false);
        }
        adviserStatusAdapter.notifyDataSetChanged();
        checkIsToDay(startDate, endDate);
        checkFuture();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns from a task screen and reloads. For codes 2 and 3 the picked date and its
        // label are only kept when compareDate does not return 1; per the toast, 1 means the start
        // falls after the end.
        if (requestCode == 1) {
            loadListData();
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // The previous start is kept so a rejected pick can roll back.
                String previousStartDate = startDate;
                startDate = data.getStringExtra("time");
                // With no end date there is nothing to compare against, so any start is accepted.
                if (!TextUtils.isEmpty(endDate)) {
                    Log.e("时间比较",DateUtil.compareDate(startDate, endDate) + "");
                    if (DateUtil.compareDate(startDate, endDate) == 1) {
                        ToastUtil.s("起始日期应在结束日期之前");
                        startDate = previousStartDate;
                    } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                        tvStartTime.setText(startDate);
                    }
                } else {
                    tvStartTime.setText(startDate);
                }

            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // The end picker mirrors the start picker: the previous end is kept for rollback,
                // and a pick is checked only when a start exists.
                String previousEndDate = endDate;
                endDate = data.getStringExtra("time");
                if (!TextUtils.isEmpty(startDate)) {
                    Log.e("时间比较",DateUtil.compareDate(startDate, endDate) + "");
                    if (DateUtil.compareDate(startDate, endDate) == 1) {
                        ToastUtil.s("起始日期应在结束日期之前");
                        endDate = previousEndDate;
                    } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                        tvEndTime.setText(endDate);
                    }
                } else {
                    tvEndTime.setText(endDate);
                }
            }
        }
    }

    /**
     * The today tab stays only when the end is today and the start is "". Anything else clears
     * it and its "0" in todayOrFuture; another tab's value stays.
     */
    private void checkIsToDay(String startDate, String endDate) {
        // The parameters shadow the fields of the same names; both callers pass those fields.
        if (endDate.equals(DateUtils.getToday())) {
            if ("".equals(startDate)) {
                tvToday.setSelected(true);
                todayOrFuture = "0";
            } else {
                tvToday.setSelected(false);
                if ("0".equals(todayOrFuture)) todayOrFuture = "";
            }

        } else {
            tvToday.setSelected(false);
            if ("0".equals(todayOrFuture)) todayOrFuture = "";
        }
    }

    private void checkFuture() {
        // Unlike checkIsToDay, this only clears. If the start is not getFutureDate(1), the future
        // tab is deselected and a "1" is dropped. The tab is never selected here.
        if (!startDate.equals(DateUtils.getFutureDate(1))) {
            tvFuture.setSelected(false);
            if ("1".equals(todayOrFuture)) todayOrFuture = "";
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout the base activity inflates for this screen.
        return R.layout.task_fragment_wsl_new;
    }

    private void popInitTaskCategoryView() {
        // The grid gets its adapter once. Later fetches refill taskCategoryList in place.
        cateGoryAdapter = new CateGoryAdapter(getContext(), taskCategoryList);
        mTaskCategoryGrid.setAdapter(cateGoryAdapter);
        initCategoryClick();
    }

    private void initCategoryClick() {
        mTaskCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice with toggle: the other items are cleared first, then the tapped
                // one is flipped. Tapping the chosen category therefore leaves none chosen.
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (position != i) {
                        taskCategoryList.get(i).setType(false);
                    }
                }
                taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());

                cateGoryAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (taskCategoryList.get(i).isType()) {
                        sb.append(taskCategoryList.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
                // Joined by the same rule as the popup chips. With at most one pick this is that
                // code, or "".
                if (sb.toString().split(",").length == 1) {
                    actionType = sb.toString().replace(",", "");
                } else {
                    actionType = sb.substring(0, sb.length() - 1);
                }
                // Deselecting the last category falls back to the default group rather than
                // sending no category. The list reloads at once without closing the popup.
                if (Judge.isEmpty(actionType)) {
                    actionType = defaultActionType;
                }

                loadListData();

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    //获取任务分类
    private void getTaskCateGoryItem() {
        // The list is emptied synchronously and refilled when the response arrives. A failed
        // request leaves the grid empty.
        taskCategoryList.clear();

        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getWslTaskActionTypeCount(todayOrFuture, "2","10041002")
                .compose(RxUtil.rxSchedulerHelper())//线程调度、retrofit
                .subscribe(new CommonSubscriber<TaskCategoryListBean>() {
                    @Override
                    public void onNext(TaskCategoryListBean bean) {
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    PopListBean popListBean = new PopListBean();
                                    // Refilled entries all start unselected, so any earlier tick
                                    // in the grid is gone while actionType keeps its value.
                                    popListBean.setType(false);
                                    popListBean.setEmployeeNo(bean.getData().get(i).getActionType());
                                    popListBean.setName(SqlLiteUtil.getTcNameByCode(getContext(), bean.getData().get(i).getActionType()));
                                    taskCategoryList.add(popListBean);
                                }

                                cateGoryAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    //任务分类初始化选中状态
    private void setTaskCategoryItemState() {

        // Splits actionType and ticks every category whose code matches. It only sets flags, and
        // has no effect while taskCategoryList is empty.
        if (actionType.length() > 0) {
            String[] split = actionType.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < taskCategoryList.size(); j++) {
                    if (split[i].equals(taskCategoryList.get(j).getEmployeeNo())) {
                        taskCategoryList.get(j).setType(true);
                        cateGoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }


    private void selectedTvFilter() {
        // Blue text and the selected icon mark that filters are applied.
        tvFilter.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.tab_search_select), null);
    }

    private void unSelectedTvFilter() {
        // Grey text and the plain icon mark that no popup filter is set.
        tvFilter.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.tab_search), null);
    }

}
