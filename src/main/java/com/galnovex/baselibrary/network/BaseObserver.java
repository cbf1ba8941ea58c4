/*
 * Turns RxJava callbacks into onSuccess and onApiException. A RxJava2NullException, which the
 * transformers raise for a null data field, becomes onSuccess(null). An ApiException is passed on
 * as is. Any other throwable is wrapped with code -1 and its message. onComplete does nothing.
 */
package com.galnovex.baselibrary.network;

import android.support.annotation.Nullable;

import io.reactivex.observers.ResourceObserver;

public abstract class BaseObserver<T> extends ResourceObserver<T> {

    protected BaseObserver() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxJava2NullException)
            onSuccess(null);
        else if (e instanceof ApiException)
            onApiException((ApiException) e);
        else
            onApiException(new ApiException(-1, e.getMessage()));
    }

    public void onApiException(ApiException e) {
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(@Nullable T o);


}
