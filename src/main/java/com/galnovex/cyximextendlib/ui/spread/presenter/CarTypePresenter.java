/*
 * Runs two independent requests, the brand list and the car series of one brand, and forwards each
 * result list unchanged to its own view callback. Both go through a NetworkTransformer bound to
 * mView, and only onSuccess is overridden.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;

import java.util.List;

import io.reactivex.annotations.Nullable;

/**
 * 品牌列表、品牌下的车系
 */
public class CarTypePresenter extends BasePresenter<CarTypeContract.View> {

    /**
     * Takes no arguments; the full brand list comes back in one response.
     */
    public void reqBrandList() {
        RetrofitClient.getApiService().reqCarBrandList()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<BrandBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<BrandBean> data) {
                        mView.onBrandResult(data);
                    }
                });
    }

    /**
     * brandId is passed through as is; a null or unknown id is not checked here.
     */
    public void reqCarSeriesList(String brandId) {
        RetrofitClient.getApiService().reqCarTypeData(brandId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<CarSeriesBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<CarSeriesBean> data) {
                        // Forwarded even when null.
                        mView.onCarSeriesResult(data);
                    }
                });
    }
}
