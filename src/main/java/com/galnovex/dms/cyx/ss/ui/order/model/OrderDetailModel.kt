/*
 * Implements the order detail model with two ApiService requests keyed by order id. Each is made
 * on the shared RetrofitUtils instance and composed with a NetworkTransformer built from the view.
 */
package com.galnovex.dms.cyx.ss.ui.order.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData
import com.galnovex.dms.cyx.ss.bean.OrderIndexData
import com.galnovex.dms.cyx.ss.ui.order.contact.OrderDetailContract
import com.galnovex.dms.cyx.utils.RetrofitUtils

import io.reactivex.Observable

/**
 * @des     订单详情的数据模型
 *
 */

class OrderDetailModel(private val mView: OrderDetailContract.IView) : OrderDetailContract.Model {
    override fun reqOrderDetail(id: Int): Observable<OrderIndexData>

            = RetrofitUtils.getInstance()
            .retrofit.create(ApiService::class.java).orderDetail(id).compose(NetworkTransformer(mView))

    /**
     * Makes the same soAudit request as EditOrderModel.reqSoAudit, bound to this screen's view
     * instead.
     */
    override fun reqSoAudit(id: Int): Observable<List<ManagerCheckDetailData>>
            = RetrofitUtils.getInstance()
            .retrofit.create(ApiService::class.java).soAudit(id).compose(NetworkTransformer(mView))

}
