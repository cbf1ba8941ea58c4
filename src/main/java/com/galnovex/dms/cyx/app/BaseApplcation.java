/*
 * Runs when the process starts. It keeps the application context for static access, sets up
 * SPUtils and Hawk storage, then builds the H5 page addresses and the IM base URL from
 * Configure.BASE_URL_DEFAULT.
 */
package com.galnovex.dms.cyx.app;

import android.content.Context;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.Configure;
import com.orhanobut.hawk.Hawk;


/**
 * 应用的 Application：初始化存储、全局 Context，以及后台与 H5 页面的地址
 */
public class BaseApplcation extends BaseApplication {

    /**
     * Set in onCreate and null before then, so static readers must run after the Application has
     * started.
     */
    public static Context mContext;

    /** H5 页面：网销顾问报表、销售经理/展厅首页、网销经理首页 */
    public static String BASE_URL_TEL;
    public static String BASE_URL_SALE_MANAGER;
    public static String BASE_URL_TEL_MANAGER;

    public static Context getmContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ContextHelper.init(this);
        // the app reads user_id, user_name, jwt and the phone through SPUtils: it shares the login's "userinfo" file
        SPUtils.initialize(this, "userinfo");
        Hawk.init(this).build();

        // The three H5 addresses and the IM client share one base. Each address is a plain
        // concatenation, with no separator added, so "h5/tel" is appended directly.
        String baseUrl = Configure.BASE_URL_DEFAULT;
        BASE_URL_TEL = baseUrl + "h5/tel";
        BASE_URL_SALE_MANAGER = baseUrl + "h5/sale-manager";
        BASE_URL_TEL_MANAGER = baseUrl + "h5/tel-manager";
        ApiAdress.initIMBaseUrl(baseUrl);
    }
}
