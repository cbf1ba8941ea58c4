// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written from the project's calls:
// a date/time picker with one wheel (NumberPicker) per field the type switches on, shown as a
// dialog or over the activity; returnData() hands the chosen time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds the picker from PickerOptions in the constructor: a title bar or a custom layout, then
 * one NumberPicker per enabled field, held in a Dialog or laid over the activity's content. The
 * wheels write into one Calendar, which clamp() keeps between the start and end dates.
 * returnData() reads that Calendar back and passes it to the select listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final Context mContext;
    private final FrameLayout mRootView;
    private final LinearLayout mContentContainer;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mCurrent = Calendar.getInstance();
    private Dialog mDialog;
    private View mClickView;
    private boolean mShowing;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        mContext = options.context;
        mRootView = new FrameLayout(mContext);
        mContentContainer = new LinearLayout(mContext);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(options.bgColorWheel);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ViewGroup wheelParent = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(mContext).inflate(options.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            int id = mContext.getResources().getIdentifier("timepicker", "id", mContext.getPackageName());
            View holder = id == 0 ? null : custom.findViewById(id);
            if (holder instanceof ViewGroup) {
                wheelParent = (ViewGroup) holder;
            }
        } else {
            mContentContainer.addView(createTitleBar());
        }
        if (wheelParent == null) {
            wheelParent = new LinearLayout(mContext);
            ((LinearLayout) wheelParent).setGravity(Gravity.CENTER);
            mContentContainer.addView(wheelParent, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        initWheels(wheelParent);

        if (options.isDialog) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(options.cancelable);
            mDialog.setContentView(mRootView);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            mRootView.setBackgroundColor(0x60000000);
            mRootView.setClickable(true);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOptions.cancelable) {
                        dismiss();
                    }
                }
            });
        }
    }

    private View createTitleBar() {
        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = titleText(mOptions.textContentCancel, mOptions.textColorCancel);
        TextView title = titleText(mOptions.textContentTitle, mOptions.textColorTitle);
        title.setTextSize(mOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = titleText(mOptions.textContentConfirm, mOptions.textColorConfirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView titleText(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(mOptions.textSizeContent);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void initWheels(ViewGroup parent) {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        if (mOptions.date != null) {
            mCurrent.setTimeInMillis(mOptions.date.getTimeInMillis());
        }
        clamp();
        // Month and day wheels keep fixed ranges even in the first and last year of the range, and
        // a value outside the dates snaps back through clamp(), whereas the library narrows those
        // wheels themselves.
        int[][] ranges = {
                {start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (mOptions.type.length <= i || !mOptions.type[i]) {
                continue;
            }
            final String label = mOptions.labels != null && mOptions.labels.length > i && mOptions.labels[i] != null
                    ? mOptions.labels[i] : "";
            // Plain NumberPickers take the place of the library's own wheel views, so
            // dividerColor, textColorCenter, lineSpacingMultiplier, textXOffset and isCenterLabel
            // are stored in the options but never applied here, unlike the library, which styles
            // its wheels with them.
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setWrapSelectorWheel(mOptions.cyclic);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    if (mOptions.timeSelectChangeListener != null) {
                        mOptions.timeSelectChangeListener.onTimeSelectChanged(mCurrent.getTime());
                    }
                }
            });
            mWheels[i] = wheel;
            parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        showCurrent();
    }

    /** Keeps the time inside the range the builder set. */
    private void clamp() {
        if (mOptions.startDate != null && mCurrent.before(mOptions.startDate)) {
            mCurrent.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mCurrent.after(mOptions.endDate)) {
            mCurrent.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    /** Takes the wheels' values into the current time; fields without a wheel keep theirs. */
    private void readWheels() {
        Calendar c = (Calendar) mCurrent.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null && i != 2) {
                c.set(FIELDS[i], i == 1 ? mWheels[i].getValue() - 1 : mWheels[i].getValue());
            }
        }
        int day = mWheels[2] != null ? mWheels[2].getValue() : mCurrent.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mCurrent.setTimeInMillis(c.getTimeInMillis());
        clamp();
        showCurrent();
    }

    private void showCurrent() {
        if (mWheels[2] != null) {
            mWheels[2].setMaxValue(mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null) {
                int value = mCurrent.get(FIELDS[i]);
                mWheels[i].setValue(i == 1 ? value + 1 : value);
            }
        }
    }

    public void setDate(Calendar date) {
        if (date != null) {
            mCurrent.setTimeInMillis(date.getTimeInMillis());
            clamp();
            showCurrent();
        }
    }

    /** Hands the wheels' time to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            readWheels();
            Date date = mCurrent.getTime();
            mOptions.timeSelectListener.onTimeSelect(date, mClickView);
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (!mShowing && mContext instanceof Activity) {
            ViewGroup decor = ((Activity) mContext).findViewById(android.R.id.content);
            decor.addView(mRootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mShowing = true;
    }

    public void show(View clickView) {
        mClickView = clickView;
        show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mShowing = false;
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : mShowing;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContentContainer;
    }

    public boolean isDialog() {
        return mOptions.isDialog;
    }
}
