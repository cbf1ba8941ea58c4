/*
 * Shows a dialog with three wheels (period type, year, and month or quarter) and reports the
 * chosen triple to a listener when the user confirms. getInstance makes a new picker bound to an
 * activity. The listener must be set before the confirm button is pressed, because the click reads
 * mListener at that moment. Cancelling reports nothing.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 营销报表的时间选择：按月（type 1，num 为月份）或按季度（type 2，num 为季度），年份取近五年
 */
public class MarketingDatePicker {

    private static final String[] TYPES = {"按月", "按季度"};
    private static final String[] MONTHS = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    private static final String[] QUARTERS = {"Q1", "Q2", "Q3", "Q4"};

    private final Activity mActivity;
    private OnItemPickerListener mListener;

    private MarketingDatePicker(Activity activity) {
        mActivity = activity;
    }

    public static MarketingDatePicker getInstance(Activity activity) {
        return new MarketingDatePicker(activity);
    }

    public MarketingDatePicker showDatePickerView() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);

        NumberPicker typePicker = new NumberPicker(mActivity);
        typePicker.setMinValue(1);
        typePicker.setMaxValue(TYPES.length);
        typePicker.setDisplayedValues(TYPES);

        NumberPicker yearPicker = new NumberPicker(mActivity);
        // The year wheel spans the current year Y and the four years before it, so Y-4 to Y, and
        // starts on Y.
        yearPicker.setMinValue(year - 4);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);

        NumberPicker numPicker = new NumberPicker(mActivity);
        // Calendar.MONTH is zero-based, so one is added to start the wheel on the current month's
        // 1-to-12 value.
        setNumValues(numPicker, MONTHS, now.get(Calendar.MONTH) + 1);
        // Switching the type rebuilds the third wheel with twelve months (type 1) or four quarters
        // (type 2) and resets it to the first entry.
        typePicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                setNumValues(numPicker, newVal == 1 ? MONTHS : QUARTERS, 1));

        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(typePicker, params);
        layout.addView(yearPicker, params);
        layout.addView(numPicker, params);

        new AlertDialog.Builder(mActivity)
                .setTitle("选择时间")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onItemPicker(typePicker.getValue(), yearPicker.getValue(), numPicker.getValue());
                    }
                })
                .show();
        return this;
    }

    private void setNumValues(NumberPicker picker, String[] values, int value) {
        // The old labels are dropped before the range changes, so a shorter array never has to
        // cover a larger range. For example, four quarter labels would otherwise face a max of 12
        // while switching back to months.
        picker.setDisplayedValues(null);
        picker.setMinValue(1);
        picker.setMaxValue(values.length);
        picker.setDisplayedValues(values);
        picker.setValue(value);
    }

    public void setOnItemPickerListener(OnItemPickerListener listener) {
        mListener = listener;
    }

    public interface OnItemPickerListener {
        /**
         * @param type 1 按月，2 按季度
         * @param year 年
         * @param num  月份或季度
         */
        void onItemPicker(int type, int year, int num);
    }
}
