/*
 * Sends the add-archive screen's customer requests to CustomerApi and passes each reply to the
 * view's matching Success method. Every method builds the service from
 * RetrofitUtils.getInstance(getContext()), calls one endpoint and subscribes, using only the
 * inherited mView and context. All but getSearchResult hand mView to NetworkTransformer and get
 * the unwrapped payload in RxCallback.onSuccess. getSearchResult uses RxUtil's scheduler helper
 * and unwraps BaseResponse itself. No state is kept between calls, so the methods can be called in
 * any order and their replies arrive independently.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import android.support.annotation.Nullable;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.SourceChannelBean;
import com.galnovex.dms.cyx.cjz.contract.AddArchievActivityContract;
import com.galnovex.dms.cyx.ss.bean.AddClueBackBean;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.RxUtil;

import java.util.Map;

public class AddArchievActivityPresenter extends AddArchievActivityContract.Presenter  {
    @Override
    public void doGetZhantingLaiDian(String potentId) {
        // The callback receives the SourceChannelBean payload itself rather than a BaseResponse
        // wrapper, and forwards it unchanged.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .queryTaskReception(potentId)
                .compose(new NetworkTransformer<SourceChannelBean>(mView))
                .subscribe(new RxCallback<SourceChannelBean>() {
                    @Override
                    public void onSuccess(SourceChannelBean data) {
                        mView.doGetZhantingLaiDianSuccess(data);
                    }
                });
    }

    @Override
    public void getMsgComeIsMust(String phone) {
        // The server's reply comes back as a plain String and is passed on without parsing.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .isArrival(phone)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        mView.getMsgComeIsMustSuccess(s);
                    }
                });
    }

    @Override
    public void getSearchResult(String phone, String customerType, String customerName) {
        // This chain does not give mView to a transformer, so onNext sees the whole BaseResponse
        // and getData() extracts the CheckPhoneBean. The three arguments go to checkPhone in the
        // order given.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .checkPhone(phone,customerType,customerName)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<CheckPhoneBean>>() {
                    @Override
                    public void onNext(BaseResponse<CheckPhoneBean> bean) {
                        mView.getSearchResultSuccess(bean.getData());
                    }
                });
    }

    @Override
    public void getCustomerById(String customerId) {
        // The payload is marked @Nullable and forwarded without a check, so getCustomerByIdSuccess
        // must handle null.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getCustomerById(customerId)
                .compose(new NetworkTransformer<CustomerByIdBean>(mView))
                .subscribe(new RxCallback<CustomerByIdBean>() {
                    @Override
                    public void onSuccess(@Nullable CustomerByIdBean data) {
                        mView.getCustomerByIdSuccess(data);
                    }
                });
    }

    @Override
    public void getcustomerInfoById(String customerId) {
        // This calls a different endpoint but reports through the same getCustomerByIdSuccess as
        // getCustomerById, so the callback alone does not show which request answered.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .customerInfoById(customerId)
                .compose(new NetworkTransformer<CustomerByIdBean>(mView))
                .subscribe(new RxCallback<CustomerByIdBean>() {
                    @Override
                    public void onSuccess(@Nullable CustomerByIdBean data) {
                        mView.getCustomerByIdSuccess(data);
                    }
                });
    }

    @Override
    public void doAction(Map<String,Object> params) {
        // NetUtil.mapToJsonBody turns the whole params map into the request body.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .inserPotentCus(NetUtil.mapToJsonBody(params))
                .compose(new NetworkTransformer<AddClueBackBean>(mView))
                .subscribe(new RxCallback<AddClueBackBean>() {
                    @Override
                    public void onSuccess(AddClueBackBean data) {
                        mView.doActionSuccess(data);
                    }
                });
    }

    @Override
    public void todoBujiandangAction(String potentId, final String state) {
        // Only potentId and the fixed status "2" are sent. state is captured by the callback and
        // returned to the view as the second argument.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .updateDisposeStatusById(potentId,"2")
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        mView.todoBujiandangActionSuccess(s,state);
                    }
                });
    }

    @Override
    public void doUpdateForVoiceConvert(String userId) {
        // The String reply from getRecordEnd is forwarded untouched.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getRecordEnd(userId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        mView.doUpdateForVoiceConvertSuccess(s);
                    }
                });
    }
}
