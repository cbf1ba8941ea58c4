package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.widget.TextView;

import com.galnovex.dms.cyx.utils.BaseActivity;

/**
 * A notice about the customer's test drive; the "isFrom" extra is the state shown (e.g. 试驾中,
 * when a drive is still going on and no new one can start).
 */
public class TestDriveTipsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drive_tips_activity);
        TextView tvTip = findViewById(R.id.tv_tip);
        tvTip.setText("该客户" + getIntent().getStringExtra("isFrom") + "，请结束本次试驾后再新建试驾");
        findViewById(R.id.tv_ok).setOnClickListener(v -> finish());
    }
}
