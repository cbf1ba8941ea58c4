/*
 * Shows a paged list of sales clues for a manager, with keyword search, a filter panel, and modes
 * for assigning or transferring clues to salespeople. Every reload goes through doGetListData. It
 * sends the current filter fields, the page number and the allot mode to the clue list endpoint,
 * then appends the returned records to customerManagementListData and adds one ManagerAssign per
 * record to managerAssignsVerify, so check state stays index-aligned with the rows. The filter
 * panel and the more-actions menu are popups whose option grids write comma-joined ids into the
 * filter fields. The chosen clue ids and types go to SelectSalesActivity, and a successful return
 * resets the selection and reloads the first page.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterTel;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.adapters.ThreadHotAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.TelManagerClueListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TelManagerCustomerManagementActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    /**
     * Permission action string. The transfer entry in the more-actions menu is shown only when the
     * list stored in Hawk under "appAction" contains it.
     */
    private static final String ACTION_QKZY = "post_/api/cyxdms.clue/clue/clueDistributionMarkete";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.tv_tip_view_wsl)
    TextView tvTipViewWsl;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_hava_data_manage)
    LinearLayout llHavaDataManage;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    private PopupWindow popupWindow;
    @BindView(R.id.ll_no_list_layout)
    LinearLayout llNoListLayout;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.scroll_view)
    ScrollView scrollViewList;
    private int size = 10;
    /**
     * One-based page number. onLoadMore raises it before a request, and a failed request lowers it
     * again, but never below 1.
     */
    private int current = 1;
    /**
     * Sort order, passed unchanged to the list endpoint with each request.
     */
    private String sort = "desc";
    private String customerNameOrPhone = "";// 模糊搜索
    /**
     * Filter panel views. They are reassigned from the new layout each time showSearchDialog
     * inflates the panel, so they always point at the panel most recently opened.
     */
    private TextView tv_dismiss1;
    private Button btn_reset;
    private Button btn_ok;
    private ScrollView scrollView;
    private LinearLayout ll_linear;
    private MyGridView list_level_popup;
    private MyGridView list_car_popup;
    private TextView tv_sale_name;
    private LinearLayout ll_pop_list_manager;
    private MyGridView list_popup_manager;
    /**
     * Adapters for the panel's car series, salesperson and level grids. initPopView rebuilds them
     * over the same option lists, so marks kept in those lists survive between openings.
     */
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private SalesNameAdapter salesNameAdapter;
    private CustomerManagementLevelsAdapter levelsAdapter;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private ThreadHotAdapter threadHotAdapter;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    private Drawable drawableRightSelect;
    private Drawable drawableRightNormal;
    private MyGridView list_clue_state_popup;
    private MyGridView thread_hot_status;
    private LinearLayout ll_start_time, ll_end_time;
    private TextView tv_start_time, tv_end_time;// 开始时间,结束时间
    /**
     * Request codes for TimerSelectActivity. onActivityResult tells the start and end picks apart
     * by these, and they differ from the 0 and 1 used for the salesperson screen.
     */
    private static int SELECT_START_TIME = 10;
    private static int SELECT_END_TIME = 11;
    /**
     * Last picked start and end strings. setTimeState writes them back into a newly inflated
     * panel, and the end picker is refused while startTime is empty.
     */
    private String endTime;
    private String startTime;
    /**
     * Filled once in onCreate. getSaleDate turns it into the salesperson options each time the
     * filter panel opens.
     */
    private List<SaleNameByMenuIdBean> saleNameByMenuIdBeanList = new ArrayList<>();
    private PopListBean popListBean;
    /**
     * Filter fields sent with each list request. The multi-choice ones hold ids joined by commas
     * with no trailing comma, e.g. "3,7", and an empty string when nothing is chosen.
     */
    private String clueStatus = "";// 线索状态
    private String inteCarSeries = "";// 意向车系
    private String intentLevel = "";// 意向级别
    private String userIds = "";// 选择业务员
    /**
     * Date range sent with the request. onActivityResult copies these from the time pickers' text.
     */
    private String dateStart; // 线索分配时间
    private String dateEnd; // 线索分配时间
    private MyGridView arriveStatus;// 到店状态
    private MultipleChoiceAdapter arriveStatusAdapter;
    private List<PopListBean> arriveStatusList = new ArrayList<>();
    /**
     * Id of the chosen arrive-status option, or empty when none is chosen. The single-choice
     * listener in getDriveAndBaojia sets it.
     */
    private String arriveStatusId;
    private MyGridView driverStatus;
    private String driverStatusId;
    private MyGridView priceStatus;
    private String priceStatusId;
    private LinearLayoutManager manager;
    private List<Dictdata_TCCodeBean> levelDatas;
    private List<PopListBean> popLevelBeans = new ArrayList<>();
    /**
     * Set after the first setLevelDatas call, so the default level selection is applied only once
     * per activity. Later openings restore the choice from intentLevel instead.
     */
    private boolean levelDefaultApplied;
    /**
     * Rows shown in the list. managerAssignsVerify holds one check entry per row at the same
     * index, so every clear or append must touch both lists together.
     */
    private List<TelManagerClueListBean.DataBean.RecordsBean> customerManagementListData;  // 要展示的数据
    private CustomerManagementListAdapterTel adapter;
    /**
     * Per-row check state for assign and transfer mode. It is passed to the adapter together with
     * the rows and read by index on each row tap.
     */
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();
    /**
     * Mirrors the bottom select-all box. Rows loaded while it is set arrive already checked, and
     * the assign button then takes every loaded row.
     */
    private boolean ckAllIsCheck = false;
    // 分配人员
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;// 底部分配按钮
    @BindView(R.id.ck_all)
    CheckBox ckAll;// 底部全选按钮
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.recycle_view_aready)
    MyListView recycleViewAready;
    @BindView(R.id.recycle_view_assign)
    MyListView recycleViewAssign;
    @BindView(R.id.ll_assign_list_layout)
    LinearLayout llAssignListLayout;
    @BindView(R.id.ll_aready_list_layout)
    LinearLayout llAreadyListLayout;
    @BindView(R.id.re_aready_select)
    RelativeLayout reAreadySelect;
    @BindView(R.id.re_no_select)
    RelativeLayout reNoSelect;

    private String temperatures = "";// 热度
    /**
     * Comma-joined ids and types of the chosen rows. They are rebuilt on each row tap in assign or
     * transfer mode, and by the bottom button when select-all is on, then passed as extras to
     * SelectSalesActivity.
     */
    private String clueTypes;
    private String clueRecordIds;
    private List<String> temList = new ArrayList<>();
    /**
     * Set just before the adapter callback changes ckAll. onCheckedChanged then only stores the
     * new state and does not overwrite every row's check mark.
     */
    public boolean mIsFromItem = false;
    /**
     * List mode sent to the endpoint that also decides row taps. In "1" (assign) and "4"
     * (transfer), rows get check boxes and the bottom button shows a count. In "2", a tap opens
     * the clue detail screen.
     */
    private String allot = "2";
    /**
     * Intent extra read in onCreate. The value "daiFenPei" starts the screen in assign mode.
     */
    private String isFrom;
    /**
     * Rows picked by tapping. The list is rebuilt on each tap and cleared whenever the select-all
     * state changes.
     */
    private List<TelManagerClueListBean.DataBean.RecordsBean> itemClickDatas;
    private boolean itemIsClick;
    private String beforeText;
    private List<PopListBean> salesName;
    private RelativeLayout re_transfer;
    private RelativeLayout rl_clue;
    private RelativeLayout tvNameAssign;
    /**
     * Whether transfer mode (allot "4") is on. isMerge tracks assign mode (allot "1"). Turning
     * either on in onClick turns the other off, and showMoreClickPop uses both to mark the menu
     * entries.
     */
    private boolean isTransfer;
    private boolean isMerge;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll; // 全选和已选择线索数
    @BindView(R.id.tv_merge_button)
    TextView tvMergeButton;
    @BindView(R.id.ll_merge_layout)
    LinearLayout llMergeLayout;
    private RelativeLayout tvMerge;//合并
    /**
     * Request code of the last successful salesperson selection. doGetListData rewrites the bottom
     * button text only when this is neither 4 nor 5.
     */
    private int requestCodes;
    /**
     * Created once in onCreate. It gets a fresh content view each time the more-actions menu
     * opens.
     */
    private PopupWindow mPopupWindow2;
    private TextView tv_two_text;
    private TextView tv_three_text;
    private TextView tv_one_text;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_management_manager_activity_new);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        isFrom = getIntent().getStringExtra("isFrom");
        // Builds the arrive-status options before any panel can show them.
        setDrivAndBaojia();
        mPopupWindow2 = new PopupWindow(this);
        // The lists are created before getSetWhichAdapter hands them to the adapter. Later code
        // clears and refills these same objects rather than replacing them, so the adapters keep
        // seeing current data.
        customerManagementListData = new ArrayList<>();
        salesName = new ArrayList<>();
        itemClickDatas = new ArrayList<>();
        // 默认不显示全选
        llSelectAll.setVisibility(View.GONE);
        customerNameOrPhone = etSearch.getText().toString().trim();
        getSetWhichAdapter();
        // Both lists were just created empty, so the bottom button starts grey and disabled until
        // rows are checked.
        if (customerManagementListData.size() < 1 && itemClickDatas.size() < 1) {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        } else {
            tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
            tvAssignment.setEnabled(true);
        }
        // The returned salesperson list feeds the filter panel's salesperson grid through
        // getSaleDate.
        saleNameByMenuIdBeanList = doSalesNameByMenuId("202040", "10061012");
        customerManagementListData.clear();
        current = 1;

        // With isFrom "daiFenPei", the screen opens in assign mode with check boxes and the
        // select-all row visible. Any other value opens browse mode, where a row tap opens the
        // detail screen.
        if ("daiFenPei".equals(isFrom)) {
            allot = "1";
            isMerge = true;
            llSelectAll.setVisibility(View.VISIBLE);
            adapter.setCheckBoxIsVisible(true);
            adapter.notifyDataSetChanged();
        } else {
            allot = "2";
        }
        // Requests page 1 with the fields as they stand. initListener then wires refresh, search
        // and click handling.
        doGetListData();
        initListener();
        // The drawables must be loaded and given bounds before the filter tag below is given its
        // highlighted icon.
        getDrawables();
        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
        scrollViewList.smoothScrollTo(0, 0);
    }

    private void setDrivAndBaojia() {
        // Two options for the panel's arrive-status grid. getDriveAndBaojia reads each option's
        // getEmployeeNo value as the id sent as arriveStatusId.
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));
    }

    private void getSetWhichAdapter() {
        // Builds the row adapter over the shared row and check lists. Its callback keeps the
        // bottom select-all box in step with the rows, and it sets mIsFromItem first so that
        // onCheckedChanged does not then overwrite every row.
        adapter = new CustomerManagementListAdapterTel(this, customerManagementListData, managerAssignsVerify, customerNameOrPhone, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // A report of checked turns select-all on, and a report of unchecked while
                // select-all is on turns it off. An unchecked report while select-all is already
                // off changes nothing.
                if (isChecked || ckAll.isChecked()) {
                    if (!isChecked && ckAll.isChecked()) {
                        mIsFromItem = true;
                        ckAll.setChecked(false);
                    } else if (isChecked) {
                        mIsFromItem = true;
                        ckAll.setChecked(true);
                    }
                }
            }
        });
        recycleViewAssign.setAdapter(adapter);
    }

    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {
        // Inflates a new menu layout on each call, so the view fields below are looked up again
        // and point at this copy.
        mPopupWindow2.setContentView(LayoutInflater.from(this)
                .inflate(R.layout.more_merge_pop, null));
        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow2.setAnimationStyle(R.style.pop_add);
        mPopupWindow2.setFocusable(true);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);
        // Anchored under the more button and shifted 200 pixels to the left.
        mPopupWindow2.showAsDropDown(llMoreClue, -200, 0);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvMerge = mPopupWindow2.getContentView().findViewById(R.id.tv_merge);
        re_transfer = mPopupWindow2.getContentView().findViewById(R.id.re_transfer);
        tvNameAssign = mPopupWindow2.getContentView().findViewById(R.id.tv_name_assign);
        tv_three = mPopupWindow2.getContentView().findViewById(R.id.tv_three);
        tv_two = mPopupWindow2.getContentView().findViewById(R.id.tv_two);
        tv_one = mPopupWindow2.getContentView().findViewById(R.id.tv_one);
        // 文字选择
        tv_one_text = mPopupWindow2.getContentView().findViewById(R.id.tv_one_text);
        tv_two_text = mPopupWindow2.getContentView().findViewById(R.id.tv_two_text);
        tv_three_text = mPopupWindow2.getContentView().findViewById(R.id.tv_three_text);
        rl_clue = mPopupWindow2.getContentView().findViewById(R.id.rl_clue);
        if ("wsl".equals("wsl")) {
            rl_clue.setVisibility(View.GONE);
        } else {
            rl_clue.setVisibility(View.VISIBLE);
        }
        // The merge entry is hidden. The assign, transfer and clue-search entries all route their
        // clicks to onClick.
        tvMerge.setVisibility(View.GONE);
        tvNameAssign.setOnClickListener(this);
        re_transfer.setOnClickListener(this);
        rl_clue.setOnClickListener(this);
        // 状态改变
        if (isMerge) {
            tv_three.setSelected(true);
            tv_three_text.setSelected(true);
        } else {
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
        }
        if (isTransfer) {
            tv_two.setSelected(true);
            tv_two_text.setSelected(true);
        } else {
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);
        }
        // 有转移权限时才显示转移
        if (((List<String>) Hawk.get("appAction")).contains(ACTION_QKZY)) {
            re_transfer.setVisibility(View.VISIBLE);
        } else {
            re_transfer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initListener() {
        // Registers every top-level listener. doSearch calls this again after replacing the
        // adapter, so the row click handler is attached to the new adapter.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // 返回键
        tvLeft.setOnClickListener(this);
        // 键盘搜索
        etSearch.setOnEditorActionListener(this);
        // 搜索内容变化
        etSearch.removeTextChangedListener(this);
        // Removing before adding keeps the watcher from being registered twice when this method
        // runs again.
        etSearch.addTextChangedListener(this);
        // 筛选
        tvTagSearch.setOnClickListener(this);
        // 更多
        llMoreClue.setOnClickListener(this);

        tvClose.setOnClickListener(this);
        // 全选
        ckAll.setOnCheckedChangeListener(this);
        // 底部分配按钮
        tvAssignment.setOnClickListener(this);
        etSearch.removeTextChangedListener(this);
        etSearch.addTextChangedListener(this);
        // What a row tap does depends on allot. In assign or transfer mode it flips the row's
        // check and rebuilds the selection. In browse mode it opens the clue detail screen.
        adapter.setOnItemClickListener(new CustomerManagementListAdapterTel.OnItemViewClickListener() {
            @Override // 列表条目的点击监听
            public void onClick(View view, int i) {
                switch (view.getId()) {
                    case R.id.linear:
                        if (allot.equals("1") || allot.equals("4")) { //1代表分配，4代表转移，选择复选框
                            // 点击item，更改选中状态并notify，底部的ckall也要改变，
                            // 底部的TVassignment状态和文字也要改变
                            managerAssignsVerify.get(i).setChoose(!managerAssignsVerify.get(i).isChoose());
                            adapter.notifyDataSetChanged();
                            // The selection is rebuilt from scratch by scanning every row. This
                            // relies on row k and check entry k being the same clue.
                            StringBuilder sb = new StringBuilder();
                            StringBuilder clueTypesBuilder = new StringBuilder();
                            itemClickDatas.clear();
                            for (int k = 0; k < managerAssignsVerify.size(); k++) {
                                if (managerAssignsVerify.get(k).isChoose()) {
                                    sb.append(customerManagementListData.get(k).getClueRecordId() + ",");
                                    clueTypesBuilder.append(customerManagementListData.get(k).getClueType() + ",");
                                    itemClickDatas.add(customerManagementListData.get(k));
                                }
                            }
                            // Java's split drops trailing empty pieces. One pick gives "11,",
                            // which splits to one piece, so the comma is removed and the result is
                            // "11". Picks 11 and 33 give "11,33,", whose last character is cut to
                            // give "11,33". No picks give "", which stays empty.
                            if (sb.toString().split(",").length == 1) {
                                clueRecordIds = sb.toString().replace(",", "");
                            } else {
                                clueRecordIds = sb.substring(0, sb.length() - 1);
                            }
                            // Clue types are trimmed the same way, so they stay in the same order
                            // as the ids.
                            if (clueTypesBuilder.toString().split(",").length == 1) {
                                clueTypes = clueTypesBuilder.toString().replace(",", "");
                            } else {
                                clueTypes = clueTypesBuilder.substring(0, clueTypesBuilder.length() - 1);
                            }
                            // The bottom button shows the pick count and is enabled only when at
                            // least one row is checked. Its label word differs between assign and
                            // transfer mode.
                            if (allot.equals("1")) {
                                // 判断是否一条都没选
                                if (sb.toString().length() == 0) {
                                    tvAssignment.setText("分配(0)");
                                    tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                                    tvAssignment.setEnabled(false);
                                    itemIsClick = false;
                                } else {
                                    // The count is the number of pieces after splitting, so
                                    // "11,33," gives 2.
                                    arrAssgin = sb.toString().split(",");
                                    tvAssignment.setText("分配(" + arrAssgin.length + ")");
                                    tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
                                    tvAssignment.setEnabled(true);
                                    itemIsClick = true;
                                }
                            } else if (allot.equals("4")) {
                                // 判断是否一条都没选
                                if (sb.toString().length() == 0) {
                                    tvAssignment.setText("转移(0)");
                                    tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                                    tvAssignment.setEnabled(false);
                                    itemIsClick = false;
                                } else {
                                    arrTransfer = sb.toString().split(",");
                                    tvAssignment.setText("转移(" + arrTransfer.length + ")");
                                    tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
                                    tvAssignment.setEnabled(true);
                                    itemIsClick = true;
                                }
                            }
                            Log.e("现有的", clueRecordIds + "===");
                            // Tells the adapter callback whether every row is now checked, so
                            // select-all follows. It is called once with false at the first
                            // unchecked entry, or once with true when none is unchecked.
                            boolean allSelect = true;
                            for (ManagerAssign ma : managerAssignsVerify) {
                                if (!ma.isChoose()) {
                                    adapter.allCheckListener.onCheckedChanged(false);
                                    allSelect = false;
                                    break;
                                }
                            }
                            if (allSelect) {
                                adapter.allCheckListener.onCheckedChanged(true);
                            }
                        } else if (allot.equals("2")) {// 进入线索详情
                            // Browse mode opens the detail screen for the tapped row, passing its
                            // business id and clue type.
                            Intent intent = new Intent(TelManagerCustomerManagementActivity.this, CustomerInfoDetailTelManagerActivity.class);
                            intent.putExtra("actionId", customerManagementListData.get(i).getCustomerBusinessId());
                            intent.putExtra("action", "线索列表");
                            intent.putExtra("dataType", "");
                            intent.putExtra("clueType", customerManagementListData.get(i).getClueType());
                            intent.putExtra("isFrom", "String");
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Id pieces of the latest pick, used only to count picks for the assign and transfer button
     * labels.
     */
    private String[] arrAssgin;
    private String[] arrTransfer;// 转移

    private void doGetListData() {
        // Tells the list views of a clear that a caller made before this reload.
        adapter.notifyDataSetChanged();
        loading.show();
        // Sends every filter field, the page number and size, the sort and the allot mode in one
        // request. Records are appended rather than replacing the list, so callers wanting a fresh
        // list clear both lists first.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getTelClueList(clueStatus, current, size, dateEnd, dateStart,
                        customerNameOrPhone, inteCarSeries, intentLevel, sort, temperatures
                        , userIds, allot, arriveStatusId, priceStatusId, driverStatusId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerClueListBean>(loading, this) {
                    @Override
                    public void onNext(TelManagerClueListBean telManagerClueListBean) {
                        // A failed page is asked for again on the next load-more.
                        if (!telManagerClueListBean.isSuccess() || telManagerClueListBean.getData() == null) {
                            // A failed or empty-bodied response undoes the page step from
                            // onLoadMore and ends both refresh indicators as failed. Page 1 stays
                            // as it is.
                            if (current > 1) {
                                current--;
                            }
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                        if (telManagerClueListBean.isSuccess()) {
                            if (telManagerClueListBean.getData() != null) {
                                // An empty page switches to the no-data layout only on page 1. On
                                // later pages the rows already shown stay, and loading just stops.
                                if (telManagerClueListBean.getData().getRecords().size() == 0) {
                                    if (current == 1) {
                                        llHavaDataManage.setVisibility(View.GONE);
                                        llNoSearch.setVisibility(View.VISIBLE);
                                    }
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishLoadMore();
                                } else {
                                    llHavaDataManage.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                    // Each record gets a matching check entry, pre-checked when
                                    // select-all is on, so rows added by load-more join an active
                                    // select-all.
                                    for (int i = 0; i < telManagerClueListBean.getData().getRecords().size(); i++) {
                                        customerManagementListData.add(telManagerClueListBean.getData().getRecords().get(i));
                                        if (ckAllIsCheck) {
                                            ManagerAssign ma = new ManagerAssign();
                                            ma.setChoose(true);
                                            managerAssignsVerify.add(ma);
                                        } else {
                                            ManagerAssign ma = new ManagerAssign();
                                            ma.setChoose(false);
                                            managerAssignsVerify.add(ma);
                                        }
                                    }
                                    // Only the first page reports the server's total. It shows a
                                    // tip when the total is 0 and the top banner text otherwise.
                                    if (current == 1) {
                                        if (telManagerClueListBean.getData().getTotal() == 0) {
                                            tipView.show("无更多新内容");
                                        } else {
                                            if ("wsl".equals("wsl")) {
                                                tvTipViewWsl.setVisibility(View.VISIBLE);
                                                tvTipViewWsl.setText("更新了"
                                                        + telManagerClueListBean.getData().getTotal() + "条新内容");
                                            } else {
                                                tvTipViewWsl.setVisibility(View.VISIBLE);
                                                tipView.show("更新了"
                                                        + telManagerClueListBean.getData().getTotal() + "条新内容");
                                            }
                                        }
                                    }
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishLoadMore();
                                    // 转移列表：按全选状态更新底部按钮文字
                                    if (allot.equals("4") && ((requestCodes != 4) && (requestCodes != 5))) {
                                        if (ckAllIsCheck) {
                                            tvAssignment.setText("转移(" + managerAssignsVerify.size() + ")");
                                        } else {
                                            tvAssignment.setText("转移(0)");
                                        }
                                    } else if (allot.equals("1") && ((requestCodes != 4) && (requestCodes != 5))) {
                                        // 分配列表：按全选状态更新底部按钮文字
                                        if (ckAllIsCheck) {
                                            tvAssignment.setText("分配(" + managerAssignsVerify.size() + ")");
                                        } else {
                                            tvAssignment.setText("分配(0)");
                                        }
                                    }
                                    // Redraws once after all new rows and check entries are added.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors also undo the page step and stop both indicators.
                        super.onError(e);
                        if (current > 1) {
                            current--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moves to the next page. doGetListData appends its rows, and lowers the page again on
        // failure.
        current++;
        doGetListData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both lists are cleared together before page 1 is requested, so rows and check entries
        // start out aligned.
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        doGetListData();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Clicks from the activity views and from both popups all arrive here. The tracking call
        // at the end runs after every branch.
        switch (v.getId()) {
            // 打开筛选弹窗
            case R.id.tv_tag_search:
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;
            // 清空搜索内容
            case R.id.tv_close:
                // Clearing the text also fires afterTextChanged, which hides the clear button,
                // before doSearch reloads without a keyword.
                etSearch.setText("");
                doSearch();
                break;
            case R.id.tv_assignment:
                // With select-all on, every loaded row is taken regardless of its own check mark.
                // Here the ids and types keep their trailing comma, e.g. "11,33,".
                if (ckAllIsCheck) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder clues = new StringBuilder();
                    for (int k = 0; k < customerManagementListData.size(); k++) {
                        sb.append(customerManagementListData.get(k).getClueRecordId() + ",");
                        clues.append(customerManagementListData.get(k).getClueType() + ",");
                    }
                    clueRecordIds = sb.toString();
                    clueTypes = clues.toString();
                }
                // 是否全选了
                if (ckAllIsCheck && (clueRecordIds.length() >= 1)) {
                    Intent intent = new Intent(this, SelectSalesActivity.class);
                    intent.putExtra("clueRecordIds", clueRecordIds);
                    intent.putExtra("clueTypes", clueTypes);
                    intent.putExtra("isFrom", "TelManagerCustomerManagementActivity");
                    startActivityForResult(intent, 0);
                    // 选择业务员
                } else if ((clueRecordIds.length() >= 1)) {// 已选择线索
                    Intent intent = new Intent(this, SelectSalesActivity.class);
                    intent.putExtra("clueRecordIds", clueRecordIds);
                    intent.putExtra("clueTypes", clueTypes);
                    intent.putExtra("isFrom", "TelManagerCustomerManagementActivity");
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(TelManagerCustomerManagementActivity.this, "请选择至少一条线索", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.re_transfer:
                // Select-all is cleared first, so a mode switch never carries checks into the
                // reloaded list.
                ckAll.setChecked(false);
                // Toggles transfer mode. If it is on, turning it off returns to browse mode (allot
                // "2") and hides the check boxes. Otherwise allot becomes "4", the check boxes
                // appear and the button reads transfer. Both paths drop loaded rows and reload
                // page 1.
                if (tv_two.isSelected()) {
                    isTransfer = false;
                    tv_two.setSelected(false);
                    tv_two_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    adapter.setCheckBoxIsVisible(false);
                    adapter.notifyDataSetChanged();
                    allot = "2";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                } else {
                    isTransfer = true;
                    tv_two.setSelected(true);
                    tv_two_text.setSelected(true);
                    llSelectAll.setVisibility(View.VISIBLE);
                    adapter.setCheckBoxIsVisible(true);
                    adapter.notifyDataSetChanged();
                    allot = "4";
                    tvAssignment.setText("转移");
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }
                // Transfer and assign modes exclude each other, so the assign marks are cleared
                // whichever way transfer went.
                isMerge = false;
                tv_three.setSelected(false);
                tv_three_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            case R.id.tv_name_assign:
                ckAll.setChecked(false);
                // Toggles assign mode the same way as transfer, switching allot between "2" and
                // "1". The transfer marks are cleared afterwards.
                if (tv_three.isSelected()) {
                    isMerge = false;
                    tv_three.setSelected(false);
                    tv_three_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    adapter.setCheckBoxIsVisible(false);
                    adapter.notifyDataSetChanged();
                    allot = "2";
                    current = 1;
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    customerManagementListData.clear();
                    doGetListData();
                } else {
                    isMerge = true;
                    tv_three.setSelected(true);
                    tv_three_text.setSelected(true);
                    llSelectAll.setVisibility(View.VISIBLE);
                    adapter.setCheckBoxIsVisible(true);
                    adapter.notifyDataSetChanged();
                    allot = "1";
                    current = 1;
                    tvAssignment.setText("分配");
                    managerAssignsVerify.clear();
                    customerManagementListData.clear();
                    doGetListData();
                }
                tv_two.setSelected(false);
                tv_two_text.setSelected(false);
                isTransfer = false;
                mPopupWindow2.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.tv_dismiss1:
                // Closing the panel without confirming keeps the chosen values. The filter tag is
                // highlighted when any of car series, level, heat, salesperson or clue status is
                // set.
                if ((inteCarSeries.length() == 0) && (intentLevel.length() == 0)
                        && TextUtils.isEmpty(temperatures) && (userIds.length() == 0) && (clueStatus.length() == 0)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            case R.id.ll_start_time:
                // The picker opens only when ViewCanClickUtils.isFastClick() returns true, and its
                // result comes back under SELECT_START_TIME.
                if (ViewCanClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(this, TimerSelectActivity.class), SELECT_START_TIME);
                }
                break;
            case R.id.ll_more_clue:
                showMoreClickPop();
                break;
            case R.id.ll_end_time:
                // The end picker needs a start time first, so onActivityResult can check the
                // range.
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        startActivityForResult(new Intent(this, TimerSelectActivity.class), SELECT_END_TIME);
                    }
                }
                break;
            case R.id.btn_ok:
                if ((inteCarSeries.length() == 0) && (intentLevel.length() == 0)
                        && TextUtils.isEmpty(temperatures) && (userIds.length() == 0) && (clueStatus.length() == 0)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                // Heat picks are joined with a comma after each. The loaded rows and check entries
                // are dropped, the list is requested again with the filter fields as they now
                // stand, and then the panel closes.
                StringBuilder sb = new StringBuilder();
                for (int k = 0; k < temList.size(); k++) {//热度
                    sb.append(temList.get(k) + ",");
                }
                temperatures = sb.toString();
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                doGetListData();
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:
                // Reset only clears filter values and option marks. Nothing is reloaded until the
                // confirm button is pressed.
                toDoReset();
                break;
            case R.id.rl_clue:
                // 跳转到线索查询
                startActivity(new Intent(ContextHelper.getContext(), SearchClueActivity.class));
                mPopupWindow2.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 列表条目勾选状态变化时回调，用于同步底部全选按钮
    public interface AllCheckListener {
        void onCheckedChanged(boolean isChecked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 全选后选择业务员返回
        if (requestCode == 0 && resultCode == RESULT_OK) {
            customerManagementListData.clear();
            managerAssignsVerify.clear();
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
            requestCodes = requestCode;
            current = 1;
            ckAll.setChecked(false);
            if (allot.equals("4")) {
                tvAssignment.setText("转移(0)");
            } else {
                tvAssignment.setText("分配(0)");
            }
            doGetListData();
            // 部分选择后选择业务员返回
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            customerManagementListData.clear();
            managerAssignsVerify.clear();
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
            requestCodes = requestCode;
            current = 1;
            ckAll.setChecked(false);
            if (allot.equals("4")) {
                tvAssignment.setText("转移(0)");
            } else {
                tvAssignment.setText("分配(0)");
            }
            doGetListData();
        } else if (requestCode == SELECT_START_TIME && resultCode == RESULT_OK) {
            // The picked time is stored as startTime, shown in the panel and copied into dateStart
            // for the next request.
            startTime = data.getStringExtra("time");
            tv_start_time.setText(data.getStringExtra("time"));
            dateStart = tv_start_time.getText().toString();
        } else if (requestCode == SELECT_END_TIME && resultCode == RESULT_OK) {
            endTime = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startTime)) {
                // A result of 1 from getTimeCompareSizeNoHour rejects the end time: a toast shows,
                // endTime is cleared, and the shown end date and dateEnd keep their old values.
                if (getTimeCompareSizeNoHour(startTime, endTime) == 1) {
                    Toast.makeText(this, "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    endTime = "";
                } else {
                    tv_end_time.setText(endTime);
                    dateEnd = tv_end_time.getText().toString();
                }
            } else {
                tv_end_time.setText(endTime);
                dateEnd = tv_end_time.getText().toString();
            }
        }
    }

    // 获取箭头
    private void getDrawables() {
        // 向上箭头
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        // setCompoundDrawables draws a drawable only when its bounds are set, so each one is sized
        // to its minimum width and height here.
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        // 向下箭头
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        // 高亮筛选按钮
        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        // 普通筛选按钮
        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    /**
     * 清空筛选条件
     */
    private void toDoReset() {
        // The button backgrounds are set twice, and the later calls win. Confirm ends up white
        // with grey text, and reset blue with white text.
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        // 颜色反转
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));

        // All filter values go back to empty and the page to 1. The date pickers' text is cleared
        // too.
        current = 1;
        intentLevel = "";
        customerNameOrPhone = "";
        inteCarSeries = "";
        temperatures = "";
        clueStatus = "";
        userIds = "";
        arriveStatusId = "";
        temList.clear();
        dateEnd = "";
        dateStart = "";
        startTime = "";
        endTime = "";
        tv_start_time.setText("");
        tv_end_time.setText("");
        size = 10;
        // Option beans are unmarked in place and each adapter is notified, so the open panel shows
        // no selection. The adapters exist by then because the reset button lives inside the panel
        // that initPopView builds.
        for (PopListBean carType : seriesOptions) {
            carType.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        for (PopListBean saleName : salesName) {
            saleName.setType(false);
        }
        salesNameAdapter.notifyDataSetChanged();

        for (PopListBean level : popLevelBeans) {
            level.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();
        for (PopListBean arriveStatus : arriveStatusList) {
            arriveStatus.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();
    }


    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        // A new panel is inflated on each opening. initPopView rebuilds its option lists and
        // restores earlier picks from the filter fields.
        View contentView = LayoutInflater.from(this).inflate(R.layout.customer_management_pop_tel_manager, null);
        initPopView(contentView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // 透明背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 7.0 及以上手动设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 获取搜索栏在屏幕上的位置
            Rect frame = new Rect();
            // On Android 7.0 and later the height is set to the space below the search bar. A
            // screen 1920 pixels high with the bar's bottom edge at 300 gives 1620.
            reSearch.getGlobalVisibleRect(frame);
            int heightPixels = reSearch.getResources().getDisplayMetrics().heightPixels;
            int popupHeight = heightPixels - frame.bottom;
            //设置popupWindow弹出窗体的高
            popupWindow.setHeight(popupHeight);
            //把popuwindow 当做下拉菜单显示出来
            popupWindow.showAsDropDown(reSearch);
        } else {
            //把popuwindow 当做下拉菜单显示出来
            popupWindow.showAsDropDown(reSearch);
        }
        // However the panel closes, the filter tag's colour and icon are recomputed from the five
        // filter strings.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ((inteCarSeries.length() == 0) && (intentLevel.length() == 0) && TextUtils.isEmpty(temperatures)
                        && (userIds.length() == 0) && (clueStatus.length() == 0)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        // Listeners are attached after initPopView, which assigns the panel views they go on.
        initListenerManagerPop();
    }

    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        // 车系选中
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a series flips its mark. inteCarSeries is then rebuilt from every marked
                // series' id, with the trailing comma trimmed as in the row selection.
                seriesOptions.get(position).setType(!seriesOptions.get(position).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder sbinteCarSeries = new StringBuilder();
                for (int k = 0; k < seriesOptions.size(); k++) {
                    if (seriesOptions.get(k).isType()) {
                        sbinteCarSeries.append(seriesOptions.get(k).getEmployeeNo() + ",");
                    }
                }
                if (sbinteCarSeries.toString().split(",").length == 1) {
                    inteCarSeries = sbinteCarSeries.toString().replace(",", "");
                } else {
                    inteCarSeries = sbinteCarSeries.substring(0, sbinteCarSeries.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // 选择业务员
        list_popup_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Salesperson taps work the same way and rebuild userIds from the marked options.
                salesName.get(position).setType(!salesName.get(position).isType());
                salesNameAdapter.notifyDataSetChanged();
                StringBuilder sbuserIds = new StringBuilder();
                for (int k = 0; k < salesName.size(); k++) {
                    if (salesName.get(k).isType()) {
                        sbuserIds.append(salesName.get(k).getEmployeeNo() + ",");
                    }
                }
                if (sbuserIds.toString().split(",").length == 1) {
                    userIds = sbuserIds.toString().replace(",", "");
                } else {
                    userIds = sbuserIds.substring(0, sbuserIds.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // 意向等级
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Level taps work the same way and rebuild intentLevel from the marked options.
                popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                levelsAdapter.notifyDataSetChanged();

                StringBuilder levels = new StringBuilder();
                for (int k = 0; k < popLevelBeans.size(); k++) {
                    if (popLevelBeans.get(k).isType()) {
                        levels.append(popLevelBeans.get(k).getEmployeeNo() + ",");
                    }
                }
                if (levels.toString().split(",").length == 1) {
                    intentLevel = levels.toString().replace(",", "");
                } else {
                    intentLevel = levels.substring(0, levels.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // 开始时间
        ll_start_time.setOnClickListener(this);
        // 结束时间
        ll_end_time.setOnClickListener(this);
        // Puts earlier picked times back into this panel.
        setTimeState();
    }

    private void setTimeState() {
        // 时间
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }

    /**
     * Looks up every panel view in the newly inflated layout, then builds adapters over the shared
     * option lists.
     */
    private void initPopView(View contentView) {
        tv_dismiss1 = (TextView) contentView.findViewById(R.id.tv_dismiss1);
        btn_reset = (Button) contentView.findViewById(R.id.btn_reset);
        btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) contentView.findViewById(R.id.scroll);
        ll_linear = (LinearLayout) contentView.findViewById(R.id.ll_linear);
        list_level_popup = (MyGridView) contentView.findViewById(R.id.list_level_popup);
        list_car_popup = (MyGridView) contentView.findViewById(R.id.list_car_popup);
        tv_sale_name = (TextView) contentView.findViewById(R.id.tv_sale_name);
        ll_pop_list_manager = (LinearLayout) contentView.findViewById(R.id.ll_pop_list_manager);
        list_popup_manager = (MyGridView) contentView.findViewById(R.id.list_popup_manager);
        list_clue_state_popup = (MyGridView) contentView.findViewById(R.id.list_clue_state_popup);

        thread_hot_status = (MyGridView) contentView.findViewById(R.id.thread_hot_status);

        ll_start_time = (LinearLayout) contentView.findViewById(R.id.ll_start_time);
        ll_end_time = (LinearLayout) contentView.findViewById(R.id.ll_end_time);

        tv_start_time = (TextView) contentView.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) contentView.findViewById(R.id.tv_end_time);

        arriveStatus = contentView.findViewById(R.id.arrive_status);
        driverStatus = contentView.findViewById(R.id.driver_status);
        LinearLayout ll_baojia_layout= contentView.findViewById(R.id.ll_baojia_layout);
        priceStatus = contentView.findViewById(R.id.price_status);

        TextView tv_drive_sign= contentView.findViewById(R.id.tv_drive_sign);
        if ("wsl".equals("wsl")) {
            ll_baojia_layout.setVisibility(View.GONE);
            priceStatus.setVisibility(View.GONE);
            tv_drive_sign.setText("是否试驾");

        }

        // 意向车系（车型）
        getCarType();
        // The adapter wraps seriesOptions. getCarType fills that list when its response arrives
        // and then notifies this adapter.
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, seriesOptions, "0");
        list_car_popup.setAdapter(testDriveSingleAdapter);
        // 选择业务员
        getSaleDate();
        salesNameAdapter = new SalesNameAdapter(salesName, this, "0");
        list_popup_manager.setAdapter(salesNameAdapter);
        // 意向等级
        setLevelDatas();
        getDriveAndBaojia();

        // Scrolls the panel to the top of its content block.
        scrollView.smoothScrollTo(0, ll_linear.getTop());
    }


    private void getDriveAndBaojia() {
        // A new adapter and listener are made for each panel, so currentNum starts at -1 every
        // time the panel opens.
        arriveStatusAdapter = new MultipleChoiceAdapter(this, arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = -1;

            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice with toggle: tapping the marked option clears it, and tapping
                // another moves the mark. For example, tapping position 1 marks it and
                // arriveStatusId takes that option's id. Tapping it again clears the mark and the
                // id becomes empty.
                for (PopListBean popListBean : arriveStatusList) {
                    popListBean.setType(false);
                }
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean popListBean : arriveStatusList) {
                        popListBean.setType(false);
                    }
                    currentNum = -1;
                } else {
                    if (currentNum != position) {
                        for (PopListBean popListBean : arriveStatusList) {
                            popListBean.setType(false);
                        }
                        arriveStatusList.get(position).setType(true);
                        currentNum = position;
                    }
                }

                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void setLevelDatas() {
        // The adapter is set on popLevelBeans before the list is refilled in place, so the
        // notifications below redraw it.
        levelsAdapter = new CustomerManagementLevelsAdapter(this, popLevelBeans, "0");
        list_level_popup.setAdapter(levelsAdapter);

        popLevelBeans.clear();
        levelDatas = new ArrayList<>();
        // Level options come from the local code table for type "1519". Each option shows its
        // Chinese description and carries its code id as the value.
        levelDatas = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < levelDatas.size(); i++) {
            PopListBean popListBean = new PopListBean();
            popListBean.setName(levelDatas.get(i).getCodeCnDesc());
            popListBean.setEmployeeNo(levelDatas.get(i).getCodeId());
            popListBean.setType(false);
            popLevelBeans.add(popListBean);
        }
        // 把 F 放到最后一位，FO 放到倒数第二位
        for (int i = 0; i < popLevelBeans.size(); i++) {
            // A level named F is exchanged with the last item, and one named FO with the second to
            // last. The item taken out of that slot moves to the old position.
            if (popLevelBeans.get(i).getName().equals("F")) {
                PopListBean popListBean = popLevelBeans.get(popLevelBeans.size() - 1);
                PopListBean popListBean1 = popLevelBeans.get(i);
                popLevelBeans.set(popLevelBeans.size() - 1, popListBean1);
                popLevelBeans.set(i, popListBean);
            } else if (popLevelBeans.get(i).getName().equals("FO")) {
                PopListBean popListBean = popLevelBeans.get(popLevelBeans.size() - 2);
                PopListBean popListBean1 = popLevelBeans.get(i);
                popLevelBeans.set(popLevelBeans.size() - 2, popListBean1);
                popLevelBeans.set(i, popListBean);
            }
        }
        // On the first call only, every level except the last two is marked and intentLevel
        // becomes their ids joined by commas. With levels A, B, C, FO, F it holds the ids of A, B
        // and C. With two or fewer levels nothing is marked.
        StringBuilder levels = new StringBuilder();
        // 首次打开时默认选中除最后两项外的所有等级
        for (int k = 0; !levelDefaultApplied && k < popLevelBeans.size() - 2; k++) {
            popLevelBeans.get(k).setType(true);
            levelsAdapter.notifyDataSetChanged();
            if (popLevelBeans.get(k).isType()) {
                levels.append(popLevelBeans.get(k).getEmployeeNo() + ",");
            }
            if (levels.toString().split(",").length == 1) {
                intentLevel = levels.toString().replace(",", "");
            } else {
                intentLevel = levels.substring(0, levels.length() - 1);
            }
        }
        levelDefaultApplied = true;
        // Marks from intentLevel are then applied, which restores the user's level picks on later
        // openings.
        setLevelsState();
    }

    private void setLevelsState() {
        // 回显被选中的状态
        if (intentLevel.length() > 0) {//判断是否大于0
            // Marks every level whose id appears in the comma-joined intentLevel. Ids with no
            // matching option are ignored.
            String[] arr2 = intentLevel.split(",");
            for (int i = 0; i < arr2.length; i++) {
                for (int j = 0; j < popLevelBeans.size(); j++) {// 遍历集合
                    if (arr2[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 选择业务员
     */
    private void getSaleDate() {
        // Rebuilds the salesperson options from the list loaded in onCreate, then re-marks those
        // whose ids are in userIds.
        salesName.clear();
        getSalesList(saleNameByMenuIdBeanList);
        getManagerSalesNameState();
    }

    private void getSalesList(List<SaleNameByMenuIdBean> saleNameByMenuIdBeanList) {
        for (int i = 0; i < saleNameByMenuIdBeanList.size(); i++) {
            // Each option shows the user name and carries the user id as its value. The
            // popListBean field holds the loop's current item.
            popListBean = new PopListBean();
            popListBean.setType(false);
            popListBean.setName(saleNameByMenuIdBeanList.get(i).getUserName());
            popListBean.setEmployeeNo(saleNameByMenuIdBeanList.get(i).getUserId());
            salesName.add(popListBean);
        }
    }

    private void getManagerSalesNameState() {
        // 回显被选中的状态
        if (userIds.length() > 0) {//判断是否大于0
            // Marks every salesperson whose id appears in the comma-joined userIds.
            String[] arr2 = userIds.split(",");
            for (int i = 0; i < arr2.length; i++) {
                for (int j = 0; j < salesName.size(); j++) {// 遍历集合
                    if (arr2[i].equals(salesName.get(j).getEmployeeNo())) {
                        salesName.get(j).setType(true);
                        salesNameAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int id = v.getId();
        // The keyboard search action reloads with the typed text. Both branches return false,
        // leaving the default editor handling in place.
        if (id == R.id.et_search && actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return false;
        } else {
            return false;
        }
    }

    /**
     * 按输入内容重新搜索列表
     */
    private void doSearch() {
        // Drops loaded rows and check entries and starts again at page 1 with the trimmed text. A
        // new adapter is built because the keyword is a constructor argument.
        customerNameOrPhone = etSearch.getText().toString().trim();
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        adapter = new CustomerManagementListAdapterTel(this, customerManagementListData, managerAssignsVerify, customerNameOrPhone, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked || ckAll.isChecked()) {
                    if (!isChecked && ckAll.isChecked()) {
                        mIsFromItem = true;
                        ckAll.setChecked(false);
                    } else if (isChecked) {
                        mIsFromItem = true;
                        ckAll.setChecked(true);
                    }
                }
            }
        });
        // The new adapter is set on both list views. initListener then runs again so row taps
        // reach this adapter.
        recycleView.setAdapter(adapter);
        recycleViewAssign.setAdapter(adapter);
        doGetListData();
        initListener();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the box holds text.
        if (!TextUtils.isEmpty(s.toString())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
    }

    private List<PopListBean> seriesOptions = new ArrayList<>();

    /**
     * 弹框内部获取车型
     */
    private void getCarType() {
        // The list is emptied at once and refilled only when the series request succeeds. An
        // unsuccessful response leaves it empty.
        seriesOptions.clear(); // 先清空
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<AllSerisBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<AllSerisBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                                PopListBean popListBean = new PopListBean();
                                popListBean.setName(listBaseResponse.getData().get(i).getSeriesName());
                                popListBean.setEmployeeNo(listBaseResponse.getData().get(i).getSeriesId());
                                popListBean.setType(false);
                                seriesOptions.add(popListBean);
                            }
                            // Marks from inteCarSeries are applied after the refill, so earlier
                            // car series picks survive a new panel.
                            getManagerCarTypeState();
                            testDriveSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getManagerCarTypeState() {
        // 回显被选中的状态
        if (inteCarSeries.length() > 0) {//判断是否大于0
            // Marks every series whose id appears in the comma-joined inteCarSeries.
            String[] arr2 = inteCarSeries.split(",");
            for (int i = 0; i < arr2.length; i++) {
                for (int j = 0; j < seriesOptions.size(); j++) {// 遍历集合
                    if (arr2[i].equals(seriesOptions.get(j).getEmployeeNo())) {
                        seriesOptions.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    // 底部全选按钮的监听
    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for user taps on select-all and for setChecked calls made by the row callback. When
        // the callback's flag is set, this stores the new state, clears the flag and returns.
        itemClickDatas.clear();
        if (isChecked) {
            ckAllIsCheck = true;
        } else {
            ckAllIsCheck = false;
        }
        if (mIsFromItem) {
            mIsFromItem = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // A direct tap marks or unmarks every loaded row. The bottom button then shows the number
        // of check entries when select-all is on with at least one row, or shows 0 and is disabled
        // otherwise.
        for (ManagerAssign ma : managerAssignsVerify) {
            ma.setChoose(ckAllIsCheck);
        }
        if (allot.equals("1")) {
            if ((ckAllIsCheck && (customerManagementListData.size() >= 1))
                    || itemClickDatas.size() >= 1) {
                tvAssignment.setText("分配(" + managerAssignsVerify.size() + ")");
                tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setText("分配(0)");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        } else if (allot.equals("4")) {
            if ((ckAllIsCheck && (customerManagementListData.size() >= 1))
                    || itemClickDatas.size() >= 1) {
                tvAssignment.setText("转移(" + managerAssignsVerify.size() + ")");
                tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setText("转移(0)");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        }
        // Redraws the rows so their check boxes match the new state.
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

}
