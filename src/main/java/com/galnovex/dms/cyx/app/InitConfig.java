/*
 * Keeps one shared instance that fetches the list of provinces, cities and districts. On a
 * successful reply that carries data, it replaces the local area table through SqlLiteUtil.
 */
package com.galnovex.dms.cyx.app;

import android.content.Context;

import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.PublicsApi;
import com.galnovex.dms.cyx.bean.Dictdata_AreaBean1;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

/**
 * 启动后要准备的基础数据：省市区（存入本地库，供地区选择和按编码取名称）
 */
public class InitConfig {

    private static InitConfig instance;

    private Context context;

    /**
     * Every call replaces the stored context. It prefers the application context, so the singleton
     * does not keep the caller's context.
     */
    public static synchronized InitConfig getInstance(Context context) {
        if (instance == null) {
            instance = new InitConfig();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /** 拉取全部省市区并替换本地地区表 */
    public void getAreaData() {
        // The reply is handled in onNext. A reply that is not successful, or has no data, leaves
        // the existing area table as it was.
        RetrofitUtils.getInstance(context).getRetrofit().create(PublicsApi.class)
                .getProvinceCityDist()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Dictdata_AreaBean1>() {
                    @Override
                    public void onNext(Dictdata_AreaBean1 bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            SqlLiteUtil.resetAreaData(context, bean.getData());
                        }
                    }
                });
    }
}
