/*
 * Runs one search per tap on the search button and shows every returned row in a single list, with
 * no paging. isCome, read once at start, decides both which endpoint search calls and what a row
 * click passes on. Check-list rows are first copied into the client-list row type, so one adapter
 * and one show method serve both endpoints.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderCheckListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索: searches customer orders by order number, customer name or phone. The "isCome" extra
 * names the list it was opened from: "ManagerOrderCheckFragment" searches the orders waiting for
 * the manager's check, "ManagerOrderClientFragment" all customer orders of the shop and
 * "SaleOrderFragment" the consultant's orders. A row opens the order detail as that list does.
 */
public class OrderSearchAllActivity extends BaseActivity {
    private EditText etSearch;
    private TextView tvSearch, tvLeft;
    private RecyclerView recycleView;
    private LinearLayout llNoSearch;
    private String isCome;
    /**
     * Shared with the adapter, so show only changes it in place.
     */
    private List<ManagerOrderClientListData.DataBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search_all;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        // Null when the extra is missing. Null matches neither branch test, so search then uses
        // the client-list call with an empty status argument.
        isCome = getIntent().getStringExtra("isCome");
    }

    @Override
    protected void initEventAndData() {
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        tvLeft = findViewById(R.id.tv_left);
        recycleView = findViewById(R.id.recycle_view);
        llNoSearch = findViewById(R.id.ll_no_search);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_client, list) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerOrderClientListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num, item.getSoNo());
                helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(OrderSearchAllActivity.this, item.getSoStatus()));
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                helper.setGone(R.id.ll_sex, false);
                helper.setText(R.id.tv_sales, item.getConsultant());
                helper.setText(R.id.tv_car_style, item.getProductStr());
                // Appending "" turns the value into its text form for setText.
                helper.setText(R.id.tv_order_price, item.getVehicleSum() + "");
                // The date arrives as a decimal string of epoch milliseconds and is parsed with
                // Long.valueOf, so any other content would throw. An empty one shows blank.
                helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getSheetCreateDate()) ? ""
                        : DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()), "yyyy-MM-dd HH:mm"));
            }
        };
        recycleView.setAdapter(mAdapter);
        // The detail screen gets "0" when opened from the check list and "1" from either of the
        // other lists.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, ClientOrderDetailsActivity.class)
                .putExtra("id", list.get(position).getSoNoId())
                .putExtra("isCome", "ManagerOrderCheckFragment".equals(isCome) ? "0" : "1")));
        tvLeft.setOnClickListener(v -> finish());
        // Only this button searches; the keyboard's action key is not wired here.
        tvSearch.setOnClickListener(v -> search(etSearch.getText().toString().trim()));
    }

    /**
     * A new Api instance is created per search. The reply alone decides the list, which show
     * replaces wholesale.
     */
    private void search(String keyword) {
        CustomerApi api = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        if ("ManagerOrderCheckFragment".equals(isCome)) {
            // The keyword goes in the last slot, and every other filter is an empty string.
            api.getSaleManagerCheckOrderList(100, 1, "", "", "", "", keyword)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<ManagerOrderCheckListData>() {
                        @Override
                        public void onNext(ManagerOrderCheckListData data) {
                            // Builds client-list rows from check-list rows. consultantName becomes
                            // consultant, productConfig becomes productStr, and productNum fills
                            // vehicleSum, so the list shows it where the other lists show their
                            // sum.
                            List<ManagerOrderClientListData.DataBean.RecordsBean> rows = new ArrayList<>();
                            if (data.isSuccess() && data.getData() != null) {
                                for (ManagerOrderCheckListData.DataBean.RecordsBean r : data.getData().getRecords()) {
                                    ManagerOrderClientListData.DataBean.RecordsBean row = new ManagerOrderClientListData.DataBean.RecordsBean();
                                    row.setSoNoId(r.getSoNoId());
                                    row.setSoNo(r.getSoNo());
                                    row.setSoStatus(r.getSoStatus());
                                    row.setCustomerName(r.getCustomerName());
                                    row.setConsultant(r.getConsultantName());
                                    row.setProductStr(r.getProductConfig());
                                    row.setVehicleSum(r.getProductNum());
                                    row.setSheetCreateDate(r.getSheetCreateDate());
                                    rows.add(row);
                                }
                            }
                            // An unsuccessful or empty reply still reaches show as an empty list,
                            // which brings up the no-result view.
                            show(rows);
                        }
                    });
        } else {
            // Here the keyword is the sixth argument. The eighth is "0" for the shop's client list
            // and empty for any other caller.
            api.getSaleManagerClientOrderList(100, 1, "", "", "", keyword, "", "ManagerOrderClientFragment".equals(isCome) ? "0" : "", "")
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<ManagerOrderClientListData>() {
                        @Override
                        public void onNext(ManagerOrderClientListData data) {
                            // A failed reply clears the list the same way as in the check-list
                            // branch.
                            show(data.isSuccess() && data.getData() != null ? data.getData().getRecords() : new ArrayList<>());
                        }
                    });
        }
    }

    /**
     * Only the onNext handlers call this. The list and the no-result view alternate, so exactly
     * one of them is visible after each call.
     */
    private void show(List<ManagerOrderClientListData.DataBean.RecordsBean> rows) {
        list.clear();
        list.addAll(rows);
        mAdapter.notifyDataSetChanged();
        recycleView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        llNoSearch.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
