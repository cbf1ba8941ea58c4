/*
 * Builds a date/time picker dialog that sits at the bottom of the screen, on top of the pickerview
 * library's TimePickerBuilder, with its own layout that has finish and cancel buttons. Callers
 * chain the setters for range, display style and listeners, then call build. build applies
 * defaults and the stored settings in initSetup, lets the library build the view, and then
 * restyles the dialog window. The library calls customLayout with the inflated layout so the
 * buttons can be wired. Selected and changed dates are split into calendar fields for the caller's
 * listeners.
 */
package com.galnovex.dms.cyx.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;

import java.util.Calendar;
import java.util.Date;

public class DateTimePickerBuilder extends TimePickerBuilder implements CustomListener {
    private Context mContext;
    private OnTimeSelectListener mSelectListener;
    private OnTimeSelectChangedListener mSelectChangedListener;
    private TimePickerView mTimePickerView;
    private boolean[] mType;
    private int mLayoutRes;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Reset to the current moment on every build, so the wheels always open at now rather than at
     * an earlier selection.
     */
    private Calendar mSelDateTime;
    private OnFinishCancelListener mListener;

    /**
     * The caller's listener is wrapped in the library's listener. Year, month, day, hour and
     * minute are read from a Calendar set to the chosen Date. Month is zero-based, so a March date
     * arrives as month 2.
     */
    public DateTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                listener.onTimeSelect(date, year, month, day, hour, minute);
            }
        });
        this.mContext = context;
    }

    /**
     * initSetup must run before super.build so the range, layout, labels and type are in place
     * when the library constructs the view. mTimePickerView is stored afterwards because the
     * button handlers from customLayout use it.
     */
    @Override
    public TimePickerView build() {
        initSetup();
        mTimePickerView = super.build();
        Dialog dialog = mTimePickerView.getDialog();
        if (dialog != null) {
            // Stretches the dialog's content container to full width at the bottom with no side
            // margins, so the picker appears as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        return mTimePickerView;
    }

    public enum Type {
        yyyyMMddHHmm, yyyyMMdd, yyyyMM;
    }

    /**
     * Each array holds six flags that line up with the six labels set in initSetup: year, month,
     * day, hour, minute and an unlabeled sixth column. For example, yyyyMMdd shows only the first
     * three wheels. If this is never called, mType stays null and initSetup skips setType.
     */
    public DateTimePickerBuilder showStyle(Type type) {
        switch (type) {
            case yyyyMMddHHmm:
                mType = new boolean[]{true, true, true, true, true, false};
                break;
            case yyyyMMdd:
                mType = new boolean[]{true, true, true, false, false, false};
                break;
            case yyyyMM:
                mType = new boolean[]{true, true, false, false, false, false};
                break;
            default:
                break;
        }
        return this;
    }

    private void initSetup() {
        // Defaults apply only when no range was set, giving 2010-01-01 to 2030-12-31. Calendar
        // months count from 0, so 0 is January and 11 is December. A three-field set leaves the
        // time of day at the current clock.
        if (mStartCalendar == null) {
            mStartCalendar = Calendar.getInstance();
            mStartCalendar.set(2010, 0, 1);
        }

        if (mEndCalendar == null) {
            mEndCalendar = Calendar.getInstance();
            mEndCalendar.set(2030, 11, 31);
        }
        setRangDate(mStartCalendar, mEndCalendar);

        mSelDateTime = Calendar.getInstance();
        setDate(mSelDateTime);
        // Passing this registers customLayout as the callback that receives the inflated layout.
        setLayoutRes(R.layout.app_time_picker_layout, this);
        // mSelectChangedListener is read each time the wheels move, so a listener set after build
        // still receives changes.
        setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                if (mSelectChangedListener != null) {
                    mSelectChangedListener.onTimeSelectChanged(date, year, month, day, hour, minute);
                }
            }
        });
        if (mType != null) {
            setType(mType);
        }
        setLabel("年", "月", "日", "时", "分", "");//设置默认标签
        setLineSpacingMultiplier(2.2f);//设置行间距倍数
        isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label
        setDividerColor(0xffd6d6d6);//设置分割线的颜色
        isCyclic(false);//是否循环滚动
        isDialog(true);//是否以对话框形式显示
    }

    /**
     * 设置开始时间
     */
    public DateTimePickerBuilder setStartTime(Calendar startCalendar) {
        this.mStartCalendar = startCalendar;
        return this;
    }

    /**
     * 设置结束时间
     */
    public DateTimePickerBuilder setEndTime(Calendar endCalendar) {
        this.mEndCalendar = endCalendar;
        return this;
    }

    /**
     * 提交及取消事件监听
     */
    public DateTimePickerBuilder setPickerListener(OnFinishCancelListener listener) {
        this.mListener = listener;
        return this;
    }


    /**
     * 滚轮变化时间监听
     */
    public DateTimePickerBuilder setPickerChangedListener(OnTimeSelectChangedListener selectChangedListener) {
        this.mSelectChangedListener = selectChangedListener;
        return this;
    }

    @Override
    public void customLayout(View v) {
        final TextView complateView = v.findViewById(R.id.tv_finish);
        final TextView cancleView = v.findViewById(R.id.tv_cancel);
        complateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // onFinish runs before returnData, so the caller hears of completion before the
                // selected date is handed onward.
                if (mListener != null) {
                    mListener.onFinish();
                }
                mTimePickerView.returnData();
                mTimePickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel only dismisses the dialog and never calls returnData.
                if (mListener != null) {
                    mListener.onCancel();
                }
                mTimePickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 完成，取消事件
    public interface OnFinishCancelListener {
        void onFinish();

        void onCancel();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, int year, int month, int day, int hour, int minte);
    }

    public interface OnTimeSelectChangedListener {
        void onTimeSelectChanged(Date date, int year, int month, int day, int hour, int minute);
    }

}
