/*
 * Fetches series entries for a Long id from ApiService through the shared Retrofit instance,
 * composing the call with a NetworkTransformer built on the view given at construction.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.bean.SeriessdictBean
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarSeriesContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable

class CarSeriesModel(iView: CarSeriesContract.IView) : CarSeriesContract.Model{

        /**
         * Used only to build the transformer on each request, and held for the model's whole life.
         */
        private val mView = iView;
        override fun reqCarSeries(id: Long): Observable<List<SeriessdictBean>> {
            // The id goes to carSeries unchanged; a new ApiService proxy is made per call, and
            // nothing is sent until subscription.
            return RetrofitUtils.getInstance().retrofit.create(ApiService::class.java).carSeries(id)
                    .compose(NetworkTransformer<List<SeriessdictBean>>(mView))
        }
}
