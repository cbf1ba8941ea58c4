/*
 * Fetches ModelsdictBean entries for a Long id from ApiService through the shared Retrofit
 * instance, composing the call with a NetworkTransformer built on the view given at construction.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.bean.ModelsdictBean
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarTypeContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable

class CarTypeModel(iView: CarTypeContract.IView) : CarTypeContract.Model{
        /**
         * Used only to build the transformer on each request, and held for the model's whole life.
         */
        private val mView = iView
        override fun reqCarType(id: Long): Observable<List<ModelsdictBean>> {
            // The id goes to carType unchanged; a new ApiService proxy is made per call, and
            // nothing is sent until subscription.
            return RetrofitUtils.getInstance().retrofit.create(ApiService::class.java).carType(id)
                    .compose(NetworkTransformer<List<ModelsdictBean>>(mView))
        }

}
