/*
 * Requests the CompleteBean list from ApiService's completeBrandSeries endpoint through the shared
 * Retrofit instance, composing the result with a NetworkTransformer built on the view given at
 * construction.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.bean.CompleteBean
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CompleteBrandSeriesContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable

class CompleteBrandSeriesModel(iView: CompleteBrandSeriesContract.IView) : CompleteBrandSeriesContract.Model{

    /**
     * Used only to build the transformer on each request, and held for the model's whole life.
     */
    private val mView = iView;

    override fun reqCompleteBrandSeries(status: String, level: String, brandId: String, failModelId: String): Observable<List<CompleteBean>> {
        // The endpoint takes its arguments in the order level, brandId, failModelId; a new proxy
        // is made per call, and nothing is sent until the returned Observable is subscribed.
        return RetrofitUtils.getInstance().retrofit.create(ApiService::class.java).completeBrandSeries(level, brandId, failModelId)
                .compose(NetworkTransformer<List<CompleteBean>>(mView))
    }

}
