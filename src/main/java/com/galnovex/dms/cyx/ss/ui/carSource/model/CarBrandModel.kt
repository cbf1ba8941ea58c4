/*
 * Fetches the full brand list from ApiService through the shared Retrofit instance, composing the
 * call with a NetworkTransformer built on the view given at construction.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.bean.BrandsallBean
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarBrandContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable

class CarBrandModel(iView: CarBrandContract.IView) : CarBrandContract.Model{
        /**
         * Used only to build the transformer; the model keeps this view reference for its whole
         * life.
         */
        private val mView = iView
        override fun reqCarBrand(): Observable<List<BrandsallBean>> {
            // A new ApiService proxy is made per call, and nothing is sent until the Observable is
            // subscribed.
            return RetrofitUtils.getInstance().retrofit.create(ApiService::class.java).carBrand()
                    .compose(NetworkTransformer<List<BrandsallBean>>(mView))
        }
}
