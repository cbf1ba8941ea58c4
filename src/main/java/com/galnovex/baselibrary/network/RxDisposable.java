/*
 * Process-wide CompositeDisposable reached through static calls. It holds subscriptions that are
 * not tied to any page until they are removed.
 */
package com.galnovex.baselibrary.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 收集不随页面生命周期结束的订阅
 */
public class RxDisposable {

    private static final CompositeDisposable mDisposables = new CompositeDisposable();

    public static void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * 订阅结束后移出，不再持有
     */
    public static void removeSubscribe(Disposable disposable) {
        // delete drops the subscription without disposing it, unlike remove.
        mDisposables.delete(disposable);
    }
}
