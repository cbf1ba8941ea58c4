/*
 * Shows a layout with one button whose click is only reported to Sensors Data analytics. The
 * toolbar hook does nothing, and no result is returned to the caller.
 */
package com.galnovex.dms.cyx.ss.ui.pub;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.R;

public class BottomSheetDialogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.button)
    Button button;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottom_sheet_dialog;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initEventAndData() {
        // The activity itself is the listener, so every click on this button lands in onClick
        // below.
        button.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
