/*
 * Wraps a list for WheelView, which reads the count and each item once in setAdapter to build its
 * labels.
 */
package com.galnovex.dms.cyx.ss.wheel;

import java.util.List;

/**
 * WheelView 的数据：一个列表，每项显示其 toString()
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        // A null list counts as zero items, and WheelView then shows a single placeholder label.
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
