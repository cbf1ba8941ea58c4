/*
 * Loads the model list for an id from CarApi and gives the unwrapped list to the view.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.cjz.contract.Car_Models_ActivityContract;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;

import java.util.List;

public class Car_Models_ActivityPresenter extends Car_Models_ActivityContract.Presenter {

    @Override
    public void doAction(Long id) {
        // The BaseResponse is unwrapped with getData() before it reaches the view. No transformer
        // receives mView, and id is a boxed Long passed to getModelsdict unchanged.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class)
                .getModelsdict(id)
                .compose(RxUtil.<BaseResponse<List<ModelsdictBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<ModelsdictBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ModelsdictBean>> listBaseResponse) {
                        mView.doActionSuccess(listBaseResponse.getData());
                    }
                });
    }
}
