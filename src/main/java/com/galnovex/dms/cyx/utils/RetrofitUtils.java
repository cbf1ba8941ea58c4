package com.galnovex.dms.cyx.utils;

import android.content.Context;

import com.galnovex.dms.cyx.ss.utils.ContextHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App 的 Retrofit：OkhttpClient（请求头、日志）+ Gson + RxJava2，地址取 JudgeUtil.getCurrentBaseUrl。
 * 地址在每次 getRetrofit 时读取，地址变了就重建；Context 用最近一次 getInstance 传入的。
 */
public class RetrofitUtils {

    private static RetrofitUtils instance;

    private Context context;
    private Retrofit retrofit;
    private String baseUrl;

    public static RetrofitUtils getInstance() {
        return getInstance(ContextHelper.getContext());
    }

    public static synchronized RetrofitUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        // a detached fragment's next request (getContext() null) goes out with the app's context
        if (context == null) context = ContextHelper.getContext();
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public synchronized Retrofit getRetrofit() {
        String url = JudgeUtil.getCurrentBaseUrl(context);
        // getInstance also points the client's request headers at this context's "userinfo"
        OkHttpClient client = OkhttpClient.getInstance(context).getOkHttpClient();
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
