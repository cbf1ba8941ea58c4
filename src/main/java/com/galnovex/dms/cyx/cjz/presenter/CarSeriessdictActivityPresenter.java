/*
 * Fetches the series list for a numeric id from CarApi and passes the unwrapped list to the view.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.cjz.contract.CarSeriessdictActivityContract;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;

import java.util.List;

public class CarSeriessdictActivityPresenter extends CarSeriessdictActivityContract.Presenter {

    @Override
    public void doAction(long id) {
        // mView is not given to any transformer here. The CommonSubscriber receives the whole
        // BaseResponse, and getData() supplies the list. id is a primitive long, so null cannot be
        // passed.
        RetrofitUtils.getInstance().getRetrofit().create(CarApi.class)
                .getSeriessdict(id)
                .compose(RxUtil.<BaseResponse<List<SeriessdictBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SeriessdictBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SeriessdictBean>> seriessdictBeanBaseResponse) {
                        mView.doActionSuccess(seriessdictBeanBaseResponse.getData());
                    }
                });
    }
}
