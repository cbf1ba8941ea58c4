/*
 * Requests one page of list entries from CustomerApi.getQualityInfo. The date range, series id,
 * status, title, page number and page size go to the server exactly as given, with no checks, and
 * a non-null FirListBean is handed to the view's getQualityInfoSuccess.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.FirListBean;
import com.galnovex.dms.cyx.cjz.contract.FirFragmentContract;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class FirFragmentPresenter extends FirFragmentContract.Presenter {
    @Override
    public void getQualityInfo(String startDate, String endDate, String seriesId, String status, String title, int pageNum, int pageSize) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class)
                .getQualityInfo(startDate, endDate, seriesId, status, title, pageNum, pageSize)
                .compose(new NetworkTransformer<FirListBean>(mView))
                .subscribe(new RxCallback<FirListBean>() {
                    @Override
                    public void onSuccess(FirListBean firListBean) {
                        // A null result is dropped without any call to the view, so a page request
                        // can finish with no view callback at all.
                        if (firListBean != null) {
                            mView.getQualityInfoSuccess(firListBean);
                        }
                    }
                });
    }
}
