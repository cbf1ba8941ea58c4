/*
 * Declares the model, view and presenter roles for loading ModelsdictBean entries by a Long id:
 * getCarType passes the id to reqCarType, and the list reaches onCarTypeData.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.ModelsdictBean
import io.reactivex.Observable

interface CarTypeContract{
    interface Model{
        fun reqCarType(id:Long): Observable<List<ModelsdictBean>> ;
    }
    interface IView:IBaseDisplay{
        /**
         * The list is nullable, so the view must cope with no data.
         */
        fun onCarTypeData(data: List<ModelsdictBean>?)
    }
    abstract class Presenter: BasePresenter<IView>(){
        abstract fun getCarType(id:Long)
    }
}
