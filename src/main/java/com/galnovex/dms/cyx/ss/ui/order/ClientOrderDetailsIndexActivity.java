/*
 * Shows the details of one client order: it reads an order id from the launching intent, asks its
 * presenter for that order's data and writes the returned fields into text views. The id is read
 * in initToolbar, and the request is sent from there. The result arrives through the contract
 * callback onOrderDetailIndexData, which hands it to initUI. The bound view fields are
 * package-private because the binding class assigns them directly.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData;
import com.galnovex.dms.cyx.ss.ui.order.contact.OrderDetailIndexContract;
import com.galnovex.dms.cyx.ss.ui.order.present.OrderDetailIndexPresenter;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import org.jetbrains.annotations.Nullable;

public class ClientOrderDetailsIndexActivity extends BaseActivity<OrderDetailIndexPresenter> implements View.OnClickListener, OrderDetailIndexContract.IView {


    @BindView(R.id.view)
    View view;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.order_index_client_order_no)
    TextView orderIndexClientOrderNo;
    @BindView(R.id.order_index_client_sale_no)
    TextView orderIndexClientSaleNo;
    @BindView(R.id.order_index_client_order_status)
    TextView orderIndexClientOrderStatus;
    @BindView(R.id.order_index_client_ticket_company)
    TextView orderIndexClientTicketCompany;
    @BindView(R.id.order_index_client_ticket_person)
    TextView orderIndexClientTicketPerson;
    @BindView(R.id.order_index_client_ticket_phone)
    TextView orderIndexClientTicketPhone;
    @BindView(R.id.order_index_client_ticket_address)
    TextView orderIndexClientTicketAddress;
    @BindView(R.id.order_index_client_date)
    TextView orderIndexClientDate;
    @BindView(R.id.order_index_client_car_name)
    TextView orderIndexClientCarName;
    @BindView(R.id.order_index_client_car_brand)
    TextView orderIndexClientCarBrand;
    @BindView(R.id.order_index_client_car_vin)
    TextView orderIndexClientCarVin;
    @BindView(R.id.order_index_client_sale_money)
    TextView orderIndexClientSaleMoney;
    @BindView(R.id.order_index_client_sale_single_money)
    TextView orderIndexClientSaleSingleMoney;
    @BindView(R.id.order_index_client_remark)
    TextView orderIndexClientRemark;
    /**
     * Order id string from the intent extra "id"; set in initToolbar and read only by
     * getOrderIndex.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_order_details_index;
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Must be set before getOrderIndex, which parses this value.
        id = getIntent().getStringExtra("id");
        getOrderIndex();
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Finishes first, then records the click with the Sensors SDK helper.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void getOrderIndex() {
        // Integer.parseInt throws NumberFormatException when the extra is absent (null) or not a
        // decimal integer, such as "12a"; "42" becomes 42.
        getPresenter().getOrderDetailIndex(Integer.parseInt(id));
    }

    private void initUI(OrderCarIndexData data) {
        orderIndexClientOrderNo.setText(data.getSoNo());
        orderIndexClientSaleNo.setText(data.getViNo());
        // The status arrives as a code and is shown as the name SqlLiteUtil.getTcNameByCode
        // returns for it, with this activity as the context.
        orderIndexClientOrderStatus.setText(SqlLiteUtil.getTcNameByCode(this, data.getSoStatus()));
        orderIndexClientTicketCompany.setText(data.getInvoiceName());
        orderIndexClientTicketPerson.setText(data.getInvoiceLinkMan());
        orderIndexClientTicketPhone.setText(data.getInvoiceMobile());
        orderIndexClientTicketAddress.setText(data.getInvoiceAddress());
        // The delivery date is read as a millisecond count held in a string and formatted as
        // yyyy-MM-dd; a non-numeric value makes Long.valueOf throw. A null or empty value clears
        // the view.
        if (!TextUtils.isEmpty(data.getDeliveringDate())) {
            orderIndexClientDate.setText(DateUtil.longToDateString(Long.valueOf(data.getDeliveringDate()), "yyyy-MM-dd"));
        }else{
            orderIndexClientDate.setText("");
        }
        // Brand, series, model, package and colour names are joined with no separator into one
        // line of text.
        orderIndexClientCarName.setText(data.getBrandName() + data.getSeriesName() + data.getModelName() + data.getPackageName() + data.getColorName());
        orderIndexClientCarBrand.setText(data.getProductName());
        orderIndexClientCarVin.setText(data.getSalesVin());
        // With no directive price the view is left untouched and keeps whatever text it had,
        // unlike the date view, which is cleared.
        if (!TextUtils.isEmpty(data.getDirectivePrice())) {
            String s = NumberUtils.formatString(Double.parseDouble(data.getDirectivePrice()));
            orderIndexClientSaleMoney.setText(s + "元");
        }
        if (!TextUtils.isEmpty(data.getVehiclePrice())) {
            // Only the exact string "0.0" takes this branch and shows "0.00元"; other zero
            // spellings such as "0" or "0.00" go through NumberUtils.formatString like any other
            // price. An empty value leaves the view unchanged.
            if ("0.0".equals(data.getVehiclePrice())){
                orderIndexClientSaleSingleMoney.setText("0.00元");

            }else {
                orderIndexClientSaleSingleMoney.setText(NumberUtils.formatString(Double.parseDouble(data.getVehiclePrice())) + "元");

            }
        }
        orderIndexClientRemark.setText(data.getRemark());
    }


    /**
     * Records the click with the Sensors SDK and performs no action of its own.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onOrderDetailIndexData(@Nullable OrderCarIndexData data) {
        initUI(data);
    }

}
