/*
 * Backs the edit-customer screen by loading a reception's detail and a sales-name list, checking a
 * phone number and saving the customer. Every method builds CustomerApi from
 * RetrofitUtils.getInstance(getContext()), gives mView to NetworkTransformer and forwards the
 * RxCallback payload to the view's matching Success method. The presenter keeps no state of its
 * own.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.CustomerDetailQTBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.cjz.contract.EditCustomerActivityContract;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class EditCustomerActivityPresenter extends EditCustomerActivityContract.Presenter {
    /**
     * menuId and positionCodes are passed to getUsersByPosition in that order.
     */
    @Override
    public void doSalesNameByMenuId(String menuId, String positionCodes) {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition(menuId,positionCodes)
                .compose(new NetworkTransformer<List<SaleNameByMenuIdBean>>(mView))
                .subscribe(new RxCallback<List<SaleNameByMenuIdBean>>() {
                    @Override
                    public void onSuccess(List<SaleNameByMenuIdBean> data) {
                        // The whole list is passed on in one callback, with no filtering or
                        // sorting here.
                        mView.doSalesNameByMenuIdSuccess(data);
                    }
                });
    }

    /**
     * The full customer detail for receptionId goes to the view unchanged.
     */
    @Override
    public void doGetDataInfo(String receptionId) {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getCustomerDetailQT(receptionId)
                .compose(new NetworkTransformer<CustomerDetailQTBean>(mView))
                .subscribe(new RxCallback<CustomerDetailQTBean>() {
                    @Override
                    public void onSuccess(CustomerDetailQTBean data) {
                        mView.doGetDataInfoSuccess(data);
                    }
                });
    }

    @Override
    public void getSearchResult(String mobilePhone) {
        // This uses the same getRepeatRecept endpoint and RepeatPhoneBean as the add-customer
        // presenter, so both screens receive the same shape of reply for a phone number.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getRepeatRecept(mobilePhone)
                .compose(new NetworkTransformer<RepeatPhoneBean>(mView))
                .subscribe(new RxCallback<RepeatPhoneBean>() {
                    @Override
                    public void onSuccess(RepeatPhoneBean data) {
                        mView.getSearchResultSuccess(data);
                    }
                });
    }

    @Override
    public void doNewSave(Map<String,Object> params) {
        // Saving uses the same doNewSave endpoint as adding a new customer. Anything that marks
        // this as an edit can only come from params, which NetUtil.mapToJsonBody turns into the
        // JSON body.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .doNewSave(NetUtil.mapToJsonBody(params))
                .compose(new NetworkTransformer<DoNewSaveBean>(mView))
                .subscribe(new RxCallback<DoNewSaveBean>() {
                    @Override
                    public void onSuccess(DoNewSaveBean data) {
                        mView.doNewSaveSuccess(data);
                    }
                });
    }
}
