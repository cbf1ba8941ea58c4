/*
 * Supplies RxJava transformers for compose. Two of them subscribe on the io scheduler and deliver
 * on the Android main thread. The other two unwrap a retrofit2 Response into its body, failing the
 * stream unless the HTTP code is exactly 200 and the device reports a network connection.
 */
package com.galnovex.cyximextendlib.core.network;

import com.galnovex.baselibrary.utils.CommonUtils;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class RxUtils {

    public static <T> FlowableTransformer<T, T> rxFlSchedulerHelper() {    //compose简化线程
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {    //compose简化线程
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static <T> ObservableTransformer<Response<T>, T> handleResult() {    //compose判断结果
        return upstream -> upstream.flatMap((Function<Response<T>, ObservableSource<T>>) tResponse -> {
            // A 201 or 204 also counts as failure, and the error is a bare Exception with no
            // message, so callers cannot tell the cause from it.
            if (tResponse.code() == 200 && CommonUtils.isNetworkConnected()) {
                return createData(tResponse.body());
            }else {
                return Observable.error(new Exception());
            }
        });
    }

    public static <T> ObservableTransformer<Response<T>, T> handleResultConcatMap() {    //compose判断结果
        // Same check as handleResult, but concatMap subscribes to each inner source in turn,
        // keeping results in upstream order.
        return upstream -> upstream.concatMap((Function<Response<T>, ObservableSource<T>>) tResponse -> {
            if (tResponse.code() == 200 && CommonUtils.isNetworkConnected()) {
                return createData(tResponse.body());
            }else {
                return Observable.error(new Exception());
            }
        });
    }

    /**
     * 生成Observable
     */
    private static <T> Observable<T> createData(final T t) {
        return Observable.create(emitter -> {
            try {
                // A null body, possible with code 200, is not emitted; RxJava's create emitter
                // signals a NullPointerException through onError instead.
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
