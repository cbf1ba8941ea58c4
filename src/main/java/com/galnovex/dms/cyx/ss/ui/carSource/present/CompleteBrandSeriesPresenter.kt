/*
 * Sends four string arguments to the model, receives a list of CompleteBean, and forwards the
 * success result to the view together with the request's status.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.ss.bean.CompleteBean
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CompleteBrandSeriesContract
import com.galnovex.dms.cyx.ss.ui.carSource.model.CompleteBrandSeriesModel

class CompleteBrandSeriesPresenter : CompleteBrandSeriesContract.Presenter() {
    private val mModel by lazy { CompleteBrandSeriesModel(mView) }

    override fun getCompleteBrandSeries(status: String, level: String, brandId: String, failModelId: String) {
        mModel.reqCompleteBrandSeries(status, level, brandId, failModelId).subscribe(object :
            RxCallback<List<CompleteBean>>() {
            override fun onSuccess(data: List<CompleteBean>?) {
                // status is taken from the call itself, so the view gets the same value the
                // request used, and data may be null.
                mView.onCompleteBrandSeriesData(status, data)
            }
        })
    }
}
