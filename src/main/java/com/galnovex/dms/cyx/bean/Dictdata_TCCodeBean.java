package com.galnovex.dms.cyx.bean;

/**
 * 基础字典（TC码）：codeId 编码，codeCnDesc 中文名称，type 字典类型（如 "1519" 意向级别）
 */
public class Dictdata_TCCodeBean implements OptionEntity {

    private String codeId;
    private String codeCnDesc;
    private String type;

    public Dictdata_TCCodeBean() {
    }

    public Dictdata_TCCodeBean(String codeId, String codeCnDesc, String type) {
        this.codeId = codeId;
        this.codeCnDesc = codeCnDesc;
        this.type = type;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCodeCnDesc() {
        return codeCnDesc;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return codeCnDesc;
    }

    @Override
    public String getCode() {
        return codeId;
    }
}
