/*
 * Wraps a single customerBusinessId, given at construction and replaceable through its setter, so
 * that one value travels as one object.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Describe tags: 刷新客户信息的事件
 */

public class RefreshCustomerInfoEvent {

    private String customerBusinessId;

    public RefreshCustomerInfoEvent(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }
}
