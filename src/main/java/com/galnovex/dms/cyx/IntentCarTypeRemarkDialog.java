/*
 * Dialog-style activity for editing the remark of one row in the caller's list. It receives
 * "position" and "remark" extras and shows the remark in an editable field. Save returns the
 * edited text and the same position with RESULT_OK. Close finishes without setting a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;

public class IntentCarTypeRemarkDialog extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;

    private int position;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intent_car_type_remark_dialog);
        ButterKnife.bind(this);
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // A missing extra gives position 0. The value is echoed back unchanged, so the caller can
        // tell which row the remark belongs to.
        position = getIntent().getIntExtra("position", 0);
        remark = getIntent().getStringExtra("remark");
        initListener();
    }


    private void initListener() {
        tvClose.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
        etRemark.setText(remark);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.rbt_save_add:
                Intent intent = new Intent();
                // The text is returned as typed, without trimming, and may be empty.
                intent.putExtra("remark", etRemark.getText().toString());
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        // Every click is reported to analytics after the switch, including ids the switch does not
        // handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
