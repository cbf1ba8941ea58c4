/*
 * Unwraps a BaseResponse stream and, when a display is given, drives it. On subscribe it checks
 * connectivity and may show a progress dialog. When the stream ends it hides the progress dialog
 * and calls onRequestFinish. It reports every error except empty data, and binds the stream to the
 * display's lifecycle. Without a display it only switches threads and unwraps. Only result code
 * 200 counts as success.
 */
package com.galnovex.baselibrary.network;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NetworkTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    /**
     * Null when built with the no-argument constructor, which selects the plain branch in apply.
     */
    private IBaseDisplay mView;
    private boolean showLoading;

    public NetworkTransformer(IBaseDisplay view) {
        // Shows the progress dialog by default.
        this(view, true);
    }

    public NetworkTransformer(IBaseDisplay view, boolean showLoading) {
        mView = view;
        this.showLoading = showLoading;
    }

    /**
     * Leaves mView null and showLoading false, so apply takes the branch with no UI.
     */
    public NetworkTransformer() {
        super();
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        if (mView==null)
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
        else
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        //检查网络
                        if (!NetworkUtil.isConnected(mView.getContext())) {
                            // With no connection, a dialog is shown, the display is told the
                            // request finished, and the subscription is disposed before any
                            // request is made.
                            NetworkUtil.showNoNetWorkDialog(mView.getContext());
                            mView.onRequestFinish();
                            disposable.dispose();
                        } else {
                            // The progress dialog is shown only when connected and showLoading is
                            // set; the hide in doFinally uses the same flag.
                            if (showLoading)
                                mView.showProgressDialog();
                        }

                    })
                    .doFinally(() -> {
                        //在这里可以不管是空值,错误,还是正常的返回,此时请求已经完毕
                        if (showLoading)
                            mView.hideProgressDialog();
                        // Runs whether the stream ends with data, an error or empty data.
                        mView.onRequestFinish();
                    })
                    .map(filterData())  //先做基类的code的判断
                    .map(checkInnerData())  //做data里面数据的判断
                    .doOnError(throwable -> {
                        // Empty data is left out because BaseObserver treats it as a success with
                        // null.
                        if (!(throwable instanceof RxJava2NullException)) {
                            mView.showError(throwable);
                        }
                    })
                    .compose(mView.bindToLifecycle());
    }

    //做基类的处理
    public Function<? super BaseResponse<T>, BaseResponse<T>> filterData() {
        return (response) -> {
            // Unlike NetworkNoViewTransformer, result code 0 is rejected here as ApiException(0,
            // errMsg).
            if (response.getResultCode() != 200) {
                throw new ApiException(response.getResultCode(), response.getErrMsg());
            }
            return response;
        };
    }

    //做data里面的处理
    public Function<? super BaseResponse<T>, T> checkInnerData() {
        return (response) -> {
            // A null payload becomes RxJava2NullException rather than reaching onNext, since
            // RxJava 2 does not emit null values.
            if (response.data == null)
                throw new RxJava2NullException();
            return response.data;
        };
    }

}
