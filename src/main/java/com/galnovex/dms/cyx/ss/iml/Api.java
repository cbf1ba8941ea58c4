package com.galnovex.dms.cyx.ss.iml;

import com.galnovex.dms.cyx.bean.MorePicBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The order screens' picture upload: several files in one request, parts named "file".
 */
public interface Api {

    @Multipart
    @POST("api/file/oss/simpleUploads")
    Observable<MorePicBean> upLoadMoreHeadImg(@Part List<MultipartBody.Part> partList);
}
