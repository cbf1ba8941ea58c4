/*
 * One base-dictionary entry that implements OptionEntity, so option pickers read it through
 * getCode and getName. getCodeId and getCodeCnDesc return the same two fields under other names.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 基础字典（TC码）一项：code 编码，name 中文名称，type 字典类型（如 "1519" 意向级别）
 */
public class Dictdata_TCCodeBean implements OptionEntity {

    private String code;
    private String name;
    private String type;
    /** 状态，10011001 为有效 */
    private String status;

    /**
     * Leaves every field null, status included.
     */
    public Dictdata_TCCodeBean() {
    }

    /**
     * Does not set status, so a caller that filters on the valid status must call setStatus first.
     */
    public Dictdata_TCCodeBean(String code, String name, String type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    /** 编码 */
    public String getCodeId() {
        return code;
    }

    /** 中文名称 */
    public String getCodeCnDesc() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same value as getCodeCnDesc.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getCodeId.
     */
    @Override
    public String getCode() {
        return code;
    }
}
