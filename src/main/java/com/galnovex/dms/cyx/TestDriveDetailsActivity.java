/*
 * Shows one test-drive plan, identified by the itemId extra, and lets the user cancel or finish
 * it. Each onStart reloads the plan detail and the system parameter list. setDataToView fills the
 * views and keeps the status, document image URLs, drive type name and mileage values in fields.
 * The cancel and finish buttons open child screens with request codes 1 and 2, and
 * onActivityResult turns their results into a status update sent by cancelOrFinishTestDrive, which
 * closes the screen once the call succeeds. The image areas open a preview screen with the URLs
 * kept from the last load.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.MaxMileBean;
import com.galnovex.dms.cyx.bean.TestDrivePlanDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.widget.HeadGenderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:试驾详情
 */
public class TestDriveDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_close_layout)
    LinearLayout llCloseLayout;
    @BindView(R.id.user_img)
    HeadGenderView userImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sex)
    HeadGenderView tvSex;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_drive_type)
    TextView tvDriveType;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdcardNum;
    @BindView(R.id.tv_drive_road)
    TextView tvDriveRoad;

    @BindView(R.id.test_drive_info_layout)
    LinearLayout testDriveInfoLayout;//试驾信息布局
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;//建单时间
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;//开始时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @BindView(R.id.tv_start_mile)
    TextView tvStartMile;//起始里程
    @BindView(R.id.tv_end_mile)
    TextView tvEndMile;//终止里程
    @BindView(R.id.tv_this_mile)
    TextView tvThisMile;//本次里程
    @BindView(R.id.tv_drive_name)
    TextView tvDriveName;//试驾姓名
    @BindView(R.id.tv_drive_phone)
    TextView tvDrivePhone;//试驾电话
    @BindView(R.id.tv_cancel)
    TextView tvCancel;//取消
    @BindView(R.id.tv_close)
    TextView tvClose;//结束
    @BindView(R.id.test_drive_cancel_layout_one)
    LinearLayout testDriveCancelLayoutOne;//取消试驾
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;//取消原因
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;//取消时间
    @BindView(R.id.tv_cancel_reason_remark)
    TextView tvCancelReasonRemark;//备注
    @BindView(R.id.test_drive_cancel_layout_two)
    LinearLayout testDriveCancelLayoutTwo;//取消试驾2
    @BindView(R.id.tv_cancel_reason_two)
    TextView tvCancelReasonTwo;//取消原因2
    @BindView(R.id.tv_cancel_time_two)
    TextView tvCancelTimeTwo;//取消时间2
    @BindView(R.id.tv_cancel_reason_remark_two)
    TextView tvCancelReasonRemarkTwo;//备注2
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;//关闭页面
    @BindView(R.id.iv_license_pic_front)
    ImageView ivLicensePicFront;//驾照正面
    @BindView(R.id.iv_license_pic_back)
    ImageView ivLicensePicBack;//驾照反面
    @BindView(R.id.tv_build_order)
    TextView tvBuildOrder;
    @BindView(R.id.iv_idcard_pic_front)
    ImageView ivIdcardPicFront;//身份证正面
    @BindView(R.id.iv_idcard_pic_back)
    ImageView ivIdcardPicBack;//身份证反面
    @BindView(R.id.iv_responsible)
    ImageView ivResponsible;//责任书
    @BindView(R.id.fenge_one)
    View fengeOne;
    @BindView(R.id.ll_papers_layout)
    LinearLayout llPapersLayout;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.fenge_two)
    View fengeTwo;
    @BindView(R.id.fenge_three)
    View fengeThree;

    /**
     * Plan id read from the launching intent; it is used both to load the detail and as itemId in
     * the status update.
     */
    private String itemId;
    private String idCardFront;//身份证正面
    private String idCardBack;//身份证反面
    private String licenseFront;//驾照正面
    private String licenseBack;//驾照反面
    private String responsImg;//责任书
    /**
     * Set from the loaded plan, then overwritten with the cancel or finish status code just before
     * the update is sent.
     */
    private String planStatus;//任务状态
    /**
     * Holds the looked-up display name, not the raw code, so onClick compares it with display
     * strings.
     */
    private String driveType;//试驾方式

    private ArrayList<String> imgUrlList = new ArrayList<>();

    private Intent intent;//跳转页面

    /**
     * The same text is also passed as a parameter to cancelOrFinishTestDrive, where it starts the
     * toast message.
     */
    private String what;//操作名称
    private String cancelCauseId;//取消id
    private String cancelExplain;//上个页面的取消原因
    private boolean canEditRmk;//是否可修改备注
    private String cancelCauseRemark;//备注
    /**
     * First filled with the plan's start mileage by setDataToView and sent to MileInputActivity
     * under driveEKm; a finish result then replaces it with the returned value.
     */
    private double driveEKm;//结束里程
    /**
     * Stays 0 until the mileage screen returns a value; it is sent as is on the cancel path.
     */
    private double driveSKm;
    /**
     * Plan-level limit copied from the detail response and forwarded unchanged to
     * MileInputActivity.
     */
    private String maxMileage;
    /**
     * Value of the test_drive_mileage system parameter, null until getMaxMile finds it; forwarded
     * to MileInputActivity.
     */
    private String paramValue;
    /**
     * Copy of the parameter list, cleared before each request and refilled on success.
     */
    private List<MaxMileBean.DataBean> maxMileBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drive_details_activity);
        // Binding must come before initListener, which uses the bound views.
        ButterKnife.bind(this);
        itemId = getIntent().getStringExtra("itemId");
        StatusBarUtil.immersive(getWindow());
        initListener();
    }

    /**
     * Marks finish as selected and cancel as not, then routes clicks on five views to onClick. It
     * runs from onCreate and again on each onStart, so the selection resets whenever the screen
     * comes back into view.
     */
    private void initListener() {
        tvCancel.setSelected(false);
        tvClose.setSelected(true);
        tvLeft.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvClose.setOnClickListener(this);

        ivResponsible.setOnClickListener(this);
        llPapersLayout.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both requests start together on every onStart, including returns from the child screens,
        // and may finish in either order; what getMaxMile stores is read only when the finish
        // button is clicked.
        getMaxMile();//获取最大里程
        getTestDrivePlanDetail();
        initListener();
    }

    private void getTestDrivePlanDetail() {
        loading.show();
        // The shared loading dialog and this activity are handed to CommonSubscriber; only onNext
        // is handled here.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .testDrivePlanDetail(itemId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TestDrivePlanDetailBean>(loading, this) {
                    @Override
                    public void onNext(TestDrivePlanDetailBean object) {
                        setDataToView(object);
                    }
                });
    }

    //获取最大里程
    private void getMaxMile() {
        // The list is cleared here and again on success, so a failed request leaves it empty while
        // paramValue keeps its earlier value.
        maxMileBeans.clear();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .querySystemParaList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MaxMileBean>() {
                    @Override
                    public void onNext(MaxMileBean object) {
                        if (object.isSuccess() && object.getData() != null) {
                            maxMileBeans.clear();
                            maxMileBeans.addAll(object.getData());
                            // If several entries carry the test_drive_mileage code the last one
                            // wins; with none, paramValue is left untouched.
                            for (int i = 0; i < maxMileBeans.size(); i++) {
                                if ("test_drive_mileage".equals(maxMileBeans.get(i).getParamCode())) {
                                    //里程
                                    paramValue = object.getData().get(i).getParamValue();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fills every section from one detail response. Text views are set only for non-empty strings,
     * so an empty field keeps whatever the layout or an earlier load put there.
     */
    private void setDataToView(TestDrivePlanDetailBean object) {
        Log.e("试驾状态", SqlLiteUtil.getTcNameByCode(this, object.getData().getDriveStatus()));
        // Three status codes choose which sections and dividers show: 20211001 shows only the
        // button bar, 20211002 (the code the cancel path sends) shows the first cancel section,
        // and 20211003 (the code the finish path sends) shows the trip info. Any other code leaves
        // visibility unchanged, and all three hide the second cancel section.
        if (object.getData().getDriveStatus().equals("20211001")) {
            testDriveInfoLayout.setVisibility(View.GONE);
            testDriveCancelLayoutOne.setVisibility(View.GONE);
            testDriveCancelLayoutTwo.setVisibility(View.GONE);
            llCloseLayout.setVisibility(View.VISIBLE);

            fengeOne.setVisibility(View.GONE);
            fengeTwo.setVisibility(View.GONE);
            fengeThree.setVisibility(View.GONE);
        } else if (object.getData().getDriveStatus().equals("20211002")) {//取消了试驾
            testDriveInfoLayout.setVisibility(View.GONE);
            testDriveCancelLayoutOne.setVisibility(View.VISIBLE);
            testDriveCancelLayoutTwo.setVisibility(View.GONE);
            llCloseLayout.setVisibility(View.GONE);

            fengeOne.setVisibility(View.VISIBLE);
            fengeTwo.setVisibility(View.VISIBLE);
            fengeThree.setVisibility(View.GONE);
        } else if (object.getData().getDriveStatus().equals("20211003")) {//结束试驾
            testDriveInfoLayout.setVisibility(View.VISIBLE);
            testDriveCancelLayoutOne.setVisibility(View.GONE);
            testDriveCancelLayoutTwo.setVisibility(View.GONE);
            llCloseLayout.setVisibility(View.GONE);

            fengeOne.setVisibility(View.VISIBLE);
            fengeTwo.setVisibility(View.GONE);
            fengeThree.setVisibility(View.GONE);
        }
        tvState.setText(SqlLiteUtil.getTcNameByCode(this, object.getData().getDriveStatus()));//设置状态
        if (!TextUtils.isEmpty(object.getData().getCustomerName())) {
            tvUserName.setText(object.getData().getCustomerName());
        }

        // Both gender views get the same value, without the emptiness check the text fields use.
        userImg.setGender(object.getData().getGender());
        tvSex.setGender(object.getData().getGender());
        if (!TextUtils.isEmpty(object.getData().getIntentLevel())) {
            // Shows the looked-up name; setLevelBG repeats the lookup to pick colors, with the
            // same view as both background and text target.
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, object.getData().getIntentLevel()));
            //设置意向等级
            setLevelBG(tvUserLevel, tvUserLevel, object.getData().getIntentLevel());
        }

        if (!TextUtils.isEmpty(object.getData().getMobile())) {
            tvPhone.setText(object.getData().getMobile());
        }
        if (!TextUtils.isEmpty(object.getData().getCarInfoName())) {
            tvCarType.setText(object.getData().getCarInfoName());
        }
        if (!TextUtils.isEmpty(object.getData().getDriveType())) {
            // driveType keeps the display name so the papers click can branch on it.
            driveType = SqlLiteUtil.getTcNameByCode(this, object.getData().getDriveType());
            tvDriveType.setText(SqlLiteUtil.getTcNameByCode(this, object.getData().getDriveType()));
        }
        if (!TextUtils.isEmpty(object.getData().getDriverCard())) {
            tvIdcardNum.setText(object.getData().getDriverCard());
        }
        if (!TextUtils.isEmpty(object.getData().getWayName())) {
            tvDriveRoad.setText(object.getData().getWayName());
        }
        // For each document picture, a present URL shows the view, loads it with Glide and keeps
        // the URL for the preview screen; an empty one hides the view but leaves any URL kept from
        // an earlier load.
        if (!TextUtils.isEmpty(object.getData().getIdentityCardFront())) {//身份证正面
            ivIdcardPicFront.setVisibility(View.VISIBLE);
            Glide.with(this).load(object.getData().getIdentityCardFront()).into(ivIdcardPicFront);

            idCardFront = object.getData().getIdentityCardFront();
        } else {
            ivIdcardPicFront.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(object.getData().getIdentityCardBack())) {//身份证反面
            ivIdcardPicBack.setVisibility(View.VISIBLE);
            Glide.with(this).load(object.getData().getIdentityCardBack()).into(ivIdcardPicBack);

            idCardBack = object.getData().getIdentityCardBack();
        } else {
            ivIdcardPicBack.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(object.getData().getDrivingLicenceFront())) {//驾照正面
            ivLicensePicFront.setVisibility(View.VISIBLE);
            Glide.with(this).load(object.getData().getDrivingLicenceFront()).into(ivLicensePicFront);
            licenseFront = object.getData().getDrivingLicenceFront();
        } else {
            ivLicensePicFront.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(object.getData().getDrivingLicenceBack())) {//驾照反面
            ivLicensePicBack.setVisibility(View.VISIBLE);
            Glide.with(this).load(object.getData().getDrivingLicenceBack()).into(ivLicensePicBack);
            licenseBack = object.getData().getDrivingLicenceBack();
        } else {
            ivLicensePicBack.setVisibility(View.GONE);
        }
        // The disclaimer view is not hidden when there is no URL; it keeps its previous image, and
        // responsImg stays as it was.
        if (!TextUtils.isEmpty(object.getData().getDrivingDisclaimer())) {//责任书
            responsImg = object.getData().getDrivingDisclaimer();
            Glide.with(this).load(object.getData().getDrivingDisclaimer()).into(ivResponsible);
        }

        /**
         *
         * 试驾信息
         */
        if (!TextUtils.isEmpty(object.getData().getDriveSAt())) {//建单时间,开始时间
            // Creation time and start time both come from the start timestamp string, parsed as a
            // long and formatted as yyyy-MM-dd HH:mm; a non-numeric value throws
            // NumberFormatException inside onNext.
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(object.getData().getDriveSAt()), "yyyy-MM-dd HH:mm"));
            tvStartTime.setText(DateUtil.longToDateString(Long.parseLong(object.getData().getDriveSAt()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(object.getData().getDriveEAt())) {//结束时间
            tvEndTime.setText(DateUtil.longToDateString(Long.parseLong(object.getData().getDriveEAt()), "yyyy-MM-dd HH:mm"));
        }

        if (!TextUtils.isEmpty(object.getData().getDriveSKm())) {//开始里程
            tvStartMile.setText(object.getData().getDriveSKm() + "KM");
            // The parsed start mileage goes into driveEKm, the value later sent to
            // MileInputActivity; for example "1250.5" displays as "1250.5KM" and stores 1250.5.
            driveEKm = Double.parseDouble(object.getData().getDriveSKm());
        }
        if (!TextUtils.isEmpty(object.getData().getDriveEKm())) {//结束里程
            // The end mileage is only displayed; no field is updated from it.
            tvEndMile.setText(object.getData().getDriveEKm() + "KM");

        }

        if (!TextUtils.isEmpty(object.getData().getDriveRunKm())) {//本次里程
            tvThisMile.setText(object.getData().getDriveRunKm() + "KM");
        }
        // Cancel details fill only the first cancel section.
        if (!TextUtils.isEmpty(object.getData().getCancelExplain())) {
            tvCancelReason.setText(object.getData().getCancelExplain());
        }
        if (!TextUtils.isEmpty(object.getData().getCancelDate())) {//取消时间
            tvCancelTime.setText(DateUtil.longToDateString(Long.parseLong(object.getData().getCancelDate()), "yyyy-MM-dd HH:mm"));
        }
        // The remark shows only when the plan allows editing it; otherwise it is hidden even if a
        // remark exists.
        if (object.getData().isCanEditRmk()) {//是否能编辑
            tvCancelReasonRemark.setVisibility(View.VISIBLE);
            tvCancelReasonRemark.setText(object.getData().getCancelCauseRemark());
        } else {
            tvCancelReasonRemark.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(object.getData().getCustomerName())) {
            tvDriveName.setText(object.getData().getCustomerName());//试驾姓名
        }
        if (!TextUtils.isEmpty(object.getData().getMobile())) {
            tvDrivePhone.setText(object.getData().getMobile());//试驾电话
        }

        // Kept for later actions: the remark and status go into the update request, and maxMileage
        // goes to the mileage screen. The remark is overwritten even when the response carries
        // null.
        cancelCauseRemark = object.getData().getCancelCauseRemark();
        planStatus = object.getData().getDriveStatus();
        maxMileage = object.getData().getMaxMileage();//最大里程
    }

    //设置等级的背景和字体颜色
    public void setLevelBG(TextView shapeTv, TextView levelTextView, String code) {
        // The code is first mapped to its display name, and the name picks the style. H, A and B
        // get white text on their own shapes, C and D get color_level_tv, and any other name,
        // including an unknown code, falls back to quality_shape with color_level_tv.
        String text = SqlLiteUtil.getTcNameByCode(this, code);
        if ("H".equals(text)) {
            shapeTv.setBackgroundResource(R.drawable.quality_shape_h);
            levelTextView.setTextColor(getResources().getColor(R.color.white));
        } else if ("A".equals(text)) {
            shapeTv.setBackgroundResource(R.drawable.quality_shape_a);
            levelTextView.setTextColor(getResources().getColor(R.color.white));
        } else if ("B".equals(text)) {
            shapeTv.setBackgroundResource(R.drawable.quality_shape_b);
            levelTextView.setTextColor(getResources().getColor(R.color.white));
        } else if ("C".equals(text)) {
            shapeTv.setBackgroundResource(R.drawable.quality_shape_c);
            levelTextView.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(text)) {
            shapeTv.setBackgroundResource(R.drawable.quality_shape_d);
            levelTextView.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else {
            shapeTv.setBackgroundResource(R.drawable.quality_shape);
            levelTextView.setTextColor(getResources().getColor(R.color.color_level_tv));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            // Request code 1 marks the cancel reason screen, and onActivityResult matches on it.
            case R.id.tv_cancel:
                tvCancel.setSelected(true);
                tvClose.setSelected(false);
                intent = new Intent(this, TestDriveCancelReasonActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_close:
                tvCancel.setSelected(false);
                tvClose.setSelected(true);
                // Request code 2 marks the mileage screen, which receives the stored start mileage
                // and both limits; the limits are still null if their requests have not finished.
                intent = new Intent(this, MileInputActivity.class);
                intent.putExtra("driveEKm", driveEKm);
                intent.putExtra("maxMileage", maxMileage);
                intent.putExtra("paramValue", paramValue);
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_responsible://责任书
                // The disclaimer preview always gets the fixed driveType label with the stored
                // URL, which is null if no URL was loaded.
                intent = new Intent(this, PapersPreviewActivity.class);
                intent.putExtra("responsImg", responsImg);
                intent.putExtra("driveType", "责任书");
                startActivity(intent);
                break;
            case R.id.ll_papers_layout://判断试驾类型，跳转不同页面

                intent = new Intent(this, PapersPreviewActivity.class);
                // The drive type name picks which pair of URLs to send: 试乘 sends the ID card
                // images and 试驾 the licence images. Any other name starts the preview with no
                // extras.
                if ("试乘".equals(driveType)) {
                    intent.putExtra("idCardFront", idCardFront);
                    intent.putExtra("idCardBack", idCardBack);
                    intent.putExtra("driveType", driveType);
                } else if ("试驾".equals(driveType)) {
                    intent.putExtra("licenseFront", licenseFront);
                    intent.putExtra("licenseBack", licenseBack);
                    intent.putExtra("driveType", driveType);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //取消试驾返回的取消原因
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // On a cancel result, the reason id and remark returned by the reason screen replace
            // the stored ones before the update is built.
            cancelCauseId = data.getStringExtra("cancelCauseId");
            cancelExplain = data.getStringExtra("cancelExplain"); //取消原因
            canEditRmk = data.getBooleanExtra("canEditRmk", false);//是否可编辑
            cancelCauseRemark = data.getStringExtra("remark");//备注

            // The status is set here rather than reloaded; it is the code setDataToView shows as
            // the cancel section.
            planStatus = "20211002";
            what = "取消试驾";
            cancelOrFinishTestDrive(what);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // On a finish result, missing extras default to 0.0 for both mileages, and
            // cancelCauseId keeps its prior value: null unless the cancel path ran before.
            driveEKm = data.getDoubleExtra("driveEKm", 0.00);
            driveSKm = data.getDoubleExtra("driveSKm", 0.00);
            planStatus = "20211003";
            what = "结束试驾";
            cancelOrFinishTestDrive(what);
        }
    }

    //取消或结束试驾
    private void cancelOrFinishTestDrive(String what) {
        loading.show();
        // One request body serves both actions, and driveStatus tells them apart. cancelCauseId
        // may be null, while a null remark is sent as an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("cancelCauseId", cancelCauseId);
        map.put("cancelCauseRemark", cancelCauseRemark == null ? "" : cancelCauseRemark);
        map.put("driveEKm", driveEKm);//结束里程
        map.put("driveSKm", driveSKm);//开始里程
        map.put("itemId", itemId);//id
        map.put("driveStatus", planStatus);

        Log.e("取消结束试驾", map.toString());
        // NetUtil.mapToJsonBody turns the map into the JSON request body.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .cancelOrFinishTestDrive(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject object) {
                        // On success the toast joins the action name with a fixed completion text
                        // and the screen closes, so no onStart reload follows.
                        Toast.makeText(TestDriveDetailsActivity.this, what + "操作已完成", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
