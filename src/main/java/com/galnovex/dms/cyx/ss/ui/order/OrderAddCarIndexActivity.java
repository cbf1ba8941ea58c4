/*
 * Lets the user add vehicles of one already chosen brand, series, model, configuration and color
 * to an order. initToolbar reads those five selections from the launching Intent, prefills the
 * unit price and date, and builds the date picker. initEventAndData then wires the clicks and the
 * price filter. Saving checks quantity and price and returns, under the "vehicleList" extra with
 * RESULT_OK, a list holding one identical OrderVehicleListBean per unit, while cancel returns an
 * empty list the same way. Touches outside the focused field hide the keyboard and reformat the
 * price text, which the save path parses back by stripping commas.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 添加车辆（车系等相关）
 */
public class OrderAddCarIndexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_car_date)
    TextView tvCarDate;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(com.galnovex.dms.isuzu.R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.et_car_price_single)
    EditText etCarPriceSingle;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * Built by getTimerPicker during initToolbar, so it already exists when the date row is
     * clicked.
     */
    private TimePickerView pvTime;
    /**
     * Recreated on every cancel and save, so a returned list never carries entries from an earlier
     * attempt.
     */
    private List<OrderVehicleListBean> carList;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;
    private ColorsallBean colordictBean;
    private String intentBrand;
    private String intentSeries;
    private String intentModel;
    private String productId, productName;
    /**
     * Parsed from the price field at save time; every bean in the result receives this same value.
     */
    private double vehiclePrice = 0;
    private String carIndexName;
    private String intentColor;
    private String intentPackage;

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white)); //状态栏颜色
        UIUtils.setStatusBarFontColor(this, true);  //状态栏字体颜色
        // All five extras are dereferenced below without null checks, so each must be present in
        // the launching Intent or initialisation throws a NullPointerException.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");
        colordictBean = (ColorsallBean) getIntent().getSerializableExtra("colorsallpojo");

        // The color and package ids are cast to int before conversion, while the model, series and
        // brand ids are converted as returned.
        intentColor = String.valueOf((int) colordictBean.getColorId());
        intentPackage = String.valueOf((int) configdictBean.getPackageId());
        intentModel = String.valueOf(modeldictBean.getModelId());
        intentSeries = String.valueOf(seriessdictBean.getSeriesId());
        intentBrand = String.valueOf(brandsallBean.getBrandId());

        // The parts are joined with no separator and passed into every bean as the display name.
        carIndexName = seriessdictBean.getSeriesName() + modeldictBean.getModelName() + configdictBean.getConfigName() + colordictBean.getColorName();
        productId = colordictBean.getProductId();
        productName = colordictBean.getProductName();
        // The price is prefilled only when the color carries a non-empty directive price; the
        // formatted text may contain commas, which getCarIndexList strips before parsing.
        if (!TextUtils.isEmpty(colordictBean.getOemDirectivePrice())) {
            etCarPriceSingle.setText(NumberUtils.qianweifenge(Double.parseDouble(colordictBean.getOemDirectivePrice())));
        }
        getTimerPicker();
        tvCarDate.setText(DateUtils.getPresentTime2());
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        llSave.setOnClickListener(this);
        llDate.setOnClickListener(this);
        // This replaces any filters already on the field with just the emoji filter.
        etCarPriceSingle.setFilters(new InputFilter[]{inputFilter});
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Back finishes without calling setResult, unlike cancel and save.
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.ll_cancel:
                // Cancel still reports RESULT_OK, so the caller can only tell it apart from a save
                // by the empty list.
                carList = new ArrayList<>();
                Intent intent = new Intent();
                intent.putExtra("vehicleList", (Serializable) carList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case com.galnovex.dms.isuzu.R.id.ll_save:
                // Only the literal text "0.00" is rejected here; other zero spellings such as
                // "0.0" go on to getCarIndexList.
                if ("0.00".equals(etCarPriceSingle.getText().toString())) {
                    ToastUtil.s("销售单价不能为0");
                } else {
                    getCarIndexList();
                }
                break;
            case R.id.ll_date:
                pvTime.show();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("CheckResult")
    private void getCarIndexList() {
        carList = new ArrayList<>();
        //此处添加车系名称list
        if (TextUtils.isEmpty(etCarNum.getText().toString())) {
            ToastUtil.s("请输入数量");
            return;
        }
        // parseInt throws on non-numeric or overflowing text; a count of 0 or less leaves the loop
        // unrun, so an empty list is still returned with RESULT_OK.
        int editCarNum = Integer.parseInt(etCarNum.getText().toString());

        if (TextUtils.isEmpty(etCarPriceSingle.getText().toString())) {
            ToastUtil.s("请输入销售单价");
            return;
        }
        // For example "12,345.00" becomes "12345.00" and parses to 12345.0.
        if (etCarPriceSingle.getText().toString().contains(",")) {
            vehiclePrice = Double.parseDouble(etCarPriceSingle.getText().toString().replaceAll(",", ""));
        } else {
            vehiclePrice = Double.parseDouble(etCarPriceSingle.getText().toString());
        }

        // Each bean gets the same date, ids, product, price and name; the empty strings fill
        // constructor slots this screen leaves unset.
        for (int i = 0; i < editCarNum; i++) {
            carList.add(new OrderVehicleListBean("" + DateUtils.getTimeString(tvCarDate), "", "", "", "",
                    "" + modeldictBean.getModelId(), "" + configdictBean.getPackageId(),
                    "", productId, productName, "", "",
                    "" + seriessdictBean.getSeriesId(), "", vehiclePrice, "", "",
                    "" + carIndexName, intentBrand));
        }
        Intent intent = new Intent();
        intent.putExtra("vehicleList", (Serializable) carList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void getTimerPicker() {
        // Each part comes from formatting the current time with a pattern and parsing it back, so
        // a month text of "07" becomes 7.
        int year = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        int month = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        int day = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));

        //时间选择器-自定义条目
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Starting the range at today keeps earlier dates out of the picker.
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1.
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2237, 12, 31);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is written back to the label, and getCarIndexList reads it from
                // there with DateUtils.getTimeString at save.
                tvCarDate.setText(DateUtils.getTimeYYR(date));
            }
        }).setCancelText("取消").setSubmitText("确定").setContentTextSize(18).setTitleSize(20).setTitleText("选择时间").setTitleColor(Color.BLACK)//标题文字颜色 Color.BLACK
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier((float) 1.6).setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setDate(selectedDate).setRangDate(startDate, endDate).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.2f).setTextXOffset(0, 0, 0, 40, 0, -40).build();
    }

    InputFilter inputFilter = new InputFilter() {
        // Matches any single character in the listed surrogate-pair ranges or in the U+2600 to
        // U+27FF block.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE
                | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m = emoji.matcher(source);
            if (m.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined, so a single tap reformats at most once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
                // Text that already contains a comma was formatted earlier and is skipped, since
                // parseDouble would throw on it.
                if (!TextUtils.isEmpty(etCarPriceSingle.getText().toString()) && !etCarPriceSingle.getText().toString().contains(",")) {
                    // "0" is normalised to "0.00" so that the zero check in onClick catches it.
                    if ("0".equals(etCarPriceSingle.getText().toString()) || "0.00".equals(etCarPriceSingle.getText().toString())) {
                        etCarPriceSingle.setText("0.00");
                    } else {
                        // parseDouble throws if the field holds text that is not a plain number.
                        etCarPriceSingle.setText(NumberUtils.formatString(Double.parseDouble(etCarPriceSingle.getText().toString())));
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    public void hideSoftInput(IBinder token) {
        // With a null token nothing is hidden.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add_car_index;
    }
}
