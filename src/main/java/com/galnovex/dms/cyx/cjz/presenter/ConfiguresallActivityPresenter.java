/*
 * Loads the configuration list for an id from CarApi and forwards the unwrapped list to the view.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.cjz.contract.ConfiguresallActivityContact;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;

import java.util.List;

public class ConfiguresallActivityPresenter extends ConfiguresallActivityContact.Presenter {

    @Override
    public void doAction(Long id) {
                // RxUtil's scheduler helper is applied with an explicit type witness. The
                // CommonSubscriber gets the full BaseResponse and sends only getData() to
                // doActionSuccess, and errors are left to CommonSubscriber.
                RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class)
                .getConfigsdict(id)
                .compose(RxUtil.<BaseResponse<List<Carinfo_ConfigsdictBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<Carinfo_ConfigsdictBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<Carinfo_ConfigsdictBean>> listBaseResponse) {
                        mView.doActionSuccess(listBaseResponse.getData());
                    }
                });
    }
}
