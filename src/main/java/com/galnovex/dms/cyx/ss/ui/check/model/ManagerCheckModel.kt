package com.galnovex.dms.cyx.ss.ui.check.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.ss.api.ApiService
import com.galnovex.dms.cyx.ss.bean.SaleNameBean
import com.galnovex.dms.cyx.ss.ui.check.contact.ManagerCheckContract
import com.galnovex.dms.cyx.utils.RetrofitUtils

import io.reactivex.Observable

/**
 * @des     审核的数据模型
 *
 */

class ManagerCheckModel(private val mView: ManagerCheckContract.IView) : ManagerCheckContract.Model {

    /**
     * 员工名单
     */
    override fun reqUsersByPosition(status:String,menuId: String, positionCodes: String): Observable<List<SaleNameBean>>

            = RetrofitUtils.getInstance()
            .retrofit.create(ApiService::class.java).usersByPosition(menuId, positionCodes).compose(NetworkTransformer(mView))


}
