package com.galnovex.baselibrary.network;

/**
 * 接口返回的 resultCode 不是成功码时抛出，message 为接口的 errMsg
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
