/*
 * Fetches one page of call records from the follow-up API. Caller, called party, time range, page
 * number and page size go through unchanged, and NetworkNoViewTransformer is applied to the
 * result.
 */
package com.galnovex.dms.cyx.followup.model

import com.galnovex.baselibrary.network.NetworkNoViewTransformer
import com.galnovex.dms.cyx.Api.FollowUpApi
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.followup.contract.CallRecordContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable

class CallRecordModel : CallRecordContract.Model {
    override fun reqCallRecord(caller: String?, called: String?, beginTime: String?, endTime: String?, pageNum: Int, pageSize: Int)
            : Observable<CallRecordPagingData> {
        // A fresh FollowUpApi proxy is created from the shared Retrofit instance on every call; no
        // scheduler helper is composed here.
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
                .callRecordList(caller, called, beginTime, endTime, pageNum, pageSize)
                .compose(NetworkNoViewTransformer())
    }
}
