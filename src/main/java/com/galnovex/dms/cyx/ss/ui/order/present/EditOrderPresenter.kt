/*
 * Loads the data for the order edit screen. Each get method starts one request on EditOrderModel:
 * order detail, audit records or car brands. On success it hands the result, which may be null,
 * straight to the matching mView callback.
 */
package com.galnovex.dms.cyx.ss.ui.order.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.BrandsallBean
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData
import com.galnovex.dms.cyx.ss.bean.OrderIndexData
import com.galnovex.dms.cyx.ss.ui.order.contact.EditOrderContract
import com.galnovex.dms.cyx.ss.ui.order.model.EditOrderModel

/**
 * des: 工单信息编辑页面
 */
class EditOrderPresenter : EditOrderContract.Presenter() {
    /**
     * Built lazily, so mView is read when the first request runs rather than when the presenter is
     * constructed.
     */
    private val mModel: EditOrderModel by lazy { EditOrderModel(mView) }

    //获取详情数据
    override fun getOrderDetail(id: Int) {
        // Only onSuccess is overridden here; any other outcome is left to RxCallback.
        mModel.reqOrderDetail(id).subscribe(object : RxCallback<OrderIndexData>() {
            override fun onSuccess(data: OrderIndexData?) {
                mView.onOrderDetailData(data)
            }
        })
    }

    //获取审核信息
    override fun getSoAudit(id: Int) {
        mModel.reqSoAudit(id).subscribe(object : RxCallback<List<ManagerCheckDetailData>>() {
            override fun onSuccess(data: List<ManagerCheckDetailData>?) {
                mView.onSoAuditData(data)
            }
        })
    }

    //获取车型信息
    override fun getCarBrand() {
        mModel.reqCarBrand().subscribe(object : RxCallback<List<BrandsallBean>>() {
            override fun onSuccess(data: List<BrandsallBean>?) {
                mView.onCarBrandData(data)
            }
        })
    }

}
