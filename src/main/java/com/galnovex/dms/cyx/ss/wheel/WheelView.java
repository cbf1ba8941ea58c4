/*
 * A NumberPicker whose values 0..n-1 are indexes into an adapter's items, so getCurrentItem maps
 * straight back into the caller's list. setAdapter replaces all labels and selects index 0.
 */
package com.galnovex.dms.cyx.ss.wheel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

/**
 * 滚轮选择器：显示 ArrayWheelAdapter 的各项，getCurrentItem 为当前选中的下标
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        // At least one label is kept so the maximum never falls below the minimum; an empty
        // adapter leaves a single label at index 0.
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(adapter.getItem(i));
        }
        // Old labels are cleared before the range changes, because NumberPicker rejects a range
        // longer than the displayed values: going from 5 labels to 30 with the old array still set
        // would fail at setMaxValue.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values change only by scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** 是否循环滚动 */
    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** 文字大小（sp） */
    public void setTextSize(float sp) {
        // NumberPicker.setTextSize exists only from API 29, so on older versions the size is left
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        }
    }

    public int getCurrentItem() {
        return getValue();
    }
}
