/*
 * Lists the user's posters page by page and deletes one by id, reporting each outcome to mView.
 * The delete request carries a JSON body built with JsonUtil, while the list request passes page
 * and size as plain arguments.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MyPosterContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的海报：分页列表、删除
 */
public class MyPosterPresenter extends BasePresenter<MyPosterContract.View> {

    /**
     * page and size go through unchanged; page numbering is up to the caller.
     */
    public void reqMyPoster(int page, int size) {
        RetrofitClient.getApiService().reqMyPoster(page, size)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<MyPosterBean>() {
                    @Override
                    public void onSuccess(@Nullable MyPosterBean data) {
                        // Forwarded even when null.
                        mView.onMyPosterResult(data);
                    }
                });
    }

    public void reqDeletePoster(String postersId) {
        // Builds a JSON object with the single key postersId.
        String body = new JsonUtil().putJson("postersId", postersId).getJsonStr();
        // Wrapped as an application/json body with a UTF-8 charset for the delete endpoint.
        RetrofitClient.getApiService().reqDeletePoster(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // The returned string is ignored; reaching onSuccess is the only signal
                        // passed to the view.
                        mView.onDeleteResult();
                    }
                });
    }
}
