/*
 * A Serializable record of one order-audit step: when it happened, the resulting order status, who
 * acted, in what role and the reason given. Every field is a String with its own getter and
 * setter.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;

/**
 * One entry of an order's audit history (customerorders/history/{id}).
 */
public class ManagerCheckDetailData implements Serializable {
    /**
     * Milliseconds held as text, so convert with Long.parseLong before formatting; that call
     * throws NumberFormatException on null or non-digit text.
     */
    private String createdAt;  //操作时间 (毫秒)
    private String orderStatus;  //操作后的订单状态
    private String createdName;  //操作人
    private String operationRole;  //操作人角色
    private String remark;  //同意/驳回原因

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public String getOperationRole() {
        return operationRole;
    }

    public void setOperationRole(String operationRole) {
        this.operationRole = operationRole;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
