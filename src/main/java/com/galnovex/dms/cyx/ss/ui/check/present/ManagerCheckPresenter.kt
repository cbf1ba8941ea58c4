/*
 * Loads the staff list through ManagerCheckModel and passes each successful result to the view,
 * together with the caller's status.
 */
package com.galnovex.dms.cyx.ss.ui.check.present

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.ss.bean.SaleNameBean
import com.galnovex.dms.cyx.ss.ui.check.contact.ManagerCheckContract
import com.galnovex.dms.cyx.ss.ui.check.model.ManagerCheckModel

/**
 * @des      审核Presenter
 */

class ManagerCheckPresenter : ManagerCheckContract.Presenter() {

    /**
     * Created on first use, taking whatever mView holds at that moment.
     */
    private val mModel: ManagerCheckModel by lazy {
        ManagerCheckModel(mView)
    }

    override fun getUsersByPosition(status:String,menuId: String, positionCodes: String) {

        // The model builds its request from menuId and positionCodes only, so status is just
        // echoed back to the view.
        mModel.reqUsersByPosition(status, menuId, positionCodes)
                .subscribe(object : RxCallback<List<SaleNameBean>>() {

                    override fun onSuccess(data: List<SaleNameBean>?) {
                        mView.onUsersByPosition(status, data)
                    }

                })
    }

}
