/*
 * Eagerly created singleton that tracks the Activities passed to addActivity and finishes them all
 * in exit. Registration is manual, so only Activities that add themselves get closed.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，exit 时全部关闭以退出应用
 */
public class ExitAppUtils {

    private static final ExitAppUtils instance = new ExitAppUtils();

    private final List<Activity> activities = new ArrayList<>();

    private ExitAppUtils() {
    }

    public static ExitAppUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void delActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 关闭所有记录的页面 */
    public void exit() {
        // Loops over a copy, so a delActivity call made while finishing cannot change the list
        // being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards so no finished Activity stays referenced.
        activities.clear();
    }
}
