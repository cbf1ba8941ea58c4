/*
 * Unwraps a BaseResponse stream without any UI. It subscribes on the IO scheduler and delivers on
 * the main thread. A result code other than 200 or 0 becomes an ApiException, and a null data
 * field becomes a RxJava2NullException. The subscribe, finally and error hooks are empty.
 */
package com.galnovex.baselibrary.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NetworkNoViewTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        // Both map steps come after observeOn, so the checks run on the main thread.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .map(filterData())  //先做基类的code的判断
                .map(checkInnerData())  //做data里面数据的判断
                .doOnError(throwable -> {

                });
    }

    //做基类的处理
    public Function<? super BaseResponse<T>, BaseResponse<T>> filterData() {
        return (response) -> {
            // Both 200 and 0 count as success here, while NetworkTransformer accepts only 200.
            // Code 401, for example, throws ApiException(401, errMsg).
            if (response.getResultCode() != 200&&response.getResultCode() != 0) {
                throw new ApiException(response.getResultCode(), response.getErrMsg());
            }
            return response;
        };
    }

    //做data里面的处理
    public Function<? super BaseResponse<T>, T> checkInnerData() {
        // A null payload is signalled as RxJava2NullException, which BaseObserver turns into
        // onSuccess(null).
        return (response) -> {
            if (response.data == null)
                throw new RxJava2NullException();
            return response.data;
        };
    }

}
