package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.galnovex.dms.cyx.net.LoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one shared OkHttpClient behind a lazily created, synchronized singleton, with 15-second
 * timeouts and retry on connection failure. Requests pass through LoggingInterceptor, then a
 * header interceptor, then an HttpLoggingInterceptor. The header interceptor stamps each request
 * with session values from the "userinfo" preferences plus app and device details. The last logger
 * sees those added headers, with the jwt header redacted. getInstance must run before the first
 * request, since it sets the static context and preferences that the header interceptor reads.
 */
public class OkhttpClient {

    private OkHttpClient okhttpclient;

    private static Context mContext;

    private static SharedPreferences sharedPreferences;

    // 单例对象
    private  static OkhttpClient instance;

    // 拦截RetrofitLog 输出控制台log日志
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(@NotNull String message ) {
            Log.e("RetrofitLog===>", "" + message);
        }
    }).setLevel(Log.isLoggable("OkhttpClient", Log.DEBUG)
            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

    static {
        // 日志中不输出登录令牌
        loggingInterceptor.redactHeader("jwt");
    }

    /**
     * The context is stored only on the first call, while sharedPreferences is refreshed on every
     * call. synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized OkhttpClient getInstance(Context context){
        if(instance == null){
            mContext=context;
            instance = new OkhttpClient();
        }
        sharedPreferences=context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
        return instance;
    }

    public OkHttpClient getOkHttpClient(){
        return okhttpclient;
    }
    /**
     * The client is built once per instance, and header values are read per request rather than
     * here.
     */
    public OkhttpClient(){

        okhttpclient = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS)
                //设置读取超时时间
                .readTimeout(15L, TimeUnit.SECONDS)
                //设置写的超时时间
                .writeTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request=null;
                        // Values are read from preferences on each request, so login and logout
                        // changes take effect without rebuilding the client; missing keys send
                        // empty headers. Any failure while building, such as a package lookup
                        // error or unset statics, becomes an IOException, so the call fails
                        // instead of being sent without headers.
                        try {
                            request = chain.request()
                                    .newBuilder()
                                    .addHeader("jwt",sharedPreferences.getString("jwt",""))
                                    .addHeader("appRole",sharedPreferences.getString("currentRole",""))
                                    .addHeader("appType","Android")
                                    .addHeader("userAgent","APP")
                                    .addHeader("userId",sharedPreferences.getString("user_id",""))
                                    .addHeader("appId","wsl")
                                    .addHeader("ownercode",sharedPreferences.getString(Configure.OWNER_CODE,""))
                                    .addHeader("appVersion", mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName)
                                    .removeHeader("User-Agent")//移除旧的
                                    .addHeader("User-Agent", getUserAgent())//添加真正的头部
                                    .build();
                        }catch (Exception e){
                            e.printStackTrace();
                            throw new IOException("Failed to build request headers", e);
                        }
                        return chain.proceed(request);
                    }
                })
                //添加输出Retrofit请求完整参数 日志拦截器，用于控制台日志可视化
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .build();
    }




    private static String getUserAgent() {
        // The result has the form "sample_product/1.22.21 (<brand> <model>;Android
        // <release>;Scale/3.00)", filled from the Build fields below.
        return "sample_product" + "/" + "1.22.21 (" + getDeviceBrand() + " " + getSystemModel() + ";" + "Android" + " " + getSystemVersion() + ";" + "Scale" + "/" + "3.00)";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand(){
        return Build.BRAND;
    }
}
