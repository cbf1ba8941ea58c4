package com.galnovex.baselibrary.network;

/**
 * 接口返回的 resultCode 不是成功码时抛出，message 为接口的 errMsg；请求本身失败（超时、解析出错等）时
 * BaseObserver 以 code -1 和原异常的 message 构造它交给 onApiException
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
