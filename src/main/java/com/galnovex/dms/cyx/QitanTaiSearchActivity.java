/*
 * Fills the shared search list: each keyword from SearchListActivity is sent to
 * CustomerApi.getFlowList and the returned data is handed to show. convertRow draws each row as
 * name, mobile phone and an info line.
 */
package com.galnovex.dms.cyx;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.SearchFlowBean;
import com.galnovex.dms.cyx.ss.ui.search.SearchListActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

/**
 * 前台搜索: the reception desk's search of potential customers, clues and walk-ins by name or phone.
 */
public class QitanTaiSearchActivity extends SearchListActivity<SearchFlowBean.DataBean> {

    @Override
    protected void search(String keyword) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getFlowList(keyword)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SearchFlowBean>() {
                    @Override
                    public void onNext(SearchFlowBean bean) {
                        show(bean.getData());
                    }
                });
    }

    @Override
    protected void convertRow(BaseViewHolder helper, SearchFlowBean.DataBean item) {
        helper.setText(R.id.tv_search_name, item.getCustomerName());
        helper.setText(R.id.tv_search_phone, item.getMobilePhone());
        // The info line is the type name, two spaces, then the consultant name; a null consultant
        // name leaves just the type name and the two spaces.
        helper.setText(R.id.tv_search_info, item.getTypeName() + "  " + (item.getConsultantName() == null ? "" : item.getConsultantName()));
    }
}
