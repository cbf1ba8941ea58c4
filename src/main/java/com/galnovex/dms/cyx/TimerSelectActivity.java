/*
 * Lets the user pick one day and hands it back to whoever started the page for a result. onCreate
 * wires the date picker and both buttons to the one onClick, which either packs the date into the
 * result or just closes.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Date picker page: OK returns the picked day as "time" (yyyy-MM-dd) with RESULT_OK; cancel
 * returns nothing.
 */
public class TimerSelectActivity extends AppCompatActivity implements View.OnClickListener {
    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_select_activity);
        datePicker = findViewById(R.id.date_picker);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            Intent intent = new Intent();
            // DatePicker months start at 0, hence the +1: month index 2 with day 5 gives the text
            // -03-05. The fixed locale keeps the output independent of the device's default
            // locale.
            intent.putExtra("time", String.format(Locale.CHINA, "%04d-%02d-%02d",
                    datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
            setResult(RESULT_OK, intent);
        }
        // Both buttons close the page. Cancel sets no result, so the caller sees RESULT_CANCELED
        // with no data.
        finish();
    }
}
