package com.galnovex.baselibrary.network;

/**
 * 请求回调：成功（含 data 为空）走 onSuccess，错误提示由 NetworkTransformer 交给页面的 showError
 */
public abstract class RxCallback<T> extends BaseObserver<T> {
}
