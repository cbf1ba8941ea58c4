/*
 * Builds one shared Retrofit instance on an OkHttpClient. The client stamps client and session
 * headers onto each request and logs traffic only when debug logging is enabled for the
 * RetrofitClient tag. Retrofit converts JSON with Gson and wraps calls with the RxJava2 adapter.
 * getApiService is the entry point: it goes through getInstance, which creates the Retrofit lazily
 * and reads ApiAdress.BASE_URL at that moment, so initIMBaseUrl has to run before the first call.
 * urlInterceptor is a separate interceptor that rewrites requests carrying the url_type header.
 */
package com.galnovex.cyximextendlib.core.network;

import android.util.Log;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.ssl.SSLSocketClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Volatile so that other threads passing the unlocked null test in getInstance see a fully
     * built instance.
     */
    private static volatile Retrofit retrofit;
    //是否打印网络请求与返回信息,默认不打印,需开启该 tag 的 DEBUG 日志级别
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
            message -> Log.e("RetrofitLog===>", message + "")
    )
            .setLevel(Log.isLoggable("RetrofitClient", Log.DEBUG)
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

    static {
        // jwt 不写入日志
        loggingInterceptor.redactHeader("jwt");
    }

    public static Retrofit getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two clients.
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = getRetrofit();
                }
            }
        }
        return retrofit;
    }


    private static OkHttpClient getOkHttpClient() {
        // Runs on every request, so jwt, app_source and dealer_id are read from SPUtils each time,
        // and a new login takes effect without rebuilding the client.
        Interceptor headInterceptor = chain -> {
            Request request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("userAgent", "android")
                    .addHeader("userClient", "app")
                    .addHeader("appId", SPUtils.get("app_source"))
                    .addHeader("jwt", SPUtils.get("jwt"))
                    .addHeader("dealerId", SPUtils.get("dealer_id", ""))
                    .build();
            return chain.proceed(request);
        };
        // The header interceptor is added before the logging one, so the log shows the added
        // headers, with jwt redacted by the static block. Timeouts are 15 s to connect and 20 s
        // for each read or write.
        return new OkHttpClient.Builder()
                .addInterceptor(headInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .retryOnConnectionFailure(true) //自动重连
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private static Retrofit getRetrofit() {
        // BASE_URL is read only here, on the first build, so later changes to it do not reach the
        // cached instance.
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(ApiAdress.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static <T> T getAPIService(Class<T> service) {
        // create returns a new proxy on each call, all backed by the same Retrofit and
        // OkHttpClient.
        return getInstance().create(service);
    }

    public static ApiService getApiService() {
        return getAPIService(ApiService.class);
    }

    /**
     * 网络请求拦截器
     */
    static Interceptor urlInterceptor = chain -> {
        Request originalRequest = chain.request();
        HttpUrl oldHttpUrl = originalRequest.url();
        Request.Builder builder = originalRequest.newBuilder();
        //获取请求的多个header
        List<String> headers = originalRequest.headers(ApiService.HEADER_KEY);
        //判空
        if (headers != null && headers.size() > 0) {
            builder.removeHeader(ApiService.HEADER_KEY);
            String headerValue = headers.get(0);
            HttpUrl newBaseUrl = null;
            // Every branch, including each app_source case under clueSource, picks the request's
            // own URL. The rebuilt URL therefore keeps the original scheme, host and port, and the
            // only net change is the removed header.
            switch (headerValue) {
                case "clueSource":
                    String appSource = SPUtils.get("app_source", "");
                     if(appSource.equals("beijing")){
                        newBaseUrl = oldHttpUrl;
                    } else if(appSource.equals("arcfox")){
                        newBaseUrl = oldHttpUrl;
                    } else {
                        newBaseUrl = oldHttpUrl;
                    }
                    break;
                default:
                    newBaseUrl = oldHttpUrl;
                    break;
            }
            //重建新的HttUrl，需要重新设置的url部分
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            //重建这个request，通过builder.url(newFullUrl).build()；
            return chain.proceed(builder.url(newFullUrl).build());
        }
        // Requests without the header pass through unchanged.
        return chain.proceed(originalRequest);
    };
}
