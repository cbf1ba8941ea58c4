/*
 * Defines the model, view and presenter roles for loading an order's car index data by order id.
 * The presenter requests it from the model and passes the nullable result to the view.
 */
package com.galnovex.dms.cyx.ss.ui.order.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData

import io.reactivex.Observable

/**
 * @des 订单详情index接口
 */
interface OrderDetailIndexContract {
    interface Model {
        //获取订单详情接口
        fun reqOrderDetailIndex(id: Int): Observable<OrderCarIndexData>
    }

    /**
     * View
     */
    interface IView : IBaseDisplay {
        fun onOrderDetailIndexData(data: OrderCarIndexData?)
    }

    /**
     * Presenter
     */
    abstract class Presenter : BasePresenter<IView>() {
        abstract fun getOrderDetailIndex(id: Int)
    }
}
