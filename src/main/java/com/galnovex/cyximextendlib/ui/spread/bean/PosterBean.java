/*
 * Read-only template entry with no setters; templateType is a plain int, so unknown codes pass
 * through unchecked.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 海报模板：类型（20311001 品牌 / 20311002 活动 / 20311003 节日）与样图
 */
public class PosterBean {

    private int templateType;
    private String caseUrl;

    public int getTemplateType() {
        return templateType;
    }

    public String getCaseUrl() {
        return caseUrl;
    }
}
