/*
 * Keeps a static reference to the running application and installs LeakCanary when the app starts.
 * The returned RefWatcher is kept so other code can reach it with any Context of the app.
 */
package com.galnovex.baselibrary;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * 库的 Application：保存全局实例，安装内存泄漏观察；应用的 Application 继承它
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static BaseApplication instance;

    private RefWatcher refWatcher;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // The cast holds only when the app's application class is this class or a subclass of it.
        return ((BaseApplication) context.getApplicationContext()).refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        refWatcher = LeakCanary.install(this);
    }
}
