/*
 * Declares the model, view and presenter roles for loading car colours by a Long id: getCarColor
 * hands the id to reqCarColor, and the list returns through onCarColorData.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.ColorsallBean
import io.reactivex.Observable

interface CarColorContract{
    interface Model{
        fun reqCarColor(id:Long): Observable<List<ColorsallBean>> ;
    }
    interface IView:IBaseDisplay{
        /**
         * The list is nullable, so the view must cope with no data.
         */
        fun onCarColorData(data: List<ColorsallBean>?)
    }
    abstract class Presenter: BasePresenter<IView>(){
        abstract fun getCarColor(id:Long)
    }
}
