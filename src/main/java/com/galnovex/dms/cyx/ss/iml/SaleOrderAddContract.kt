/*
 * Declares only a Model with one upload call. It takes a nullable list of multipart parts and
 * answers with an Observable of MorePicBean.
 */
package com.galnovex.dms.cyx.ss.iml

import com.galnovex.dms.cyx.bean.MorePicBean
import io.reactivex.Observable
import okhttp3.MultipartBody

/**
 * 新增销售订单的契约类
 */
interface SaleOrderAddContract {

    interface Model {
        //上传订单图片
        fun upLoadPicture(partList: List<MultipartBody.Part>?): Observable<MorePicBean>
    }
}
