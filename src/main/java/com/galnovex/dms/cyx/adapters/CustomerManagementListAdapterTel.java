package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.TelManagerCustomerManagementActivity;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.TelManagerClueListBean;

import java.util.List;

/**
 * 网销经理线索列表: the potential-customer rows with the check box of the parallel ManagerAssign
 * flags; the screen reports "every row chosen" through allCheckListener.
 */
public class CustomerManagementListAdapterTel extends CustomerManagementListAdapterNewListView {
    public TelManagerCustomerManagementActivity.AllCheckListener allCheckListener;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CustomerManagementListAdapterTel(Context context, List<TelManagerClueListBean.DataBean.RecordsBean> data, List<ManagerAssign> managerAssignsVerify, String customerNameOrPhone, TelManagerCustomerManagementActivity.AllCheckListener allCheckListener) {
        super(context, (List) data, managerAssignsVerify);
        this.allCheckListener = allCheckListener;
    }
}
