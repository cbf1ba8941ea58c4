/*
 * Makes one CustomerApi request keyed by a mobile phone number and a customer business id, then
 * hands the returned list to the view's loadRelatedPotentialDataSuccess. It follows the same
 * one-shot pattern as the other presenters: build the service, compose with a NetworkTransformer
 * bound to the view, and subscribe with an RxCallback.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import android.support.annotation.Nullable;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.RelatedPotentialBean;
import com.galnovex.dms.cyx.cjz.contract.RelatedPotentialContract;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.List;

/**
 * Loads the records related to a customer's mobile phone and business id.
 */
public class RelatedPotentialPresenter extends RelatedPotentialContract.Presenter {
    @Override
    public void loadRelatedPotentialData(String mobilePhone, String customerBusinessId) {
        RetrofitUtils.getInstance().getRetrofit().create(CustomerApi.class).loadRelatedPotentialData(mobilePhone, customerBusinessId)
                .compose(new NetworkTransformer<List<RelatedPotentialBean>>(mView))
                .subscribe(new RxCallback<List<RelatedPotentialBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<RelatedPotentialBean> relatedPotentialBeans) {
                        mView.loadRelatedPotentialDataSuccess(relatedPotentialBeans);
                    }
                });
    }
}
