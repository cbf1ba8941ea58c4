/*
 * Builds and caches one Retrofit per base URL and creates API services from them. Every cached
 * Retrofit gets a new OkHttp client. That client's first interceptor stamps fixed headers and the
 * current HeaderParam values onto each request. When signing is enabled it also adds signature
 * headers and a sign query parameter. A logging interceptor runs after it and masks credential
 * headers. HeaderParam values are read when each request is sent, so later changes apply to
 * clients already built.
 */
package com.galnovex.baselibrary.network;

import android.util.Log;

import com.galnovex.baselibrary.network.ssl.SSLSocketClient;
import com.galnovex.baselibrary.utils.SignatureVerificationUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit {

    private static String TAG = "HttpRetrofit";
    private static HeaderParam mHeaderParam;
    /**
     * Holds the Retrofit most recently returned by getInstance(String).
     */
    private static volatile Retrofit retrofit;
    /**
     * A plain HashMap, so it is only read and written inside the class lock in
     * getInstance(String).
     */
    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();
 /**
  * The level is fixed when the class loads. BODY is used only if Log.isLoggable reports DEBUG for
  * this tag at that moment; otherwise nothing is logged.
  */
 private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {

         @Override
         public void log(@NotNull String message) {
             //凭证类请求头不写入日志
             if (message.startsWith("Authorization:") || message.startsWith("jwt:")) {
                 // Keeps the header name and hides the value. For example, "jwt: abc123" is logged
                 // as "jwt: ██".
                 Log.d("RetrofitLog --->>", message.substring(0, message.indexOf(':') + 1) + " ██");
                 return;
             }
             Log.d("RetrofitLog --->>", message);
         }
     }).setLevel(Log.isLoggable(TAG, Log.DEBUG)
             ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

    public static void init(HeaderParam param) {
        mHeaderParam = param;
    }

    private static Retrofit getInstance() {
        return getInstance(HeaderParam.getInstance().getBaseUrl());
    }

    /**
     * The first call for a URL builds and stores the client. If Retrofit rejects the URL, the
     * exception leaves the lock and nothing is cached.
     */
    private static Retrofit getInstance(String baseUrl) {
        synchronized (HttpRetrofit.class) {
            Retrofit instance = retrofitMap.get(baseUrl);
            if (instance == null) {
                instance = getRetrofit(baseUrl);
                retrofitMap.put(baseUrl, instance);
            }
            retrofit = instance;
            return instance;
        }
    }


    private static OkHttpClient getOkHttpClient() {
        Interceptor interceptor = chain -> {
                // addHeader appends, so a header the service method already set is sent twice.
                // User-Agent alone is removed first so it gets replaced.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .addHeader("userClient", "app")
                        .addHeader("appType", "Android")
                        .addHeader("userAgent", "APP")
                        .addHeader("appId", HeaderParam.getInstance().getAppId())
                        .addHeader("appVersion", HeaderParam.getInstance().getAppVersion())
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", HeaderParam.getInstance().getUser_Agent())
                        .addHeader("jwt", HeaderParam.getInstance().getJwt())
                        .addHeader("VVClientId", HeaderParam.getInstance().getVV_ClientId())
                        .addHeader("Authorization", HeaderParam.getInstance().getToken())
                        .addHeader("userId", HeaderParam.getInstance().getUserId())
                        .addHeader("appRole", HeaderParam.getInstance().getAppRole())
                        .addHeader("ownercode", HeaderParam.getInstance().getOwnercode())
                        .addHeader("dealerId", HeaderParam.getInstance().getDealerId())
                        .build();
                //是否开启签名验证
                if (SignatureVerificationUtil.INSTANCE.isSignatureEnable()) {
                    // The signature is computed over the request with the base headers but before
                    // clientId, timestamp, nonce and sign are added.
                    String signature = SignatureVerificationUtil.INSTANCE.getSignature(request);
                    Map<String, String> map = new HashMap<>();
                    map.put("sign", signature);
                    request = request.newBuilder()
                            .addHeader("clientId", SignatureVerificationUtil.INSTANCE.getClientId())
                            .addHeader("timestamp", SignatureVerificationUtil.INSTANCE.getTimestamp())
                            .addHeader("nonce", SignatureVerificationUtil.INSTANCE.getUuid())
                            .addHeader("sign", signature)
                            .build();

                    // The map always holds exactly the sign entry here, so this branch always runs
                    // and the helper never returns null.
                    if (map.size() > 0) {
                        // The signature ends up both as the sign header and as a "sign" query
                        // parameter on the URL.
                        request = injectParamsIntoUrl(request.url().newBuilder(), request.newBuilder(), map);
                    }
                }
                return chain.proceed(request);
        };


        // Application interceptors run in the order added, so the logger sees the headers already
        // added and applies its masking to them. Timeouts are 15 s to connect and 20 s to read and
        // to write.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .build();
    }


    /**
     * Called once per distinct base URL, and each call builds its own OkHttpClient.
     */
    private static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(HttpRetrofit.getOkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Uses the base URL HeaderParam holds at call time.
     */
    public static <T> T getAPIService(Class<T> tClass) {
        return getInstance().create(tClass);
    }

    public static <T> T getAPIService(Class<T> tClass, String baseUrl) {
        return getInstance(baseUrl).create(tClass);
    }

    /**
     * Returns null for an empty map; the only caller never passes one.
     */
    private static Request injectParamsIntoUrl(HttpUrl.Builder httpUrlBuilder,
                                                     Request.Builder requestBuilder, Map<String, String> paramsMap) {

            //遍历map中所有参数到builder
            if (paramsMap.size() > 0) {
                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    // addQueryParameter appends, so a sign parameter already in the URL would be
                    // duplicated.
                    httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                //给我们的请求设置上全新的URL
                requestBuilder.url(httpUrlBuilder.build());
                //返回成功建立的请求
                return requestBuilder.build();
            } else
                return null;

    }


}
