/*
 * Lets the user pick one SaleNameByMenuIdBean from a list passed in by the caller, and hands it
 * back as the activity result. The list arrives as the serializable "salesNameBeans" extra and is
 * shown through SalesNameNewAdapter. A click on an item's single-click layout puts that bean in
 * the "SalesName" extra with RESULT_OK and closes the screen, while tvLeft closes it without
 * setting a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.adapters.SalesNameNewAdapter;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SalesNameActivity extends BaseActivity implements View.OnClickListener {


    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    public List<SaleNameByMenuIdBean> salesNameBeans = new ArrayList<>();
    private List<SaleNameByMenuIdBean> data = new ArrayList<>();
    private SalesNameNewAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_name);
        // Must follow setContentView so the views exist, and precede the listener setup, since
        // tvLeft is null until bound.
        ButterKnife.bind(this);
        tvLeft.setOnClickListener(this);

        data = (List<SaleNameByMenuIdBean>) getIntent().getSerializableExtra("salesNameBeans");

        adapter = new SalesNameNewAdapter(this, data);
        layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new SalesNameNewAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only clicks on this view id return a result; clicks on other item views are
                // ignored.
                if (view.getId() == R.id.library_base_item_single_click_layout) {
                    Intent intent = new Intent();
                    intent.putExtra("SalesName", data.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            // No setResult call here, so the caller receives RESULT_CANCELED.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
