/*
 * Form screen that adds or edits one kept vehicle and returns it to the caller as an activity
 * result; it does not store the vehicle itself. The title extra sets the mode: the add title gives
 * an empty form, and any other title fills the form from the serializable data extra. Save first
 * checks that brand and series are filled, then builds a KeepingVehiclesDTOBean from the fields
 * and returns it under keepingVehiclesDTO with RESULT_OK. A speech screen, started with request
 * code 3, can fill the remark, and an inherited date picker fills the buy time.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

/**
 * 保有车辆的修改添加
 */
public class ReservedvehicleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_brand_name)
    EditText etBrandName;
    @BindView(R.id.re_brand_layout)
    RelativeLayout reBrandLayout;
    @BindView(R.id.et_chexi_name)
    EditText etChexiName;
    @BindView(R.id.re_chexi_layout)
    RelativeLayout reChexiLayout;
    @BindView(R.id.et_model)
    EditText etModel;
    @BindView(R.id.re_model_layout)
    RelativeLayout reModelLayout;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.re_vin_layout)
    RelativeLayout reVinLayout;
    @BindView(R.id.re_buy_time)
    RelativeLayout reBuyTime;
    @BindView(R.id.et_buy_car_year)
    EditText etBuyCarYear;
    @BindView(R.id.re_buy_car_year_layout)
    RelativeLayout reBuyCarYearLayout;
    @BindView(R.id.et_mile)
    EditText etMile;
    @BindView(R.id.re_mile_layout)
    RelativeLayout reMileLayout;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;
    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    MyEditTextForScorllViewLeft etRemark;
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;

    /**
     * Sets the mode for the whole screen. It is compared with the add title both in onCreate and
     * on save, so both checks must use the same string.
     */
    private String title;
    private Intent intent;
    private KeepingVehiclesDTOBean keepingVehiclesDTOBean;
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserved_vehicle_activity);
        ButterKnife.bind(this);
        rbtSave.setSelected(true);
        // The title extra must be present, because equals is called on it directly.
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        if(title.equals("添加保有车辆")){
            rbtSave.setText("添加");

        }else {
            //修改保有车辆,填充数据
            rbtSave.setText("保存修改");
            // Read only in edit mode. In add mode the field stays null until pushData creates a
            // bean.
            keepingVehiclesDTOBean = (KeepingVehiclesDTOBean) getIntent().getSerializableExtra("data");
            setDataToView();
        }
        // Called in both modes, and after setDataToView, with the buy time view and the car age
        // field.
        getTimerPickerSearchNoHourClue(tvBuyTime,etBuyCarYear);
        initListener();
    }
    //修改保有车辆填充数据
    private void setDataToView() {

        // Each field is set only when its stored value is non-empty, so a null or empty value
        // leaves the layout's default text.
        if (!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepVehiclesBrand())) {
            etBrandName.setText(keepingVehiclesDTOBean.getKeepVehiclesBrand());

        }
        if (!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepVehiclesSeries())) {
            etChexiName.setText(keepingVehiclesDTOBean.getKeepVehiclesSeries());

        }
        if (!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepVehiclesModel())) {
            etModel.setText(keepingVehiclesDTOBean.getKeepVehiclesModel());

        }
        if (!TextUtils.isEmpty(keepingVehiclesDTOBean.getVin())) {
            etVin.setText(keepingVehiclesDTOBean.getVin());

        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getBuyDate())){
            // buyDate must be a numeric string, because Long.parseLong throws
            // NumberFormatException for anything else. The parsed value is shown as a yyyy-MM-dd
            // date.
            tvBuyTime.setText(DateUtil.longToDateString(Long.parseLong(keepingVehiclesDTOBean.getBuyDate()), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(keepingVehiclesDTOBean.getBoughtCarsAge())) {
            etBuyCarYear.setText(keepingVehiclesDTOBean.getBoughtCarsAge());

        }
        if (!TextUtils.isEmpty(keepingVehiclesDTOBean.getDrivingMileage())) {
            etMile.setText(keepingVehiclesDTOBean.getDrivingMileage());

        }
        if (!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepingRemark())) {
            etRemark.setText(keepingVehiclesDTOBean.getKeepingRemark());

        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        reBuyTime.setOnClickListener(this);
        FunctionConfigBean functionConfig = Hawk.get("functionConfig");
        // The speak button is hidden only when a functionConfig is stored and its speech value
        // equals this code. With no stored config the button stays visible, and its click listener
        // is attached in either case.
        if (functionConfig!=null&&functionConfig.getSpeech()==10041002){
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }
        tvSpeak.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This local id shadows the field of the same name.
        int id = v.getId();
        if (id == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        } else if (id == R.id.rbt_save) {
            // Brand is checked before series, so only the first missing value is reported, and
            // nothing is returned.
            if (TextUtils.isEmpty(etBrandName.getText().toString())) {
                Toast.makeText(ReservedvehicleActivity.this, "品牌不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etChexiName.getText().toString())) {
                Toast.makeText(ReservedvehicleActivity.this, "车系不能为空", Toast.LENGTH_SHORT).show();
            } else if (title.equals("添加保有车辆")){
                doAddCar();
            }else {
                doUpdateCar();
            }

        } else if (id == R.id.re_buy_time) {
            // Hides the soft keyboard first so that it does not cover the picker.
            KeyboardUtils.hideKeyboard(reBuyTime);
            pvTimeArrive.show();

        } else if (id == com.galnovex.dms.isuzu.R.id.tv_speak) {
            if (ViewCanClickUtils.isFastClick()){
                // Starts the speech screen only when ViewCanClickUtils.isFastClick() returns true.
                // Request code 3 is the code that onActivityResult matches.
                startActivityForResult(new Intent(ReservedvehicleActivity.this, BaiDuOcrSpeechActivity.class),3);
            }
        }
        // Runs for every click, including the one that calls finish, after the branch above has
        // been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 修改保有车辆
     */
    private void doUpdateCar() {
        // Edit and add both go through pushData, so the returned intent does not show which mode
        // produced it.
        pushData();
    }

    /**
     * 添加保有车辆
     */
    private void doAddCar() {
        pushData();
    }
    private void pushData() {
        // Always a fresh bean, even in edit mode, so only the fields set below reach the caller.
        // Values in the incoming bean that are not copied here are not returned.
        keepingVehiclesDTOBean = new KeepingVehiclesDTOBean();
        keepingVehiclesDTOBean.setKeepVehiclesBrand(etBrandName.getText().toString());
        keepingVehiclesDTOBean.setKeepVehiclesSeries(etChexiName.getText().toString());
        keepingVehiclesDTOBean.setKeepVehiclesModel(etModel.getText().toString());
        keepingVehiclesDTOBean.setVin(etVin.getText().toString());
        // An empty buy time gives buyDate as an empty string, not null. Otherwise
        // getTimeStringNoHour converts the shown date, and String.valueOf stores the result as
        // text.
        if(!TextUtils.isEmpty(tvBuyTime.getText().toString())){
            keepingVehiclesDTOBean.setBuyDate(String.valueOf(getTimeStringNoHour(tvBuyTime)));
        }else {
            keepingVehiclesDTOBean.setBuyDate("");
        }
        keepingVehiclesDTOBean.setBoughtCarsAge(etBuyCarYear.getText().toString());
        keepingVehiclesDTOBean.setDrivingMileage(etMile.getText().toString());
        keepingVehiclesDTOBean.setKeepingRemark(etRemark.getText().toString());
        intent = new Intent();
        intent.putExtra("keepingVehiclesDTO", keepingVehiclesDTOBean);
        // setResult comes before finish so that the caller receives RESULT_OK together with the
        // bean.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the speech screen (request 3) returns its text for the remark
        if (resultCode == RESULT_OK && requestCode == 3 && data != null) {
            // Replaces any remark already typed instead of appending to it. resultTest is the
            // extra key read from the speech screen's result.
            etRemark.setText(data.getStringExtra("resultTest"));
        }
    }
}
