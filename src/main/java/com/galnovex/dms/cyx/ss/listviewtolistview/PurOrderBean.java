/*
 * Holds an order number and its lines, set once in the constructor with no setters. The list is
 * kept as passed, so changes the caller makes to it show through.
 */
package com.galnovex.dms.cyx.ss.listviewtolistview;

import java.util.List;

/**
 * 嵌套列表的一组：单号和其下的明细行
 */
public class PurOrderBean {

    private String orderNo;
    private List<String> items;

    public PurOrderBean(String orderNo, List<String> items) {
        this.orderNo = orderNo;
        this.items = items;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<String> getItems() {
        return items;
    }
}
