/*
 * Contract pages implement so request code can get a Context, show progress and errors, report
 * completion, and tie subscriptions to the page's lifecycle through RxLifecycle.
 */
package com.galnovex.baselibrary.base;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 页面（Activity / Fragment）对请求提供的显示能力：进度、错误提示、请求结束回调与生命周期绑定
 */
public interface IBaseDisplay {

    Context getContext();

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * 请求结束（成功、空数据、出错或无网络）时调用
     */
    void onRequestFinish();

    void showError(Throwable throwable);

    <T> LifecycleTransformer<T> bindToLifecycle();
}
