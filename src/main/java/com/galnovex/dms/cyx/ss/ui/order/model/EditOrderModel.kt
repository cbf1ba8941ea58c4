/*
 * Implements the edit-order model with three ApiService calls made through the shared
 * RetrofitUtils instance. Each call creates a new ApiService proxy with retrofit.create. Each
 * returned Observable is composed with a NetworkTransformer built from the view.
 */
package com.galnovex.dms.cyx.ss.ui.order.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.bean.BrandsallBean
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData
import com.galnovex.dms.cyx.ss.bean.OrderIndexData
import com.galnovex.dms.cyx.ss.ui.order.contact.EditOrderContract
import com.galnovex.dms.cyx.utils.RetrofitUtils

import io.reactivex.Observable

/**
 * @des     订单详情的数据模型
 */
class EditOrderModel(private val mView: EditOrderContract.IView) : EditOrderContract.Model {
    /**
     * Uses the same orderDetail endpoint as OrderDetailModel; only the view given to the
     * transformer differs.
     */
    override fun reqOrderDetail(id: Int): Observable<OrderIndexData> = RetrofitUtils.getInstance()
            .retrofit.create(ApiService::class.java).orderDetail(id).compose(NetworkTransformer(mView))

    /**
     * Keyed by the same order id as reqOrderDetail, but it runs as a separate stream.
     */
    override fun reqSoAudit(id: Int): Observable<List<ManagerCheckDetailData>>
            = RetrofitUtils.getInstance()
            .retrofit.create(ApiService::class.java).soAudit(id).compose(NetworkTransformer(mView))

    /**
     * Takes no arguments, so every call makes the same brand-list request.
     */
    override fun reqCarBrand(): Observable<List<BrandsallBean>>
            = RetrofitUtils.getInstance()
            .retrofit.create(ApiService::class.java).carBrand().compose(NetworkTransformer(mView))
}
