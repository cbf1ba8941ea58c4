/*
 * Declares the roles for a request keyed by status, level, brand id and failed model id, all as
 * strings: the presenter starts it, and the view receives the CompleteBean list together with a
 * status.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.ss.bean.CompleteBean
import io.reactivex.Observable

interface CompleteBrandSeriesContract{
    interface Model {
        fun reqCompleteBrandSeries(status: String,level: String,brandId: String,failModelId: String): Observable<List<CompleteBean>>;
    }
    interface IView:IBaseDisplay{
        /**
         * Status comes back beside the data, so the view can tell which request a result belongs
         * to.
         */
        fun onCompleteBrandSeriesData(status: String, data: List<CompleteBean>?)
    }
    abstract class Presenter: BasePresenter<IView>(){
        abstract fun getCompleteBrandSeries(status: String,level: String,brandId: String,failModelId: String)
    }
}
