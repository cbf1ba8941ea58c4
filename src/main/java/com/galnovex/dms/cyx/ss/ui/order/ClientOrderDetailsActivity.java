/*
 * Shows one customer order, loaded by the "id" intent extra. Depending on the "isCome" extra, it
 * offers either an audit-history button or reject/agree buttons. initToolbar reads the extras,
 * picks the visible button row and asks the presenter for the order. The presenter answers through
 * onOrderDetailData, which fills every field in initUI and stores soNoId and recordVersion. The
 * audit-history request and the reject/agree post both send those stored values, so they rely on
 * the detail having arrived first. A successful verification broadcasts a refresh and closes the
 * screen.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.ss.adapter.OrderIndexPicAdapter;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.bean.OrderIndexData;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.ui.order.contact.OrderDetailContract;
import com.galnovex.dms.cyx.ss.ui.order.present.OrderDetailPresenter;
import com.galnovex.dms.cyx.ss.ui.pub.PhotoViewActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.isuzu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Acts as the view side of OrderDetailContract: the order and its audit records come back through
 * the presenter's two callbacks, while the reject/agree post is made directly here through
 * Retrofit.
 */
public class ClientOrderDetailsActivity extends BaseActivity<OrderDetailPresenter> implements View.OnClickListener, OrderDetailContract.IView {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.order_tv_so_no)
    TextView orderTvSoNo;
    @BindView(R.id.order_tv_so_status)
    TextView orderTvSoStatus;
    @BindView(R.id.order_tv_so_date)
    TextView orderTvSoDate;
    @BindView(R.id.order_tv_client_name)
    TextView orderTvClientName;
    @BindView(R.id.order_tv_client_phone)
    TextView orderTvClientPhone;
    @BindView(R.id.order_tv_client_id_type)
    TextView orderTvClientIdType;
    @BindView(R.id.order_tv_client_id_no)
    TextView orderTvClientIdNo;
    @BindView(R.id.order_tv_client_address)
    TextView orderTvClientAddress;
    @BindView(R.id.order_tv_client_birth)
    TextView orderTvClientBirth;
    @BindView(R.id.order_tv_client_industry)
    TextView orderTvClientIndustry;
    @BindView(R.id.order_tv_client_city)
    TextView orderTvClientCity;
    @BindView(R.id.order_tv_car_use)
    TextView orderTvCarUse;
    @BindView(R.id.order_tv_car_pay)
    TextView orderTvCarPay;
    @BindView(R.id.order_tv_car_jiao)
    TextView orderTvCarJiao;
    @BindView(R.id.order_tv_car_ticket)
    TextView orderTvCarTicket;
    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(R.id.order_tv_car_contract_no)
    TextView orderTvCarContractNo;
    @BindView(R.id.order_tv_car_money)
    TextView orderTvCarMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.order_tv_car_all)
    TextView orderTvCarAll;
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_reject_or_agree)
    LinearLayout llRejectOrAgree;
    @BindView(R.id.ll_audit)
    LinearLayout llAudit;
    /**
     * Order id from the launching intent, 0 when the extra is absent; it is used only to request
     * the detail.
     */
    private int id;
    private DialogCenterLoading mLoading;
    /**
     * "1" shows only the audit-history row and "0" shows only the reject/agree row; any other
     * value, including null, leaves both rows as the layout declares them.
     */
    private String isCome;
    private CommonAdapter<OrderIndexData.VehicleListBean> adapter;
    private OrderIndexPicAdapter pAdapter;
    /**
     * soNoId and recordVersion are copied from the loaded order in initUI; until then both hold 0,
     * and getListData and doManageVerify send whatever they hold.
     */
    private int soNoId;
    private int recordVersion;
    /**
     * Buffer of audit records handed to the history screen; onSoAuditData clears it on each
     * delivery so repeated taps do not stack duplicates.
     */
    private List<ManagerCheckDetailData> listHistory = new ArrayList<>();

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getWindow());
        mLoading = new DialogCenterLoading(this);
        id = getIntent().getIntExtra("id", 0);
        isCome = getIntent().getStringExtra("isCome");
        // Putting the literal first keeps a missing extra (null) from throwing; null simply
        // matches neither branch.
        if ("1".equals(isCome)) {
            llAudit.setVisibility(View.VISIBLE);
            llRejectOrAgree.setVisibility(View.GONE);
        } else if ("0".equals(isCome)) {
            llAudit.setVisibility(View.GONE);
            llRejectOrAgree.setVisibility(View.VISIBLE);
        }
        // Starts the detail load as soon as the screen is set up; the result arrives in
        // onOrderDetailData.
        getOrderIndex();
    }

    @Override
    protected void initEventAndData() {
        // Lets this view hold focus in touch mode, so it can take focus instead of a child view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // One listener serves all four controls; onClick dispatches on the view id.
        tvLeft.setOnClickListener(this);
        llReject.setOnClickListener(this);
        llAgree.setOnClickListener(this);
        llAudit.setOnClickListener(this);
    }

    private void getOrderIndex() {
       getPresenter().getOrderDetail(id);
    }

    private void initUI(OrderIndexData data) {
        // Kept for the later audit-history and verify requests, which identify the order by these
        // values.
        soNoId = data.getSoNoId();
        recordVersion = data.getRecordVersion();

        orderTvSoNo.setText("客户订单编号：" + data.getSoNo());
        // Codes are turned into display names through SqlLiteUtil lookups; an empty code skips the
        // lookup and leaves the view's current text.
        if (!TextUtils.isEmpty(data.getSoStatus())) {
            orderTvSoStatus.setText(SqlLiteUtil.getTcNameByCode(this, data.getSoStatus()));
        }
        if (!TextUtils.isEmpty(data.getSheetCreateDate())) {
            // The create date arrives as a numeric timestamp string, parsed with Long.valueOf and
            // shown as "yyyy-MM-dd HH:mm".
            orderTvSoDate.setText("开单时间 " + DateUtil.longToDateString(Long.valueOf(data.getSheetCreateDate()), "yyyy-MM-dd HH:mm"));
        }
        orderTvClientName.setText(data.getCustomerName());
        orderTvClientPhone.setText(data.getMobilePhone());
        if (!TextUtils.isEmpty(data.getCtCode())) {
            orderTvClientIdType.setText(SqlLiteUtil.getTcNameByCode(this, data.getCtCode()));
        }
        orderTvClientIdNo.setText(data.getCertificateNo());
        orderTvClientAddress.setText(data.getAddress());
        if (!TextUtils.isEmpty(data.getVehicleUse())) {
            orderTvCarUse.setText(SqlLiteUtil.getTcNameByCode(this, data.getVehicleUse()));
        } else {
            orderTvCarUse.setText("");
        }
        if (!TextUtils.isEmpty(data.getPayMode())) {
            // Only these two pay-mode codes get a label; any other non-empty code leaves the text
            // unchanged.
            if ("14261002".equals(data.getPayMode())) {
                orderTvCarPay.setText("分期");
            } else if ("14261001".equals(data.getPayMode())) {
                orderTvCarPay.setText("全款");
            }
        } else {
            orderTvCarPay.setText("");
        }
        if (!TextUtils.isEmpty(data.getDeliveryMode())) {
            orderTvCarJiao.setText(SqlLiteUtil.getTcNameByCode(this, data.getDeliveryMode()));
        }
        if (!TextUtils.isEmpty(data.getInvoiceMode())) {
            orderTvCarTicket.setText(SqlLiteUtil.getTcNameByCode(this, data.getInvoiceMode()));
        }
        if (!TextUtils.isEmpty(data.getSheetCreateDate())) {
            tvOpenDate.setText(DateUtils.stampToDate1(data.getSheetCreateDate()));
        } else {
            tvOpenDate.setText("");
        }
        tvOpenPerson.setText(data.getSheetCreatedBy());
        orderTvCarContractNo.setText(data.getContractNo());
        // Zero is written out as "0.00" and other values go through NumberUtils.formatString; an
        // empty earnest also shows "0.00".
        if (!TextUtils.isEmpty(data.getContractEarnest())) {
            double earnest = Double.parseDouble(data.getContractEarnest());
            if (0 == earnest) {
                orderTvCarMoney.setText("0.00");
            } else {
                orderTvCarMoney.setText(NumberUtils.formatString(earnest));
            }
        } else {
            orderTvCarMoney.setText("0.00");
        }
        tvRemark.setText(data.getRemark());

        // The header shows the vehicle count and total. For example, 2 vehicles with a sum of 0
        // give "(数量2  ￥ 0.00)".
        double orderSum = data.getOrderSum();
        if (0 == orderSum) {
            orderTvCarAll.setText("选购车辆(数量" + data.getVehicleList().size() + "  ￥ 0.00)");
        } else {
            orderTvCarAll.setText("选购车辆(数量" + data.getVehicleList().size() + "  ￥" + NumberUtils.formatString(orderSum) + ")");
        }

        // A new adapter is built on each load, bound to this order's vehicle list.
        adapter = new CommonAdapter<OrderIndexData.VehicleListBean>(ContextHelper.getContext(), data.getVehicleList(), R.layout.order_index_item_car) {
            @Override
            public void convert(ViewHolder holder, OrderIndexData.VehicleListBean vehicleListBean, int position) {
                // The title concatenates series, model, package and color with no separators.
                holder.setText(R.id.tv_car_style, vehicleListBean.getSeriesName() + vehicleListBean.getModelName() +
                        vehicleListBean.getPackageName() + vehicleListBean.getColor());

                if (!TextUtils.isEmpty(vehicleListBean.getVehiclePrice())) {
                    double price = Double.parseDouble(vehicleListBean.getVehiclePrice());
                    // A zero price prints the fixed "￥0.00"; other prices are formatted by
                    // NumberUtils.
                    if (0 == price) {
                        holder.setText(R.id.tv_car_single_money, "销售单价  ￥0.00");
                    } else {
                        holder.setText(R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(Double.parseDouble(vehicleListBean.getVehiclePrice())));
                    }
                }

                // An empty delivery date shows the label alone; otherwise the timestamp is
                // formatted as "yyyy-MM-dd".
                if (TextUtils.isEmpty(vehicleListBean.getDeliveringDate())) {
                    holder.setText(R.id.tv_date, "预计交车时间");
                } else {
                    holder.setText(R.id.tv_date, "预计交车时间" + DateUtil.longToDateString(Long.valueOf(vehicleListBean.getDeliveringDate()), "yyyy-MM-dd"));
                }

            }
        };
        lvCar.setAdapter(adapter);
        lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the same list the adapter shows, so the tapped
                // vehicle's soVinId opens its own detail screen.
                startActivity(new Intent(ClientOrderDetailsActivity.this, ClientOrderDetailsIndexActivity.class).putExtra("id", data.getVehicleList().get(position).getSoVinId()));
            }
        });

        pAdapter = new OrderIndexPicAdapter(this, data.getUrls(), "ClientOrderDetailsActivity");
        gvPicture.setAdapter(pAdapter);

        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isFastClick drops rapid repeat taps, so one tap opens the photo viewer once.
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(ClientOrderDetailsActivity.this, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole URL list goes along with the tapped position, so the viewer can
                    // start at that image and page through the rest; the list must be Serializable
                    // for this cast.
                    bundle.putSerializable("dataBean", (Serializable) data.getUrls());
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            }
        });

        if (!TextUtils.isEmpty(data.getBirthday())) {
            orderTvClientBirth.setText(DateUtils.stampToDate1(data.getBirthday()));
        }
        if (!TextUtils.isEmpty(data.getIndustryType())) {
            orderTvClientIndustry.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getIndustryType()));
        }

        // The region text depends on which ids are present. Province only gives the province name.
        // Province plus city gives "province-city". All three give "province-city-district". Other
        // combinations, such as no province, leave the text unchanged.
        if (!TextUtils.isEmpty(data.getProvinceId()) && TextUtils.isEmpty(data.getCityId()) && TextUtils.isEmpty(data.getDistrictId())) {
            orderTvClientCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()));
        } else if (!TextUtils.isEmpty(data.getProvinceId()) && !TextUtils.isEmpty(data.getCityId()) && TextUtils.isEmpty(data.getDistrictId())) {
            orderTvClientCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()) + "-" +
                    SqlLiteUtil.getCityNameByCode(this, data.getCityId()));
        } else if (!TextUtils.isEmpty(data.getProvinceId()) && !TextUtils.isEmpty(data.getCityId()) && !TextUtils.isEmpty(data.getDistrictId())) {
            orderTvClientCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()) + "-" + SqlLiteUtil.getCityNameByCode(this, data.getCityId()) + "-" +
                    SqlLiteUtil.getAreaNameByCode(this, data.getDistrictId()));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Loads the audit history for the current soNoId.
            case R.id.ll_audit:
                getListData();
                break;
            case R.id.ll_reject:
                // Reject and agree open the same bottom panel with different titles. The entered
                // reason goes to doManageVerify with result code 14161002 for reject and 14161003
                // for agree.
                BottomUIUtils.saleManagerRejectOrAgree(ClientOrderDetailsActivity.this, "驳回", new BottomUIUtils.OnSaleManagerRejectAgreeViewClick() {
                    @Override
                    public void onClick(String reason) {
                        doManageVerify(14161002, reason);
                    }
                });
                break;
            case R.id.ll_agree:
                BottomUIUtils.saleManagerRejectOrAgree(ClientOrderDetailsActivity.this, "同意", new BottomUIUtils.OnSaleManagerRejectAgreeViewClick() {
                    @Override
                    public void onClick(String reason) {
                        doManageVerify(14161003, reason);
                    }
                });
                break;
        }
    }

    /**
     * Builds the JSON body from the reason, the result code and the soNoId and recordVersion
     * stored by initUI; financialOrManager is always 1.
     */
    private void doManageVerify(int type, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("auditingPostil", reason);
        map.put("auditingResult", type);
        map.put("recordVersion", recordVersion);
        map.put("financialOrManager", 1);
        map.put("soNoId", soNoId);
        // Runs the request on the schedulers chosen by RxUtils and handles the reply in onNext.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .postManageVerify(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // When "success" is false, the screen stays open and a failure message is
                        // shown.
                        if (jsonObject.get("success").getAsBoolean()) {
                            // The refresh intent goes out both through LocalBroadcastManager and
                            // as a global broadcast, so receivers registered either way see it
                            // before the screen closes.
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_CHECK");
                            intent.putExtra("data", "refresh");
                            LocalBroadcastManager.getInstance(ClientOrderDetailsActivity.this).sendBroadcast(intent);
                            sendBroadcast(intent);
                            finish();
                        } else {
                            ToastUtil.s("操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception message as a toast after the base subscriber's own
                        // error handling.
                        super.onError(e);
                        ToastUtil.s(e.getMessage());
                    }
                });
    }

    private void getListData() {
        // Requests the audit records by soNoId; the answer comes back in onSoAuditData.
        getPresenter().getSoAudit(soNoId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void onOrderDetailData(@Nullable OrderIndexData data) {
        // Hands the loaded order to initUI, which fills the fields and stores the ids the other
        // actions need.
        initUI(data);
    }

    @Override
    public void onSoAuditData(@Nullable List<? extends ManagerCheckDetailData> data) {
        listHistory.clear();
        // An empty result only shows a toast. Otherwise the records are copied into listHistory
        // and passed to the history screen as a Serializable extra.
        if (data.size() == 0) {
            ToastUtils.showShort(ContextHelper.getContext(), "暂无审核信息");
        } else {
            for (int i = 0; i < data.size(); i++) {
                listHistory.add(data.get(i));
            }
            startActivity(new Intent(this, OrderManagerCheckDialogActivity.class).putExtra("listHistory", (Serializable) listHistory));
        }
    }
}
