/*
 * Generic envelope that responses are parsed into. The payload type T is fixed by the call site,
 * and only data is a public field.
 */
package com.galnovex.baselibrary.network;

/**
 * 接口返回的统一外层：{"resultCode":200,"errMsg":"","data":{...},"success":true}
 */
public class BaseResponse<T> {

    private int resultCode;
    private String errMsg;
    private boolean success;
    public T data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
