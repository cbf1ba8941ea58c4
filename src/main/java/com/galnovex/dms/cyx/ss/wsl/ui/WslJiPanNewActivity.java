/*
 * Shows a paged list of task records fetched from CustomerApi, with a search box, four date tabs,
 * a single-choice task category grid and a filter popup that sets the query's parameters. Filter
 * choices live in plain String fields (codes joined by commas, "" meaning no filter), and
 * getListData reads them all on every request. loadListData starts again from page one, while
 * onLoadMore only increments current. The launching intent may carry an H5PageBean whose body
 * selects one of the presets in initJump. initJump must run before initLoadData, so that the first
 * request already uses the preset.
 */
package com.galnovex.dms.cyx.ss.wsl.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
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

import com.bigkoo.pickerview.view.TimePickerView;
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
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.CateGoryAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.TaskCategoryListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.ss.wsl.utils.SpannableSearchUtil;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.widget.DateTimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own refresh and load-more listener and its own click listener. onClick
 * dispatches on view id for the toolbar, the date tabs and the task category header, and for the
 * filter popup rows and buttons that initListenerPop attaches.
 */
public class WslJiPanNewActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * After each first-page load, this view shows the total record count reported by the server.
     */
    @BindView(R.id.tv_tip_view_wsl)
    TextView tipViewWsl;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    @BindView(R.id.tv_task_category_img)
    TextView tv_task_category_img;
    @BindView(R.id.tv_task_category_txt)
    TextView tv_task_category_txt;

    @BindView(R.id.task_category_grid)
    MyGridView mTaskCategoryGrid;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_future)
    TextView tvFuture;
    @BindView(R.id.tv_three_day)
    TextView tvThreeDay;
    @BindView(R.id.tv_seven_day)
    TextView tvSevenDay;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_task_category)
    LinearLayout llTaskCategory;
    /**
     * This view is bound with an id from another package's R class, and onClick matches the same
     * id to close the screen.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvBack;

    /**
     * The popup fields below are null until setDialog has run popInitView. The reset handler and
     * both date pickers write to them, so they only work while the filter popup has been built.
     */
    private TextView tvDismiss;
    private Button btnReset, btnOk, btn_category_reset, btn_category_ok;
    private MyGridView threadHotStatus, seriesStatus;
    private MyGridView completeStatus, overStatus, clearStatus;//完成状态
    private LinearLayout llAdviser,ll_out_stock_start_time,ll_out_stock_end_time;//销售顾问
    private LinearLayout llStartTime, llEndTime; //开始与结束日期
    private TextView tvStartTime, tvEndTime, tv_dismiss_category,tv_out_stock_start_time,tv_out_stock_end_time;
    /**
     * These values are null until a date is picked or reset sets them to "". They are read back
     * from the out-of-stock text views and passed unchanged to the list query.
     */
    private String outStockTime,outStockTimeEnd;
    /**
     * This list backs mAdapter and the item-click handler. loadListData clears it, and each
     * successful page appends to it in server order.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * A fresh popupWindow is built on each setDialog call, and a fresh popupWindowTask on each
     * setTaskCategoryDialog call. Each field holds only the latest instance.
     */
    private PopupWindow popupWindow, popupWindowTask;
    private MultipleChoiceAdapter threadHotStatusAdapter, seriesStatusAdapter, completeStatusAdapter, overStatusAdapter, clearStatusAdapter;
    private CateGoryAdapter cateGoryAdapter;
    /**
     * Every option keeps its selection in the PopListBean type flag and its code in employeeNo.
     * initData and initJump replace the contents of these three lists, and the adapters built in
     * popInitView read whichever list object exists at that moment.
     */
    private List<PopListBean> completeStatusList = new ArrayList<>();
    private List<PopListBean> overStatusList = new ArrayList<>();
    private List<PopListBean> clearStatusList = new ArrayList<>();
    private List<PopListBean> threadHotStatusList = new ArrayList<>();

    private List<PopListBean> seriesStatusList = new ArrayList<>();
    private List<PopListBean> adviserStatusList = new ArrayList<>();
    /**
     * These builders are rebuilt on each grid tap from all options whose flag is set. The string
     * they produce is copied into the matching *Id field.
     */
    private StringBuilder sbThreadHotId, sbSeriesId, sbCompleteId, sbOverId, sbClearId;
    private StringBuilder userId, orgId;
    private MyGridView list_sales_adviser;//销售顾问
    private MultipleChoiceAdapter adviserStatusAdapter;
    /**
     * Each id holds the selected codes joined by commas, for example "a,b". An empty string sends
     * no restriction for that group.
     */
    private String threadHotId = "", seriesId = "", completeId = "", overId = "", clearId = "";
    /**
     * current is the 1-based page number and size is the page length, so page 3 asks for records
     * 21 to 30. onLoadMore increments current, and onListLoadFailed undoes that increment.
     */
    private int current = 1;
    private int size = 10;
    /**
     * onClick sets "0" for the first tab, "1" for the second, "2" for the three-day tab and "3"
     * for the seven-day tab. Tapping a selected tab, or a failed check in checkIsToDay or
     * checkFuture, sets it back to "".
     */
    private String todayOrFuture = "";
    /**
     * actionType holds the comma-joined action type codes sent with the list query. initJump, the
     * category grid and the category reset button set it, and the category header's selected state
     * follows whether it is empty.
     */
    private String actionType = "";

    /**
     * startDate and endDate use the "yyyy-MM-dd" text produced by DateUtils or by the picker. An
     * empty value leaves that end of the range open.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * status comes from the H5PageBean body. It picks the preset in initJump and also decides the
     * fallback action type when no category is chosen.
     */
    private String status = "";
    /**
     * searchValue is package-private. The IME search action sets it, and getListData reads it from
     * the edit text again after each successful load. The row binder uses it for highlighting.
     */
    String searchValue = "";
    private String positionCode = "";
    /**
     * adviserUserId may arrive through the intent value. setTelConsultantItemState then marks the
     * adviser whose employeeNo equals it whenever the filter popup opens.
     */
    private String adviserOrgId = "", adviserUserId = "";
    /**
     * These code strings serve as the preset action types in initJump and as the fallback in the
     * category click handler. getTaskCateGoryItem also uses saleActionType to decide which
     * categories it keeps.
     */
    private String jiPanActionType = "70211007";
    private String saleActionType = "70211014,70211015";
    /**
     * These two strings are tested with String.contains, which matches substrings. "".contains is
     * true for any string, and "6" is found inside "26", so an empty status or status "6" both
     * count as sale statuses.
     */
    private String saleStatus = "23,24,25,26,27";
    private String jiPanStatus = "18,19,20,21,22";
    private H5PageBean h5PageBean;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // status and adviserUserId are replaced only when the extra is present; otherwise both
        // keep their empty defaults.
        Intent intent = getIntent();
        h5PageBean = intent.getParcelableExtra("H5PageBean");
        if (h5PageBean != null) {
            status = h5PageBean.getBody();
            adviserUserId = h5PageBean.getValue();
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
    }

    /**
     * The loading dialog is shared by the list and count requests and handed to CommonSubscriber.
     * It is created first in initEventAndData, so no request may run before that.
     */
    private DialogCenterLoading mLoading;

    /**
     * The order matters here. initView and initBind attach listeners and create cateGoryAdapter
     * before initJump uses it. initData fills the default options before initJump replaces them.
     * initLoadData runs last, so the first queries see the preset fields.
     */
    @Override
    protected void initEventAndData() {
        mLoading = new DialogCenterLoading(getContext());
        initView();
        initBind();
        initData();
        initJump();
        initLoadData();


    }

    /**
     * initJump turns the status from the intent into a preset. It sets the date tab and range,
     * actionType and the completion, overdue and clear ids, and rebuilds the three option lists so
     * that the option matching each preset id starts out selected. The popup therefore shows the
     * same filter the first query uses.
     */
    private void initJump() {
        // With no status, the defaults from initData stay in place and no preset is applied.
        if (TextUtils.isEmpty(status))
            return;
        // The lists are emptied before the branch chain runs. A non-empty status that matches no
        // branch therefore leaves all three option lists empty.
        completeStatusList.clear();
        overStatusList.clear();
        clearStatusList.clear();
        Log.e("=status", status);

        if ("6".equals(status)) {
            // For status "6", the first tab is selected with endDate set to today and startDate
            // left open. No completion, overdue or clear option is preselected, so only the date
            // range and action types narrow the list.
            actionType = "70211001,70211010,70211011,70211012,70211013";
            // setTaskCategoryItemState marks only the categories already in taskCategoryList. Here
            // that is before getTaskCateGoryItem in initLoadData has fetched and replaced them.
            setTaskCategoryItemState();
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            todayOrFuture = "0";
            tvToday.setSelected(true);
            endDate = DateUtils.getToday();
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            selectedTvFilter();
        } else if ("9".equals(status)) {
            // Status "9" uses the same today range as "6", and also preselects the first
            // completion option so that completeId is sent with the query.
            todayOrFuture = "0";
            tvToday.setSelected(true);
            endDate = DateUtils.getToday();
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
            selectedTvFilter();
        } else if ("10".equals(status)) {
            // Status "10" sets no date tab or range. It restricts the query only by the first
            // overdue option, which is shown selected.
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
            selectedTvFilter();
        } else if ("7".equals(status)) {
            // Status "7" selects the second tab, with both startDate and endDate set to
            // getFutureDate(1), so the range is that single day.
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
            selectedTvFilter();
        } else if ("8".equals(status)) {
            // Status "8" differs from "7" only in leaving endDate open, so the range runs from
            // getFutureDate(1) onward.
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
            selectedTvFilter();
        } else if ("18".equals(status)) {
            // Status "18" uses jiPanActionType and does not call setTaskCategoryItemState. It is
            // the only preset in its group that leaves the filter label in its current style and
            // completeId unset.
            todayOrFuture = "0";
            tvToday.setSelected(true);
            endDate = DateUtils.getToday();
            actionType = jiPanActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);

            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));

        } else if ("21".equals(status)) {
            // Statuses "21", "22", "19" and "20" repeat the date and id pattern of "9", a combined
            // "9"/"10" preset, "7" and "8", with jiPanActionType as the action type.
            todayOrFuture = "0";
            tvToday.setSelected(true);
            endDate = DateUtils.getToday();
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = jiPanActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            selectedTvFilter();
        } else if ("22".equals(status)) {
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            actionType = jiPanActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            selectedTvFilter();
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
            selectedTvFilter();
            actionType = jiPanActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            selectedTvFilter();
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
            actionType = jiPanActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            selectedTvFilter();
        } else if ("23".equals(status)) {
            // Statuses "23" to "27" repeat the same date and id patterns with saleActionType, and
            // "23" mirrors "18".
            todayOrFuture = "0";
            tvToday.setSelected(true);
            endDate = DateUtils.getToday();
            actionType = saleActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
        } else if ("26".equals(status)) {
            todayOrFuture = "0";
            tvToday.setSelected(true);
            endDate = DateUtils.getToday();
            completeId = "10041002";
            completeStatusList.add(new PopListBean("未完成", true, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overStatusList.add(new PopListBean("是", false, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            selectedTvFilter();
            actionType = saleActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("27".equals(status)) {
            completeStatusList.add(new PopListBean("未完成", false, "10041002"));
            completeStatusList.add(new PopListBean("已完成", false, "10041001"));
            overId = "10041001";
            overStatusList.add(new PopListBean("是", true, "10041001"));
            overStatusList.add(new PopListBean("否", false, "10041002"));
            clearStatusList.add(new PopListBean("是", false, "10041001"));
            clearStatusList.add(new PopListBean("否", false, "10041002"));
            selectedTvFilter();
            actionType = saleActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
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
            selectedTvFilter();
            actionType = saleActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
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
            selectedTvFilter();
            actionType = saleActionType;
            tv_task_category_img.setSelected(true);
            tv_task_category_txt.setSelected(true);
        } else if ("11".equals(status)) {
            // Statuses "11" and "12" use one fixed action type and no date range. They differ only
            // in which clear option, and so which clearId, is preselected.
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
            selectedTvFilter();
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
            selectedTvFilter();
        }
    }

    private void initBind() {
        // The RecyclerView gets a vertical, non-reversed LinearLayoutManager before the adapter is
        // attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // The adapter wraps the same list object that getListData appends to. A
        // notifyDataSetChanged after each load is therefore enough to show new pages.
        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_task_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, TelTaskListData.DataBean.PageBean.RecordsBean bean) {
                // String.contains("") is true, so with an empty search every name goes through
                // SpannableSearchUtil. Otherwise the name is highlighted only when it contains the
                // search text.
                if (bean.getCustomerName().contains(searchValue))
                    helper.setText(R.id.tv_user_name, SpannableSearchUtil.ToSpannable(bean.getCustomerName(), searchValue));
                else helper.setText(R.id.tv_user_name, bean.getCustomerName());


                // The sex row shows one of two icons for the two matching gender codes. It is
                // hidden for an empty gender and for the third listed code, and a code outside
                // these three leaves the row unchanged.
                if (TextUtils.isEmpty(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(bean.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                }
                if (!TextUtils.isEmpty(bean.getConsultantName())) {
                    helper.setText(R.id.tv_adviser_name, bean.getConsultantName());
                }

                helper.setText(R.id.tv_phone, bean.getMobilePhone());
                // A null car name shows a placeholder text. Any other value, including an empty
                // one, goes through StringUtil.toValidateString.
                if (bean.getInteCarName() == null) {
                    helper.setText(R.id.tv_car_style, "暂无");
                } else {
                    helper.setText(R.id.tv_car_style, StringUtil.toValidateString(bean.getInteCarName()));
                }

                // The plan date is parsed as a long and formatted through DateUtil. For the one
                // clue status code, the format shrinks with nearness: a date today shows only
                // "HH:mm", a date in the current year shows "MM-dd HH:mm", and any other shows the
                // full date and time. Every other status shows "yyyy-MM-dd" only.
                if (!TextUtils.isEmpty(bean.getPlanActionDate())) {
                    //根据线索拟回访时间是否超过当天判断显示年了
                    if (!TextUtils.isEmpty(bean.getClueStatus()) && "70001011".equals(bean.getClueStatus())) {
                        if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()),"yyyy-MM-dd").equals(DateUtil.getToday())) {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()),"HH:mm"));
                        }else if (DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()),"yyyy").equals(DateUtil.getYear())){
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()),"MM-dd HH:mm"));
                        }else {
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()),"yyyy-MM-dd HH:mm"));
                        }
                    }else{
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()),"yyyy-MM-dd"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }

                // This screen always shows the ji-pan block and hides the car index block in the
                // shared row layout.
                helper.setGone(R.id.ll_ji_pan_layout, true);
                helper.setGone(R.id.ll_car_index, false);

                // Missing counts are shown as "0", so these three fields never display empty.
                helper.setText(R.id.tv_aready_buy, TextUtils.isEmpty(bean.getPurchased()) ? "0" : bean.getPurchased());
                helper.setText(R.id.tv_continued_buy, TextUtils.isEmpty(bean.getRenewal()) ? "0" : bean.getRenewal());
                helper.setText(R.id.tv_introduce, TextUtils.isEmpty(bean.getIntroduction()) ? "0" : bean.getIntroduction());

                // The level code is turned into a display name through the local dictionary in
                // SqlLiteUtil before it is shown with the level styling.
                if (!TextUtils.isEmpty(bean.getLevel())) {
                    helper.setGone(R.id.ll_level, true);
                    String levelName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getLevel());
                    helper.setText(R.id.tv_level, levelName);
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                } else {
                    helper.setGone(R.id.ll_level, false);
                }
                // The status image is shown for one overdue code and hidden for the other code and
                // for an empty value. Any other code leaves its visibility as it was.
                if (!TextUtils.isEmpty(bean.getIsOverdue())) {
                    if ("10041002".equals(bean.getIsOverdue())) {//未逾期
                        helper.setGone(R.id.img_status, false);
                    } else if ("10041001".equals(bean.getIsOverdue())) {//逾期
                        helper.setGone(R.id.img_status, true);
                    }
                } else {
                    helper.setGone(R.id.img_status, false);
                }
                if (!TextUtils.isEmpty(bean.getActionType())) {
                    helper.setGone(R.id.ll_task, true);
                    helper.setText(R.id.tv_task, SqlLiteUtil.getTcNameByCode(getActivity(), bean.getActionType()));
                } else {
                    helper.setGone(R.id.ll_task, false);
                }
                // The call starts only when the row has a phone number. The caller number is read
                // from the user-info phone stored in shared preferences, "" when absent. The click
                // is reported to the tracking helper in either case.
                helper.setOnClickListener(R.id.tv_call, v -> {
                    if (!TextUtils.isEmpty(bean.getMobilePhone())){

                    CallUserBean callUserBean = new CallUserBean();
                    callUserBean.setCaller(SPUtils.getDmsSP(getActivity()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                    callUserBean.setCalled(bean.getMobilePhone());
                    callUserBean.setName(bean.getCustomerName());
                    callUserBean.setHeadUrl("");
                    DuDuManager.openCallPhone(getActivity(), callUserBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            }
        };
        recycleView.setAdapter(mAdapter);
        WslJiPanNewActivity activity = this;
        // The click passes the tapped record's ids and action type to JiPanIndexActivity. It
        // starts that screen with request code 1, so onActivityResult reloads the list from page
        // one when it returns.
        mAdapter.setOnItemClickListener((helper, view, position) -> {
            Intent intent = new Intent(activity.getContext(), JiPanIndexActivity.class);
            intent.putExtra("potentialCustomersId", list.get(position).getClueRecordId());
            intent.putExtra("customerBusinessId", list.get(position).getCustomerBusinessId());
            intent.putExtra("actionType", list.get(position).getActionType());
            intent.putExtra("actionId", list.get(position).getActionId());
            intent.putExtra("isVisible", "1");
            startActivityForResult(intent, 1);
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // cateGoryAdapter is created here, wrapping taskCategoryList. It must exist before
        // initJump calls setTaskCategoryItemState and before getTaskCateGoryItem's response calls
        // notifyDataSetChanged.
        popInitTaskCategoryView();
    }


    private void initData() {
        // The hot-status options come from the local code dictionary for type "7049", one
        // unselected option per code, in dictionary order.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "7049");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            threadHotStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }
        // New list objects replace the field values here. This works because the popup adapters
        // are only created later, in popInitView, over whatever lists exist then. The first
        // completion option starts with its flag set, while completeId stays "" until a tap
        // rebuilds it.
        completeStatusList = new ArrayList<>();
        completeStatusList.add(new PopListBean("未完成", true, "10041002"));
        completeStatusList.add(new PopListBean("已完成", false, "10041001"));
        overStatusList = new ArrayList<>();

        overStatusList.add(new PopListBean("是", false, "10041001"));
        overStatusList.add(new PopListBean("否", false, "10041002"));

        clearStatusList = new ArrayList<>();
        clearStatusList.add(new PopListBean("是", false, "10041001"));
        clearStatusList.add(new PopListBean("否", false, "10041002"));
        selectedTvFilter();
    }

    private void initLoadData() {
        // The first page of the list, the category counts and the series options are requested
        // together; their responses may arrive in any order.
        loadListData();
        getTaskCateGoryItem();
        getAllSeries();
        // The adviser options are fetched only when the stored role string contains this code.
        // popInitView uses the same test to show the adviser row.
        if (SPUtils.getDmsSP(this).getString("currentRole", "").contains("10061013")) {
            getAvailSalesList();
        }
    }

    private void getAvailSalesList() {
        positionCode = "10061015";
        // Each successful response appends one option per user, with the user id and the org id.
        // The adviser click handler later reads these back through getEmployeeNo and getOther. The
        // method appends without clearing and runs once, from initLoadData.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getUsersByPosition("202040", positionCode).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                adviserStatusList.add(new PopListBean(data.getData().get(i).getUserName(), false, data.getData().get(i).getUserId(), data.getData().get(i).getOrgId()));
                            }
                        }
                    }
                });
    }

    private void getAllSeries() {
        // Series ids are turned into strings with + "" so they can be joined like the other option
        // codes.
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AllSeriesBean>() {
            @Override
            public void onNext(AllSeriesBean bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        seriesStatusList.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId() + ""));
                    }
                }
            }
        });
    }

    /**
     * 根据类型获取线索统计数量
     */
    private void getListDataAmount() {
        // The loading dialog is shown here and handed to the subscriber. Each of the four tab
        // labels then gets its count in parentheses, with "(0)" when the server value is empty.
        mLoading.show();
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).queryWslClueTaskAmount("10041001")
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<GetClueTaskAmount>(mLoading, getActivity()) {
            @Override
            public void onNext(GetClueTaskAmount data) {
                if (data.isSuccess() && data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getToday())) {
                        tvToday.setText("今日(" + data.getData().getToday() + ")");
                    } else {
                        tvToday.setText("今日(0)");
                    }
                    if (!TextUtils.isEmpty(data.getData().getFuture())) {
                        tvFuture.setText("将来(" + data.getData().getFuture() + ")");
                    } else {
                        tvFuture.setText("将来(0)");
                    }
                    if (!TextUtils.isEmpty(data.getData().getThreeDays())) {
                        tvThreeDay.setText("3日(" + data.getData().getThreeDays() + ")");
                    } else {
                        tvThreeDay.setText("3日(0)");
                    }
                    if (!TextUtils.isEmpty(data.getData().getSevenDays())) {
                        tvSevenDay.setText("7日(" + data.getData().getSevenDays() + ")");
                    } else {
                        tvSevenDay.setText("7日(0)");
                    }
                }
            }
        });


    }

    /**
     * A reload clears the old rows and resets to page one before the request, so pull-to-refresh,
     * any filter change and a return from the detail screen all show the first page again.
     */
    private void loadListData() {
        list.clear();
        current = 1;
        getListData();
    }

    /**
     * 线索任务列表
     */
    private void getListData() {
        mLoading.show();
        // Every filter field is sent as it stands at call time, including outStockTime and
        // outStockTimeEnd, which may still be null. The empty-string arguments are fixed values
        // sent with each request.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).queryWslClueTaskList(current, size, seriesId, "", todayOrFuture, "",
                actionType, startDate,
                endDate, completeId, overId, clearId, "", adviserOrgId, adviserUserId, "10041001", searchValue, threadHotId,outStockTime,outStockTimeEnd)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelTaskListData>(mLoading, getContext()) {
            @Override
            public void onNext(TelTaskListData data) {
                if (data.isSuccess() && data.getData() != null) {
                    // The response is dropped if any bound view it touches is already null.
                    if (refreshLayout == null || recycleView == null || llNoSearch == null || tipViewWsl == null)
                        return;
                    // An empty page switches the footer to the no-more-data state. A non-empty
                    // page re-enables load-more and appends its records in order.
                    if (data.getData().getPage().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < data.getData().getPage().getRecords().size(); i++) {
                            list.add(data.getData().getPage().getRecords().get(i));
                        }
                    }
                    // The empty-state layout replaces the list only when no rows have been loaded
                    // at all, not when a later page comes back empty.
                    if (list.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        llNoSearch.setVisibility(View.VISIBLE);
                    } else {
                        recycleView.setVisibility(View.VISIBLE);
                        llNoSearch.setVisibility(View.GONE);
                    }

                    // The total is shown only after a page-one load. Both literals are equal, so
                    // the first branch runs and mTipView is not used here.
                    if (current == 1) {
                        if ("wsl".equals("wsl")) {
                            tipViewWsl.setVisibility(View.VISIBLE);
                            tipViewWsl.setText("更新了" + data.getData().getPage().getTotal() + "条新内容");
                        } else {
                            tipViewWsl.setVisibility(View.GONE);
                            mTipView.show("更新了" + data.getData().getPage().getTotal() + "条新内容");
                        }

                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }

                    // searchValue is read again from the edit text after each load. Text typed
                    // without pressing search therefore becomes the highlight term for the rows
                    // being bound, and the query term for the next load.
                    searchValue = etSearch.getText().toString().trim();
                    mAdapter.notifyDataSetChanged();

                } else {
                    // A response that is not successful, or that has no data, is handled like a
                    // network error.
                    onListLoadFailed();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mLoading.close();
                // The dialog is closed here as well as in the subscriber's own onError.
                // onListLoadFailed then rolls back the page number.
                onListLoadFailed();
            }
        });
    }

    /**
     * If a load-more from page 2 to page 3 fails, current goes back to 2, so the next pull asks
     * for page 3 again. Page 1 is never decremented.
     */
    private void onListLoadFailed() {
        if (current > 1) {
            current--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    private void initView() {

        tvFilter.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        tvThreeDay.setOnClickListener(this);
        tvSevenDay.setOnClickListener(this);
        llTaskCategory.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // Only the IME search action triggers a reload. Returning false lets the default editor
        // handling continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchValue = etSearch.getText().toString().trim();
                loadListData();
            }
            return false;
        });
        // The filter label starts in its selected style here. initData and the presets in initJump
        // apply the same style again.
        selectedTvFilter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. onListLoadFailed undoes this if the request
        // fails.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadListData();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // Reset clears the popup's ids, dates and selections without closing it, then
                // reloads at once.
                setBtnCannotPress();
                loadListData();
                break;
            case R.id.btn_ok:
                // The label is highlighted when at least one of the seven filter values is
                // non-empty. For example, if only seriesId is "5", the label turns selected; if
                // all seven are empty, it is shown unselected.
                if (!((TextUtils.isEmpty(threadHotId)) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(completeId) && TextUtils.isEmpty(overId)
                        && TextUtils.isEmpty(clearId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate))) {
                    selectedTvFilter();
                } else {
                    unSelectedTvFilter();
                }
                // These calls re-derive the first two date tabs from the dates chosen in the
                // popup. With an empty startDate and endDate equal to today, the first tab turns
                // on; with any other startDate, the second tab turns off.
                checkIsToDay(startDate, endDate);
                checkFuture();
                loadListData();
                popupWindow.dismiss();
                break;
            case R.id.tv_dismiss:
                popupWindow.dismiss();
                break;
            case R.id.tv_filter:
                setDialog();
                break;

            case R.id.ll_task_category:
                // Tapping the category header marks it selected and refetches the category counts
                // with the current tab code. This handler does not open setTaskCategoryDialog.
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                getTaskCateGoryItem();
                break;

            case R.id.tv_today:
                // The tab toggles its own code, but the date range is set on both selecting and
                // deselecting: an open start and today as the end. The other three tabs are
                // cleared, then the list reloads.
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
                initSelect();
                break;

            case R.id.tv_future:
                // Both selecting and deselecting this tab set startDate to getFutureDate(1) and
                // leave endDate open.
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
                initSelect();
                break;

            case R.id.tv_three_day:
                // The three-day tab sets the range from today to getFutureDate(2), so three dates
                // counted inclusively.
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
                initSelect();
                break;

            case R.id.tv_seven_day:
                if (tvSevenDay.isSelected()) {
                    tvSevenDay.setSelected(false);
                    todayOrFuture = "";
                } else {
                    tvSevenDay.setSelected(true);
                    todayOrFuture = "3";
                }
                // Seven days: today and the next six days.
                startDate = DateUtils.getToday();
                endDate = DateUtils.getFutureDate(6);
                tvToday.setSelected(false);
                tvFuture.setSelected(false);
                tvThreeDay.setSelected(false);
                initSelect();
                break;
            case R.id.ll_end_time:
                // selTimeTag tells the shared picker callback which field to write. 0 and 1 are
                // the start and end of the main range; 2 and 3 are the out-of-stock start and end,
                // handled by the second picker.
                selTimeTag = 1;
                mDateTimePicker.get().show();
                break;

            case R.id.ll_out_stock_end_time:
                selTimeTag = 3;
                mDateTimePickerOutStock.get().show();
                break;

            case R.id.ll_start_time:
                selTimeTag = 0;
                mDateTimePicker.get().show();
                break;

            case R.id.ll_out_stock_start_time:
                selTimeTag = 2;
                mDateTimePickerOutStock.get().show();
                break;

            case R.id.btn_category_ok:
                // Confirm restyles the two category buttons, reloads with the actionType built by
                // the grid clicks, and closes the category popup.
                btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
                btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                loadListData();
                popupWindowTask.dismiss();
                break;

            case R.id.tv_dismiss_category:
                // Dismissing keeps the header's selected state in step with whether any action
                // type is set.
                if (actionType.length() == 0) {
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else {
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
                popupWindowTask.dismiss();
                break;

            case R.id.btn_category_reset:
                // Several background calls follow one another here, and only the last call on each
                // button takes effect.
                btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));

                // Clearing actionType and every category flag removes the category restriction.
                // Unlike a grid click that leaves nothing selected, no status fallback is applied
                // here.
                actionType = "";
                for (PopListBean item : taskCategoryList) {
                    item.setType(false);
                }
                cateGoryAdapter.notifyDataSetChanged();
                loadListData();
                popupWindowTask.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
        // Every click, matched or not, is reported to the tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 按当前条件重新加载列表
     */
    private void initSelect() {
        loadListData();
    }

    /**
     * Each category option stores its action type code in employeeNo and its dictionary name as
     * the label. getTaskCateGoryItem replaces the contents, and cateGoryAdapter shares this same
     * list object.
     */
    private List<PopListBean> taskCategoryList = new ArrayList<>();

    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog() {
        // The inflated layout becomes the popup content. popInitTaskCategoryView rebinds the
        // adapter and click listener on mTaskCategoryGrid, the grid bound from the activity
        // layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout, null);
        if (view != null) {
            popInitTaskCategoryView();
        }

        // The popup is full size and focusable, and its height is narrowed below on API 24 and
        // later.
        popupWindowTask = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowTask.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background is set together with setOutsideTouchable(true) so that touches
        // outside the popup reach it. The touch interceptor returns false, so no touch is consumed
        // there.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowTask.setTouchable(true);
        popupWindowTask.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindowTask.setBackgroundDrawable(dw);
        popupWindowTask.setOutsideTouchable(true);
        popupWindowTask.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowTask.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // On API 24 and later, the height is the decor view height minus the anchor's bottom,
        // minus the navigation bar height when one is present. For example, 2000 - 120 - 300 gives
        // a 1580 px popup that ends just above the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llTaskCategory.getGlobalVisibleRect(rect);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - (rect.bottom);
            } else {
                int navigationBarHeight = DeviceUtils.getNavigationBarHeight(getActivity());
                h = getActivity().getWindow().getDecorView().getHeight() - navigationBarHeight - (rect.bottom);

            }
            popupWindowTask.setHeight(h);
            popupWindowTask.showAsDropDown(llTaskCategory);
        } else {
            popupWindowTask.showAsDropDown(llTaskCategory);
        }
        // On any dismissal, the header's selected state is set back from whether actionType is
        // empty.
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

    private void popInitTaskCategoryView() {
        cateGoryAdapter = new CateGoryAdapter(getContext(), taskCategoryList);
        mTaskCategoryGrid.setAdapter(cateGoryAdapter);
        initCategoryClick();
    }

    private void initCategoryClick() {
        // The grid is single-choice. All other options are cleared before the tapped one is
        // toggled, so a second tap on the same option leaves nothing selected.
        mTaskCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (position != i) {
                        taskCategoryList.get(i).setType(false);//不选中
                    }
                }
                taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());
                cateGoryAdapter.notifyDataSetChanged();

                // Joining gives "code," for one selected option or "" for none. split(",") returns
                // one element in both cases, so the commas are stripped; longer joins lose only
                // their trailing comma.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < taskCategoryList.size(); i++) {
                    if (taskCategoryList.get(i).isType()) {
                        stringBuilder.append(taskCategoryList.get(i).getEmployeeNo()).append(",");
                    }
                }
                if (stringBuilder.toString().split(",").length == 1) {
                    actionType = stringBuilder.toString().replace(",", "");
                } else {
                    actionType = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
                // When nothing is selected, the status picks the fallback action types. Because
                // contains matches substrings, any status found in saleStatus gets saleActionType
                // first, and one that matches neither list leaves actionType empty.
                if (Judge.isEmpty(actionType)) {//若获取不到（操作类型id）赋值
                    if (saleStatus.contains(status))
                        actionType = saleActionType;
                    else if (jiPanStatus.contains(status)) {
                        actionType = jiPanActionType;
                    }
                }
                // Each category tap reloads the list at once. btn_category_ok only reloads again
                // and closes the popup.
                loadListData();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void getTaskCateGoryItem() {
        // todayOrFuture is sent as it stands when the call is made, so the counts follow the date
        // tab chosen at that moment. A refetch replaces the entries.
        taskCategoryList.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getWslTaskActionTypeCount(todayOrFuture, "2", "10041001")
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new CommonSubscriber<TaskCategoryListBean>() {
            @Override
            public void onNext(TaskCategoryListBean myPotentialCustomerBean) {
                if (myPotentialCustomerBean.isSuccess() && myPotentialCustomerBean.getData() != null) {
                    for (int i = 0; i < myPotentialCustomerBean.getData().size(); i++) {
                        PopListBean childOption = new PopListBean();
                        childOption.setType(false);
                        childOption.setEmployeeNo(myPotentialCustomerBean.getData().get(i).getActionType());
                        childOption.setName(SqlLiteUtil.getTcNameByCode(getContext(), myPotentialCustomerBean.getData().get(i).getActionType()));
                        // Only categories whose code appears in saleActionType are kept, and only
                        // when status passes the saleStatus contains test. Every other category
                        // returned by the server is dropped.
                        if (saleStatus.contains(status) && saleActionType.contains(myPotentialCustomerBean.getData().get(i).getActionType())) {
                            taskCategoryList.add(childOption);
                        }

                    }
                    // The list is cleared before the request, so the grid is empty until this
                    // notify shows the new options.
                    cateGoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each code in actionType marks the category whose employeeNo equals it. Flags already set
     * stay set, and codes with no loaded category are skipped.
     */
    private void setTaskCategoryItemState() {
        // 判断线索操作类型是否不为空
        if (actionType.length() > 0) {
            //分割成数组
            String[] splitter = actionType.split(",");
            // 遍历单前选中的线索操作类型
            for (int i = 0; i < splitter.length; i++) {
                for (int j = 0; j < taskCategoryList.size(); j++) {
                    if (splitter[i].equals(taskCategoryList.get(j).getEmployeeNo())) {
                        taskCategoryList.get(j).setType(true);
                        cateGoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void setTelConsultantItemState() {
        // The adviser matching adviserUserId is marked each time the filter opens. Since
        // adviserStatusList is filled asynchronously, nothing is marked if the popup opens before
        // the users arrive.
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
     * Which date a picker selection updates: 0 start, 1 end, 2 out-of-stock start, 3 out-of-stock
     * end.
     */
    private int selTimeTag = 0;

    @SuppressLint("WrongConstant")
    private void setDialog() {
        // Each opening inflates a new layout and builds new adapters over the same option lists.
        // Selections made earlier therefore reappear, because they live in the PopListBean flags.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tel_jipan_list_record_filter_wsl, null);
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // On API 24 and later, the height is computed as for the category popup, anchored below
        // llSearch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - (rect.bottom);
            } else {
                int navigationBarHeight = DeviceUtils.getNavigationBarHeight(getActivity());
                h = getActivity().getWindow().getDecorView().getHeight() - navigationBarHeight - (rect.bottom);

            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);

        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners and the adviser marking need the views found by popInitView, so they come
        // after it.
        initListenerPop();
        setTelConsultantItemState();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);

        ll_out_stock_start_time.setOnClickListener(this);
        ll_out_stock_end_time.setOnClickListener(this);
    }


    private void popInitView(View view) {
        tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        btnReset = (Button) view.findViewById(R.id.btn_reset);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        threadHotStatus = (MyGridView) view.findViewById(R.id.thread_hot_status);
        seriesStatus = (MyGridView) view.findViewById(R.id.series_status);
        completeStatus = (MyGridView) view.findViewById(R.id.complete_status);
        overStatus = (MyGridView) view.findViewById(R.id.over_status);
        clearStatus = (MyGridView) view.findViewById(R.id.clear_status);

        llAdviser = (LinearLayout) view.findViewById(R.id.ll_adviser);
        list_sales_adviser = (MyGridView) view.findViewById(R.id.gv_sales_adviser);


        llStartTime = (LinearLayout) view.findViewById(R.id.ll_start_time);
        llEndTime = (LinearLayout) view.findViewById(R.id.ll_end_time);

        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);

        ll_out_stock_start_time = (LinearLayout) view.findViewById(R.id.ll_out_stock_start_time);
        tv_out_stock_start_time = (TextView) view.findViewById(R.id.tv_out_stock_start_time);
        ll_out_stock_end_time = (LinearLayout) view.findViewById(R.id.ll_out_stock_end_time);
        tv_out_stock_end_time = (TextView) view.findViewById(R.id.tv_out_stock_end_time);

        // The adviser row uses the same role test as initLoadData, so it is visible exactly when
        // the adviser list was requested.
        if (SPUtils.getDmsSP(this).getString("currentRole", "").contains("10061013")) {
            llAdviser.setVisibility(View.VISIBLE);
            list_sales_adviser.setVisibility(View.VISIBLE);
        } else {
            llAdviser.setVisibility(View.GONE);
            list_sales_adviser.setVisibility(View.GONE);
        }

        // A placeholder text stands in for an empty date, so the labels show the current range
        // when the popup opens.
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

        // These labels come straight from the fields. While the fields are still null, the labels
        // show empty text.
        tv_out_stock_start_time.setText(outStockTime);
        tv_out_stock_end_time.setText(outStockTimeEnd);


        threadHotStatusAdapter = new MultipleChoiceAdapter(getActivity(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        WslJiPanNewActivity activity = this;
        // Each tap toggles one option and rebuilds threadHotId from all selected options, with no
        // reload until confirm. For example, options a and c selected give "a,c,", which is
        // trimmed to "a,c".
        threadHotStatus.setOnItemClickListener((parent, view1, position, id) -> {
            activity.threadHotStatusList.get(position).setType(!activity.threadHotStatusList.get(position).isType());
            activity.threadHotStatusAdapter.notifyDataSetChanged();
            activity.sbThreadHotId = new StringBuilder();
            for (int i = 0; i < activity.threadHotStatusList.size(); i++) {
                if (activity.threadHotStatusList.get(i).isType()) {
                    activity.sbThreadHotId.append(activity.threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbThreadHotId.toString().split(",").length == 1) {
                activity.threadHotId = activity.sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", "" + activity.threadHotId);
            } else {
                activity.threadHotId = activity.sbThreadHotId.substring(0, activity.sbThreadHotId.length() - 1);
                Log.e("followType", "" + activity.threadHotId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // The series grid rebuilds seriesId the same way from every selected series id.
        seriesStatus.setOnItemClickListener((parent, view1, position, id) -> {
            activity.seriesStatusList.get(position).setType(!activity.seriesStatusList.get(position).isType());
            activity.seriesStatusAdapter.notifyDataSetChanged();
            activity.sbSeriesId = new StringBuilder();
            for (int i = 0; i < activity.seriesStatusList.size(); i++) {
                if (activity.seriesStatusList.get(i).isType()) {
                    activity.sbSeriesId.append(activity.seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbSeriesId.toString().split(",").length == 1) {
                activity.seriesId = activity.sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + activity.sbSeriesId);
            } else {
                activity.seriesId = activity.sbSeriesId.substring(0, activity.sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + activity.sbSeriesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        completeStatusAdapter = new MultipleChoiceAdapter(getActivity(), completeStatusList);
        completeStatus.setAdapter(completeStatusAdapter);
        // Unlike the previous reset, taps in these three grids write completeId, overId and
        // clearId, which the presets in initJump may have set already.
        completeStatus.setOnItemClickListener((parent, view1, position, id) -> {
            activity.completeStatusList.get(position).setType(!activity.completeStatusList.get(position).isType());
            activity.completeStatusAdapter.notifyDataSetChanged();
            activity.sbCompleteId = new StringBuilder();
            for (int i = 0; i < completeStatusList.size(); i++) {
                if (activity.completeStatusList.get(i).isType()) {
                    activity.sbCompleteId.append(activity.completeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbCompleteId.toString().split(",").length == 1) {
                activity.completeId = activity.sbCompleteId.toString().replace(",", "");
                Log.e("complete111", "" + activity.sbCompleteId);
            } else {
                activity.completeId = activity.sbCompleteId.substring(0, activity.sbCompleteId.length() - 1);
                Log.e("complete", "" + activity.sbCompleteId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });
        overStatusAdapter = new MultipleChoiceAdapter(getActivity(), overStatusList);
        overStatus.setAdapter(overStatusAdapter);
        overStatus.setOnItemClickListener((parent, view1, position, id) -> {
            activity.overStatusList.get(position).setType(!activity.overStatusList.get(position).isType());
            activity.overStatusAdapter.notifyDataSetChanged();
            activity.sbOverId = new StringBuilder();
            for (int i = 0; i < activity.overStatusList.size(); i++) {
                if (activity.overStatusList.get(i).isType()) {
                    activity.sbOverId.append(activity.overStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbOverId.toString().split(",").length == 1) {
                activity.overId = activity.sbOverId.toString().replace(",", "");
                Log.e("complete111", "" + activity.sbOverId);
            } else {
                activity.overId = activity.sbOverId.substring(0, activity.sbOverId.length() - 1);
                Log.e("complete", "" + activity.sbOverId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });
        clearStatusAdapter = new MultipleChoiceAdapter(getActivity(), clearStatusList);
        clearStatus.setAdapter(clearStatusAdapter);
        clearStatus.setOnItemClickListener((parent, view1, position, id) -> {
            activity.clearStatusList.get(position).setType(!activity.clearStatusList.get(position).isType());
            activity.clearStatusAdapter.notifyDataSetChanged();
            activity.sbClearId = new StringBuilder();
            for (int i = 0; i < activity.clearStatusList.size(); i++) {
                if (activity.clearStatusList.get(i).isType()) {
                    activity.sbClearId.append(activity.clearStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (activity.sbClearId.toString().split(",").length == 1) {
                activity.clearId = activity.sbClearId.toString().replace(",", "");
                Log.e("complete111", "" + activity.sbClearId);
            } else {
                activity.clearId = activity.sbClearId.substring(0, activity.sbClearId.length() - 1);
                Log.e("complete", "" + activity.sbClearId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);

        });
        adviserStatusAdapter = new MultipleChoiceAdapter(getActivity(), adviserStatusList);
        list_sales_adviser.setAdapter(adviserStatusAdapter);
        // User ids and org ids are collected in parallel, in the same order. The org list is
        // trimmed with the same rule as the user list, so the two strings keep matching positions.
        list_sales_adviser.setOnItemClickListener((parent, view1, position, id) -> {
            activity.adviserStatusList.get(position).setType(!activity.adviserStatusList.get(position).isType());
            activity.adviserStatusAdapter.notifyDataSetChanged();
            activity.userId = new StringBuilder();
            activity.orgId = new StringBuilder();
            for (int i = 0; i < activity.adviserStatusList.size(); i++) {
                if (activity.adviserStatusList.get(i).isType()) {
                    activity.userId.append(activity.adviserStatusList.get(i).getEmployeeNo()).append(",");
                    activity.orgId.append(activity.adviserStatusList.get(i).getOther()).append(",");
                }
            }
            if (activity.userId.toString().split(",").length == 1) {
                activity.adviserUserId = activity.userId.toString().replace(",", "");
                activity.adviserOrgId = activity.orgId.toString().replace(",", "");
                Log.e("sbSalesId111", activity.adviserUserId + "," + activity.adviserOrgId);
            } else {
                activity.adviserUserId = activity.userId.substring(0, activity.userId.length() - 1);
                activity.adviserOrgId = activity.orgId.substring(0, activity.orgId.length() - 1);
                Log.e("sbSalesIdId", activity.adviserUserId + "," + activity.adviserOrgId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });


    }

    /**
     * Reset sends no date range and no out-of-stock range, and clears every option group in the
     * popup. The adviser selection, adviserUserId and actionType are left as they are.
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

        outStockTime = "";
        outStockTimeEnd = "";
        tv_out_stock_start_time.setText("");
        tv_out_stock_end_time.setText("");


        // The two popup buttons swap colours, so the reset button looks active after a reset.
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean item : threadHotStatusList) {
            item.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean item : seriesStatusList) {
            item.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean item : completeStatusList) {
            item.setType(false);
        }
        completeStatusAdapter.notifyDataSetChanged();
        for (PopListBean item : overStatusList) {
            item.setType(false);
        }
        overStatusAdapter.notifyDataSetChanged();
        for (PopListBean item : clearStatusList) {
            item.setType(false);
        }
        clearStatusAdapter.notifyDataSetChanged();
        // With both dates now empty, checkIsToDay always clears the first tab and checkFuture
        // clears the second. A three-day or seven-day tab code stays.
        checkIsToDay(startDate, endDate);
        checkFuture();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jipan_fragment_wsl_new;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used when opening the detail screen, and any return from it reloads
        // the list. Codes 2 and 3 expect a "time" extra and a RESULT_OK.
        if (requestCode == 1) {
            loadListData();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {//开始时间
            String time = data.getStringExtra("time");
            // startDate takes the returned value before the comparison, so a rejected date only
            // keeps the label from changing. compareDate returning 1 shows a toast, while -1 or 0
            // updates the label.
            startDate = time;
            if (!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较", DateUtil.compareDate(startDate, endDate) + "");
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvStartTime.setText(time);
                }
            } else {
                tvStartTime.setText(time);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {//结束时间
            String time = data.getStringExtra("time");
            // The end date follows the same rule: the field is assigned first, and the label
            // changes only when the start is not after the end.
            endDate = time;
            if (!TextUtils.isEmpty(startDate)) {
                Log.e("时间比较", DateUtil.compareDate(startDate, endDate) + "");
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvEndTime.setText(time);
                }
            } else {
                tvEndTime.setText(time);
            }

        }


    }

    /**
     * The label turns blue with the selected icon whenever a preset or the popup sets a filter.
     */
    private void selectedTvFilter() {
        tvFilter.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.tab_search_select), null);
    }

    private void unSelectedTvFilter() {
        tvFilter.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.tab_search), null);
    }

    /**
     * Only an open start with today as the end selects the first tab. Otherwise the tab is
     * cleared, and todayOrFuture is reset only when it held "0", so "2" or "3" survive.
     */
    private void checkIsToDay(String startDate, String endDate) {
        if (endDate.equals(DateUtils.getToday()) && "".equals(startDate)) {
            tvToday.setSelected(true);
            todayOrFuture = "0";
        } else {
            tvToday.setSelected(false);
            if ("0".equals(todayOrFuture)) todayOrFuture = "";
        }
    }

    /**
     * This can only clear the second tab: when startDate differs from getFutureDate(1), code "1"
     * is dropped. A match leaves the tab as it was.
     */
    private void checkFuture() {
        if (!startDate.equals(DateUtils.getFutureDate(1))) {
            tvFuture.setSelected(false);
            if ("1".equals(todayOrFuture)) todayOrFuture = "";
        }
    }


    /**
     * 开始时间结束时间TimePickerView
     */
    private Lazy<TimePickerView> mDateTimePicker = new Lazy<TimePickerView>() {
        @Override
        protected TimePickerView onCreate() {
            // The picker is built on the first get() and reused. selTimeTag, set just before
            // show(), picks which range field the selection updates.
            return new DateTimePickerBuilder(WslJiPanNewActivity.this, new DateTimePickerBuilder.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute) {
                    // The selected Date is formatted as "yyyy-MM-dd", the same format as the
                    // DateUtils values held in startDate and endDate.
                    String time = DateUtils.date2String(date, "yyyy-MM-dd");
                    if (selTimeTag == 0) {
                        if (TextUtils.isEmpty(endDate)) {
                            tvStartTime.setText(time);
                            startDate = time;
                        } else {
                            // Both days are truncated to midnight before compareTo, so picking the
                            // same day as the end is accepted (<= 0). The end is parsed from the
                            // label text, not from endDate.
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.set(year, month, day, 0, 0, 0);
                            calendar1.set(Calendar.MILLISECOND, 0);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTimeInMillis(TimeUtils.getStringToDate2(tvEndTime.getText().toString()));

                            calendar2.set(Calendar.HOUR_OF_DAY, 0);

                            calendar2.set(Calendar.MINUTE, 0);
                            calendar2.set(Calendar.SECOND, 0);
                            calendar2.set(Calendar.MILLISECOND, 0);

                            if (calendar1.compareTo(calendar2) <= 0) {
                                tvStartTime.setText(time);
                                startDate = time;
                            }
                        }
                        // A start later than the end is ignored, and the previous value stays.
                    } else if (selTimeTag == 1) {
                        // The end check mirrors the start check: an end on or after the start
                        // label's day is accepted, and with no start any end is taken.
                        if (!TextUtils.isEmpty(startDate)) {
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTimeInMillis(TimeUtils.getStringToDate2(tvStartTime.getText().toString()));
                            calendar1.set(Calendar.HOUR_OF_DAY, 0);
                            calendar1.set(Calendar.MINUTE, 0);
                            calendar1.set(Calendar.SECOND, 0);
                            calendar1.set(Calendar.MILLISECOND, 0);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(year, month, day, 0, 0, 0);
                            calendar2.set(Calendar.MILLISECOND, 0);
                            if (calendar2.compareTo(calendar1) >= 0) {
                                tvEndTime.setText(time);
                                endDate = time;
                            }
                        } else {
                            tvEndTime.setText(time);
                            endDate = time;
                        }
                        // As with the start row, an end earlier than the start leaves the old end
                        // date in place.
                    }
                }
            }).showStyle(DateTimePickerBuilder.Type.yyyyMMdd).setEndTime(Calendar.getInstance()).build();
        }
    };
    /**
     * This second picker serves only tags 2 and 3. It keeps its state in the out-of-stock text
     * views and copies it into outStockTime and outStockTimeEnd.
     */
    private Lazy<TimePickerView> mDateTimePickerOutStock = new Lazy<TimePickerView>() {
        @Override
        protected TimePickerView onCreate() {
            return new DateTimePickerBuilder(WslJiPanNewActivity.this, new DateTimePickerBuilder.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute) {
                    String time = DateUtils.date2String(date, "yyyy-MM-dd");
                    if (selTimeTag == 2) {
                        // Here emptiness is tested on the other label's text, not on a field, so
                        // the check follows what the popup shows.
                        if (TextUtils.isEmpty(tv_out_stock_end_time.getText().toString())) {
                            tv_out_stock_start_time.setText(time);
                        } else {
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.set(year, month, day, 0, 0, 0);
                            calendar1.set(Calendar.MILLISECOND, 0);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTimeInMillis(TimeUtils.getStringToDate2(tv_out_stock_end_time.getText().toString()));

                            calendar2.set(Calendar.HOUR_OF_DAY, 0);

                            calendar2.set(Calendar.MINUTE, 0);
                            calendar2.set(Calendar.SECOND, 0);
                            calendar2.set(Calendar.MILLISECOND, 0);

                            if (calendar1.compareTo(calendar2) <= 0) {
                                tv_out_stock_start_time.setText(time);
                            }
                        }
                        // The field is read back from the label after the check. A rejected date
                        // therefore leaves outStockTime at the label's previous text.
                        outStockTime = tv_out_stock_start_time.getText().toString();
                    } else if (selTimeTag == 3) {
                        if (!TextUtils.isEmpty(tv_out_stock_start_time.getText().toString())) {
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTimeInMillis(TimeUtils.getStringToDate2(tv_out_stock_start_time.getText().toString()));
                            calendar1.set(Calendar.HOUR_OF_DAY, 0);
                            calendar1.set(Calendar.MINUTE, 0);
                            calendar1.set(Calendar.SECOND, 0);
                            calendar1.set(Calendar.MILLISECOND, 0);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(year, month, day, 0, 0, 0);
                            calendar2.set(Calendar.MILLISECOND, 0);
                            if (calendar2.compareTo(calendar1) >= 0) {
                                tv_out_stock_end_time.setText(time);
                            }
                        } else {
                            tv_out_stock_end_time.setText(time);
                        }
                        // As with the start, outStockTimeEnd always mirrors the label, whether or
                        // not the new date was accepted.
                        outStockTimeEnd = tv_out_stock_end_time.getText().toString();
                    }
                }
            }).showStyle(DateTimePickerBuilder.Type.yyyyMMdd).setEndTime(Calendar.getInstance()).build();
        }
    };
}
