/*
 * Sends the add-customer screen's requests to CustomerApi and forwards each decoded reply to the
 * view's matching Success method. Each method builds the service from
 * RetrofitUtils.getInstance(getContext()), gives mView to NetworkTransformer and overrides only
 * RxCallback.onSuccess. Nothing is stored between calls.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.RoleTypeBean;
import com.galnovex.dms.cyx.cjz.contract.AddCustomerActivityContract;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.Map;

public class AddCustomerActivityPresenter extends AddCustomerActivityContract.Presenter {
    @Override
    public void doNewSave(Map<String,Object> params) {
        // NetUtil.mapToJsonBody turns params into a JSON body, and the DoNewSaveBean reply is
        // forwarded unchanged.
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

    @Override
    public void doGetEmployeeCanClick(String userId, String userOrgId) {
        // userId and userOrgId go to getRoleType in that order.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getRoleType(userId,userOrgId)
                .compose(new NetworkTransformer<RoleTypeBean>(mView))
                .subscribe(new RxCallback<RoleTypeBean>() {
                    @Override
                    public void onSuccess(RoleTypeBean data) {
                        // A null RoleTypeBean is dropped. The view then gets no callback at all
                        // and keeps whatever state it had before the request.
                        if (data!=null){
                            mView.doGetEmployeeCanClickSuccess(data);
                        }

                    }
                });
    }

    @Override
    public void getSearchResult(String mobilePhone) {
        // The RepeatPhoneBean for the phone number reaches the view with no null check.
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

    /**
     * The status sent is always "2". potentialCustomerId is captured by the callback and returned
     * to the view alongside the server reply.
     */
    @Override
    public void todoBujiandangAction(String id, final String potentialCustomerId) {
        // id is what the server receives. potentialCustomerId is never sent.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .updateDisposeStatusById(id,"2")
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        mView.todoBujiandangActionSuccess(s,potentialCustomerId);
                    }
                });
    }

}
