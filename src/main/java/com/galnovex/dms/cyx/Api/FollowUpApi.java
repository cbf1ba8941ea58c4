/*
 * Retrofit service for the follow-up screens: each method maps one GET endpoint to an RxJava
 * Observable wrapped in the common BaseResponse envelope. Nothing is requested until a caller
 * subscribes. Query arguments become URL query parameters, and the methods share no state, so they
 * may be called in any order.
 */
package com.galnovex.dms.cyx.Api;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.dms.cyx.bean.CallRecordPagingData;
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean;
import com.galnovex.dms.cyx.bean.FollowupDataBean;
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean;
import com.galnovex.dms.cyx.followup.bean.SeriesBean;
import com.galnovex.dms.cyx.followup.bean.TestDriveRouteBean;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Follow-up (跟进) requests: call records of the soft-phone, the follow-up modes, the defeat reason
 * types, the order cars of a schedule, the test-drive routes and the defeat models.
 */
public interface FollowUpApi {

    /**
     * Pages through call records filtered by caller, called number and a time window, and pageNum
     * and pageSize go to the server as given. Retrofit leaves a null string argument out of the
     * URL, so passing null drops that filter.
     */
    @GET("api/cti/phone/callRecordList")
    Observable<BaseResponse<CallRecordPagingData>> callRecordList(@Query("caller") String caller,
                                                                  @Query("called") String called,
                                                                  @Query("beginTime") String beginTime,
                                                                  @Query("endTime") String endTime,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    @GET("api/cyxdms.clue/basedata/visitingMode/queryVisitingModeInfo")
    Observable<BaseResponse<FollowupDataBean>> queryVisitingModeInfo();

    @GET("api/cyxdms.clue/defeatReason/queryDefeatReasonType")
    Observable<BaseResponse<List<DefeatReasonTypeBean>>> queryDefeatReasonType();

    /**
     * The payload arrives as a raw JsonObject rather than a bean, so callers read its fields by
     * name.
     */
    @GET("api/cyxdms.clue/actioned/getOrderCar")
    Observable<BaseResponse<JsonObject>> getOrderCar(@Query("actionId") String actionId);

    @GET("api/cyxdms.clue/testDrive/testDriveWayList")
    Observable<BaseResponse<List<TestDriveRouteBean>>> testDriveWayList();

    /**
     * This endpoint sits under api/basedata, unlike the other endpoints here, which sit under the
     * clue module.
     */
    @GET("api/basedata/series/allSeries")
    Observable<BaseResponse<List<SeriesBean>>> getSeries();

    /**
     * Defeat models are fetched per sub-brand code.
     */
    @GET("api/cyxdms.clue/failModel/queryDefeatModelBySeries")
    Observable<BaseResponse<List<DefeatModelBean>>> getDefeatModel(@Query("subBrandCode") String subBrandCode);
}
