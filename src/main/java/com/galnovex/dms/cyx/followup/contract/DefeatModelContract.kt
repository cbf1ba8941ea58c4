/*
 * Contract for choosing a defeat model: getSeries loads the series and delivers them to
 * onWslSeries, and getDefeatModel loads the models of one subBrandCode and delivers them to
 * onResult.
 */
package com.galnovex.dms.cyx.followup.contract

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean

interface DefeatModelContract {

    interface IView : IBaseDisplay {
        /** 本品车系 */
        fun onWslSeries(data: List<SeriesBean>)

        /** 车系下的战败车型 */
        fun onResult(data: List<DefeatModelBean>)
    }

    abstract class Presenter : BasePresenter<IView>() {
        abstract fun getSeries()

        /**
         * subBrandCode may be null.
         */
        abstract fun getDefeatModel(subBrandCode: String?)
    }
}
