/*
 * Bottom-anchored picker that loads a consultant list from the server, lets the user check one or
 * more rows, and submits the checked users either as a clue assignment, a clue audit (approve or
 * reject), a redistribution, or as an activity result. initToolbar reads the "isFrom" extra and
 * fills the shared fields (menuId, positionCode, clue ids, data types, action ids, count) that
 * every later step reads. doAction fetches rows into list and initRefresh binds them.
 * selectAllMain and onItemClickListener keep index, the "确定" button and the comma-joined
 * userIds/orgIds in step. onClick then routes to the matching submit method by isFrom.
 */
package com.galnovex.dms.cyx.ss.ui.check;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ClueRecordIdDTOListBean;
import com.galnovex.dms.cyx.ss.adapter.SelectSalesAdapter;
import com.galnovex.dms.cyx.ss.base.QueryConsultantBean;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.bean.TelManagerDistribute;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the adapter's row-click listener in initRefresh and as the click listener for the
 * select-all row, the confirm row, the search clear icon and the close icon in initView.
 */
public class SelectSalesActivity extends BaseActivity implements SelectSalesAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Resolved from the theme in initAnim and applied in finish; both stay 0 until initAnim runs.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private LinearLayout llExamine;
    private EditText etSearch;
    private RecyclerView recycleView;
    private TextView tvAll;
    private TextView tvExamine;
    private ImageView imgAll;
    private ImageView searchImgDelete;
    /**
     * Number of currently checked rows; it drives the confirm button's enabled state and the count
     * shown in its label.
     */
    private int index = 0;
    /**
     * Toggle state for selectAllMain: false means the next call checks rows, true means it clears
     * them, so callers set it to true first to force a clear.
     */
    private boolean isSelectAll = false;
    private SelectSalesAdapter mAdapter;
    /**
     * Current search text; sent to the server by doAction, used for local name filtering, and
     * passed to each new adapter.
     */
    private String search = "";
    /**
     * Rebuilt from scratch on every selection change, so it never carries ids from an earlier
     * selection.
     */
    private StringBuilder sbClientId;
    private StringBuilder sbOrgId;
    private String isFrom;  // 判断当前是  继承分配  还是  基盘分配
    private String clueTypes;
    private String clueRecordIds;
    private String userIds;   //去掉逗号拼接的字符串
    private String orgIds;    //去掉逗号拼接的字符串
    private String auditType;
    private String dataTypes;
    private String actionId;
    private boolean isJpanFP;   //用来判断 是 基盘  继承  分配
    /**
     * Upper bound on checked rows in base-pool mode (isJpanFP true), read from the "count" extra
     * with 0 as default; with 0 no row can be checked by tapping.
     */
    private int count;

    /**
     * Filled only for the four assignment/transfer sources in initToolbar and sent as-is by
     * doAssignment.
     */
    private List<ClueRecordIdDTOListBean> clueRecordIdDTOList = new ArrayList<>();
    private String menuId;
    private String positionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sales;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Backing list for the unfiltered result of the last fetch; cleared and refilled by doAction,
     * and filtered into a separate list by the search action.
     */
    private List<SelectSalesListBean> list;
    private DialogCenterLoading mLoading;

    @Override
    protected void initToolbar() {
        // Created before any request so postDistribute, postDefeat and doAssignment can show and
        // close it.
        mLoading = new DialogCenterLoading(this);
        // Full-width, wrap-content window pinned to the bottom makes the activity appear as a
        // bottom sheet; initAnim repeats the gravity and width on the attributes.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Every branch below sets menuId and positionCode, which doAction sends to
        // queryConsultant; the other fields each branch fills decide which submit method in
        // onClick can later run.
        isFrom = getIntent().getStringExtra("isFrom");
        if ("TelManagerCustomerManagementActivity".equals(isFrom)) {
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            clueTypes = getIntent().getStringExtra("clueTypes");
            // clueRecordIds and clueTypes are parallel comma lists: "11,12" with "A,B" gives two
            // DTOs (11,A) and (12,B), so clueTypes needs at least as many entries as
            // clueRecordIds.
            String[] split = clueRecordIds.split(",");
            String[] split1 = clueTypes.split(",");
            for (int i = 0; i < split.length; i++) {
                ClueRecordIdDTOListBean clueRecordIdDTOListBean = new ClueRecordIdDTOListBean();
                clueRecordIdDTOListBean.setClueRecordId(split[i]);
                clueRecordIdDTOListBean.setClueType(split1[i]);
                clueRecordIdDTOList.add(clueRecordIdDTOListBean);
            }
            menuId = "202040";
            positionCode = "10061012,10061015";
        } else if ("CustomerManagementManagerActivityNew".equals(isFrom)) {
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            clueTypes = getIntent().getStringExtra("clueTypes");
            String[] split = clueRecordIds.split(",");
            String[] split1 = clueTypes.split(",");
            for (int i = 0; i < split.length; i++) {
                ClueRecordIdDTOListBean clueRecordIdDTOListBean = new ClueRecordIdDTOListBean();
                clueRecordIdDTOListBean.setClueRecordId(split[i]);
                clueRecordIdDTOListBean.setClueType(split1[i]);
                clueRecordIdDTOList.add(clueRecordIdDTOListBean);
            }
            menuId = "202040";
            positionCode = "10061012,10061015";
        } else if ("CustomerManagementManagerActivityNewAllot".equals(isFrom)) {
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            clueTypes = getIntent().getStringExtra("clueTypes");
            String[] split = clueRecordIds.split(",");
            String[] split1 = clueTypes.split(",");
            for (int i = 0; i < split.length; i++) {
                ClueRecordIdDTOListBean clueRecordIdDTOListBean = new ClueRecordIdDTOListBean();
                clueRecordIdDTOListBean.setClueRecordId(split[i]);
                clueRecordIdDTOListBean.setClueType(split1[i]);
                clueRecordIdDTOList.add(clueRecordIdDTOListBean);
            }
            // positionCode here depends on the stored "currentRole"; when that value matches none
            // of the three cases, positionCode stays null and is sent as such.
            menuId = "202040";
            //根据当前角色转移客户查询哪些人员  1:如果是主管  只能转移到专员   2.如果是专员 只能转移给主管
            //当前角色
            String currentRole = SPUtils.getDmsSP(this).getString("currentRole", "");
            if ("10061013".equals(currentRole)) {   //当前角色是专员
                positionCode = "10061015";
            } else if ("10061019".equals(currentRole)) {

                positionCode = "10061012";
            } else if ("10061013,10061019".equals(currentRole)) {  // 双岗
                positionCode = "10061012,10061015";
            }

        } else if ("TelManagerAvailFragment".equals(isFrom)) {  //接收专员  聚客
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            menuId = "202050";
            positionCode = "10061012";   //10061012专员
        } else if ("TelManagerDefeatFragment".equals(isFrom)) {  //战败  专员  聚客
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            menuId = "202050";
            positionCode = "10061015,10061012";  //10061015 主管
        } else if ("SaleManagerDefeatActivity".equals(isFrom)) {  //战败  专员  聚客
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            menuId = "202050";
            positionCode = "10061015,10061012";  //10061012专员
        } else if ("CustomerInfoDetailTelManagerActivity".equals(isFrom)) {
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            menuId = "202040";
            positionCode = "10061012";   //10061012专员
            // auditType picks the submit method in onClick: "0" goes to postAvail, "1" to
            // postDefeat, "2" to postDistribute.
            auditType = getIntent().getStringExtra("auditType");   //0同意  1拒绝  2是二次分配
        } else if ("WslTelManagerDistributeFragment".equals(isFrom)) {  //二次分配
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            menuId = "202050";
            positionCode = "10061015,10061012";   //10061012专员  10061015主管
        } else if ("SaleDistributeFragment".equals(isFrom)) {  //二次分配
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            menuId = "202050";
            positionCode = "10061015,10061012";   //10061012专员
        } else if ("CustomerInfoDetailActivityConsultantTel".equals(isFrom)) {
            isJpanFP = false;
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            clueTypes = getIntent().getStringExtra("clueTypes");
            // Single-record source: the whole clueRecordIds and clueTypes strings become one DTO
            // without splitting.
            ClueRecordIdDTOListBean clueRecordIdDTOListBean = new ClueRecordIdDTOListBean();
            clueRecordIdDTOListBean.setClueRecordId(clueRecordIds);
            clueRecordIdDTOListBean.setClueType(clueTypes);
            clueRecordIdDTOList.add(clueRecordIdDTOListBean);
            menuId = "202040";
            positionCode = "10061015,10061012";
        } else {  //是基盘分配
            isJpanFP = true;
            // Only this branch reads count, so the selection cap used in base-pool mode comes
            // solely from this extra.
            count = getIntent().getIntExtra("count", 0);
            menuId = "204030";
            positionCode = "10061015,10061012";
        }
        // Order matters: the window animations are read first, initView must bind the views before
        // initData's response reaches initRefresh, and initData starts the first fetch.
        initAnim();
        initView();
        initData();

    }

    /**
     * The list is created once here; doAction reuses and clears it on each refetch.
     */
    private void initData() {
        list = new ArrayList<>();
        doAction();
    }

    /**
     * Fetches consultants for the current menuId, positionCode and search, converts each row into
     * a SelectSalesListBean with all rows unchecked, and rebinds the RecyclerView.
     */
    private void doAction() {
        // Cleared before the request, so list is empty until the response arrives; when the
        // response holds no rows the RecyclerView keeps whatever adapter it had.
        list.clear();
        RetrofitUtils.getInstance(SelectSalesActivity.this).getRetrofit()
                .create(CustomerApi.class)
                .queryConsultant(menuId, positionCode, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<QueryConsultantBean>() {
                    @Override
                    public void onNext(QueryConsultantBean data) {
                        if (data != null && data.getData().size() > 0) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                String count = "";
                                // A missing or empty pending count is shown as "0" rather than
                                // left blank.
                                if (TextUtils.isEmpty(data.getData().get(i).getCount())) {
                                    count = "0";
                                } else {
                                    count = data.getData().get(i).getCount();
                                }
                                SelectSalesListBean listBean = new SelectSalesListBean();
                                listBean.setUserIds(data.getData().get(i).getUserId());
                                listBean.setName(data.getData().get(i).getUserName());
                                listBean.setClueNum(count);     //专员待处理线索数量
                                listBean.setClueCount(data.getData().get(i).getClueCount());    //专员待处理线索数量
                                listBean.setCustCount(data.getData().get(i).getCustCount());   //专员待处理客户数量

                                listBean.setPhone(data.getData().get(i).getMobilePhone());    //获取手机号
                                listBean.setOrgId(data.getData().get(i).getOrgId());    //获取经销商id
                                listBean.setSelect(false);
                                list.add(listBean);
                            }

                            // Binding happens once, after all rows are built, with a fresh adapter
                            // over the shared list.
                            initRefresh(list);

                        }
                    }
                });
    }

    /**
     * Builds a new layout manager and adapter for each call, so adapter-side selection state
     * starts from whatever the beans hold and the activity is re-registered as click listener each
     * time.
     */
    private void initRefresh(List<SelectSalesListBean> listBeans) {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // The current search text goes to the adapter together with the rows it should show.
        mAdapter = new SelectSalesAdapter(ContextHelper.getContext(), listBeans, search);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(SelectSalesActivity.this);
    }

    /**
     * Binds views and wires listeners; setBtnBackground(0) needs llExamine and tvExamine already
     * found, which is why it runs right after them.
     */
    private void initView() {
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        tvExamine = (TextView) findViewById(R.id.tv_examine);
        llExamine = (LinearLayout) findViewById(R.id.ll_examine);
        setBtnBackground(0);
        tvAll = (TextView) findViewById(R.id.tv_all);
        imgAll = (ImageView) findViewById(R.id.img_all);
        LinearLayout llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        searchImgDelete.setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        // Only afterTextChanged does work: the clear icon is visible exactly while the field holds
        // text.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs only for the keyboard's search action; other actions return false so the default
        // handling still applies.
        etSearch.setOnEditorActionListener((TextView textView, int actionId, KeyEvent keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                // Forcing isSelectAll to true makes selectAllMain clear every check and reset
                // index before the list is swapped, since the old selection belongs to the old
                // adapter rows.
                isSelectAll = true;
                selectAllMain();
                setBtnBackground(0);
                // Cleared because the new list starts with nothing checked.
                userIds = "";
                if (list != null && list.size() > 0) {
                    // Filtering is local over the last fetched list and matches by String.contains
                    // on the name, so it is case-sensitive and needs no new request; an empty
                    // search rebinds the full list.
                    if (!TextUtils.isEmpty(search)) {
                        List<SelectSalesListBean> filterDataList = new ArrayList<>();
                        for (SelectSalesListBean userModel : list) {
                            if (userModel.getName().contains(search)) {
                                filterDataList.add(userModel);
                            }
                        }
                        initRefresh(filterDataList);
                    } else {
                        initRefresh(list);
                    }
                }

                return true;
            }
            return false;
        });
        // The close icon only finishes the activity, with no result set.
        ImageView imgQc = (ImageView) findViewById(R.id.img_qc);
        imgQc.setOnClickListener(this);
    }

    /**
     * Toggles between checking the first N rows and clearing all rows of the adapter's current
     * list, then rebuilds the button label and the userIds/orgIds strings from what is checked.
     */
    private void selectAllMain() {
        // Before the first response there is no adapter, so nothing changes.
        if (mAdapter == null) return;
        if (!isSelectAll) {
            if (isJpanFP) {   //如果是基盘传来的  判断  如果 不是基盘传来的
                // 不超过列表中的人数
                int selectCount = Math.min(count, mAdapter.getMyLiveList().size());
                for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
                    mAdapter.getMyLiveList().get(i).setSelect(i < selectCount);
                }
                index = selectCount;
            } else {
                // Outside base-pool mode the cap is the number of clue ids: "11,12" with 4 rows
                // checks the first 2 rows.
                String[] split = clueRecordIds.split(",");
                int selectCount = Math.min(split.length, mAdapter.getMyLiveList().size());
                for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
                    mAdapter.getMyLiveList().get(i).setSelect(i < selectCount);
                }
                index = selectCount;
            }
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            for (int i = 0, size = mAdapter.getMyLiveList().size(); i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll = false;
        }
        // Redraw the rows first, then sync the button: index 0 disables it and the label becomes
        // "确定(0)".
        mAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        tvExamine.setText(String.format("确定(%s)", String.valueOf(index)));
        //拼接选择的数据
        sbClientId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getUserIds()).append(",");
            }
        }
        // Trailing-comma trim: "u1," splits to one part and loses the comma, giving "u1"; "u1,u2,"
        // drops only the last character, giving "u1,u2"; an empty builder gives "".
        if (sbClientId.toString().split(",").length == 1) {
            userIds = sbClientId.toString().replace(",", "");
        } else {
            userIds = sbClientId.substring(0, sbClientId.length() - 1);
        }
        //拼接经销商ID
        sbOrgId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbOrgId.append(mAdapter.getMyLiveList().get(i).getOrgId()).append(",");
            }
        }
        if (sbOrgId.toString().split(",").length == 1) {
            orgIds = sbOrgId.toString().replace(",", "");
        } else {
            orgIds = sbOrgId.substring(0, sbOrgId.length() - 1);
        }
    }


    /**
     * Reads the theme's window animation style, then the close enter and exit animations inside
     * that style, so finish can replay them; each TypedArray is recycled right after reading.
     */
    private void initAnim() {
        TypedArray a1 = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyle = a1.getResourceId(0, 0);
        a1.recycle();
        // The second lookup is scoped to the style resource found above; if the theme sets no
        // window animation style, both ids come back as 0.
        a1 = getTheme().obtainStyledAttributes(windowAnimationStyle, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = a1.getResourceId(0, 0);
        activityCloseExitAnimation = a1.getResourceId(1, 0);
        a1.recycle();

        // Applies bottom gravity and full width through setAttributes so the sheet layout holds
        // after the attributes are replaced.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams a2 = getWindow().getAttributes();
        a2.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(a2);
    }

    /**
     * Every exit path, including success callbacks and the close icon, runs through here and gets
     * the theme's close transition.
     */
    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish(); with both ids still 0, the transition is suppressed.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * The Sensors Data tracking call at the end runs for every click, after the branch has acted.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Confirm is only clickable when index is non-zero, since setBtnBackground disables
        // llExamine at zero.
        int i = view.getId();
        if (i == R.id.img_qc) {
            finish();
        } else if (i == R.id.ll_all) {
            selectAllMain();
        } else if (i == R.id.ll_examine) {
            //点击确定的时候  判断是从哪个界面跳转过来的
            if (!"TelManagerCustomerManagementActivity".equals(isFrom) && !"CustomerManagementManagerActivityNew".equals(isFrom) &&
                    !"CustomerManagementManagerActivityNewAllot".equals(isFrom) && !"CustomerInfoDetailActivityConsultantTel".equals(isFrom)) {
                // Sources that built clueRecordIdDTOList go to doAssignment; the rest are routed
                // by isFrom to an audit or distribution call, and the base-pool fallback returns
                // the ids.
                if ("TelManagerAvailFragment".equals(isFrom)) {   //代表是有效
                    postAvail();
                } else if ("TelManagerDefeatFragment".equals(isFrom)) {
                    postDefeat();
                } else if ("SaleManagerDefeatActivity".equals(isFrom)) {
                    postDefeat();
                } else if ("CustomerInfoDetailTelManagerActivity".equals(isFrom)) {
                    // An auditType outside "0", "1" and "2" matches no case, so confirm does
                    // nothing.
                    switch (auditType) {
                        case "0":  //0同意
                            postAvail();
                            break;
                        case "1":  //1拒绝
                            postDefeat();
                            break;
                        case "2":  //是二次分配
                            postDistribute();
                            break;
                    }
                } else if ("WslTelManagerDistributeFragment".equals(isFrom)) {   //二次分配
                    postDistribute();
                } else if ("SaleDistributeFragment".equals(isFrom)) {   //二次分配
                    postDistribute();
                } else {
                    // Base-pool mode submits nothing itself: it hands the joined user ids back to
                    // the caller under "consultantIds" and closes.
                    Intent intent = new Intent();
                    intent.putExtra("consultantIds", userIds);
                    setResult(RESULT_OK, intent);
                    this.finish();
                }


            } else {    //是客户分配
                // Covers the four sources that filled clueRecordIdDTOList in initToolbar.
                doAssignment();

            }
        } else if (i == R.id.search_img_delete) {
            // Clears the field and selection, then refetches from the server with an empty search,
            // unlike the search action, which filters locally.
            search = "";
            etSearch.setText("");
            isSelectAll = true;
            selectAllMain();
            setBtnBackground(0);
            userIds = "";
            doAction();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends every clue id with a fixed status code and the checked users to
     * clueDistributionMarkete, then closes with RESULT_OK; the loader closes on both success and
     * error.
     */
    private void postDistribute() {
        mLoading.show();
        //拿到clueRecordId
        String[] split = clueRecordIds.split(",");
        List<String> clueRecordIdList = new ArrayList<>();
        for (String s : split) {
            clueRecordIdList.add(s);
        }
        // One TelManagerDistribute per clue id, in the order the ids arrived.
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < clueRecordIdList.size(); i++) {
            objects.add(new TelManagerDistribute(String.valueOf(clueRecordIdList.get(i)), "70241002"));
        }
        // orgIds and userIds come from the last selection rebuild, so they match the rows
        // currently checked.
        Map map = new HashMap();
        map.put("buttonType", "1");
        map.put("clueRecordIdDTOList", objects);
        map.put("isActivation", "10041001");
        map.put("orgIds", orgIds);
        map.put("userIds", userIds);
        RetrofitUtils.getInstance(SelectSalesActivity.this).getRetrofit()
                .create(CustomerApi.class)
                .clueDistributionMarkete(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject data) {
                        mLoading.close();
                        if ("WslTelManagerDistributeFragment".equals(isFrom)) {
                            // These success paths dereference the static
                            // WslTelManagerCheckActivity instance, so that instance must be set
                            // whenever these sources finish. SaleDistributeFragment's host is
                            // ManagerCheckActivity: the fragment reloads on the result.
                            WslTelManagerCheckActivity.wslTelManagerCheckActivity.getFragmentDotNum();
                            setResult(RESULT_OK);
                            SelectSalesActivity.this.finish();
                        } else if ("SaleDistributeFragment".equals(isFrom)) {
                            setResult(RESULT_OK);
                            SelectSalesActivity.this.finish();
                        } else if ("CustomerInfoDetailTelManagerActivity".equals(isFrom)) {
                            WslTelManagerCheckActivity.wslTelManagerCheckActivity.getFragmentDotNum();
                            setResult(RESULT_OK);
                            SelectSalesActivity.this.finish();
                        } else {
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
                            intent.putExtra("data", "refresh");
                            LocalBroadcastManager.getInstance(SelectSalesActivity.this).sendBroadcast(intent);
                            SelectSalesActivity.this.sendBroadcast(intent);
                            setResult(RESULT_OK);
                            SelectSalesActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                    }
                });
    }

    /**
     * Approve path: builds one TelManagerDe per clue id and posts it to clueAudit with auditType
     * "0" and the checked users as "consults".
     */
    private void postAvail() {
        //拿到clueRecordId
        String[] split = clueRecordIds.split(",");
        List<String> clueRecordIdList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            clueRecordIdList.add(split[i]);
        }
        //拿到datatype
        String[] split1 = dataTypes.split(",");
        List<String> dataTypeList = new ArrayList<>();
        for (int i = 0; i < split1.length; i++) {
            dataTypeList.add(split1[i]);
        }
        //拿到actionId
        String[] split2 = actionId.split(",");
        List<String> actionIdList = new ArrayList<>();
        for (int i = 0; i < split2.length; i++) {
            actionIdList.add(split2[i]);
        }
        // clueRecordIds, dataTypes and actionId are read by the same index, so dataTypes and
        // actionId need at least as many entries as clueRecordIds, and each clue id must parse as
        // an int, or parseInt throws NumberFormatException.
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < clueRecordIdList.size(); i++) {
            objects.add(new TelManagerDe("2", Integer.parseInt(clueRecordIdList.get(i)), "", dataTypeList.get(i), actionIdList.get(i)));
        }
        // The map is turned into a JSON request body by NetUtil.mapToJsonBody.
        Map map = new HashMap();
        map.put("auditType", "0");
        map.put("clueAuditDetails", objects);
        map.put("consults", userIds);
        map.put("orgIds", orgIds);
        RetrofitUtils.getInstance(SelectSalesActivity.this).getRetrofit().
                create(CustomerApi.class).clueAudit(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Success tells listening screens to refresh through both broadcast
                        // channels and closes without setting a result.
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
                        intent.putExtra("data", "refresh");
                        LocalBroadcastManager.getInstance(SelectSalesActivity.this).sendBroadcast(intent);
                        sendBroadcast(intent);
                        finish();
                    }
                });
    }

    /**
     * Reject path: the same audit payload as postAvail but with auditType "1"; unlike postAvail it
     * shows the loader and closes it on success or error.
     */
    private void postDefeat() {
        mLoading.show();
        List<Object> objects1 = new ArrayList<>();
        //拿到clueRecordId
        String[] split = clueRecordIds.split(",");
        List<String> clueRecordIdList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            clueRecordIdList.add(split[i]);
        }
        //拿到datatype
        String[] split1 = dataTypes.split(",");
        List<String> dataTypeList = new ArrayList<>();
        for (int i = 0; i < split1.length; i++) {
            dataTypeList.add(split1[i]);
        }

        //拿到actionId
        String[] split2 = actionId.split(",");
        List<String> actionIdList = new ArrayList<>();
        for (int i = 0; i < split2.length; i++) {
            actionIdList.add(split2[i]);
        }
        // Example: ids "5,6", types "a,b", actions "x,y" give details (5,a,x) and (6,b,y).
        for (int i = 0; i < clueRecordIdList.size(); i++) {
            objects1.add(new TelManagerDe("2", Integer.parseInt(clueRecordIdList.get(i)), "", dataTypeList.get(i), actionIdList.get(i)));
        }
        Map map = new HashMap();
        map.put("auditType", "1");
        map.put("clueAuditDetails", objects1);
        map.put("consults", userIds);
        map.put("orgIds", orgIds);
        RetrofitUtils.getInstance(SelectSalesActivity.this).getRetrofit().
                create(CustomerApi.class).clueAudit(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        // Only the three sources that reach this method set RESULT_OK and close;
                        // for any other source the loader closes but the sheet stays open.
                        if ("TelManagerDefeatFragment".equals(isFrom)) {
                            setResult(RESULT_OK);
                            finish();
                        } else if ("SaleManagerDefeatActivity".equals(isFrom)) {
                            setResult(RESULT_OK);
                            finish();
                        } else if ("CustomerInfoDetailTelManagerActivity".equals(isFrom)) {
                            setResult(RESULT_OK);
                            SelectSalesActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                    }
                });
    }

    /**
     * Posts the checked users and the prepared clue DTO list to clueDistributionMarkete;
     * buttonType distinguishes transfer from assignment, and the toast text follows the same
     * split.
     */
    private void doAssignment() {
        mLoading.show();
        Map map = new HashMap();
        map.put("userIds", userIds);
        map.put("clueRecordIdDTOList", clueRecordIdDTOList);
        map.put("orgIds", orgIds);
        // isFrom is non-null here because onClick only calls this for four named sources; the two
        // transfer sources send "2", and the two assignment sources send "1".
        if (isFrom.equals("CustomerManagementManagerActivityNewAllot") || "CustomerInfoDetailActivityConsultantTel".equals(isFrom)) {
            map.put("buttonType", "2");
        } else {
            map.put("buttonType", "1");
        }
        RetrofitUtils.getInstance(SelectSalesActivity.this).getRetrofit()
                .create(CustomerApi.class)
                .clueDistributionMarkete(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject data) {
                        mLoading.close();
                        if ("CustomerManagementManagerActivityNewAllot".equals(isFrom) || "CustomerInfoDetailActivityConsultantTel".equals(isFrom)) {
                            Toast.makeText(SelectSalesActivity.this, "转移成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SelectSalesActivity.this, "分配成功", Toast.LENGTH_SHORT).show();
                        }
                        // The result carries the clue ids under the key "actionId" plus an
                        // "assignment" marker the caller can check.
                        Intent intent = new Intent();
                        intent.putExtra("assignment", "assignment");
                        intent.putExtra("actionId", clueRecordIds);
                        setResult(RESULT_OK, intent);
                        SelectSalesActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                    }
                });
    }

    /**
     * Toggles one row under the same cap as selectAllMain: count in base-pool mode, otherwise the
     * number of clue ids; a tap beyond the cap leaves the row unchecked.
     */
    @Override
    public void onItemClickListener(int position, List<SelectSalesListBean> listBeans) {
        SelectSalesListBean liveItemBean = listBeans.get(position);
        if (!liveItemBean.isSelect()) {
            if (isJpanFP) {  //如果是基盘传来的  判断  如果 等于count  要少一个全选中
                // Reaching the cap flips the header to "取消全选" so the next header tap clears
                // everything.
                if (index < count) {
                    index++;
                    liveItemBean.setSelect(true);
                    if (index == count) {
                        isSelectAll = true;
                        tvAll.setText("取消全选");
                        imgAll.setImageResource(R.mipmap.checkbox_selected);
                    }
                }
            } else {  //如果不是基盘传来的  判断  如果 等于split.length  要加一个全选中
                // The cap is recomputed from clueRecordIds on every tap: with "11,12" a third
                // unchecked tap is ignored.
                if (index < clueRecordIds.split(",").length) {
                    index++;
                    liveItemBean.setSelect(true);
                    if (index == clueRecordIds.split(",").length) {
                        isSelectAll = true;
                        tvAll.setText("取消全选");
                        imgAll.setImageResource(R.mipmap.checkbox_selected);
                    }
                }
            }
        } else {
            // Unchecking always lowers index and resets the header to "全选", since the selection is
            // no longer at the cap.
            liveItemBean.setSelect(false);
            index--;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        // Button state and label follow the new index before the joined ids are rebuilt.
        setBtnBackground(index);
        tvExamine.setText(String.format("确定(%s)", String.valueOf(index)));
        mAdapter.notifyDataSetChanged();
        //拼接选择的数据
        sbClientId = new StringBuilder();
        // User ids are taken from the list the adapter passed in, dealer ids below from the
        // adapter's getMyLiveList; both use the trailing-comma trim explained in selectAllMain.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isSelect()) {
                sbClientId.append(listBeans.get(i).getUserIds()).append(",");
            }
        }
        if (sbClientId.toString().split(",").length == 1) {
            userIds = sbClientId.toString().replace(",", "");
        } else {
            userIds = sbClientId.substring(0, sbClientId.length() - 1);
        }
        //拼接经销商ID
        sbOrgId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbOrgId.append(mAdapter.getMyLiveList().get(i).getOrgId()).append(",");
            }
        }
        if (sbOrgId.toString().split(",").length == 1) {
            orgIds = sbOrgId.toString().replace(",", "");
        } else {
            orgIds = sbOrgId.substring(0, sbOrgId.length() - 1);
        }
    }

    /**
     * Any non-zero state enables the confirm row with the blue background and white text; zero
     * disables it and greys it out, which is what blocks submitting with no one checked.
     */
    private void setBtnBackground(int state) {
        if (state != 0) {
            llExamine.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);

        } else {
            llExamine.setBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(getResources().getColor(R.color.zeplin_dark));
        }
    }
}
