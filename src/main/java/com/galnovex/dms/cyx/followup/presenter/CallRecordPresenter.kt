/*
 * Fetches one page of call records and hands it to the view.
 */
package com.galnovex.dms.cyx.followup.presenter

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.cyximextendlib.core.network.RxUtils
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.followup.contract.CallRecordContract
import com.galnovex.dms.cyx.followup.model.CallRecordModel

class CallRecordPresenter : CallRecordContract.Presenter() {

    override fun getCallRecord(caller: String, called: String?, beginTime: String?, endTime: String?, page: Int, size: Int) {
        // A new CallRecordModel is built for each request, and rxSchedulerHelper sets its threads.
        // Only onSuccess is overridden, so on failure nothing here reaches the view.
        CallRecordModel().reqCallRecord(caller, called, beginTime, endTime, page, size)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(object : RxCallback<CallRecordPagingData>() {
                    override fun onSuccess(data: CallRecordPagingData?) {
                        // A null page is passed on as it is.
                        mView.onCallRecordData(data)
                    }
                })
    }
}
