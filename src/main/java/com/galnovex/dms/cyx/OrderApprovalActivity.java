/*
 * Shows one sales order so a manager can approve or reject it, then posts the decision. onCreate
 * reads the order id and record version from the launching intent, binds the views and wires the
 * listeners, then doActionInitData fetches the order detail. On success, setDataIntoView fills the
 * labels and the sorted approval history list. afterTextChanged copies the comment box into
 * auditExplain. The approve and reject buttons set auditStatus and call doAction, which sends
 * auditExplain, auditStatus, soNoId and recordVersion as a JSON body and closes the screen once a
 * response arrives.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.HistotyAdapter;
import com.galnovex.dms.cyx.bean.OrderDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TimeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the click listener for the back, approve and reject views and the
 * TextWatcher for the comment box, so every callback lands on this one instance and shares its
 * fields.
 */
public class OrderApprovalActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_gw)
    TextView tvGw;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_car_use)
    TextView tvCarUse;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.tv_hand_car_time)
    TextView tvHandCarTime;
    @BindView(R.id.ll_hand_car)
    LinearLayout llHandCar;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_earnest_money)
    TextView tvEarnestMoney;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_approval)
    EditText etApproval;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    /**
     * Read from the "soNoId" intent extra and used by both the detail request and the approval
     * request; it stays null when the extra is absent.
     */
    private String soNoId; // 订单id
    /**
     * Set only in onClick, to one status code per button, just before doAction reads it.
     */
    private String auditStatus;
    /**
     * Starts empty, so an approval with nothing typed sends an empty string rather than null.
     */
    private String auditExplain="";// 审批意见
    /**
     * Passed through unchanged from the intent into the approval request.
     */
    private String recordVersion;

    /**
     * Null until the detail request succeeds; setDataIntoView dereferences it without a check, so
     * it must only run after a successful load.
     */
    private OrderDetailBean.DataBean orderDetail;
    /**
     * Replaced by the server's list on success, then sorted in place and handed to the adapter, so
     * the adapter shows this same list object.
     */
    private List<OrderDetailBean.DataBean.ApprovalHistoryBean> approvalHistoryBean = new ArrayList<>(); // 审批历史
    private HistotyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        soNoId = getIntent().getStringExtra("soNoId");
        recordVersion = getIntent().getStringExtra("recordVersion");
        setContentView(R.layout.order_approval_activity);
        ButterKnife.bind(this);
        // Listeners are attached before the fetch, so the buttons already work while the order
        // loads or if loading fails; submitting needs only soNoId and recordVersion, not
        // orderDetail.
        initListener();
        doActionInitData();
    }

    private void doActionInitData() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getOrderDetail(soNoId)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<OrderDetailBean>(loading, this) {
            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // When isSuccess is false nothing is filled, no message is shown here, and the
                // views keep their layout defaults.
                if (orderDetailBean.isSuccess()) {
                    orderDetail = orderDetailBean.getData();
                    approvalHistoryBean = orderDetailBean.getData().getApprovalHistory();
                    setDataIntoView();
                }
            }
        });
    }

    /**
     * Each field is written only when its text is non-empty, so blank values leave the layout's
     * text in place. createdAt and deliveringDate must be whole numbers for Long.parseLong, and
     * the three amounts must parse as doubles. Otherwise the parse throws and the remaining fields
     * and the history list are never set.
     */
    private void setDataIntoView() {
        if (!TextUtils.isEmpty(orderDetail.getSoNo())) {
            tvOrderNum.setText(orderDetail.getSoNo());
        }
        if (!TextUtils.isEmpty(orderDetail.getCreatedAt())) {
            // The number is passed to DateUtil.longToDateString with a minute-precision pattern,
            // so seconds are not shown.
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(orderDetail.getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(orderDetail.getCustomerName())) {
            tvCustomerName.setText(orderDetail.getCustomerName());
        }
        if (!TextUtils.isEmpty(orderDetail.getMobilePhone())) {
            tvMobile.setText(orderDetail.getMobilePhone());
        }
        if (!TextUtils.isEmpty(orderDetail.getCarName())) {
            tvCar.setText(orderDetail.getCarName());
        }

        if (!TextUtils.isEmpty(orderDetail.getPayMode())) {
            // Only the two listed pay-mode codes get a label; any other non-empty code leaves
            // tvPayMethod untouched.
            if (orderDetail.getPayMode().equals("14261001")) {
                tvPayMethod.setText("全款");
            } else if (orderDetail.getPayMode().equals("14261002")) {
                tvPayMethod.setText("按揭");
            }
        }
        if (!TextUtils.isEmpty(orderDetail.getVehiclePurpose())) {
            // Three vehicle-purpose codes are mapped; any other value leaves tvCarUse as it was.
            if (orderDetail.getVehiclePurpose().equals("15111002")) {
                tvCarUse.setText("家用");
            } else if (orderDetail.getVehiclePurpose().equals("15111005")) {
                tvCarUse.setText("租赁");
            } else if (orderDetail.getVehiclePurpose().equals("15111001")) {
                tvCarUse.setText("公车");
            }
        }
        if (!TextUtils.isEmpty(orderDetail.getConsultantName())) {
            tvGw.setText(orderDetail.getConsultantName());
        }
        if (!TextUtils.isEmpty(orderDetail.getDeliveringDate())) {
            tvHandCarTime.setText(DateUtil.longToDateString(Long.parseLong(orderDetail.getDeliveringDate()), "yyyy-MM-dd HH:mm"));

        }
        if (!TextUtils.isEmpty(orderDetail.getSalesGuidancePrice())) {
            // The parsed amount goes through qianweifenge and gets a ¥ prefix; for example, the
            // text "12.5" becomes the double 12.5 before formatting.
            tvMarketPrice.setText("¥" + qianweifenge(Double.parseDouble(orderDetail.getSalesGuidancePrice())));
        }
        if (!TextUtils.isEmpty(orderDetail.getContractEarnest())) {
            tvEarnestMoney.setText("¥" + qianweifenge(Double.parseDouble(orderDetail.getContractEarnest())));

        }
        if (!TextUtils.isEmpty(orderDetail.getOrderSum())) {
            tvOrderPrice.setText("¥" + qianweifenge(Double.parseDouble(orderDetail.getOrderSum())));

        }
        if (!TextUtils.isEmpty(orderDetail.getRemark())) {
            tvSpeak.setText(orderDetail.getRemark());
        }

        // Gender sets the background icon, not the text. An unknown non-empty code clears the
        // background, while an empty code leaves whatever the layout set.
        if (!TextUtils.isEmpty(orderDetail.getGender())) {
            if (orderDetail.getGender().equals("10021001")) {
                tvGender.setBackgroundResource(R.mipmap.icon_male);
            } else if (orderDetail.getGender().equals("10021002")) {
                tvGender.setBackgroundResource(R.mipmap.icon_female);
            } else {
                tvGender.setBackground(null);
            }
        }
        TimeComparator cmp = new TimeComparator(); // 构造比较器
        // Sorts approvalHistoryBean in place in TimeComparator's order; a null history list from
        // the server makes this call throw.
        Collections.sort(approvalHistoryBean, cmp);
        // A new layout manager and adapter are built on each call, which happens once per
        // successful load.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistotyAdapter(this, approvalHistoryBean);
        recycleView.setAdapter(adapter);

    }

    private void initListener() {
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        etApproval.addTextChangedListener(this);
        tvLeft.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the whole text, untrimmed, on every edit, so any surrounding whitespace the user
        // typed is sent as-is by doAction.
        auditExplain = s.toString();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        } else if (id == R.id.tv_no) {
            // The rejection branch sets its status first and then requires a comment that is
            // non-blank after trimming. If the comment is blank, only a toast appears and no
            // request is sent, but auditStatus keeps the rejection code.
            auditStatus="14161002";
            if (TextUtils.isEmpty(etApproval.getText().toString().trim())) {
                Toast.makeText(OrderApprovalActivity.this, "审批意见不能为空", Toast.LENGTH_LONG).show();
            } else {
                doAction();
            }
        } else if (id == R.id.tv_yes) {
            auditStatus="14161001";
            // Approval needs no comment and submits at once, possibly with an empty auditExplain.
            doAction();
        }
        // Runs after every branch, including after finish() for the back view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a flat string map of the four fields and posts it through NetUtil.mapToJsonBody;
     * soNoId or recordVersion go in as null when the intent lacked them.
     */
    private void doAction() {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("auditExplain",auditExplain);
        params.put("auditStatus",auditStatus);
        params.put("soNoId",soNoId);
        params.put("recordVersion",recordVersion);
        // Logs the full parameter map at error level on every submit.
        Log.e("订单审批的params",params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).managerApprovalOrder(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, this) {

            @Override
            public void onNext(JsonObject response) {
                // The response body is not inspected; any emitted response closes the screen.
                finish();
            }
        });
    }
}
