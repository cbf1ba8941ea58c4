/*
 * Loads pages of collected items and removes single items, forwarding each success result to the
 * view. The list request always sends source 1, so only that source is listed. page and size go to
 * the server unchecked, and errors are not handled in this class.
 */
package com.galnovex.cyximextendlib.ui.collect.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.collect.contract.CollectContract;

import io.reactivex.annotations.Nullable;

/**
 * 收藏列表（资讯头条的收藏）与取消收藏
 */
public class CollectPresenter extends BasePresenter<CollectContract.View> {

    /** 收藏来源：资讯头条 */
    private static final int SOURCE_HEADLINE = 1;

    public void loadCollectList(int page, int size) {
        RetrofitClient.getApiService().getCollectList(page, size, SOURCE_HEADLINE)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<CollectBean>() {
                    @Override
                    public void onSuccess(@Nullable CollectBean bean) {
                        mView.showCollectListSuccess(bean);
                    }
                });
    }

    /**
     * Removal is keyed by the record's materiel id. After success the view gets the server's reply
     * string, and any list refresh is left to the view.
     */
    public void loadDeleteCollect(String materielId) {
        RetrofitClient.getApiService().doDeleteCollect(materielId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showDeleteCollectSuccess(result);
                    }
                });
    }
}
