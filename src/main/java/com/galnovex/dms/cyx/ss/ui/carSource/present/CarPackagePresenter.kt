/*
 * Requests the package list for one id from the model and hands the success result, null included,
 * unchanged to the view.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarPackageContract
import com.galnovex.dms.cyx.ss.ui.carSource.model.CarPackageModel

class CarPackagePresenter : CarPackageContract.Presenter() {

    /**
     * Lazy, so construction waits for the first getCarPackage call and uses the view held then.
     */
    private val mModel by lazy { CarPackageModel(mView) }
    override fun getCarPackage(id: Long) {
        mModel.reqCarPackage(id).subscribe(object : RxCallback<List<Carinfo_ConfigsdictBean>>() {
            override fun onSuccess(data: List<Carinfo_ConfigsdictBean>?) {
                mView.onCarPackageData(data)
            }
        })
    }
}
