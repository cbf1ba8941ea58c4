/*
 * Supplies the edit-archive screen with brand and intent-level lists, customer and clue-source
 * details and an arrival flag, and submits the edited customer info. Each method builds its
 * service from RetrofitUtils.getInstance(getContext()): CarApi for brands and CustomerApi for the
 * rest. Each gives mView to NetworkTransformer and forwards the RxCallback payload to the view's
 * matching Success method. No state is kept between calls, so the view may trigger them in any
 * order.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.cjz.contract.EditArchievActivityTelContract;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class EditArchievActivityTelPresenter extends EditArchievActivityTelContract.Presenter {

    @Override
    public void doActionBrand() {
        // No arguments are needed. The whole brand list from getBrandsallNew goes to the view in
        // one callback.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class)
                .getBrandsallNew()
                .compose(new NetworkTransformer<List<BrandsallBean>>(mView))
                .subscribe(new RxCallback<List<BrandsallBean>>() {
                    @Override
                    public void onSuccess(List<BrandsallBean> data) {
                        mView.doActionBrandSuccess(data);
                    }
                });
    }

    @Override
    public void getIntentLevel() {
        // Both arguments are fixed values, so every call asks for the same intent-level list
        // whichever customer is being edited.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .intentLevel("1611","70661001")
                .compose(new NetworkTransformer<List<IntentLevelBean>>(mView))
                .subscribe(new RxCallback<List<IntentLevelBean>>() {
                    @Override
                    public void onSuccess(List<IntentLevelBean> data) {
                        mView.getIntentLevelSuccess(data);
                    }
                });
    }

    @Override
    public void getCustomerById(String customerId) {
        // The @Nullable payload is forwarded unchecked, so a null customer reaches
        // getCustomerByIdSuccess.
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
    public void getMsgComeIsMust(String phone) {
        // The arrival result for phone comes back as a plain String and is forwarded unparsed.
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

    /**
     * The clue-source detail for clueSourceId goes to the view unchanged.
     */
    @Override
    public void getClueComeCanClick(String clueSourceId) {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .clueSourceDetail(clueSourceId)
                .compose(new NetworkTransformer<ClueSourceDetailBean>(mView))
                .subscribe(new RxCallback<ClueSourceDetailBean>() {
                    @Override
                    public void onSuccess(ClueSourceDetailBean data) {
                        mView.getClueComeCanClickSuccess(data);
                    }
                });
    }

    @Override
    public void doUpDateAction(Map<String,Object> params) {
        // NetUtil.mapToJsonBody turns params into the JSON body. The reply is kept as a raw Gson
        // JsonObject rather than a bean, so the view reads its fields itself.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .upDateCusInfo(NetUtil.mapToJsonBody(params))
                .compose(new NetworkTransformer<JsonObject>(mView))
                .subscribe(new RxCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data) {
                        mView.doUpDateActionSuccess(data);
                    }
                });
    }
}
