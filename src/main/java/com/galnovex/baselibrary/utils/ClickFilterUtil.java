/*
 * One timestamp is shared by all callers, so any click within 500 ms of the last accepted one is
 * filtered, whatever view it came from.
 */
package com.galnovex.baselibrary.utils;

/**
 * 防重复点击
 */
public class ClickFilterUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上次点击不足 500ms 返回 true
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        // Updated only on accepted clicks. After a click accepted at 1000 ms, a tap at 1300
        // returns true and one at 1600 returns false.
        lastClickTime = now;
        return false;
    }
}
