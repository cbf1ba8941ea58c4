/*
 * Shows one customer record to a manager and lets them approve it, reject it with a remark,
 * reassign it to a salesperson, edit it or phone the customer. On each onStart and each "refresh"
 * broadcast, it loads the detail from CustomerApi, fills the header views and rebuilds two
 * argument bundles. Only then does it wire the tabs and click listeners, so nothing responds until
 * the first load succeeds. The two tabs swap a CustomerInfoFragment and a ContanctRecordsFragment
 * in fragment_container, recreating the selected one from the latest bundle. Approval and
 * rejection post a one-item audit request and finish with RESULT_OK; reassignment goes through
 * SelectSalesActivity and ends in onActivityResult.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.melnykov.fab.FloatingActionButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBeanTel;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.fragments.CustomerInfoFragment;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.widget.HeadGenderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户详情管理端
 */
public class CustomerInfoDetailTelManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 唯一标识
     */
    private String clueId;

    /**
     * 是否有权限修改
     */
    private String isEdit;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.tv_adviser_name)
    TextView tvAdviserName;
    @BindView(R.id.tv_clue_state)
    TextView tvClueState;
    @BindView(R.id.tv_phone_single)
    TextView tvPhoneSingle;
    @BindView(R.id.tv_clue_relevant)
    TextView tvClueRelevant;
    /**
     * Opens the more-actions popup when tapped, but onCreate sets it to GONE before any listener
     * is attached.
     */
    @BindView(R.id.tv_more)
    TextView tvMore;


    /**
     * Dialog shown around the approve and reject requests and closed by their callbacks. It is a
     * separate object from the inherited loading dialog handed to CommonSubscriber.
     */
    DialogCenterLoading mLoading;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    /**
     * Hidden on every load; for enterprise customers it is made visible and shows the
     * customer-type name.
     */
    @BindView(R.id.tv_drive_state)
    TextView tvDriveState;
    private boolean driveing;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.img_test_drive)
    ImageView imgTestDrive;
    @BindView(R.id.tv_to_test_drive)
    TextView tvToTestDrive;
    /**
     * Tile that onClick routes to reject(); it is hidden when the screen is opened from
     * SaleDistributeFragment.
     */
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    /**
     * Tile that starts salesperson selection; when opened from SaleDistributeFragment it is the
     * only tile left, drawn in the status-bar blue.
     */
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.img_defeat)
    ImageView imgDefeat;
    @BindView(R.id.tv_to_defeat)
    TextView tvToDefeat;
    @BindView(R.id.tv_inshop)
    TextView tvInshop;
    @BindView(R.id.img_inshop)
    ImageView imgInshop;
    @BindView(R.id.tv_hand_car)
    TextView tvHandCar;
    @BindView(R.id.img_hand_car)
    ImageView imgHandCar;
    @BindView(R.id.tv_to_hand_car)
    TextView tvToHandCar;
    /**
     * Tile that onClick routes to postApproval(); hidden together with the reject tile for
     * SaleDistributeFragment.
     */
    @BindView(R.id.ll_shijia)
    LinearLayout llShijia;
    @BindView(R.id.tv_plan_hour)
    TextView tvPlanHour;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    /**
     * Opens the editor unless the loaded isEdit value forbids it.
     */
    @BindView(R.id.tv_build_order)
    TextView tvBuildOrder;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.fab_action_btn)
    FloatingActionButton fabActionBtn;
    /**
     * Bound through another package's R class; the tv_left case in onClick uses the same class, so
     * the two ids must stay identical for the back tap to finish the screen.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    /**
     * Despite its id, this view shows the intended car model, not a phone number; both load paths
     * write the car name into it.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_assign)
    TextView tvAssign;

    /**
     * Both fragments stay null until their tab is first selected; after that each selection swaps
     * in a fresh instance.
     */
    private CustomerInfoFragment customerInfoFragment;
    private ContanctRecordsFragment contanctRecordsFragment;
    /**
     * Opened anew on every tab change; hideFragment writes into it, so it must be assigned before
     * that call.
     */
    private FragmentTransaction transaction;
    private String planDate;
    /**
     * Replaced on every successful load; only fragments created afterwards receive the new bundle.
     */
    private Bundle bundleInfo;
    private Bundle bundleRecords;
    /**
     * Created once in onCreate and reused; showLongClickPop swaps in freshly inflated content each
     * time it opens.
     */
    private PopupWindow mPopupWindow;
    private TextView tv_hide;
    /**
     * Only overwritten by a non-empty number, so if a reload returns no phone, the previous number
     * is kept for calls, texts and the IM query.
     */
    private String mobilePhone;
    private TextView tvIm;
    private IMStateBean.DataBean imStateBean;
    /**
     * Taken from the business-detail load and handed to the editor under the key
     * "potentialCustomersId".
     */
    private String customerBusinessId;
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();
    private List<String> carTypelistBeansTel = new ArrayList<>();
    public String dataType;
    /**
     * Read from the "action" extra, while the "actionId" extra fills clueId. The value "线索列表"
     * hides the bottom bar, and the value is copied into every audit request and the assignment
     * screen.
     */
    private String actionId;
    /**
     * Chooses which bottom tiles are shown and which request code assignment uses; "报表" hides the
     * bottom bar entirely.
     */
    private String isFrom;
    /**
     * Set only when the screen is opened from the clue list; otherwise it stays null when passed
     * to potentialCustomerDetail.
     */
    private String clueType;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.user_img)
    HeadGenderView userImg;
    @BindView(R.id.tv_sex)
    HeadGenderView tvSex;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_adviser_name_layout)
    LinearLayout llAdviserNameLayout;
    @BindView(R.id.ll_bottom_layout)
    RelativeLayout llBottomLayout;
    private Intent intent;
    /**
     * Filled by the business-detail load and forwarded to the editor.
     */
    private String recordVersion;
    /**
     * Copied into every audit request body, and into the assignment screen on the
     * non-SaleDistributeFragment path.
     */
    private String auditType;
    /**
     * Assigned in onCreate to the screen being created; onDestroy leaves it pointing at this
     * instance.
     */
    public static CustomerInfoDetailTelManagerActivity instance;
    private String potentialCustomersId;
    private String modelId;
    private String testDriveStatus;
    private String testDriveStatusNotNull;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts for the
     * whole lifetime of the screen.
     */
    private MyBroadcastReceiver refreshReceiver;
    /**
     * Page title text; onCreate picks the wording by build flavor.
     */
    @BindView(R.id.textView2)
    TextView textView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_info_detail_tel_manager_activity);
        // Binding must follow setContentView and precede every use of an @BindView field below.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(CustomerInfoDetailTelManagerActivity.this, R.color.zeplin_deep_sky_blue), 1.0f);
        instance = this;

        mLoading = new DialogCenterLoading(this);
        fabActionBtn.setType(FloatingActionButton.TYPE_MINI);
        // Registered on the Context, not with LocalBroadcastManager, so only broadcasts sent
        // through Context.sendBroadcast with the action "refresh" reach it.
        refreshReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        registerReceiver(refreshReceiver, filter);

        // The "actionId" extra carries the clue id. Approval and rejection pass it through
        // Integer.parseInt, so it must be a decimal integer string.
        clueId = getIntent().getStringExtra("actionId");
        dataType = getIntent().getStringExtra("dataType");
        actionId = getIntent().getStringExtra("action");
        auditType = getIntent().getStringExtra("auditType");
        mPopupWindow = new PopupWindow(this);
        isFrom = getIntent().getStringExtra("isFrom");

        tvMore.setVisibility(View.GONE);

        // From the clue list, the audit bar is replaced by the floating call button, and clueType
        // is read for the detail request.
        if (!TextUtils.isEmpty(actionId) && actionId.equals("线索列表")) {
            //如果从线索列表进入不显示，下面的按钮
            llBottomLayout.setVisibility(View.GONE);
            fabActionBtn.setVisibility(View.VISIBLE);
            clueType = getIntent().getStringExtra("clueType");
            tvClueRelevant.setVisibility(View.GONE);
        }
        // Coming from SaleDistributeFragment, only the assign tile remains. Its request code 3
        // makes onActivityResult just finish with RESULT_OK.
        if ("SaleDistributeFragment".equals(isFrom)) {
            llBaojia.setVisibility(View.GONE);
            llShijia.setVisibility(View.GONE);
            llOrder.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssign.setTextColor(getResources().getColor(R.color.white));
        }

        //   只读  如果从报表进入的  隐藏下面的依赖项
        if ("报表".equals(isFrom)) {
            // Opened from a report, the screen is read-only: the whole bottom action bar is
            // hidden.
            llBottomLayout.setVisibility(View.GONE);
        }


        //条件判断下
        if (BuildConfig.FLAVOR.equals("beijing") || BuildConfig.FLAVOR.equals("arcfox") || BuildConfig.FLAVOR.equals("bq")) {
            // Three flavors use one title wording, and every other flavor uses the alternative.
            textView2.setText("客档明细");
        } else {
            textView2.setText("潜客明细");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate; without it the receiver would outlive
        // the activity.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the screen becomes visible, so returning from the editor or another
        // screen shows fresh data and rebuilds the current tab.
        doGetInfoDataBiz();
    }

    /**
     * 获取当前的数据信息
     */
    private void doGetInfoDataBiz() {
        // Shows the inherited loading dialog, which is also handed to CommonSubscriber together
        // with this activity.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .potentialCustomerDetail(clueId, clueType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean result) {
                        // A null result or null data leaves the previous views, bundles and
                        // listeners as they were.
                        if (result != null && result.getData() != null) {
                            setDataToViewWithBiz(result);
                            customerBusinessId = result.getData().getCustomerBusinessId();
                            isEdit = result.getData().getIsEdit();

                            bundleInfo = new Bundle();
                            bundleInfo.putSerializable("customerInfoDetailBean", result.getData());
                            bundleInfo.putSerializable("dataType", dataType);

                            bundleRecords = new Bundle();
                            // Under the key "recordsList" this path stores the business id string
                            // rather than a list. The phone, creation time and customer id travel
                            // with it to the records tab.
                            bundleRecords.putSerializable("recordsList", result.getData().getCustomerBusinessId());
                            bundleRecords.putSerializable("phone", result.getData().getMobilePhone());
                            bundleRecords.putSerializable("beginTime", result.getData().getCreatedAt());
                            bundleRecords.putSerializable("userId", result.getData().getPotentialCustomersId());
                            bundleRecords.putSerializable("dataType", dataType);

                            planDate = result.getData().getPlanActionDate();
                            recordVersion = result.getData().getRecordVersion();
                            // Must come after both bundles are built: initFragments immediately
                            // selects the first tab, which reads bundleInfo. Listeners are
                            // attached afterwards so clicks see isEdit and recordVersion from this
                            // load.
                            initFragments();
                            initListener();
                        }
                    }
                });
    }

    /**
     * 给控件设置数据
     */
    private void setDataToViewWithBiz(CustomerInfoDetailBean result) {
        // An empty name keeps whatever text the view already had.
        if (!TextUtils.isEmpty(result.getData().getCustomerName())) {
            tvUserName.setText(result.getData().getCustomerName());
        }
        tvSex.setGender(result.getData().getGender());
        userImg.setGender(result.getData().getGender());
        // The intent level is preferred and gets a coloured badge through setLevelBG. When it is
        // empty, the temperature name is shown instead and the badge background is not touched.
        if (!TextUtils.isEmpty(result.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getIntentLevel()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));// 适配颜色所需
            }
            setLevelBG(tvUserLevel, tvUserLevel, result.getData().getIntentLevel());
        } else {
            // In this temperature branch setLevelBG is not called, so the white text set for the
            // two matching package names stays in effect.
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getTemperature()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));// 适配颜色所需
            }
        }

        if (!TextUtils.isEmpty(result.getData().getMobilePhone())) {
            mobilePhone = result.getData().getMobilePhone();
        }

        // Each list entry whose isMainIntent equals "10041001" writes its car into tvPhone, so
        // with two main entries the later one wins, and with none the view keeps its old text. The
        // top-level intentCar is used only when the list is null or empty.
        carTypelistBeans = result.getData().getClueIntentDTOList();
        if (carTypelistBeans != null && carTypelistBeans.size() > 0) {
            for (int i = 0; i < carTypelistBeans.size(); i++) {
                if (carTypelistBeans.get(i).getIsMainIntent().equals("10041001")) {
                    tvPhone.setText(carTypelistBeans.get(i).getIntentCar());
                }
            }
        } else {
            if (!TextUtils.isEmpty(result.getData().getIntentCar())) {
                tvPhone.setText(result.getData().getIntentCar());
            }
        }

        //车型意向 暂时隐藏 销售漏斗节点
        tvDriveState.setVisibility(View.GONE);
        // The drive-state tag is hidden first; the enterprise branch below is the only place that
        // shows it again.
        llPlan.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(result.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getClueStatus()));
        }

        if (!TextUtils.isEmpty(result.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getClueStatus()));
        }
        if (!TextUtils.isEmpty(result.getData().getCurrentConsultantName())) {
            tvAdviserName.setText(result.getData().getCurrentConsultantName());
        }
        // For "15231003" the company row shows customerName and the name row switches to
        // contactName; "15231001" restores customerName. Any other code leaves the visibility from
        // the previous load.
        if (!TextUtils.isEmpty(result.getData().getCustomerType())) {
            if (result.getData().getCustomerType().equals("15231003")) {//企业
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(result.getData().getCustomerName());
                tvUserName.setText(result.getData().getContactName());
                tvDriveState.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getCustomerType()));
            } else if (result.getData().getCustomerType().equals("15231001")) {//个人
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(result.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);
            }
        }
        // Scrolls to the top of the inner block after all views are filled.
        scrollView.smoothScrollTo(0, llInner.getTop());
    }

    /**
     * 设置背景颜色
     */
    public void setLevelBG(TextView bgView, TextView textView, String levelCode) {
        // The level code is first turned into a display name; only the names H to D get their own
        // shape. For example, a code whose name is "C" gets quality_shape_c with color_level_tv
        // text, and any unmatched name gets the plain quality_shape. Callers may pass the same
        // view for both arguments.
        String levelName = SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, levelCode);
        if ("H".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_h);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else if ("A".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_a);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else if ("B".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_b);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else if ("C".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_c);
            textView.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(levelName)) {
            bgView.setBackgroundResource(R.drawable.quality_shape_d);
            textView.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else {
            bgView.setBackgroundResource(R.drawable.quality_shape);
            textView.setTextColor(getResources().getColor(R.color.color_level_tv));
        }
    }

    //设置点击事件
    private void initListener() {
        // Runs after every successful load; setting the same listener again simply replaces it.
        // The popup rows are wired separately in showLongClickPop.
        tvLeft.setOnClickListener(this);
        llShijia.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llBaojia.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvBuildOrder.setOnClickListener(this);
        fabActionBtn.setOnClickListener(this);
        tvPhoneSingle.setOnClickListener(this);
    }

    /**
     * Alternative loader using getClueDetail without clueType. Unlike the business-detail path, it
     * sets no customerBusinessId, isEdit, planDate or recordVersion.
     */
    private void doGetInfoData() {
        loading.show();

        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getClueDetail(clueId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBeanTel>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBeanTel result) {
                        if (result != null && result.getData() != null) {

                            setDataToView(result);

                            bundleInfo = new Bundle();
                            bundleInfo.putSerializable("customerInfoDetailBean", result.getData());
                            bundleInfo.putSerializable("dataType", dataType);

                            bundleRecords = new Bundle();
                            // Here "recordsList" really holds the action list, cast so it can go
                            // into the Bundle.
                            bundleRecords.putSerializable("recordsList", (Serializable) result.getData().getActionList());
                            bundleRecords.putSerializable("dataType", dataType);
                            initFragments();
                            initListener();
                        }
                    }
                });
    }

    private void setDataToView(CustomerInfoDetailBeanTel result) {
        // The adviser row is hidden only when dataType is exactly "clue".
        if (!TextUtils.isEmpty(dataType) && dataType.equals("clue")) {
            llAdviserNameLayout.setVisibility(View.GONE);
        } else {
            llAdviserNameLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(result.getData().getCustomerName())) {
            tvUserName.setText(result.getData().getCustomerName());
        }
        // 10021001 shows the male icon, 10021002 the female icon and 10021003 hides it. Any other
        // non-empty code leaves the icon as it was.
        if (TextUtils.isEmpty(result.getData().getGender())) {//获取性别 没有就就隐藏图标
            tvSex.setVisibility(View.GONE);
        } else {
            if (String.valueOf(result.getData().getGender()).equals("10021001")) {//男
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_male);
            } else if (String.valueOf(result.getData().getGender()).equals("10021002")) {//女
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_female);
            } else if (String.valueOf(result.getData().getGender()).equals("10021003")) {//未知
                tvSex.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(result.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getIntentLevel()));
        } else {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getTemperature()));
        }

        if (!TextUtils.isEmpty(result.getData().getMobilePhone())) {
            mobilePhone = result.getData().getMobilePhone();
        }
        // The list must be non-null. Every pass of the loop writes entry 0, so the first entry is
        // what shows; inteCarType is the fallback for an empty list.
        carTypelistBeansTel = result.getData().getIntentClueList();
        if (carTypelistBeansTel.size() > 0) {
            for (int i = 0; i < carTypelistBeansTel.size(); i++) {
                tvPhone.setText(carTypelistBeansTel.get(0));
            }
        } else {
            if (!TextUtils.isEmpty(result.getData().getInteCarType())) {
                tvPhone.setText(result.getData().getInteCarType());
            }
        }

        //车型意向 暂时隐藏 销售漏斗节点
        tvDriveState.setVisibility(View.GONE);
        llPlan.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(result.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getClueStatus()));
        }
        // The consultant name fills the adviser row only when it is non-empty.
        if (!TextUtils.isEmpty(result.getData().getConsult())) {
            tvAdviserName.setText(result.getData().getConsult());
        }
        // Unlike the business path, the enterprise branch here keeps customerName in the name row
        // and shows it again in the company row.
        if (!TextUtils.isEmpty(result.getData().getCustomerType())) {
            if (result.getData().getCustomerType().equals("15231003")) {//企业
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(result.getData().getCustomerName());
                tvDriveState.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailTelManagerActivity.this, result.getData().getCustomerType()));
            } else if (result.getData().getCustomerType().equals("15231001")) {//个人
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(result.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 把所有的fragment显示到rg上
     */
    private void initFragments() {
        // Each load installs a new listener in place of the old one, so the tabs always read the
        // latest bundles.
        rbBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager manager = getSupportFragmentManager();
                // A fresh transaction per selection; hideFragment writes into it before the
                // selected tab is added.
                transaction = manager.beginTransaction();
                hideFragment();
                switch (checkedId) {
                    case R.id.rbt_base_one:
                        // An existing instance is removed and replaced by a new one built from the
                        // current bundle, so data from the latest load reaches the tab when it is
                        // selected. The old instance is never reused.
                        if (customerInfoFragment == null) {
                            customerInfoFragment = new CustomerInfoFragment();
                            customerInfoFragment.setArguments(bundleInfo);
                            transaction.add(R.id.fragment_container, customerInfoFragment);
                        } else {
                            transaction.remove(customerInfoFragment);
                            customerInfoFragment = new CustomerInfoFragment();
                            customerInfoFragment.setArguments(bundleInfo);
                            transaction.add(R.id.fragment_container, customerInfoFragment);
                        }
                        transaction.show(customerInfoFragment);
                        break;
                    case R.id.rbt_base_two:
                        if (contanctRecordsFragment == null) {
                            contanctRecordsFragment = new ContanctRecordsFragment();
                            contanctRecordsFragment.setArguments(bundleRecords);
                            transaction.add(R.id.fragment_container, contanctRecordsFragment);
                        } else {
                            transaction.remove(contanctRecordsFragment);
                            contanctRecordsFragment = new ContanctRecordsFragment();
                            contanctRecordsFragment.setArguments(bundleRecords);
                            transaction.add(R.id.fragment_container, contanctRecordsFragment);
                        }
                        transaction.show(contanctRecordsFragment);
                        break;
                    // clearCheck reports checkedId -1 and lands here, so that transaction only
                    // hides the existing fragments.
                    default:
                        break;
                }
                // Commits the hide, remove, add and show steps as one transaction.
                transaction.commit();
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }

        });
        // RadioGroup.check does nothing for an id that is already checked, so on a reload the
        // listener would not fire and tab one would keep the old fragment. Clearing first makes
        // check fire for rbt_base_one.
        rbBase.clearCheck();
        rbBase.check(R.id.rbt_base_one);
    }

    /**
     * 隐藏已创建的fragment
     */

    private void hideFragment() {
        // Every fragment created so far is hidden, so only the one shown afterwards is visible.
        // This needs transaction to be assigned already.
        if (customerInfoFragment != null) {
            transaction.hide(customerInfoFragment);
        }
        if (contanctRecordsFragment != null) {
            transaction.hide(contanctRecordsFragment);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // One handler serves both the bound views and the popup rows; each popup case closes the
        // popup after acting.
        switch (v.getId()) {
            case R.id.re_im:
                mPopupWindow.dismiss();
                break;
            // Without a number it shows a toast instead of dialing, and the popup still closes.
            case R.id.re_call://拨打电话
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(CustomerInfoDetailTelManagerActivity.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_msg://发送短信
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(CustomerInfoDetailTelManagerActivity.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_build_order://编辑
                // Only "10041002" blocks editing; any other value, including a null isEdit, opens
                // the editor.
                if ("10041002".equals(isEdit)) {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "该线索不可编辑", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(CustomerInfoDetailTelManagerActivity.this, EditArchievActivityTel.class);
                    intent.putExtra("inShop", "");
                    intent.putExtra("isFrom", "CustomerInfoDetailTelManagerActivity");
                    // The editor receives the record version and the business id under the key
                    // "potentialCustomersId".
                    intent.putExtra("recordVersion", recordVersion);
                    intent.putExtra("potentialCustomersId", customerBusinessId);
                    startActivity(intent);
                }
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_more:
                showLongClickPop();
                break;
            case R.id.tv_plan://跟进计划
                if (isFrom.equals("AppointmentDetailActivity")) {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "目前暂没有跟进计划", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(CustomerInfoDetailTelManagerActivity.this, ClueFlowNewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_baojia://驳回
                reject();
                break;
            case R.id.ll_order://确认指派
                // The request code chosen here selects the branch in onActivityResult: 3 only
                // finishes, while 2 broadcasts a refresh first. Only the code 2 path forwards
                // auditType.
                if ("SaleDistributeFragment".equals(isFrom)) {
                    startActivityForResult(new Intent(CustomerInfoDetailTelManagerActivity.this, SelectSalesActivity.class)
                            .putExtra("isFrom", "SaleDistributeFragment")
                            .putExtra("clueRecordIds", clueId)
                            .putExtra("dataTypes", dataType)
                            .putExtra("actionId", actionId), 3);
                } else {
                    startActivityForResult(new Intent(CustomerInfoDetailTelManagerActivity.this, SelectSalesActivity.class)
                            .putExtra("isFrom", "CustomerInfoDetailTelManagerActivity")
                            .putExtra("clueRecordIds", clueId)
                            .putExtra("dataTypes", dataType)
                            .putExtra("auditType", auditType)
                            .putExtra("actionId", actionId), 2);
                }
                break;
            // This tile approves the record directly, with no confirmation step.
            case R.id.ll_shijia:
                postApproval();
                break;
            // The floating button and the single phone label share the same dial logic.
            case R.id.fab_action_btn:
            case R.id.tv_phone_single:
                //拨打电话
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(CustomerInfoDetailTelManagerActivity.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Tracking runs after every click, including ids that matched no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 审核
     */
    private void postApproval() {
        // Builds a one-item detail list with status "0" and an empty remark; reject() builds the
        // same shape with "1" and the user's remark.
        List<TelManagerDe> list = new ArrayList<>();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric clueId before
        // any request is sent.
        TelManagerDe telManagerDe = new TelManagerDe("0", Integer.parseInt(clueId), "", dataType, actionId);
        list.add(telManagerDe);

        Map<String, Object> param = new HashMap<>();
        param.put("auditType", auditType);
        param.put("clueAuditDetails", list);
        // The body carries auditType, the detail list and an empty consults string.
        param.put("consults", "");


        // mLoading is shown here while CommonSubscriber gets the inherited loading dialog; both
        // callbacks below close mLoading.
        mLoading.show();
        RetrofitUtils.getInstance(CustomerInfoDetailTelManagerActivity.this).getRetrofit()
                .create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(param))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject result) {
                        mLoading.close();
                        // RESULT_OK tells the launching screen the audit went through, then this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs CommonSubscriber's own error handling first, then closes the dialog
                        // opened above; the screen stays open for a retry.
                        super.onError(e);
                        mLoading.close();
                    }
                });
    }

    private void reject() {
        // The request is built only when the sheet hands back a remark; nothing is sent until the
        // user confirms there.
        BottomUIUtils.telManagerSelectRejectView(CustomerInfoDetailTelManagerActivity.this, (String remark) -> {
            List<TelManagerDe> list = new ArrayList<>();
            TelManagerDe telManagerDe = new TelManagerDe("1", Integer.parseInt(clueId), remark, dataType, actionId);
            list.add(telManagerDe);

            Map<String, Object> param = new HashMap<>();
            param.put("auditType", auditType);
            param.put("clueAuditDetails", list);
            param.put("consults", "");


            mLoading.show();
            // Inside the lambda, "this" still refers to the activity, so the Retrofit instance and
            // the subscriber use the activity context.
            RetrofitUtils.getInstance(this).getRetrofit()
                    .create(CustomerApi.class)
                    .clueAudit(NetUtil.mapToJsonBody(param))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                        @Override
                        public void onNext(JsonObject result) {
                            mLoading.close();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mLoading.close();
                        }
                    });
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //驳回
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Code 1 reopens the reject sheet through reject(); data must be non-null here because
            // getStringExtra is called on it.
            String remark = data.getStringExtra("remark");
            reject();
        } else if (requestCode == 2 && resultCode == RESULT_OK) { //分配
            //刷新数据
            // The same intent goes out through LocalBroadcastManager and through sendBroadcast, so
            // both local and context-registered receivers see it. Its action differs from
            // "refresh", so this activity's own receiver does not reload.
            Intent intents = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
            intents.putExtra("data", "refresh");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intents);
            sendBroadcast(intents);
            // finish only schedules the close, so the statements after it, including the dot-count
            // refresh, still run.
            setResult(RESULT_OK);
            finish();
            if ("StringDefeatWsl".equals(isFrom)) {
                // The static wslTelManagerCheckActivity must be non-null here: only its tabs
                // start this screen with "StringDefeatWsl".
                WslTelManagerCheckActivity.wslTelManagerCheckActivity.getFragmentDotNum();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Code 3 comes from SaleDistributeFragment, which reloads on this result.
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * 更多操作弹窗
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {
        // Content is re-inflated on every opening with no parent, and the same PopupWindow is
        // reused with wrap-content size.
        View contentView = LayoutInflater.from(CustomerInfoDetailTelManagerActivity.this).inflate(R.layout.long_click_pop, null);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT); //宽度
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//高度
        //PopupWindow背景必须设置 否者点击外部无法取消
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        //动画效果
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        //popupWindow需要设置focusable为true，这样才能注入对应的事件。
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);

        mPopupWindow.setOutsideTouchable(true);
        // For example, content measured 300×200 against a 1080×150 bottom bar gives xPos 780 and
        // yPos -350. The call below then triples yPos to -1050, lifting the popup well above the
        // bar.
        int xPos = Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - llBottomLayout.getWidth());

        int yPos = -(mPopupWindow.getContentView().getMeasuredHeight() + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, xPos, yPos * 3);
        mPopupWindow.setTouchable(true);
        // Returning false lets every touch go on to normal handling, so row clicks and outside-tap
        // dismissal still work.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The second setSoftInputMode call replaces the first, so ADJUST_RESIZE is the mode in
        // effect.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        RelativeLayout reIm = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_im);
        RelativeLayout reMsg = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_msg);
        RelativeLayout reCall = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_call);
        tv_hide = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        tvIm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_im);//客助按钮

        // The IM button starts with the unlabelled icon and disabled; doGetImState updates it when
        // its answer arrives.
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);
        doGetImState();


        // Rows are routed to onClick; tvIm itself gets no listener, and tapping its re_im row only
        // closes the popup.
        reIm.setOnClickListener(this);
        reMsg.setOnClickListener(this);
        reCall.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
    }

    /**
     * 是否可以进入im
     */
    private void doGetImState() {
        // Queries with "wsl" and the current mobilePhone, which is still null if no load has
        // supplied a number.
        RetrofitUtils.getInstance(CustomerInfoDetailTelManagerActivity.this).getRetrofit().create(CustomerApi.class)
                .getImState("wsl", mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean result) {
                        // Only a successful reply changes the button: "20001001" enables it with
                        // the customer icon, and any other value shows the grey icon disabled. A
                        // failed reply keeps the startup icon.
                        if (result.isSuccess()) {
                            imStateBean = result.getData();
                            if (imStateBean.getUseful().equals("20001001")) {
                                tvIm.setBackgroundResource(R.mipmap.icon_im_customer);
                                tvIm.setEnabled(true);
                            } else {
                                tvIm.setBackgroundResource(R.mipmap.icon_xiaoxi_gray);
                                tvIm.setEnabled(false);
                            }
                        }
                    }
                });
    }


    /**
     * Any Context broadcast with the action "refresh" triggers the same full reload as onStart,
     * including rebuilding the selected tab.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            doGetInfoDataBiz();
        }
    }
}
