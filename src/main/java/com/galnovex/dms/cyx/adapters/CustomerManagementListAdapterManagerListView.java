package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.bean.CustomerManagementBean;

import java.util.List;

/**
 * 经理线索列表 (全部): the same rows as the merge list, with the search key highlighted.
 */
public class CustomerManagementListAdapterManagerListView extends CustomerManagementListAdapterManagerListViewTwo {

    public CustomerManagementListAdapterManagerListView(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, String queryContent) {
        super(context, data, queryContent);
    }
}
