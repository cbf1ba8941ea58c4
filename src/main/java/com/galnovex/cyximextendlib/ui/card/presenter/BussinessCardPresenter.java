/*
 * Fetches the broker card info and forwards it to the view. The view type is a parameter bounded
 * by the card contract, so a subclass can bind a view with more callbacks and still reuse this
 * load.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardContract;

import io.reactivex.annotations.Nullable;

/**
 * 经纪人名片信息
 */
public class BussinessCardPresenter<V extends BussinessCardContract.View> extends BasePresenter<V> {

    public void loadBussinessCardInfo() {
        RetrofitClient.getApiService().getBrokerInfo()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<BrokerInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable BrokerInfoBean bean) {
                        // The bean is forwarded even if null, so the view must handle that case.
                        mView.showBussinessCardInfoSuccess(bean);
                    }
                });
    }
}
