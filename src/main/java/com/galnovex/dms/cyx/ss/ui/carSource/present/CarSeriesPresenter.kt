/*
 * Requests the series list for one id and forwards the success result, null included, to the view
 * unchanged.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.SeriessdictBean
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarSeriesContract
import com.galnovex.dms.cyx.ss.ui.carSource.model.CarSeriesModel

class CarSeriesPresenter : CarSeriesContract.Presenter() {
    private val mModel by lazy { CarSeriesModel(mView) }
    override fun getCarSeries(id: Long) {
        mModel.reqCarSeries(id).subscribe(object : RxCallback<List<SeriessdictBean>>() {
            override fun onSuccess(data: List<SeriessdictBean>?) {
                // Only the success result reaches the view here, because this subscriber overrides
                // nothing else.
                mView.onCarSeriesData(data)
            }
        })
    }
}
