/*
 * Shows one pending record passed in through the intent and lets the user approve it, reject it,
 * hand it to another consultant, or open the related customer screen. The record is read once in
 * initToolbar, rendered by initView, and then read by the action click paths as the source of the
 * ids sent to the server or to the next screen. Approve and reject build the same request, a map
 * holding a one-element list, and differ only in endpoint and messages. A successful approve,
 * reject or reassignment ends the screen with RESULT_OK.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckBean;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckListData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.widget.JiPanInvalidApprovalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机盘审核
 */
public class JiPanCheckDetailActivity extends BaseActivity implements View.OnClickListener {

    //返回
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;

    //本店意向
    @BindView(R.id.tv_potential_customer)
    TextView tvPotentialCustomer;

    //申请时间
    @BindView(R.id.ji_pan_check_index_apply_date)
    TextView jiPanCheckIndexApplyDate;

    //申请人
    @BindView(R.id.ji_pan_check_index_apply_person)
    TextView jiPanCheckIndexApplyPerson;

    //意向车商类型
    @BindView(R.id.ji_pan_check_index_client_type)
    TextView jiPanCheckIndexClientType;

    //意向客户编号
    @BindView(R.id.ji_pan_check_index_client_no)
    TextView jiPanCheckIndexClientNo;

    //意向客户名称
    @BindView(R.id.ji_pan_check_index_client_name)
    TextView jiPanCheckIndexClientName;

    //电话
    @BindView(R.id.ji_pan_check_index_client_phone)
    TextView jiPanCheckIndexClientPhone;

    //联系人
    @BindView(R.id.ji_pan_check_index_line_man)
    TextView jiPanCheckIndexLineMan;

    //联系人电话
    @BindView(R.id.ji_pan_check_index_line_phone)
    TextView jiPanCheckIndexLinePhone;

    //客户等级
    @BindView(R.id.ji_pan_check_index_client_level)
    TextView jiPanCheckIndexClientLevel;

    //品牌
    @BindView(R.id.ji_pan_check_index_car_brand)
    TextView jiPanCheckIndexCarBrand;

    //车系
    @BindView(R.id.ji_pan_check_index_car_series)
    TextView jiPanCheckIndexCarSeries;

    //车型
    @BindView(R.id.ji_pan_check_index_car_style)
    TextView jiPanCheckIndexCarStyle;

    //车款
    @BindView(R.id.ji_pan_check_index_car_package)
    TextView jiPanCheckIndexCarPackage;

    //车架号
    @BindView(R.id.ji_pan_check_index_car_vin)
    TextView jiPanCheckIndexCarVin;

    //下单时间
    @BindView(R.id.ji_pan_check_index_order_date)
    TextView jiPanCheckIndexOrderDate;

    //成交流程
    @BindView(R.id.ji_pan_check_index_process)
    TextView jiPanCheckIndexProcess;

    //流失原因
    @BindView(R.id.ji_pan_check_index_lose_reason)
    TextView jiPanCheckIndexLoseReason;

    //审核
    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    //驳回
    @BindView(R.id.ll_reject)
    LinearLayout llReject;

    //分配
    @BindView(R.id.ll_distribute)
    LinearLayout llDistribute;

    /**
     * Row of review actions; initView hides it for one review status code and shows it for every
     * other value, null included.
     */
    @BindView(R.id.ll_review_status)
    LinearLayout llReviewStatus;

    /**
     * The record shown and acted on. It is set from the "bean" extra in initToolbar and read by
     * initView, the click handlers and both request builders, so it must be non-null before any of
     * them runs.
     */
    private JiPanCheckListData.DataBean.RecordsBean record;

    /**
     * Blocking loading dialog shown while an approve or reject request is in flight; it is closed
     * in both the success and the error callback.
     */
    private DialogCenterLoading mLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_pan_check_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Besides styling the status bar white with dark text, this creates the loading dialog and
     * loads the record before calling initView, because initView dereferences record directly.
     */
    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        mLoading = new DialogCenterLoading(this);
        // The caller must put a JiPanCheckListData.DataBean.RecordsBean under "bean": another type
        // fails the cast, and a missing extra leaves record null so initView throws.
        record = (JiPanCheckListData.DataBean.RecordsBean) getIntent().getSerializableExtra("bean");
        initView();
    }

    /**
     * Routes the back button, the customer link and the three action rows to the single onClick
     * dispatcher below.
     */
    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
        tvPotentialCustomer.setOnClickListener(this);
        llCheck.setOnClickListener(this);
        llReject.setOnClickListener(this);
        llDistribute.setOnClickListener(this);
    }

    /**
     * Copies the record into the text views. Code-valued fields such as level, lose reason and
     * customer type are turned into display names through SqlLiteUtil.getTcNameByCode and set only
     * when non-empty, so an empty code leaves the layout's default text; plain string fields are
     * set as they are.
     */
    private void initView() {
        if (!TextUtils.isEmpty(record.getCustomerType())) {
            jiPanCheckIndexCarBrand.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(record.getCustomerType())));
        }

        if (!TextUtils.isEmpty(record.getLevel())) {
            jiPanCheckIndexClientLevel.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(record.getLevel())));
        }

        jiPanCheckIndexClientNo.setText(record.getPotentialCustomerNo());
        jiPanCheckIndexClientName.setText(record.getCustomerName());
        jiPanCheckIndexClientPhone.setText(record.getMobilePhone());
        jiPanCheckIndexLineMan.setText(record.getContactName());
        jiPanCheckIndexLinePhone.setText(record.getContactPhone());
        jiPanCheckIndexCarBrand.setText(record.getBrandName());
        jiPanCheckIndexCarSeries.setText(record.getSeriesName());
        jiPanCheckIndexCarStyle.setText(record.getModelName());
        jiPanCheckIndexCarPackage.setText(record.getPackageName());
        jiPanCheckIndexCarVin.setText(record.getVin());
        // The apply time arrives as a numeric string. Long.valueOf needs it to parse as a long or
        // it throws NumberFormatException, and the result is shown in the yyyy-MM-dd HH:mm
        // pattern.
        if (!TextUtils.isEmpty(record.getFactActionDate())) {
            jiPanCheckIndexApplyDate.setText(DateUtil.longToDateString(Long.valueOf(record.getFactActionDate()), "yyyy-MM-dd HH:mm"));
        }
        jiPanCheckIndexOrderDate.setText(record.getTransactionTime());
        jiPanCheckIndexApplyPerson.setText(record.getConsultantName());
        jiPanCheckIndexProcess.setText(record.getScene());
        if (!TextUtils.isEmpty(record.getResultReason())) {
            jiPanCheckIndexLoseReason.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), record.getResultReason()));
        }

        // Calling equals on the literal keeps a null status from throwing; any status other than
        // this exact code, null included, shows the review row.
        if ("70631002".equals(record.getReviewStatus())) {
            llReviewStatus.setVisibility(View.GONE);
        } else {
            llReviewStatus.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(record.getCustomerType())) {
            jiPanCheckIndexClientType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), record.getCustomerType()));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            // Approve and reject first ask for an opinion in JiPanInvalidApprovalDialog; the
            // request is only sent when its confirm listener fires, and the entered text becomes
            // the message.
            case R.id.ll_check:
                if (!UIUtils.isFastClick())
                    JiPanInvalidApprovalDialog.Companion.getInstance(getActivity()).setTitle("审批意见")
                            .setOnConfirmListener(s -> check(s))
                            .show();
                break;
            case R.id.ll_reject:
                if (!UIUtils.isFastClick())
                    JiPanInvalidApprovalDialog.Companion.getInstance(getActivity()).setTitle("驳回意见")
                            .setOnConfirmListener(s -> reject(s))
                            .show();
                break;
            // Reassignment is handed to SingleSelectSalesActivity with the record's ids and
            // request code 1; its outcome comes back through onActivityResult, which checks the
            // same code.
            case R.id.ll_distribute:
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(this, SingleSelectSalesActivity.class)
                            .putExtra("isFrom", "JiPanCheckDetailActivity")
                            .putExtra("actionId", record.getActionId())
                            .putExtra("basalOrderId", record.getBasalOrderId())
                            .putExtra("consultant", record.getConsultant())
                            .putExtra("customerBusinessId", record.getCustomerBusinessId())
                            .putExtra("potentialCustomerId", record.getPotentialCustomersId()), 1);
                }
                break;
            // Opens JiPanIndexActivity for this record without waiting for a result, so nothing
            // done there closes this screen.
            case R.id.tv_potential_customer:
                if (!UIUtils.isFastClick()) {
                    Intent in = new Intent(this, JiPanIndexActivity.class);
                    in.putExtra("actionId", record.getActionId());
                    in.putExtra("actionType", record.getActionType());
                    in.putExtra("potentialCustomersId", record.getPotentialCustomersId());
                    in.putExtra("customerBusinessId", record.getCustomerBusinessId());
                    in.putExtra("isVisible", "1");
                    startActivity(in);
                }
                break;
        }
        // Reports the click to the Sensors Data analytics SDK after whichever branch ran,
        // including the back button after finish was called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends an approval with the opinion typed in the dialog. The loading dialog is shown first
     * and closed by whichever callback runs; on a true success flag the screen returns RESULT_OK
     * and closes, while a false flag only closes the loading dialog and leaves the screen open
     * with no message.
     */
    private void check(String message) {
        mLoading.show();

        // The loop runs once, so the request always carries a list of exactly one bean built from
        // the record, with an empty string as the fifth constructor argument.
        List<JiPanCheckBean> data = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            JiPanCheckBean item = new JiPanCheckBean(record.getActionId(),
                    record.getBasalOrderId(),
                    record.getConsultant(),
                    record.getCustomerBusinessId(),
                    "",
                    record.getPotentialCustomersId(),
                    message);
            data.add(item);
        }
        // The list is sent under the plateDistrDTOS key, and NetUtil.objToJsonBody turns this map
        // into the request body.
        Map map = new HashMap<String, List<Map<String, String>>>();
        map.put("plateDistrDTOS", data);

        Log.e("审批入参==审批", map.toString());

        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .setPlateApprove(NetUtil.objToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        mLoading.close();
                        if (result.get("success").getAsBoolean()) {
                            ToastUtil.s("审批成功!");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    // Network or parsing failures land here: the CommonSubscriber handling runs
                    // first, then the loading dialog is closed and a failure toast is shown, and
                    // the screen stays open for another try.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s("审批失败!");
                    }
                });
    }

    /**
     * Same request shape and callback flow as check, but posted to the turn-down endpoint with
     * rejection messages, so a change to the payload usually has to be made in both methods.
     */
    private void reject(String message) {
        mLoading.show();

        List<JiPanCheckBean> data = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            JiPanCheckBean item = new JiPanCheckBean(record.getActionId(),
                    record.getBasalOrderId(),
                    record.getConsultant(),
                    record.getCustomerBusinessId(),
                    "",
                    record.getPotentialCustomersId(),
                    message);
            data.add(item);
        }
        Map map = new HashMap<String, List<Map<String, String>>>();
        map.put("plateDistrDTOS", data);

        Log.e("驳回入参==驳回", map.toString());

        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .setPlateTurnDown(NetUtil.objToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        mLoading.close();
                        if (result.get("success").getAsBoolean()) {
                            ToastUtil.s("驳回成功!");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s("驳回失败!");
                    }
                });

    }

    /**
     * This receives the result from the sales selector started with request code 1. A successful
     * assignment closes this screen with RESULT_OK, as approve and reject do, so the list reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled selector or any other request code leaves this
        // screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
