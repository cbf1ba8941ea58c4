/*
 * Declares the model, view and presenter roles for loading the full car brand list: the
 * presenter's getCarBrand drives the model request, and results reach the view through
 * onCarBrandData.
 */
package com.galnovex.dms.cyx.ss.ui.carSource.contact

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.BrandsallBean
import io.reactivex.Observable

interface CarBrandContract{
    interface Model{
        fun reqCarBrand(): Observable<List<BrandsallBean>> ;
    }
    interface IView:IBaseDisplay{
        /**
         * The list is nullable, so the view must cope with no data.
         */
        fun onCarBrandData(data: List<BrandsallBean>?)
    }
    abstract class Presenter: BasePresenter<IView>(){
        abstract fun getCarBrand()
    }
}
