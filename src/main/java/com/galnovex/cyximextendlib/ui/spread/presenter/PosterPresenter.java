/*
 * Fetches every poster template in one unpaged request and hands the list to mView through
 * NetworkTransformer; only onSuccess is overridden.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.PosterContract;

import java.util.List;

import io.reactivex.annotations.Nullable;

/**
 * 海报模板列表
 */
public class PosterPresenter extends BasePresenter<PosterContract.View> {

    /**
     * Takes no arguments, so every call asks for the same full list.
     */
    public void reqPosterList() {
        RetrofitClient.getApiService().reqPosterList()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<PosterBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<PosterBean> data) {
                        // Forwarded as received, null included.
                        mView.onPosterResult(data);
                    }
                });
    }
}
