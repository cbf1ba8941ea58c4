/*
 * Sorts merged contact records newest first by createdAt text, with TimeComparator's rule: blank
 * or non-numeric times go after positive ones.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.RecordsNewBean;

import java.util.Comparator;

/**
 * 客户联系记录（跟进、到店、试驾、订单等合在一起）按创建时间从新到旧排序
 */
public class TimeComparatorCustomer implements Comparator<RecordsNewBean> {

    @Override
    public int compare(RecordsNewBean o1, RecordsNewBean o2) {
        return TimeComparator.compareMillisDesc(o1.getCreatedAt(), o2.getCreatedAt());
    }
}
