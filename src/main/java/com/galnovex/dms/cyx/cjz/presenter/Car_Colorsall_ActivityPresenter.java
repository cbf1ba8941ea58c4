/*
 * Loads the color list for an id from CarApi and hands the unwrapped list to the view.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.cjz.contract.Car_Colorsall_ActivityContract;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;

import java.util.List;

public class Car_Colorsall_ActivityPresenter extends Car_Colorsall_ActivityContract.Presenter {


    @Override
    public void doAction(Long id) {
        // id is a boxed Long passed to getColorsall as is. Only onNext is overridden, so error and
        // completion handling come from CommonSubscriber.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class)
                .getColorsall(id)
                .compose(RxUtil.<BaseResponse<List<ColorsallBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<ColorsallBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ColorsallBean>> colorsallBeanBaseResponse) {
                        mView.doActionSuccess(colorsallBeanBaseResponse.getData());

                    }
                });
    }
}
