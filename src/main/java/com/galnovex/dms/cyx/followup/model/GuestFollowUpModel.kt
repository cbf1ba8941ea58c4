/*
 * Implements the guest follow-up model by building a FollowUpApi or CustomerApi proxy from
 * RetrofitUtils for each request and wrapping the returned Observable in a network transformer.
 * Two requests, visiting modes and defeat reasons, also compose RxUtils.rxSchedulerHelper and use
 * NetworkNoViewTransformer. The other three use only NetworkTransformer. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.galnovex.dms.cyx.followup.model

import android.content.Context
import com.google.gson.JsonObject
import com.galnovex.baselibrary.network.NetworkNoViewTransformer
import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.cyximextendlib.core.network.RxUtils
import com.galnovex.dms.cyx.Api.CustomerApi
import com.galnovex.dms.cyx.Api.FollowUpApi
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean
import com.galnovex.dms.cyx.bean.FollowupDataBean
import com.galnovex.dms.cyx.bean.IntentLevelBean
import com.galnovex.dms.cyx.followup.bean.TestDriveRouteBean
import com.galnovex.dms.cyx.followup.contract.GuestFollowUpContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable

class GuestFollowUpModel : GuestFollowUpContract.Model {
    override fun reqVisitingModeInfo(context: Context?): Observable<FollowupDataBean> {
        // Only this request passes the context to RetrofitUtils.getInstance; the others use the
        // no-argument form.
        return RetrofitUtils.getInstance(context).retrofit.create(FollowUpApi::class.java)
                .queryVisitingModeInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(NetworkNoViewTransformer())
    }

    override fun reqIntentLevel(context: Context?): Observable<List<IntentLevelBean>>? {
        // The context parameter is not used here, and both arguments are fixed strings, so every
        // call asks for the same list.
        return RetrofitUtils.getInstance().retrofit.create(CustomerApi::class.java)
                .intentLevel("1611", "70661001")
                .compose(NetworkTransformer())
    }

    override fun reqDefeatReasonType(): Observable<List<DefeatReasonTypeBean>> {
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
                .queryDefeatReasonType()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(NetworkNoViewTransformer())
    }

    /**
     * actionId is the schedule id and is forwarded unchanged; the raw JsonObject is returned
     * without mapping to a bean.
     */
    override fun reqOrderCar(actionId: String): Observable<JsonObject> {
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
                .getOrderCar(actionId)
                .compose(NetworkTransformer())
    }

    /**
     * Same shape as reqOrderCar: NetworkTransformer only, without the scheduler helper used by
     * reqDefeatReasonType.
     */
    override fun reqTestDriveRoute(): Observable<List<TestDriveRouteBean>> {
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
                .testDriveWayList()
                .compose(NetworkTransformer())
    }

}
