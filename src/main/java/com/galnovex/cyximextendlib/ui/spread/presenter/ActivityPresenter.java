/*
 * Fetches one page of activities and forwards it to the view. The request goes through the shared
 * Retrofit service and a NetworkTransformer bound to mView, and this class overrides only
 * onSuccess.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;

import io.reactivex.annotations.Nullable;

/**
 * 活动分页列表
 */
public class ActivityPresenter extends BasePresenter<ActivityContract.View> {

    /**
     * keyword, page, size and showFlag pass through unchanged; no paging arithmetic happens here,
     * so the caller owns page numbering.
     */
    public void reqActivityList(String keyword, int page, int size, String showFlag) {
        RetrofitClient.getApiService().reqActivityList(keyword, page, size, showFlag)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ActivityListBean>() {
                    @Override
                    public void onSuccess(@Nullable ActivityListBean data) {
                        // Forwarded even when null, so the view must handle an empty response.
                        mView.onDataResult(data);
                    }
                });
    }
}
