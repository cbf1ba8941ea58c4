/*
 * Sorts approval-history entries newest first by parsing their millisecond auditDate text;
 * compareMillisDesc is shared with TimeComparatorCustomer.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.bean.OrderDetailBean;

import java.util.Comparator;

/**
 * 审批历史按审批时间（毫秒）从新到旧排序
 */
public class TimeComparator implements Comparator<OrderDetailBean.DataBean.ApprovalHistoryBean> {

    @Override
    public int compare(OrderDetailBean.DataBean.ApprovalHistoryBean o1, OrderDetailBean.DataBean.ApprovalHistoryBean o2) {
        return compareMillisDesc(o1.getAuditDate(), o2.getAuditDate());
    }

    /** 两个毫秒时间戳文本从新到旧比较；空或非数字当作 0 */
    static int compareMillisDesc(String t1, String t2) {
        // Swapped arguments reverse the order: t1 "2000", t2 "1000" gives Long.compare(1000, 2000)
        // = -1, so t1 comes first.
        return Long.compare(toMillis(t2), toMillis(t1));
    }

    private static long toMillis(String t) {
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            // Blank or non-numeric text becomes 0, so it sorts after every positive time.
            return 0;
        }
    }
}
