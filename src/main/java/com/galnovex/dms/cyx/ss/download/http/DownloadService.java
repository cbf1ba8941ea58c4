/*
 * Retrofit interface that fetches any full URL with GET and emits the raw response body through an
 * RxJava Observable.
 */
package com.galnovex.dms.cyx.ss.download.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    @Streaming //响应体以流方式读取，不整体载入内存
    @GET
    Observable<ResponseBody> download(@Url String url);
}
