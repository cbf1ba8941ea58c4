/*
 * Defines the model, view and presenter roles for fetching a staff list: the presenter asks the
 * model by menu id and position codes, then hands the result to the view.
 */
package com.galnovex.dms.cyx.ss.ui.check.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.ss.bean.SaleNameBean

import io.reactivex.Observable

/**
 * @des    审核里的契约类
 */
interface ManagerCheckContract {


    interface Model {

        //获取员工名单
        fun reqUsersByPosition(status:String,menuId: String, positionCodes: String): Observable<List<SaleNameBean>>

    }
    /**
     * View
     */
    interface IView: IBaseDisplay {

        /**
         * Gets back the status the request was made with, alongside a list that may be null.
         */
        fun onUsersByPosition(status:String, data: List<SaleNameBean>?)

    }
    /**
     * Presenter
     */
    abstract class Presenter : BasePresenter<IView>() {

        abstract fun getUsersByPosition(status:String,menuId: String, positionCodes: String)

    }
}
