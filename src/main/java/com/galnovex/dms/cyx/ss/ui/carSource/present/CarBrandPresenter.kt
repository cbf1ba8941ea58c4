/*
 * Requests the car brand list from the model and passes the success result, null included,
 * straight to the view.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.BrandsallBean
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarBrandContract
import com.galnovex.dms.cyx.ss.ui.carSource.model.CarBrandModel

class CarBrandPresenter : CarBrandContract.Presenter() {
    /**
     * Lazy, so the model is built on the first request, using the view held at that moment.
     */
    private val mModel by lazy { CarBrandModel(mView) }
    override fun getCarBrand() {

        mModel.reqCarBrand().subscribe(object : RxCallback<List<BrandsallBean>>() {
            override fun onSuccess(data: List<BrandsallBean>?) {
                mView.onCarBrandData(data)
            }
        })
    }
}
