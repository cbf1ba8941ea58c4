/*
 * Supplies the order information page. getOrderDetail and getSoAudit each start one request on
 * OrderDetailModel for the given id and forward the success payload, which may be null, to the
 * matching mView callback. The two calls do not depend on each other and can be made in any order.
 */
package com.galnovex.dms.cyx.ss.ui.order.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData
import com.galnovex.dms.cyx.ss.bean.OrderIndexData
import com.galnovex.dms.cyx.ss.ui.order.contact.OrderDetailContract
import com.galnovex.dms.cyx.ss.ui.order.model.OrderDetailModel

/**
 * des: 新增工单---工单信息页面
 */

class OrderDetailPresenter : OrderDetailContract.Presenter() {
    private val mModel: OrderDetailModel by lazy { OrderDetailModel(mView) }

    /**
     * 获取接待信息
     */
    override fun getOrderDetail(id: Int) {
        mModel.reqOrderDetail(id).subscribe(object : RxCallback<OrderIndexData>() {
            override fun onSuccess(data: OrderIndexData?) {
                mView.onOrderDetailData(data)
            }
        })
    }

    /**
     * 获取审核信息
     */
    override fun getSoAudit(id: Int) {
        // Audit records arrive as a list and are passed on to the view unchanged.
        mModel.reqSoAudit(id).subscribe(object : RxCallback<List<ManagerCheckDetailData>>() {
            override fun onSuccess(data: List<ManagerCheckDetailData>?) {
                mView.onSoAuditData(data)
            }
        })
    }

}
