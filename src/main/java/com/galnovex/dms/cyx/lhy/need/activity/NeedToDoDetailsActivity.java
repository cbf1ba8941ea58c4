/*
 * Shows one appointment from a to-do list, loaded by the id passed in the "actionId" extra, and
 * lets the user reschedule it, cancel it, confirm the customer's arrival or open the customer's
 * detail screen. Details come back from NeedToDoDetailsPresenter through
 * showAppointDetailsSuccess, which stores the bean, fills the views and picks which action buttons
 * show from the "currentRole" value kept in the "userinfo" preferences. Reschedule and cancel go
 * back through the presenter, and their success callbacks ask whether to open the customer screen
 * or just reload. Every screen started here uses request code REFRESH_DATA, so returning from it
 * triggers a fresh load of the same appointment.
 */
package com.galnovex.dms.cyx.lhy.need.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.lhy.need.contract.NeedToDoDetailsContract;
import com.galnovex.dms.cyx.lhy.need.presenter.NeedToDoDetailsPresenter;
import com.galnovex.dms.cyx.lhy.need.utils.NeedUtils;
import com.galnovex.dms.cyx.lhy.need.utils.TimePickerDialog;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.widget.HeadGenderView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * NeedToDoDetails
 * 待办预约
 */
public class NeedToDoDetailsActivity extends BaseActivity<NeedToDoDetailsPresenter> implements NeedToDoDetailsContract.View {

    /**
     * Opens a customer detail screen; hidden for several roles in showAppointDetailsSuccess.
     */
    @BindView(R.id.common_toolbar_right_tv)
    TextView mRightTv;
    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R.id.v_toolbar_line)
    View mToolBarLine;
    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar)
    Toolbar mToolbar;
    /**
     * The head and sex views both take the same gender value from the loaded bean.
     */
    @BindView(R.id.iv_head)
    HeadGenderView mHeadIv;
    @BindView(R.id.iv_sex)
    HeadGenderView mSexIv;
    @BindView(R.id.tv_customer_name)
    TextView mCustomerNameTv;
    @BindView(R.id.tv_level)
    TextView mLevelTv;//展厅级别
    @BindView(R.id.tv_status)
    TextView mStatusTv;//状态
    @BindView(R.id.tv_car)
    TextView mCarTv;//意向车型
    @BindView(R.id.tv_create_time)
    TextView mCreateTimeTv;
    /**
     * Filled from the loaded invitation date, and also overwritten by the picker as soon as a
     * valid time is chosen.
     */
    @BindView(R.id.tv_need_time)
    TextView mNeedTimeTv;
    @BindView(R.id.tv_consultant_name)
    TextView mConsultantNameTv;//顾问
    @BindView(R.id.tv_confirm_shop)
    TextView mConfirmShopTv;//确认进店
    @BindView(R.id.tv_update_time)
    TextView mUpdateTimeTv;//修改预约计划
    @BindView(R.id.tv_cancel_need)
    TextView mCancelNeedTv;//取消预约
    /**
     * The stage icon and label pairs below get their selected state in setActionStatus; each mTo*
     * view is set together with the stage named after it.
     */
    @BindView(R.id.img_inshop)
    ImageView mInShopIv;
    @BindView(R.id.tv_inshop)
    TextView mInShopTv;
    @BindView(R.id.img_test_drive)
    ImageView mTestDriveIv;
    @BindView(R.id.tv_test_drive)
    TextView mTestDriveTv;
    @BindView(R.id.img_order)
    ImageView mOrderIv;
    @BindView(R.id.tv_order)
    TextView mOrderTv;
    @BindView(R.id.img_hand_car)
    ImageView mHandCarIv;
    @BindView(R.id.tv_hand_car)
    TextView mHandCarTv;
    @BindView(R.id.img_defeat)
    ImageView mDefeatIv;
    @BindView(R.id.tv_defeat)
    TextView mDefeatTv;
    @BindView(R.id.tv_to_test_drive)
    TextView mToTestDriveTv;
    @BindView(R.id.tv_to_order)
    TextView mToOrderTv;
    @BindView(R.id.tv_to_hand_car)
    TextView mToHandCarTv;
    @BindView(R.id.tv_to_defeat)
    TextView mToDefeatTv;
    @BindView(R.id.view_intent_car_line_appoint_detail)
    View viewIntentCarLineAppointDetail;
    /**
     * The drive and route rows and their divider lines show only for the two appointment types
     * checked at the end of showAppointDetailsSuccess.
     */
    @BindView(R.id.re_drive_layout)
    LinearLayout reDriveLayout;
    /**
     * The company row shows only for customer type 15231003.
     */
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_sign)
    TextView tvCompanySign;
    @BindView(R.id.tv_appointment_type)
    TextView mAppointmentTypeTv;
    @BindView(R.id.tv_driver_car_type)
    TextView mDriverCarTypeTv;
    @BindView(R.id.tv_driver_title)
    TextView tvDriverTitle;
    @BindView(R.id.tv_road_line_type)
    TextView tvRoadLineType;
    @BindView(R.id.re_road_line_layout)
    FrameLayout reRoadLineLayout;
    @BindView(R.id.view_road_line_appoint_detail)
    View viewRoadLineAppointDetail;
    @BindView(R.id.tv_road_line_title)
    TextView tvRoadLineTitle;


    /**
     * Reused for each screen started from the toolbar action or the arrival action.
     */
    private Intent intent;
    /**
     * Request code for every child screen started here; onActivityResult reloads the appointment
     * when any of them returns. It is never reassigned in this class.
     */
    private static int REFRESH_DATA = 1;
    /**
     * Opened in initToolbar; it must be set before onViewClicked or showAppointDetailsSuccess
     * reads "currentRole" from it.
     */
    protected SharedPreferences sp;
    /**
     * Last bean passed to showAppointDetailsSuccess; null until the first load succeeds, and
     * forwarded as it is by the arrival action.
     */
    AppointDetailsBean mAppointDetailsBean;
    /**
     * Appointment id from the launching intent; every load, update and cancel call uses it.
     */
    String actionId;
    /**
     * mobilePhone, remark and orgId come from the intent and are only forwarded to the
     * add-customer screen.
     */
    private String mobilePhone;
    /**
     * Taken from the loaded bean and forwarded to the add-customer screen.
     */
    private String itemId;
    private String remark;
    private String orgId;
    /**
     * Customer id from the loaded bean; null until then, and sent to both customer detail screens.
     */
    private String customerBusinessId;

    /**
     * Static, so the picker's own button listeners reach whichever picker was built last;
     * onDestroy clears it.
     */
    public static TimePickerView pvTimeArrive;

    /**
     * Sets up the blue toolbar with its back arrow, title and right-hand action, and opens the
     * "userinfo" preferences that the later role checks read. The back arrow calls onBackPressed
     * and then reports the click to Sensors Data.
     */
    @Override
    protected void initToolbar() {
        sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.setStatusColor(getWindow(),
                ContextCompat.getColor(getActivity(), R.color.zeplin_deep_sky_blue), 1.0f);

        mTitleTv.setText("预约明细");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mRightTv.setText("潜客明细");
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mToolBarLine.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.zeplin_deep_sky_blue));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_need_to_do_details;
    }

    /**
     * Loads with actionId, so getIntentData must have run first; if the extra is missing, null
     * goes to the presenter.
     */
    @Override
    protected void initEventAndData() {
        loadAppointDetails(actionId);
    }

    /**
     * Reads the launch extras once the base class has set up the views.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentData();
    }

    /**
     * Copies four extras into fields; any extra that is absent leaves its field null.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            actionId = getIntent().getStringExtra("actionId");
        }
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        remark = getIntent().getStringExtra("remark");
        orgId = getIntent().getStringExtra("orgId");
    }

    /**
     * One handler for the four action views. Example: with currentRole exactly "10061012" the
     * toolbar action opens CustomerInfoDetailActivityConsultantTel with the customer id under
     * "actionId" and an empty "clueType"; any other role opens CustomerInfoDetailActivity with
     * that id under both "potentialCustomersId" and "actionId".
     */
    @OnClick({R.id.common_toolbar_right_tv, R.id.tv_update_time, R.id.tv_cancel_need, R.id.tv_confirm_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_toolbar_right_tv:
                if (sp.getString("currentRole", "").equals("10061012")) {
                    intent = new Intent(getContext(), CustomerInfoDetailActivityConsultantTel.class);
                    intent.putExtra("actionId", customerBusinessId);//传入潜客ID
                    intent.putExtra("clueType", "");
                    intent.putExtra("isFrom", "String");
                    startActivityForResult(intent, REFRESH_DATA);
                } else {
                    intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                    intent.putExtra("potentialCustomersId", customerBusinessId);
                    intent.putExtra("actionId", customerBusinessId);
                    intent.putExtra("isFrom", "String");
                    startActivityForResult(intent, REFRESH_DATA);
                }
                break;
            case R.id.tv_cancel_need:
                // Only asks for confirmation here; the request itself is sent from the dialog's
                // positive button.
                loadCancelAppoint(actionId);
                break;
            case R.id.tv_update_time:
                if ("wsl".equals("wsl")) {
                    // Builds a new picker bound to the appointment time label on each click, then
                    // shows it; the chosen value is handled in onTimeSelect.
                    getTimerPickerAppoint(mNeedTimeTv);
                    pvTimeArrive.show();
                } else {
                    TimePickerDialog.getInstance(getActivity()).showPickerView()
                            .setOnItemPickerListener(date -> {
                                loadUpdateAppointInfo(actionId, getTimeTwo(date));
                            });
                }
                break;
            case R.id.tv_confirm_shop:  // 添加潜客，关联预约
                if ("wsl".equals("wsl")) {
                    // Hands the loaded appointment bean and the launch extras to the add-customer
                    // screen; if details have not loaded yet, "data" and "itemId" are null.
                    intent = new Intent(getContext(), AddCustomerActivityWsl.class);
                    intent.putExtra("isFrom", "NeedToDoDetailsActivity");
                    intent.putExtra("data", mAppointDetailsBean);
                    intent.putExtra("mobilePhone", mobilePhone);
                    intent.putExtra("remark", remark);//留言
                    intent.putExtra("orgId", orgId);
                    intent.putExtra("itemId", itemId);
                    startActivityForResult(intent, REFRESH_DATA);
                }
                break;
        }
    }

    /**
     * 时间选择器
     */
    public void getTimerPickerAppoint(final TextView view) {
        // Builds a picker dialog with only year, month and day wheels, ranging from the current
        // moment to the last day set in getYear2100. A chosen date earlier than the current time
        // only shows a toast; otherwise the label gets the minute-level text and the presenter
        // gets the seconds-level text, so the label changes before the presenter answers.
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() < System.currentTimeMillis()) {
                    Toast.makeText(NeedToDoDetailsActivity.this, "预约时间不得早于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    view.setText(getTime(date));
                    loadUpdateAppointInfo(actionId, getTimeTwo(date));
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Wires the custom layout's confirm button and close icon, and sets the dialog
                // title text.
                Button button = v.findViewById(R.id.btn_ok);
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                final ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                tvTitle.setText("请选择");

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // returnData hands the current wheel value to onTimeSelect, and dismiss
                        // then closes the dialog; the close icon only dismisses, so nothing is
                        // sent.
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        pvTimeArrive.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .setRangDate(Calendar.getInstance(), getYear2100())
                .isDialog(true)
                .build();

        Dialog mDialog = pvTimeArrive.getDialog();

        // Because the picker is built as a dialog, its container is stretched to full width at the
        // bottom with no side margins, and the window slides in from the bottom with a light dim
        // of 0.1.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Minute precision for display; a new formatter is made on each call and uses the device's
     * default locale and time zone.
     */
    private String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Upper bound of the picker range: the last day of the year set here, keeping the current time
     * of day because set only changes the date fields.
     */
    private Calendar getYear2100() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2100, Calendar.DECEMBER, 31);
        return calendar;
    }

    /**
     * Same as getTime but with seconds, the form sent with an appointment update; for example
     * 14:30 on the label is sent as 14:30:00.
     */
    private String getTimeTwo(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The result comes back through showAppointDetailsSuccess.
     */
    private void loadAppointDetails(String actionId) {
        getPresenter().loadAppointDetails(actionId);
    }

    /**
     * The result comes back through showUpdateAppointInfoSuccess.
     */
    private void loadUpdateAppointInfo(String actionId, String appointTime) {
        getPresenter().loadUpdateAppointInfo(actionId, appointTime);
    }

    /**
     * Shows a confirm dialog that cannot be dismissed by tapping outside it. Only the positive
     * button sends the cancel request, whose result arrives in showCancelAppointSuccess; the
     * negative button just closes it.
     */
    private void loadCancelAppoint(String actionId) {
        new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("是否取消预约？").setPositiveButton("取消预约", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getPresenter().loadCancelAppoint(actionId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setNegativeButton("暂不取消", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).show();
    }

    /**
     * Copies each stage flag of the bean into the selected state of its icon, its label and, where
     * there is one, its mTo* view, so reached stages can be drawn differently. It needs
     * mAppointDetailsBean set, which showAppointDetailsSuccess does just before calling it.
     */
    private void setActionStatus() {
        mInShopIv.setSelected(mAppointDetailsBean.isShop());
        mInShopTv.setSelected(mAppointDetailsBean.isShop());
        mToTestDriveTv.setSelected(mAppointDetailsBean.isTestDrive());
        mTestDriveIv.setSelected(mAppointDetailsBean.isTestDrive());
        mTestDriveTv.setSelected(mAppointDetailsBean.isTestDrive());
        mToOrderTv.setSelected(mAppointDetailsBean.isSubscription());
        mOrderIv.setSelected(mAppointDetailsBean.isSubscription());
        mOrderTv.setSelected(mAppointDetailsBean.isSubscription());
        mToHandCarTv.setSelected(mAppointDetailsBean.isDelivery());
        mHandCarIv.setSelected(mAppointDetailsBean.isDelivery());
        mHandCarTv.setSelected(mAppointDetailsBean.isDelivery());
        mDefeatIv.setSelected(mAppointDetailsBean.isDefeated());
        mDefeatTv.setSelected(mAppointDetailsBean.isDefeated());
    }

    /**
     * Fills the screen from a loaded appointment; a null bean returns early and leaves the
     * previous contents and buttons as they were. The bean and its ids are stored first because
     * the click handlers and later dialogs read them.
     */
    @Override
    public void showAppointDetailsSuccess(AppointDetailsBean appointDetailsBean) {
        if (appointDetailsBean == null) {
            return;
        }
        mAppointDetailsBean = appointDetailsBean;
        setActionStatus();
        customerBusinessId = appointDetailsBean.getCustomerBusinessId();

        mSexIv.setGender(mAppointDetailsBean.getGender());
        mHeadIv.setGender(mAppointDetailsBean.getGender());
        itemId = appointDetailsBean.getItemId();

        if (!Judge.isEmpty(mAppointDetailsBean.getIntentLevel())) {
            NeedUtils.setLevelBG(this, mLevelTv, mAppointDetailsBean.getIntentLevel());
        } else {
            mLevelTv.setVisibility(View.GONE);
        }
        // An empty customer type leaves the name and company views unchanged. For type 15231003
        // the contact name becomes the main name and the customer name goes in the company row
        // tagged "公司".
        if (!TextUtils.isEmpty(mAppointDetailsBean.getCustomerType())) {
            if ("15231003".equals(mAppointDetailsBean.getCustomerType())) {
                mCustomerNameTv.setText(mAppointDetailsBean.getContactName());
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvCompanyName.setText(mAppointDetailsBean.getCustomerName());
                tvCompanySign.setVisibility(View.VISIBLE);
                tvCompanySign.setText("公司");
            } else {
                mCustomerNameTv.setText(mAppointDetailsBean.getCustomerName());
                tvCompanySign.setVisibility(View.GONE);
                llCompanyLayout.setVisibility(View.GONE);
            }
        }
        // Status and appointment type are codes turned into display names through
        // SqlLiteUtil.getTcNameByCode.
        mStatusTv.setText(SqlLiteUtil.getTcNameByCode(this,mAppointDetailsBean.getClueStatus()));
        mCarTv.setText(mAppointDetailsBean.getIntentCar());
        mCreateTimeTv.setText(TimeUtils.getDateToMinuteString(mAppointDetailsBean.getCreatedAt()));
        mNeedTimeTv.setText(TimeUtils.getDateToMinuteString(mAppointDetailsBean.getInvitationsDate()));
        mConsultantNameTv.setText(mAppointDetailsBean.getConsultantName());
        //预约类型
        mAppointmentTypeTv.setText(SqlLiteUtil.getTcNameByCode(this,mAppointDetailsBean.getAppointmentType()));
        //预约车型
        mDriverCarTypeTv.setText(mAppointDetailsBean.getIntentCar());
        //通车路线
        tvRoadLineType.setText(mAppointDetailsBean.getWayIdName());
        // 按当前角色决定操作按钮的显示
        if (sp.getString("currentRole", "").equals("10061011")) {
            // Roles are tested in order: exact matches for single codes, and contains checks for
            // 10061013 and for the pair 10061015 and 10061011, so a value holding 10061013 that
            // equals neither 10061011 nor 10061019 hides all actions before the pair check is
            // reached. Exactly 10061011 hides the toolbar entry, reschedule and cancel, and shows
            // arrival confirmation only while the arrival state is 70171003.
            mRightTv.setVisibility(View.GONE);
            mCancelNeedTv.setVisibility(View.GONE);
            mUpdateTimeTv.setVisibility(View.GONE);
            // Arrival state 70171003 is the one value that unlocks actions in every role branch
            // below.
            if (mAppointDetailsBean.getIsArrived().equals("70171003")) {
                mConfirmShopTv.setVisibility(View.VISIBLE);
            } else {
                mConfirmShopTv.setVisibility(View.GONE);
            }
        } else if (sp.getString("currentRole", "").equals("10061019")) {
            // With 10061019, or any value containing 10061013, every action including the toolbar
            // entry is hidden.
            mRightTv.setVisibility(View.GONE);
            mConfirmShopTv.setVisibility(View.GONE);
            mUpdateTimeTv.setVisibility(View.GONE);
            mCancelNeedTv.setVisibility(View.GONE);
        } else if (sp.getString("currentRole", "").contains("10061013")) {
            mRightTv.setVisibility(View.GONE);
            mConfirmShopTv.setVisibility(View.GONE);
            mUpdateTimeTv.setVisibility(View.GONE);
            mCancelNeedTv.setVisibility(View.GONE);
        } else if (sp.getString("currentRole", "").equals("10061012")) {
            // Exactly 10061012: toolbar entry shown, arrival confirmation never, reschedule and
            // cancel only while the arrival state is 70171003.
            mRightTv.setVisibility(View.VISIBLE);
            mConfirmShopTv.setVisibility(View.GONE);
            if (mAppointDetailsBean.getIsArrived().equals("70171003")) {
                mUpdateTimeTv.setVisibility(View.VISIBLE);
                mCancelNeedTv.setVisibility(View.VISIBLE);
            } else {
                mUpdateTimeTv.setVisibility(View.GONE);
                mCancelNeedTv.setVisibility(View.GONE);
            }
        } else {
            // All remaining roles show the toolbar entry. Example: a value containing both
            // 10061015 and 10061011 but equal to neither shows confirm, reschedule and cancel
            // together while the arrival state is 70171003 and hides all three otherwise; exactly
            // 10061015 never shows confirm.
            mRightTv.setVisibility(View.VISIBLE);
            if (sp.getString("currentRole", "").equals("10061015")) {
                mConfirmShopTv.setVisibility(View.GONE);
                if (mAppointDetailsBean.getIsArrived().equals("70171003")) {
                    mUpdateTimeTv.setVisibility(View.VISIBLE);
                    mCancelNeedTv.setVisibility(View.VISIBLE);
                } else {
                    mCancelNeedTv.setVisibility(View.GONE);
                    mUpdateTimeTv.setVisibility(View.GONE);
                }
            } else if (sp.getString("currentRole", "").contains("10061015") && sp.getString("currentRole", "").contains("10061011")) {
                if (mAppointDetailsBean.getIsArrived().equals("70171003")) {
                    mConfirmShopTv.setVisibility(View.VISIBLE);
                    mUpdateTimeTv.setVisibility(View.VISIBLE);
                    mCancelNeedTv.setVisibility(View.VISIBLE);
                } else {
                    mUpdateTimeTv.setVisibility(View.GONE);
                    mCancelNeedTv.setVisibility(View.GONE);
                    mConfirmShopTv.setVisibility(View.GONE);
                }
            } else {
                // Any other role: reschedule and cancel follow the arrival state, and confirm is
                // always hidden.
                if (mAppointDetailsBean.getIsArrived().equals("70171003")) {
                    mUpdateTimeTv.setVisibility(View.VISIBLE);
                    mCancelNeedTv.setVisibility(View.VISIBLE);
                } else {
                    mCancelNeedTv.setVisibility(View.GONE);
                    mUpdateTimeTv.setVisibility(View.GONE);
                }
                mConfirmShopTv.setVisibility(View.GONE);
            }

        }

        if ("70691002".equals(appointDetailsBean.getAppointmentType()) || "70691003".equals(appointDetailsBean.getAppointmentType())) {
            // Appointment types 70691002 and 70691003 show the drive-model and route rows with
            // their divider lines; every other type, null included, hides them.
            reDriveLayout.setVisibility(View.VISIBLE);
            reRoadLineLayout.setVisibility(View.VISIBLE);
            viewIntentCarLineAppointDetail.setVisibility(View.VISIBLE);
            viewRoadLineAppointDetail .setVisibility(View.VISIBLE);
        } else {
            reDriveLayout.setVisibility(View.GONE);
            reRoadLineLayout.setVisibility(View.GONE);
            viewIntentCarLineAppointDetail.setVisibility(View.GONE);
            viewRoadLineAppointDetail .setVisibility(View.GONE);
        }

    }

    @Override
    public void showUpdateAppointInfoSuccess(String result) {
        // A null or empty result shows nothing. Otherwise the user either opens the customer
        // detail screen tagged as a plan change, which reloads on return through REFRESH_DATA, or
        // reloads straight away.
        if (!TextUtils.isEmpty(result)) {
            new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("是否修改跟进计划？").setPositiveButton("前往修改", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                    intent.putExtra("potentialCustomersId", customerBusinessId);
                    intent.putExtra("actionId", customerBusinessId);
                    intent.putExtra("isFrom", "展厅顾问修改预约计划");
                    startActivityForResult(intent, REFRESH_DATA);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).setNegativeButton("暂不修改", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    loadAppointDetails(actionId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
        }
    }

    @Override
    public void showCancelAppointSuccess(String result) {
        // Offers the same choice as after a reschedule; emptiness is tested with Judge.isEmpty
        // here rather than TextUtils.isEmpty.
        if (!Judge.isEmpty(result)) {
            new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("是否修改跟进计划？").setPositiveButton("前往修改", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                    intent.putExtra("potentialCustomersId", customerBusinessId);
                    intent.putExtra("actionId", customerBusinessId);
                    intent.putExtra("isFrom", "展厅顾问修改预约计划");
                    startActivityForResult(intent, REFRESH_DATA);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).setNegativeButton("暂不修改", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    loadAppointDetails(actionId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
        }
    }

    /**
     * Reloads on return from any child started with REFRESH_DATA, whatever its result code; every
     * screen opened here uses that request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_DATA) {
            loadAppointDetails(actionId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Clears the static picker so the field no longer holds a picker built with this activity once
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        pvTimeArrive = null;
        super.onDestroy();
    }
}
