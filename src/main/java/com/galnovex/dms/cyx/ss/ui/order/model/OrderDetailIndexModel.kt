package com.galnovex.dms.cyx.ss.ui.order.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData
import com.galnovex.dms.cyx.ss.ui.order.contact.OrderDetailIndexContract
import com.galnovex.dms.cyx.utils.RetrofitUtils

import io.reactivex.Observable

/**
 * @des     获取车辆相关详情
 *
 */

class OrderDetailIndexModel(private val mView: OrderDetailIndexContract.IView) : OrderDetailIndexContract.Model {

    /**
     * 获取车辆相关详情
     */
    override fun reqOrderDetailIndex(id: Int): Observable<OrderCarIndexData>
            = RetrofitUtils.getInstance().retrofit.create(ApiService::class.java).saleOrderCarIndex(id)
            .compose(NetworkTransformer(mView))
}
