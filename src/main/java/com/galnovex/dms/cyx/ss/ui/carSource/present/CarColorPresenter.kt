/*
 * Requests the colors for one id from the model and passes the success result, null included,
 * unchanged to the view.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.ColorsallBean
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarColorContract
import com.galnovex.dms.cyx.ss.ui.carSource.model.CarColorModel

class CarColorPresenter : CarColorContract.Presenter() {
    private val mModel by lazy { CarColorModel(mView) }
    /**
     * The id goes to the model as given, and this presenter applies no check to it.
     */
    override fun getCarColor(id: Long) {
        mModel.reqCarColor(id).subscribe(object : RxCallback<List<ColorsallBean>>() {
            override fun onSuccess(data: List<ColorsallBean>?) {
                mView.onCarColorData(data)
            }
        })
    }
}
