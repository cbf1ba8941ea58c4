/*
 * Shows the details of one sales clue on a read-only screen. While the toolbar is set up, the id
 * from the launching intent is sent to CustomerApi.queryClueListByCustomerOrPhone. A successful
 * response that carries data goes to initView, which fills the bound views from the first record
 * only. Coded values such as clue status, intent level, customer type and clue type become display
 * names through SqlLiteUtil.getTcNameByCode, and date strings are formatted as yyyy-MM-dd. The
 * customer type decides whether the customer's own or the contact's gender and phone are shown,
 * the back text closes the screen, and the phone icon dials the shown record's number.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SearchClueDataBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.widget.HeadGenderView;

/**
 * The view fields below are assigned by SearchClueIndexActivity_ViewBinding and set back to null
 * by its unbind, so none of them may be used after unbinding.
 */
public class SearchClueIndexActivity extends BaseActivity {

    @BindView(R.id.view)
    View view;
    /**
     * Bound from the com.galnovex.dms.isuzu R class, not this package's R;
     * SearchClueIndexActivity_ViewBinding looks it up with the same id, so a change here must be
     * made there too.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.user_img)
    HeadGenderView userImg;
    @BindView(R.id.clue_tv_customer_name)
    TextView clueTvCustomerName;
    @BindView(R.id.clue_img_customer_sex)
    ImageView clueImgCustomerSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.clue_tv_clue_status)
    TextView clueTvClueStatus;
    @BindView(R.id.clue_tv_car_style)
    TextView clueTvCarStyle;
    @BindView(R.id.ll_car_index)
    LinearLayout llCarIndex;
    @BindView(R.id.clue_tv_customer_name_1)
    TextView clueTvCustomerName1;
    @BindView(R.id.clue_tv_creat_date)
    TextView clueTvCreatDate;
    @BindView(R.id.clue_tv_client_type)
    TextView clueTvClientType;
    @BindView(R.id.clue_tv_client_sex)
    TextView clueTvClientSex;
    @BindView(R.id.clue_tv_client_phone)
    TextView clueTvClientPhone;
    @BindView(R.id.clue_tv_client_intent_level)
    TextView clueTvClientIntentLevel;
    @BindView(R.id.clue_tv_client_intent_car_series)
    TextView clueTvClientIntentCarSeries;
    @BindView(R.id.clue_tv_client_intent_car_package)
    TextView clueTvClientIntentCarPackage;
    @BindView(R.id.clue_tv_client_intent_car_out_color)
    TextView clueTvClientIntentCarOutColor;
    @BindView(R.id.clue_tv_client_intent_car_inner_color)
    TextView clueTvClientIntentCarInnerColor;
    @BindView(R.id.clue_tv_consult)
    TextView clueTvConsult;
    @BindView(R.id.clue_tv_client_issue_date)
    TextView clueTvClientIssueDate;
    @BindView(R.id.clue_tv_client_temperature)
    TextView clueTvClientTemperature;
    @BindView(R.id.clue_tv_client_clue_type)
    TextView clueTvClientClueType;
    @BindView(R.id.clue_tv_client_clue_status)
    TextView clueTvClientClueStatus;
    @BindView(R.id.clue_tv_client_clue_source)
    TextView clueTvClientClueSource;
    @BindView(R.id.clue_tv_client_buy_date)
    TextView clueTvClientBuyDate;
    @BindView(R.id.clue_tv_client_clue_num)
    TextView clueTvClientClueNum;
    @BindView(R.id.clue_tv_client_area)
    TextView clueTvClientArea;
    @BindView(R.id.clue_tv_client_remark)
    TextView clueTvClientRemark;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.clue_tv_client_clue_arrive)
    TextView clueTvClientClueArrive;
    @BindView(R.id.clue_tv_client_clue_drive)
    TextView clueTvClientClueDrive;
    @BindView(R.id.clue_tv_client_clue_price)
    TextView clueTvClientCluePrice;
    @BindView(R.id.ll_contactName_layout)
    LinearLayout ll_contactName_layout;
    @BindView(R.id.clue_tv_contactName)
    TextView clue_tv_contactName;
    @BindView(R.id.clue_tv_genderTitle)
    TextView clue_tv_genderTitle;
    @BindView(R.id.clue_tv_phoneTitle)
    TextView clue_tv_phoneTitle;
    /**
     * Read from the intent extra "customerBusinessId" in initToolbar and sent unchanged as the
     * first query argument; it is null when the extra is absent.
     */
    private String customerBusinessId;

    @Override
    protected void initToolbar() {
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue), 1.0f);

        // Must be read before getClientIndex runs, because the request sends this field.
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        //显示内容
        getClientIndex();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_clue_index;
    }

    @Override
    protected void initEventAndData() {
        // Closes the screen and then records the click with the Sensors Data tracker; the lambda
        // parameter shadows the view field.
        tvLeft.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    private void getClientIndex() {
        // Builds a CustomerApi proxy from the Retrofit that RetrofitUtils returns, on each call.
        CustomerApi mCustomerApi = RetrofitUtils.getInstance(ContextHelper.getContext()).getRetrofit().create(CustomerApi.class);

        // Besides the id, the query always sends 1, 1 and four empty strings; the response is
        // delivered through the schedulers set by RxUtils.rxSchedulerHelper.
        mCustomerApi.queryClueListByCustomerOrPhone(customerBusinessId, 1, 1, "", "", "", "")
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<SearchClueDataBean>() {

            @Override
            public void onNext(SearchClueDataBean bean) {
                // A response that is unsuccessful or has null data leaves every view as the layout
                // set it, and no message is shown here.
                if (bean.isSuccess()) {
                    if (null != bean.getData()) {
                        //数据返回成功
                        initView(bean);

                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only CommonSubscriber's handling, and the views stay unfilled.
                super.onError(e);

            }
        });
    }

    private void initView(SearchClueDataBean bean) {
        // Only the first record is shown; with zero records the method returns without touching
        // any view.
        int i = bean.getData().getRecords().size();
        if (i > 0) {
            SearchClueDataBean.DataBean.RecordsBean dataBean = bean.getData().getRecords().get(0);
            //客户信息
            clueTvCustomerName.setText(dataBean.getCustomerName());
            // The name appears in both the header and the detail list.
            clueTvCustomerName1.setText(dataBean.getCustomerName());
            String gender = dataBean.getGender();
            // String.valueOf turns a null gender into the text "null" before it reaches
            // HeadGenderView.
            userImg.setGender(String.valueOf(gender));

            //性别 先生 女士
            if (!TextUtils.isEmpty(dataBean.getCustomerType())) {
                // The customer type decides which gender and phone feed the shared sex row and
                // phone view: the customer's own for "15231001", the contact's for "15231003". For
                // an empty type or any other code neither is set, and the contact row keeps its
                // layout visibility.
                if ("15231001".equals(dataBean.getCustomerType())) {   //个人客户
                    if (!TextUtils.isEmpty(gender)) {
                        // Trace: "10021001" shows the row with the male icon and "先生", and
                        // "10021002" shows it with the female icon and "女士". Any other non-empty
                        // code hides the row but still writes "未知" to the text view, while an
                        // empty gender hides the row and leaves the text as it was.
                        if ("10021001".equals(gender)) {
                            llSex.setVisibility(View.VISIBLE);
                            clueImgCustomerSex.setImageResource(R.mipmap.icon_male);
                            clueTvClientSex.setText("先生");
                        } else if ("10021002".equals(gender)) {
                            llSex.setVisibility(View.VISIBLE);
                            clueImgCustomerSex.setImageResource(R.mipmap.icon_female);
                            clueTvClientSex.setText("女士");
                        } else {
                            llSex.setVisibility(View.GONE);
                            clueTvClientSex.setText("未知");
                        }
                    } else {
                        llSex.setVisibility(View.GONE);
                    }
                    clueTvClientPhone.setText(dataBean.getMobilePhone());
                } else if ("15231003".equals(dataBean.getCustomerType())) {  // 公户

                    // Only this branch shows the contact row and retitles the gender and phone
                    // labels; the individual branch does not touch them.
                    ll_contactName_layout.setVisibility(View.VISIBLE);
                    clue_tv_genderTitle.setText("联系人性别");
                    clue_tv_phoneTitle.setText("联系人手机");
                    clue_tv_contactName.setText(dataBean.getContactName());
                    clueTvClientPhone.setText(dataBean.getContactPhone());
                    // Same mapping as the individual branch, applied to the contact's gender
                    // instead.
                    if (!TextUtils.isEmpty(dataBean.getContactGender())) {
                        if ("10021001".equals(dataBean.getContactGender())) {
                            llSex.setVisibility(View.VISIBLE);
                            clueImgCustomerSex.setImageResource(R.mipmap.icon_male);
                            clueTvClientSex.setText("先生");
                        } else if ("10021002".equals(dataBean.getContactGender())) {
                            llSex.setVisibility(View.VISIBLE);
                            clueImgCustomerSex.setImageResource(R.mipmap.icon_female);
                            clueTvClientSex.setText("女士");
                        } else {
                            llSex.setVisibility(View.GONE);
                            clueTvClientSex.setText("未知");
                        }
                    } else {
                        llSex.setVisibility(View.GONE);
                    }

                }
            }

            //线索状态
            if (!TextUtils.isEmpty(dataBean.getClueStatus())) {
                // The same looked-up name fills the header status and the detail status, and the
                // lookup runs once for each view.
                clueTvClueStatus.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),dataBean.getClueStatus()));
                clueTvClientClueStatus.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),dataBean.getClueStatus()));
            } else {
                clueTvClueStatus.setText("");
                clueTvClientClueStatus.setText("");
            }

            //意向等级
            if (!TextUtils.isEmpty(dataBean.getIntentLevel())) {
                clueTvClientIntentLevel.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),dataBean.getIntentLevel()));
            } else {
                clueTvClientIntentLevel.setText("");
            }

            //线索名称
            clueTvCarStyle.setText(dataBean.getBrandSeriesColor());

            //创建时间
            if (!TextUtils.isEmpty(dataBean.getCaeateAt())) {
                // Each date string must hold a decimal integer that Long.valueOf can parse, or it
                // throws NumberFormatException; the number is then formatted by
                // DateUtil.longToDateString as yyyy-MM-dd.
                clueTvCreatDate.setText(DateUtil.longToDateString(Long.valueOf(dataBean.getCaeateAt()), "yyyy-MM-dd"));


            } else {
                clueTvCreatDate.setText("");
            }
            //购车日期
            if (!TextUtils.isEmpty(dataBean.getBookingDate())) {
                clueTvClientBuyDate.setText(DateUtil.longToDateString(Long.valueOf(dataBean.getBookingDate()), "yyyy-MM-dd"));


            } else {
                clueTvClientBuyDate.setText("");
            }

            //客户类型
            if (!TextUtils.isEmpty(dataBean.getCustomerType())) {
                clueTvClientType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),dataBean.getCustomerType()));
            } else {
                clueTvClientType.setText("");
            }
            //意向车系
            clueTvClientIntentCarSeries.setText(dataBean.getBrandSeriesColor());
            //意向车款
            clueTvClientIntentCarPackage.setText(dataBean.getInteYearStyleName());
            //客户内饰
            clueTvClientIntentCarInnerColor.setText(dataBean.getInteriorColor());
            //线索顾问
            clueTvConsult.setText(dataBean.getConsultantName());
            //有效线索量
            clueTvClientClueNum.setText(dataBean.getClueCountNum());
            //客户外饰
            clueTvClientIntentCarOutColor.setText(dataBean.getInteColourName());


            //客户上牌时间
            if (!TextUtils.isEmpty(dataBean.getManufacturerIssueDate())) {
                clueTvClientIssueDate.setText(DateUtil.longToDateString(Long.valueOf(dataBean.getManufacturerIssueDate()), "yyyy-MM-dd"));


            } else {
                clueTvClientIssueDate.setText("");
            }
            //线索温度
            if (!TextUtils.isEmpty(dataBean.getTemperature())) {
                clueTvClientTemperature.setText(dataBean.getTemperature());

            } else {
                clueTvClientTemperature.setText("");
            }
            //线索类型
            if (!TextUtils.isEmpty(dataBean.getClueType())) {
                clueTvClientClueType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),dataBean.getClueType()));
            } else {
                clueTvClientClueType.setText("");
            }

            //线索来源
            if (!TextUtils.isEmpty(dataBean.getClueSourceName())) {
                clueTvClientClueSource.setText(dataBean.getClueSourceName());
            } else {
                clueTvClientClueSource.setText("");
            }

            //购车区域
            clueTvClientArea.setText((dataBean.getProvinceName() == null ? "" : dataBean.getProvinceName())
                    + (dataBean.getCityName() == null ? "" : dataBean.getCityName())
                    + (dataBean.getDistrictName() == null ? "" : dataBean.getDistrictName()));
            //备注
            clueTvClientRemark.setText(dataBean.getRemark());
            //打电话
            imgCallPhone.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // A company customer shows (and is called on) its contact's phone.
                    String phone = "15231003".equals(dataBean.getCustomerType()) ? dataBean.getContactPhone() : dataBean.getMobilePhone();
                    if (!TextUtils.isEmpty(phone)) {
                        AppUtil.callDial(ContextHelper.getContext(), phone);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //是否到店
            String isArrived = dataBean.getIsArrived();
            // Only "0" and "1" are mapped, to "否" and "是"; any other value, including null, leaves
            // the layout's text. The two flags below follow the same rule.
            if ("0".equals(isArrived)) {
                clueTvClientClueArrive.setText("否");
            } else if ("1".equals(isArrived)) {
                clueTvClientClueArrive.setText("是");
            }

            //是否试驾
            String isTestDrive = dataBean.getIsTestDrive();
            if ("0".equals(isTestDrive)) {
                clueTvClientClueDrive.setText("否");
            } else if ("1".equals(isTestDrive)) {
                clueTvClientClueDrive.setText("是");
            }

            //是否报价
            String isQuote = dataBean.getIsQuote();
            if ("0".equals(isQuote)) {
                clueTvClientCluePrice.setText("否");
            } else if ("1".equals(isQuote)) {
                clueTvClientCluePrice.setText("是");
            }

        }
    }
}
