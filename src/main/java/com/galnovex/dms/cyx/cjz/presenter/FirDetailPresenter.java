/*
 * Fetches one record's detail by id from CustomerApi.getFirDetail and passes the FirDetailBean to
 * the view's getFirDetailSuccess. This is the same request and callback as getDetail in
 * EditFirPresenter, and errors go only to RxCallback's own onError.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.FirDetailBean;
import com.galnovex.dms.cyx.cjz.contract.FirDetailContract;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class FirDetailPresenter extends FirDetailContract.Presenter {
    @Override
    public void getDetail(String id) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).getFirDetail(id)
                .compose(new NetworkTransformer<FirDetailBean>(mView))
                .subscribe(new RxCallback<FirDetailBean>() {
                    @Override
                    public void onSuccess(FirDetailBean firDetail) {
                        mView.getFirDetailSuccess(firDetail);
                    }
                });
    }
}
