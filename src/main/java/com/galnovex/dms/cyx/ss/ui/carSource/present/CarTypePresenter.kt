/*
 * Requests the type list for one id from the model and passes the success result, null included,
 * unchanged to the view.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.ModelsdictBean
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarTypeContract
import com.galnovex.dms.cyx.ss.ui.carSource.model.CarTypeModel

class CarTypePresenter : CarTypeContract.Presenter() {
    /**
     * Lazy, so the model is created on the first getCarType call with the view held then.
     */
    private val mModel by lazy { CarTypeModel(mView) }
    override fun getCarType(id: Long) {
        mModel.reqCarType(id).subscribe(object : RxCallback<List<ModelsdictBean>>() {
            override fun onSuccess(data: List<ModelsdictBean>?) {
                mView.onCarTypeData(data)
            }
        })
    }
}
