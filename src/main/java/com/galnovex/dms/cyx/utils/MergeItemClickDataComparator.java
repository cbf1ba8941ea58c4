/*
 * Orders customer records newest first by comparing their creation times.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.CustomerManagementBean;

import java.util.Comparator;

/**
 * 潜客列表按创建时间从新到旧排序（合并勾选后移回的行回到原来的位置）
 */
public class MergeItemClickDataComparator implements Comparator<CustomerManagementBean.DataBean.RecordsBean> {

    @Override
    public int compare(CustomerManagementBean.DataBean.RecordsBean o1, CustomerManagementBean.DataBean.RecordsBean o2) {
        // The ordering, including how missing times are treated, is decided entirely by
        // TimeComparator.compareMillisDesc.
        return TimeComparator.compareMillisDesc(o1.getCreatedAt(), o2.getCreatedAt());
    }
}
