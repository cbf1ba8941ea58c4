/*
 * Shows a date-time picker from the pickerview library and passes the confirmed Date to a stored
 * listener. The listener is read only when the user confirms, so setOnItemPickerListener may be
 * called before or after showPickerView, as long as it comes before the confirmation.
 */
package com.galnovex.dms.cyx.lhy.need.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日时分的时间选择弹窗；确定后把选中的时间交给 setOnItemPickerListener 设的监听
 */
public class TimePickerDialog {

    private final Activity activity;
    private OnItemPickerListener listener;

    private TimePickerDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on every call, each bound to the given Activity.
     */
    public static TimePickerDialog getInstance(Activity activity) {
        return new TimePickerDialog(activity);
    }

    public TimePickerDialog showPickerView() {
        // The type flags turn on year, month, day, hour and minute and leave seconds off, and the
        // picker opens at the current time.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onItemPicker(date);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setDate(Calendar.getInstance())
                .build()
                .show();
        return this;
    }

    public TimePickerDialog setOnItemPickerListener(OnItemPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemPickerListener {
        void onItemPicker(Date date);
    }
}
