/*
 * Read-only variant of the remark dialog that shows a remark and a title for one row. It reuses
 * the editable dialog's layout, disables the field, hides the remark layout and the save button,
 * and sets the title from the "title" extra. Only close reacts to clicks, and no result is ever
 * set.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;

public class IntentCarTypeRemarkDialogMingXi extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.ll_remark_layout)
    LinearLayout llRemarkLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private int position;
    private String remark;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intent_car_type_remark_dialog);
        ButterKnife.bind(this);
        rbtSaveAdd.setSelected(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // position is read here but is not used anywhere else in this class.
        position = getIntent().getIntExtra("position", 0);
        remark = getIntent().getStringExtra("remark");
        // Disabling the field keeps the remark visible but not editable.
        etRemark.setEnabled(false);
        llRemarkLayout.setVisibility(View.GONE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        rbtSaveAdd.setVisibility(View.GONE);
        initListener();
    }
    /**
     * Only close gets a listener, since save is hidden here.
     */
    private void initListener() {
        tvClose.setOnClickListener(this);
        etRemark.setText(remark);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tv_close is handled; the analytics call after the switch still runs for any click.
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
