/*
 * Defines the model, view and presenter roles for the order detail screen. By order id, the
 * presenter fetches the order detail and its review list from the model and delivers each one to
 * its own view callback.
 */
package com.galnovex.dms.cyx.ss.ui.order.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData
import com.galnovex.dms.cyx.ss.bean.OrderIndexData

import io.reactivex.Observable

/**
 * @des    审核里的契约类
 */
interface OrderDetailContract {


    interface Model {
        //获取订单详情
        fun reqOrderDetail( id: Int): Observable<OrderIndexData>

        //获取审核列表
        fun reqSoAudit(id:Int): Observable<List<ManagerCheckDetailData>>
    }
    /**
     * View
     */
    interface IView: IBaseDisplay {
        /**
         * Either callback may receive null data.
         */
        fun onOrderDetailData(data: OrderIndexData?)
        //审核
        fun onSoAuditData(data: List<ManagerCheckDetailData>?)
    }
    /**
     * Presenter
     */
    abstract class Presenter : BasePresenter<IView>() {

        abstract fun getOrderDetail(id:Int)

        abstract fun getSoAudit(id:Int)
    }
}
