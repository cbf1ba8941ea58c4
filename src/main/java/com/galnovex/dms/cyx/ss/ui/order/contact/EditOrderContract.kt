/*
 * Defines the model, view and presenter roles for the order edit screen. It loads three things on
 * their own: the order detail and its review list, both by order id, and the car brand list. Each
 * presenter getter pairs with one model request and one view callback.
 */
package com.galnovex.dms.cyx.ss.ui.order.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.BrandsallBean
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData
import com.galnovex.dms.cyx.ss.bean.OrderIndexData

import io.reactivex.Observable

/**
 * @des 修改was订单的契约类
 */
interface EditOrderContract {
    interface Model {
        //获取订单详情
        fun reqOrderDetail(id: Int): Observable<OrderIndexData>

        //获取审核列表
        fun reqSoAudit(id: Int): Observable<List<ManagerCheckDetailData>>

        //获取品牌list
        fun reqCarBrand(): Observable<List<BrandsallBean>>
    }

    /**
     * View
     */
    interface IView : IBaseDisplay {
        /**
         * Results arrive as nullable values, so the view has to cope with null.
         */
        fun onOrderDetailData(data: OrderIndexData?)
        //审核
        fun onSoAuditData(data: List<ManagerCheckDetailData>?)
        //品牌
        fun onCarBrandData(data: List<BrandsallBean>?)
    }

    /**
     * Presenter
     */
    abstract class Presenter : BasePresenter<IView>() {
        abstract fun getOrderDetail(id: Int)

        abstract fun getSoAudit(id: Int)

        abstract fun getCarBrand()
    }
}
