/*
 * Loads the build-card record for an id and the clue-source list through the shared API service.
 * Each request is wrapped by a NetworkTransformer bound to the view and reports through
 * RxCallback.onSuccess.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.BuildeCardDetailContract;

import java.util.List;

import io.reactivex.annotations.Nullable;

/**
 * 建卡信息（意向车型与地区的 id）与线索来源
 */
public class BuildeCardDetailPresenter extends BasePresenter<BuildeCardDetailContract.View> {

    public void loadBuildCardInfo(String id) {
        RetrofitClient.getApiService().getBuildCardById(id)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<BuildCardBean>() {
                    @Override
                    public void onSuccess(@Nullable BuildCardBean bean) {
                        // A null record is dropped, so the view gets no callback in that case.
                        if (bean != null) {
                            mView.showBuildCardInfoSuccess(bean);
                        }
                    }
                });
    }

    public void loadClueSource() {
        // Both arguments are fixed at 1, the same query that ConversationPresenter.loadClueSource
        // sends.
        RetrofitClient.getApiService().getClueSource(1, 1)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<ClueSourceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ClueSourceBean> list) {
                        // Unlike the record above, the list is passed on even when null, so the
                        // view must handle null.
                        mView.showClueSourceSuccess(list);
                    }
                });
    }
}
