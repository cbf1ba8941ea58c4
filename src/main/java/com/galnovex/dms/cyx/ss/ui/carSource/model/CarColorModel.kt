/*
 * Fetches the colours for a Long id from ApiService through the shared Retrofit instance,
 * composing the call with a NetworkTransformer built on the view given at construction.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.bean.ColorsallBean
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarColorContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable

class CarColorModel(iView: CarColorContract.IView) : CarColorContract.Model{
    /**
     * Used only to build the transformer on each request, and held for the model's whole life.
     */
    private val mView = iView;
        override fun reqCarColor(id: Long): Observable<List<ColorsallBean>> {
            // The id goes to carColor unchanged; a new ApiService proxy is made per call, and
            // nothing is sent until subscription.
            return RetrofitUtils.getInstance().retrofit.create(ApiService::class.java).carColor(id)
                    .compose(NetworkTransformer<List<ColorsallBean>>(mView))
        }

}
