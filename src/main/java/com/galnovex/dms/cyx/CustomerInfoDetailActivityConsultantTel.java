/*
 * Shows one prospective customer's detail screen: a header filled from a customer-detail request,
 * and a tab area that swaps between an info fragment and a contact-records fragment. Several
 * triggers call doGetInfoData with the id taken from the launching intent: onStart, the "refresh"
 * broadcast, a RefreshCustomerInfoEvent, and returns from screens started for a result. Each
 * successful reply repaints the header, overwrites the shared String fields and refills the
 * fragments' argument bundles. Click listeners for the header actions are attached only after such
 * a reply. The two popup menus and the follow-up, edit, transfer and record screens all read those
 * fields.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.fragments.CustomerInfoFragment;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.ui.clue.CorrelationClueDialogActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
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
 * 潜客基本信息及联系方式
 */
@SuppressLint("Registered")
public class CustomerInfoDetailActivityConsultantTel extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object. This
     * means destroying an older screen never clears the reference held by a newer one.
     */
    public static CustomerInfoDetailActivityConsultantTel instance;
    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call. This
     * one's id comes from a different R class, and onClick's case label uses that same class.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_clue_state)
    TextView tvClueState;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_drive_state)
    TextView tvDriveState;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.tv_sex)
    HeadGenderView tvSex;
    @BindView(R.id.user_img)
    HeadGenderView userImg;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_adviser_name)
    TextView tvAdviserName;
    @BindView(R.id.ll_adviser_name_layout)
    LinearLayout llAdviserNameLayout;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_plan_hour)
    TextView tvPlanHour;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.ll_clue_type_layout)
    LinearLayout llClueTypeLayout;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    @BindView(R.id.img_inshop)
    ImageView imgInshop;
    @BindView(R.id.tv_inshop)
    TextView tvInshop;
    @BindView(R.id.img_test_drive)
    ImageView imgTestDrive;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.img_hand_car)
    ImageView imgHandCar;
    @BindView(R.id.tv_hand_car)
    TextView tvHandCar;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.img_defeat)
    ImageView imgDefeat;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_to_test_drive)
    TextView tvToTestDrive;
    @BindView(R.id.tv_to_hand_car)
    TextView tvToHandCar;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    @BindView(R.id.tv_to_defeat)
    TextView tvToDefeat;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    /**
     * Registered in onCreate for the "refresh" action and unregistered in onDestroy; the two calls
     * must stay paired.
     */
    private MyBroadcastReceiver refreshReceiver;
    /**
     * Request codes for startActivityForResult. onActivityResult reloads the detail for both
     * codes, whatever the result code is.
     */
    private static final int REFRESH_DATA = 1;
    /**
     * Used only for the follow-up flow screen opened from doGetInfoData. Its return also clears
     * isFrom, so that screen is not opened again.
     */
    private static final int REFRESH_DATA_UPDATE = 2;
    private FragmentManager manager;
    /**
     * Holds the most recently begun transaction. hideFragment queues its hide calls on whatever
     * transaction this field holds when it runs.
     */
    private FragmentTransaction transaction;
    /**
     * Both fragments are created once with the activity and reused on every tab switch. Each
     * switch replaces the container's content with one of them.
     */
    private CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
    private ContanctRecordsFragment contanctRecordsFragment = new ContanctRecordsFragment();
    /**
     * Refilled on every successful load. Each bundle is attached once as its fragment's arguments,
     * so later puts land in the same object.
     */
    private Bundle bundleInfo = new Bundle();
    private Bundle bundleRecords = new Bundle();
    /**
     * Taken from the "actionId" extra for both recognised isFrom values. If isFrom matches
     * neither, it stays null and is still sent to the detail request.
     */
    private String potentialCustomersId;
    private PopupWindow mPopupWindow;
    private TextView tvIm, tv_hide;
    private IMStateBean.DataBean imStateBean;
    /**
     * Filled by doGetImState's reply and passed to ConversationActivity as the target id and
     * channel.
     */
    private String openId, imChannel;
    /**
     * Overwritten only when a reply carries a non-empty phone, so a blank phone keeps the previous
     * value. Calling, texting, the IM state request and the related-clue screen all read it.
     */
    private String mobilePhone;
    /**
     * Shared by onNext and several onClick branches; each of them builds a fresh Intent into it
     * before starting a screen.
     */
    private Intent intent;
    /**
     * Read from the launching intent only when isFrom is "String". Every successful load then
     * overwrites it, and it is sent back as the second argument of the detail request.
     */
    private String clueType;
    private CustomerInfoDetailBean.DataBean customerInfo;
    /**
     * Holds the "more" menu. The other PopupWindow holds the call/message/IM menu, and each click
     * branch dismisses the window its item belongs to.
     */
    private PopupWindow mPopupWindow2;
    /**
     * Compared with equals in onCreate and onNext, so it must never be null. onActivityResult
     * resets it to an empty string rather than null for that reason.
     */
    private String isFrom;
    private String planDate;
    private String scene;
    private int actionId;
    private String clueStatus;
    private String recordVersion;
    private String intentLevel;
    private String actionIds;
    private String customerBusinessId;
    private String intentBrand;
    private String intentColor;
    private String intentModel;
    private String intentPackage;
    private String intentSeries;
    private String isArrived;
    /**
     * canAction and isEdit are compared with "10041002" in onClick to block the plan and edit
     * actions. Both stay null until a load succeeds.
     */
    private String canAction;
    private String isEdit;
    private String businessClassify;
    /**
     * Replaced by the reply's list on each load rather than appended to.
     */
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();
    private String intentLevelToFlow;


    /**
     * Builds the screen in this order: binds the views, reads isFrom and the ids from the intent,
     * registers the refresh receiver, then adds the info fragment. It does not load data; onStart
     * does that. The radio button is checked before initListener has set the change listener, so
     * check() does not run the tab-switch code here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_info_detail_activity_tel);
        ButterKnife.bind(this);
        // Tints the status bar with the same colour used for the header.
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue), 1f);
        instance = this;
        // Both rows start hidden, and setDataToView does not change them.
        llClueTypeLayout.setVisibility(View.GONE);
        llAdviserNameLayout.setVisibility(View.GONE);
        refreshReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        registerReceiver(refreshReceiver, filter);
        isFrom = getIntent().getStringExtra("isFrom");
        // The "String" case also takes clueType from the intent. The plan-edit case leaves
        // clueType null until the first reply sets it.
        if (isFrom.equals("String")) {
            potentialCustomersId = getIntent().getStringExtra("actionId");
            clueType = getIntent().getStringExtra("clueType");
        } else if (isFrom.equals("电销顾问修改预约计划")) {
            potentialCustomersId = getIntent().getStringExtra("actionId");
        }

        // The two literals are equal, so this label is always replaced.
        if ("wsl".equals("wsl")) {
            tvDefeat.setText("下表");
        }

        // Each window is created once. Its content view and listeners are rebuilt every time it is
        // shown.
        mPopupWindow = new PopupWindow(this);
        mPopupWindow2 = new PopupWindow(this);
        tvLeft.setOnClickListener(this);
        manager = getSupportFragmentManager();
        // This first transaction uses add. Later tab switches use replace, so the container only
        // ever shows one of the two fragments.
        transaction = manager.beginTransaction();
        rbBase.check(R.id.rbt_base_one);
        transaction.add(R.id.fragment_container, customerInfoFragment);
        transaction.show(customerInfoFragment);
        transaction.commit();

        // None of these literal pairs are equal, so the else branch's title is the one that gets
        // set.
        if ("beijing".equals("wsl") || "arcfox".equals("wsl") || "bq".equals("wsl")) {
            textView2.setText("客档明细");

        } else {
            textView2.setText("潜客明细");

        }

    }

    /**
     * Unregisters the receiver before dropping the static reference. If it did not unregister, a
     * later "refresh" broadcast would call into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Reloads every time the screen becomes visible, including the first start and each return
     * from another screen. This makes the header reflect edits made elsewhere.
     */
    @Override
    protected void onStart() {
        super.onStart();
        doGetInfoData(potentialCustomersId);
    }

    /**
     * Called from onNext after every successful load, so the same listeners are simply set again
     * each time. Until the first load, the phone, plan and "more" views have no listener, so their
     * handlers never see the fields still null.
     */
    private void initListener() {
        llPhone.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);
        rbBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // replace removes whatever the container holds and adds the chosen fragment.
                // Switching back and forth therefore reuses the two fragment objects.
                switch (checkedId) {
                    case R.id.rbt_base_one:
                        hideFragment();
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragment_container, customerInfoFragment);
                        transaction.commit();
                        break;
                    case R.id.rbt_base_two:
                        hideFragment();
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragment_container, contanctRecordsFragment);
                        transaction.commit();
                        break;
                }
                // Reports the tab change to the Sensors Data analytics SDK after the switch has
                // been committed.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     * Requests the detail for the given id and the current clueType, scheduled through RxUtils'
     * helper, with CommonSubscriber driving the loading indicator. On a non-empty reply it paints
     * the header, copies the reply into the fields the click handlers use, refreshes whichever
     * fragment is visible, may open the follow-up flow, and attaches the listeners. Overlapping
     * calls each repaint and overwrite the fields when they arrive.
     */
    private void doGetInfoData(String potentialCustomerId) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                potentialCustomerDetail(potentialCustomerId, clueType).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean bean) {
                        // A null reply or empty data returns without touching any field, so the
                        // screen keeps showing the previous load.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // The header is painted from the bean itself, before any field is copied.
                        // This means setDataToView never depends on the fields.
                        setDataToView(bean);
                        customerInfo = bean.getData();
                        planDate = bean.getData().getPlanActionDate();
                        recordVersion = bean.getData().getRecordVersion();
                        scene = bean.getData().getTaskName();
                        clueType = bean.getData().getClueType();
                        clueStatus = bean.getData().getClueStatus();
                        intentLevel = bean.getData().getIntentLevel();
                        intentLevelToFlow = bean.getData().getIntentLevel();
                        actionIds = bean.getData().getActionId();
                        customerBusinessId = bean.getData().getCustomerBusinessId();
                        intentBrand = bean.getData().getIntentBrandId();
                        intentColor = bean.getData().getIntentColorId();
                        intentModel = bean.getData().getIntentModelId();
                        intentPackage = bean.getData().getIntentPackageId();
                        intentSeries = bean.getData().getIntentSeriesId();
                        isArrived = bean.getData().getIsArrived();
                        canAction = bean.getData().getCanAction();
                        isEdit = bean.getData().getIsEdit();
                        businessClassify = bean.getData().getBusinessAnaly();
                        // The info fragment gets the whole data object; the records fragment gets
                        // four separate values under the keys "recordsList", "phone", "beginTime"
                        // and "userId".
                        bundleInfo.putSerializable("customerInfoDetailBean", bean.getData());
                        bundleRecords.putSerializable("recordsList", bean.getData().getCustomerBusinessId());
                        bundleRecords.putSerializable("phone", bean.getData().getMobilePhone());
                        bundleRecords.putSerializable("beginTime", bean.getData().getCreatedAt());
                        bundleRecords.putSerializable("userId", bean.getData().getPotentialCustomersId());

                        // The same bundles stay attached, so the keys written above reach the
                        // fragments without setting the arguments again.
                        if (customerInfoFragment.getArguments() == null) {
                            customerInfoFragment.setArguments(bundleInfo);
                        }
                        if (contanctRecordsFragment.getArguments() == null) {
                            contanctRecordsFragment.setArguments(bundleRecords);
                        }
                        // Only the visible fragment is pushed the new data directly: the records
                        // fragment gets the business id, or the info fragment gets the data
                        // object.
                        if (contanctRecordsFragment.isVisible()) {
                            contanctRecordsFragment.refreshData(customerBusinessId);
                        } else if (customerInfoFragment.isVisible()) {
                            customerInfoFragment.setDataToView(bean.getData());
                        }

                        // With the plan-edit value of isFrom, every successful load starts the
                        // follow-up flow screen for a result. The REFRESH_DATA_UPDATE result then
                        // clears isFrom, so later loads stop doing it.
                        if (isFrom.equals("电销顾问修改预约计划")) {
                            intent = new Intent(CustomerInfoDetailActivityConsultantTel.this, ClueFlowNewActivity.class);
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
                            intent.putExtra("remark", customerInfo.getTaskName());
                            intent.putExtra("markup", customerInfo.getMarkup());
                            intent.putExtra("businessClassify", businessClassify);
                            startActivityForResult(intent, REFRESH_DATA_UPDATE);
                        }
                        // Listeners are attached last, after the fields they read have been set
                        // from this reply.
                        initListener();
                    }
                });
    }

    /**
     * Repaints the header from one reply. It covers the name, gender views, level badge, intended
     * car, clue status, next plan time and company/personal layout, then scrolls to the inner
     * layout.
     */
    private void setDataToView(CustomerInfoDetailBean bean) {
        // The header background is changed only for the listed application package names; other
        // builds keep the layout's colour.
        if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.pre") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.test")) {
            reParent.setBackgroundColor(getResources().getColor(R.color.color_4977DD));
        }
        if (!TextUtils.isEmpty(bean.getData().getCustomerName())) {
            tvUserName.setText(bean.getData().getCustomerName());
        }
        tvSex.setGender(bean.getData().getGender());
        userImg.setGender(bean.getData().getGender());
        // With an intent level, the badge shows its looked-up name and is styled by setLevelBG.
        // Otherwise it shows the temperature code's name and keeps the existing background.
        if (!TextUtils.isEmpty(bean.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getIntentLevel()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
            setLevelBG(tvUserLevel, tvUserLevel, bean.getData().getIntentLevel());
        } else {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getTemperature()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
        }

        if (!TextUtils.isEmpty(bean.getData().getMobilePhone())) {
            mobilePhone = bean.getData().getMobilePhone();
        }
        // Each entry whose isMainIntent is "10041001" writes its car into tvPhone, so the last
        // matching entry wins. If no entry matches, the previous text stays. The entry list is not
        // null-checked per item, so each entry must carry isMainIntent.
        carTypelistBeans = bean.getData().getClueIntentDTOList();
        if (carTypelistBeans != null && carTypelistBeans.size() > 0) {
            for (int i = 0; i < carTypelistBeans.size(); i++) {
                if (carTypelistBeans.get(i).getIsMainIntent().equals("10041001")) {
                    tvPhone.setText(carTypelistBeans.get(i).getIntentCar());
                }
            }
        } else {
            tvPhone.setText(bean.getData().getIntentCar());
        }

        if (!TextUtils.isEmpty(bean.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getClueStatus()));
        }
        // The plan date is a millisecond timestamp held as text. Long.parseLong throws
        // NumberFormatException on anything non-numeric. The first label gets the "yyyy-MM-dd"
        // date followed by three spaces, and the second gets "HH:mm" from the same instant.
        if (!TextUtils.isEmpty(bean.getData().getPlanActionDate())) {
            // The first literal pair is never equal and the second always is, so the plan texts
            // get color_4977DD.
            if ("hq".equals("wsl")) {
                tvPlanTime.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvPlanHour.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));

            } else if ("wsl".equals("wsl")) {
                tvPlanTime.setTextColor(getResources().getColor(R.color.color_4977DD));
                tvPlanHour.setTextColor(getResources().getColor(R.color.color_4977DD));
                llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));
            }


            if (!TextUtils.isEmpty(bean.getData().getPlanActionDate())) {
                llPlan.setVisibility(View.VISIBLE);
                tvPlanTime.setText("下次跟进计划" + DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "yyyy-MM-dd") + "   ");
                tvPlanHour.setText(DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "HH:mm"));

            } else {
                llPlan.setVisibility(View.GONE);
            }
            llPlan.setVisibility(View.VISIBLE);
            tvPlanTime.setText("下次跟进计划" + DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "yyyy-MM-dd") + "   ");
            tvPlanHour.setText(DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "HH:mm"));
        } else {
            llPlan.setVisibility(View.GONE);
        }

        // For code "15231003", the customer name moves to the company row and the contact name
        // takes the name slot. For "15231001", the company row and tag are hidden. Any other code
        // leaves both as the last load set them.
        if (!TextUtils.isEmpty(bean.getData().getCustomerType())) {
            if (bean.getData().getCustomerType().equals("15231003")) {
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(bean.getData().getCustomerName());
                tvUserName.setText(bean.getData().getContactName());
                tvDriveState.setText("公司");
            } else if (bean.getData().getCustomerType().equals("15231001")) {
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(bean.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);

            }
        }
        // Scrolls so the inner layout's top is at the top of the scroll view.
        scrollView.smoothScrollTo(0, llInner.getTop());
    }

    /**
     * Looks the code up with SqlLiteUtil and styles by the resulting name. For example, a code
     * whose name is "B" gets quality_shape_b with white text. "C", "D" and any unknown name get
     * color_level_tv text, and unknown names get the plain quality_shape.
     */
    public void setLevelBG(TextView bgView, TextView textView, String levelCode) {
        String levelName = SqlLiteUtil.getTcNameByCode(this, levelCode);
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
     * Queues hides on the transaction currently held in the field; it does not begin or commit one
     * itself.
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
     * Single handler for the back view, the header actions and every popup item. It dispatches on
     * view id and reports each click to the Sensors Data SDK after the branch runs.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.tv_plan:
                // canAction "10041002" is checked first, then the two intentLevel codes; only if
                // neither applies is the follow-up flow opened. Both fields are set by the load
                // that also attached this listener.
                if (canAction.equals("10041002")) {
                    Toast.makeText(this, "目前暂没有跟进计划", Toast.LENGTH_SHORT).show();
                } else if (intentLevel.equals("15191007") || intentLevel.equals("15191006")) {
                    Toast.makeText(CustomerInfoDetailActivityConsultantTel.this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(CustomerInfoDetailActivityConsultantTel.this, ClueFlowNewActivity.class);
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
                    intent.putExtra("customerInfo", customerInfo);
                    intent.putExtra("remark", customerInfo.getTaskName());
                    intent.putExtra("markup", customerInfo.getMarkup());
                    intent.putExtra("businessClassify", businessClassify);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing flow screen in the task instead
                    // of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.ll_more_clue:
                showMoreClickPop();
                break;
            case R.id.ll_phone:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_more:
                showLongClickPop();
                break;
            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
            // The call and message items close their popup whether or not a number was available.
            case R.id.re_call:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_msg:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            // Opens a conversation only when the IM state's useful code is "20001001", sending an
            // empty head image URL. The popup closes either way.
            case R.id.re_im:
                // The IM state is loaded asynchronously and may not be available yet
                if (imStateBean != null && imStateBean.getUseful().equals("20001001")) {
                    Intent intent = new Intent(CustomerInfoDetailActivityConsultantTel.this, ConversationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", openId);
                    bundle.putString("imChanel", imChannel);
                    bundle.putString("headImgUrl", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
                break;
            // The transfer screen opens only when ViewCanClickUtils.isFastClick returns true. Its
            // result reloads the detail through REFRESH_DATA, and the menu is dismissed only in
            // that case.
            case R.id.re_transfer:
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intent = new Intent(CustomerInfoDetailActivityConsultantTel.this, SelectSalesActivity.class);
                    intent.putExtra("clueRecordIds", customerBusinessId);
                    intent.putExtra("clueTypes", clueType);
                    intent.putExtra("isFrom", "CustomerInfoDetailActivityConsultantTel");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, REFRESH_DATA);
                    mPopupWindow2.dismiss();
                }
                break;

            // The intent is built from ContextHelper's context rather than this activity, and
            // carries the business id and current phone.
            case R.id.re_clue_relevant:
                startActivity(new Intent(ContextHelper.getContext(), CorrelationClueDialogActivity.class)
                        .putExtra("customerBusinessId", customerBusinessId)
                        .putExtra("mobilePhone", mobilePhone));
                mPopupWindow2.dismiss();
                break;
            // isEdit "10041002" blocks editing; any other value opens the edit screen with the
            // clue type, status and business id.
            case R.id.re_edit_clue:
                if (isEdit.equals("10041002")) {
                    Toast.makeText(this, "该线索不可编辑", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, EditArchievActivityTel.class);
                    intent.putExtra("clueType", clueType);
                    intent.putExtra("clueStatus", clueStatus);
                    intent.putExtra("customerBusinessId", customerBusinessId);
                    intent.putExtra("isFrom", "CustomerInfoDetailActivityConsultantTel");
                    startActivity(intent);
                }
                mPopupWindow2.dismiss();
                break;
            // The menu is dismissed before the record screen starts, which receives the whole
            // last-loaded data object.
            case R.id.re_call_record:
                mPopupWindow2.dismiss();
                intent = new Intent(this, CallRecordActivity.class);
                intent.putExtra("customerInfo", customerInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /***
     * 动态添加PopupWindow
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {
        //设置PopupWindow的View
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.long_click_pop, null));
        //设置宽高
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fresh content view is inflated on every show, so the view lookups below always find
        // the new instance's items.
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明度
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        //设置可获取焦点
        mPopupWindow.setFocusable(true);
        //设置可触摸
        mPopupWindow.setTouchable(true);
        // Outside touches dismiss the window because the touch interceptor below returns false and
        // lets the window handle them.
        mPopupWindow.setOutsideTouchable(true);
        // The freshly inflated content has not been measured, so its measured sizes read 0. With a
        // bottom layout 1080 wide and 150 tall, xoff is 1080 and yoff is -150. The popup is then
        // shown at x 1080 and y -450 from the bottom layout's lower-left corner.
        int xoff = Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - llBottomLayout.getWidth());
        int yoff = -(mPopupWindow.getContentView().getMeasuredHeight() + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, xoff, yoff * 3);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        //设置可以软键盘出现
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The later setter call replaces the mode the one before it set.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout re_im = mPopupWindow.getContentView().findViewById(R.id.re_im);
        RelativeLayout re_msg = mPopupWindow.getContentView().findViewById(R.id.re_msg);
        RelativeLayout re_call = mPopupWindow.getContentView().findViewById(R.id.re_call);
        tv_hide = mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        tvIm = mPopupWindow.getContentView().findViewById(R.id.tv_im);
        // The IM entry starts grey and disabled; only doGetImState's reply can enable it.
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);
        // The IM state is fetched again every time this menu opens, using the current phone
        // number.
        doGetImState();


        re_im.setOnClickListener(this);
        re_msg.setOnClickListener(this);
        re_call.setOnClickListener(this);
        tv_hide.setOnClickListener(this);

    }

    /**
     * Builds and shows the "more" menu each time: a fresh layout, outside-touch dismissal and
     * anchoring at 100,100 from the clue row. The edit, related-clue, call-record and transfer
     * items are wired to onClick, and the transfer item is shown only when the stored action list
     * grants ACTION_QKZY.
     */
    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {
        //设置PopupWindow的View
        mPopupWindow2.setContentView(LayoutInflater.from(this).inflate(R.layout.more_click_pop, null));
        //设置宽高
        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明度
        mPopupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置动画
        mPopupWindow2.setAnimationStyle(R.style.pop_add);
        //设置可获取焦点
        mPopupWindow2.setFocusable(true);
        //设置可触摸
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);
        // The window is shown before the item lookups below, but they run on the same content view
        // set just above.
        mPopupWindow2.showAsDropDown(llMoreClue, 100, 100);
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
        //设置可以软键盘出现
        mPopupWindow2.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout re_edit_clue = mPopupWindow2.getContentView().findViewById(R.id.re_edit_clue);
        RelativeLayout re_clue_relevant = mPopupWindow2.getContentView().findViewById(R.id.re_clue_relevant);
        RelativeLayout re_call_record = mPopupWindow2.getContentView().findViewById(R.id.re_call_record);
        RelativeLayout re_transfer = mPopupWindow2.getContentView().findViewById(R.id.re_transfer);
        // This visibility is overridden by the action-list check at the end.
        re_transfer.setVisibility(View.VISIBLE);


        re_edit_clue.setOnClickListener(this);
        re_clue_relevant.setOnClickListener(this);
        re_call_record.setOnClickListener(this);
        re_transfer.setOnClickListener(this);

        // Hawk must hold a List<String> under "appAction": the cast and the contains call run
        // without a null check.
        if (((List<String>) (Hawk.get("appAction"))).contains(ACTION_QKZY)) {
            re_transfer.setVisibility(View.VISIBLE);
        } else {
            re_transfer.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the IM service about the current phone with the "wsl" key. On success, it stores the
     * state and channel ids and sets the IM entry's icon and enabled flag. It writes to tvIm,
     * which belongs to the most recently shown call/message popup.
     */
    private void doGetImState() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                getImState("wsl", mobilePhone).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean bean) {
                        // An unsuccessful reply leaves the previously stored state, ids and icon
                        // unchanged.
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

    /**
     * EventBus delivers this on the main thread, so the reload and the view updates it causes run
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCustomerInfoEvent event) {
        // Reloads with potentialCustomersId, like the other reload paths.
        doGetInfoData(potentialCustomersId);
    }

    /**
     * Both request codes reload the detail regardless of result code. The update path also sets
     * isFrom to an empty string, so later loads skip the follow-up launch while equals still has a
     * non-null value to work on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_DATA) {
            doGetInfoData(potentialCustomersId);
        } else if (requestCode == REFRESH_DATA_UPDATE) {
            doGetInfoData(potentialCustomersId);
            isFrom = "";
        }
    }

    /**
     * Receives the "refresh" action registered in onCreate and reloads the current customer.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            doGetInfoData(potentialCustomersId);
        }
    }

    /**
     * Matched against the "appAction" list stored in Hawk to decide whether the transfer item is
     * shown.
     */
    private static final String ACTION_QKZY = "post_/api/cyxdms.clue/clue/clueDistributionMarkete";
}
