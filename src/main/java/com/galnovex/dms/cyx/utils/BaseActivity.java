/*
 * Supplies a base Activity that screens extend to get shared setup, app-update event handling and
 * a family of bottom-sheet date/time pickers. onCreate registers the activity with EventBus and
 * ExitAppUtils, reads the screen size, opens the "userinfo" preferences and builds the loading
 * dialog, and onDestroy undoes those registrations. Each picker method builds a pickerview
 * TimePickerView into the static pvTimeArrive field, with a range taken from the current time, a
 * caller's time or fixed bounds, and restyles its dialog to slide up from the bottom. None of
 * these methods calls show(), so the caller shows pvTimeArrive itself; on OK the select callback
 * checks the pick against its rules and either writes a formatted string into the caller's
 * TextView or shows a toast. Static and instance helpers parse, compare and format time strings,
 * decode Base64 images and turn JSON text into nested maps, and the isISUZU flag switches several
 * pickers and parsers between date-only and minute precision.
 */
package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.UpdateAppInfo;
import com.galnovex.dms.cyx.service.MyReceiver;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses get sp, userInfo_editor, params and loading only after super.onCreate has run, so
 * they must call it before touching these fields; super.onDestroy must also run so the EventBus
 * and ExitAppUtils registrations are removed.
 */
public class BaseActivity extends AppCompatActivity {
    protected int                   nowheight;   // 屏幕高度（像素）
    protected int                   nowwidth; // 屏幕宽度（像素）
    /**
     * Created empty in onCreate, so it is null until super.onCreate has run.
     */
    protected Map<String, String>   params;
    /**
     * Opened in onCreate on the private "userinfo" preferences file; userInfo_editor is taken from
     * it once, and edits made through it are stored only after the subclass calls apply() or
     * commit().
     */
    protected SharedPreferences     sp;
    protected SharedPreferences.Editor userInfo_editor;
    /**
     * Shared formatter that getTime, getTimeNoHour and one select callback each overwrite before
     * formatting or parsing, so its pattern is whatever the last writer set; read it only right
     * after assigning it.
     */
    private SimpleDateFormat format;
    /**
     * One static slot for the whole process: every picker method replaces it, and the OK and
     * cancel listeners read it at click time, so they act on the most recently built picker even
     * if another activity built it.
     */
    public static TimePickerView pvTimeArrive;
    /**
     * day_int, hour_int and minute_int are scratch fields that the picker methods overwrite with
     * the current or caller's time; several methods declare locals of the same names instead,
     * which leave these fields untouched.
     */
    private int day_int;
    private SimpleDateFormat formatter_day;
    private int hour_int;
    private SimpleDateFormat formatter_hour;
    private SimpleDateFormat formatter_minute;
    private int minute_int;
    /**
     * Six flags for the year, month, day, hour, minute and second wheels passed to setType;
     * methods assign it just before build(), so its value only matters during that call.
     */
    private boolean[] timeRange;
    private  GlobalService service;
    //为 true 时时间只选择到年月日
    private boolean isISUZU = "wsl".equals("wsl");
    /**
     * Cleared and refilled by doSalesNameByMenuId; the same list object is handed back to callers,
     * so they see the server results only after the response has been added.
     */
    public List<SaleNameByMenuIdBean> salesNameBeans = new ArrayList<> ( );

    protected void onStart() {
        super.onStart();
    }

    /**
     * Called by EventBus on the main thread for each posted UpdateAppInfo while this activity is
     * registered (from onCreate until onDestroy). Status 1 opens the text dialog, status 2 the
     * global message dialog, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAppInfo status) {
        if (status.getStatus() == 1) {
            MyReceiver.createTextViewDialog(BaseActivity.this, status.getData());
        } else if (status.getStatus() == 2) {
            MyReceiver.toShowGlobleDialogMsg(BaseActivity.this, status.getData());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built in onCreate with this activity as context; doSalesNameByMenuId shows it and passes it
     * to its CommonSubscriber.
     */
    protected DialogCenterLoading   loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the framework's onCreate runs first, then the registrations, then the
        // fields subclasses rely on; a subclass reading sp, params or loading before
        // super.onCreate would find null.
        super.onCreate(savedInstanceState);
        // EventBus refuses to register the same object twice, so this must stay paired with the
        // single unregister in onDestroy; it also needs the @Subscribe method above to exist.
        EventBus.getDefault().register(this);
        // Paired with delActivity in onDestroy so the app-wide activity list drops this instance
        // when it is destroyed.
        ExitAppUtils.getInstance().addActivity(this);
        nowwidth = AppUtil.getScreenWidthPx(this);
        nowheight = AppUtil.getScreenHeightPx(this);
        // Every screen shares the same private "userinfo" file, so values written from one
        // subclass are visible to the others.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        userInfo_editor = sp.edit();
        params = new HashMap<String, String>();
        loading = new DialogCenterLoading(this);
        service=new GlobalService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onKillProcess(BaseActivity.this); //杀死应用进程时保存内存中的统计数据
        ExitAppUtils.getInstance().delActivity(this);
        // pvTimeArrive is static and may have been built by another activity; it is cleared only
        // when its container belongs to this one, so this activity's picker is not kept in the
        // static field after destruction while another screen's live picker stays in place.
        if (pvTimeArrive != null && pvTimeArrive.getDialogContainerLayout().getContext() == this) {
            pvTimeArrive = null;
        }
        // Unregistered last, after the cleanup above, so update events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    //触摸输入法区域之外的地方输入法自动隐藏
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch falls outside the rectangle it
        // occupies in the window; any other view, or null, gives false. Example: an EditText at
        // window x 100 with width 200 keeps the keyboard for touch x 150 and asks to hide it for x
        // 350.
        if (v != null && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the left, right, top or bottom
            // edge counts as outside and returns true.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    //屏蔽输入法方法
    public void hideSoftInput(IBinder token) {
        // A null token is ignored; otherwise the keyboard attached to that window token is asked
        // to close.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS asks the input method to close without overriding a keyboard that
            // the user opened explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //销售顾问一栏拉取接口
    public List<SaleNameByMenuIdBean> doSalesNameByMenuId(String menuId, String positionCodes) {
        // Shows the loading dialog, then starts the request; the same loading instance goes to
        // CommonSubscriber along with this activity.
        loading.show();
        // Cleared before the request so a new call never mixes in earlier results; since the same
        // list is returned, callers holding a previous reference also see it emptied.
        salesNameBeans.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition(menuId, positionCodes)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>(loading, this) {
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> result) {
                        // Appends into the list object already returned to the caller, so the
                        // caller sees the items only after this runs.
                        salesNameBeans.addAll(result.getData());
                    }
                });
        // The request is asynchronous, so the list is returned straight after being cleared and is
        // still empty at this point unless the response has already arrived.
        return salesNameBeans;
    }

    //千位分隔符，保留两位小数的格式化函数
    public static String qianweifenge(double s) {
        // Always two decimals with grouping, using DecimalFormat's default half-even rounding and
        // the default locale's symbols: 1234567.891 gives "1,234,567.89", 0 gives "0.00" and 0.125
        // gives "0.12".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(s);
    }


    //获取当前系统时间-以及编辑时间(选时分)
    public void getTimerPicker(TextView editText) {
        // Picker from the current minute to the end of 2050; with isISUZU it shows only year,
        // month and day and writes "yyyy-MM-dd", otherwise it adds hour and minute and writes
        // "yyyy-MM-dd HH:mm".
        Date date = new Date(System.currentTimeMillis());
        // Each pattern ends in a space; Double.parseDouble ignores surrounding whitespace, so "07
        // " becomes 7.0 and the cast gives 7.
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        formatter_hour = new SimpleDateFormat("HH ");
        //获取当前系统时间-小时
        hour_int = (int) Double.parseDouble(formatter_hour.format(date));
        formatter_minute = new SimpleDateFormat("mm ");
        //获取当前系统时间-分钟
        minute_int = (int) Double.parseDouble(formatter_minute.format(date));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        calendar.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        // Calendar.getInstance starts at now and set(y, m, d, h, min) leaves its seconds and
        // milliseconds as they were, so the lower bound is the present moment to the minute.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Log.e("startDate", year_int + "==" + month_int + "==" + day_int + "==" + hour_int + minute_int);
        Calendar enddate = Calendar.getInstance();
        // Calendar months start at 0, so 11 is December.
        enddate.set(2050, 11, 31);
        // isISUZU compares two identical literals, so it is true and this branch picks the
        // date-only wheels.
        if (isISUZU == true) {
            timeRange = new boolean[]{true, true, true, false, false, false};
        } else {
            timeRange = new boolean[]{true, true, true, true, true, false};
        }
        // The listener runs when btn_ok calls returnData(); date carries the wheel values.
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                String time = getTime(date);//这是取得时间
                // With isISUZU false, the full "yyyy-MM-dd HH:mm" text from getTime is written
                // unchanged.
                String time_noHour = time;
                if (isISUZU == true) {
                    time_noHour = getTimeNoHour(date);
                }
                editText.setText(time_noHour);
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // picker_view_custom_time must contain btn_ok, tv_title and iv_cancel; if one is
                // missing, findViewById returns null and the calls below throw a
                // NullPointerException.
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData() hands the current wheel values to the OnTimeSelectListener
                        // before dismiss() closes the dialog, so the TextView is updated on OK.
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only dismisses, so the TextView keeps its previous text.
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(timeRange)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
                .isDialog(true)
                .build();

        // isDialog(true) makes the library host the picker in a Dialog; the null check covers a
        // picker built without one.
        Dialog mDialog = pvTimeArrive.getDialog();
        if (mDialog != null) {

            // Full width, height of its content and pinned to the bottom of the container, so the
            // picker reads as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins so the sheet spans the whole screen width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeArrive.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A 0.1 dim leaves the screen behind the sheet almost fully visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //获取当前系统时间-以及编辑时间(选时分)
    public void getTimerPickerTwo(TextView editText) {
        // Same range and layout as getTimerPicker, but always shows year through minute and always
        // writes the full "yyyy-MM-dd HH:mm" text, whatever isISUZU is.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        formatter_hour = new SimpleDateFormat("HH ");
        //获取当前系统时间-小时
        hour_int = (int) Double.parseDouble(formatter_hour.format(date));
        formatter_minute = new SimpleDateFormat("mm ");
        //获取当前系统时间-分钟
        minute_int = (int) Double.parseDouble(formatter_minute.format(date));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        calendar.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Calendar enddate = Calendar.getInstance();
        enddate.set(2050, 12, 31);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                String time = getTime(date);//这是取得时间
                String time_noHour = time;
                // No bound is checked here; the picker's range is the only limit on the chosen
                // time.
                editText.setText(time_noHour);
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    //用于界面初始化(获取当前系统时间-以及编辑时间(选时分)-跟当前时间(编辑时间)
    public void getTimerPickerOnLyCurrentTime(TextView editText, String enter_shopTimeString) {
        //离店时间，作为进店时间的上限比较
        final String enter_shopTime = enter_shopTimeString;
        // The range starts and ends at the current minute, so the wheels can only offer now; the
        // select callback still checks the pick against enter_shopTimeString when given, otherwise
        // against the current time.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        formatter_hour = new SimpleDateFormat("HH ");
        //获取当前系统时间-小时
        hour_int = (int) Double.parseDouble(formatter_hour.format(date));
        formatter_minute = new SimpleDateFormat("mm ");
        //获取当前系统时间-分钟
        minute_int = (int) Double.parseDouble(formatter_minute.format(date));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        calendar.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Calendar enddate = Calendar.getInstance();
        // Same values as calendarStart, which fixes the picker to a single minute.
        enddate.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Starts as now and is replaced by the parsed enter_shopTime when that is
                // non-empty; if parsing fails it stays at now, with its seconds not zeroed.
                Calendar selectLeaveTime = Calendar.getInstance();
                try {
                    if (!TextUtils.isEmpty(enter_shopTime)) {
                        selectLeaveTime.setTime(format.parse(enter_shopTime));
                        // Seconds and milliseconds are zeroed so the comparison below works at
                        // minute precision.
                        selectLeaveTime.set(Calendar.SECOND, 0);
                        selectLeaveTime.set(Calendar.MILLISECOND, 0);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The picked time and the current time are both truncated to the minute, so a pick
                // equal to the current minute is not counted as later.
                Calendar selectedLeaveTime = Calendar.getInstance();
                selectedLeaveTime.setTime(date);
                selectedLeaveTime.set(Calendar.SECOND, 0);
                selectedLeaveTime.set(Calendar.MILLISECOND, 0);
                Calendar currentLeaveTime = Calendar.getInstance();
                currentLeaveTime.setTime(new Date());
                currentLeaveTime.set(Calendar.SECOND, 0);
                currentLeaveTime.set(Calendar.MILLISECOND, 0);
                // With no enter_shopTime, any minute after now is refused with a toast; the
                // current minute itself is accepted.
                if (TextUtils.isEmpty(enter_shopTime)) {
                    if (selectedLeaveTime.compareTo(currentLeaveTime) > 0) {
                        ToastUtil.s("进店时间不得晚于当前时间");
                    } else {
                        editText.setText(getTime(date));//这是取得时间
                    }
                } else {
                    // With an enter_shopTime, picks later than it are refused and an equal minute
                    // is accepted.
                    if (selectedLeaveTime.compareTo(selectLeaveTime) > 0) {
                        ToastUtil.s("进店时间不得晚于离店时间");
                    } else {
                        editText.setText(getTime(date));//这是取得时间
                    }
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    //用于界面初始化(获取当前系统时间-以及编辑时间(选时分)-跟图中进站时间(编辑时间)
    public void getTimerPickerOnLyCurrentLeaveTime(TextView editText, String enter_shopTimeString) {
        // enter_shopTimeString is read as "yyyy-MM-dd HH:mm" (empty counts as now). It becomes
        // both the lower bound checked on select and the day the picker is limited to.
        final long enter_shopTime = this.getTimeStringTwoString(enter_shopTimeString);
        //进店时间-年份
        int year_int = Integer.parseInt(DateUtil.longToDateString(enter_shopTime, "yyyy"));
        //进店时间-月份
        int month_int = Integer.parseInt(DateUtil.longToDateString(enter_shopTime, "MM"));
        //进店时间-日子
        int day_int = Integer.parseInt(DateUtil.longToDateString(enter_shopTime, "dd"));
        //进店时间-小时
        hour_int = Integer.parseInt(DateUtil.longToDateString(enter_shopTime, "HH"));
        //进店时间-分钟
        minute_int = Integer.parseInt(DateUtil.longToDateString(enter_shopTime, "mm"));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // All three calendars take the parsed enter time; Calendar.getInstance then set(y, m, d)
        // keeps the current time of day, so the range bounds both fall on the entry day.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // Two identical literals make this always true, so only the date fields are set and the
        // else branch does not run.
        if ("wsl".equals("wsl")) {
            calendar.set(year_int, month_int - 1, day_int);
            calendar1.set(year_int, month_int - 1, day_int);
            calendar2.set(year_int, month_int - 1, day_int);
        } else {
            calendar.set(year_int, month_int - 1, day_int, hour_int, minute_int);
            calendar1.set(year_int, month_int - 1, day_int, hour_int, minute_int);
            calendar2.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        }
        // The check is done on text, not on the calendars built below.
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                Calendar selectedLeaveTime = Calendar.getInstance();
                selectedLeaveTime.setTime(date);
                selectedLeaveTime.set(Calendar.SECOND, 0);
                selectedLeaveTime.set(Calendar.MILLISECOND, 0);
                Calendar currentLeaveTime = Calendar.getInstance();
                currentLeaveTime.setTime(new Date());
                currentLeaveTime.set(Calendar.SECOND, 0);
                currentLeaveTime.set(Calendar.MILLISECOND, 0);
                Calendar enter_shopTime1 = Calendar.getInstance();
                enter_shopTime1.setTime(new Date(enter_shopTime));
                enter_shopTime1.set(Calendar.SECOND, 0);
                enter_shopTime1.set(Calendar.MILLISECOND, 0);
                // getTime yields zero-padded fixed-width "yyyy-MM-dd HH:mm" text, so comparing
                // strings character by character orders them by time; "09:05" sorts before "10:00"
                // on the same day. enter_shopTimeString must use the same pattern for its
                // comparison to be correct.
                String selectTime = new String(getTime(date));
                String currenttime = new String(getTime(new Date()));
                String enterTime = new String(enter_shopTimeString);
                // A pick later than the current minute is refused with a toast; the current minute
                // itself passes.
                if (selectTime.compareTo(currenttime) > 0) {
                    ToastUtil.s("离店时间不得当前晚于时间");
                } else {
                    // A pick earlier than the entry text is refused with a toast; an equal string
                    // is accepted and written.
                    if (selectTime.compareTo(enterTime) < 0) {
                        ToastUtil.s("离店时间不得早于进店时间");
                    } else {
                        editText.setText(getTime(date));//这是取得时间
                    }
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendar1, calendar2)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    //获取当时系统时间_返回时间
    public void getTimerPickerFlow(TextView editText, final TextView flowedittext, final String flowTimeString, final String enter_shopTimeString) {
        // Picks a planned time from now onward, writes it into editText, then fills flowedittext
        // with a derived date: the picked day for today or tomorrow, the day before it when the
        // pick is within flowTimeString days of enter_shopTimeString, and otherwise today plus
        // flowTimeString days.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        formatter_hour = new SimpleDateFormat("HH ");
        //获取当前系统时间-小时
        hour_int = (int) Double.parseDouble(formatter_hour.format(date));
        formatter_minute = new SimpleDateFormat("mm ");
        //获取当前系统时间-分钟
        minute_int = (int) Double.parseDouble(formatter_minute.format(date));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Captured by the callback as its lower bound, so a pick is compared with the minute the
        // picker was built, not the minute OK is tapped.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Calendar enddate = Calendar.getInstance();
        // Months start at 0, so 11 is December.
        enddate.set(2050, 11, 31);
        if (isISUZU == true) {
            timeRange = new boolean[]{true, true, true, false, false, false};
        } else {
            timeRange = new boolean[]{true, true, true, true, true, false};
        }
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                Calendar selectedPlanTime = Calendar.getInstance();
                selectedPlanTime.setTime(date);
                selectedPlanTime.set(Calendar.SECOND, 0);
                selectedPlanTime.set(Calendar.MILLISECOND, 0);
                Calendar currentPlanTime = Calendar.getInstance();
                // Copies the build-time lower bound and truncates it to the minute like the pick
                // above.
                currentPlanTime.setTime(calendarStart.getTime());
                currentPlanTime.set(Calendar.SECOND, 0);
                currentPlanTime.set(Calendar.MILLISECOND, 0);
                // before() is strict, so a pick equal to the build minute is accepted.
                if (selectedPlanTime.before(currentPlanTime)) {
                    Toast.makeText(BaseActivity.this, "预约时间不得早于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    String time = getTime(date);//这是取得时间
                    // Suffix with two leading spaces appended to flowedittext's date; with isISUZU
                    // it is cleared and the date is written alone.
                    String newFormat = "  23:59";
                    String time_noHour = time;
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (isISUZU == true) {
                        newFormat = "";
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        time_noHour = getTimeNoHour(date);
                    }
                    editText.setText(time_noHour);//这是取得时间
                    // Reads back the text just written so the distance is computed from exactly
                    // what the field shows.
                    String upDataPlanDateString = editText.getText().toString();//现在的时间
                    // Whole days from the picked time to enter_shopTimeString, positive when the
                    // pick is earlier; with isISUZU both strings are read as "yyyy-MM-dd".
                    double timerShow = getTimeDistance(upDataPlanDateString, enter_shopTimeString);
                    //     如果选择的是 今天或者 明天
                    if (isToday(date.getTime()) || isTomorrow(date.getTime())) {
                        flowedittext.setText(getTimeNoHour(date) + newFormat);
                    } else {
                        // flowTimeString must be an integer string or parseInt throws here.
                        // Example with "7": a pick 5 days before the entry time gives 5 and writes
                        // the day before the pick; 10 days before, or any pick after the entry
                        // time (negative), falls to setFlowTime and writes today plus 7 days.
                        if (timerShow <= Integer.parseInt(flowTimeString) && timerShow >= 1) {
                            flowedittext.setText(DateAddOrMins(date, Calendar.DAY_OF_MONTH, -1) + newFormat);
                        } else if (timerShow == 0) {
                            flowedittext.setText(DateAddOrMins(date, Calendar.DAY_OF_MONTH, -1) + newFormat);
                        } else {
                            setFlowTime(flowTimeString, flowedittext, editText);
                        }
                    }
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(timeRange)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * Returns the whole days from timeString1 to timeString2, truncated toward zero; both strings
     * must parse with the chosen pattern. Example: timeString1 3 days 20 hours before timeString2
     * gives 3.0, and 36 hours after it gives -1.0.
     */
    public double getTimeDistance(String timeString1, String timeString2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // With isISUZU the pattern is date-only; parse() stops at the end of the pattern, so
        // "yyyy-MM-dd HH:mm" text is read as midnight of its day.
        if (isISUZU == false) {
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(timeString1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            d2 = df.parse(timeString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //计算间隔时间
        double days = 0;
        GregorianCalendar d3 = new GregorianCalendar();
        GregorianCalendar d4 = new GregorianCalendar();
        d3.setTime(d1);
        d4.setTime(d2);
        // A long divided by the int 86,400,000 is integer division, so the fraction is dropped
        // before the result is widened to double.
        days = (d4.getTimeInMillis() - d3.getTimeInMillis()) / (1000 * 3600 * 24);
        return days;
    }


    //推算开始日期 前几天 或 后几天 传入当前时间 加几天
    public String DateAddOrMins(Date date, int field, int cnt) {
        // Moves date by cnt units of field and returns the result as "yyyy-MM-dd". Calendar.add
        // carries into larger fields, so DAY_OF_MONTH with -1 on the first of a month gives the
        // last day of the previous month.
        Calendar ca = Calendar.getInstance();
        //设置时间为当前时间
        ca.setTime(date);
        ca.add(field, cnt);
        Date date2 = ca.getTime(); //结果
        // Locale.CHINA fixes the symbols, so the output does not follow the device's locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(date2);
    }

    /*
     *  判断是否是当天
     */
    public boolean isToday(long time) {
        // Compares year, zero-based month and day of month of time and of now, both in the default
        // time zone, so any two instants on the same calendar day match.
        Time t = new Time();
        t.set(time);
        int y = t.year;
        int m = t.month;
        int d = t.monthDay;
        t.set(System.currentTimeMillis());
        return (y == t.year && m == t.month && d == t.monthDay);
    }

    /*
     *  判断是否是明天
     */
    public boolean isTomorrow(long time) {
        Time t = new Time();
        t.set(time);
        int y = t.year;
        int m = t.month;
        int d = t.monthDay;
        // Adds exactly 24 hours to now and compares calendar fields, so time is tomorrow when it
        // falls on the calendar day reached 24 hours from now.
        t.set(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        return (y == t.year && m == t.month && d == t.monthDay);
    }

    //预计流失时间为当前日期加上指定天数
    private void setFlowTime(String flowTime, TextView flowedittext, TextView editText) {
        int year = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        //获取当前系统时间-月份
        int month = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        //获取当前系统时间-日子
        int day = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));
        // Starts at now and adds flowTime days; DAY_OF_YEAR carries over year ends, so 7 days
        // after the last week of a year lands in January. flowTime must be an integer string.
        Calendar cal = Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_YEAR, Integer.parseInt(flowTime));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String enddate = sdf.format(cal.getTime());
        // Two spaces then 23:59 are appended unless isISUZU clears the suffix, matching the format
        // getTimerPickerFlow uses for its other branches.
        String time = "  23:59";
        if (isISUZU == true) {
            time = "";
        }
        flowedittext.setText(enddate + time);
    }


    /**
     * second is positive for past timestamps. Up to 3599 s in the past, or up to 89,999 s in the
     * future, returns "1"; 90,000 to 259,199 s in the future returns "2"; anything else returns
     * the formatted time. Example: two hours ahead gives -7200, whose /3600 is -2, so "1"; two
     * hours ago gives 7200, which fails every test and falls to the formatted string.
     */
    public static String getSpaceTime(Long timeStamp) {
        Long timeCurrent = Calendar.getInstance().getTimeInMillis();
        //间隔秒数
        Long second = (timeCurrent - timeStamp) / 1000;
        Log.e("时间介个秒", second + "-===");
        if (second >= 0 && second < 60) {
            return "1";
        } else if (second / 60 > -60 && second / 60 < 0) {
            return "1";
        } else if (second / 3600 >= -24 && second / 3600 <= 0) {
            return "1";
        } else if (second / 86400 > -3 && second / 86400 < 0) {
            return "2";
        } else {
            return getDateTimeFromMillisecond(timeStamp);
        }
    }

    /**
     * Formats in the default time zone to second precision, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        Date date = new Date(millisecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public void getTimerPickerLeave(TextView editText) {
        // Picker for a past time: the range runs from a fixed early start up to the current
        // minute, and OK writes "yyyy-MM-dd HH:mm" with no further checks. The date parts here are
        // locals, so the scratch fields keep their values.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        SimpleDateFormat formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        int day_int = (int) Double.parseDouble(formatter_day.format(date));
        SimpleDateFormat formatter_hour = new SimpleDateFormat("HH ");
        //获取当前系统时间-小时
        int hour_int = (int) Double.parseDouble(formatter_hour.format(date));
        SimpleDateFormat formatter_minute = new SimpleDateFormat("mm ");
        //获取当前系统时间-分钟
        int minute_int = (int) Double.parseDouble(formatter_minute.format(date));
        //控制时间范围
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(1970, 1, 1);
        Calendar enddate = Calendar.getInstance();
        // Upper bound is the current minute; seconds and milliseconds come from now, as in the
        // other pickers.
        enddate.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTime(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //获取当前系统时间-以及编辑时间(选时分)(搜索)
    public void getTimerPickerSearch(TextView editText) {
        // Year-to-minute picker for search fields, bounded above by today; set(y, m, d) keeps the
        // current time of day, so the last selectable moment is today at the current hour and
        // minute.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        SimpleDateFormat formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        int day_int = (int) Double.parseDouble(formatter_day.format(date));
        //控制时间范围
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(1970, 1, 1);
        Calendar enddate = Calendar.getInstance();
        enddate.set(year_int, month_int - 1, day_int);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTime(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    //获取当前系统时间-以及编辑时间(不选时分)(搜索)
    public void getTimerPickerSearchNoHour(TextView editText) {
        // Date-only version of getTimerPickerSearch: the same bounds, and OK writes "yyyy-MM-dd".
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        SimpleDateFormat formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        int day_int = (int) Double.parseDouble(formatter_day.format(date));
        //控制时间范围
        Calendar calendarStart = Calendar.getInstance();
        Calendar enddate = Calendar.getInstance();
        enddate.set(year_int, month_int - 1, day_int);
        calendarStart.set(1970, 1, 1);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTimeNoHour(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //获取当前系统时间-以及编辑时间(不选时分)(搜索-线索分配-客户跟踪-计算进站时间)
    public void getTimerPickerSearchNoHourClue(TextView editText, final TextView daysView) {
        // Date-only picker. It writes the picked day and puts the number of whole days from that
        // day until now into daysView.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        SimpleDateFormat formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        int day_int = (int) Double.parseDouble(formatter_day.format(date));
        //控制时间范围
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        // Month index 0 is January, so the lower bound is the first day of 1970.
        calendarStart.set(1970, 0, 1);
        calendarEnd.set(year_int, month_int - 1, day_int);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTimeNoHour(date));//这是取得时间
                //现在的时间
                Date date1 = new Date();
                // Reads the written text back with getTimeStringNoHour, which gives midnight of
                // the picked day. Example: at 15:00 with a pick three days back, the difference is
                // 3 days 15 hours and the division gives 3; picking today gives 0.
                long timeLong = date1.getTime() - getTimeStringNoHour(editText);
                // Integer division drops the partial day, so only whole days are shown.
                long endLong = timeLong / (1000 * 60 * 60 * 24);
                daysView.setText(endLong + "");
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, calendarEnd)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    //获取当前系统时间-以及编辑时间(选时分)
    public void getTimerPickerWithDivice(TextView editText, String flowTime) {
        // Picker from the current minute up to flowTime days ahead; OK writes "yyyy-MM-dd HH:mm"
        // with no further checks.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        formatter_hour = new SimpleDateFormat("HH ");
        //获取当前系统时间-小时
        hour_int = (int) Double.parseDouble(formatter_hour.format(date));
        formatter_minute = new SimpleDateFormat("mm ");
        //获取当前系统时间-分钟
        minute_int = (int) Double.parseDouble(formatter_minute.format(date));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Log.e("startDate", year_int + "==" + month_int + "==" + day_int + "==" + hour_int + minute_int);
        Calendar enddate = Calendar.getInstance();
        // flowTime must be an integer string. The day below may exceed the month length and
        // lenient Calendar rolls it over: on the 28th of a 30-day month, flowTime "5" gives day
        // 33, the 3rd of the next month.
        int flowTime1 = Integer.parseInt(flowTime);
        //计算流失时间
        enddate.set(year_int, month_int - 1, day_int + flowTime1);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTime(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //获取当前系统时间-以及编辑时间(不选时分)
    public void getTimerPickerNoHour(TextView editText) {
        // Date-only picker from today onward; OK writes the picked day as "yyyy-MM-dd" with no
        // further check.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        //控制时间范围
        Calendar calendarStart = Calendar.getInstance();
        // set(y, m, d) keeps the current time of day, so the lower bound is today at the present
        // hour and minute.
        calendarStart.set(year_int, month_int - 1, day_int);
        Calendar enddate = Calendar.getInstance();
        enddate.set(2050, 12, 31);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                Calendar selectedPlanTime = Calendar.getInstance();
                selectedPlanTime.setTime(date);
                selectedPlanTime.set(Calendar.SECOND, 0);
                selectedPlanTime.set(Calendar.MILLISECOND, 0);
                Calendar currentPlanTime = Calendar.getInstance();
                currentPlanTime.setTime(new Date());
                currentPlanTime.set(Calendar.SECOND, 0);
                currentPlanTime.set(Calendar.MILLISECOND, 0);
                editText.setText(getTimeNoHour(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //获取当前系统时间-以及编辑时间(不选时分)
    public void getTimerPickerNoHourTwo(TextView editText) {
        // Date-only picker for past days: bounded above by today and opened on today through
        // setDate(enddate). OK writes "yyyy-MM-dd" unless the pick is later than the current
        // minute.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        //控制时间范围
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(1970, 1, 1);
        Calendar enddate = Calendar.getInstance();
        enddate.set(year_int, month_int - 1, day_int);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                Calendar selectedPlanTime = Calendar.getInstance();
                selectedPlanTime.setTime(date);
                selectedPlanTime.set(Calendar.SECOND, 0);
                selectedPlanTime.set(Calendar.MILLISECOND, 0);
                Calendar currentPlanTime = Calendar.getInstance();
                currentPlanTime.setTime(new Date());
                currentPlanTime.set(Calendar.SECOND, 0);
                currentPlanTime.set(Calendar.MILLISECOND, 0);
                // Only a pick later than the current minute is refused; the range already stops at
                // today, so this acts as a second guard.
                if (selectedPlanTime.compareTo(currentPlanTime) > 0) {
                    ToastUtil.s("选择日期不得晚于当前日期");
                } else {
                    editText.setText(getTimeNoHour(date));//这是取得时间
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setDate(enddate)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //获取当前系统时间-以及编辑时间(选时分)(只能选择当前时间)
    public void getTimerPickerOnlyCurrentDate(TextView editText) {
        // Start and end are both the current minute, so the wheels offer only now; OK writes it as
        // "yyyy-MM-dd HH:mm".
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        //获取当前系统时间-年份
        int year_int = (int) Double.parseDouble(formatter_year.format(date));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        //获取当前系统时间-月份
        int month_int = (int) Double.parseDouble(formatter_month.format(date));
        formatter_day = new SimpleDateFormat("dd ");
        //获取当前系统时间-日子
        day_int = (int) Double.parseDouble(formatter_day.format(date));
        formatter_hour = new SimpleDateFormat("HH ");
        //获取当前系统时间-小时
        hour_int = (int) Double.parseDouble(formatter_hour.format(date));
        formatter_minute = new SimpleDateFormat("mm ");
        //获取当前系统时间-分钟
        minute_int = (int) Double.parseDouble(formatter_minute.format(date));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        Calendar enddate = Calendar.getInstance();
        enddate.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTime(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //选择时间(选年月日时分)(固定时间范围)
    public void getTimerPickerNoYear(TextView editText) {
        // Year-to-minute picker over fixed bounds that do not depend on the current date; OK
        // writes "yyyy-MM-dd HH:mm" with no further checks.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(2014, 1, 31);
        Calendar enddate = Calendar.getInstance();
        enddate.set(2027, 12, 31);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTime(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //选择时间(选年月日时分)(固定时间范围)
    public void getTimerPickerWithYearMonthDay(TextView editText) {
        // Same fixed bounds, wheels and output as getTimerPickerNoYear.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(2014, 1, 31);
        Calendar enddate = Calendar.getInstance();
        enddate.set(2027, 12, 31);
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                editText.setText(getTime(date));//这是取得时间
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Overwrites the shared format field on each call before formatting, in the default time zone.
     */
    private String getTime(Date date) {//可根据需要自行转换格式
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Also overwrites the shared format field; the log line records the raw millis of the picked
     * date.
     */
    private String getTimeNoHour(Date date) {//可根据需要自行转换格式
        Log.d("getTime()", "choice date millis: " + date.getTime());
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shorthand for the overload below with hourDelay 0, so the range starts at the current time.
     */
    public void getTimerPickerwhitIntervalDays(TextView editText, final long enter_shoptime,
                                               final String levelString) {
        getTimerPickerwhitIntervalDays(editText, enter_shoptime, levelString, 0);
    }


    /**
     * Picker bounded below by now plus hourDelay hours and above by enter_shoptime to the minute.
     * The select callback compares whole days only, writing the pick when its day lies between
     * those two days inclusive and showing a toast otherwise. levelString must not be null, since
     * equals is called on it when isISUZU is set.
     */
    public void getTimerPickerwhitIntervalDays(TextView editText, final long enter_shoptime,
                                               final String levelString, final int hourDelay) {

        //最大时间-年份
        int year_int = Integer.parseInt(DateUtil.longToDateString(enter_shoptime, "yyyy"));
        //最大时间-月份
        int month_int = Integer.parseInt(DateUtil.longToDateString(enter_shoptime, "MM"));
        //最大时间-日子
        int day_int = Integer.parseInt(DateUtil.longToDateString(enter_shoptime, "dd"));
        //最大时间-小时
        hour_int = Integer.parseInt(DateUtil.longToDateString(enter_shoptime, "HH"));
        //最大时间-分钟
        minute_int = Integer.parseInt(DateUtil.longToDateString(enter_shoptime, "mm"));
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        //开始时间为当前时间延后 hourDelay 小时
        Calendar startDate = Calendar.getInstance();
        // Lenient Calendar carries hours past 23 into the next day: with hourDelay 2 at 23:00 the
        // start becomes 01:00 tomorrow, so today can no longer be chosen.
        startDate.set(Calendar.HOUR_OF_DAY, startDate.get(Calendar.HOUR_OF_DAY) + hourDelay);
        final Calendar endDate = Calendar.getInstance();
        // The upper bound keeps the seconds of now from getInstance; only year through minute come
        // from enter_shoptime.
        endDate.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        // With isISUZU, the level "待定" gets hour and minute wheels and any other level gets
        // date-only wheels; without isISUZU minutes are always shown.
        if (isISUZU == true) {
            if (levelString.equals("待定")) {
                timeRange = new boolean[]{true, true, true, true, true, false};
            } else {
                timeRange = new boolean[]{true, true, true, false, false, false};
            }
        } else {
            timeRange = new boolean[]{true, true, true, true, true, false};
        }
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date1, View v) {
                String time = getTime(date1);
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                Calendar selectedPlanTime = Calendar.getInstance();
                selectedPlanTime.setTime(date1);
                // Pick, start and maximum are all truncated to midnight, so a pick earlier in the
                // day than the start still passes if it is on the start day.
                selectedPlanTime.set(Calendar.HOUR_OF_DAY, 0);
                selectedPlanTime.set(Calendar.MINUTE, 0);
                selectedPlanTime.set(Calendar.SECOND, 0);
                selectedPlanTime.set(Calendar.MILLISECOND, 0);
                Calendar currentPlanTime = Calendar.getInstance();
                currentPlanTime.setTime(startDate.getTime());
                currentPlanTime.set(Calendar.HOUR_OF_DAY, 0);
                currentPlanTime.set(Calendar.MINUTE, 0);
                currentPlanTime.set(Calendar.SECOND, 0);
                currentPlanTime.set(Calendar.MILLISECOND, 0);
                Calendar maxPlanTime = Calendar.getInstance();
                maxPlanTime.setTime(endDate.getTime());
                maxPlanTime.set(Calendar.HOUR_OF_DAY, 0);
                maxPlanTime.set(Calendar.MINUTE, 0);
                maxPlanTime.set(Calendar.SECOND, 0);
                maxPlanTime.set(Calendar.MILLISECOND, 0);
                // Both ends are inclusive: a pick on the start day or on the maximum day is
                // written.
                if (selectedPlanTime.compareTo(currentPlanTime) >= 0 && selectedPlanTime.compareTo(maxPlanTime) <= 0) {
                    // Without isISUZU, or with the level "待定", the written text is the full
                    // "yyyy-MM-dd HH:mm"; otherwise only "yyyy-MM-dd".
                    String time_noHour = time;
                    if (isISUZU == true) {
                        if (levelString.equals("待定")) {
                            time_noHour = getTime(date1);
                        } else {
                            time_noHour = getTimeNoHour(date1);
                        }
                    }
                    editText.setText(time_noHour);
                } else {
                    // Both checks run separately, but a pick is below the start or above the
                    // maximum, so at most one toast appears unless the start day is after the
                    // maximum day.
                    if (selectedPlanTime.compareTo(currentPlanTime) < 0) {
                        ToastUtil.s("选择时间不能早于当前时间");
                    }
                    if (selectedPlanTime.compareTo(maxPlanTime) > 0) {
                        ToastUtil.s("选择时间不能晚于最大时间");
                    }
                }
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(timeRange)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xffd5d5d5)
                .setRangDate(startDate, endDate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    //选择日期，范围为当前时间至预约日期
    public void getTimerPickerwhitIntervalDaysFlow(TextView editText, final long enter_shoptimeFlow) {
        //获取当前系统时间-年份
        int year_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        //获取当前系统时间-月份
        int month_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        //获取当前系统时间-日子
        int day_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));
        //获取当前系统时间-小时
        hour_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "HH"));
        //获取当前系统时间-分钟
        minute_int = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "mm"));
        //控制时间范围
        Calendar calendarStart = Calendar.getInstance();
        // Picker from the current minute up to the day of enter_shoptimeFlow; OK writes the picked
        // day as "yyyy-MM-dd" only when it is not after that day. The date parts of now feed the
        // lower bound here, and hour_int and minute_int are written into the shared fields.
        calendarStart.set(year_int, month_int - 1, day_int, hour_int, minute_int);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar enddate = Calendar.getInstance();
        //预约时间-年份
        int year_int_flow = Integer.parseInt(DateUtil.longToDateString(enter_shoptimeFlow, "yyyy"));
        //预约时间-月份
        int month_int_flow = Integer.parseInt(DateUtil.longToDateString(enter_shoptimeFlow, "MM"));
        //预约时间-日子
        int day_int_flow = Integer.parseInt(DateUtil.longToDateString(enter_shoptimeFlow, "dd"));
        //预约时间-小时
        int hour_int_flow = Integer.parseInt(DateUtil.longToDateString(enter_shoptimeFlow, "HH"));
        //预约时间-分钟
        int minute_int_flow = Integer.parseInt(DateUtil.longToDateString(enter_shoptimeFlow, "mm"));
        // Only the date comes from enter_shoptimeFlow; set(y, m, d) keeps the current hour and
        // minute as the upper bound's time of day.
        enddate.set(year_int_flow, month_int_flow - 1, day_int_flow);
        // With isISUZU only date wheels are shown; without it hour and minute appear, though the
        // callback still writes only the day.
        if (isISUZU == true) {
            timeRange = new boolean[]{true, true, true, false, false, false};
        } else {
            timeRange = new boolean[]{true, true, true, true, true, false};
        }
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Despite its name, selectedPlanTime holds the day of enter_shoptimeFlow, and
                // currentPlanTime below holds the picked day, both truncated to midnight.
                Calendar selectedPlanTime = Calendar.getInstance();
                selectedPlanTime.setTimeInMillis(enter_shoptimeFlow);
                selectedPlanTime.set(Calendar.HOUR_OF_DAY, 0);
                selectedPlanTime.set(Calendar.MINUTE, 0);
                selectedPlanTime.set(Calendar.SECOND, 0);
                selectedPlanTime.set(Calendar.MILLISECOND, 0);
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                Calendar currentPlanTime = Calendar.getInstance();
                currentPlanTime.setTime(date);
                currentPlanTime.set(Calendar.HOUR_OF_DAY, 0);
                currentPlanTime.set(Calendar.MINUTE, 0);
                currentPlanTime.set(Calendar.SECOND, 0);
                currentPlanTime.set(Calendar.MILLISECOND, 0);
                // The picked day is written when it is on or before the enter_shoptimeFlow day; a
                // later pick leaves the text unchanged and shows no toast.
                if (selectedPlanTime.compareTo(currentPlanTime) >= 0) {
                    editText.setText(getTimeNoHour(currentPlanTime.getTime()));//这是取得时间
                }

                Log.e("这里11111", selectedPlanTime.getTimeInMillis() + "===" + currentPlanTime.getTimeInMillis());
            }
        }).setLayoutRes(R.layout.picker_view_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tv_title.setText("请选择");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.returnData();
                        pvTimeArrive.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTimeArrive.dismiss();
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(timeRange)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.1f)
                .isCenterLabel(false)
                .setDividerColor(0xffd5d5d5)
                .setRangDate(calendarStart, enddate)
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
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }


    public long getTimeString(TextView time) {
        // With isISUZU the text is read as "yyyy-MM-dd"; parse() stops at the end of the pattern,
        // so "yyyy-MM-dd HH:mm" text gives midnight of that day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (isISUZU == false) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        Date d = new Date();
        try {
            // The text is trimmed first, so leading or trailing spaces do not make parsing fail.
            d = format.parse(time.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the text does not parse, d keeps the current moment.
        return d.getTime();
    }

    /**
     * The text must be "yyyy-MM-dd HH:mm". Text that does not parse gives the current moment.
     */
    public long getTimeStringTwo(TextView time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date();
        try {
            d = format.parse(time.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }


    /**
     * time must be "yyyy-MM-dd HH:mm". Text that does not parse gives the current moment.
     */
    public long getTimeStringTwoString(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date();
        try {
            d = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }


    /**
     * The text must start with "yyyy-MM-dd". The result is midnight of that day in the default
     * zone, or the current moment when the text does not parse.
     */
    public long getTimeStringNoHour(TextView time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        try {
            d = format.parse(time.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }


    /**
     * 指定格式化时间字符串
     *
     * @param time
     *            "yyyy年MM月dd日 HH:mm" 格式
     *
     * @return timestamp
     */
    public static long getTimeTimeStamp(String time) {
        // HH reads an hour from 0 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date;
        // Starts at 0 and stays 0 when parsing fails, so callers receive the epoch value instead
        // of an exception.
        long timestamp = 0;
        try {
            date = sdf.parse(time);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Base64.DEFAULT accepts line breaks in the text; input that is not valid Base64
            // throws, the catch logs it, and null is returned.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a supported image, so callers
            // must handle a null bitmap either way.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Map<String, Object> parseJSON2Map(String jsonStr) {
        // Only text that starts with "{" and ends with "}" is parsed; null or any other text
        // returns null, which the recursive calls below rely on to leave plain values as they are.
        if(jsonStr == null ||!jsonStr.startsWith("{") || !jsonStr.endsWith("}")) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<String> keyIter = json.keys();
        Object value;
        String key;
        while (keyIter.hasNext()) {
            key = keyIter.next();

            try {
                value = json.get(key);
            }catch (JSONException e) {
                e.printStackTrace();
                value = null;
            }
            // Arrays become Lists: object elements are converted recursively to maps, and all
            // other elements, including nested arrays, are added as they are.
            if (value instanceof JSONArray) {
                List valueList = new ArrayList();
                JSONArray leafList = (JSONArray) value;
                for (int index = 0; index < leafList.length(); index++) {
                    try {
                        if(leafList.get(index) instanceof JSONObject) {
                            valueList.add(parseJSON2Map(((JSONObject) leafList.get(index)).toString()));
                        }else {
                            valueList.add(leafList.get(index));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                map.put(key.toString(), valueList);
            } else {
                // Any value whose text starts with "{" and ends with "}" is parsed again, so
                // nested objects become maps; a string value holding such text is turned into a
                // map too.
                Map<String, Object> tempMap = parseJSON2Map(value.toString());
                if (tempMap == null) {
                    // Values whose text is not braced, such as numbers, booleans and plain
                    // strings, are stored unchanged.
                    map.put(key.toString(), value);
                } else {
                    map.put(key.toString(), tempMap);
                }
            }
        }
        return map;
    }

    //	int 那个时间比较大   =====1是前面的时间大  =====2相等  =====3是后面的时间大 ==== 0为出错
    public static int getTimeCompareSize(String startTime,String endTime){
        // Both strings use "yyyy-MM-dd HH:mm:ss". Returns 1 when startTime is later, 2 when equal,
        // 3 when endTime is later, and 0 when either fails to parse. Example: a start one second
        // after the end gives 1.
        int compareSize = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date1 = dateFormat.parse(endTime);
            Date date2 = dateFormat.parse(startTime);
            if(date1.getTime()<date2.getTime()){
                compareSize = 1;
            }else if(date1.getTime()==date2.getTime()){
                compareSize = 2;
            }else if(date1.getTime()>date2.getTime()){
                compareSize = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return compareSize;
    }


    //	int 那个时间比较大   =====1是前面的时间大  =====2相等  =====3是后面的时间大 ==== 0为出错
    public static int getTimeCompareSizeNoHour(String startTime,String endTime){
        // Same result codes as getTimeCompareSize but at day precision; parse() ignores text after
        // "yyyy-MM-dd", so two times on the same day give 2.
        int compareSize = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date1 = dateFormat.parse(endTime);
            Date date2 = dateFormat.parse(startTime);
            if(date1.getTime()<date2.getTime()){
                compareSize = 1;
            }else if(date1.getTime()==date2.getTime()){
                compareSize = 2;
            }else if(date1.getTime()>date2.getTime()){
                compareSize = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return compareSize;
    }
}
