/*
 * Uploads a list of multipart image parts in one request and returns the server's MorePicBean
 * reply as an Observable, serving as the sale order add screen's contract model.
 */
package com.galnovex.dms.cyx.ss.model

import com.galnovex.cyximextendlib.core.network.RxUtils
import com.galnovex.dms.cyx.bean.MorePicBean
import com.galnovex.dms.cyx.ss.iml.Api
import com.galnovex.dms.cyx.ss.iml.SaleOrderAddContract
import com.galnovex.dms.cyx.utils.RetrofitUtils
import io.reactivex.Observable
import okhttp3.MultipartBody

class SaleOrderAddModel : SaleOrderAddContract.Model {
    /**
     * A new Api proxy is built on each call, and no upload is sent until the returned Observable
     * is subscribed.
     */
    override fun upLoadPicture(partList: List<MultipartBody.Part>?): Observable<MorePicBean> {
        return RetrofitUtils.getInstance().retrofit.create(Api::class.java)
                .upLoadMoreHeadImg(partList)
                .compose(RxUtils.rxSchedulerHelper())
    }
}
