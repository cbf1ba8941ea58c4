/*
 * Drives a drop-down filter panel shown in a PopupWindow with four criteria: a start date and an
 * end date from one shared date picker, a multi-select grid of car series loaded from the server,
 * and a multi-select grid of states read from the local code table. The choices are kept as public
 * strings: startTime, endTime, inteCarSeries holding comma-joined series ids, and stateId holding
 * comma-joined codes. The constructor starts both list loads, and initPop must run before any
 * click or view-touching setter because it inflates the views and wires the listeners. Reset only
 * clears the widgets and sets a flag; the stored strings are cleared on OK or on the next
 * selection, and closing the popup recolours the anchor text to show whether any filter is still
 * active.
 */
package com.galnovex.dms.cyx.cjz.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.widget.DateTimePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FirFilterDialog implements View.OnClickListener {
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time;
    TextView tv_start_time;
    TextView tv_end_time;
    private MyGridView state;
    private Button btn_reset;
    private Button btn_ok;
    private TextView tv_dismiss;
    private MyGridView list_car_popup;
    Context context;
    private PopupWindow popupWindow;

    //预计购车车系
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private MultipleChoiceAdapter stateAdapter;

    private Drawable rightNormal;
    private Drawable rightSelect;
    /**
     * stateId and inteCarSeries start as "" and the times start as null; selectedTaskCategory
     * treats both as empty through TextUtils.isEmpty.
     */
    public String stateId = "";
    public String inteCarSeries = "";
    public String startTime;
    public String endTime;
    private List<PopListBean> stateList = new ArrayList<>();
    private OnBtnOkIsClickListener btnOkIsClickListener;
    /**
     * Set by the Reset button; cleared by clearStoredIfReset or by OK, either of which first wipes
     * the stored strings.
     */
    boolean isReset;

    /* 时间 */
    Calendar startCalender;
    /**
     * Chooses which field the shared picker writes: 0 for the start date, 1 for the end date.
     */
    int selTimeTag = 0;
    @SuppressLint("SimpleDateFormat")
    private Lazy<TimePickerView> mDateTimePicker = new Lazy<TimePickerView>() {
        @Override
        protected TimePickerView onCreate() {
            // One callback serves both fields, and selTimeTag decides which one is updated.
            return new DateTimePickerBuilder(context, (date, year, month, day, hour, minute) -> {
                String selectDate = DateUtils.date2String(date, "yyyy-MM-dd");
                // Runs before the date is stored, so a pick made after Reset first wipes all four
                // stored values and then keeps only the new date.
                clearStoredIfReset();
                if (selTimeTag == 0) {
                    if (TextUtils.isEmpty(tv_end_time.getText().toString())) {
                        tv_start_time.setText(selectDate);
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // A start date is accepted only if it is not after the end date, so a
                            // start on the same day as the end date is allowed.
                            if (!sdf.parse(selectDate).after(sdf.parse(tv_end_time.getText().toString()))) {
                                tv_start_time.setText(selectDate);
                            }
                        } catch (ParseException e) {
                            // If either date fails to parse, the start field stays as it was and
                            // the error is only printed.
                            e.printStackTrace();
                        }
                    }
                    // Re-read from the view, so a rejected pick leaves startTime at its earlier
                    // value.
                    startTime = tv_start_time.getText().toString();
                } else if (selTimeTag == 1) {
                    if (!TextUtils.isEmpty(tv_start_time.getText().toString())) {
                        Calendar calendarStart = Calendar.getInstance();
                        calendarStart.setTimeInMillis(TimeUtils.getStringToDate2(tv_start_time.getText().toString()));
                        Calendar calendarEnd = Calendar.getInstance();
                        calendarEnd.set(year, month, day);
                        // An end date is kept only if compareTo reports it later than the start
                        // calendar; with no start date set, any end date is accepted.
                        if (calendarEnd.compareTo(calendarStart) > 0) {
                            tv_end_time.setText(selectDate);
                        }
                    } else {
                        tv_end_time.setText(selectDate);
                    }
                    // As with the start date, endTime mirrors the text field, so a rejected pick
                    // keeps the previous end date.
                    endTime = tv_end_time.getText().toString();
                }
            }).showStyle(DateTimePickerBuilder.Type.yyyyMMdd)
                    .setStartTime(startCalender)
                    .build();
        }
    };
    /**
     * 车系选项
     */
    private List<PopListBean> seriesOptions = new ArrayList<>();

    /**
     * The state list is read at once from local storage, while the series list arrives later
     * through getCarType.
     */
    public FirFilterDialog(Context context) {
        this.context = context;
        rightNormal = ContextCompat.getDrawable(context, R.mipmap.icon_line_screen);
        rightSelect = ContextCompat.getDrawable(context, R.mipmap.icon_line_screen_selected);
        // The series load is asynchronous, so seriesOptions may still be empty when initPop or
        // setInteCarSeries run.
        getCarType();
        getStateList();
    }

    public void setBtnOkIsClickListener(OnBtnOkIsClickListener listener) {
        this.btnOkIsClickListener = listener;
    }

    @SuppressLint({"WrongConstant", "ClickableViewAccessibility", "InflateParams"})
    public void initPop(final LinearLayout anchor, final TextView textView, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_box_dialog, null);
        initFilterBox(view);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // 使其聚集
        // 设置相应的动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x0000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This height replaces the MATCH_PARENT height given to the constructor.
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchor);
        // On any dismissal, whether by OK, tv_dismiss or an outside touch, the anchor text is
        // restyled from the stored strings.
        popupWindow.setOnDismissListener(() -> {
            selectedTaskCategory(textView);
        });
        // The adapters exist at this point because initFilterBox created them through initAdapter.
        list_car_popup.setAdapter(testDriveSingleAdapter);
        state.setAdapter(stateAdapter);
        initListener();
    }

    /**
     * Each state code becomes an unselected PopListBean, with the code kept in employeeNo and the
     * selection flag kept in type.
     */
    private void getStateList() {
        stateList.clear();
        List<Dictdata_TCCodeBean> stateCodes = SqlLiteUtil.getTcCodeListByType(context, "7077");
        for (int i = 0; i < stateCodes.size(); i++) {
            PopListBean objectBean = new PopListBean();
            objectBean.setType(false);
            objectBean.setEmployeeNo(stateCodes.get(i).getCode());
            objectBean.setName(stateCodes.get(i).getName());
            stateList.add(objectBean);
        }
    }

    private void initListener() {
        btn_reset.setOnClickListener(this);
        tv_dismiss.setOnClickListener(this);
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        //预计购车车系监听
        list_car_popup.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            clearStoredIfReset();
            // Toggles the tapped series, then rebuilds inteCarSeries from every selected item in
            // list order.
            seriesOptions.get(position).setType(!seriesOptions.get(position).isType());
            testDriveSingleAdapter.notifyDataSetChanged();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < seriesOptions.size(); i++) {
                if (seriesOptions.get(i).isType()) {
                    stringBuilder.append(seriesOptions.get(i).getEmployeeNo()).append(",");
                }
            }
            String seriesCodeList = stringBuilder.toString();
            // Example: with ids A and B selected the builder holds "A,B,", which splits into 2
            // pieces, so the trailing comma is cut to give "A,B"; with only A it holds "A,", which
            // splits into 1 piece and gives "A"; with none it holds "", which splits into one
            // empty piece and gives "".
            if (seriesCodeList.split(",").length == 1) {
                inteCarSeries = seriesCodeList.replace(",", "");
            } else {
                inteCarSeries = seriesCodeList.substring(0, seriesCodeList.length() - 1);
            }
            SensorsDataAutoTrackHelper.trackListView(arg0, arg1, position);
        });

        // 任务状态监听
        state.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            clearStoredIfReset();
            // Same toggle-and-join as the series grid, producing stateId from the selected codes.
            stateList.get(position).setType(!stateList.get(position).isType());
            stateAdapter.notifyDataSetChanged();
            StringBuilder stateIdBuilder = new StringBuilder();
            for (PopListBean bean : stateList) {
                if (bean.isType()) {
                    stateIdBuilder.append(bean.getEmployeeNo()).append(",");
                }
            }
            String stateIdList = stateIdBuilder.toString();
            if (stateIdList.split(",").length == 1) {
                stateId = stateIdList.replace(",", "");
            } else {
                stateId = stateIdList.substring(0, stateIdList.length() - 1);
            }
            SensorsDataAutoTrackHelper.trackListView(arg0, arg1, position);
        });
        btn_ok.setOnClickListener(v -> {
            // If Reset was pressed, the stored strings and date fields are cleared before the
            // listener runs, so the caller sees empty values together with isReset set to true.
            if (isReset) {
                endTime = "";
                startTime = "";
                inteCarSeries = "";
                stateId = "";
                tv_end_time.setText("");
                tv_start_time.setText("");
            }
            // setBtnOkIsClickListener must have been called before OK is pressed, because the
            // listener is called here without a null check.
            btnOkIsClickListener.OnClick(v, isReset);
            // Dismissing here triggers selectedTaskCategory, which reads the values already
            // cleared above.
            popupWindow.dismiss();
            isReset = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 初始化内容
     *
     * @param contentView
     */
    private void initFilterBox(View contentView) {
        // Looks up every view the listeners and setters touch, then creates the adapters over the
        // shared lists.
        ll_start_time = (LinearLayout) contentView.findViewById(R.id.ll_start_time);
        ll_end_time = (LinearLayout) contentView.findViewById(R.id.ll_end_time);
        tv_start_time = (TextView) contentView.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) contentView.findViewById(R.id.tv_end_time);
        list_car_popup = (MyGridView) contentView.findViewById(R.id.list_car_popup);
        state = (MyGridView) contentView.findViewById(R.id.state);
        btn_reset = (Button) contentView.findViewById(R.id.btn_reset);
        btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        tv_dismiss = (TextView) contentView.findViewById(R.id.tv_dismiss);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter wraps the same seriesOptions list that getCarType fills, so rows added later
        // appear once it is notified.
        testDriveSingleAdapter = new TestDriveSingleAdapter(context, seriesOptions, "0");
        stateAdapter = new MultipleChoiceAdapter(context, stateList);
    }

    private void selectedTaskCategory(TextView tvTaskCategory) {
        // The anchor returns to its normal colour and icon only when all four stored strings are
        // empty; any one set value shows the selected style.
        if (TextUtils.isEmpty(stateId) && TextUtils.isEmpty(inteCarSeries) && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            tvTaskCategory.setTextColor(ContextCompat.getColor(context, R.color.intention_task_category_txt_selector));
            tvTaskCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, rightNormal, null);
            // On API 23 and above the compound drawable tint is removed so the icon keeps its own
            // colours.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTaskCategory.setCompoundDrawableTintList(null);
            }
        } else {
            tvTaskCategory.setTextColor(ContextCompat.getColor(context, R.color.zeplin_deep_sky_blue));
            tvTaskCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, rightSelect, null);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTaskCategory.setCompoundDrawableTintList(null);
            }
        }
    }

    /**
     * 监听
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //结束时间
            case R.id.ll_end_time:
                selTimeTag = 1;
                mDateTimePicker.get().show();
                break;
            //开始时间
            case R.id.ll_start_time:
                // A new start calendar is created on every start-date click, before the picker is
                // fetched.
                startCalender = Calendar.getInstance();
                // Calendar months are zero based, so this is 1 January 1970. It only matters if
                // the picker is first built from here.
                startCalender.set(1970, 0, 1);
                selTimeTag = 0;
                mDateTimePicker.get().show();
                break;
            //重置按钮
            case R.id.btn_reset:
                // Only the widgets are cleared now; the stored strings wait for OK or the next
                // selection through isReset.
                isReset = true;
                doResetAction();
                break;
            case R.id.tv_dismiss:
                popupWindow.dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called at the start of every new selection: if Reset is pending it wipes the stored strings,
     * and it always clears the flag.
     */
    private void clearStoredIfReset() {
        if (isReset) {
            endTime = "";
            startTime = "";
            inteCarSeries = "";
            stateId = "";
        }
        isReset = false;
    }

    /**
     * Swaps the OK and Reset button colours, empties both date fields and unchecks every item in
     * both grids. Closing with tv_dismiss after Reset leaves the stored strings as they were, and
     * isReset stays set until the next selection or OK.
     */
    private void doResetAction() {
        //切换按钮样式并清除选中状态
        btn_ok.setBackgroundResource(R.color.white);
        btn_ok.setTextColor(context.getResources().getColor(R.color.zeplin_deep_sky_blue));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(context.getResources().getColor(R.color.white_ffffff));
        tv_end_time.setText("");
        tv_start_time.setText("");
        if (seriesOptions != null) {
            for (PopListBean popListBean : seriesOptions) {
                popListBean.setType(false);
            }
            testDriveSingleAdapter.notifyDataSetChanged();
        }
        if (stateList != null) {
            for (PopListBean popListBean : stateList) {
                popListBean.setType(false);
            }
            stateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the text view directly, so initPop must already have run.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        tv_start_time.setText(startTime);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        tv_end_time.setText(endTime);
    }

    /**
     * Marks each series whose id appears in the comma-separated string; it never unchecks others,
     * and ids match nothing if seriesOptions has not loaded yet. A non-empty value needs initPop
     * to have created the adapter first.
     */
    public void setInteCarSeries(String inteCarSeries) {
        this.inteCarSeries = inteCarSeries;
        if (!TextUtils.isEmpty(inteCarSeries)) {
            for (int i = 0; i < inteCarSeries.split(",").length; i++) {
                for (int j = 0; j < seriesOptions.size(); j++) {
                    if (inteCarSeries.split(",")[i].equals(seriesOptions.get(j).getEmployeeNo())) {
                        seriesOptions.get(j).setType(true);
                    }
                }
            }
            testDriveSingleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same marking against stateList, which is already filled by the constructor; a non-empty
     * value also needs the adapter from initPop.
     */
    public void setState(String stateId) {
        this.stateId = stateId;
        if (!TextUtils.isEmpty(this.stateId)) {
            for (int i = 0; i < this.stateId.split(",").length; i++) {
                for (int j = 0; j < stateList.size(); j++) {
                    if (this.stateId.split(",")[i].equals(stateList.get(j).getEmployeeNo())) {
                        stateList.get(j).setType(true);
                    }
                }
            }
            stateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the options, then adds one unselected row per series, keeping the series id in
     * employeeNo so the grid listener and setInteCarSeries can match on it.
     */
    private void getCarType() {
        seriesOptions.clear();
        RetrofitUtils.getInstance(context)
                .getRetrofit()
                .create(CarApi.class)
                .getAllSeries()  //获取传过来的车系
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<AllSerisBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<AllSerisBean>> responseBody) {
                        // Rows are added only on a successful response. The adapter, if already
                        // created, is notified after they are added.
                        if (responseBody.isSuccess()) {
                            for (int i = 0; i < responseBody.getData().size(); i++) {
                                PopListBean popListBean = new PopListBean();
                                popListBean.setName(responseBody.getData().get(i).getSeriesName());
                                popListBean.setEmployeeNo(responseBody.getData().get(i).getSeriesId());
                                popListBean.setType(false);
                                seriesOptions.add(popListBean);
                            }
                            if (testDriveSingleAdapter != null) {
                                testDriveSingleAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    //按钮点击事件对应的接口
    public interface OnBtnOkIsClickListener {
        /**
         * isReset is true when OK follows a Reset, and in that case every stored filter value is
         * empty.
         */
        void OnClick(View v, boolean isReset);
    }
}
