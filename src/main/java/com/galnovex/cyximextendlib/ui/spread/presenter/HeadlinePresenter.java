/*
 * Loads pages of headlines into the view and exposes collect and uncollect as Observables. The
 * list request subscribes itself and pushes data to mView. The two collect methods only compose
 * NetworkTransformer and return, leaving subscription and result handling to the caller.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

/**
 * 头条：分页列表、收藏、取消收藏
 */
public class HeadlinePresenter extends BasePresenter<HeadlineContract.View> {

    /**
     * @param showLoading 是否显示加载框
     */
    public void getHeadlinesList(String keyword, int page, int size, boolean showLoading) {
        // showLoading is passed to NetworkTransformer, so callers can skip the loading dialog; the
        // other requests here offer no such choice.
        RetrofitClient.getApiService().reqHeadlinesList(keyword, page, size)
                .compose(new NetworkTransformer<>(mView, showLoading))
                .subscribe(new RxCallback<HeadlineListBean>() {
                    @Override
                    public void onSuccess(@Nullable HeadlineListBean data) {
                        // Null is forwarded to the view unchanged.
                        mView.onDataResult(data);
                    }
                });
    }

    /**
     * materielId is sent as both arguments of getAddCollect.
     */
    public Observable<String> getAddCollect(String materielId) {
        return RetrofitClient.getApiService().getAddCollect(materielId, materielId)
                .compose(new NetworkTransformer<>(mView));
    }

    /**
     * The result is typed as Object because nothing in it is read here.
     */
    public Observable<Object> getDeleteCollect(String materielId) {
        return RetrofitClient.getApiService().getDeleteCollect(materielId)
                .compose(new NetworkTransformer<>(mView));
    }
}
