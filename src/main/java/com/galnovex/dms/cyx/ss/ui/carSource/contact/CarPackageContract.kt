/*
 * Declares the model, view and presenter roles for loading Carinfo_ConfigsdictBean entries by a
 * Long id: getCarPackage passes the id to reqCarPackage, and the result reaches onCarPackageData.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean
import io.reactivex.Observable

interface CarPackageContract{
    interface Model{
        fun reqCarPackage(id:Long): Observable<List<Carinfo_ConfigsdictBean>> ;
    }
    interface IView:IBaseDisplay{
        /**
         * The list is nullable, so the view must cope with no data.
         */
        fun onCarPackageData(data: List<Carinfo_ConfigsdictBean>?)
    }
    abstract class Presenter: BasePresenter<IView>(){
        abstract fun getCarPackage(id:Long)
    }
}
