/*
 * Caches the result of onCreate on the first get and returns that same object afterwards.
 */
package com.galnovex.dms.cyx.utils;

/**
 * 延迟创建：第一次 get 时调用 onCreate，之后一直返回同一个对象
 */
public abstract class Lazy<T> {

    private T value;

    protected abstract T onCreate();

    public T get() {
        // A null from onCreate is not cached, so onCreate runs again on the next get.
        if (value == null) {
            value = onCreate();
        }
        return value;
    }
}
