/*
 * Lets the user pick a potential customer and returns the choice to the caller. SearchListActivity
 * supplies the bar and the list. This subclass runs getDriverList with the keyword and passes the
 * rows to show. It searches once on opening with the "search" extra, and a tapped row is sent back
 * through setResult.
 */
package com.galnovex.dms.cyx.ss.ui.search;

import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.CustomerListBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

/**
 * 选择客户 for the test drive: searches potential customers by name or phone (the "search" extra
 * is the first search); a row is handed back as name, mobilePhone and int customerId.
 */
public class SearchActivity extends SearchListActivity<CustomerListBean.RecordsBean> {

    @Override
    protected void initEventAndData() {
        // super must run first because it finds editSearchFlow and builds mAdapter, which the next
        // lines and show depend on.
        super.initEventAndData();
        String search = getIntent().getStringExtra("search");
        editSearchFlow.setText(search);
        // A missing extra is sent as an empty keyword rather than null.
        search(search == null ? "" : search);
    }

    @Override
    protected void search(String keyword) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getDriverList(keyword)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerListBean>() {
                    @Override
                    public void onNext(CustomerListBean bean) {
                        // The rows are passed on as they are; show treats a null list as no rows
                        // and displays the empty view.
                        show(bean.getData());
                    }
                });
    }

    @Override
    protected void convertRow(BaseViewHolder helper, CustomerListBean.RecordsBean item) {
        helper.setText(R.id.tv_search_name, item.getCustomerName());
        helper.setText(R.id.tv_search_phone, item.getMobilePhone());
        helper.setText(R.id.tv_search_info, item.getIntentCarName());
    }

    @Override
    protected void onRowClick(CustomerListBean.RecordsBean item) {
        // The caller reads the name, mobilePhone and customerId extras, where customerId is the
        // potential-customer id; finish then returns to the caller with RESULT_OK.
        setResult(RESULT_OK, new Intent()
                .putExtra("name", item.getCustomerName())
                .putExtra("mobilePhone", item.getMobilePhone())
                .putExtra("customerId", item.getPotentialCustomersId()));
        finish();
    }
}
