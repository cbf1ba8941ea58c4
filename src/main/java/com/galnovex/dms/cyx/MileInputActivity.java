/*
 * Shows a bottom panel that takes up two thirds of the height, where the user enters the end
 * mileage of a trip. The start mileage comes from the driveEKm extra and the maximum trip length
 * from paramValue. Typing is debounced: 800 ms after the last edit, delayRun shows the trip
 * distance and warns if it exceeds the maximum or if the end is below the start. OK checks the
 * input again and returns driveSKm and driveEKm as the RESULT_OK data.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.widget.DoublePrecisionEditText;

import java.math.BigDecimal;

/**
 * 里程输入
 */
public class MileInputActivity extends BaseActivity implements View.OnClickListener,TextWatcher{//底部弹出

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.tv_start_mile)
    TextView tvStartMile;
    @BindView(R.id.et_end_mile)
    DoublePrecisionEditText etEndMile;
    @BindView(R.id.et_all_mile)
    TextView etAllMile;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private double driveEKm;//起始公里数
    private String maxMileage;// 传过来的最大里程
    private String paramValue;// 传过来的参数值
    private double maxMile;// 最大里程数
    private double startMile;//开始里程
    private double endMile;//结束里程

    /**
     * Created with the activity on the main thread and bound to its looper, so delayRun runs there
     * and may update views and show toasts.
     */
    private Handler handler=new Handler();
    private String editString;
    private String beforeStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mile_input_activity);
        // Integer division runs first: a nowheight of 1000 gives 333 * 2 = 666 pixels, not 667.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight/3*2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
        tvOk.setSelected(true);
        // Defaults to 0 when the extra is absent, so the start shown is 0.0.
        driveEKm=getIntent().getDoubleExtra("driveEKm",0);
        maxMileage=getIntent().getStringExtra("maxMileage");
        paramValue = getIntent().getStringExtra("paramValue");

        if (TextUtils.isEmpty(paramValue)){
            // With no parameter the maximum is 0, so any positive trip distance triggers the
            // over-limit toast.
            maxMile=0;
        }else {
            maxMile = Double.parseDouble(paramValue);
        }


        startMile=driveEKm;
        tvStartMile.setText(""+startMile);
        tvOk.setOnClickListener(this);
        etEndMile.setDecimalDigits(1);
        etEndMile.addTextChangedListener(this);
        reasonWx.setOnClickListener(this);

    }
    private Runnable delayRun=new Runnable() {
        @Override
        public void run() {
            // 输入停止后计算本次行驶里程
            if (!TextUtils.isEmpty(editString) && !(beforeStr.equals(editString))){
                endMile=Double.parseDouble(editString);
                // The casts truncate both values, so this check compares whole kilometres only;
                // onClick later compares the full values.
                if ( (int) endMile<(int)(startMile)){
                    Toast.makeText(MileInputActivity.this, "结束里程不能小于开始里程", Toast.LENGTH_SHORT).show();
                }else {
                    // For example, an end of 120.3 and a start of 100.1 give 20.2, shown in
                    // etAllMile.
                    double allMiles = MileInputActivity.sub(endMile, startMile);
                    etAllMile.setText(""+allMiles);
                    if (allMiles>maxMile ){//判断本次里程是否超出最大里程
                        // With allMiles 20.2 and maxMile 15, the toast reports 5.2 KM over.
                        double v = MileInputActivity.sub(allMiles, maxMile);
                        Toast.makeText(MileInputActivity.this, "本次行驶里程已超出" + v + "KM", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    };

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                if (TextUtils.isEmpty(etEndMile.getText().toString())){
                    Toast.makeText(MileInputActivity.this, "请输入结束里程", Toast.LENGTH_SHORT).show();
                }else if (Double.parseDouble(etEndMile.getText().toString())<(startMile)){
                    Toast.makeText(MileInputActivity.this, "结束里程不能小于开始里程", Toast.LENGTH_SHORT).show();
                }else {
                    endMile = Double.parseDouble(etEndMile.getText().toString());
                    Intent data=new Intent();
                    // The caller receives the start unchanged under driveSKm and the entered end
                    // under driveEKm.
                    data.putExtra("driveSKm",startMile);
                    data.putExtra("driveEKm",endMile);
                    setResult(RESULT_OK,data);
                    MileInputActivity.this.finish();
                }
                break;
            case R.id.reason_wx:
                MileInputActivity.this.finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Going through Double.toString makes BigDecimal use the shortest decimal form of each value.
     * So 0.3 minus 0.1 gives 0.2 rather than 0.19999999999999998, and the result is rounded half
     * up to one decimal place.
     */
    public static double sub(double dV1, double dV2)
    {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(dV1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(dV2));
        return bigDecimal1.subtract(bigDecimal2).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @SuppressLint("NewApi")
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        beforeStr=charSequence.toString();
    }

    @SuppressLint("NewApi")
    @Override
    public void afterTextChanged(Editable editable) {
        if (delayRun != null) {
            //每次editText有变化的时候，则移除上次发出的延迟线程
            handler.removeCallbacks(delayRun);
        }
        // Only the latest text is kept; delayRun reads it when it finally runs.
        editString = editable.toString();

        //延迟800ms，如果不再输入字符，则执行该线程的run方法
        handler.postDelayed(delayRun, 800);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

}
