package com.galnovex.dms.cyx.utils;

import com.galnovex.cyximextendlib.core.network.RxUtils;

import io.reactivex.ObservableTransformer;

/**
 * 线程切换（即 cyximextendlib 的 RxUtils.rxSchedulerHelper）：io 线程请求，主线程回调
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return RxUtils.rxSchedulerHelper();
    }
}
