package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;

import java.util.List;

/**
 * 经理线索列表 (分配/转移): rows whose check box follows the parallel ManagerAssign flags; the
 * screen reports "every row chosen" through allCheckListener.
 */
public class CustomerManagementListAdapterManagerListViewAssign extends CustomerManagementListAdapterNewListView {
    public CustomerManagementManagerActivityNew.AllCheckListener allCheckListener;

    public CustomerManagementListAdapterManagerListViewAssign(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, List<ManagerAssign> managerAssignsVerify, CustomerManagementManagerActivityNew.AllCheckListener allCheckListener, String queryContent) {
        super(context, data, managerAssignsVerify);
        this.allCheckListener = allCheckListener;
    }
}
