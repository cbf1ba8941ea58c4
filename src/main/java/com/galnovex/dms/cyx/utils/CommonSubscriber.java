/*
 * Base RxJava Observer whose subclasses supply onNext. It logs errors and closes an optional
 * loading dialog when the stream ends, whether it completes or fails.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.util.Log;

import com.galnovex.dms.cyx.views.DialogCenterLoading;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的订阅者：调用方只写 onNext。传入的加载框在请求结束（onComplete）或出错（onError）时关闭。
 */
public abstract class CommonSubscriber<T> implements Observer<T> {

    private static final String TAG = "CommonSubscriber";

    private DialogCenterLoading loading;

    /**
     * With no dialog, closeLoading does nothing.
     */
    public CommonSubscriber() {
    }

    /**
     * Keeps the dialog so that onError or onComplete can close it.
     */
    public CommonSubscriber(DialogCenterLoading loading, Context context) {
        this.loading = loading;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed: " + e);
        closeLoading();
    }

    @Override
    public void onComplete() {
        closeLoading();
    }

    /**
     * The null check covers the constructor that takes no arguments.
     */
    private void closeLoading() {
        if (loading != null) {
            loading.close();
        }
    }
}
