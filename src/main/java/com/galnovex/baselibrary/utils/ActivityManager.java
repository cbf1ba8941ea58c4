/*
 * Singleton list of activities in the order they were added. BaseActivity adds itself in onCreate
 * and removes itself in onDestroy, so the last entry is the most recently created activity still
 * alive.
 */
package com.galnovex.baselibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的 Activity，最后加入的是当前页面
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        // The contains check keeps an activity from being listed twice.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void remove(Activity activity) {
        // Removing an activity that is not listed does nothing.
        mActivities.remove(activity);
    }

    public Activity getCurrent() {
        // Null when no activity is listed.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 最早打开的这一类页面
     */
    public Activity findFirst(Class<? extends Activity> cls) {
        for (Activity activity : mActivities) {
            // Exact class match; instances of subclasses of cls are not returned.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }
}
