/*
 * Holds a fail-model record: a list of buy-car factors plus String ids and flags for competitor,
 * brand, series, model, level, parent and validity. Getters turn null into an empty value, "" for
 * Strings and a fresh empty list for the factor list, while setters store their arguments
 * unchanged. The class is marked Serializable, so its state can go through Java serialization as
 * long as the list and its elements can.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 意向失败车型和竞争品牌 新车型车系版
 */

public class SelectFailModelDTOBeanNew implements Serializable {

    /**
     * The field is public as well as having accessors, so code reading it directly can see null,
     * whereas getBuyCarFactorList never returns null.
     */
    public List<CustomerByIdBean.BuyCarFactorListBean> buyCarFactorList;

    private String competitorId;
    private String competitorRemark;
    private String customerBusinessId;
    private String deleted;
    private String failBrand;
    private String failModelId;
    private String failSeries;
    private String isValid;
    /**
     * level and parentId are plain Strings with no checks on their values.
     */
    private String level;
    private String parentId;

    /**
     * When the field is null, this returns a new ArrayList on each call without storing it, so
     * items added to that list are lost; to build the list, call setBuyCarFactorList first. When
     * the field is set, the stored list itself is returned, so changes made through it alter this
     * bean.
     */
    public List<CustomerByIdBean.BuyCarFactorListBean> getBuyCarFactorList() {
        if (buyCarFactorList == null) {
            return new ArrayList<CustomerByIdBean.BuyCarFactorListBean>();
        } else {
            return buyCarFactorList;
        }
    }

    public void setBuyCarFactorList(List<CustomerByIdBean.BuyCarFactorListBean> buyCarFactorList) {
        this.buyCarFactorList = buyCarFactorList;
    }

    public String getCompetitorId() {
        return competitorId == null ? "" : competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorRemark() {
        return competitorRemark == null ? "" : competitorRemark;
    }

    public void setCompetitorRemark(String competitorRemark) {
        this.competitorRemark = competitorRemark;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId == null ? "" : customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getDeleted() {
        return deleted == null ? "" : deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getFailBrand() {
        return failBrand == null ? "" : failBrand;
    }

    public void setFailBrand(String failBrand) {
        this.failBrand = failBrand;
    }

    public String getFailModelId() {
        return failModelId == null ? "" : failModelId;
    }

    public void setFailModelId(String failModelId) {
        this.failModelId = failModelId;
    }

    public String getFailSeries() {
        return failSeries == null ? "" : failSeries;
    }

    public void setFailSeries(String failSeries) {
        this.failSeries = failSeries;
    }

    public String getIsValid() {
        return isValid == null ? "" : isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Prints the raw fields rather than the getters, so an unset field shows as null here while
     * its getter gives ""; buyCarFactorList prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "SelectFailModelDTOBeanNew{" +
                "buyCarFactorList=" + buyCarFactorList +
                ", competitorId='" + competitorId + '\'' +
                ", competitorRemark='" + competitorRemark + '\'' +
                ", customerBusinessId='" + customerBusinessId + '\'' +
                ", deleted='" + deleted + '\'' +
                ", failBrand='" + failBrand + '\'' +
                ", failModelId='" + failModelId + '\'' +
                ", failSeries='" + failSeries + '\'' +
                ", isValid='" + isValid + '\'' +
                ", level='" + level + '\'' +
                ", parentId='" + parentId + '\'' +
                '}';
    }
}
