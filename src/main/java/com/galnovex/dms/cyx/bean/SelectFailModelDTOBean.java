/*
 * Carries one failure-model record as mutable strings (id, parent id, level, validity flag, brand,
 * series and remark) plus a list of competitor entries. Every getter and setter is plain, with no
 * checks, so values are stored exactly as given, null included.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing this object also serializes each element of competitorList, so that element class
 * must itself be Serializable or writing fails.
 */
public class SelectFailModelDTOBean implements Serializable {
    private String failModelId;
    private String parentId;
    private String level;
    private String isValid;
    private String failBrand;
    private String failSeries;
    private String competitorRemark;
    /**
     * Starts as an empty ArrayList, so the getter returns non-null until setCompetitorList(null)
     * is called. The setter keeps the caller's list itself, so later changes to that list show
     * here.
     */
    private List<BuyCarReasonBeanNew.DataBean> competitorList = new ArrayList<>();

    public String getFailModelId() {
        return failModelId;
    }

    public void setFailModelId(String failModelId) {
        this.failModelId = failModelId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getFailBrand() {
        return failBrand;
    }

    public void setFailBrand(String failBrand) {
        this.failBrand = failBrand;
    }

    public String getFailSeries() {
        return failSeries;
    }

    public void setFailSeries(String failSeries) {
        this.failSeries = failSeries;
    }

    public String getCompetitorRemark() {
        return competitorRemark;
    }

    public void setCompetitorRemark(String competitorRemark) {
        this.competitorRemark = competitorRemark;
    }

    public List<BuyCarReasonBeanNew.DataBean> getCompetitorList() {
        return competitorList;
    }

    public void setCompetitorList(List<BuyCarReasonBeanNew.DataBean> competitorList) {
        this.competitorList = competitorList;
    }
}
