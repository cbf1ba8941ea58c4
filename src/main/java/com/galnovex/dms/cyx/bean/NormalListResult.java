/*
 * Holds the reply of a list request behind read-only getters; a field the reply leaves out keeps
 * its Java default of 0, false or null.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 列表类接口的返回：{"resultCode":200,"errMsg":"","success":true,"data":[...]}
 */
public class NormalListResult<T> {

    private int resultCode;
    private String errMsg;
    private boolean success;
    private List<T> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<T> getData() {
        return data;
    }
}
