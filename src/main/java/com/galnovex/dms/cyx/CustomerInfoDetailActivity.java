/*
 * Shows one potential customer's details. The customer id comes from the launching intent, or, for
 * the reception-list source, from a server lookup by reception id. doGetInfoData is the single
 * load path: its success callback fills the header, the progress strip and two tab fragments,
 * stores the fields that the click handlers pass on as extras, and attaches most click listeners,
 * so those buttons respond only after a load has succeeded. Results from started pages, the
 * "refresh" broadcast and RefreshCustomerInfoEvent all reload through it with
 * detailPotentialCustomersId. Two popup windows hold the contact and more-actions menus, whose
 * items route back into onClick.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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

import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.bean.InsertArrivalBean;
import com.galnovex.dms.cyx.bean.JieDaiToDetailBean;
import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.fragments.CustomerInfoFragment;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.ui.clue.CorrelationClueDialogActivity;
import com.galnovex.dms.cyx.ss.ui.order.SaleOrderAddActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.widget.HeadGenderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 客户详情主页面
 */
public class CustomerInfoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Permission string looked up in the "appAction" list stored in Hawk; showMoreClickPop uses it
     * to decide whether the transfer item can be shown.
     */
    private static final String ACTION_QKZY = "post_/api/cyxdms.clue/clue/clueDistributionMarkete";
    private FragmentManager manager;
    /**
     * Reused field: initViewsAndGetIntent commits the first transaction, and each tab switch
     * begins a new one and stores it here before committing.
     */
    private FragmentTransaction transaction;
    /**
     * Both fragments are created once with the activity. After each successful load they get their
     * arguments from bundleInfo and bundleRecords, and tab switches put these same instances back
     * into the container.
     */
    private CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
    private ContanctRecordsFragment contanctRecordsFragment = new ContanctRecordsFragment();
    /**
     * The same bundle objects are reused across reloads; each load overwrites the same keys and
     * hands the bundle to its fragment again.
     */
    private Bundle bundleInfo = new Bundle();
    private Bundle bundleRecords = new Bundle();
    /**
     * Set to this in onCreate; because it is static, it points at the most recently created page.
     */
    public static CustomerInfoDetailActivity instance;
    /**
     * Request codes for startActivityForResult. onActivityResult reloads the detail for both
     * codes, and for REFRESH_DATA_UPDATE it also clears isFrom.
     */
    private static final int REFRESH_DATA = 1;
    private static final int REFRESH_DATA_UPDATE = 2;
    /**
     * Copied from the last load; when true, the test-drive button opens the tips page instead of
     * starting a new test drive.
     */
    private boolean driveing;
    /**
     * Level code from the last load. The test-drive, follow-up, order and quote handlers stop with
     * a toast when it is 15191007 or 15191006.
     */
    private String intentLevel;
    private String actionIds;
    private TextView tvIm;
    /**
     * Shared by several handlers and dialog callbacks; each one assigns a fresh Intent here before
     * starting a page, so extras never carry over from an earlier tap.
     */
    private Intent intent;
    /**
     * mPopupWindow holds the contact menu (message, call, IM) and mPopupWindow2 holds the
     * more-actions menu; each gets new content every time it is shown.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow2;
    private TextView tv_hide;
    /**
     * openId, imChannel and imStateBean are filled by doGetImState when the contact menu opens;
     * the IM item needs imStateBean to be non-null before it starts a conversation.
     */
    private String openId;
    private String imChannel;
    private IMStateBean.DataBean imStateBean;
    private String planDate;
    private String recordVersion;
    private String scene;
    private String clueType;
    private String clueStatus;
    /**
     * Read from the same response field as intentLevel; the quote page receives this copy.
     */
    private String intentLevelToFlow;
    private int actionId;
    private String customerBusinessId;//业务id
    /**
     * Filled from getCustomerBusinessId(). The quote page receives it under the
     * potentialCustomersId key, and the related-potential page receives it as customerBusinessId.
     */
    private String potentialCustomersIdNewBaojia;
    /**
     * Customer id echoed back by the last response; it is sent to the test-drive pages.
     */
    private String potentialCustomersIdNew;
    private String intentBrand;//品牌
    private String intentSeries;//车系
    private String intentModel;//车型
    private String intentPackage;//配置
    private String intentColor;//颜色
    private String isArrived;//是否到店
    private CustomerInfoDetailBean.DataBean customerInfo;
    /**
     * Replaced with the response's list on each load, so it can become null when the response has
     * no list.
     */
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();
    private String mobilePhone;
    private String customerName;
    private String gender;//性别
    /**
     * When this equals 10041002, the follow-up button shows a toast instead of opening the plan
     * page.
     */
    private String canAction;//是否可以跟进计划
    private String isEdit;//是否可以编辑线索
    /**
     * Registered in onCreate for the "refresh" action and unregistered in onDestroy.
     */
    private MyBroadcastReceiver refreshReceiver;
    private String businessClassify;
    /**
     * Names the launching page. It selects how the id is read, which sections are hidden, and
     * whether a load opens the follow-up page; onActivityResult resets it to an empty string.
     */
    private String isFrom;
    /**
     * Static and shared by every instance; each page keeps its own copy in
     * detailPotentialCustomersId, which the broadcast receiver, the refresh event and
     * onActivityResult reload with.
     */
    public static String potentialCustomersId;
    /**
     * Set once the id is known, either straight from the intent or from the reception lookup.
     */
    private String detailPotentialCustomersId;
    private String modelId;
    /**
     * Read only when isFrom is ConsultantEHFragment, and exchanged for a customer id by
     * selectJumpPotentialByReceptionId.
     */
    private String receptionId;
    private String customerId;
    private String address;
    private String ctCode;
    private String certificateNo;
    private boolean isInShop;//到店状态，一进入的是否到店状态；
    private String cityName;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String areaId;
    private String areaName;
    private String industry;
    private String customerType;
    private String idCardType;
    private String idCardNum;
    /**
     * Returned by the reception lookup: "2" disables the follow-up button, and "3" hides the
     * bottom bar and the more button.
     */
    private String btnPower;

    private String testDriveStatus;
    private String testDriveStatusNotNull;

    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_sex)
    HeadGenderView tvSex;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.user_img)
    HeadGenderView userImg;
    @BindView(R.id.ll_adviser_name_layout)
    LinearLayout llAdviserNameLayout;

    @BindView(R.id.tv_drive_state)
    TextView tvDriveState;
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.tv_adviser_name)
    TextView tvAdviserName;
    @BindView(R.id.tv_clue_state)
    TextView tvClueState;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.img_inshop)
    ImageView imgInshop;
    @BindView(R.id.tv_inshop)
    TextView tvInshop;
    @BindView(R.id.img_test_drive)
    ImageView imgTestDrive;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.tv_to_test_drive)
    TextView tvToTestDrive;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    @BindView(R.id.img_hand_car)
    ImageView imgHandCar;
    @BindView(R.id.tv_hand_car)
    TextView tvHandCar;
    @BindView(R.id.tv_to_hand_car)
    TextView tvToHandCar;
    @BindView(R.id.img_defeat)
    ImageView imgDefeat;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_to_defeat)
    TextView tvToDefeat;


    @BindView(R.id.scroll_view)
    MyScrollView scrollView;


    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_plan_hour)
    TextView tvPlanHour;
    @BindView(R.id.tv_plan)
    TextView tvPlan;

    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.ll_shijia)
    LinearLayout llShijia;
    @BindView(R.id.tv_more)
    LinearLayout tvMore;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_order_txt)
    TextView tvOrderTxt;
    @BindView(R.id.tv_order_icon)
    TextView tvOrderIcon;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_info_detail_activity);
        // Views must be bound before initViewsAndGetIntent runs, because it touches many of them.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue), 1f);
        instance = this;
        // Registered before the first load starts, so any "refresh" broadcast sent after this
        // point triggers a reload.
        aboutBroadcastReceiver();
        initViewsAndGetIntent();
        // These replace the popups created inside initViewsAndGetIntent; onDestroy dismisses the
        // ones stored here.
        mPopupWindow = new PopupWindow(this);
        mPopupWindow2 = new PopupWindow(this);
    }

    /**
     * Decides where the customer id comes from, shows or hides the action areas by role and by
     * launch source, shows the first tab, then starts the load. The isFrom extra must be present,
     * because it is dereferenced with equals.
     */
    private void initViewsAndGetIntent() {
        isFrom = getIntent().getStringExtra("isFrom");
        if (isFrom.equals("String") || isFrom.equals("展厅顾问修改预约计划")) {
            // For these two sources an empty extra leaves the static potentialCustomersId at
            // whatever value an earlier page stored, so the page shows that customer.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("potentialCustomersId"))) {
                potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
            }
        } else if (isFrom.equals("ConsultantEHFragment")) {
            // This source passes a reception id under "id"; the customer id is fetched later from
            // the server.
            receptionId = getIntent().getStringExtra("id");
        } else {
            potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        }

        // Both operands are the same literal, so this block runs on every launch: the quote and
        // test-drive entries are hidden and the defeat label is replaced.
        if ("wsl".equals("wsl")) {
            llBaojia.setVisibility(View.GONE);
            llShijia.setVisibility(View.GONE);
            tvDefeat.setText("下表");
        }

        textView2.setText("潜客明细");

        mPopupWindow = new PopupWindow(this);
        mPopupWindow2 = new PopupWindow(this);

        // A role string containing 10061013 gets the read-only layout: bottom bar, more button and
        // plan row hidden, adviser name shown. Every other role gets the reverse.
        String currentRole = sp.getString("currentRole", "");
        if (currentRole.contains("10061013")) {
            llBottomLayout.setVisibility(View.GONE);
            llMoreClue.setVisibility(View.GONE);
            llAdviserNameLayout.setVisibility(View.VISIBLE);
            llPlan.setVisibility(View.GONE);
        } else {
            llBottomLayout.setVisibility(View.VISIBLE);
            llMoreClue.setVisibility(View.VISIBLE);
            llAdviserNameLayout.setVisibility(View.GONE);
            llPlan.setVisibility(View.VISIBLE);
        }

        tvLeft.setOnClickListener(this);
        manager = getSupportFragmentManager();  //此处注意一定导v4包
        transaction = manager.beginTransaction();
        // Checked before initListener attaches the change listener, so this initial check does not
        // trigger a fragment replace.
        rbBase.check(R.id.rbt_base_one);//默认选中客户信息
        //默认为了显示第一个Fragment
        transaction.add(R.id.fragment_container, customerInfoFragment);
        transaction.show(customerInfoFragment);
        // Committed before any data arrives; the fragment receives its arguments and data when
        // doGetInfoData succeeds.
        transaction.commit();

        // Applied after the role check, so for these two sources the bottom bar and more button
        // stay hidden whatever the role.
        if (TextUtils.equals("报表", isFrom) || TextUtils.equals("RelatedPotentialActivity", isFrom)) {
            llBottomLayout.setVisibility(View.GONE);
            llMoreClue.setVisibility(View.GONE);
        }

        // Only the reception source waits for a server lookup; every other source starts loading
        // right away with the id resolved above.
        if (isFrom.equals("ConsultantEHFragment")) {
            selectJumpPotentialByReceptionId(receptionId);
        } else {
            // The per-page copy is taken here so later reloads keep using this customer even if
            // another page changes the static id.
            detailPotentialCustomersId = potentialCustomersId;
            doGetInfoData(potentialCustomersId);
        }
    }

    /**
     * Listens for the "refresh" action and reloads through MyBroadcastReceiver; the matching
     * unregister is in onDestroy.
     */
    private void aboutBroadcastReceiver() {
        refreshReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        registerReceiver(refreshReceiver, filter);
    }

    /**
     * 根据问诊id查询潜客id
     **/
    private void selectJumpPotentialByReceptionId(String id) {
        // Exchanges the reception id for a customer id. If the response is unsuccessful or has no
        // data, nothing is loaded and the page keeps its empty views.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).selectJumpPotentialByReceptionId(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JieDaiToDetailBean>() {
                    @Override
                    public void onNext(JieDaiToDetailBean jieDaiToDetailBean) {
                        if (jieDaiToDetailBean.isSuccess() && jieDaiToDetailBean.getData() != null) {
                            potentialCustomersId = jieDaiToDetailBean.getData().getPotentialCustomersId();
                            detailPotentialCustomersId = potentialCustomersId;
                            btnPower = jieDaiToDetailBean.getData().getBtnPower();
                            // doGetInfoData is asynchronous, so the btnPower checks below run
                            // before the detail arrives. They touch only the plan button's enabled
                            // state and the bottom views' visibility, which the load does not
                            // change.
                            doGetInfoData(potentialCustomersId);

                            if ("2".equals(btnPower)) {//跟进按钮置灰
                                tvPlan.setEnabled(false);
                            } else if ("3".equals(btnPower)) {//隐藏所有操作
                                llBottomLayout.setVisibility(View.GONE);
                                llMoreClue.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the popups are dismissed so none outlives the
        // window.
        unregisterReceiver(refreshReceiver);
        mPopupWindow.dismiss();
        mPopupWindow2.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Called from doGetInfoData's success path, so these listeners exist only after the first load
     * succeeds. They are set again on each later load, and each new listener replaces the previous
     * one.
     */
    private void initListener() {
        llShijia.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llBaojia.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);
        // Each switch replaces the container content with one of the two long-lived fragment
        // instances.
        rbBase.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbt_base_one: {
                    hideFragment();
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.fragment_container, customerInfoFragment);
                    transaction.commit();
                    break;
                }
                case R.id.rbt_base_two: {
                    hideFragment();
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.fragment_container, contanctRecordsFragment);
                    transaction.commit();
                    break;
                }
            }
        });
    }

    /**
     * The single load path for the page. On success (non-null bean, non-null data and the success
     * flag set), it fills the header, copies fields into the page, passes the new data to the
     * visible tab, may open the follow-up page, and attaches listeners. An unsuccessful response
     * leaves all page state as it was.
     */
    private void doGetInfoData(String potentialCustomerId) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .potentialCustomerDetail(potentialCustomerId, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean bean) {
                        if (bean != null && bean.getData() != null && bean.isSuccess()) {
                            loading.close();
                            customerInfo = bean.getData();
                            // setDataToView runs before the field copies below, so it reads
                            // everything it needs from the bean rather than from those fields.
                            setDataToView(bean);
                            potentialCustomersIdNew = bean.getData().getPotentialCustomersId();
                            potentialCustomersIdNewBaojia = bean.getData().getCustomerBusinessId();
                            driveing = bean.getData().isDriveing();
                            planDate = bean.getData().getPlanActionDate();
                            recordVersion = bean.getData().getRecordVersion();
                            scene = bean.getData().getTaskName();
                            clueType = bean.getData().getClueType();
                            clueStatus = bean.getData().getClueStatus();
                            intentLevel = bean.getData().getIntentLevel();
                            // For this level code the order button is greyed and disabled; nothing
                            // in this page enables it again, so it stays disabled for the life of
                            // the page.
                            if ("15191004".equals(bean.getData().getIntentLevel())) {
                                tvOrderTxt.setTextColor(getResources().getColor(R.color.color_c3c3c3));
                                tvOrderIcon.setBackgroundResource(R.mipmap.icon_dindan_normal);
                                llOrder.setEnabled(false);
                            }
                            intentLevelToFlow = bean.getData().getIntentLevel();
                            actionIds = bean.getData().getActionId();
                            customerBusinessId = bean.getData().getCustomerBusinessId();
                            intentBrand = bean.getData().getIntentBrandId();
                            intentColor = bean.getData().getIntentColorId();
                            intentModel = bean.getData().getIntentModelId();
                            intentPackage = bean.getData().getIntentPackageId();
                            intentSeries = bean.getData().getIntentSeriesId();
                            isArrived = bean.getData().getIsArrived();

                            customerName = bean.getData().getCustomerName();//客户名字
                            gender = bean.getData().getGender();//性别
                            canAction = bean.getData().getCanAction();//是否可以跟进计划
                            isEdit = bean.getData().getIsEdit();//是否可以编辑客户信息
                            businessClassify = bean.getData().getBusinessAnaly();

                            // These keys must match the ones initFragments writes. The bundles are
                            // the same objects on every load, so the values are overwritten in
                            // place.
                            bundleInfo.putSerializable("customerInfoDetailBean", bean.getData());
                            bundleRecords.putSerializable("recordsList", bean.getData().getCustomerBusinessId());
                            bundleRecords.putSerializable("phone", bean.getData().getMobilePhone());
                            bundleRecords.putSerializable("beginTime", bean.getData().getCreatedAt());
                            bundleRecords.putSerializable("userId", bean.getData().getPotentialCustomersId());
                            customerInfoFragment.setArguments(bundleInfo);
                            contanctRecordsFragment.setArguments(bundleRecords);

                            //更新customerinfofragment数据
                            if (contanctRecordsFragment.isVisible()) {
                                contanctRecordsFragment.refreshData(customerBusinessId);
                            } else if (customerInfoFragment.isVisible()) {
                                customerInfoFragment.setDataToView(bean.getData());
                            }

                            // For this launch source, every successful load opens the follow-up
                            // page. onActivityResult clears isFrom when that page returns, so the
                            // reload it triggers does not open the page again.
                            if (isFrom.equals("展厅顾问修改预约计划")) {
                                intent = new Intent(CustomerInfoDetailActivity.this, ClueFlowNewActivity.class);
                                intent.putExtra("planActionDate", planDate);
                                intent.putExtra("recordVersion", recordVersion);
                                intent.putExtra("scene", scene);
                                intent.putExtra("clueType", clueType);
                                intent.putExtra("clueStatus", clueStatus);
                                intent.putExtra("intentLevel", intentLevel);
                                intent.putExtra("actionId", actionIds);
                                intent.putExtra("customerBusinessId", customerBusinessId);
                                intent.putExtra("intentBrand", intentBrand);
                                intent.putExtra("intentColor", intentColor);
                                intent.putExtra("intentModel", intentModel);
                                intent.putExtra("intentPackage", intentPackage);
                                intent.putExtra("intentSeries", intentSeries);
                                intent.putExtra("isArrived", isArrived);
                                // customerInfo was assigned earlier in this same callback, so it
                                // is non-null here.
                                intent.putExtra("remark", customerInfo.getTaskName());
                                intent.putExtra("markup", customerInfo.getMarkup());//销售顾问意见
                                intent.putExtra("businessClassify", businessClassify);
                                startActivityForResult(intent, REFRESH_DATA_UPDATE);
                            }
                            initListener();
                        }
                    }
                });
    }

    /**
     * Fills the header, progress strip, plan row and adviser name from the response, and caches
     * the address and identity values that the order page needs.
     */
    private void setDataToView(CustomerInfoDetailBean bean) {
        address = bean.getData().getAddress();
        ctCode = bean.getData().getCtCode();
        certificateNo = bean.getData().getCertificateNo();
        customerId = bean.getData().getPotentialCustomersId();
        isInShop = bean.getData().isShop();
        // An empty name leaves the previous text in place; the customer-type block below may
        // overwrite this text again.
        if (!TextUtils.isEmpty(bean.getData().getCustomerName())) {//客户姓名
            tvUserName.setText(bean.getData().getCustomerName());
        }
        tvSex.setGender(bean.getData().getGender());
        userImg.setGender(bean.getData().getGender());
        //客戶级别
        if (!TextUtils.isEmpty(bean.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getIntentLevel()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
            // setLevelBG also sets the text color, so its choice is applied after the white color
            // set just above.
            setLevelBG(tvUserLevel, tvUserLevel, bean.getData().getIntentLevel());
        } else {
            // When the level code is empty, the temperature code's display name is shown instead
            // and no level background is applied.
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getTemperature()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // An empty phone keeps the previous value, so a reload never clears a number that is
        // already known.
        if (!TextUtils.isEmpty(bean.getData().getMobilePhone())) {
            mobilePhone = bean.getData().getMobilePhone();
        }

        //意向车型
        carTypelistBeans = bean.getData().getClueIntentDTOList();
        // Each entry flagged 10041001 writes its car to tvPhone, so the last flagged entry wins,
        // and with no flagged entry the view keeps its old text. With an empty or missing list,
        // the record's own intent car is shown.
        if (carTypelistBeans != null && carTypelistBeans.size() > 0) {
            for (int i = 0; i < carTypelistBeans.size(); i++) {
                if (carTypelistBeans.get(i).getIsMainIntent().equals("10041001")) {
                    tvPhone.setText(carTypelistBeans.get(i).getIntentCar());
                }
            }
        } else {
            tvPhone.setText(bean.getData().getIntentCar());
        }

        // For these three package names, the progress strip and header use the alternative
        // selectors and background color; other packages are left as they are.
        if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.pre")
                || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu")
                || BaseApplcation.getmContext().getApplicationInfo().packageName.equals(("com.galnovex.dms.isuzu.test"))) {
            imgInshop.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvInshop.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            tvToTestDrive.setBackgroundResource(R.drawable.customer_line_selector_isuzu);
            imgTestDrive.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvTestDrive.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            imgOrder.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvOrder.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            tvToOrder.setBackgroundResource(R.drawable.customer_line_selector_isuzu);
            imgHandCar.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvHandCar.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            tvToHandCar.setBackgroundResource(R.drawable.customer_line_selector_isuzu);
            imgDefeat.setBackgroundResource(R.drawable.hook_red_bg_selector);
            tvDefeat.setTextColor(getResources().getColor(R.color.customer_type_selector));
            tvToDefeat.setBackgroundResource(R.drawable.customer_line_selector);
            reParent.setBackgroundColor(getResources().getColor(R.color.color_4977DD));
        }

        // Each stage's selected state comes straight from its flag. For example, isShop and
        // isTestDrive true with isSubscription, isDelivery and isDefeated false selects the first
        // two stages and clears the rest.
        imgInshop.setSelected(bean.getData().isShop());
        tvInshop.setSelected(bean.getData().isShop());
        imgTestDrive.setSelected(bean.getData().isTestDrive());
        tvToTestDrive.setSelected(bean.getData().isTestDrive());
        tvTestDrive.setSelected(bean.getData().isTestDrive());
        imgOrder.setSelected(bean.getData().isSubscription());
        tvOrder.setSelected(bean.getData().isSubscription());
        tvToOrder.setSelected(bean.getData().isSubscription());
        imgHandCar.setSelected(bean.getData().isDelivery());
        tvHandCar.setSelected(bean.getData().isDelivery());
        tvToHandCar.setSelected(bean.getData().isDelivery());
        imgDefeat.setSelected(bean.getData().isDefeated());
        tvDefeat.setSelected(bean.getData().isDefeated());
        //客户地址
        provinceId = bean.getData().getProvince();
        // The province, city, area and industry values are cached for the order page extras built
        // in VerifyCustomerName.
        provinceName = bean.getData().getProvinceName();
        cityId = bean.getData().getCity();
        cityName = bean.getData().getCityName();
        areaId = bean.getData().getArea();
        areaName = bean.getData().getAreaName();
        industry = bean.getData().getIndustry();

        // Pages opened from the appointment detail never show the plan row. Otherwise the role
        // decides first, and for other roles the presence of a plan date decides.
        if (isFrom.equals("AppointmentDetailActivity")) {
            llPlan.setVisibility(View.GONE);
        } else {
            //跟进计划
            String currentRole = sp.getString("currentRole", "");
            if (currentRole.contains("10061013")) {
                llPlan.setVisibility(View.GONE);
            } else {
                // The literal comparison never matches, so only the listed packages in the next
                // branch get the alternative colors.
                if ("hq".equals("wsl")) {
                    tvPlanTime.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvPlanHour.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));
                } else if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.pre")
                        || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu")
                        || BaseApplcation.getmContext().getApplicationInfo().packageName.equals(("com.galnovex.dms.isuzu.test"))) {
                    tvPlanTime.setTextColor(getResources().getColor(R.color.color_4977DD));
                    tvPlanHour.setTextColor(getResources().getColor(R.color.color_4977DD));
                    llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));
                }
                // The plan date string is parsed as a long, and the same value is formatted twice:
                // "yyyy-MM-dd" for the label and "HH:mm" for the hour. Long.parseLong throws
                // NumberFormatException on a non-numeric value.
                if (!TextUtils.isEmpty(bean.getData().getPlanActionDate())){//跟进计划
                    llPlan.setVisibility(View.VISIBLE);
                    tvPlanTime.setText("下次跟进计划" + DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "yyyy-MM-dd") + "   ");
                    tvPlanHour.setText(DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "HH:mm"));
                }else {
                    llPlan.setVisibility(View.GONE);
                }
            }
        }
        //跟进状态
        if (!TextUtils.isEmpty(bean.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getClueStatus()));
        }


        // idCardType and idCardNum repeat the ctCode and certificateNo values read at the top of
        // this method.
        customerType = bean.getData().getCustomerType();
        idCardType = bean.getData().getCtCode();
        idCardNum = bean.getData().getCertificateNo();

        // 15231003 shows the customer name as the company and the contact name as the user name,
        // with the type label visible. 15231001 shows the customer name and hides the company row
        // and type label. Any other non-empty code leaves these views as they were.
        if (!TextUtils.isEmpty(bean.getData().getCustomerType())) {
            if (bean.getData().getCustomerType().equals("15231003")) {//企业
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(bean.getData().getCustomerName());
                tvUserName.setText(bean.getData().getContactName());
                tvDriveState.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getCustomerType()));
            } else if (bean.getData().getCustomerType().equals("15231001")) {//个人
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(bean.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);
            }
        }
        // When both names are present, the current consultant name, written second, is the one
        // shown.
        if (!TextUtils.isEmpty(bean.getData().getConsultantTeleName())) {
            tvAdviserName.setText(bean.getData().getConsultantTeleName());

        }
        if (!TextUtils.isEmpty(bean.getData().getCurrentConsultantName())) {
            tvAdviserName.setText(bean.getData().getCurrentConsultantName());

        }

        // Sent to the test-drive pages as modelId.
        modelId = bean.getData().getIntentModelId();

        // After each load, scrolls so that the inner layout's top is brought into view.
        scrollView.smoothScrollTo(0, llInner.getTop());

    }

    /**
     * Looks up the level's display name and picks a background and text color. H, A and B get
     * white text on their own shapes, C and D get the dark level color, and any other name gets
     * the plain shape. For example, a code whose name is "B" gives quality_shape_b with white
     * text. bgView and textView may be the same view, as in setDataToView.
     */
    public void setLevelBG(TextView bgView, TextView textView, String levelCode) {
        String levelName = SqlLiteUtil.getTcNameByCode(CustomerInfoDetailActivity.this, levelCode);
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

    /**
     * Writes the same argument keys as doGetInfoData's success path and hands the bundles to the
     * two fragments; a key changed in one place must change in the other.
     */
    private void initFragments(CustomerInfoDetailBean.DataBean bean) {
        bundleInfo.putSerializable("customerInfoDetailBean", bean);
        bundleRecords.putSerializable("recordsList", bean.getCustomerBusinessId());
        bundleRecords.putSerializable("phone", bean.getMobilePhone());
        bundleRecords.putSerializable("beginTime", bean.getCreatedAt());
        bundleRecords.putSerializable("userId", bean.getPotentialCustomersId());
        customerInfoFragment.setArguments(bundleInfo);
        contanctRecordsFragment.setArguments(bundleRecords);
    }

    /**
     * Adds hide operations for both fragments to the transaction held in the field.
     */
    private void hideFragment() {
        if (customerInfoFragment != null) {
            transaction.hide(customerInfoFragment);
        }
        if (contanctRecordsFragment != null) {
            transaction.hide(contanctRecordsFragment);
        }
    }

    /**
     * Single handler for the page's buttons and for the items of both popups; the popup items'
     * listeners are set each time a popup is shown. The two timing helpers are used with opposite
     * polarity: a true result from ViewCanClickUtils.isFastClick() lets the action run, while a
     * true result from UIUtils.isFastClick() returns early.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shijia: {//试驾
                // Without braces, this if governs the whole chain below, so nothing happens when
                // it returns false.
                if (ViewCanClickUtils.isFastClick())
                    if (driveing) {//正在试驾
                        Intent intent = new Intent(this, TestDriveTipsActivity.class);
                        intent.putExtra("isFrom", "试驾中");
                        startActivity(intent);
                    } else if ("15191007".equals(intentLevel) || "15191006".equals(intentLevel)) {//线索已战败或无效
                        Toast.makeText(this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                    } else if ("bq".equals("wsl") || "arcfox".equals("wsl") || "beijing".equals("wsl")) {
                        intent = new Intent(this, TestDriveActivityBQ.class);
                        intent.putExtra("comeFrom", "CustomerInfoDetailActivity");
                        intent.putExtra("potentialCustomersId", potentialCustomersIdNew);
                        intent.putExtra("modelId", modelId);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        startActivityForResult(intent, REFRESH_DATA);
                    } else {//正常试驾界面
                        // The literal comparisons above never match, so a test drive that is not
                        // blocked always opens here, started without a result.
                        intent = new Intent(this, TestDriveActivity.class);
                        intent.putExtra("comeFrom", "CustomerInfoDetailActivity");
                        intent.putExtra("potentialCustomersId", potentialCustomersIdNew);
                        intent.putExtra("modelId", modelId);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        startActivity(intent);
                    }
                break;
            }
            // The message, call and IM items belong to the contact popup; each one closes the
            // popup after acting.
            case R.id.re_msg:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_call:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_im:
                // Only a loaded IM state whose useful code is 20001001 opens a conversation, using
                // the open id and channel from doGetImState; otherwise the tap just closes the
                // popup.
                if (imStateBean != null && "20001001".equals(imStateBean.getUseful())) {
                    intent = new Intent(this, ConversationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", openId);
                    bundle.putString("imChanel", imChannel);
                    bundle.putString("headImgUrl", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
                break;
            case R.id.tv_more:
                showLongClickPop();
                break;
            case R.id.ll_more_clue:
                showMoreClickPop();
                break;
            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.re_related_potential:   //关联潜客
                if (UIUtils.isFastClick())
                    return;
                mPopupWindow2.dismiss();
                intent = new Intent(this, RelatedPotentialActivity.class);
                intent.putExtra("customerBusinessId", potentialCustomersIdNewBaojia);
                intent.putExtra("mobilePhone", mobilePhone);
                startActivity(intent);
                break;
            case R.id.re_transfer: {   //客户转移
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intent = new Intent(this, SelectSalesActivity.class);
                    intent.putExtra("clueRecordIds", customerBusinessId);
                    intent.putExtra("clueTypes", clueType);
                    intent.putExtra("isFrom", "CustomerInfoDetailActivityConsultantTel");//展厅顾问-电话
                    // The result comes back under REFRESH_DATA, which reloads the detail.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, REFRESH_DATA);
                    mPopupWindow2.dismiss();
                }
                break;
            }
            case R.id.re_edit_clue:  //编辑潜客
                // isEdit comes from the last load and is checked before the timing helper; the
                // popup closes in every case.
                if (isEdit.equals("10041002")) {
                    Toast.makeText(this, "该线索不可编辑", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        intent = new Intent(this, EditArchievActivityTel.class);
                        intent.putExtra("clueType", clueType);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        intent.putExtra("isFrom", "CustomerInfoDetailActivity");
                        startActivity(intent);
                    }
                }
                mPopupWindow2.dismiss();
                break;
            case R.id.re_call_record://通话记录
                if (UIUtils.isFastClick())
                    return;
                mPopupWindow2.dismiss();
                intent = new Intent(this, CallRecordActivity.class);
                intent.putExtra("customerInfo", customerInfo);
                startActivity(intent);
                break;
            case R.id.re_clue_relevant:// 关联线索
                if (UIUtils.isFastClick())
                    return;
                startActivity(new Intent(this, CorrelationClueDialogActivity.class)
                        .putExtra("customerBusinessId", customerBusinessId)
                        .putExtra("mobilePhone", mobilePhone));
                mPopupWindow2.dismiss();
                break;
            case R.id.tv_plan://跟进计划
                // Checks run in order: follow-up not allowed (10041002), then level 15191007 or
                // 15191006, then the timing helper. Only the last path opens the plan page.
                if (canAction.equals("10041002")) {
                    Toast.makeText(this, "目前暂没有跟进计划", Toast.LENGTH_SHORT).show();
                } else if ("15191007".equals(intentLevel) || "15191006".equals(intentLevel)) {//线索已战败或无效
                    Toast.makeText(this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        // customerInfo is non-null here, because this listener is attached only
                        // after a successful load.
                        intent = new Intent(this, ClueFlowNewActivity.class);
                        intent.putExtra("planActionDate", planDate);
                        intent.putExtra("recordVersion", recordVersion);
                        intent.putExtra("scene", scene);
                        intent.putExtra("clueType", clueType);
                        intent.putExtra("clueStatus", clueStatus);
                        intent.putExtra("intentLevel", intentLevel);
                        intent.putExtra("actionId", actionIds);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        intent.putExtra("intentBrand", intentBrand);
                        intent.putExtra("intentColor", intentColor);
                        intent.putExtra("intentModel", intentModel);
                        intent.putExtra("intentPackage", intentPackage);
                        intent.putExtra("intentSeries", intentSeries);
                        intent.putExtra("isArrived", isArrived);
                        intent.putExtra("customerInfo", customerInfo);//客户信息
                        intent.putExtra("businessClassify", businessClassify);//线索分类
                        intent.putExtra("remark", customerInfo.getTaskName());
                        intent.putExtra("markup", customerInfo.getMarkup());//销售顾问意见
                        intent.putExtra("isInShop", isInShop);//到店状态
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_order://跳转到订单
                // Order path: level check, then clue status 70001003, then the timing helper. A
                // customer already marked as in shop goes straight to the name check; others are
                // first asked whether they have arrived.
                if ("15191007".equals(intentLevel) || "15191006".equals(intentLevel)) {
                    Toast.makeText(this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                } else {
                    if ("70001003".equals(clueStatus)) {//无效
                        Toast.makeText(this, "本客户为无效潜客，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                    } else if (ViewCanClickUtils.isFastClick()) {//创建订单
                        if (isInShop){
                            VerifyCustomerName();
                        }else {
                            VerifyInshopDialog();
                        }
                    }
                }
                break;
            case R.id.ll_phone:
                // The caller is the signed-in user's phone from shared preferences, and the called
                // number comes from the loaded record rather than from mobilePhone.
                CallUserBean callUserBean = new CallUserBean();
                callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                callUserBean.setCalled(customerInfo.getMobilePhone());
                callUserBean.setName(customerName);
                callUserBean.setHeadUrl("");

                DuDuManager.openCallPhone(this, callUserBean);
                break;
            case R.id.ll_baojia://报价

                // The quote page receives the business id under the potentialCustomersId key.
                if ("15191007".equals(intentLevel) || "15191006".equals(intentLevel)) {
                    Toast.makeText(this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                } else if (ViewCanClickUtils.isFastClick()) {
                    intent = new Intent(this, BaoJiaDialogActivity.class);
                    intent.putExtra("potentialCustomersId", potentialCustomersIdNewBaojia);
                    intent.putExtra("customerName", customerName);
                    intent.putExtra("mobilePhone", mobilePhone);
                    intent.putExtra("intentLevel", intentLevelToFlow);
                    intent.putExtra("sex", gender);
                    intent.putExtra("actionId", actionIds);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * "是" records an arrival on the server and continues to the name check only if that call
     * succeeds. "否" skips the arrival and continues directly.
     */
    private void VerifyInshopDialog() {
        new IosAlertDialog(this).builder().setTitle("提示")
                .setMsg("该潜客未到店，请确认是否到店？")
                .setPositiveButton("是", v -> {
                    doInshopAction();

                }).setNegativeButton("否", v -> {
            VerifyCustomerName();
        }).show();
    }

    /**
     * 潜客线索到店操作方法
     **/
    private void doInshopAction() {
        // isInShop is not updated from this call; it changes only on the next load. An
        // unsuccessful response ends the flow without opening the order page.
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).insertArrival(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<InsertArrivalBean>() {
                    @Override
                    public void onNext(InsertArrivalBean bean) {
                        if (bean.isSuccess()) {
                            VerifyCustomerName();
                        }
                    }
                });
    }

    /**
     * Decides whether to ask the user to fix the customer's name before the order page opens. The
     * displayed name triggers the dialog when it contains 总, 生, 女士, 小姐 or 暂无, or has exactly one
     * character: "王总" and "李" both prompt, while "张三丰" goes straight to the order page. For
     * company customers the view holds the contact name, so that name is the one checked.
     */
    private void VerifyCustomerName(){
        if (tvUserName.getText().toString().contains("总") || tvUserName.getText().toString().contains("生") || tvUserName.getText().toString().contains("女士")//创建订单
                || tvUserName.getText().toString().contains("小姐") || tvUserName.getText().toString().contains("暂无") || tvUserName.getText().length() == 1) {
            new IosAlertDialog(CustomerInfoDetailActivity.this).builder().setCancelable(false).setTitle("提示")
                    .setMsg("请确认客户名称及客户其他信息已填写正确,是否需要修改")
                    .setPositiveButton("确认修改", v -> {
                        // Editing returns under REFRESH_DATA, which reloads the detail; the order
                        // page is not opened on this path.
                        intent = new Intent(CustomerInfoDetailActivity.this, EditArchievActivityTel.class);
                        intent.putExtra("clueType", clueType);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        intent.putExtra("isFrom", "CustomerInfoDetailActivity");
                        startActivityForResult(intent, REFRESH_DATA);
                    }).setNegativeButton("不修改", v -> {
                // Same extras as the direct launch in the else branch; change both together.
                startActivityForResult(new Intent(getApplicationContext(), SaleOrderAddActivity.class).putExtra("isFrom", "CustomerInfoDetailActivity").putExtra("customerName", customerName)
                        .putExtra("mobilePhone", mobilePhone).putExtra("customerId", customerId)
                        .putExtra("customerBusinessId", customerBusinessId).putExtra("address", address)
                        .putExtra("certificateNo", certificateNo).putExtra("ctCode", ctCode)
                        .putExtra("provinceId", provinceId).putExtra("provinceName", provinceName)
                        .putExtra("cityId", cityId).putExtra("cityName", cityName)
                        .putExtra("areaId", areaId).putExtra("areaName", areaName)
                        .putExtra("industry", industry).putExtra("gender", gender)
                        .putExtra("customerType", customerType), REFRESH_DATA);

            }).show();
        } else {
            startActivityForResult(new Intent(getApplicationContext(), SaleOrderAddActivity.class).putExtra("isFrom", "CustomerInfoDetailActivity").putExtra("customerName", customerName)
                    .putExtra("mobilePhone", mobilePhone).putExtra("customerId", customerId)
                    .putExtra("customerBusinessId", customerBusinessId).putExtra("address", address)
                    .putExtra("certificateNo", certificateNo).putExtra("ctCode", ctCode)
                    .putExtra("provinceId", provinceId).putExtra("provinceName", provinceName)
                    .putExtra("cityId", cityId).putExtra("cityName", cityName)
                    .putExtra("areaId", areaId).putExtra("areaName", areaName)
                    .putExtra("industry", industry).putExtra("gender", gender)
                    .putExtra("customerType", customerType), REFRESH_DATA);
        }
    }

    /**
     * Builds and shows the contact menu above the bottom bar. The IM item starts disabled and
     * grey, and doGetImState enables it once the server reports the channel usable.
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.long_click_pop, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        ColorDrawable colordra = new ColorDrawable(Color.TRANSPARENT);//无色透明
        mPopupWindow.setBackgroundDrawable(colordra);
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Offsets come from the content's measured size and the bar's size. For example, measured
        // width 300 and bar width 1080 give xPos 780; measured height 200 and bar height 120 give
        // yPos -320, which is passed on tripled as -960.
        int xPos = (Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - llBottomLayout.getWidth()));
        int yPos = -(mPopupWindow.getContentView().getMeasuredHeight() + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, xPos, yPos * 3);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截 // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE 这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout reIm = mPopupWindow.getContentView().findViewById(R.id.re_im);
        RelativeLayout reMsg = mPopupWindow.getContentView().findViewById(R.id.re_msg);
        RelativeLayout reCall = mPopupWindow.getContentView().findViewById(R.id.re_call);
        tv_hide = mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        tvIm = mPopupWindow.getContentView().findViewById(R.id.tv_im);
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);
        // Started only after tvIm has been looked up, because the callback writes to it.
        doGetImState();
        reIm.setOnClickListener(this);
        reMsg.setOnClickListener(this);
        reCall.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
    }

    /**
     * Builds the more-actions menu and shows it under the more button, shifted 240 pixels to the
     * left. The edit label text depends on literal comparisons that never match, so it reads 编辑潜客.
     */
    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {
        mPopupWindow2.setContentView(LayoutInflater.from(this).inflate(R.layout.more_click_pop, null));
        RelativeLayout reEditClue = mPopupWindow2.getContentView().findViewById(R.id.re_edit_clue);
        RelativeLayout reClueRelevant = mPopupWindow2.getContentView().findViewById(R.id.re_clue_relevant);
        RelativeLayout reCallRecord = mPopupWindow2.getContentView().findViewById(R.id.re_call_record);
        RelativeLayout reTransfer = mPopupWindow2.getContentView().findViewById(R.id.re_transfer);
        RelativeLayout re_related_potential = mPopupWindow2.getContentView().findViewById(R.id.re_related_potential);
        TextView tvEditCustomer = mPopupWindow2.getContentView().findViewById(R.id.tv_edit_customer);
        if ("bq".equals("wsl") || "beijing".equals("wsl") || "arcfox".equals("wsl")) {
            tvEditCustomer.setText("编辑客档");
        } else {
            tvEditCustomer.setText("编辑潜客");
        }

        //客户转移
        String currentRole = sp.getString("currentRole", "");
        // A role containing 10061012 makes the transfer item visible here, but the checks further
        // down set its visibility again.
        if (currentRole.contains("10061012")) {
            reTransfer.setVisibility(View.VISIBLE);
        }

        // The call-record item shows only when the stored call_phone_model is "3"; when the key is
        // absent, the default "1" hides it.
        if (!Hawk.get("call_phone_model", "1").equals("3")) {
            reCallRecord.setVisibility(View.GONE);
        }
        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        ColorDrawable colordra = new ColorDrawable(Color.TRANSPARENT);//无色透明
        mPopupWindow2.setBackgroundDrawable(colordra);
        mPopupWindow2.setAnimationStyle(R.style.pop_add);
        mPopupWindow2.setFocusable(true);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);

        mPopupWindow2.showAsDropDown(llMoreClue, -240, 0);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截 // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE 这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        reEditClue.setOnClickListener(this);
        reClueRelevant.setOnClickListener(this);
        reCallRecord.setOnClickListener(this);
        reTransfer.setOnClickListener(this);
        re_related_potential.setOnClickListener(this);
        // The later checks decide the transfer item's visibility: it ends up visible only when
        // appAction contains ACTION_QKZY and the clue status is 70001002 or 70001011.
        List<String> app = Hawk.get("appAction");
        if (app.contains(ACTION_QKZY)) {//有客户转移权限
            reTransfer.setVisibility(View.VISIBLE);
        } else {
            reTransfer.setVisibility(View.GONE);
        }
        if (!clueStatus.equals("70001002") && !clueStatus.equals("70001011")){
            reTransfer.setVisibility(View.GONE);
        }


    }

    /**
     * Asks the server for the customer's IM state by phone and updates the IM item. The fields are
     * stored on any successful response, but the item is enabled only for useful code 20001001; an
     * unsuccessful response leaves the item disabled.
     */
    private void doGetImState() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getImState("wsl", mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean bean) {
                        if (bean.isSuccess()) {
                            imStateBean = bean.getData();
                            imChannel = imStateBean.getImChannel();
                            openId = imStateBean.getOpenId();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCustomerInfoEvent event) {
        // Reloads with this page's own id: the event may come from another customer's page.
        doGetInfoData(detailPotentialCustomersId);
    }

    /**
     * Reloads for both request codes regardless of resultCode, so backing out of the started page
     * also refreshes the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REFRESH_DATA) {//线索转移，编辑潜客
            doGetInfoData(detailPotentialCustomersId);
        } else if (requestCode == REFRESH_DATA_UPDATE) {//展厅顾问修改预约计划
            doGetInfoData(detailPotentialCustomersId);
            // Clearing isFrom stops the follow-up page from reopening when this reload succeeds.
            // It also sends later isFrom checks in setDataToView to their default branches.
            isFrom = "";
        }
    }

    /**
     * An inner class, so it can call doGetInfoData on this page; it is registered only for the
     * "refresh" action.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with this page's own id.
            doGetInfoData(detailPotentialCustomersId);
        }
    }

}
