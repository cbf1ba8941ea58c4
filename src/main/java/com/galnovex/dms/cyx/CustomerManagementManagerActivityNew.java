/*
 * Shows a paged list of customer leads (clue records) from the customer API and lets the user act
 * on them in one of four modes, kept in the allot field. In the default mode a tap opens the
 * lead's detail screen. In the assign and transfer modes rows get checkboxes, and the chosen
 * record ids go to a sales selection screen. In merge mode tapped rows move into a second list
 * that is sent to a merge screen. customerManagementListData and managerAssignsVerify are parallel
 * lists (row i and its choose flag), and itemClickDatas and managerAssignsVerifyAready pair the
 * same way; every mode switch, filter change and returned result clears the main pair and reloads
 * from page 1 through doGetListData.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterManagerListView;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterManagerListViewAssign;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterManagerListViewTwo;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.adapters.ThreadHotAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.ClueMergeBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.ss.wsl.bean.H5PageBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.MergeItemClickDataComparator;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own listener for refresh and load-more, clicks, the search box's IME action,
 * text changes and the select-all checkbox. A single onClick therefore serves both the screen's
 * views and the buttons inside the two popups, which register this activity when they are built.
 */
public class CustomerManagementManagerActivityNew extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_tip_view_wsl)
    TextView tvTipViewWsl;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.re_ck_all)
    LinearLayout reCkAll;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.ll_hava_data_manage)
    LinearLayout llHavaDataManage;
    //全部线索list
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.ll_no_list_layout)
    LinearLayout llNoListLayout;
    //已合并线索list
    @BindView(R.id.re_aready_select)
    RelativeLayout reAreadySelect;
    @BindView(R.id.tv_merge_button)
    TextView tvMergeButton;
    @BindView(R.id.recycle_view_aready)
    MyListView recycleViewAready;
    @BindView(R.id.ll_aready_list_layout)
    LinearLayout llAreadyListLayout;
    @BindView(R.id.re_no_select)
    RelativeLayout reNoSelect;
    @BindView(R.id.ll_merge_layout)
    LinearLayout llMergeLayout;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    @BindView(R.id.tv_more_clue)
    TextView tvMoreClue;
    //已分配list
    @BindView(R.id.recycle_view_assign)
    MyListView recycleViewAssign;
    @BindView(R.id.ll_assign_list_layout)
    LinearLayout llAssignListLayout;
    private PopupWindow popupWindow;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private int size = 10;
    //分页起始页
    private int current = 1;
    private String sort = "desc";
    private String dateEnd;
    private String dateStart;
    private String startTime;
    private String endTime;
    /**
     * Comma-joined salesperson ids picked in the filter popup, e.g. "a,b"; the empty string when
     * none is picked. It can also be seeded from the H5PageBean value in onCreate.
     */
    private String employeeNos = "";
    /**
     * Comma-joined series ids picked in the car grid, built the same way as employeeNos;
     * getManagerCarTypeState splits it to restore the marks when the popup reopens.
     */
    private String intentSeries = "";
    /**
     * Level filter actually sent; btn_ok copies either intentLevelsDefault or
     * intentLevelsItemClick into it, depending on levelDefault.
     */
    private String intentLevels = "";
    //试驾
    private String driverStatusId;
    //报价
    private String priceStatusId;
    private CustomerManagementListAdapterManagerListView adapter;
    private CustomerManagementListAdapterManagerListViewTwo adapter2;
    private CustomerManagementListAdapterManagerListViewAssign adapterAssign;
    /**
     * Rows of the main list, shared by adapter and adapterAssign, so a change plus notify shows in
     * whichever list is visible. Index i must line up with managerAssignsVerify index i; every add
     * or remove here is paired with one there.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> customerManagementListData;
    private String queryContent;
    private boolean ckAllIsCheck;
    /**
     * One choose flag per row of customerManagementListData, in the same order; the assign adapter
     * reads it to draw the checkboxes.
     */
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();
    /**
     * Choose flags for itemClickDatas, index for index; rebuilt wholesale each time a row enters
     * the merge list.
     */
    private List<ManagerAssign> managerAssignsVerifyAready = new ArrayList<>();
    /**
     * itemClickDatas holds rows moved into the merge list (shown by adapter2 and sent to the merge
     * screen); itemClickDatasAssign holds rows ticked in assign or transfer mode and is rebuilt
     * from the flags on every tap.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatas, itemClickDatasAssign;
    /**
     * Scratch list refilled on each merge press with the chosen rows whose intent level equals one
     * fixed code; its size decides whether the merge is refused.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatasNew = new ArrayList<>();
    //热度
    private String temperatures = "";
    //分配类型，分配1，集团2，合并3  转移4
    private String allot = "2";
    private String potentialCustomersId;
    /**
     * Set just before the assign adapter's callback flips ckAll, so that onCheckedChanged only
     * records the new state and does not overwrite every row's flag.
     */
    public boolean mIsFromItem = false;
    private String checkAllTotal;
    private List<ClueMergeBean> clueDistributionMarketeDTO = new ArrayList<>();
    private List<Dictdata_TCCodeBean> levelDatas;
    private String clueTypes;
    //状态筛选
    private String status = "";
    /**
     * Comma-terminated record ids of the chosen rows, e.g. rows with ids 11 and 12 give "11,12,";
     * passed unchanged to the sales selection screen. clueTypes is built in the same order.
     */
    private String clueRecordIds;
    /**
     * Actual-action date range sent with the list request; onCreate sets both ends to today when
     * the status taken from H5PageBean is "28".
     */
    private String factActionDateStart = "";
    private String factActionDateEnd = "";
    private String actionId;
    private H5PageBean h5PageBean;
    //上一次请求是否为加载更多
    private boolean isAddAssign;
    /**
     * True until the user taps any level cell; it decides whether btn_ok uses intentLevelsDefault
     * or intentLevelsItemClick.
     */
    private boolean levelDefault = true;
    /**
     * Builder for the level ids joined in setLevelsState; a new one is created only on the default
     * branch.
     */
    private StringBuilder sbLevels;
    /**
     * Holds the request code of an assign or transfer that just came back, until the next list
     * response has been handled. While it is 4 or 5,
     * doGetListData leaves the select-all bar and its label alone.
     */
    private int requestCodes;
    private String intentLevelsDefault = "";
    private String intentLevelsItemClick = "";
    private String isFrom;
    @BindView(R.id.scroll_view)
    ScrollView scrollViewList;
    private LinearLayoutManager manager;

    /**
     * Order matters here. The lists are created before getSetWhichAdapter passes them to the
     * adapters, and the adapters exist before setCheckBoxIsVisible and doGetListData (which
     * notifies them) run. initListener comes after them because it registers item clicks on those
     * adapter objects.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_management_manager_activity_new);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        mPopupWindow2 = new PopupWindow(this);
        customerManagementListData = new ArrayList<>();
        salesName = new ArrayList<>();
        itemClickDatas = new ArrayList<>();
        itemClickDatasAssign = new ArrayList<>();
        saleNameByMenuIdBeanList = new ArrayList<>();
        // An optional H5PageBean supplies the status filter (from its body) and a salesperson id
        // (from its value) before the first request.
        isFrom = getIntent().getStringExtra("isFrom");
        h5PageBean = getIntent().getParcelableExtra("H5PageBean");
        if (h5PageBean != null) {
            status = h5PageBean.getBody();
            employeeNos = h5PageBean.getValue();
        }
        setDrivAndBaojia();
        llSelectAll.setVisibility(View.GONE);
        getSetWhichAdapter();
        // The selection lists were only just created empty, so these checks leave the assign
        // button grey and disabled, the merge button off, and the merge headers hidden.
        if (itemClickDatasAssign.size() >= 1) {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        } else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }
        if (itemClickDatas.size() >= 2) {
            tvMergeButton.setSelected(true);
            tvMergeButton.setEnabled(true);
        } else {
            tvMergeButton.setSelected(false);
            tvMergeButton.setEnabled(false);
        }
        if (itemClickDatas.size() > 0) {
            reAreadySelect.setVisibility(View.VISIBLE);
            reNoSelect.setVisibility(View.VISIBLE);
        } else {
            reAreadySelect.setVisibility(View.GONE);
            reNoSelect.setVisibility(View.GONE);
        }
        customerManagementListData.clear();
        current = 1;
        // Opening with isFrom "daiFenPei" starts directly in assign mode with checkboxes shown;
        // otherwise the default detail-opening mode is used.
        if ("daiFenPei".equals(isFrom)) {
            allot = "1";
            adapterAssign.setCheckBoxIsVisible(true);
        } else {
            allot = "2";
            adapterAssign.setCheckBoxIsVisible(false);
        }
        if ("28".equals(status)) {
            factActionDateStart = DateUtils.getToday();
            factActionDateEnd = DateUtils.getToday();
        }
        // First page request, sent with all filter fields as they stand, including the status and
        // employeeNos from the H5PageBean if one came.
        doGetListData();
        // Salesperson list kept for the filter popup; getSaleDate reads it only when the popup is
        // opened.
        saleNameByMenuIdBeanList = doSalesNameByMenuId("202040","10061015");
        initListener();
        // Must run before the next lines, which use drawableRightSelect as the filter tag's right
        // icon.
        getDrawables();
        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
        //保证recycleview从头显示
         scrollViewList.smoothScrollTo(0, 0);
    }

    /**
     * Both popups are dismissed so neither window stays attached after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPopupWindow2 != null) {
            mPopupWindow2.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void setDrivAndBaojia() {
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));
    }

    /**
     * adapter (main merge list) and adapterAssign are both given customerManagementListData, while
     * adapter2 shows itemClickDatas. Only the assign list layout is made visible here. doSearch
     * rebuilds adapter and adapterAssign the same way whenever the query text changes.
     */
    private void getSetWhichAdapter() {
        llNoListLayout.setVisibility(View.GONE);
        llAreadyListLayout.setVisibility(View.GONE);
        llAssignListLayout.setVisibility(View.VISIBLE);
        adapter = new CustomerManagementListAdapterManagerListView(this, customerManagementListData, queryContent);//全部
        adapter2 = new CustomerManagementListAdapterManagerListViewTwo(this, itemClickDatas, queryContent);//合并
        recycleViewAready.setAdapter(adapter2);
        // The callback keeps ckAll in step with the rows. A row unchecked while ckAll is on
        // unchecks ckAll, and a report that every row is checked checks it. mIsFromItem is set
        // first so onCheckedChanged does not push the new state back onto every row.
        adapterAssign = new CustomerManagementListAdapterManagerListViewAssign(this, customerManagementListData, managerAssignsVerify, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked || ckAll.isChecked()) {//item的选中事件
                    if (!isChecked && ckAll.isChecked()) {
                        mIsFromItem = true;
                        ckAll.setChecked(false);
                    } else if (isChecked) {
                        mIsFromItem = true;
                        ckAll.setChecked(true);
                    }
                }
            }
        }, queryContent);//分配
        recycleView.setAdapter(adapter);
        recycleViewAssign.setAdapter(adapterAssign);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * setOnClickListener replaces any earlier listener, and the item click setters bind to
     * whatever adapter objects exist now. doSearch calls this again after it swaps in new
     * adapters.
     */
    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ckAll.setOnCheckedChangeListener(this);
        tvAssignment.setOnClickListener(this);
        llMergeLayout.setOnClickListener(this);
        reAreadySelect.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);
        setMergeAdapterItemClick();
        setMergeAreadyAdapterItemClick();
        setAssignAdapterItemClick();
    }

    /**
     * Reuses mPopupWindow2, inflating a fresh menu each time and dropping it below llMoreClue
     * shifted 160 px left. The entry matching the current allot is shown selected and the rest are
     * cleared. The onClick cases for the three entries read these selected states to decide
     * whether a tap turns a mode on or off.
     */
    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {
        mPopupWindow2.setContentView(LayoutInflater.from(this).inflate(R.layout.more_merge_pop, null));
        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置popuwindow的弹出动画
        mPopupWindow2.setAnimationStyle(R.style.pop_add);
        //设置popuwindow获取焦点，手机返回键生效
        mPopupWindow2.setFocusable(true);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.showAsDropDown(llMoreClue, -160, 0);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvMerge = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.tv_merge);
        re_transfer = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.re_transfer);
        tvNameAssign = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.tv_name_assign);
        tv_three = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_three);
        tv_two = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_two);
        tv_one = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_one);
        tv_one_text = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_one_text);
        tv_two_text = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_two_text);
        tv_three_text = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_three_text);
        RelativeLayout rl_clue = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.rl_clue);
        tv_three.setSelected(false);
        // For the role value "10061013" the assign entry is hidden, so only merge and transfer are
        // offered.
        if (sp.getString("currentRole", "").equals("10061013")) {
            tvNameAssign.setVisibility(View.GONE);
        } else {
            tvNameAssign.setVisibility(View.VISIBLE);
        }
        rl_clue.setVisibility(View.GONE);
        tvMerge.setOnClickListener(this);
        re_transfer.setOnClickListener(this);
        tvNameAssign.setOnClickListener(this);
        // allot "3" lights the merge entry (tv_one), "1" the assign entry (tv_three) and "4" the
        // transfer entry (tv_two); any other value, such as "2", lights none.
        if (allot.equals("3")) {
            tv_one.setSelected(true);
            tv_one_text.setSelected(true);
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);
        } else if (allot.equals("1")) {
            tv_three.setSelected(true);
            tv_three_text.setSelected(true);
            tv_one.setSelected(false);
            tv_one_text.setSelected(false);
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);
        } else if (allot.equals("4")) {
            tv_two.setSelected(true);
            tv_two_text.setSelected(true);
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
            tv_one.setSelected(false);
            tv_one_text.setSelected(false);
        } else {
            tv_one.setSelected(false);
            tv_one_text.setSelected(false);
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);
        }
    }

    /**
     * A tap on a row in the merge list sends it back. Its flag is toggled, every flagged row is
     * moved back into the main list, and then the main list's flags and the merge button state are
     * rebuilt.
     */
    private void setMergeAreadyAdapterItemClick() {
        adapter2.setOnItemClickListener(new CustomerManagementListAdapterManagerListViewTwo.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.linear:
                        managerAssignsVerifyAready.get(position).setChoose(!managerAssignsVerifyAready.get(position).isChoose());
                        // Walks from the end so that removing index i does not shift the indexes
                        // not yet visited. Example: merge list [A,B,C] with B flagged; i=2 skips
                        // C, i=1 moves B, i=0 skips A, leaving [A,C].
                        for (int i = managerAssignsVerifyAready.size() - 1; i >= 0; i--) {
                            if (managerAssignsVerifyAready.get(i).isChoose()) {
                                customerManagementListData.add(itemClickDatas.get(i));
                                managerAssignsVerify.add(managerAssignsVerifyAready.get(i));
                                itemClickDatas.remove(i);
                                managerAssignsVerifyAready.remove(i);
                            }
                        }
                        // All flags of the main list are rebuilt from ckAllIsCheck, one per row,
                        // so the list sizes match again after the move; any per-row ticks are
                        // replaced.
                        managerAssignsVerify.clear();
                        for (int i = 0; i < customerManagementListData.size(); i++) {
                            if (ckAllIsCheck) {
                                ManagerAssign managerAssign = new ManagerAssign();
                                managerAssign.setChoose(true);
                                managerAssignsVerify.add(managerAssign);
                            } else {
                                ManagerAssign managerAssign = new ManagerAssign();
                                managerAssign.setChoose(false);
                                managerAssignsVerify.add(managerAssign);
                            }
                        }
                        // Re-sorts the main list with the comparator so a returned row takes its
                        // ordered place, not the end. The flags were just rebuilt uniformly, so
                        // they need no matching reorder.
                        Collections.sort(customerManagementListData,new MergeItemClickDataComparator());
                        adapter2.setCheckBoxIsVisible(true);
                        adapter.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        if (itemClickDatas.size() >= 2) {
                            tvMergeButton.setSelected(true);
                            tvMergeButton.setEnabled(true);
                        } else {
                            tvMergeButton.setSelected(false);
                            tvMergeButton.setEnabled(false);
                        }
                        if (itemClickDatas.size() > 0) {
                            reAreadySelect.setVisibility(View.VISIBLE);
                            reNoSelect.setVisibility(View.VISIBLE);
                        } else {
                            reAreadySelect.setVisibility(View.GONE);
                            reNoSelect.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        });
    }

    /**
     * Tap handling for the assign/transfer list. In modes "1" and "4" a tap toggles the row; in
     * mode "2" it opens the lead's detail screen with the same extras as the main list.
     */
    private void setAssignAdapterItemClick() {
        adapterAssign.setOnItemClickListener(new CustomerManagementListAdapterManagerListViewAssign.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.linear:
                        // After toggling, the whole flag list is rescanned rather than patched, so
                        // clueRecordIds, clueTypes and itemClickDatasAssign always match the
                        // visible ticks.
                        if (allot.equals("1") || allot.equals("4")) {
                            managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                            adapterAssign.notifyDataSetChanged();
                            StringBuilder sbStoreIds = new StringBuilder();
                            StringBuilder sbClueIds = new StringBuilder();
                            StringBuilder sbClueTypes = new StringBuilder();
                            itemClickDatasAssign.clear();
                            for (int i = 0; i < managerAssignsVerify.size(); i++) {
                                if (managerAssignsVerify.get(i).isChoose()) {
                                    sbStoreIds.append(customerManagementListData.get(i).getCustomerBusinessId()).append(",");
                                    sbClueIds.append(customerManagementListData.get(i).getClueRecordId()).append(",");
                                    sbClueTypes.append(customerManagementListData.get(i).getClueType()).append(",");
                                    itemClickDatasAssign.add(customerManagementListData.get(i));
                                }
                            }
                            clueRecordIds = sbClueIds.toString();
                            clueTypes = sbClueTypes.toString();
                            // Counts come from splitting the store-id string. "x,y," splits into 2
                            // because Java drops trailing empty strings, which gives "分配(2)". An
                            // empty string would split into 1, so length 0 is checked first and
                            // shows 0.
                            if (allot.equals("1") && sbStoreIds.toString().length() == 0) {
                                tvAssignment.setText("分配(0)");
                            } else {
                                if ("1".equals(allot)) {
                                    String[] split = sbStoreIds.toString().split(",");
                                    tvAssignment.setText("分配(" + split.length + ")");
                                }
                            }
                            if (allot.equals("4") && sbStoreIds.toString().length() == 0) {
                                tvAssignment.setText("转移(0)");
                            } else {
                                if ("4".equals(allot)) {
                                    String[] split = sbStoreIds.toString().split(",");
                                    tvAssignment.setText("转移(" + split.length + ")");
                                }
                            }
                            if (itemClickDatasAssign.size() >= 1) {
                                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                                tvAssignment.setEnabled(true);
                            } else {
                                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                                tvAssignment.setEnabled(false);
                            }
                            // Any unticked row reports false, which clears ckAll if it was on;
                            // only when every row is ticked does it report true, which checks
                            // ckAll. Both go through the mIsFromItem path.
                            for (ManagerAssign assign : managerAssignsVerify) {
                                if (!assign.isChoose()) {
                                    adapterAssign.allCheckListener.onCheckedChanged(false);
                                    return;
                                }
                            }
                            adapterAssign.allCheckListener.onCheckedChanged(true);

                        } else if (allot.equals("2")) {
                            Intent intent = new Intent(CustomerManagementManagerActivityNew.this, CustomerInfoDetailActivity.class);
                            intent.putExtra("potentialCustomersId", customerManagementListData.get(position).getCustomerBusinessId());
                            intent.putExtra("actionId", customerManagementListData.get(position).getActionId());
                            intent.putExtra("isFrom", "String");
                            startActivity(intent);
                        }
                        break;
                }
            }

        });
    }

    /**
     * Tap handling for the main list. In mode "2" it opens the lead's detail screen with the
     * lead's business id and action id. In mode "3" the tapped row is flagged and moved into the
     * merge list.
     */
    private void setMergeAdapterItemClick() {
        adapter.setOnItemClickListener(new CustomerManagementListAdapterManagerListView.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.linear:
                        if (allot.equals("2")) {
                            Intent intent = new Intent(CustomerManagementManagerActivityNew.this, CustomerInfoDetailActivity.class);
                            intent.putExtra("potentialCustomersId", customerManagementListData.get(position).getCustomerBusinessId());
                            intent.putExtra("actionId", customerManagementListData.get(position).getActionId());
                            intent.putExtra("isFrom", "String");
                            startActivity(intent);
                        } else if (allot.equals("3")) {
                            managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                            for (int i = 0; i < managerAssignsVerify.size(); i++) {
                                if (managerAssignsVerify.get(i).isChoose()) {
                                    itemClickDatas.add(customerManagementListData.get(i));
                                    customerManagementListData.remove(i);
                                    managerAssignsVerify.remove(i);
                                }
                            }
                            // A merge needs at least two rows, so the merge button is enabled only
                            // from two upward.
                            if (itemClickDatas.size() >= 2) {
                                tvMergeButton.setSelected(true);
                                tvMergeButton.setEnabled(true);
                            } else {
                                tvMergeButton.setSelected(false);
                                tvMergeButton.setEnabled(false);
                            }
                            // Flags for the merge list are rebuilt, one per row, from
                            // ckAllIsCheck.
                            managerAssignsVerifyAready.clear();
                            for (int i = 0; i < itemClickDatas.size(); i++) {
                                if (ckAllIsCheck) {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(true);
                                    managerAssignsVerifyAready.add(managerAssign);
                                } else {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(false);
                                    managerAssignsVerifyAready.add(managerAssign);
                                }
                            }
                            if (itemClickDatas.size() > 0) {
                                tvMergeButton.setText("合并");
                                reAreadySelect.setVisibility(View.VISIBLE);
                                reNoSelect.setVisibility(View.VISIBLE);
                                llAreadyListLayout.setVisibility(View.VISIBLE);
                                reNoSelect.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                adapter2.notifyDataSetChanged();
                            } else {
                                tvMergeButton.setText("合并");
                                reAreadySelect.setVisibility(View.GONE);
                                reNoSelect.setVisibility(View.GONE);
                                llAreadyListLayout.setVisibility(View.GONE);
                                reNoSelect.setVisibility(View.GONE);
                                adapter2.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
    }

    //请求数据
    private void doGetListData() {
        // Loads page current using every filter field, and appends to customerManagementListData.
        // Callers that want a fresh list must clear it and the flags and set current to 1 first;
        // the list views are told of that clear here.
        adapter.notifyDataSetChanged();
        adapterAssign.notifyDataSetChanged();
        // The loading dialog is shown before the request and handed to CommonSubscriber with the
        // callbacks below.
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit().create(CustomerApi.class).doGetCustomerManagementListDataGW(current, size,
                sort, dateEnd, dateStart, employeeNos, intentSeries, intentLevels,
                temperatures, queryContent,
                allot, arriveStatusId, priceStatusId, driverStatusId, factActionDateStart, factActionDateEnd)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>(loading, this) {
                    @Override
                    public void onNext(CustomerManagementBean response) {
                        // A failed page is asked for again on the next load-more; the rows already
                        // loaded stay.
                        if (!response.isSuccess() || response.getData() == null) {
                            if (current > 1) {
                                current--;
                            }
                            if (customerManagementListData.size() == 0) {
                                llNoSearch.setVisibility(View.VISIBLE);
                                llHavaDataManage.setVisibility(View.GONE);
                            }
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        } else if (response.getData().getRecords().size() == 0) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (current == 1) {
                                llNoSearch.setVisibility(View.VISIBLE);
                                llHavaDataManage.setVisibility(View.GONE);
                            }
                        } else {
                            llNoSearch.setVisibility(View.GONE);
                            llHavaDataManage.setVisibility(View.VISIBLE);
                            // Re-enables load-more and clears the no-more-data state, which an
                            // earlier empty page may have set.
                            smartRefreshLayout.setEnableLoadMore(true);
                            smartRefreshLayout.setNoMoreData(false);
                            if (response.isSuccess()) {
                                if (response.getData() != null) {
                                    // Each appended row gets a flag matching ckAllIsCheck, so a
                                    // select-all stays in effect on newly loaded pages. Example:
                                    // 10 rows loaded with ckAll on, then load-more returns 10
                                    // more, giving 20 flags and "分配(20)" below.
                                    for (int i = 0; i < response.getData().getRecords().size(); i++) {
                                        customerManagementListData.add(response.getData().getRecords().get(i));
                                        //分配之后再次赋值
                                        if (ckAllIsCheck) {
                                            ManagerAssign managerAssign = new ManagerAssign();
                                            managerAssign.setChoose(true);
                                            managerAssignsVerify.add(managerAssign);
                                        } else {
                                            ManagerAssign managerAssign = new ManagerAssign();
                                            managerAssign.setChoose(false);
                                            managerAssignsVerify.add(managerAssign);
                                        }
                                        // After the loop, these two fields hold the values of the
                                        // last record on the page.
                                        potentialCustomersId = response.getData().getRecords().get(i).getPotentialCustomersId();
                                        actionId = response.getData().getRecords().get(i).getActionId();
                                    }
                                }
                            }
                            // On page 1 the tip text reports the total count returned by the
                            // response.
                            if (current == 1) {
                                if (response.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    if ("wsl".equals("wsl")) {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        tvTipViewWsl.setText("更新了" + response.getData().getTotal() + "条新内容");
                                    } else {
                                        tvTipViewWsl.setVisibility(View.VISIBLE);
                                        mTipView.show("更新了" + response.getData().getTotal() + "条新内容");
                                    }
                                }
                            }
                            // Bottom bar per mode: assign and transfer show the select-all bar
                            // with a count, and merge shows the merge bar. The requestCodes guard
                            // keeps the zero labels that onActivityResult just set.
                            checkAllTotal = response.getData().getTotal();
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if ((allot.equals("1") && requestCodes != 4 && requestCodes != 5)) {
                                llSelectAll.setVisibility(View.VISIBLE);
                                llMergeLayout.setVisibility(View.GONE);
                                if (ckAllIsCheck) {
                                    if (isAddAssign) {
                                        tvAssignment.setText("分配(" + managerAssignsVerify.size() + ")");
                                    }
                                } else {
                                    tvAssignment.setText("分配(0)");
                                }
                            } else if (allot.equals("3")) {
                                llSelectAll.setVisibility(View.GONE);
                                llMergeLayout.setVisibility(View.VISIBLE);
                                if (ckAllIsCheck) {
                                    tvMergeButton.setText("合并");
                                } else {
                                    tvMergeButton.setText("合并");
                                }

                            } else if (allot.equals("4") && requestCodes != 4 && requestCodes != 5) {
                                llSelectAll.setVisibility(View.VISIBLE);
                                llMergeLayout.setVisibility(View.GONE);
                                if (ckAllIsCheck) {
                                    if (isAddAssign) {
                                        tvAssignment.setText("转移(" + managerAssignsVerify.size() + ")");
                                    }
                                } else {
                                    tvAssignment.setText("转移(0)");
                                }
                            }
                            // Reset once this response is handled, so later loads update the
                            // select-all bar again.
                            requestCodes = 0;
                            // In merge mode, rows already in the merge list are dropped from the
                            // fresh page by clue record id, along with their flags, so no lead
                            // shows in both lists. The inner loop runs backward because it removes
                            // items.
                            if (allot.equals("3")) {
                                for (int i = 0; i < itemClickDatas.size(); i++) {
                                    for (int j = customerManagementListData.size() - 1; j >= 0; j--) {
                                        //判断是否包含 itemData 中间对象中含有
                                        if (itemClickDatas.get(i).getClueRecordId().equals(customerManagementListData.get(j).getClueRecordId())) {
                                            customerManagementListData.remove(j);
                                            managerAssignsVerify.remove(j);
                                        }
                                    }
                                }
                                adapter2.setCheckBoxIsVisible(true);
                                adapter.setCheckBoxIsVisible(true);
                            }
                            adapter.notifyDataSetChanged();
                            adapterAssign.notifyDataSetChanged();
                        }
                    }

                    // On a network or parse error the page number is rolled back as on failure,
                    // and both refresh indicators are ended so the spinner stops.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (current > 1) {
                            current--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                        adapterAssign.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Keeps the loaded rows and flags and asks for the next page; doGetListData appends to them.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        current++;
        isAddAssign = true;
        doGetListData();
    }

    /**
     * The list and flags must be cleared here because doGetListData only appends. The merge list
     * is kept, and its rows are filtered out of the new page again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        isAddAssign = false;
        doGetListData();
    }

    /**
     * Dispatcher for the screen, the mode menu and the filter popup. Every case ends with break,
     * so the click tracking call at the end runs for each click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                toDoReset();
                break;
            // The transfer entry toggles mode "4". Its own selected state tells whether transfer
            // is on, and turning it off returns to mode "2". Both branches clear the rows and
            // flags and reload page 1, because allot is a request parameter.
            case R.id.re_transfer://转移
                llNoListLayout.setVisibility(View.GONE);
                llAreadyListLayout.setVisibility(View.GONE);
                llAssignListLayout.setVisibility(View.VISIBLE);
                llAreadyListLayout.setVisibility(View.GONE);
                reNoSelect.setVisibility(View.GONE);
                // Unchecking first runs onCheckedChanged while the list still holds the old rows,
                // and it sets ckAllIsCheck to false, so the reloaded rows get unticked flags.
                ckAll.setChecked(false);
                if (tv_two.isSelected()) {
                    isTransfer = false;
                    tv_two.setSelected(false);
                    tv_two_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(false);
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
                    tvAssignment.setText("转移");
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(true);
                    allot = "4";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }
                tv_one.setSelected(false);
                tv_one_text.setSelected(false);
                tv_three.setSelected(false);
                tv_three_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            // The assign entry toggles mode "1" the same way. tv_three's selected state tells
            // whether it is on, and turning it off goes back to mode "2".
            case R.id.tv_name_assign://分配
                llNoListLayout.setVisibility(View.GONE);
                llAreadyListLayout.setVisibility(View.GONE);
                llAssignListLayout.setVisibility(View.VISIBLE);
                llAreadyListLayout.setVisibility(View.GONE);
                reNoSelect.setVisibility(View.GONE);
                ckAll.setChecked(false);
                if (tv_three.isSelected()) {
                    isAssign = false;
                    tv_three.setSelected(false);
                    tv_three_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(false);
                    allot = "2";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                } else {
                    isAssign = true;
                    tv_three.setSelected(true);
                    tv_three_text.setSelected(true);
                    llSelectAll.setVisibility(View.VISIBLE);
                    tvAssignment.setText("分配");
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(true);
                    allot = "1";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }
                tv_one.setSelected(false);
                tv_one_text.setSelected(false);
                tv_two.setSelected(false);
                tv_two_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            // The merge entry toggles mode "3". Switching off also empties the merge list and
            // hides it; switching on keeps any rows already in it, and doGetListData filters those
            // out of the reload.
            case R.id.tv_merge://合并
                llNoListLayout.setVisibility(View.VISIBLE);
                llAreadyListLayout.setVisibility(View.VISIBLE);
                llAssignListLayout.setVisibility(View.GONE);
                ckAll.setChecked(false);
                if (tv_one.isSelected()) {
                    tv_one.setSelected(false);
                    tv_one_text.setSelected(false);
                    isMerge = false;
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.GONE);
                    adapter.setCheckBoxIsVisible(false);
                    adapter2.setCheckBoxIsVisible(false);
                    itemClickDatas.clear();
                    llAreadyListLayout.setVisibility(View.GONE);
                    reNoSelect.setVisibility(View.GONE);
                    adapter2.notifyDataSetChanged();
                    allot = "2";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                } else {
                    isMerge = true;
                    tv_one.setSelected(true);
                    tv_one_text.setSelected(true);
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.VISIBLE);
                    adapter.setCheckBoxIsVisible(true);
                    llAreadyListLayout.setVisibility(View.VISIBLE);
                    reNoSelect.setVisibility(View.GONE);
                    adapter2.setCheckBoxIsVisible(true);
                    adapter.notifyDataSetChanged();
                    allot = "3";
                    customerManagementListData.clear();
                    current = 1;
                    managerAssignsVerify.clear();
                    doGetListData();
                }
                tv_two.setSelected(false);
                tv_two_text.setSelected(false);
                tv_three.setSelected(false);
                tv_three_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            // Clearing the box goes through doSearch, so the list reloads with an empty query.
            case R.id.tv_close:
                etSearch.setText("");
                doSearch();
                break;
            case R.id.tv_tag_search:
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;
            // The filter tag turns blue if any filter is set and grey otherwise. The rows and
            // flags are cleared because doGetListData appends, and then the level string is picked
            // by levelDefault.
            case R.id.btn_ok:
                if (intentSeries.length() == 0 && intentLevels.length() == 0 && employeeNos.length() == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime) && TextUtils.isEmpty(temperatures)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                adapter.notifyDataSetChanged();
                adapterAssign.notifyDataSetChanged();
                if (levelDefault) {
                    intentLevels = intentLevelsDefault;
                } else {
                    intentLevels = intentLevelsItemClick;
                }
                doGetListData();
                popupWindow.dismiss();
                break;
            // Closes the filter popup without reloading; the filter values already picked stay in
            // the fields for the next request.
            case R.id.tv_dismiss1:
                if (intentSeries.length() == 0 && intentLevels.length() == 0 && employeeNos.length() == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime) && TextUtils.isEmpty(temperatures)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            // Launches the merge screen with request code 3, which onActivityResult uses to
            // reload. Merging is refused when two or more chosen rows carry level code "15191008",
            // and it needs at least two rows in total.
            case R.id.ll_merge_layout://合并
                itemClickDatasNew.clear();
                for (int i = 0; i < itemClickDatas.size(); i++) {
                    if (itemClickDatas.get(i).getIntentLevel().equals("15191008")) {
                        itemClickDatasNew.add(itemClickDatas.get(i));
                    }
                }
                if (itemClickDatasNew.size() >= 2) {
                    Toast.makeText(this, "不可选择两条O级线索进行合并", Toast.LENGTH_SHORT).show();
                } else if (itemClickDatas.size() >= 2) {
                    Intent intent = new Intent(this, CustomerMainClueActivity.class);
                    intent.putExtra("data", (Serializable) itemClickDatas);
                    startActivityForResult(intent, 3);
                } else {
                    Toast.makeText(this, "请选择至少两条线索", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.re_aready_select://已经合并list 展开
                if (recycleViewAready.getVisibility() == View.VISIBLE) {
                    recycleViewAready.setVisibility(View.GONE);
                } else {
                    recycleViewAready.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_assignment://分配或转移
                // With select-all on, every loaded row is sent, whatever its flag.
                if (ckAllIsCheck) {
                    StringBuilder sbClueRecordIds = new StringBuilder();
                    StringBuilder sbClueTypes = new StringBuilder();
                    for (int i = 0; i < customerManagementListData.size(); i++) {
                        sbClueRecordIds.append(customerManagementListData.get(i).getClueRecordId()).append(",");
                        sbClueTypes.append(customerManagementListData.get(i).getClueType()).append(",");
                    }
                    clueRecordIds = sbClueRecordIds.toString();
                    clueTypes = sbClueTypes.toString();
                }
                // Request code 4 marks a select-all submit and 5 a ticked-rows submit. The screen
                // opens only when ViewCanClickUtils.isFastClick returns true. Transfer mode sends
                // a different isFrom value, so the target screen can tell the two apart.
                if (ckAllIsCheck && clueRecordIds.length() >= 1) {
                    if (ViewCanClickUtils.isFastClick()) {
                        Intent intent = new Intent(this, SelectSalesActivity.class);
                        intent.putExtra("clueRecordIds", clueRecordIds);
                        intent.putExtra("clueTypes", clueTypes);
                        if (allot.equals("4")) {
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNewAllot");
                        } else {
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNew");
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 4);
                    }
                } else if (clueRecordIds.length() >= 1) {
                    if (ViewCanClickUtils.isFastClick()) {
                        Intent intent = new Intent(this, SelectSalesActivity.class);
                        intent.putExtra("clueRecordIds", clueRecordIds);
                        intent.putExtra("clueTypes", clueTypes);
                        if (allot.equals("4")) {
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNewAllot");
                        } else {
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNew");
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 5);
                    }
                } else {
                    Toast.makeText(this, "请选择至少一条线索", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_more_clue://多个合并
                showMoreClickPop();
                break;
            // Request codes 1 and 2 route the chosen date back to the start or end field in
            // onActivityResult.
            case R.id.ll_start_time:
                if (ViewCanClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(this, TimerSelectActivity.class), 1);
                }
                break;
            case R.id.ll_end_time:
                // The end date cannot be chosen before the start date.
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (ViewCanClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(this, TimerSelectActivity.class), 2);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Requests 1 and 2 fill the filter dates. Requests 3, 4 and 5 mean a merge, assign or transfer
     * went through, so the selection is cleared and page 1 is reloaded. Each branch needs
     * RESULT_OK, and the date branches read the "time" extra from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startTime = data.getStringExtra("time");
            tv_start_time.setText(data.getStringExtra("time"));
            dateStart = tv_start_time.getText().toString();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            endTime = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startTime)) {
                // A result of 1 is treated as the end date falling before the start date; the end
                // is then dropped and the label keeps its old text.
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
        } else if (requestCode == 3 && resultCode == RESULT_OK) {//合并
            // The merge list is emptied too, so the reload filters nothing out and the merge
            // section is hidden.
            customerManagementListData.clear();
            managerAssignsVerify.clear();
            itemClickDatas.clear();
            llAreadyListLayout.setVisibility(View.GONE);
            reNoSelect.setVisibility(View.GONE);
            current = 1;
            doGetListData();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {//全选后分配或转移
            customerManagementListData.clear();
            itemClickDatasAssign.clear();
            managerAssignsVerify.clear();
            // Set before the reload so that doGetListData leaves the zero label set below in
            // place. Unchecking ckAll also sets ckAllIsCheck to false, so the new rows come back
            // unticked.
            this.requestCodes = requestCode;
            ckAll.setChecked(false);
            if (allot.equals("4")) {
                tvAssignment.setText("转移(0)");
            } else {
                tvAssignment.setText("分配(0)");
            }
            // itemClickDatasAssign was cleared a few lines above, so this always greys out and
            // disables the button.
            if (itemClickDatasAssign.size() >= 1) {
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
            current = 1;
            doGetListData();
        } else if (requestCode == 5 && resultCode == RESULT_OK) {//勾选后分配或转移
            customerManagementListData.clear();
            itemClickDatasAssign.clear();
            managerAssignsVerify.clear();
            current = 1;
            // Same as the select-all case, for a submit of ticked rows.
            this.requestCodes = requestCode;
            ckAll.setChecked(false);
            if (allot.equals("4")) {
                tvAssignment.setText("转移(0)");
            } else {
                tvAssignment.setText("分配(0)");
            }
            if (itemClickDatasAssign.size() >= 1) {
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
            doGetListData();
        }
    }

    private Drawable drawableUp, drawableBottom, drawableRightNormal, drawableRightSelect;

    /**
     * setBounds is needed because setCompoundDrawables draws a drawable only within bounds set
     * beforehand. Each icon is given its own minimum size.
     */
    private void getDrawables() {
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    /**
     * Clears every filter field and unmarks the options in all four popup grids, but does not
     * reload; the new filters take effect when OK is pressed. It reads the popup's adapters, so it
     * only works while the filter popup has been built.
     */
    private void toDoReset() {
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
        // Only the page, the filter strings and the date labels are reset; status, arriveStatusId
        // and the merge or assign selections are left as they are.
        current = 1;
        employeeNos = "";
        intentLevels = "";
        intentLevelsDefault = "";
        intentLevelsItemClick = "";
        queryContent = "";
        intentSeries = "";
        temperatures = "";
        dateEnd = "";
        dateStart = "";
        startTime = "";
        endTime = "";
        tv_start_time.setText("");
        tv_end_time.setText("");
        size = 10;
        // seriesOptions, salesName, popLevelBeans and arriveStatusList hold the marks, so clearing
        // them and notifying each adapter redraws the grids unselected.
        for (PopListBean popListBean : seriesOptions) {
            popListBean.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : salesName) {
            popListBean.setType(false);
        }
        salesNameAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : popLevelBeans) {
            popListBean.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : arriveStatusList) {
            popListBean.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();
    }

    private ScrollView scrollView;
    private LinearLayout ll_linear;

    /**
     * Builds a new filter popup on each open from a freshly inflated view. initPopView must run
     * first to find the views and fill the grids, and then listeners are wired and the salesperson
     * mark is restored. Marks survive because they live in the option lists.
     */
    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.customer_management_pop, null);
        initPopView(contentView);
        // Full-size and focusable, so the back key closes it and the dismiss listener runs.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//参数为1.view 2.宽度 3.高度 4.true(可聚集)
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and up the height is set to the space below the search bar. Example: a 1920 px
        // screen with the bar's bottom at 300 px gives 1620 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            reSearch.getGlobalVisibleRect(visibleFrame);
            int height = reSearch.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(reSearch);
        } else {
            popupWindow.showAsDropDown(reSearch);
        }
        // Any close, by outside tap, back key or dismiss(), recolors the filter tag to show
        // whether any filter is still set.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (intentSeries.length() == 0 && intentLevels.length() == 0 && employeeNos.length() == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime) && TextUtils.isEmpty(temperatures)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        initListenerManagerPop();
        setTelConsultantItemState();
    }

    private RelativeLayout tvMerge;
    private RelativeLayout re_transfer;
    private RelativeLayout tvNameAssign;
    private TextView tv_two;
    private TextView tv_one;
    private TextView tv_three;
    private TextView tv_one_text;
    private TextView tv_two_text;
    private TextView tv_three_text;
    private boolean isTransfer;
    private boolean isAssign;
    private boolean isMerge;
    private MyGridView list_level_popup;
    private MyGridView list_popup_manager;
    private LinearLayout ll_pop_list_manager;
    private TextView tv_sale_name;
    private Button btn_ok;
    private Button btn_reset;
    private TextView tv_dismiss1;
    private List<PopListBean> salesName;
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time;
    private MyGridView thread_hot_status;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private SalesNameAdapter salesNameAdapter;
    private List<SaleNameByMenuIdBean> saleNameByMenuIdBeanList;
    private PopupWindow mPopupWindow2;
    private ThreadHotAdapter threadHotAdapter;
    private PopListBean popListBean;
    private CustomerManagementLevelsAdapter levelsAdapter;
    private List<PopListBean> popLevelBeans = new ArrayList<>();

    /**
     * Finds the popup's views and fills its grids. getCarType is asynchronous, so its adapter is
     * created right away on the same seriesOptions list and the rows appear when the response
     * calls notify.
     */
    private void initPopView(View contentView) {
        tv_dismiss1 = (TextView) contentView.findViewById(R.id.tv_dismiss1);
        btn_reset = (Button) contentView.findViewById(R.id.btn_reset);
        btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) contentView.findViewById(R.id.scroll);
        ll_linear = (LinearLayout) contentView.findViewById(R.id.ll_linear);
        list_level_popup = (MyGridView) contentView.findViewById(R.id.list_level_popup);//线索筛选
        list_car_popup = (MyGridView) contentView.findViewById(R.id.list_car_popup);//车型选择
        tv_sale_name = (TextView) contentView.findViewById(R.id.tv_sale_name);//人员选择
        ll_pop_list_manager = (LinearLayout) contentView.findViewById(R.id.ll_pop_list_manager);//人员列表
        list_popup_manager = (MyGridView) contentView.findViewById(R.id.list_popup_manager);
        ll_start_time = (LinearLayout) contentView.findViewById(R.id.ll_start_time);
        ll_end_time = (LinearLayout) contentView.findViewById(R.id.ll_end_time);
        tv_start_time = (TextView) contentView.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) contentView.findViewById(R.id.tv_end_time);
        thread_hot_status = (MyGridView) contentView.findViewById(R.id.thread_hot_status);
        arriveStatus = (MyGridView) contentView.findViewById(R.id.arrive_status);
        driverStatus = (MyGridView) contentView.findViewById(R.id.driver_status);
        ll_baojia_layout = (LinearLayout) contentView.findViewById(R.id.ll_baojia_layout);
        priceStatus = (MyGridView) contentView.findViewById(R.id.price_status);
        tv_car_sign = (TextView) contentView.findViewById(R.id.tv_car_sign);
        tv_flow_level_sign = (TextView) contentView.findViewById(R.id.tv_flow_level_sign);
        TextView tv_drive_sign = (TextView) contentView.findViewById(R.id.tv_drive_sign);
        if ("wsl".equals("wsl")) {
            ll_baojia_layout.setVisibility(View.GONE);
            priceStatus.setVisibility(View.GONE);
            tv_drive_sign.setText("是否试驾");
        }
        // The series, salesperson and level lists are rebuilt on each open, so their marks are
        // restored from the stored id strings or defaults.
        getCarType();
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, seriesOptions, "0");
        list_car_popup.setAdapter(testDriveSingleAdapter);
        getSaleDate();
        salesNameAdapter = new SalesNameAdapter(salesName, this, "0");
        list_popup_manager.setAdapter(salesNameAdapter);
        setLevelDatas();
        getDriveAndBaojia();
        scrollView.smoothScrollTo(0, ll_linear.getTop());
    }

    private MyGridView arriveStatus;
    private MyGridView driverStatus;
    private LinearLayout ll_baojia_layout;
    private MyGridView priceStatus;
    private MultipleChoiceAdapter arriveStatusAdapter;
    private String arriveStatusId;
    private List<PopListBean> arriveStatusList = new ArrayList<>();

    /**
     * Single choice with toggle-off for arrive status. The result goes to arriveStatusId, read
     * from the picked option's id, or "" when none is picked.
     */
    private void getDriveAndBaojia() {
        arriveStatusAdapter = new MultipleChoiceAdapter(this, arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Lives in this listener, and a new listener is made on each popup open, so it starts
            // at -1 each time even if an option is still marked from before.
            private int currentNum = -1;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopListBean popListBean2 : arriveStatusList) {
                    popListBean2.setType(false);
                }
                // Example: tap 0 selects option 0; tapping 0 again clears everything and sets -1;
                // tapping 1 after that selects only option 1.
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean popListBean2 : arriveStatusList) {
                        popListBean2.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean popListBean2 : arriveStatusList) {
                        popListBean2.setType(false);
                    }
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            }
        });
    }

    /**
     * Level options come from the local code table for type "1519"; each option's name is the
     * code's description and its id is the code id. The label is hidden when the table gives none.
     */
    private void setLevelDatas() {
        levelsAdapter = new CustomerManagementLevelsAdapter(this, popLevelBeans, "0");
        list_level_popup.setAdapter(levelsAdapter);
        popLevelBeans.clear();
        levelDatas = new ArrayList<>();
        // The list is rebuilt on every open, so earlier user ticks are not carried in the objects;
        // setLevelsState reapplies the marks.
        levelDatas = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < levelDatas.size(); i++) {
            PopListBean popListBean = new PopListBean();
            popListBean.setName(levelDatas.get(i).getCodeCnDesc());
            popListBean.setEmployeeNo(levelDatas.get(i).getCodeId());
            popListBean.setType(false);
            popLevelBeans.add(popListBean);
        }
        if (popLevelBeans.size() == 0) {
            tv_flow_level_sign.setVisibility(View.GONE);
        } else {
            tv_flow_level_sign.setVisibility(View.VISIBLE);
        }
        setLevelsState();
    }

    /**
     * With levelDefault still true, it marks every level whose name is not F or FO and joins their
     * ids into intentLevelsDefault. That string is what btn_ok sends until the user taps a level.
     */
    private void setLevelsState() {
        if (levelDefault) {
            // 默认选中除 F、FO 以外的全部级别
            sbLevels = new StringBuilder();
            for (int i = 0; i < popLevelBeans.size(); i++) {
                if (!popLevelBeans.get(i).getName().equals("F") && !popLevelBeans.get(i).getName().equals("FO")) {
                    popLevelBeans.get(i).setType(true);
                    levelsAdapter.notifyDataSetChanged();
                }
                if (popLevelBeans.get(i).isType()) {
                    sbLevels.append(popLevelBeans.get(i).getEmployeeNo()).append(",");
                }
            }
            // Example: ids "11" and "12" give "11,12,", which splits into 2 and is trimmed to
            // "11,12". A single "11," becomes "11", and no ids give "".
            if (sbLevels.toString().split(",").length == 1) {
                intentLevelsDefault = sbLevels.toString().replace(",", "");
            } else {
                intentLevelsDefault = sbLevels.substring(0, sbLevels.length() - 1);
            }
        } else {
            if (intentLevelsItemClick.length() > 0) {
                String[] split = intentLevelsItemClick.split(",");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < popLevelBeans.size(); j++) {
                        if (split[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                            popLevelBeans.get(j).setType(true);
                            levelsAdapter.notifyDataSetChanged();
                        }
                        if (popLevelBeans.get(i).isType()) {
                            sbLevels.append(popLevelBeans.get(i).getEmployeeNo()).append(",");
                        }
                    }
                }
                if (sbLevels.toString().split(",").length == 1) {
                    intentLevelsDefault = sbLevels.toString().replace(",", "");
                } else {
                    intentLevelsDefault = sbLevels.substring(0, sbLevels.length() - 1);
                }
            }
        }
    }

    /**
     * Rebuilds the salesperson options from the list loaded in onCreate. For role "10061011" they
     * are added as is. For a role containing "10061013" they are added and the label is hidden
     * when empty. Other roles get an empty grid.
     */
    private void getSaleDate() {
        salesName.clear();
        if (sp.getString("currentRole", "").equals("10061011")) {
            getSalesList(saleNameByMenuIdBeanList);
        } else if (sp.getString("currentRole", "").contains("10061013")) {
            getSalesList(saleNameByMenuIdBeanList);
            if (salesName.size() == 0) {
                tv_sale_name.setVisibility(View.GONE);
            } else {
                tv_sale_name.setVisibility(View.VISIBLE);
            }
        }
    }

    //获取销售顾问列表
    private void getSalesList(List<SaleNameByMenuIdBean> saleNameByMenuIdBeanList) {
        // Each salesperson's user id is stored as the option id, and that id is what employeeNos
        // is built from.
        for (int i = 0; i < saleNameByMenuIdBeanList.size(); i++) {
            popListBean = new PopListBean();
            popListBean.setType(false);
            popListBean.setName(saleNameByMenuIdBeanList.get(i).getUserName());
            popListBean.setEmployeeNo(saleNameByMenuIdBeanList.get(i).getUserId());
            salesName.add(popListBean);
        }
    }


    /**
     * Wires the popup's buttons and its three multi-select grids. Each grid tap toggles one
     * option, then rejoins all marked ids into its filter string.
     */
    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        // Toggling a car series rebuilds intentSeries from every marked option, in list order.
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                seriesOptions.get(position).setType(!seriesOptions.get(position).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder sbIntentSeries = new StringBuilder();
                for (int i = 0; i < seriesOptions.size(); i++) {
                    if (seriesOptions.get(i).isType()) {
                        sbIntentSeries.append(seriesOptions.get(i).getEmployeeNo()).append(",");
                    }
                }
                // Join rule shared by the grids. Marking ids "a" and "b" gives "a,b,", which
                // splits into 2 and drops the last comma to give "a,b". One id "a," splits into 1
                // and the comma is removed, and nothing marked stays "".
                if (sbIntentSeries.toString().split(",").length == 1) {
                    intentSeries = sbIntentSeries.toString().replace(",", "");
                    Log.e("inteCarSeries111", "" + intentSeries);
                } else {
                    intentSeries = sbIntentSeries.substring(0, sbIntentSeries.length() - 1);
                    Log.e("inteCarSeries", "" + intentSeries);
                }
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            }
        });
        // Toggling a salesperson rebuilds employeeNos with the same join rule.
        list_popup_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                salesName.get(position).setType(!salesName.get(position).isType());
                salesNameAdapter.notifyDataSetChanged();
                StringBuilder sbUserId = new StringBuilder();
                for (int i = 0; i < salesName.size(); i++) {
                    if (salesName.get(i).isType()) {
                        sbUserId.append(salesName.get(i).getEmployeeNo()).append(",");
                    }
                }
                if (sbUserId.toString().split(",").length == 1) {
                    employeeNos = sbUserId.toString().replace(",", "");
                } else {
                    employeeNos = sbUserId.substring(0, sbUserId.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            }
        });
        // Toggling a level rebuilds intentLevelsItemClick with the same join rule.
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                levelsAdapter.notifyDataSetChanged();
                StringBuilder sbLevelIds = new StringBuilder();
                // From the first tap on, btn_ok sends the user's own level picks instead of the
                // default set.
                levelDefault = false;
                for (int i = 0; i < popLevelBeans.size(); i++) {
                    if (popLevelBeans.get(i).isType()) {
                        sbLevelIds.append(popLevelBeans.get(i).getEmployeeNo()).append(",");
                    }
                }
                if (sbLevelIds.toString().split(",").length == 1) {
                    intentLevelsItemClick = sbLevelIds.toString().replace(",", "");
                } else {
                    intentLevelsItemClick = sbLevelIds.substring(0, sbLevelIds.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            }
        });
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        setHotAndTimeState();
    }


    /**
     * Re-marks a salesperson in the fresh grid by comparing each id with the whole employeeNos
     * string, so a mark is restored when that string holds one id.
     */
    private void setTelConsultantItemState() {
        if (!Judge.isEmpty(salesName)) {
            for (int i = 0; i < salesName.size(); i++) {
                if (employeeNos.equals(salesName.get(i).getEmployeeNo())) {
                    salesName.get(i).setType(true);
                    salesNameAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Puts the stored dates back on the labels of the newly inflated popup.
     */
    private void setHotAndTimeState() {
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }

    /**
     * 车型选择
     */
    private List<PopListBean> seriesOptions = new ArrayList<>();
    private MyGridView list_car_popup;
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private TextView tv_car_sign, tv_flow_level_sign;

    /**
     * Fetches all car series and fills seriesOptions. The list is cleared at the start, so each
     * popup open refetches. On success it hides the label when the list is empty and restores the
     * marks from intentSeries.
     */
    private void getCarType() {
        seriesOptions.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit().create(CarApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<AllSerisBean>>>() {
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
                                tv_car_sign.setVisibility(View.GONE);
                            } else {
                                tv_car_sign.setVisibility(View.VISIBLE);
                            }
                            // Runs after the options exist, because marks can only be applied to
                            // loaded rows.
                            getManagerCarTypeState();
                            testDriveSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Example: intentSeries "3,7" marks the options whose ids are "3" and "7"; ids not in the list
     * are ignored.
     */
    private void getManagerCarTypeState() {
        if (intentSeries.length() > 0) {
            String[] split = intentSeries.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < seriesOptions.size(); j++) {
                    if (split[i].equals(seriesOptions.get(j).getEmployeeNo())) {
                        seriesOptions.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    /**
     * Any editor action on the search box greys the filter tag, but only the IME search action
     * runs doSearch. Returning false lets the system handle the action as well.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.et_search:
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                break;
            default:
                break;
        }
        return false;
    }


    //公用抽出
    private void doSearch() {
        // The query is trimmed, and the list and flags are emptied before page 1 is fetched.
        queryContent = etSearch.getText().toString().trim();
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        // The adapters take the query text in their constructors, so new ones are built for each
        // search on the same shared lists and swapped into the views.
        adapter = new CustomerManagementListAdapterManagerListView(this, customerManagementListData, queryContent);
        recycleView.setAdapter(adapter);
        adapterAssign = new CustomerManagementListAdapterManagerListViewAssign(this, customerManagementListData, managerAssignsVerify, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked || ckAll.isChecked()) {//item的选中事件
                    if (!isChecked && ckAll.isChecked()) {
                        mIsFromItem = true;
                        ckAll.setChecked(false);
                    } else if (isChecked) {
                        mIsFromItem = true;
                        ckAll.setChecked(true);
                    }
                }
            }
        }, queryContent);//分配
        recycleViewAssign.setAdapter(adapterAssign);
        doGetListData();
        //点击之后要重新绑定监听，否则无效
        initListener();
        // Assign and transfer modes show checkboxes on the new assign adapter; any other mode
        // hides them on all three adapters.
        if (allot.equals("4") || allot.equals("1")) {
            adapterAssign.setCheckBoxIsVisible(true);
        } else if (allot.equals("1")) {
            adapter.setCheckBoxIsVisible(true);
            adapter2.setCheckBoxIsVisible(true);
        } else {
            adapter2.setCheckBoxIsVisible(false);
            adapter.setCheckBoxIsVisible(false);
            adapterAssign.setCheckBoxIsVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The clear icon is shown only while the box has text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
    }

    /**
     * Callback the assign adapter uses to report whether every row is ticked; both implementations
     * here turn that into the ckAll state.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isChecked);
    }


    /**
     * Handles the select-all checkbox. ckAllIsCheck records its state, and that state also decides
     * the flags given to rows loaded later.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Cleared before anything else; the ticked-row list is rebuilt on the next row tap.
        itemClickDatasAssign.clear();
        if (isChecked) {
            ckAllIsCheck = true;
        } else {
            ckAllIsCheck = false;
        }
        // When the change came from a row tap, only ckAllIsCheck is updated, so the row flags keep
        // their individual values.
        if (mIsFromItem) {
            mIsFromItem = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        llSelectAll.setVisibility(View.VISIBLE);
        llMergeLayout.setVisibility(View.GONE);
        // A direct tap copies the new state onto every loaded row's flag. Rows on pages not yet
        // loaded get it when they arrive.
        for (ManagerAssign managerAssign : managerAssignsVerify) {
            managerAssign.setChoose(ckAllIsCheck);
        }
        // The count shown is the number of loaded rows. Example: 25 rows loaded, tick gives
        // "分配(25)" and enables the button; untick gives "分配(0)" and greys it out.
        if (allot.equals("1")) {
            if (ckAllIsCheck && customerManagementListData.size() >= 1|| itemClickDatasAssign.size()>=1) {
                tvAssignment.setText("分配(" + managerAssignsVerify.size() + ")");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setText("分配(0)");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        }
        if (allot.equals("4")) {
            if (ckAllIsCheck && customerManagementListData.size() >= 1|| itemClickDatasAssign.size()>=1) {
                tvAssignment.setText("转移(" + managerAssignsVerify.size() + ")");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setText("转移(0)");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        }
        adapterAssign.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

}
