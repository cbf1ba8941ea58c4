/*
 * A Serializable pair of strings, paramType and param, each with a getter and setter; both start
 * null.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class DefeatReasonTypeBean implements Serializable {
    private String paramType;
    private String param;

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
