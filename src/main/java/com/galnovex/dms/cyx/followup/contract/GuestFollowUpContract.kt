/*
 * Defines the view, model and presenter roles for guest follow-up. The model returns RxJava
 * observables for visiting modes, an order-car lookup by schedule id, intent levels, test-drive
 * routes and defeat reasons. The presenter is bound to an IView through BasePresenter and exposes
 * fetch calls for three of these.
 */
package com.galnovex.dms.cyx.followup.contract

import android.content.Context
import com.google.gson.JsonObject
import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean
import com.galnovex.dms.cyx.bean.FollowupDataBean
import com.galnovex.dms.cyx.bean.IntentLevelBean
import com.galnovex.dms.cyx.followup.bean.TestDriveRouteBean
import io.reactivex.Observable

interface GuestFollowUpContract {

    interface IView : IBaseDisplay {
        fun onVisitingModeInfo()

        fun onOrderCar()
    }

    interface Model {
        fun reqVisitingModeInfo(context: Context?): Observable<FollowupDataBean>

        fun reqOrderCar(actionId: String /*日程Id*/): Observable<JsonObject>

        /**
         * Unlike the other model calls, the return type is nullable, so callers must handle a null
         * Observable.
         */
        fun reqIntentLevel(context: Context?): Observable<List<IntentLevelBean>>?

        fun reqTestDriveRoute(): Observable<List<TestDriveRouteBean>>

        fun reqDefeatReasonType(): Observable<List<DefeatReasonTypeBean>>
    }

    abstract class Presenter : BasePresenter<IView>() {
        abstract fun getVisitingModeInfo(context: Context?)

        abstract fun getOrderCar(actionId: String)

        abstract fun getIntentLevel(context: Context?)
    }
}
