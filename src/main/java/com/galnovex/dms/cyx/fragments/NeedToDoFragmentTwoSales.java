/*
 * Shows one of three paged to-do lists, chosen by the "fragmentType" argument: "1" for reception
 * records, "0" for work tasks and "2" for appointments, each with its own request and adapter. The
 * filters are plain fields. The tab labels, the filter and task-category popups, the date-picker
 * results and the initJump presets write them, and the next request reads them as query
 * parameters. A load with current at 1 replaces the rows the adapter shows, higher pages append,
 * and a failed later page steps current back. onCreate reads the arguments, onCreateView binds
 * views and seeds defaults, and onFragmentFirstVisible applies the preset, starts the first loads
 * and attaches the adapter.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityAppoint;
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.adapters.AppointmentTypeAdapter;
import com.galnovex.dms.cyx.adapters.CateGoryAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapterNew;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentAdapterTwo;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentMyAppointmentAdapter;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentMyWorkAdapter;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.MyWorkTabNum;
import com.galnovex.dms.cyx.bean.NotFinishBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.TaskCategoryListBean;
import com.galnovex.dms.cyx.bean.TimeData;
import com.galnovex.dms.cyx.bean.UpdateAppointInfoBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listeners and a tracker. The refresh and load-more listener serves the
 * SmartRefreshLayout. One click handler is shared by the tab labels and the popup buttons. The
 * item-click handler serves the consultant name grid. The screen tracker gets its page title from
 * getTrackProperties. onCheckedChanged only forwards to click tracking.
 */
public class NeedToDoFragmentTwoSales extends BaseFragment implements OnRefreshLoadMoreListener,
        View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
        ScreenAutoTracker {

    /**
     * Key of the argument that onCreate reads into fragmentType; the value "0", "1" or "2" picks
     * the list. The fragment has to be created with an arguments bundle holding this key, because
     * onCreate calls getString on getArguments() and every later branch calls equals on the
     * result.
     */
    public static final String PARAM_KEY_TEXT = "fragmentType"; // 标记自己加载的是哪个标签

    Unbinder unbinder;
    private String clueStatus = "70001001";
    /**
     * Placeholder count used by getTabStateOne and getTabStateTwo, so a label reads like 今日（0）
     * until a count request replaces the text.
     */
    private String num = "0";
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.ll_task_category)
    LinearLayout ll_task_category;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by id before initListener, which reads
     * it. Its label, and so the branch its click takes, is 今日 for types 0 and 2 and 接待中 for type
     * 1.
     */
    TextView tvSubmit;
    /**
     * Both tab-state setups hide it. Its click branches on whether its text contains 逾期 or 无效.
     */
    @BindView(R.id.tv_turn_over_car)
    TextView tvTurnOverCar;
    @BindView(R.id.tv_car_confirmation)
    TextView tvCarConfirmation;
    @BindView(R.id.tv_task_category_img)
    TextView tv_task_category_img;
    @BindView(R.id.tv_task_category_txt)
    TextView tv_task_category_txt;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    /**
     * Like tvSubmit and tipViewWsl, found by id in onCreateView. The list loads show a short
     * message on it when page 1 comes back empty.
     */
    TipView mTipView;
    private TextView tipViewWsl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rb_tab_search)
    RelativeLayout rbTabSearch;
    /**
     * bindDataWithFragmentType replaces it with a vertical LinearLayoutManager for whichever list
     * this fragment shows.
     */
    private LinearLayoutManager manager;
    /**
     * bindDataWithFragmentType creates only the adapter that matches fragmentType, and the other
     * adapter fields stay null. doAction notifies adapter, doActionMyWorkList notifies
     * adapterMyWork and doActionMyAppointment notifies adapterMyAppointment, so each load belongs
     * to its own type.
     */
    private NeedToDoFragmentAdapterTwo adapter;
    private NeedToDoFragmentMyWorkAdapter adapterMyWork;
    private CateGoryAdapter cateGoryAdapter;
    private NeedToDoFragmentMyAppointmentAdapter adapterMyAppointment; // 我的预约
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private AppointmentTypeAdapter appointmentTypeAdapter; // 到店类型的adapter
    private SalesNameAdapter salesNameAdapter;
    private CustomerManagementLevelsAdapterNew levelsAdapter;
    private String fragmentType; // 判断自己加载的是哪个Fragment
    private Drawable drawableUp;
    private Drawable drawableBottom;
    private Drawable drawableRightSelect;
    private Drawable drawableRightNormal;

    /**
     * popInitView or popInitTaskCategoryView assigns the popup views below each time a popup is
     * built. They point at the views of the most recent popup and stay null until one has been
     * shown.
     */
    private TextView tv_level_sign, tv_car_list_sign; // 意向级别和意向车型标题
    private Button btn_category_reset, btn_category_ok;
    private Button btn_reset, btn_ok;
    private Button btn_reset_consultant, btn_ok_consultant;
    private TextView tv_dismiss_consultant;
    private TextView btn_appiontment, btn_nature, btn_appiontment_inshop, btn_appiontment_noshop, btn_appiontment_cancel,
            btn_appiontment_un_treated;
    private TextView btn_first_yes, btn_first_no;
    private TextView tv_dismiss, tv_dismiss1, tv_dismiss_category;
    private TextView tv_effective, tv_no_effective;
    /**
     * Shared by the filter popup from setDialog and the task-category popup; dismiss calls act on
     * whichever was built last.
     */
    private PopupWindow popupWindow; //  筛选的弹窗
    private LinearLayout ll_start_time, ll_end_time, ll_start_time_appoint, ll_end_time_appoint, ll_inner, ll_linear;
    private TextView tv_start_time, tv_end_time, tv_start_time_appoint, tv_end_time_appoint;
    /**
     * onCreate sets it to the same time tomorrow. The future tabs format it as yyyy-MM-dd and
     * compare dateStart with it. Nothing refreshes it, so it stays one day after the day the
     * fragment was created.
     */
    private Calendar calendar;
    private Intent intent;
    private String isFinish = "";
    /**
     * Time picked in the leave-time picker, formatted as yyyy-MM-dd HH:mm by getTime.
     * doSaveLeaveTime turns it into milliseconds with getTimeTo.
     */
    private String leaveTime;
    private String appointment = ""; // 判断意向预约
    /**
     * Comma-joined employee numbers of the chosen consultants. The btn_ok branch of onClick and
     * onItemClick build it, and the reception list and count requests send it.
     */
    private String consultantNos = ""; // 首页筛选时参数
    /**
     * Reception flow filter. Selecting 接待中 sets "70201001", selecting 无效 sets "2", and deselecting
     * either tab resets it to empty.
     */
    private String flowStatus = ""; // 首页接待状态相关参数
    private String flowType = "";
    private String customerType = "";
    private String date = "";
    /**
     * Appointment filter: "future" while the future tab applies, otherwise empty.
     */
    private String future = "";
    private String intentLevel = "";
    /**
     * Appointment filter. While the today tab applies it holds the start of today in milliseconds
     * from getDayStart, as text; otherwise it is empty.
     */
    private String today = "";
    private String overdate = "";
    /**
     * getTimerPicker builds a new picker on every leave-time click, and the click handler shows it
     * right after.
     */
    public TimePickerView pvTimeArrive; // 选择离店时间
    /**
     * Captured together with recordVersion when a leave-time button is clicked. doSaveLeaveTime
     * reads both later, once a time has been picked.
     */
    private String idLeave; // 设置离店时间的接待记录id
    private String recordVersion; // 记录版本号
    private MyWorkTabNum.DataBean myWorkTabNum;
    private AppointmentSumBean myAppiontmentTabNum;
    /**
     * Sort order passed unchanged to the reception list and count requests.
     */
    private String sort = "desc";
    private NotFinishBean.DataBean notFinishBean;
    private String overDate = "";
    /**
     * Comma-terminated code list such as "70171001,70171003,". The toggles append a code with its
     * comma and remove it with replace, and setPopClickState splits the list back. The appointment
     * list, the appointment counts and the reception list all send it.
     */
    private String receptionStatus = ""; // 接待状态（我的预约查询）
    private String isFiling = ""; // 是否建档(首页里接待状态的未处理查询)
    /**
     * Null until a tab sets it. The 未处理 tab sets "0"; the other reception tabs and the reset set
     * it to empty.
     */
    private String disposeStatus;
    private StringBuilder receptionStatusSb;
    private String storeType = ""; // 到店类型
    /**
     * The three data lists are handed to their adapters once. Loads clear and refill these same
     * instances and then notify the adapter, so the adapters keep seeing current rows only while
     * these lists are not replaced.
     */
    private List<ReceptionBean.DataBean.RecordsBean> receptionListData = new ArrayList<>();
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> myWorkListBean = new ArrayList<>(); // 我的工作的数据源
    private List<AppointmentListBean.RecordsBean> myAppointmentListBean = new ArrayList<>(); // 我的预约的数据源
    private String receptionType = ""; // 接待类型（我的预约查询）
    private String appointmentType = ""; // 预约类型（我的预约查询）
    /**
     * These selected flags are kept beside the codes they match. setPopClickState marks a button
     * again only when both agree, for example flowType "70031001" together with btnFirstSelected.
     */
    private boolean btnAppiontmentSelected = false; //  是否点击了意向到店
    private boolean btnNatureSelected = false; //  是否点击了到店
    private boolean btnFirstSelected = false; //  是否点击了初次
    private boolean btnAginInshopSelected = false; //  是否点击了再次
    private String isValid = ""; // 是否有效
    private boolean btnEffective = false; //  是否点击了有效
    private boolean btnNoEffective = false; //  是否点击了无效
    /**
     * Comma-joined task category codes, empty when none is chosen. It is sent with the work list
     * and restored onto the category options by setTaskCategoryItemState.
     */
    private String actionType = ""; // 任务分类
    /**
     * True after select-all has been switched on. btn_ok then joins every consultant number
     * instead of only the clicked ones.
     */
    private boolean allChoose; // 是否全选
    private ScrollView scrollView;
    private List<TimeData> data;
    /**
     * Page number, starting at 1, and page size. Load-more raises current before requesting, and a
     * failed later page lowers it back.
     */
    private int current = 1, size = 10;
    private String nameList = ""; // 选中的名字
    /**
     * Date filter bounds as yyyy-MM-dd text, empty when unset. The tab handlers, the pickers and
     * initJump write them; the reception list, reception counts and work list send them.
     */
    private String dateEnd = "", dateStart = ""; //  接口参数和选择日期
    /**
     * Read by aboutTabWithTodayOrFutureSelect when btn_ok is pressed, to decide whether the today
     * or future period still applies.
     */
    private boolean todayTabIsClick, futureIsClick; //  今日和将来是否被点击
    private TextView ck_list_all;
    private List<PopListBean> salesName;
    /**
     * Options for the work-task status popup. Each PopListBean holds a label, a checked flag and
     * the code that is joined into completeId, overId or clearId.
     */
    private List<PopListBean> completeStatusList = new ArrayList<>(); //  结束计划集合
    private List<PopListBean> overStatusList = new ArrayList<>(); //  是否逾期担当
    private List<PopListBean> clearStatusList = new ArrayList<>(); //  是否结束担当
    private MyGridView list_car_popup, list_level_popup, list_task_category_popup;
    private MyGridView gv_meet_status;
    /**
     * Appointment time bounds. They are echoed into the popup and sent with the appointment list,
     * and several tab handlers and the task picker also update them.
     */
    private String startTime, endTime,
            mobileOrCustomerName; //预约时间和我的预约的接口参数
    /**
     * When true, closing a popup keeps the filter label blue. The toggles and select-all set it;
     * the tab clicks and the reset clear it.
     */
    private boolean isSearch; // 判断是否搜索弹窗条件有值
    private String etSearchString;
    //网络请求
    private Map<String, Object> params;
    private StringBuffer sb;
    private NeedToDoFragmentTwoSales fragment = this;
    /**
     * Search text for the reception list and counts, set from the inputRefresh broadcast.
     */
    private String inputCondition;
    private boolean isVisible, isPopSearchItemIsClick, tvSubmitIsClick, btnTodayIsSelected;
    /**
     * Comma-joined car series ids chosen in the work popup; intentLevel is built the same way from
     * the level grid.
     */
    private String inteCarSeries = ""; // 意向车型
    /**
     * Search text for the work list, set from the inputRefresh broadcast.
     */
    private String customerNameOrMobilePhone; // 接受待办搜索框的值作为入参
    private List<Dictdata_TCCodeBean> levelDatas, appointmentsTcs;
    private List<PopListBean> seriesOptions = new ArrayList<>();
    private List<PopListBean> popLevelBeans = new ArrayList<>();
    private List<PopListBean> taskCategoryList = new ArrayList<>();
    private List<PopListBean> appointments = new ArrayList<>(); // 到店类型集合
    /**
     * Work-task period: "0" for today, "1" for future, empty for neither. It is sent with the work
     * list and with the category count request.
     */
    private String todayOrFuture = ""; // 今日或将来
    /**
     * Set through setJumpAction before the fragment first becomes visible. initJump turns it into
     * preset filters, and popInitView turns it into preselected appointment buttons.
     */
    private String jumpAction; // 跳转
    private MyGridView completeStatus, overStatus, clearStatus; //  完成状态/是否逾期/是否结束
    /**
     * onItemClick rebuilds sbItemClick and sbItemClickNames. btn_ok reads sbItemClick together
     * with arrItemClick.
     */
    private StringBuilder sbCompleteId, sbClearId, sbItemClick, sbItemClickNames; // 结束计划Id 拼接字符串/ 销售顾问选中集合
    /**
     * Work status filters. Each holds one code or comma-joined codes from its option list, and is
     * empty when none applies.
     */
    private String completeId = "", overId = "", clearId = ""; // 结束计划ID，是否逾期的Id  ，是否结束的ID
    private MultipleChoiceAdapter completeStatusAdapter, overStatusAdapter, clearStatusAdapter;
    /**
     * Request codes: 110 and 111 go with the appointment time picker. 1 and 2 go with the task
     * time picker. 11 goes with detail screens, whose return reloads the list and tab counts in
     * onActivityResult.
     */
    private static int APPOINT_START_TIME = 110;
    private static int APPOINT_END_TIME = 111;
    private static int REFRESH_DATA = 11;

    /**
     * Split of sbItemClick. Its length tells btn_ok whether one or several consultants were
     * clicked.
     */
    private String[] arrItemClick; // 选中数组

    /**
     * Local broadcast manager used to register and unregister mRefreshReceiver.
     */
    private android.support.v4.content.LocalBroadcastManager broadcastManager;

    // 接收搜索框输入后刷新对应列表
    private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        // Handles the inputRefresh broadcast. The input extra becomes the search text of this
        // fragment's list, and the list reloads from page 1.
        @Override
        public void onReceive(Context context, Intent intent) {
            // May be null when the sender omits the extra; it is stored as is and sent as the
            // search parameter.
            String input = intent.getStringExtra("input");
            // Only broadcasts whose fragmentType extra matches this fragment's own type are
            // handled; the others are meant for instances of another type.
            String type = intent.getStringExtra("fragmentType");
            if (!fragmentType.equals(type)) {
                return;
            }
            // Each branch sets current to 1 so the result replaces the list instead of appending.
            // Types 1 and 2 also reset size to 10, while type 0 leaves it as it was.
            if (fragmentType.equals("1")) {
                current = 1;
                size = 10;
                inputCondition = input;
                doAction();
            } else if (fragmentType.equals("0")) {
                current = 1;
                customerNameOrMobilePhone = input;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                size = 10;
                current = 1;
                mobileOrCustomerName = input;
                doActionMyAppointment();
            }
        }
    };

    /**
     * Android re-creates fragments through a public no-argument constructor, so configuration
     * arrives only through the arguments bundle read in onCreate.
     */
    @SuppressLint("ValidFragment")
    public NeedToDoFragmentTwoSales() {

    }

    /**
     * Supplies the screen title reported with automatic screen tracking.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", "首页-订单Tab");
        return properties;
    }

    /**
     * Runs initJump first so its preset filters and tab selections are in place before the first
     * list and tab-count requests read them. The requests start before bindDataWithFragmentType
     * creates the adapter that their responses notify.
     */
    @Override
    protected void onFragmentFirstVisible() {
        //加载当前的初始标签内容
        initJump();
        if (fragmentType.equals("1")) {
            current = 1;
            size = 10;
            doAction();
            doReceptionisFinish();
        } else if (fragmentType.equals("0")) {
            current = 1;
            doActionMyWorkList();
            doMyWorkTabNum();
        } else if (fragmentType.equals("2")) {
            size = 10;
            current = 1;
            doActionMyAppointment();
            doMyAppointmentTabNum();
        }
        bindDataWithFragmentType();
    }

    /**
     * Only records the latest visibility.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Sets the today and future labels used by types 0 and 2 and hides tvTurnOverCar. The count
     * requests overwrite the labels later.
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateOne() {
        tvTurnOverCar.setVisibility(View.GONE);
        tvSubmit.setText("今日（" + num + "）");
        tvCarConfirmation.setText("将来（" + num + "）");
    }

    /**
     * Same setup for type 1, with the 接待中 and 未处理 labels.
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateTwo() {
        tvTurnOverCar.setVisibility(View.GONE);
        tvSubmit.setText("接待中（" + num + "）");
        tvCarConfirmation.setText("未处理（" + num + "）");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails if the fragment was created without arguments, because getArguments() then returns
        // null.
        fragmentType = getArguments().getString(PARAM_KEY_TEXT);
        // loading is declared in BaseFragment. The list, category and reception-count subscribers
        // receive it.
        loading = new DialogCenterLoading(getContext());
        data = new ArrayList<>();
        salesName = new ArrayList<>();
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1); // 得到后一天
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the container argument is not used.
        View view = inflater.inflate(R.layout.need_to_do_fragment_sales, null, false);
        // Binding has to come before initListener and the ll_task_category check below, because
        // both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        mTipView = (TipView) view.findViewById(R.id.tip_view);
        tipViewWsl = (TextView) view.findViewById(R.id.tv_tip_view_wsl);
        // Registered for each created view and removed in onDestroyView.
        registerReceiver();
        if (fragmentType.equals("0")) { // 为此值时显示任务分类
            ll_task_category.setVisibility(View.VISIBLE);
        } else {
            ll_task_category.setVisibility(View.GONE);
        }
        // 清空结束计划相关集合并初始化数据
        completeStatusList.clear();
        // These lists are fields that survive a recreated view. Clearing them first keeps each new
        // view from adding a second set of options.
        overStatusList.clear();
        clearStatusList.clear();
        // Default work-task presets. The second argument is the checked flag and the third is the
        // code joined into completeId, overId or clearId. 未完成 shows as checked, and completeId is
        // set to its code below.
        completeStatusList.add(new PopListBean("未完成", true, "10041002"));
        completeStatusList.add(new PopListBean("已完成", false, "10041001"));
        overStatusList.add(new PopListBean("是", false, "10041001"));
        overStatusList.add(new PopListBean("否", false, "10041002"));
        clearStatusList.add(new PopListBean("是", false, "10041001"));
        clearStatusList.add(new PopListBean("否", false, "10041002"));
        completeId = "10041002";
        // Must run after tvSubmit is looked up, because it sets that label and its click listener.
        initListener();
        // 通知刷新小红点状态
        Intent intent = new Intent("android.intent.action.POINT_BROADCAST");
        // Sent through LocalBroadcastManager, so only receivers inside this app that are
        // registered for POINT_BROADCAST get the "refresh" data extra. onRefresh sends the same
        // broadcast.
        intent.putExtra("data", "refresh");
        android.support.v4.content.LocalBroadcastManager
                .getInstance(getActivity()).sendBroadcast(intent);
        return view;
    }

    /**
     * Takes effect only if called before initJump, which reads jumpAction once when the fragment
     * first becomes visible. popInitView also reads it each time the filter popup opens.
     */
    public void setJumpAction(String jumpAction) {
        this.jumpAction = jumpAction;
    }

    /**
     * 判断跳转状态用于初始化界面状态
     */
    public void initJump() {
        // With no jump code the onCreateView defaults stay, including 未完成 checked and completeId
        // set to its code.
        if (TextUtils.isEmpty(jumpAction)) {
            return;
        }
        Log.e("==data",jumpAction);

        // The three status lists are emptied for every non-empty code. Codes 13 to 17 and unknown
        // codes do not refill them, so after those presets the work popup shows no status options.
        completeStatusList.clear();
        overStatusList.clear();
        clearStatusList.clear();
        // Each code presets filter fields and tab highlighting before the first load. Codes 6 to
        // 10 use the five-code category list, and 11 and 12 use "70211009". Codes 18 to 22 use
        // "70211007", and 23 to 27 use "70211006". Codes 13 to 17 touch only dates, tabs and
        // receptionStatus.
        switch (jumpAction) {
            // Code 6 checks nothing in the status lists and leaves completeId at the value
            // onCreateView gave it. dateEnd is today with no start, tvSubmit is selected, and the
            // filter label turns blue with the normal icon.
            case "6":
                completeStatusList.add(new PopListBean("未完成", false, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                dateEnd = DateUtils.getToday();
                // getDrawables must run before the drawable fields are used; otherwise
                // setCompoundDrawables would receive null.
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                tvSubmit.setSelected(true);
                actionType = "70211010,70211011,70211012,70211013,70211001";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                // Marks the categories named in actionType. Only getTaskCateGoryItem fills
                // taskCategoryList, so when nothing has loaded it yet this finds no match. The
                // marks are applied again when the category popup is built.
                setTaskCategoryItemState();
                break;
            // Code 7 checks 未完成 and sets its code. It sets both dateStart and dateEnd through
            // DateUtils.getFutureDate(1) and turns the label blue with the selected icon.
            case "7":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                dateStart = DateUtils.getFutureDate(1);
                dateEnd = DateUtils.getFutureDate(1);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                actionType = "70211010,70211011,70211012,70211013,70211001";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            // Code 8 is like 7, but it sets only a start date, leaving the range open at the end,
            // and it selects the future tab.
            case "8":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                dateStart = DateUtils.getFutureDate(1);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                actionType = "70211010,70211011,70211012,70211013,70211001";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                tvCarConfirmation.setSelected(true);
                break;
            // Code 9 checks 未完成, sets dateEnd to today and selects tvSubmit. It does not restyle
            // the filter label.
            case "9":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                dateEnd = DateUtils.getToday();
                tvSubmit.setSelected(true);
                actionType = "70211010,70211011,70211012,70211013,70211001";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            // Code 10 checks only overdue 是, puts its code in overId and sets no dates.
            case "10":
                completeStatusList.add(new PopListBean("未完成", false, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", true, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                overId = "10041001";
                actionType = "70211010,70211011,70211012,70211013,70211001";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            // Codes 11 and 12 check 是 or 否 in the finished list, set clearId to the same code, and
            // use the single category "70211009".
            case "11":
                completeStatusList.add(new PopListBean("未完成", false, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", true, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                clearId = "10041001";
                actionType = "70211009";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "12":
                completeStatusList.add(new PopListBean("未完成", false, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", true, "10041002"));
                clearId = "10041002";
                actionType = "70211009";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            // Code 13 sets today as both bounds and selects the today tab; the status lists stay
            // empty.
            case "13":
                tvSubmit.setSelected(true);
                dateStart = DateUtils.getToday();
                dateEnd = DateUtils.getToday();
                break;
            // Codes 14 to 17 append an appointment status code with its trailing comma to
            // receptionStatus, the format the toggles and setPopClickState use. Codes 14 and 15
            // also set startTime through DateUtils.getFutureDate(1), and code 14 sets endTime the
            // same way.
            case "14":
                receptionStatus += "70171003,";
                startTime = DateUtils.getFutureDate(1);
                endTime = DateUtils.getFutureDate(1);
                tvCarConfirmation.setSelected(true);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                break;
            case "15":
                receptionStatus += "70171003,";
                startTime = DateUtils.getFutureDate(1);
                tvCarConfirmation.setSelected(true);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                break;
            case "16":
                receptionStatus += "70171003,";
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                tvSubmit.setSelected(true);
                break;
            // Code 17 starts an appointment load at once, in addition to the one
            // onFragmentFirstVisible starts for type 2.
            case "17":
                receptionStatus += "70171002,";
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                doActionMyAppointment();
                break;
            // Codes 18 to 22 repeat the pattern of codes 6 to 10 with category "70211007", except
            // that 22 checks both 未完成 and overdue 是 and sets both ids.
            case "18":
                completeStatusList.add(new PopListBean("未完成", false, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                dateEnd = DateUtils.getToday();
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                tvSubmit.setSelected(true);
                actionType = "70211007";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "19":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                tvCarConfirmation.setSelected(true);
                dateStart = DateUtils.getFutureDate(1);
                dateEnd = DateUtils.getFutureDate(1);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                actionType = "70211007";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "20":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                tvCarConfirmation.setSelected(true);
                dateStart = DateUtils.getFutureDate(1);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                actionType = "70211007";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "21":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                dateEnd = DateUtils.getToday();
                tvSubmit.setSelected(true);
                actionType = "70211007";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            // Codes 23 to 27 repeat the pattern of codes 6 to 10 with category "70211006".
            case "22":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", true, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                overId = "10041001";
                actionType = "70211007";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "23":
                completeStatusList.add(new PopListBean("未完成", false, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                dateEnd = DateUtils.getToday();
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                tvSubmit.setSelected(true);
                actionType = "70211006";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "24":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                tvCarConfirmation.setSelected(true);
                dateStart = DateUtils.getFutureDate(1);
                dateEnd = DateUtils.getFutureDate(1);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                actionType = "70211006";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "25":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                tvCarConfirmation.setSelected(true);
                dateStart = DateUtils.getFutureDate(1);
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                actionType = "70211006";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "26":
                completeStatusList.add(new PopListBean("未完成", true, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", false, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                completeId = "10041002";
                dateEnd = DateUtils.getToday();
                tvSubmit.setSelected(true);
                actionType = "70211006";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            case "27":
                completeStatusList.add(new PopListBean("未完成", false, "10041002"));
                completeStatusList.add(new PopListBean("已完成", false, "10041001"));
                overStatusList.add(new PopListBean("是", true, "10041001"));
                overStatusList.add(new PopListBean("否", false, "10041002"));
                clearStatusList.add(new PopListBean("是", false, "10041001"));
                clearStatusList.add(new PopListBean("否", false, "10041002"));
                overId = "10041001";
                actionType = "70211006";
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                setTaskCategoryItemState();
                break;
            // An unknown code leaves the three status lists empty after the clearing above.
            default:
                break;
        }
    }

    /**
     * Parses a yyyy-MM-dd HH:mm string in the default time zone and returns its epoch milliseconds
     * as text. A string that does not parse only prints the exception and yields null.
     */
    public static String getTimeTo(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String times = null;
        try {
            times = String.valueOf(sdr.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Creates the layout manager and the adapter for this fragment's type over the shared data
     * list, then routes each row click by the id of the clicked child view.
     */
    private void bindDataWithFragmentType() {
        if (fragmentType.equals("1")) { //如果为接待
            manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(manager);
            adapter = new NeedToDoFragmentAdapterTwo(getContext(), receptionListData, fragmentType, "", inputCondition);
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new NeedToDoFragmentAdapterTwo.OnItemViewClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    // A row click opens the editor for that record; setItemPage admits only type
                    // 1.
                    if (view.getId() == R.id.linearLayout) {
                        setItemPage(position, receptionListData.get(position).getId());
                    } else if (view.getId() == R.id.tv_insert_customer) {
                        // Proceeds only when ViewCanClickUtils.isFastClick() returns true. Both
                        // archive buttons open AddArchievActivity with the record and request code
                        // 11, so a return reloads the list.
                        if (!ViewCanClickUtils.isFastClick())
                            return;

                        Intent intent = new Intent(getContext(), AddArchievActivity.class);
                        intent.putExtra("isFrom", "ConsultantEHFragment");
                        intent.putExtra("data", receptionListData.get(position));
                        startActivityForResult(intent, REFRESH_DATA);
                    } else if (view.getId() == R.id.ll_leave_button) { // 设置离店时间
                        // The picker is shown before recordVersion and idLeave are set.
                        // doSaveLeaveTime runs only from the picker's selection callback, after
                        // the user picks a time, so both values are in place by then.
                        getTimerPicker(adapter.holder.tv_leave_time);
                        pvTimeArrive.show();
                        // An empty record version is sent as "0".
                        recordVersion = TextUtils.isEmpty(receptionListData.get(position).getRecordVersion()) ?
                                "0" :
                                receptionListData.get(position).getRecordVersion();
                        idLeave = receptionListData.get(position).getId();
                    } else if (view.getId() == R.id.tv_jiandang) {
                        if (!ViewCanClickUtils.isFastClick())
                            return;

                        Intent intent = new Intent(getContext(), AddArchievActivity.class);
                        intent.putExtra("isFrom", "ConsultantEHFragment");
                        intent.putExtra("data", receptionListData.get(position));
                        startActivityForResult(intent, REFRESH_DATA);
                    } else if (view.getId() == R.id.tv_bujiandang) {
                        toDoBujiandang(receptionListData.get(position).getId());
                    } else if (view.getId() == R.id.tv_jiedai_to_mingxi) {
                        // Opens the detail screen for the record id. Request code 11 makes
                        // onActivityResult reload on return.
                        Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                        intent.putExtra("id", receptionListData.get(position).getId());
                        intent.putExtra("isFrom", "ConsultantEHFragment");
                        startActivityForResult(intent, REFRESH_DATA);
                    }
                }
            });
        } else if (fragmentType.equals("0")) { // 如果为我的工作任务
            manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(manager);
            adapterMyWork = new NeedToDoFragmentMyWorkAdapter(getContext(), myWorkListBean, fragmentType);
            recycleView.setAdapter(adapterMyWork);
            adapterMyWork.setOnItemClickListener(new NeedToDoFragmentMyWorkAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The fast-click check here also guards the call button.
                    if (!ViewCanClickUtils.isFastClick())
                        return;
                    if (view.getId() == R.id.linearLayout) {
                        // Tasks with category "70211006" or "70211007" open JiPanIndexActivity
                        // with the clue, business and action ids. Every other task opens the
                        // customer detail screen with actionId "1".
                        if ("70211006".equals(myWorkListBean.get(position).getActionType())
                                || "70211007".equals(myWorkListBean.get(position).getActionType())) {
                            Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                            intent.putExtra("potentialCustomersId", myWorkListBean.get(position).getClueRecordId());
                            intent.putExtra("customerBusinessId", myWorkListBean.get(position).getCustomerBusinessId());
                            intent.putExtra("actionType", myWorkListBean.get(position).getActionType());
                            intent.putExtra("actionId", myWorkListBean.get(position).getActionId());
                            intent.putExtra("isVisible", "1");
                            startActivityForResult(intent, REFRESH_DATA);
                        } else {
                            Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                            intent.putExtra("potentialCustomersId", myWorkListBean.get(position).getCustomerBusinessId());
                            intent.putExtra("actionId", "1");
                            intent.putExtra("isFrom", "String");
                            startActivityForResult(intent, REFRESH_DATA);
                        }
                    } else if (view.getId() == R.id.tv_call) {
                        // Dials the task's phone number through AppUtil.callDial.
                        AppUtil.callDial(getContext(), myWorkListBean.get(position).getMobilePhone());
                    }
                }
            });
        } else if (fragmentType.equals("2")) { //如果为我的预约
            manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(manager);
            adapterMyAppointment = new NeedToDoFragmentMyAppointmentAdapter(getContext(), myAppointmentListBean,
                    fragmentType);
            recycleView.setAdapter(adapterMyAppointment);
            adapterMyAppointment.setOnItemClickListener(new NeedToDoFragmentMyAppointmentAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (view.getId() == R.id.linearLayout) {
                        // 跳转到详情页
                        Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);
                        intent.putExtra("actionId", myAppointmentListBean.get(position).getActionId());
                        intent.putExtra("mobilePhone", myAppointmentListBean.get(position).getMobilePhone());
                        intent.putExtra("remark", myAppointmentListBean.get(position).getRemark());
                        intent.putExtra("orgId", myAppointmentListBean.get(position).getOrgId());
                        // Started without a request code, so returning from the details screen
                        // does not trigger the REFRESH_DATA reload.
                        startActivity(intent);
                    } else if (view.getId() == R.id.tv_call) {
                        AppUtil.callDial(getContext(), myAppointmentListBean.get(position).getMobilePhone());
                    }
                }
            });
        }
    }

    // 接待记录修改为不建档，先弹窗确认
    private void toDoBujiandang(String id) {
        // Builds a confirmation dialog from its own layout. Cancel only dismisses it; confirm
        // dismisses it and then starts the request for the captured record id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bujiandang_confirm_dialog, null); //获取dialog布局
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel_bujiandang);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok_bujiandang);
        Dialog dialog = new Dialog(getContext(), R.style.AlertDialogStyle);
        dialog.setContentView(view); // 设置内容布局
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() { // 点击取消
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {//点击确定
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                todoBujiandangAction(id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //最终执行“不建档”的网络请求
    private void todoBujiandangAction(String id) {
        // Sets the record's dispose status to "2" and passes the loading dialog to the subscriber.
        // On success the reception list reloads from page 1 and the 接待中 and 未处理 counts are fetched
        // again.
        loading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .updateDisposeStatusById(id, "2")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<String>>(loading, getContext()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        //更新列表数据
                        current = 1;
                        size = 10;
                        doAction();
                        doReceptionisFinish(); //更新顶部状态数据
                    }
                });

    }

    private void doUpdateAppoint(final String appointId, final String planContent, final String customerBussinessId) {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .updateAppointInfo(appointId, planContent)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UpdateAppointInfoBean>() {
                    @Override
                    public void onNext(UpdateAppointInfoBean updateAppointInfoBean) {
                        //返回的字符串如果不为空，则询问是否变更跟进计划，否则直接刷新
                        if (TextUtils.isEmpty(updateAppointInfoBean.getData())) {
                            size = 10;
                            current = 1;
                            doActionMyAppointment(); // 更新列表
                            doMyAppointmentTabNum(); // 更新顶部状态数据
                            return;
                        }
                        new IosAlertDialog(getActivity())
                                .builder()
                                .setCancelable(false)
                                .setMsg("是否修改跟进计划？")
                                .setPositiveButton("前往修改", new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                                        intent.putExtra("potentialCustomersId", customerBussinessId);
                                        intent.putExtra("actionId", customerBussinessId);
                                        intent.putExtra("isFrom", "展厅顾问修改预约计划");
                                        startActivityForResult(intent, REFRESH_DATA);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                }).setNegativeButton("暂不修改", new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                size = 10;
                                current = 1;
                                doActionMyAppointment(); // 更新列表
                                doMyAppointmentTabNum(); // 更新顶部状态数据
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).show();
                    }
                });
    }

    //更新离店时间
    private void doSaveLeaveTime() {
        // Builds a new params map each time and sends it as a JSON body. It holds the leave time
        // in milliseconds from getTimeTo, the record version captured on click (or "0"), the
        // record id and buttonType "1".
        params = new HashMap<String, Object>();
        params.put("leaveTime", getTimeTo(leaveTime));
        params.put("recordVersion", recordVersion);
        params.put("id", idLeave);
        params.put("buttonType", "1");

        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .updateReceptionDateById(NetUtil.mapToJsonBody(params)).
                compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject data) {
                        // The reload starts again from page 1, replacing the list.
                        current = 1;
                        doAction(); // 更新当前页面的数据
                        doReceptionisFinish(); // 更新顶部的数据数量
                    }
                });
    }

    //进入item详情页
    private void setItemPage(int position, String id) {
        // Only type 1 rows open the editor, and only when isFastClick() allows it. The record goes
        // in the intent, and request code 11 triggers a reload on return.
        if (!fragmentType.equals("1"))
            return;
        if (ViewCanClickUtils.isFastClick()) {
            Intent intent = new Intent(getContext(), EditCustomerActivity.class);
            intent.putExtra("data", receptionListData.get(position));
            intent.putExtra("isFrom", "needToDo");
            startActivityForResult(intent, REFRESH_DATA);
        }

    }

    // 选择离店时间控件
    public void getTimerPicker(final TextView view) {
        // Reads the current year, month, day, hour and minute by formatting now with patterns that
        // end in a space and parsing each result with Double.parseDouble, which ignores the
        // trailing space. At 09:05, for example, the minute pattern gives "05 " and so 5. The view
        // parameter is not read.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
        int year = (int) Double.parseDouble(simpleDateFormat.format(date));
        simpleDateFormat = new SimpleDateFormat("MM ");
        int month = (int) Double.parseDouble(simpleDateFormat.format(date));
        simpleDateFormat = new SimpleDateFormat("dd ");
        int day = (int) Double.parseDouble(simpleDateFormat.format(date));
        simpleDateFormat = new SimpleDateFormat("HH ");
        int hour = (int) Double.parseDouble(simpleDateFormat.format(date));
        simpleDateFormat = new SimpleDateFormat("mm ");
        int minute = (int) Double.parseDouble(simpleDateFormat.format(date));

        // 时间选择器
        Calendar defaultDate = Calendar.getInstance();
        Calendar earliestDate = Calendar.getInstance();
        // Calendar months are 0-based. The selectable range runs from 1 January 1970 up to the
        // current minute held in latestDate, so a leave time cannot be in the future.
        earliestDate.set(1970, 0, 1);
        Calendar latestDate = Calendar.getInstance();
        latestDate.set(year, month - 1, day, hour, minute);
        // Picking a time formats it with getTime and saves it at once through doSaveLeaveTime;
        // cancelling saves nothing.
        pvTimeArrive = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                leaveTime = getTime(date);
                doSaveLeaveTime();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)//分割线颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setLineSpacingMultiplier(1.6f)//设置两横线之间的间隔倍数
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(defaultDate)// 默认选中当前时间
                .setRangDate(earliestDate, latestDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间的label文字，false则每项item全部都带有label
                .build();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as yyyy-MM-dd HH:mm, the pattern getTimeTo parses back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private String getTimeNoHour(Date date) {//可根据需要自行截取数据显示
        // Date-only form used for every comparison with dateStart, dateEnd and the tomorrow
        // calendar.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getTimeTwo(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void initListener() {
        // Starts the filter label unselected and sets the tab labels for this type. It then
        // registers this fragment as the refresh and load-more listener and as the click listener
        // of the tabs, the filter label and the category row.
        tvTagSearch.setSelected(false);
        setCheckBoxAndTabState();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvTagSearch.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCarConfirmation.setOnClickListener(this);
        tvTurnOverCar.setOnClickListener(this);
        ll_task_category.setOnClickListener(this);
    }

    /**
     * 注册BroadcastReceiver
     **/
    private void registerReceiver() {
        // Registers for the "inputRefresh" action through LocalBroadcastManager, so only
        // broadcasts sent inside this app reach mRefreshReceiver.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("inputRefresh");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }

    /**
     * 我的预约顶部数量
     */
    private void doMyAppointmentTabNum() {
        // Fetches the today and future counts for the appointment tabs, filtered by the current
        // receptionStatus. The response is stored for any type, but the labels change only for
        // type 2. A count that comes back empty leaves the previous label text.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getMyAppointmentTabNum(receptionStatus)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentSumBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentSumBean> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            myAppiontmentTabNum = response.getData();
                            if (!fragmentType.equals("2"))
                                return;
                            if (!TextUtils.isEmpty(myAppiontmentTabNum.getToday())) {
                                tvSubmit.setText("今日（" + myAppiontmentTabNum.getToday() + "）");
                            }
                            if (!TextUtils.isEmpty(myAppiontmentTabNum.getFuture())) {
                                tvCarConfirmation.setText("将来（" + myAppiontmentTabNum.getFuture() + "）");
                            }
                        }
                    }
                });
    }

    /**
     * 请求我的预约列表
     */
    private void doActionMyAppointment() {

        // Loads one page of appointments with the status, future, today, type and time filters;
        // the last argument is an empty string. On success page 1 replaces the rows and shows the
        // no-data layout when there are none, and later pages append.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getMyAppointmentList(receptionStatus, future, today, size, current, appointmentType, startTime, endTime, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<AppointmentListBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppointmentListBean> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // Clearing before addAll on page 1 is what turns a refresh into a
                            // replacement; the adapter keeps pointing at the same list.
                            if (current == 1) {
                                myAppointmentListBean.clear();
                            }
                            myAppointmentListBean.addAll(response.getData().getRecords());
                            if (current == 1) {
                                // An empty first page swaps in the no-data layout and shows a
                                // message on mTipView. A non-empty first page shows the data
                                // layout and the reported total in tipViewWsl.
                                if (response.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                    llHaveData.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    llHaveData.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                    if ("wsl".equals("wsl")) {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        tipViewWsl.setText("更新了" + response.getData().getTotal() + "条新内容");
                                    } else {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + response.getData().getTotal() + "条新内容");
                                    }
                                }
                            }

                            // refreshLayout is null once onDestroyView has unbound the views.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Notified after the rows and indicators are updated, so the list
                            // redraws with the new page.
                            adapterMyAppointment.notifyDataSetChanged();
                            // 当前页数等于总页数时暂无更多数据
                            if (current == response.getData().getPages()) {
                                // Suppose the response reports 3 pages and current is 3: load-more
                                // is then closed with a no-more-data footer. On any other page it
                                // is enabled again.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // A response without success or data lowers current when it is above
                            // 1, so after a failed page 3 the next load-more asks for page 3
                            // again. The indicators finish in the failed state.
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
                        // On failure the refresh and load-more indicators are stopped and the list
                        // is redrawn with its current rows; a failed next page is asked for again.
                        super.onError(t);
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        adapterMyAppointment.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 我的工作任务列表
     */
    private void doActionMyWorkList() {
        // Loads one page of work tasks with these values: search text, date bounds, level, car
        // series, sort "asc", period, category and the three status ids. The loading dialog goes
        // to the subscriber. Unlike the other two lists, the load-more footer is settled before
        // the rows are replaced or appended.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getMyWorkListNew(current, customerNameOrMobilePhone, dateEnd, dateStart, intentLevel, inteCarSeries, size, "asc", todayOrFuture, actionType, completeId, overId, clearId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>(loading, getContext()) {
                    @Override
                    public void onNext(TelTaskListData telTaskListData) {
                        if (telTaskListData.isSuccess()) {
                            // The empty check runs on page 1 before the rows are replaced further
                            // down.
                            if (current == 1) {
                                if (telTaskListData.getData().getPage().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                    llHaveData.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    llHaveData.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                    if ("wsl".equals("wsl")) {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        tipViewWsl.setText("更新了" + telTaskListData.getData().getPage().getTotal() + "条新内容");
                                    } else {
                                        tipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + telTaskListData.getData().getPage().getTotal() + "条新内容");
                                    }
                                }
                            }

                            // Same no-more-data rule as the other lists: when current equals the
                            // reported page count, load-more closes.
                            if (telTaskListData.getData().getPage().getPages() == current) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                            // Page 1 clears the rows here, after the footer state has been set.
                            if (current == 1) {
                                myWorkListBean.clear();
                            }
                            myWorkListBean.addAll(telTaskListData.getData().getPage().getRecords());
                            adapterMyWork.notifyDataSetChanged();

                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // On a failed response, steps back one page when past page 1 and ends
                            // the indicators in the failed state.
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
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        adapterMyWork.notifyDataSetChanged();
                    }
                });

    }

    // 我的工作任务 顶部今日/将来的数量
    private void doMyWorkTabNum() {
        // Fetches the today and future counts for the work tabs without any filter and writes both
        // labels when the response succeeds with data.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getMyWorkTabNum()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MyWorkTabNum>() {
                    @Override
                    public void onNext(MyWorkTabNum response) {
                        if (response.isSuccess() && response.getData() != null) {
                            myWorkTabNum = response.getData();
                            tvSubmit.setText("今日（" + myWorkTabNum.getToday() + "）");
                            tvCarConfirmation.setText("将来（" + myWorkTabNum.getFuture() + "）");
                        }
                    }
                });
    }

    /**
     * 查询接待列表
     */
    private void doAction() {
        // Loads one page of reception records with the search text, date bounds, appointment,
        // consultant, flow, status, filing, dispose, validity and store-type filters and the sort
        // order. Paging, the empty view and the failure rollback work as in the appointment list.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getReceptionList(current, size, inputCondition,
                        dateStart, dateEnd, appointment, consultantNos,
                        flowType, receptionStatus, isFiling,
                        flowStatus, disposeStatus, isValid, storeType, sort)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ReceptionBean>(loading, getContext()) {
                    @Override
                    public void onNext(ReceptionBean response) {
                        if (response.isSuccess() && response.getData() != null) {
                            if (current == 1) {
                                receptionListData.clear();
                            }
                            receptionListData.addAll(response.getData().getRecords());
                            if (current == 1) {
                                if (response.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                    llHaveData.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    llHaveData.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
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
                            if (current == response.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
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
     * Chooses the tab labels by type. Only type 1 renames the filter label to 筛选.
     */
    private void setCheckBoxAndTabState() {
        if (fragmentType.equals("2")) { // 我的预约
            getTabStateOne();
        }
        if (fragmentType.equals("1")) { // 店端接待
            getTabStateTwo();
            tvTagSearch.setText("筛选");
        }
        if (fragmentType.equals("0")) { // 我的工作任务
            getTabStateOne();
        }

    }

    // 销毁视图
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views and the broadcast receiver are released here.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        // ButterKnife's unbind clears the bound view fields, which is why the load callbacks check
        // refreshLayout for null before finishing it.
        unbinder.unbind();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises current before the request. The load methods append the new page and lower
        // current again if the request fails.
        if (fragmentType.equals("1")) { //如果是店端接待
            current += 1;
            doAction(); //加载更多

        } else if (fragmentType.equals("0")) { //如果是我的工作任务
            current += 1;
            doActionMyWorkList();
        } else if (fragmentType.equals("2")) { //如果是我的预约
            current += 1;
            doActionMyAppointment();
        }
    }

    /**
     * 重新刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 for this type. The tab counts are not refetched here, but the
        // broadcast below sends the same "refresh" data that onCreateView sends.
        if (fragmentType.equals("1")) { //如果是店端接待
            current = 1;
            doAction(); //刷新页面
        } else if (fragmentType.equals("0")) {//如果是我的工作任务
            current = 1;
            doActionMyWorkList(); //刷新页面
        } else if (fragmentType.equals("2")) { //如果是我的预约
            current = 1;
            doActionMyAppointment();

        }
        Intent intent = new Intent("android.intent.action.POINT_BROADCAST");
        intent.putExtra("data", "refresh");
        android.support.v4.content.LocalBroadcastManager
                .getInstance(getActivity()).sendBroadcast(intent);
    }

    // 查询接待中/未处理的数量
    private void doReceptionisFinish() {
        // Fetches the 接待中 and 未处理 counts with the same search, flow, date, appointment, consultant
        // and sort values as the list, passing an empty string in the fourth position. Labels
        // change only for type 1, and a missing count or a failed response shows 0.
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .getReceptionIsFinish(current, size, inputCondition,
                        "", flowStatus, flowType, dateStart, dateEnd, appointment, consultantNos, sort)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NotFinishBean>(loading, getContext()) {
                    @Override
                    public void onNext(NotFinishBean notFinish) {
                        if (notFinish.isSuccess() && notFinish.getData() != null) {
                            notFinishBean = notFinish.getData();
                            if (fragmentType.equals("1")) {
                                if (!TextUtils.isEmpty(notFinishBean.getReception())) {
                                    tvSubmit.setText("接待中（" + notFinishBean.getReception() + "）");
                                } else {
                                    tvSubmit.setText("接待中（" + 0 + "）");
                                }
                                if (!TextUtils.isEmpty(notFinishBean.getDispose())) {
                                    tvCarConfirmation.setText("未处理（" + notFinishBean.getDispose() + "）");
                                } else {
                                    tvCarConfirmation.setText("未处理（" + 0 + "）");
                                }
                            }
                        } else {
                            if (fragmentType.equals("1")) {
                                tvSubmit.setText("接待中（" + 0 + "）");
                                tvCarConfirmation.setText("未处理（" + 0 + "）");
                            }
                        }
                    }
                });
    }

    /**
     * One handler serves the tab labels, the filter label, the category row and the popup controls
     * registered in initListenerPop and initCategoryClick. Every case breaks to the click-tracking
     * call at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            //条件筛选
            case R.id.tv_tag_search: {// 选择标签
                // Marks that the filter popup was opened, shows the label as active and builds a
                // fresh popup through setDialog.
                isPopSearchItemIsClick = true;
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                setDialog();
            }

            break;

            //题目下的 今日\将来\未处理 筛选
            case R.id.tv_turn_over_car: // 逾期/无效
                // Toggles tvTurnOverCar and deselects the other two tabs. The helper methods
                // choose what to reload from its label text.
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                tvSubmit.setSelected(false);
                if (tvTurnOverCar.isSelected()) {
                    tvTurnOverCar.setSelected(false);
                    ToDoTvTurnOverCarUnSelected();
                } else {
                    tvTurnOverCar.setSelected(true);
                    ToDoTvTurnOverCarSelected();
                }
                tvCarConfirmation.setSelected(false);
                break;
            case R.id.tv_submit: // 今日/接待中
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                // Toggling today or 接待中 records todayTabIsClick for later use by btn_ok. It also
                // clears the future flag and the selection of the other two tabs.
                if (tvSubmit.isSelected()) {
                    tvSubmit.setSelected(false);
                    ToDoTvSubmitUnSeleted();
                    todayTabIsClick = false;
                } else {
                    tvSubmit.setSelected(true);
                    ToDoTvSubmitSeleted();
                    todayTabIsClick = true;
                }
                futureIsClick = false;
                tvTurnOverCar.setSelected(false);
                tvCarConfirmation.setSelected(false);
                break;
            case R.id.tv_car_confirmation: // 将来/未处理
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                tvSubmit.setSelected(false);
                todayTabIsClick = false;
                tvTurnOverCar.setSelected(false);
                // Toggling future or 未处理 records futureIsClick after the today flag has been
                // cleared.
                if (tvCarConfirmation.isSelected()) {
                    tvCarConfirmation.setSelected(false);
                    ToDoTvCarConfirmationUnSelected();
                    futureIsClick = false;
                } else {
                    tvCarConfirmation.setSelected(true);
                    ToDoTvCarConfirmationSelected();
                    futureIsClick = true;
                }

                break;

            case R.id.btn_ok:
                // btn_ok serves the appointment and work popups. The two tab helpers run first so
                // today, future and todayOrFuture match the chosen dates before the request reads
                // them.
                btn_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                aboutTabIsBlueOrGrey();
                aboutTabWithTodayOrFutureSelect();

                //组装接口参数 获取选中的销售顾问
                if (allChoose) { // 如果全选
                    StringBuilder sbId = new StringBuilder();
                    for (int i = 0; i < salesName.size(); i++) {
                        sbId.append(salesName.get(i).getEmployeeNo());
                        sbId.append(",");
                    }
                    // Joins every consultant number and cuts the final comma, so "E1,E2," becomes
                    // "E1,E2".
                    consultantNos = sbId.substring(0, sbId.length() - 1);
                } else if (sbItemClick != null) {
                    // sbItemClick keeps a trailing comma. A single click gives "E1,", whose comma
                    // is removed, and several give "E1,E2,", whose last comma is cut. With nothing
                    // checked it is empty; split then yields one empty entry and consultantNos
                    // becomes empty.
                    if (arrItemClick.length == 1) { // 证明只点击了一个销售顾问
                        consultantNos = sbItemClick.toString().replace(",", "");
                    } else { // 多个销售顾问
                        consultantNos = sbItemClick.substring(0, sbItemClick.length() - 1);
                    }
                } else { // 否则为空
                    consultantNos = "";
                }

                // Reloads page 1 of this type's list with the new filters, then closes the popup.
                current = 1;
                if (fragmentType.equals("1")) { // 接待
                    doAction();
                } else if (fragmentType.equals("0")) { // 我的工作任务
                    doActionMyWorkList();
                } else if (fragmentType.equals("2")) { // 我的预约
                    doActionMyAppointment();
                }
                // dismiss also runs the dismiss listener set in setDialog, which restyles the
                // filter label once more.
                popupWindow.dismiss();

                break;
            case R.id.btn_reset: // 重置按钮
                // Clears this type's popup filters without reloading; the list changes only when
                // btn_ok is pressed.
                setBtnCannotPress();
                break;
            case R.id.btn_reset_consultant:
                btn_ok_consultant.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_reset_consultant.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));
                // The reception popup reset clears the flow, appointment, date, time, dispose,
                // status, validity and store filters and their buttons, but does not reload.
                flowType = "";
                appointment = "";
                btn_appiontment.setSelected(false);
                btn_nature.setSelected(false);
                btn_first_no.setSelected(false);
                btn_first_yes.setSelected(false);
                tv_no_effective.setSelected(false);
                tv_effective.setSelected(false);
                btn_appiontment.setTypeface(Typeface.DEFAULT);
                btn_nature.setTypeface(Typeface.DEFAULT);
                btn_first_no.setTypeface(Typeface.DEFAULT);
                btn_first_yes.setTypeface(Typeface.DEFAULT);
                tv_no_effective.setTypeface(Typeface.DEFAULT);
                tv_effective.setTypeface(Typeface.DEFAULT);
                current = 1;
                dateEnd = "";
                dateStart = "";
                startTime = "";
                endTime = "";
                disposeStatus = "";
                flowType = "";
                appointment = "";
                receptionStatus = "";
                isValid = "";
                storeType = "";
                tv_start_time.setText("");
                tv_end_time.setText("");
                break;
            case R.id.btn_ok_consultant:
                btn_ok_consultant.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset_consultant.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_reset_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                // Applies the reception popup filters by reloading page 1, then closes the popup.
                current = 1;
                doAction();
                popupWindow.dismiss();
                break;
            case R.id.tv_dismiss_consultant:
                popupWindow.dismiss();
                break;
            case R.id.ll_end_time_appoint: // 选择预约结束时间
                // The appointment picker returns through onActivityResult, where the chosen time
                // is checked against the other bound.
                if (ViewCanClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(getContext(), TimerSelectActivityAppoint.class), APPOINT_END_TIME);
                }
                break;
            case R.id.ll_start_time_appoint: // 选择预约开始时间
                if (ViewCanClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(getContext(), TimerSelectActivityAppoint.class), APPOINT_START_TIME);
                }
                break;
            case R.id.ll_end_time: // 选择结束时间
                // Request codes 2 and 1 bring the task picker's time back into tv_end_time and
                // tv_start_time in onActivityResult. These two open without the fast-click check.
                intent = new Intent(getContext(), TimerSelectActivityTask.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_start_time: // 选择开始时间
                intent = new Intent(getContext(), TimerSelectActivityTask.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_category_ok:
                // Applies the chosen categories by reloading the work list from page 1, then
                // closes the category popup.
                btn_category_ok.setBackgroundResource(R.drawable.search_dialog_bg);
                btn_category_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_category_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_category_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                current = 1;
                doActionMyWorkList();
                popupWindow.dismiss();
                break;
            case R.id.btn_category_reset:
                // Each setBackgroundResource replaces the previous background, so btn_category_ok
                // ends white and btn_category_reset blue. The categories are unchecked and
                // actionType is emptied, without a reload.
                btn_category_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_category_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_category_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_category_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_category_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
                actionType = "";
                for (PopListBean popBean : taskCategoryList) {
                    popBean.setType(false);
                }
                cateGoryAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_dismiss_category:
                // With no category chosen, the category row loses its highlight. The category
                // popup's dismiss listener then applies the same rule.
                if (actionType.length() == 0) { // 如果没有选择事件，则清空图片和文字的选择颜色
                    tv_task_category_img.setSelected(false);
                    tv_task_category_txt.setSelected(false);
                } else { // 否则设置已选择样式
                    tv_task_category_img.setSelected(true);
                    tv_task_category_txt.setSelected(true);
                }
                popupWindow.dismiss(); // 销毁筛选弹窗
                break;
            case R.id.ll_task_category: // 点击分类
                // Highlights the row and loads the category counts. The popup appears only when
                // that request succeeds, so a failed request leaves the highlight on with no
                // popup.
                tv_task_category_img.setSelected(true);
                tv_task_category_txt.setSelected(true);
                getTaskCateGoryItem(); // 请求任务分类列表项
                break;
            //点击选择销售顾问 全选按钮
            case R.id.ck_list_all:
                // Select-all toggles from its current state and sets every consultant to match. It
                // then rebuilds nameList with a trailing comma after each name, or empties it.
                allChoose = ck_list_all.isSelected();
                if (ck_list_all.isSelected()) {
                    allChoose = false;
                    ck_list_all.setSelected(false);
                    isSearch = false;
                    ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                } else {
                    allChoose = true;
                    ck_list_all.setSelected(true);
                    isSearch = true;
                    ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                }

                // 改变选中的集合里的属性
                for (PopListBean popListBean : salesName) {
                    popListBean.setType(allChoose);
                }
                if (allChoose) {
                    sb = new StringBuffer();
                    for (PopListBean popListBean : salesName) {
                        sb.append(popListBean.getName() + ",");
                    }
                    nameList = "";
                    nameList = sb.toString();
                } else {
                    nameList = "";
                }
                salesNameAdapter.notifyDataSetChanged();
                break;

            //******************************************************我的预约筛选**********************************************************************
            case R.id.btn_appiontment_inshop:
                tvSubmitIsClick = false;
                receptionStatusSb = new StringBuilder();
                // For type 2, selecting appends the code with its comma and deselecting removes
                // it; removing "70171001," from "70171001,70171003," leaves "70171003,". Other
                // types only restyle the button.
                if (btn_appiontment_inshop.isSelected()) {
                    btn_appiontment_inshop.setSelected(false);
                    btn_appiontment_inshop.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171001,", "");
                    }
                } else {
                    btn_appiontment_inshop.setSelected(true);
                    btn_appiontment_inshop.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus += "70171001,";
                    }
                }
                break;

            case R.id.btn_appiontment_noshop:
                tvSubmitIsClick = false;
                // Same toggle rule for the code "70171002".
                if (btn_appiontment_noshop.isSelected()) {
                    btn_appiontment_noshop.setSelected(false);
                    btn_appiontment_noshop.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171002,", "");
                    }
                } else {
                    btn_appiontment_noshop.setSelected(true);
                    btn_appiontment_noshop.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus += "70171002,";
                    }
                }
                break;

            //取消按钮
            case R.id.btn_appiontment_cancel:
                tvSubmitIsClick = false;
                // Same toggle rule for the code "70171004".
                if (btn_appiontment_cancel.isSelected()) {
                    btn_appiontment_cancel.setSelected(false);
                    btn_appiontment_cancel.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171004,", "");
                    }
                } else {
                    btn_appiontment_cancel.setSelected(true);
                    btn_appiontment_cancel.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus += "70171004,";
                    }
                }
                break;

            // 未处理
            case R.id.btn_appiontment_un_treated:
                tvSubmitIsClick = false;
                // Same toggle rule for the code "70171003", the one jump codes 14 to 16 preset.
                if (btn_appiontment_un_treated.isSelected()) {
                    btn_appiontment_un_treated.setSelected(false);
                    btn_appiontment_un_treated.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171003,", "");
                    }
                } else {
                    btn_appiontment_un_treated.setSelected(true);
                    btn_appiontment_un_treated.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus += "70171003,";
                    }
                }
                break;
            //******************************************************到店类型筛选**********************************************************************
            case R.id.btn_nature:
                // The two store-type buttons exclude each other: picking one clears the other, and
                // only the reset clears both.
                btnAppiontmentSelected = false;
                btnNatureSelected = true;
                storeType = "70221002";
                btn_appiontment.setSelected(false);
                btn_nature.setSelected(true);
                btn_appiontment.setTypeface(Typeface.DEFAULT);
                btn_nature.setTypeface(Typeface.DEFAULT_BOLD);
                break;

            case R.id.btn_appiontment:
                btnAppiontmentSelected = true;
                btnNatureSelected = false;
                storeType = "70221001";
                btn_appiontment.setSelected(true);
                btn_nature.setSelected(false);
                btn_appiontment.setTypeface(Typeface.DEFAULT_BOLD);
                btn_nature.setTypeface(Typeface.DEFAULT);
                break;

            //******************************************************初次/再次筛选**********************************************************************
            //  选择初次
            case R.id.btn_first_yes:
                // flowType switches between the two first-visit codes. The matching flag lets
                // setPopClickState restore the button when the popup is rebuilt.
                btnFirstSelected = true;
                btnAginInshopSelected = false;
                flowType = "70031001";
                btn_first_no.setSelected(false);
                btn_first_yes.setSelected(true);
                btn_first_yes.setTypeface(Typeface.DEFAULT_BOLD);
                btn_first_no.setTypeface(Typeface.DEFAULT);
                break;

            // 选择再次
            case R.id.btn_first_no:
                btnFirstSelected = false;
                btnAginInshopSelected = true;
                flowType = "70031002";
                btn_first_no.setSelected(true);
                btn_first_yes.setSelected(false);
                btn_first_yes.setTypeface(Typeface.DEFAULT);
                btn_first_no.setTypeface(Typeface.DEFAULT_BOLD);
                break;

            // 点击无效
            case R.id.tv_no_effective:
                // isValid switches between the two validity codes, and the flags serve the same
                // restore check.
                btnEffective = false;
                btnNoEffective = true;
                isValid = "10041002";
                tv_no_effective.setSelected(true);
                tv_effective.setSelected(false);
                tv_effective.setTypeface(Typeface.DEFAULT);
                tv_no_effective.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            // 点击有效
            case R.id.tv_effective:
                btnEffective = true;
                btnNoEffective = false;
                isValid = "10041001";
                tv_no_effective.setSelected(false);
                tv_effective.setSelected(true);
                tv_effective.setTypeface(Typeface.DEFAULT_BOLD);
                tv_no_effective.setTypeface(Typeface.DEFAULT);
                break;

            case R.id.tv_dismiss1:
                // Closing the work popup greys the filter label and deselects both tabs when all
                // six work filters are empty; otherwise the label stays blue. Dismissing also runs
                // the listener set in setDialog, which applies its own checks.
                if (inteCarSeries.equals("")
                        && intentLevel.equals("")
                        && overId.equals("")
                        && clearId.equals("")
                        && dateEnd.equals("")
                        && dateStart.equals("")) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    tvSubmit.setSelected(false);
                    tvCarConfirmation.setSelected(false);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();

                break;
            case R.id.tv_dismiss:// 状态改变成灰色的/没类型再次点击状态改变
                // Without isSearch, the label greys only if every filter of this type is empty.
                // With isSearch it turns blue.
                if (!isSearch) {
                    if (fragmentType.equals("2")) { // 我的预约
                        if (today.equals("")
                                && receptionType.equals("")
                                && customerType.equals("")
                                && receptionStatus.equals("")
                                && appointmentType.equals("")
                                && dateEnd.equals("")
                                && dateStart.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    } else if (fragmentType.equals("1")) { // 接待
                        if (appointment.equals("")
                                && flowType.equals("")
                                && receptionStatus.equals("")
                                && dateEnd.equals("")
                                && dateStart.equals("")
                                && flowStatus.equals("")
                                && isFiling.equals("")
                                && storeType.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    } else if (fragmentType.equals("0")) { // 我的工作任务
                        if (inteCarSeries.equals("")
                                && intentLevel.equals("")
                                && overId.equals("")
                                && clearId.equals("")
                                && dateEnd.equals("")
                                && dateStart.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);

                        }
                    }
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 弹窗选择完毕后根据按钮确定，改变今日和将来的样式
    private void aboutTabWithTodayOrFutureSelect() {
        // For work tasks, today means an end date of today, no start date, and the today tab
        // clicked. Future means a start date equal to tomorrow from the onCreate calendar, no end
        // date, and the future tab clicked. Both blocks run in order; the future block clears
        // todayOrFuture only when the today block did not set it.
        if (fragmentType.equals("0")) { // 我的工作任务今日
            if (!TextUtils.isEmpty(dateEnd)
                    && TextUtils.isEmpty(dateStart)
                    && dateEnd.equals(getTimeNoHour(new Date())) && todayTabIsClick) {
                tvSubmit.setSelected(true);
                todayOrFuture = "0"; // 今日参数
            } else {
                tvSubmit.setSelected(false);
                todayOrFuture = ""; // 今日参数
            }
        }
        if (fragmentType.equals("0")) { // 我的工作任务将来
            if (!TextUtils.isEmpty(dateStart) && dateStart.equals(getTimeNoHour(calendar.getTime())) && futureIsClick && TextUtils.isEmpty(dateEnd)) {
                tvCarConfirmation.setSelected(true);
                todayOrFuture = "1";
            } else {
                tvCarConfirmation.setSelected(false);
                if (!"0".equals(todayOrFuture)) {
                    todayOrFuture = "";
                }
            }
        }
        // The appointment today period needs both bounds set, dateEnd equal to today and the today
        // tab clicked. today then holds the start of today in milliseconds from getDayStart.
        if (fragmentType.equals("2")) { //  预约——今日
            if (!TextUtils.isEmpty(dateEnd) && !TextUtils.isEmpty(dateStart)
                    && dateEnd.equals(getTimeNoHour(new Date())) && todayTabIsClick) {
                tvSubmit.setSelected(true);
                today = String.valueOf(getDayStart());
            } else {
                tvSubmit.setSelected(false);
                today = "";
            }
        }
        if (fragmentType.equals("2")) { // 预约——将来
            // The appointment future period needs dateStart equal to tomorrow from the onCreate
            // calendar, no end date and the future tab clicked.
            if (!TextUtils.isEmpty(dateStart) && dateStart.equals(getTimeNoHour(calendar.getTime())) && futureIsClick && TextUtils.isEmpty(dateEnd)) {
                tvCarConfirmation.setSelected(true);
                future = "future";
            } else {
                tvCarConfirmation.setSelected(false);
                future = "";
            }
        }
    }

    // 判断搜索栏后的字体颜色根据tab筛选是否为空
    private void aboutTabIsBlueOrGrey() {
        // Colours the filter label before btn_ok reloads. With isSearch it turns blue. Without it,
        // types 2 and 0 grey the label when their filters are all empty, and type 1 is left as it
        // is.
        if (!isSearch) {
            if (fragmentType.equals("2")) { // 预约
                if (today.equals("")
                        && receptionType.equals("")
                        && customerType.equals("")
                        && receptionStatus.equals("")
                        && dateEnd.equals("")
                        && dateStart.equals("")) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }
            } else if (fragmentType.equals("0")) { // 我的工作任务
                if (inteCarSeries.equals("")
                        && intentLevel.equals("")
                        && overId.equals("")
                        && clearId.equals("")
                        && dateEnd.equals("")
                        && dateStart.equals("")) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    tvSubmit.setSelected(false);
                    tvCarConfirmation.setSelected(false);
                }
            }
        } else {
            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
        }
    }

    // 弹出分类弹窗
    @SuppressLint("WrongConstant")
    private void setTaskCategoryDialog() {
        // Builds a new category popup over taskCategoryList each time the counts arrive and drops
        // it below the category row.
        View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.task_category_layout, null);
        if (popupWindowView != null) {
            popInitTaskCategoryView(popupWindowView);
        }
        popupWindow = new PopupWindow(popupWindowView, //设置弹窗，布局
                ViewGroup.LayoutParams.MATCH_PARENT, //设置弹窗宽，match_parent 填充父控件，wrap_content 包裹内容
                ViewGroup.LayoutParams.MATCH_PARENT, //设置弹窗高，match_parent 填充父控件，wrap_content 包裹内容
                true);// 可获取焦点

        popupWindow.setAnimationStyle(R.style.AnimationTopFade); // 设置PopupWindow 的进出动画
        ColorDrawable dw = new ColorDrawable(0x00000000); //背景空白
        popupWindow.setTouchable(true);
        // The interceptor returns false, so touches reach the popup as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() { //设置popupWindow 的触摸事件， 这里返回true 的话， 点击popupWindow 外部对于Activity 是不可用的
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw); //设置背景
        popupWindow.setOutsideTouchable(true); // 是否可点击外部窗口
        // The next call sets the soft input mode again, replacing this value.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // 解决弹窗和键盘重叠问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//adjust_Resize
        // 确保在不同手机下正常显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the height is set so the popup ends at the bottom of the window. It
            // is the decor height minus the row's bottom edge, minus the navigation bar height
            // when there is one. For a 2000 px decor, a bottom edge at 400 and a 120 px bar, the
            // height is 1480. Older versions keep MATCH_PARENT.
            Rect visibleBounds = new Rect();
            ll_task_category.getGlobalVisibleRect(visibleBounds);
            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                height = getActivity().getWindow().getDecorView().getHeight() - visibleBounds.bottom;
            } else {
                height =
                        getActivity().getWindow().getDecorView().getHeight() - DeviceUtils
                                .getNavigationBarHeight(getActivity()) - visibleBounds.bottom;
            }
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(ll_task_category);
        } else {
            popupWindow.showAsDropDown(ll_task_category);
        }
        // 销毁弹出框的监听
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    // Restores the row highlight from actionType however the popup is closed.
                    @Override
                    public void onDismiss() {
                        // 根据是否选择了分类设置图片和文字的选中样式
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

    // 初始化分类的view
    private void popInitTaskCategoryView(View popupWindowView) {
        // Binds the category popup, gives it a new adapter over taskCategoryList and marks the
        // options named in actionType.
        list_task_category_popup = (MyGridView) popupWindowView.findViewById(R.id.list_task_category_popup);
        btn_category_reset = (Button) popupWindowView.findViewById(R.id.btn_category_reset);
        btn_category_ok = (Button) popupWindowView.findViewById(R.id.btn_category_ok);
        tv_dismiss_category = (TextView) popupWindowView.findViewById(R.id.tv_dismiss_category);
        // adapter
        cateGoryAdapter = new CateGoryAdapter(getContext(), taskCategoryList);
        list_task_category_popup.setAdapter(cateGoryAdapter);
        initCategoryClick();
        setTaskCategoryItemState(); // 设置item的默认选中状态
    }

    // 执行分类点击事件
    private void initCategoryClick() {
        // 重置/确定/销毁
        btn_category_ok.setOnClickListener(this);
        btn_category_reset.setOnClickListener(this);
        tv_dismiss_category.setOnClickListener(this);
        // item项点击事件
        list_task_category_popup.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 如当前是选中的状态再点击则为false
                        taskCategoryList.get(position).setType(!taskCategoryList.get(position).isType());
                        // After each toggle, actionType is rebuilt from all checked options. None
                        // gives "", because splitting an empty string yields one element. One code
                        // "A," gives "A", and two give "A,B,", cut to "A,B".
                        cateGoryAdapter.notifyDataSetChanged(); // 更新适配器
                        // 拼接code
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < taskCategoryList.size(); i++) {
                            if (taskCategoryList.get(i).isType()) {
                                sb.append(taskCategoryList.get(i).getEmployeeNo());
                                sb.append(",");
                            }
                        }
                        if (sb.toString().split(",").length == 1) { // 只选择了一个
                            actionType = sb.toString().replace(",", "");
                        } else {
                            actionType = sb.substring(0, sb.length() - 1);
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                });
        list_task_category_popup.getAdapter().isEnabled(0);
    }

    // 请求分类集合数据
    private void getTaskCateGoryItem() {
        // Empties the options and requests the per-category counts for the current period, with
        // "2" as the second argument. Each option keeps the category code in its employeeNo slot.
        // Its label is the code's name from SqlLiteUtil, two spaces and the count.
        loading.show();
        taskCategoryList.clear();
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAppTaskActionTypeCount(todayOrFuture, "2")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new CommonSubscriber<TaskCategoryListBean>(loading, getContext()) {
                            @Override
                            public void onNext(TaskCategoryListBean response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        PopListBean popListBean = new PopListBean();
                                        popListBean.setType(false);
                                        popListBean.setEmployeeNo(response.getData().get(i).getActionType());
                                        popListBean.setName(
                                                SqlLiteUtil.getTcNameByCode(getContext(),
                                                        response.getData().get(i).getActionType())
                                                        + "  "
                                                        + response.getData().get(i).getActionCount());
                                        taskCategoryList.add(popListBean);
                                    }
                                    // The popup is built only after a successful response.
                                    setTaskCategoryDialog();
                                }
                            }
                        });
    }

    // 设置item的默认选中状态
    private void setTaskCategoryItemState() {
        // Marks the options whose code appears in actionType. It never unchecks an option, and it
        // notifies cateGoryAdapter on each match, so a match needs that adapter to exist.
        if (actionType.length() > 0) {
            String[] splitCode = actionType.split(",");
            for (int i = 0; i < splitCode.length; i++) {
                for (int j = 0; j < taskCategoryList.size(); j++) {
                    if (splitCode[i].equals(taskCategoryList.get(j).getEmployeeNo())) {
                        taskCategoryList.get(j).setType(true);
                        cateGoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    // 逾期/无效 tab 选中
    private void ToDoTvTurnOverCarSelected() {
        // Acts by label text. 逾期 reloads the work or appointment list from page 1. 无效 sets
        // flowStatus to "2" and reloads the reception list.
        if (tvTurnOverCar.getText().toString().contains("逾期")) {
            if (fragmentType.equals("0")) { // 我的工作任务
                overDate = "overDate";
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                current = 1;
                overdate = "overdate";
                size = 10;
                doActionMyAppointment();
            }
        } else if (tvTurnOverCar.getText().toString().contains("无效")) {
            flowStatus = "2";
            current = 1;
            doAction(); // 刷新列表
        }
    }

    private void ToDoTvTurnOverCarUnSelected() {
        // Deselecting 逾期 reloads page 1, and for appointments it also clears today and future.
        // Deselecting 无效 clears flowStatus and reloads.
        if (tvTurnOverCar.getText().toString().contains("逾期")) {
            if (fragmentType.equals("0")) { // 我的工作任务
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                current = 1;
                today = "";
                future = "";
                overdate = "";
                size = 10;
                adapterMyAppointment.notifyDataSetChanged();
                doActionMyAppointment();
            }
        } else if (tvTurnOverCar.getText().toString().contains("无效")) {
            flowStatus = "";
            current = 1;
            doAction(); // 刷新列表
        }
    }

    private void ToDoTvCarConfirmationUnSelected() {
        // Deselecting 未处理 clears all reception status filters and reloads. Deselecting 将来 drops
        // the start date and the period, greys the filter label when no other filter remains, and
        // reloads page 1.
        if (tvCarConfirmation.getText().toString().contains("未处理")) { // 未处理
            flowStatus = "";
            disposeStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            doAction(); // 刷新列表
        } else if (tvCarConfirmation.getText().toString().contains("将来")) { // 将来
            if (fragmentType.equals("0")) { // 我的工作任务
                todayOrFuture = "";
                current = 1;
                dateStart = "";
                startTime = "";
                // dateStart was emptied just above, so only the other five filters decide the
                // colour.
                if (inteCarSeries.equals("") && intentLevel.equals("") && overId.equals("") && clearId.equals("") && dateEnd.equals("") && dateStart.equals("")) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);

                }
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) { // 我的预约
                current = 1;
                future = "";
                size = 10;
                dateStart = "";
                startTime = "";
                if (today.equals("") && receptionType.equals("") && customerType.equals("") && receptionStatus.equals("")
                        && dateEnd.equals("") && dateStart.equals("")) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }

                doActionMyAppointment();
            }
        }
    }

    private void ToDoTvCarConfirmationSelected() {
        // Selecting 未处理 sets disposeStatus to "0" with the other status filters empty. Selecting
        // 将来 sets the period or future flag, clears the end date and makes tomorrow from the
        // onCreate calendar the start; a fragment created on the 31st of a month starts from the
        // 1st of the next.
        if (tvCarConfirmation.getText().toString().contains("未处理")) { // 未处理
            flowStatus = "";
            disposeStatus = "0";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            doAction(); // 刷新列表
        } else if (tvCarConfirmation.getText().toString().contains("将来")) { // 将来
            if (fragmentType.equals("0")) {
                todayOrFuture = "1";
                current = 1;
                dateEnd = "";
                endTime = "";
                dateStart = getTimeNoHour(calendar.getTime());
                startTime = getTimeNoHour(calendar.getTime());
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) { // 我的预约
                today = "";
                current = 1;
                future = "future";
                size = 10;
                dateEnd = "";
                endTime = "";
                dateStart = getTimeNoHour(calendar.getTime());
                startTime = getTimeNoHour(calendar.getTime());
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                doActionMyAppointment();
            }
        }
    }

    // 今日/接待中 tab 选中
    private void ToDoTvSubmitSeleted() {
        // Selecting 接待中 filters on flowStatus "70201001". Selecting 今日 sets today as the end date
        // for work tasks, or as both bounds for appointments. It then sets the period or today
        // value and reloads page 1.
        if (tvSubmit.getText().toString().contains("接待中")) {
            flowStatus = "70201001";
            disposeStatus = "";
            receptionStatus = "";
            isFiling = "";
            current = 1;
            doAction(); // 刷新列表
        } else if (tvSubmit.getText().toString().contains("今日")) {
            if (fragmentType.equals("0")) {
                todayOrFuture = "0";
                current = 1;
                dateStart = "";
                startTime = "";
                dateEnd = getTimeNoHour(new Date());
                endTime = dateEnd;
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) { // 我的预约
                current = 1;
                future = "";
                today = String.valueOf(getDayStart());
                size = 10;
                dateStart = getTimeNoHour(new Date());
                startTime = dateStart;
                dateEnd = getTimeNoHour(new Date());
                endTime = dateEnd;
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                doActionMyAppointment();
            }
        }
    }

    // 今日/接待中 tab 取消
    private void ToDoTvSubmitUnSeleted() {
        // Deselecting clears the filters the selection set and reloads page 1. For work tasks and
        // appointments the label greys when no other filter remains.
        if (tvSubmit.getText().toString().contains("接待中")) {
            flowStatus = "";
            disposeStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            doAction(); // 刷新列表

        } else if (tvSubmit.getText().toString().contains("今日")) {
            if (fragmentType.equals("0")) { // 我的工作任务
                todayOrFuture = "";
                current = 1;
                dateStart = "";
                startTime = "";
                dateEnd = "";
                if (inteCarSeries.equals("") && intentLevel.equals("") && overId.equals("") && clearId.equals("") && dateEnd.equals("") && dateStart.equals("")) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) { // 我的预约

                current = 1;
                today = "";
                size = 10;
                dateStart = "";
                startTime = "";
                dateEnd = "";
                endTime = "";
                // today and both dates were emptied just above, so only the type and status
                // filters decide the colour.
                if (today.equals("") && receptionType.equals("") && customerType.equals("") && receptionStatus.equals("")
                        && dateEnd.equals("") && dateStart.equals("")) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }
                doActionMyAppointment();
            }

        }
    }

    // 在设置tv_tag_search的颜色和drawable具体设置的时候用到的
    private void getDrawables() {
        // Loads the arrow and filter-label icons and gives each one bounds from its minimum size.
        // setCompoundDrawables draws a drawable within the bounds already set on it, so this has
        // to run before those calls.
        drawableUp = getResources().getDrawable(R.mipmap.icon_up); // 向上的箭头
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow); // 向下的箭头
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());

        // 给tv_tag_search右边的状态加上图片，在进行条件与筛选的状态下的右侧状态改变
        drawableRightSelect = getResources().getDrawable(R.mipmap.tab_search_select);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.tab_search);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    /**
     * 重置筛选条件
     */
    private void setBtnCannotPress() {
        // Resets the popup filters of type 2 or type 0 without reloading; type 1 uses
        // btn_reset_consultant instead. The type 0 branch needs the adapters that popInitView and
        // initListenerPop create when the same popup is built.
        isSearch = false;
        if (fragmentType.equals("2")) {
            current = 1;
            mobileOrCustomerName = "";
            receptionStatus = "";
            receptionType = "";
            appointmentType = "";
            size = 10;
            dateEnd = "";
            dateStart = "";
            startTime = "";
            endTime = "";
            tv_start_time_appoint.setText("");
            tv_end_time_appoint.setText("");
            btn_appiontment_inshop.setSelected(false);
            btn_appiontment_noshop.setSelected(false);
            btn_appiontment_cancel.setSelected(false);
            btn_appiontment_un_treated.setSelected(false);
            for (PopListBean popBeans : appointments) {
                popBeans.setType(false);
            }
            appointmentTypeAdapter.notifyDataSetChanged();
            btn_appiontment_inshop.setTypeface(Typeface.DEFAULT);
            btn_appiontment_noshop.setTypeface(Typeface.DEFAULT);
            btn_appiontment_cancel.setTypeface(Typeface.DEFAULT);
            btn_appiontment_un_treated.setTypeface(Typeface.DEFAULT);

        } else if (fragmentType.equals("0")) { // 我的工作任务重置

            btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_ok.setBackgroundResource(R.color.library_base_bg_white);
            btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
            btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));

            // 初始参数
            current = 1;
            intentLevel = "";
            inteCarSeries = "";
            dateEnd = "";
            dateStart = "";
            startTime = "";
            endTime = "";
            // The status ids are emptied too, unlike the onCreateView default, which starts with
            // completeId set.
            completeId = "";
            overId = "";
            clearId = "";
            todayOrFuture = "";
            tv_start_time.setText("");
            tv_end_time.setText("");

            for (PopListBean levelBean : seriesOptions) { //  意向车型状态
                levelBean.setType(false);
            }
            testDriveSingleAdapter.notifyDataSetChanged();

            for (PopListBean levelBean : popLevelBeans) { //  意向级别状态
                levelBean.setType(false);
            }
            levelsAdapter.notifyDataSetChanged();

            // 结束计划(完全、是否逾期、是否结束)
            for (PopListBean levelBean : completeStatusList) { //  结束状态
                levelBean.setType(false);
            }
            completeStatusAdapter.notifyDataSetChanged();

            for (PopListBean levelBean : overStatusList) { //  是否逾期状态
                levelBean.setType(false);
            }
            overStatusAdapter.notifyDataSetChanged();

            for (PopListBean levelBean : clearStatusList) { //  是否结束状态
                levelBean.setType(false);
            }
            clearStatusAdapter.notifyDataSetChanged();
        }
        getDrawables();
        // These calls override the button backgrounds set in the type 0 branch, so btn_reset ends
        // with search_dialog_bg for every type.
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
    }

    // 弹出搜索弹窗
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // Inflates the filter layout for this type and binds its views. It then shows the layout
        // as a focusable full-width popup under the filter bar and wires its listeners.
        View popupWindowView = null;
        if (fragmentType.equals("1")) {  // 接待
            popupWindowView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.consultant_sales_reception_search, null);
        } else if (fragmentType.equals("2")) {  // 我的预约
            popupWindowView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.activity_tag_search, null);
        } else if (fragmentType.equals("0")) { // 我的工作任务
            popupWindowView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.my_work_search_pop_new, null);
        }
        if (popupWindowView != null) {
            popInitView(popupWindowView);
        }
        popupWindow = new PopupWindow(popupWindowView, //设置弹窗，布局
                ViewGroup.LayoutParams.MATCH_PARENT, //设置弹窗宽，match_parent 填充父控件，wrap_content 包裹内容
                ViewGroup.LayoutParams.MATCH_PARENT, //设置弹窗高，match_parent 填充父控件，wrap_content 包裹内容
                true);// 可获取焦点

        popupWindow.setAnimationStyle(R.style.AnimationTopFade); // 设置PopupWindow 的进出动画
        ColorDrawable dw = new ColorDrawable(0x00000000); //背景空白
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() { //设置popupWindow 的触摸事件， 这里返回true 的话， 点击popupWindow 外部对于Activity 是不可用的
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });
        popupWindow.setBackgroundDrawable(dw); //设置背景
        popupWindow.setOutsideTouchable(true); // 是否可点击外部窗口
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // 解决弹窗和键盘重叠问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//adjust_Resize
        // 确保在不同手机下正常显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the height is the decor height minus the filter bar's bottom edge,
            // less the navigation bar height when the device has one. The popup therefore fills
            // the space below the bar.
            Rect visibleBounds = new Rect();
            if (sp.getString("currentRole", "").contains("10061015")) {
                rbTabSearch.getGlobalVisibleRect(visibleBounds);
                int height;
                if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                    height = getActivity().getWindow().getDecorView().getHeight() - visibleBounds.bottom;
                } else {
                    height =
                            getActivity().getWindow().getDecorView().getHeight() - DeviceUtils
                                    .getNavigationBarHeight(getActivity()) - visibleBounds.bottom;
                }
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(rbTabSearch);
            } else {
                rbTabSearch.getGlobalVisibleRect(visibleBounds);
                int height;
                if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                    height = getActivity().getWindow().getDecorView().getHeight() - visibleBounds.bottom;
                } else {
                    height =
                            getActivity().getWindow().getDecorView().getHeight() - DeviceUtils
                                    .getNavigationBarHeight(getActivity()) - visibleBounds.bottom;
                }
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(rbTabSearch);
            }
        } else {
            if (sp.getString("currentRole", "").contains("10061015")) {
                popupWindow.showAsDropDown(rbTabSearch);
            } else {
                popupWindow.showAsDropDown(rbTabSearch);
            }
        }
        // 销毁弹出框的监听
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    /**
                     * 此接口主要用于判断，当点击销毁弹出框的时候判断里面的状态，类型是否发生改变，
                     * 根据条件改变tag_search的字体颜色，与左右图标的样式
                     */
                    @Override
                    public void onDismiss() {
                        // Without isSearch, the label greys only when every filter of this type is
                        // empty; for type 0 this also deselects both tabs. With isSearch the label
                        // turns blue, and for type 0 a date range that starts today re-selects the
                        // today tab.
                        if (!isSearch) {

                            if (fragmentType.equals("2")) { // 我的预约
                                if (today.equals("")
                                        && receptionType.equals("")
                                        && customerType.equals("")
                                        && receptionStatus.equals("")
                                        && dateEnd.equals("")
                                        && dateStart.equals("")) {
                                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                                }
                            } else if (fragmentType.equals("1")) { // 接待
                                if (appointment.equals("")
                                        && flowType.equals("")
                                        && receptionStatus.equals("")
                                        && dateEnd.equals("")
                                        && dateStart.equals("")
                                        && flowStatus.equals("")
                                        && isFiling.equals("")
                                        && storeType.equals("")) {
                                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                                }
                            } else if (fragmentType.equals("0")) { // 我的工作任务
                                if (inteCarSeries.equals("")
                                        && intentLevel.equals("")
                                        && overId.equals("")
                                        && clearId.equals("")
                                        && dateEnd.equals("")
                                        && dateStart.equals("")) {
                                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                                    tvSubmit.setSelected(false);
                                    tvCarConfirmation.setSelected(false);

                                }
                            }
                        } else {
                            if (fragmentType.equals("0")) {
                                if (!TextUtils.isEmpty(dateStart)
                                        && !TextUtils.isEmpty(dateEnd)) {
                                    if (dateStart.equals(getTimeNoHour(new Date()))) {
                                        tvSubmit.setSelected(true);
                                    }
                                }
                            }
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                        }
                    }
                });
        // Registers listeners on the freshly bound popup views, then restores their selection from
        // the filter fields.
        initListenerPop();
    }

    // 点击重置并确定，完成销毁pop 完成筛选条件
    private void initListenerPop() {
        // Wires the controls of this type's popup. For type 0 the three status grids get new
        // MultipleChoiceAdapter instances on every popup.
        if (fragmentType.equals("1")) { // 接待
            btn_appiontment.setOnClickListener(this);
            btn_nature.setOnClickListener(this);
            btn_first_yes.setOnClickListener(this);
            btn_first_no.setOnClickListener(this);
            btn_reset_consultant.setOnClickListener(this);
            btn_ok_consultant.setOnClickListener(this);
            tv_dismiss_consultant.setOnClickListener(this);
            ll_end_time.setOnClickListener(this);
            ll_start_time.setOnClickListener(this);
            tv_effective.setOnClickListener(this);
            tv_no_effective.setOnClickListener(this);
        }
        if (fragmentType.equals("2")) { // 我的预约
            btn_appiontment_cancel.setOnClickListener(this);
            btn_appiontment_un_treated.setOnClickListener(this);
            btn_appiontment_inshop.setOnClickListener(this);
            btn_appiontment_noshop.setOnClickListener(this);
            btn_ok.setOnClickListener(this);
            btn_reset.setOnClickListener(this);
            tv_dismiss.setOnClickListener(this);
            ll_start_time_appoint.setOnClickListener(this);
            ll_end_time_appoint.setOnClickListener(this);
            // 到店类型监听
            gv_meet_status.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // 如当前是选中的状态再点击则为false
                            appointments.get(position).setType(!appointments.get(position).isType());
                            appointmentTypeAdapter.notifyDataSetChanged(); // 更新适配器
                            // 拼接code
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < appointments.size(); i++) {
                                if (appointments.get(i).isType()) {
                                    sb.append(appointments.get(i).getEmployeeNo());
                                    sb.append(",");
                                }
                            }
                            // appointmentType is rebuilt with the same join rule as the
                            // categories. None gives "", one gives the bare code, and several are
                            // comma-joined without a trailing comma.
                            if (sb.toString().split(",").length == 1) { // 只选择了一个
                                appointmentType = sb.toString().replace(",", "");
                            } else {
                                appointmentType = sb.substring(0, sb.length() - 1);
                            }
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        }
                    });

            // 回显预约时间
            if (!TextUtils.isEmpty(startTime)) {
                tv_start_time_appoint.setText(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                tv_end_time_appoint.setText(endTime);
            }
        }
        if (fragmentType.equals("0")) { //我的工作任务
            btn_ok.setOnClickListener(this);
            btn_reset.setOnClickListener(this);
            tv_dismiss1.setOnClickListener(this);
            list_car_popup.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // 如当前是选中的状态再点击则为false
                            seriesOptions.get(position).setType(!seriesOptions.get(position).isType());
                            // Toggling a car series rebuilds inteCarSeries from all checked
                            // options with the same join rule. The level grid below does the same
                            // for intentLevel, and neither reloads until btn_ok.
                            testDriveSingleAdapter.notifyDataSetChanged(); // 更新适配器
                            // 拼接code
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < seriesOptions.size(); i++) {
                                if (seriesOptions.get(i).isType()) {
                                    sb.append(seriesOptions.get(i).getEmployeeNo());
                                    sb.append(",");
                                }
                            }
                            if (sb.toString().split(",").length == 1) { // 只选择了一个
                                inteCarSeries = sb.toString().replace(",", "");
                            } else {
                                inteCarSeries = sb.substring(0, sb.length() - 1);
                            }
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);

                        }
                    });
            list_level_popup.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // 如当前是选中的状态再点击则为false
                            popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                            levelsAdapter.notifyDataSetChanged(); // 更新适配器
                            // 拼接code
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < popLevelBeans.size(); i++) {
                                if (popLevelBeans.get(i).isType()) {
                                    sb.append(popLevelBeans.get(i).getEmployeeNo());
                                    sb.append(",");
                                }
                            }
                            if (sb.toString().split(",").length == 1) { // 只选择了一个
                                intentLevel = sb.toString().replace(",", "");
                            } else {
                                intentLevel = sb.substring(0, sb.length() - 1);
                            }
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);

                        }
                    });
            ll_start_time.setOnClickListener(this);
            ll_end_time.setOnClickListener(this);
            // Shows the chosen start and end times in the popup.
            setHotAndTimeState();
            // 完成状态
            completeStatusAdapter = new MultipleChoiceAdapter(getActivity(), completeStatusList);
            completeStatus.setAdapter(completeStatusAdapter);

            // Status options are multi-select and act at once. completeId is rebuilt, the period
            // and both tabs are cleared, the rows are emptied on screen and page 1 reloads.
            completeStatus.setOnItemClickListener((parent, view, position, id) -> {
                // 选择
                completeStatusList.get(position).setType(!completeStatusList.get(position).isType());
                completeStatusAdapter.notifyDataSetChanged();
                // 拼接code
                sbCompleteId = new StringBuilder();
                for (int i = 0; i < completeStatusList.size(); i++) {
                    if (completeStatusList.get(i).isType()) {
                        sbCompleteId.append(completeStatusList.get(i).getEmployeeNo()).append(",");
                    }
                }
                if (sbCompleteId.toString().split(",").length == 1) { // 只选择了一个
                    completeId = sbCompleteId.toString().replace(",", "");
                    Log.e("complete111", sbCompleteId + "");
                } else {
                    completeId = sbCompleteId.substring(0, sbCompleteId.length() - 1);
                    Log.e("complete", sbCompleteId + "");
                }
                todayOrFuture = "";
                tvSubmit.setSelected(false);
                tvCarConfirmation.setSelected(false);
                myWorkListBean.clear();
                adapterMyWork.notifyDataSetChanged();
                current = 1;
                doActionMyWorkList();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            });
            // 逾期
            overStatusAdapter = new MultipleChoiceAdapter(getActivity(), overStatusList);
            overStatus.setAdapter(overStatusAdapter);
            // 单选
            overStatus.setOnItemClickListener((parent, view, position, id) -> {
                // 选择
                overStatusList.get(position).setType(true);
                // 遍历全部，只保留当次选中的
                for (int i = 0; i < overStatusList.size(); i++) {
                    // Single select: the clicked option is set checked and every other one
                    // unchecked. Once chosen, an option cannot be cleared here, and overId holds
                    // exactly one code.
                    if (position != i) {
                        overStatusList.get(i).setType(false);
                    }
                }
                overStatusAdapter.notifyDataSetChanged();
                // 拼接code
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < overStatusList.size(); i++) {
                    if (overStatusList.get(i).isType()) {
                        sb.append(overStatusList.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
                if (sb.toString().split(",").length == 1) { // 只选择了一个
                    overId = sb.toString().replace(",", "");
                    Log.e("complete111", sb + "");
                } else {
                    overId = sb.substring(0, sb.length() - 1);
                    Log.e("complete", sb + "");
                }
                todayOrFuture = "";
                tvSubmit.setSelected(false);
                tvCarConfirmation.setSelected(false);
                myWorkListBean.clear();
                adapterMyWork.notifyDataSetChanged();
                current = 1;
                doActionMyWorkList();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            });
            // 是否结束
            clearStatusAdapter = new MultipleChoiceAdapter(getActivity(), clearStatusList);
            clearStatus.setAdapter(clearStatusAdapter);

            // Same single-select rule for the finished state; it feeds clearId and reloads at
            // once.
            clearStatus.setOnItemClickListener((parent, view, position, id) -> {
                // 选择
                clearStatusList.get(position).setType(true);
                // 遍历全部，只保留当次选中的
                for (int i = 0; i < clearStatusList.size(); i++) {
                    if (position != i) {
                        clearStatusList.get(i).setType(false);
                    }
                }
                clearStatusAdapter.notifyDataSetChanged();
                // 拼接code
                sbClearId = new StringBuilder();
                for (int i = 0; i < clearStatusList.size(); i++) {
                    if (clearStatusList.get(i).isType()) {
                        sbClearId.append(clearStatusList.get(i).getEmployeeNo()).append(",");
                    }
                }
                if (sbClearId.toString().split(",").length == 1) { // 只选择了一个
                    clearId = sbClearId.toString().replace(",", "");
                    Log.e("complete111", sbClearId + "");
                } else {
                    clearId = sbClearId.substring(0, sbClearId.length() - 1);
                    Log.e("complete", sbClearId + "");
                }
                todayOrFuture = "";
                tvSubmit.setSelected(false);
                tvCarConfirmation.setSelected(false);
                myWorkListBean.clear();
                adapterMyWork.notifyDataSetChanged();
                current = 1;
                doActionMyWorkList();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

            });

        }

        setPopClickState();
    }

    // 回显开始和结束时间
    private void setHotAndTimeState() {
        // Echoes the picked times into the work popup's fields.
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }

    // pop 预设值赋值
    private void setPopClickState() {
        // 我的预约
        if (fragmentType.equals("2")) {
            // Re-selects the appointment status buttons from receptionStatus. split drops the
            // trailing empty entry, so "70171001,70171003," gives two codes. It only selects
            // buttons, never clears them.
            String[] smartOption = receptionStatus.split(",");
            for (int i = 0; i < smartOption.length; i++) {
                if (smartOption[i].equals("70171001")) {
                    btn_appiontment_inshop.setSelected(true);
                } else if (smartOption[i].equals("70171002")) {
                    btn_appiontment_noshop.setSelected(true);
                } else if (smartOption[i].equals("70171004")) {
                    btn_appiontment_cancel.setSelected(true);
                } else if (smartOption[i].equals("70171003")) {
                    btn_appiontment_un_treated.setSelected(true);
                }
            }

        } else if (fragmentType.equals("1")) { // 接待
            // 初次/再次
            if (flowType.equals("70031001") && btnFirstSelected) { //  状态的相互对比，避免设置样式时产生问题
                btn_first_yes.setSelected(true);
            } else if (flowType.equals("70031002") && btnAginInshopSelected) {
                btn_first_no.setSelected(true);
            }

            // 到店类型
            if (storeType.equals("70221002") && btnNatureSelected) {
                btn_nature.setSelected(true);
            } else if (storeType.equals("70221001") && btnAppiontmentSelected) {
                btn_appiontment.setSelected(true);
            }
            if (isValid.equals("10041001") && btnEffective) { // 有效
                tv_effective.setSelected(true);
            } else if (isValid.equals("10041002") && btnNoEffective) { // 无效
                tv_no_effective.setSelected(true);
            }
            // 开始和结束时间

            if (!TextUtils.isEmpty(startTime)) {
                tv_start_time.setText(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                tv_end_time.setText(endTime);
            }
        }
    }

    // 初始化pop的view
    private void popInitView(View popupWindowView) {
        // Looks up the views shared by the layouts. findViewById returns null for any id the
        // inflated layout lacks.
        btn_appiontment_inshop = (TextView) popupWindowView.findViewById(R.id.btn_appiontment_inshop);
        btn_appiontment_noshop = (TextView) popupWindowView.findViewById(R.id.btn_appiontment_noshop);
        RelativeLayout re_sale = (RelativeLayout) popupWindowView.findViewById(R.id.re_sale);
        tv_dismiss = (TextView) popupWindowView.findViewById(R.id.tv_dismiss);
        btn_reset = (Button) popupWindowView.findViewById(R.id.btn_reset);
        btn_ok = (Button) popupWindowView.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) popupWindowView.findViewById(R.id.scrollView);
        ll_inner = (LinearLayout) popupWindowView.findViewById(R.id.ll_inner);
        ck_list_all = (TextView) popupWindowView.findViewById(R.id.ck_list_all);
        // 不同界面的特殊状态
        if (fragmentType.equals("2")) {
            btn_appiontment_cancel = (TextView) popupWindowView.findViewById(R.id.btn_appiontment_cancel);
            btn_appiontment_un_treated = (TextView) popupWindowView.findViewById(R.id.btn_appiontment_un_treated);
            ll_start_time_appoint = (LinearLayout) popupWindowView.findViewById(R.id.ll_start_time_appoint);
            ll_end_time_appoint = (LinearLayout) popupWindowView.findViewById(R.id.ll_end_time_appoint);
            tv_start_time_appoint = (TextView) popupWindowView.findViewById(R.id.tv_start_time_appoint);
            tv_end_time_appoint = (TextView) popupWindowView.findViewById(R.id.tv_end_time_appoint);

            // Preselects the status button that matches the code initJump appended for jump codes
            // 14 to 17.
            if ("14".equals(jumpAction) || "15".equals(jumpAction) || "16".equals(jumpAction)) {
                btn_appiontment_un_treated.setSelected(true);
            } else if ("17".equals(jumpAction)) {
                btn_appiontment_noshop.setSelected(true);
            }

            // Shows the current bounds, which may be empty strings.
            tv_start_time_appoint.setText(dateStart);
            tv_end_time_appoint.setText(dateEnd);
            // The consultant section is hidden for appointments.
            re_sale.setVisibility(View.INVISIBLE);
            ck_list_all.setSelected(false);
            // adapter相关
            gv_meet_status = (MyGridView) popupWindowView.findViewById(R.id.gv_meet_status);
            getAppointment(); // 到店类型
        }
        if (fragmentType.equals("0")) {
            // Type 0 looks up btn_reset and btn_ok again and replaces scrollView with the view of
            // id scroll from this layout.
            tv_dismiss1 = (TextView) popupWindowView.findViewById(R.id.tv_dismiss1);
            btn_reset = (Button) popupWindowView.findViewById(R.id.btn_reset);
            btn_ok = (Button) popupWindowView.findViewById(R.id.btn_ok);
            scrollView = (ScrollView) popupWindowView.findViewById(R.id.scroll);
            ll_linear = (LinearLayout) popupWindowView.findViewById(R.id.ll_linear);
            list_car_popup = (MyGridView) popupWindowView.findViewById(R.id.list_car_popup);
            list_level_popup = (MyGridView) popupWindowView.findViewById(R.id.list_level_popup);
            ll_start_time = (LinearLayout) popupWindowView.findViewById(R.id.ll_start_time);
            ll_end_time = (LinearLayout) popupWindowView.findViewById(R.id.ll_end_time);
            tv_start_time = (TextView) popupWindowView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) popupWindowView.findViewById(R.id.tv_end_time);
            // 标识
            tv_level_sign = (TextView) popupWindowView.findViewById(R.id.tv_level_sign);
            tv_car_list_sign = (TextView) popupWindowView.findViewById(R.id.tv_car_list_sign);
            completeStatus = (MyGridView) popupWindowView.findViewById(R.id.complete_status);
            overStatus = (MyGridView) popupWindowView.findViewById(R.id.over_status);
            clearStatus = (MyGridView) popupWindowView.findViewById(R.id.clear_status);
            tv_start_time.setText(dateStart);
            tv_end_time.setText(dateEnd);

            // adapter相关
            getCarType(); //意向车型
            // getCarType, called just above, fills seriesOptions when its request answers and
            // notifies testDriveSingleAdapter, which is created here.
            testDriveSingleAdapter = new TestDriveSingleAdapter(getContext(), seriesOptions, "0");
            list_car_popup.setAdapter(testDriveSingleAdapter);
            // Level options come from local data, so popLevelBeans is filled before its adapter is
            // created on the next lines.
            setLevelDatas(); // 意向级别
            levelsAdapter = new CustomerManagementLevelsAdapterNew(getContext(), popLevelBeans, "0");
            list_level_popup.setAdapter(levelsAdapter);
            // Scrolls to the option area; scrollToTop below then posts a scroll back to 0.
            scrollView.smoothScrollTo(0, ll_linear.getTop());

        } else if (fragmentType.equals("1")) {
            btn_appiontment = (TextView) popupWindowView.findViewById(R.id.btn_appiontment);
            btn_nature = (TextView) popupWindowView.findViewById(R.id.btn_nature);
            btn_first_yes = (TextView) popupWindowView.findViewById(R.id.btn_first_yes);
            btn_first_no = (TextView) popupWindowView.findViewById(R.id.btn_first_no);
            btn_reset_consultant = (Button) popupWindowView.findViewById(R.id.btn_reset_consultant);
            btn_ok_consultant = (Button) popupWindowView.findViewById(R.id.btn_ok_consultant);
            tv_dismiss_consultant = (TextView) popupWindowView.findViewById(R.id.tv_dismiss_consultant);
            tv_effective = (TextView) popupWindowView.findViewById(R.id.tv_effective);
            tv_no_effective = (TextView) popupWindowView.findViewById(R.id.tv_no_effective);
            tv_start_time = (TextView) popupWindowView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) popupWindowView.findViewById(R.id.tv_end_time);
            ll_end_time = (LinearLayout) popupWindowView.findViewById(R.id.ll_end_time);
            ll_start_time = (LinearLayout) popupWindowView.findViewById(R.id.ll_start_time);
            tv_start_time.setText(dateStart);
            tv_end_time.setText(dateEnd);
        }

        scrollToTop(scrollView, ll_inner); // 弹出列表位置
    }

    // 到店类型
    private void getAppointment() {
        // 先清空集合
        popLevelBeans.clear();
        // Clears popLevelBeans as well as the store types. It then builds the store-type options,
        // all unchecked, from the local code list of type "7069". Finally it attaches a new
        // adapter and restores the checks from appointmentType.
        appointments.clear();

        appointmentsTcs = new ArrayList<>();
        appointmentsTcs = SqlLiteUtil.getTcCodeListByType(getContext(), "7069"); // 到店类型
        for (int i = 0; i < appointmentsTcs.size(); i++) {
            PopListBean popListBean = new PopListBean();
            popListBean.setName(appointmentsTcs.get(i).getCodeCnDesc());
            popListBean.setEmployeeNo(appointmentsTcs.get(i).getCodeId());
            popListBean.setType(false);
            appointments.add(popListBean);
        }
        appointmentTypeAdapter =
                new AppointmentTypeAdapter(getContext(), appointments, "2"); // 我的预约进入时用2
        gv_meet_status.setAdapter(appointmentTypeAdapter);
        getMeetState();
    }

    // 回显到店类型
    private void getMeetState() {
        // Checks each option whose code appears in appointmentType; it never unchecks.
        if (appointmentType.length() > 0) {
            String[] splitCode = appointmentType.split(",");
            for (int i = 0; i < splitCode.length; i++) {
                for (int j = 0; j < appointments.size(); j++) {
                    if (splitCode[i].equals(appointments.get(j).getEmployeeNo())) {
                        appointments.get(j).setType(true);
                        appointmentTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    // 设置意向级别的Pop数据
    private void setLevelDatas() {
        // 先清空集合
        popLevelBeans.clear();
        // Builds the level options from the local code list of type "1519" and hides the level
        // title when there are none. It then restores the checks from intentLevel.
        levelDatas = new ArrayList<>();
        levelDatas = SqlLiteUtil.getTcCodeListByType(getContext(), "1519"); // 意向级别
        for (int i = 0; i < levelDatas.size(); i++) {
            PopListBean popListBean = new PopListBean();
            popListBean.setName(levelDatas.get(i).getCodeCnDesc());
            popListBean.setEmployeeNo(levelDatas.get(i).getCodeId());
            popListBean.setType(false);
            popLevelBeans.add(popListBean);
        }
        if (popLevelBeans.size() == 0) {
            tv_level_sign.setVisibility(View.GONE);
        } else {
            tv_level_sign.setVisibility(View.VISIBLE);
        }
        setLevelsState();
    }

    // 回显意向级别集合的布局
    private void setLevelsState() {
        // Checks the levels listed in intentLevel, the same way getMeetState does for store types.
        if (intentLevel.length() > 0) {
            String[] splitCode = intentLevel.split(",");
            for (int i = 0; i < splitCode.length; i++) {
                for (int j = 0; j < popLevelBeans.size(); j++) {
                    if (splitCode[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    // 设置意向车型的Pop数据
    private void getCarType() {
        // 请求之前先清空数据集合
        seriesOptions.clear();
        // Empties the series options and requests all series, turning each into an unchecked
        // option keyed by series id. The title is hidden when none come back, and earlier choices
        // are restored from inteCarSeries.
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CarApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(
                        new CommonSubscriber<BaseResponse<List<AllSerisBean>>>() {
                            @Override
                            public void onNext(BaseResponse<List<AllSerisBean>> response) {
                                if (response.isSuccess()) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        PopListBean popListBean = new PopListBean();
                                        popListBean.setName(response.getData().get(i).getSeriesName());
                                        popListBean.setEmployeeNo(response.getData().get(i).getSeriesId());
                                        popListBean.setType(false);
                                        seriesOptions.add(popListBean);
                                    }
                                    if (seriesOptions.size() == 0) {
                                        tv_car_list_sign.setVisibility(View.GONE);
                                    } else {
                                        tv_car_list_sign.setVisibility(View.VISIBLE);
                                    }
                                    getManagerCarTypeState(); // 意向车型的展现
                                    testDriveSingleAdapter.notifyDataSetChanged();
                                }
                            }
                        });
    }

    // 回显意向车型的布局
    private void getManagerCarTypeState() {
        // Checks the series listed in inteCarSeries; it never unchecks.
        if (inteCarSeries.length() > 0) {
            String[] splitCode = inteCarSeries.split(",");
            for (int i = 0; i < splitCode.length; i++) {
                for (int j = 0; j < seriesOptions.size(); j++) {
                    if (splitCode[i].equals(seriesOptions.get(j).getEmployeeNo())) {
                        seriesOptions.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code. Codes 1 and 2 fill the task popup's start and end
        // fields, and 110 and 111 fill the appointment popup's. Code 11 reloads the list after a
        // detail screen closes, whatever its result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            String result = data.getStringExtra("tabName");
            Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) { // 开始时间
            startTime = data.getStringExtra("time");
            tv_start_time.setText(data.getStringExtra("time"));
            dateStart = tv_start_time.getText().toString(); // 开始时间
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) { // 结束时间
            endTime = data.getStringExtra("time");
            // 是否开始时间的值为空
            if (!TextUtils.isEmpty(startTime)) { // 不为null/“”
                int flag = CustomerManagementGWActivityNew.getTimeCompareSize(startTime, endTime);
                if (flag == 1) { // 1,开始时间大于结束时间
                    Toast.makeText(getContext(), "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    // A rejected end time empties endTime but leaves dateEnd and the field at
                    // their earlier values.
                    endTime = "";
                } else {
                    tv_end_time.setText(endTime);
                    dateEnd = tv_end_time.getText().toString(); // 截止时间
                }
            } else { // 为空时直接用
                tv_end_time.setText(endTime);
                dateEnd = tv_end_time.getText().toString(); // 截止时间
            }
        } else if (requestCode == APPOINT_START_TIME && resultCode == Activity.RESULT_OK) { // 我的预约开始时间
            // A rejected start time restores the previous one. dateStart is always read back from
            // the field, so it matches what is shown.
            String oldStartTime = startTime;
            startTime = data.getStringExtra("time");
            // 判断起止时间
            int flag = CustomerManagementGWActivityNew.getTimeCompareSize(startTime, endTime);
            if (flag == 1) { // 1,开始时间大于结束时间
                Toast.makeText(getContext(), "开始时间不得晚于结束时间", Toast.LENGTH_SHORT).show();
                startTime = oldStartTime;
            } else {
                tv_start_time_appoint.setText(data.getStringExtra("time"));
            }
            dateStart = tv_start_time_appoint.getText().toString();
        } else if (requestCode == APPOINT_END_TIME && resultCode == Activity.RESULT_OK) {
            // The end time is checked against the start only when a start exists, as with the task
            // picker.
            endTime = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startTime)) {
                int flag = CustomerManagementGWActivityNew.getTimeCompareSize(startTime, endTime);
                if (flag == 1) {
                    Toast.makeText(getContext(), "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    endTime = "";
                } else {
                    tv_end_time_appoint.setText(endTime);
                    dateEnd = tv_end_time_appoint.getText().toString();
                }
            } else {
                tv_end_time_appoint.setText(endTime);
                dateEnd = tv_end_time_appoint.getText().toString();
            }
        } else if (requestCode == REFRESH_DATA) { // 当操作后刷新界面中数据
            // 判断是哪个fragment，刷新相对应的列表
            if (fragmentType.equals("1")) { //接待
                // Reloads page 1 and the tab counts for this type, then asks the parent fragment
                // for a new red count. The cast requires the parent to be an
                // IntentionFragmentConsultant; any other parent throws ClassCastException.
                current = 1;
                size = 10;
                doAction();
                doReceptionisFinish();
            } else if (fragmentType.equals("0")) {//我的工作任务
                current = 1;
                doActionMyWorkList();
                doMyWorkTabNum();
            } else if (fragmentType.equals("2")) { // 我的预约
                size = 10;
                current = 1;
                doActionMyAppointment();
                doMyAppointmentTabNum();
            }
            ((IntentionFragmentConsultant) getParentFragment()).getNewRedCount();
        }
    }

    /**
     * True when every consultant is checked, and also for an empty list.
     */
    private boolean isAllChoose() { // 判断是否全部选中
        for (PopListBean popListBean : salesName) {
            if (!popListBean.isType()) {
                return false;
            }
        }
        return true;
    }

    /*****
     *  执行item的监听
     **/
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For types other than 2, a click toggles the entry, select-all follows whether all are
        // checked, and consultantNos is rebuilt with the usual join. For every type, sbItemClick,
        // arrItemClick and nameList are then rebuilt from the checked entries, each with a
        // trailing comma, for btn_ok.
        if (!fragmentType.equals("2")) {
            // 如当前是选中的状态再点击则为false
            salesName.get(position).setType(!salesName.get(position).isType());
            salesNameAdapter.notifyDataSetChanged(); // 更新适配器
            if (isAllChoose()) {
                ck_list_all.setSelected(true);
                ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            } else {
                ck_list_all.setSelected(false);
                ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            }
            // 拼接code
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < salesName.size(); i++) { // 筛选
                if (salesName.get(i).isType()) {
                    sb.append(salesName.get(i).getEmployeeNo());
                    sb.append(",");
                }
            }
            if (sb.toString().split(",").length == 1) { // 只选择了一个
                consultantNos = sb.toString().replace(",", "");
            } else {
                consultantNos = sb.substring(0, sb.length() - 1);
            }
        }

        // 拼接选中的编号和名字
        sbItemClick = new StringBuilder();
        sbItemClickNames = new StringBuilder();
        for (int i = 0; i < salesName.size(); i++) {
            if (salesName.get(i).isType()) {
                sbItemClick.append(salesName.get(i).getEmployeeNo()).append(",");
                sbItemClickNames.append(salesName.get(i).getName()).append(",");
            }
        }
        arrItemClick = sbItemClick.toString().split(",");
        nameList = sbItemClickNames.toString();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 通过handler在布局完成后将弹出框滚动到顶部
     *
     * @param scroll 外部滚动条
     * @param inner  最外层包裹层
     */
    public static void scrollToTop(final View scroll, final View inner) {
        // new Handler() binds to the calling thread's Looper, so this has to be called from a
        // thread that has one. The scroll runs after the current message and does nothing when
        // either view is null.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scroll != null && inner != null) {
                    scroll.scrollTo(0, 0);
                }
            }
        });
    }

    // 获得当天开始和结束的时间戳
    public static long getDayStart() {
        // Formats today as yyyy-MM-dd and converts the string back with DateUtil.dateStringToLong,
        // which drops the time of day. Adding zero days leaves the date unchanged.
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = format.format(date);
        return DateUtil.dateStringToLong(dateString, "yyyy-MM-dd");
    }

    public static long getDayEnd() {
        // Same as getDayStart, for tomorrow's date.
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = format.format(date);
        return DateUtil.dateStringToLong(dateString, "yyyy-MM-dd");
    }

    //获得本周星期一的日期
    public static Date getTimeOfWeekStart() {
        // Calendar counts Sunday as 1 and Monday as 2, so adding 2 - week lands on Monday; Sunday
        // is treated as 8 and goes back six days. On a Wednesday (4) it adds -2. The result is
        // that Monday at 00:00:00.000.
        Date datenow = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(datenow);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            week += 7;
        }
        cal.add(Calendar.DATE, 2 - week);
        return getDayStartTime(cal.getTime());
    }

    //本周一往后7天当天的结束时间
    public static Date getTimeOfWeekEnd() {
        // The end of the following Monday, 23:59:59.999, is returned as a Timestamp, which extends
        // Date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(getTimeOfWeekStart());
        cal.add(Calendar.DAY_OF_WEEK, 7);
        Date date = cal.getTime();
        return getDayEndTime(date);
    }


    /**
     * Keeps the date of d, or today when d is null, and sets the time to 00:00:00.000.
     */
    public static Timestamp getDayStartTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        if (null != d) calendar.setTime(d);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * Same as getDayStartTime, with the time set to 23:59:59.999.
     */
    public static Timestamp getDayEndTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        if (null != d) calendar.setTime(d);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return new Timestamp(calendar.getTimeInMillis());
    }

    //获得本月 第一天的时间
    public static Date getTimeOfMonthStart() {
        // Day 1 of the current month at 00:00:00.000. getNowMonth is 1-based, hence the minus one.
        Calendar calendar = Calendar.getInstance();
        calendar.set(NeedToDoFragmentTwoSales.getNowYear(),
                NeedToDoFragmentTwoSales.getNowMonth() - 1, 1);
        return NeedToDoFragmentTwoSales.getDayStartTime(calendar.getTime());
    }

    //按本月最大天数加一设置日期，取当天的结束时间
    @SuppressLint("WrongConstant")
    public static Date getTimeOfMonthEnd() {
        //1、取得本月第一天
        Calendar calendar = Calendar.getInstance();
        calendar.set(NeedToDoFragmentTwoSales.getNowYear(),
                NeedToDoFragmentTwoSales.getNowMonth() - 1, 1);
        //2、取得本月最大天数
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //3、设置为最大天数的下一天
        calendar.set(NeedToDoFragmentTwoSales.getNowYear(),
                NeedToDoFragmentTwoSales.getNowMonth() - 1, lastDay + 1);

        // Calendar is lenient by default, so day lastDay + 1 rolls over: in a 30-day month, day 31
        // becomes the first day of the next month, and that day's end time is returned.
        return NeedToDoFragmentTwoSales.getDayEndTime(calendar.getTime());
    }

    /**
     * 取得系统当前时间所在年度
     */
    @SuppressLint("WrongConstant")
    public static Integer getNowYear() {
        // Field 1 is Calendar.YEAR, read from a calendar set to now.
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        return Integer.valueOf(gc.get(1));
    }

    /**
     * 取得系统当前时间所在月份
     */
    @SuppressLint("WrongConstant")
    public static int getNowMonth() {
        // Field 2 is Calendar.MONTH, counted from 0, so one is added: the fifth month gives 4 + 1
        // = 5.
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        return gc.get(2) + 1;
    }

    /**
     * Only reports the change for tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    // 按类型刷新对应列表和顶部数量
    public void inputRefreshReception(String input, String type) {
        // Reloads page 1 and the tab counts for the given type. input is not read, so the stored
        // search text is reused.
        if (type.equals("1")) {
            current = 1;
            size = 10;
            doAction();
            doReceptionisFinish();
        } else if (type.equals("0")) {
            current = 1;
            doActionMyWorkList();
            doMyWorkTabNum();
        } else if (type.equals("2")) {
            size = 10;
            current = 1;
            doActionMyAppointment();
            doMyAppointmentTabNum();
        }
    }

    /**
     * No screen URL is reported; tracking gets only the title from getTrackProperties.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }
}
