package com.galnovex.baselibrary.network;

/**
 * 请求成功但 data 为空：RxJava2 不允许发射 null，用此异常代替，由 BaseObserver 转成 onSuccess(null)
 */
public class RxJava2NullException extends RuntimeException {

    public RxJava2NullException() {
        super("data is null");
    }
}
