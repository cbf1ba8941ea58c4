/*
 * Builds bottom-anchored date and date-time pickers with the pickerview library, writes the chosen
 * value into a caller's TextView, and turns TextView text or strings back into epoch milliseconds.
 * Each picker method reads the clock into year, month, day and sometimes hour and minute numbers,
 * turns them into Calendar range bounds, and builds a TimePickerView on a shared custom layout
 * whose OK button hands back the wheel value and closes the dialog. A listener checks the choice
 * against now, a leave time or an entry time, then formats it with getTimeNoHour (yyyy-MM-dd) or
 * getTime (yyyy-MM-dd HH:mm). The picker is kept in pvTimeArrive and the formatter in format, and
 * each call replaces both; no method here calls show on the picker.
 */
package com.galnovex.dms.cyx.cjz.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间控件
 */
public class TimerUtils {
    /**
     * Only stored by the constructor; used by getTimerPickerSearchNoHour,
     * getTimerPickerOnLyCurrentTime and getTimerPickerOnLyCurrentLeaveTime, which take no Context
     * argument.
     */
    private Context context;
    /**
     * format is reassigned by every formatting and parsing helper right before use, so it carries
     * no meaning between calls; formatter_day is rewritten by three picker methods and read only
     * right after.
     */
    private SimpleDateFormat format, formatter_day;
    /**
     * Replaced by each picker method. The OK and cancel buttons read this field when clicked
     * rather than capturing a picker, so they act on whichever picker was built last.
     */
    public TimePickerView pvTimeArrive;//日期控件


    public TimerUtils(Context context) {
        this.context = context;
    }


    /**
     * 年月日
     *
     * @param mContext
     * @param view
     */
    public void getTimerPickerNoHour(Context mContext, final TextView view) {
        // Year, month and day picker whose range runs from today to the end of 2050; the chosen
        // day is written into view as yyyy-MM-dd with no further check.
        Date nowDate = new Date(System.currentTimeMillis());
        double selectYear_,//  默认是现在的0
                selectMonth_,//默认是现在的0
                selectDay_;//默认是现在的0
        // Each pattern ends in a space, e.g. "07 "; Double.parseDouble trims surrounding
        // whitespace, so that text parses to 7.0.
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        formatter_day = new SimpleDateFormat("dd ");
        selectYear_ = Double.parseDouble(formatter_year.format(nowDate));
        selectMonth_ = Double.parseDouble(formatter_month.format(nowDate));
        selectDay_ = Double.parseDouble(formatter_day.format(nowDate));
        //设置起止日期
        Calendar startDate = Calendar.getInstance();
        // SimpleDateFormat months run 1 to 12 and Calendar months 0 to 11, hence the -1: "07 "
        // gives 7.0, then 6, which is Calendar.JULY. Only year, month and day are set, so
        // startDate keeps the hour, minute and second that getInstance gave.
        startDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_);
        Calendar endtDate = Calendar.getInstance();
        // Calendar month 11 is December, so the upper bound is the last day of 2050.
        endtDate.set(2050, 11, 31);
        //时间选择器
        pvTimeArrive = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when the OK button below calls returnData; the picked Date is formatted as
                // yyyy-MM-dd.
                view.setText(getTimeNoHour(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The ids btn_ok, tv_title and iv_cancel must exist in picker_view_custom_time; a
                // missing id gives null from findViewById, and the calls below would then fail
                // while the picker is being built.
                Button btnOk = (Button) v.findViewById(R.id.btn_ok);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                ImageView cancle = (ImageView) v.findViewById(R.id.iv_cancel);
                tvTitle.setText("请选择");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the wheels' current value to the OnTimeSelectListener
                        // above, and only then is the dialog closed. Cancel only closes it, so
                        // view keeps its old text.
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .setRangDate(startDate, endtDate)
                .isDialog(true)
                .build();

        // Layout and window changes are applied only when the picker has a dialog; with no dialog
        // the picker keeps the library's layout.
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {

            // A full-width, content-height container anchored to the bottom with zero side
            // margins, so the picker spans the screen width like a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            // Bottom gravity, a slide animation and a light 0.1 dim are set on the window; all are
            // skipped when getWindow returns null.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F);    //设置背景暗度
            }
        }
    }

    /**
     * 年月日(不大于当前系统时间)
     *
     * @param view
     */
    public void getTimerPickerSearchNoHour(final TextView view) {
        // Same date picker as getTimerPickerNoHour, but built on the constructor's context, with
        // the range running from the start of 1950 up to today.
        Date nowDate = new Date(System.currentTimeMillis());
        double selectYear_,//  默认是现在的0
                selectMonth_,//默认是现在的0
                selectDay_;//默认是现在的0
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        // A local formatter; unlike the other picker methods, this one leaves the formatter_day
        // field untouched.
        SimpleDateFormat day = new SimpleDateFormat("dd ");
        selectYear_ = Double.parseDouble(formatter_year.format(nowDate));
        selectMonth_ = Double.parseDouble(formatter_month.format(nowDate));
        selectDay_ = Double.parseDouble(day.format(nowDate));
        //设置起止日期
        Calendar startDate = Calendar.getInstance();
        Calendar endtDate = Calendar.getInstance();
        //开始的时间
        startDate.set(1950, 0, 1);
        //当前的时间
        endtDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_);
        //时间选择器
        pvTimeArrive = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(getTimeNoHour(date));
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                Button btnOk = (Button) v.findViewById(R.id.btn_ok);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                ImageView cancle = (ImageView) v.findViewById(R.id.iv_cancel);
                tvTitle.setText("请选择");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .setRangDate(startDate, endtDate)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F);    //设置背景暗度
            }
        }
    }

  /**
     * 年月日(不大于当前系统时间)
     *
     * @param view
     */
    public void getTimerPickerNoHourTwo(Context mContext, final TextView view) {
        // Date picker from the start of 1970 to today that opens on today and checks the choice
        // again against the current minute before writing it into view.
        Date nowDate = new Date(System.currentTimeMillis());
        double selectYear_,//  默认是现在的0
                selectMonth_,//默认是现在的0
                selectDay_;//默认是现在的0
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        formatter_day = new SimpleDateFormat("dd ");
        selectYear_ = Double.parseDouble(formatter_year.format(nowDate));
        selectMonth_ = Double.parseDouble(formatter_month.format(nowDate));
        selectDay_ = Double.parseDouble(formatter_day.format(nowDate));
        //设置起止日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        //设置默认选中的日期
        Calendar selectedDate = Calendar.getInstance();
        // Passed to setDate so the wheels open on today; it uses the same numbers as endtDate, so
        // the picker starts at its upper bound.
        selectedDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_);
        Calendar endtDate = Calendar.getInstance();
        endtDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_);
        //时间选择器
        pvTimeArrive = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Seconds and milliseconds are cleared on both Calendars, so the check works at
                // minute resolution and a choice within the current minute counts as equal.
                Calendar thetime = Calendar.getInstance();
                thetime.setTime(date);
                thetime.set(Calendar.SECOND, 0);
                thetime.set(Calendar.MILLISECOND, 0);

                Calendar currentTime = Calendar.getInstance();
                currentTime.setTime(new Date());
                currentTime.set(Calendar.SECOND, 0);
                currentTime.set(Calendar.MILLISECOND, 0);

                // compareTo is positive only when thetime is after currentTime; a later choice
                // shows a toast and leaves view unchanged, and an equal one is accepted.
                int compareTo = thetime.compareTo(currentTime);
                if (compareTo > 0) {
                    ToastUtil.s("选择日期不得晚于当前日期");
                } else {
                    view.setText(getTimeNoHour(date));
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                Button btnOk = (Button) v.findViewById(R.id.btn_ok);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                ImageView cancle = (ImageView) v.findViewById(R.id.iv_cancel);
                tvTitle.setText("请选择");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .setDate(selectedDate)
                .setRangDate(startDate, endtDate)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F);    //设置背景暗度
            }
        }
    }

    private String getTimeNoHour(Date date) {//可根据需要自行截取数据显示
        // Logs the chosen moment's epoch milliseconds before formatting, under the same tag that
        // getTime uses.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Reads the TextView text, trimmed, as yyyy-MM-dd. Returns local midnight of that day in epoch
     * milliseconds, or the current moment when the text does not parse.
     */
    public long getTimeStringNoHour(TextView view) {
        format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            // On success, date is replaced by the parsed day at local midnight; a failed parse
            // keeps the new Date made above, so the method still returns a value.
            date = format.parse(view.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * 自定义时期(不大于系统当前时间)
     * （进店时间时用）
     *
     * @param view
     * @param currentLeaveTime 出店时间
     */
    public void getTimerPickerOnLyCurrentTime(TextView view, String currentLeaveTime) {
        // Date and minute picker for the entry time. The range ends at the current date, hour
        // and minute taken from nowDate. The result is written into view as yyyy-MM-dd HH:mm.
        Date nowDate = new Date(System.currentTimeMillis());
        double selectYear_,//  默认是现在的0
                selectMonth_,//默认是现在的0
                selectDay_,//默认是现在的0
                selectHour_,//默认是现在的0
                selectMinute_;//默认是现在的0

        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        formatter_day = new SimpleDateFormat("dd ");
        SimpleDateFormat formatter_hour = new SimpleDateFormat("HH ");
        SimpleDateFormat formatter_minute = new SimpleDateFormat("mm ");

        // HH gives the hour from 0 to 23 and mm the minute, each parsed like the date fields; "09
        // " becomes 9.0.
        selectYear_ = Double.parseDouble(formatter_year.format(nowDate));
        selectMonth_ = Double.parseDouble(formatter_month.format(nowDate));
        selectDay_ = Double.parseDouble(formatter_day.format(nowDate));
        selectHour_ = Double.parseDouble(formatter_hour.format(nowDate));
        selectMinute_ = Double.parseDouble(formatter_minute.format(nowDate));
        //设置默认选中的日期
        Calendar selectedDate = Calendar.getInstance();
        // The five-argument set also fixes hour and minute, so selectedDate and endtDate equal now
        // to the minute, with seconds kept from getInstance.
        selectedDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_, (int) selectHour_, (int) selectMinute_);
        //设置起止日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1, 0, 0);
        Calendar endtDate = Calendar.getInstance();
        endtDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_, (int) selectHour_, (int) selectMinute_);
        //时间选择器
        pvTimeArrive = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Reassigns the shared format field with the minute pattern that the leave-time
                // string is expected to follow.
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // leaveTime starts as now and is replaced only when currentLeaveTime is non-empty
                // and parses. A non-empty string that fails to parse is printed and then compared
                // as the current moment, with seconds not cleared.
                Calendar leaveTime = Calendar.getInstance();
                try {
                    if (!TextUtils.isEmpty(currentLeaveTime)) {
                        leaveTime.setTime(format.parse(currentLeaveTime));
                        leaveTime.set(Calendar.SECOND, 0);
                        leaveTime.set(Calendar.MILLISECOND, 0);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar thetime = Calendar.getInstance();
                thetime.setTime(date);
                thetime.set(Calendar.SECOND, 0);
                thetime.set(Calendar.MILLISECOND, 0);

                Calendar currentTime = Calendar.getInstance();
                currentTime.setTime(new Date());
                currentTime.set(Calendar.SECOND, 0);
                currentTime.set(Calendar.MILLISECOND, 0);
                //选择门店时间
                if (TextUtils.isEmpty(currentLeaveTime)) {
                    if (thetime.compareTo(currentTime) > 0) {
                        ToastUtil.s("进店时间不得晚于当前时间");
                    } else {
                        view.setText(getTime(date));
                    }
                } else {
                    if (thetime.compareTo(leaveTime) > 0) {
                        ToastUtil.s("进店时间不得晚于离店时间");
                    } else {
                        view.setText(getTime(date));
                    }
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                Button btnOk = (Button) v.findViewById(R.id.btn_ok);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                ImageView cancle = (ImageView) v.findViewById(R.id.iv_cancel);
                tvTitle.setText("请选择");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
               .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .setRangDate(startDate, endtDate)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F);    //设置背景暗度
            }
        }
    }

    /**
     * Minute-precision formatter used for entry and leave times, also feeding the string
     * comparisons in the leave-time picker; it shares the format field with the parsers.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 离店时间
     *
     * @param timeStringTwo 进店时间
     */
    public void getTimerPickerOnLyCurrentLeaveTime(TextView view, String timeStringTwo) {
        // Copied into a final local so the anonymous listener can read it. The entry time is read
        // as yyyy-MM-dd HH:mm on the next line; an empty one counts as now.
        final String inshopTimeString = timeStringTwo;
        // getTimeStringTwoString returns the current moment when parsing fails, so an empty or
        // malformed entry time makes the range start at now.
        long timeString = getTimeStringTwoString(timeStringTwo);
        double selectYear_,//  默认是现在的0
                selectMonth_,//默认是现在的0
                selectDay_,//默认是现在的0
                selectHour_,//默认是现在的0
                selectMinute_;//默认是现在的0

        // Each field is obtained by passing timeString and a single pattern to
        // DateUtil.longToDateString, then parsing the result with Integer.parseInt and widening it
        // to double.
        selectYear_ = Integer.parseInt(DateUtil.longToDateString(timeString, "yyyy"));
        selectMonth_ = Integer.parseInt(DateUtil.longToDateString(timeString, "MM"));
        selectDay_ = Integer.parseInt(DateUtil.longToDateString(timeString, "dd"));
        selectHour_ = Integer.parseInt(DateUtil.longToDateString(timeString, "HH"));
        selectMinute_ = Integer.parseInt(DateUtil.longToDateString(timeString, "mm"));
        //设置默认选中的日期
        Calendar selectedDate = Calendar.getInstance();
        //设置起止日期
        Calendar startDate = Calendar.getInstance();
        Calendar endtDate = Calendar.getInstance();
        if ("wsl".equals("wsl")) {
            // Calendar.set with only year, month and day keeps the hour and minute that
            // getInstance gave, so selectedDate holds the entry date at the current clock time.
            // The range runs from the entry time up to now.
            selectedDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_);
            startDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_, (int) selectHour_, (int) selectMinute_);
            endtDate.setTime(new Date());
        } else {
            selectedDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_, (int) selectHour_, (int) selectMinute_);
            startDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_, (int) selectHour_, (int) selectMinute_);
            endtDate.set((int) selectYear_, (int) selectMonth_-1, (int) selectDay_, (int) selectHour_, (int) selectMinute_);
        }

        //时间选择器
        pvTimeArrive = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // All three values are compared as strings. Because yyyy-MM-dd HH:mm is
                // fixed-width and zero-padded, string order matches time order: on the same day
                // "09:45" sorts before "10:05" because '0' < '1' at the first differing character.
                String leviesTime = new String(getTime(date));
                final String currentTimeWsl = new String(getTime(new Date()));
                String inshopTimes = new String(inshopTimeString);

                // A leave time after the current minute gives the first toast, and one before the
                // entry time gives the second; a time equal to either bound is accepted. getTime
                // never returns an empty string, so an empty entry string always sorts first and
                // never triggers the second toast.
                if (leviesTime.compareTo(currentTimeWsl) > 0) {
                    ToastUtil.s("离店时间不得当前晚于时间");
                } else if (leviesTime.compareTo(inshopTimes) < 0) {
                    ToastUtil.s("离店时间不得早于进店时间");
                } else {
                    view.setText(getTime(date));
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btnOk = (Button) v.findViewById(R.id.btn_ok);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                ImageView cancle = (ImageView) v.findViewById(R.id.iv_cancel);
                tvTitle.setText("请选择");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .setRangDate(startDate, endtDate)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F);    //设置背景暗度
            }
        }
    }

    /**
     * Reads the TextView text, trimmed, as yyyy-MM-dd HH:mm. Returns epoch milliseconds in the
     * default time zone, or the current moment when the text does not parse.
     */
    public long getTimeStringTwo(TextView view) {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        try {
            date = format.parse(view.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * Parses time as yyyy-MM-dd HH:mm into epoch milliseconds in the default time zone. Text that
     * does not match, including an empty string, raises ParseException, which is printed, and the
     * current moment is returned instead.
     */
    public long getTimeStringTwoString(String time) {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Parses the TextView's trimmed text with the pattern set just below and returns epoch
     * milliseconds, falling back to the current moment when ParseException is thrown, like the
     * other parsers here.
     */
    public long getTimeString(TextView view) {
        if ("wsl".equals("wsl")) {
            // DateFormat.parse(String) need not consume the whole text, so a yyyy-MM-dd HH:mm
            // string also parses under this pattern: the trailing time is ignored and the result
            // is local midnight of that day.
            format = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        Date date = new Date();
        try {
            date = format.parse(view.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
