/*
 * Searches the customer management list by name or phone and opens a customer's clue card on tap.
 * search requests the first page of up to 100 records with only the keyword filled and hands the
 * records to show. convertRow fills each row with the name, the phone, and a line combining the
 * intent level's name with the intended car. No query runs on opening; the first search comes from
 * the keyboard's search key.
 */
package com.galnovex.dms.cyx.ss.ui.search;

import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueIndexActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

/**
 * 客户搜索 of the online-sales lists ("isCome": IntentionFragmentConsultantTELNew or
 * TelManagerCheckActivity): potential customers by name or phone; a row opens the customer's clue card.
 */
public class SearchAllActivity extends SearchListActivity<CustomerManagementBean.DataBean.RecordsBean> {

    @Override
    protected void search(String keyword) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .doGetCustomerManagementListData(1, 100, "", "", "", "", keyword)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>() {
                    @Override
                    public void onNext(CustomerManagementBean bean) {
                        // A missing data block becomes null rows, which show turns into the
                        // no-result view.
                        show(bean.getData() == null ? null : bean.getData().getRecords());
                    }
                });
    }

    @Override
    protected void convertRow(BaseViewHolder helper, CustomerManagementBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_search_name, item.getCustomerName());
        helper.setText(R.id.tv_search_phone, item.getMobilePhone());
        // The intent level code is turned into its name through SqlLiteUtil's local table; a null
        // car name adds nothing after the two spaces instead of the text "null".
        helper.setText(R.id.tv_search_info, SqlLiteUtil.getTcNameByCode(this, item.getIntentLevel()) + "  "
                + (item.getIntentCarName() == null ? "" : item.getIntentCarName()));
    }

    @Override
    protected void onRowClick(CustomerManagementBean.DataBean.RecordsBean item) {
        // Unlike SearchActivity, this screen stays open, so going back returns to the same
        // results.
        startActivity(new Intent(this, SearchClueIndexActivity.class).putExtra("customerBusinessId", item.getCustomerBusinessId()));
    }
}
