/*
 * Declares the model, view and presenter roles for loading series entries by a Long id:
 * getCarSeries passes the id to reqCarSeries, and the result reaches onCarSeriesData.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.SeriessdictBean
import io.reactivex.Observable

interface CarSeriesContract{
    interface Model{
        fun reqCarSeries(id:Long): Observable<List<SeriessdictBean>> ;
    }
    interface IView:IBaseDisplay{
        /**
         * The list is nullable, so the view must cope with no data.
         */
        fun onCarSeriesData(data: List<SeriessdictBean>?)
    }
    abstract class Presenter: BasePresenter<IView>(){
        abstract fun getCarSeries(id:Long)
    }
}
