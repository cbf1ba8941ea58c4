/*
 * Keeps one process-wide Context, which init sets and getContext returns; getContext returns null
 * until init runs.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.content.Context;

/**
 * 全局 Context：Application 启动时 init，之后任何地方 getContext
 */
public class ContextHelper {

    private static Context context;

    public static void init(Context ctx) {
        // The application context is kept whenever there is one, so a passed-in Activity is not
        // retained.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
