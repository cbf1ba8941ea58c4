/*
 * Fetches the repair information for one order by id through OrderDetailIndexModel and passes the
 * successful result, which may be null, to mView.onOrderDetailIndexData.
 */
package com.galnovex.dms.cyx.ss.ui.order.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData
import com.galnovex.dms.cyx.ss.ui.order.contact.OrderDetailIndexContract
import com.galnovex.dms.cyx.ss.ui.order.model.OrderDetailIndexModel

/**
 * des: 车辆维修信息
 */
class OrderDetailIndexPresenter : OrderDetailIndexContract.Presenter() {

    /**
     * Lazy, so the model is created with mView on the first call to getOrderDetailIndex.
     */
    private val mModel: OrderDetailIndexModel by lazy { OrderDetailIndexModel(mView) }

    override fun getOrderDetailIndex(id: Int) {
        mModel.reqOrderDetailIndex(id).subscribe(object : RxCallback<OrderCarIndexData>() {
            override fun onSuccess(data: OrderCarIndexData?) {
                mView.onOrderDetailIndexData(data)
            }
        })
    }
}
