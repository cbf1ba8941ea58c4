package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.FirListBean;
import com.galnovex.dms.cyx.cjz.contract.FirFragmentContract;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

/**
 * Loads one page of list data. The filter strings and paging values are passed through as given.
 */
public class FirFragmentPresenter extends FirFragmentContract.Presenter {
    @Override
    public void getQualityInfo(String month, String area, String big, String small, String fenye, int pageNum, int pageSize) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class)
                .getQualityInfo(month, area, big, small, fenye, pageNum, pageSize)
                .compose(new NetworkTransformer<FirListBean>(mView))
                .subscribe(new RxCallback<FirListBean>() {
                    @Override
                    public void onSuccess(FirListBean firListBeans) {
                        // A null body never reaches the view, so in that case the view gets no
                        // callback at all.
                        if (firListBeans != null) {
                            mView.getQualityInfoSuccess(firListBeans);
                        }
                    }
                });
    }
}
