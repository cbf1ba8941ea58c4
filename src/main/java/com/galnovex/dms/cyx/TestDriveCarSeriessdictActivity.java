/*
 * Shows the test-drive cars that CustomerApi.testDriveCarInfo returns for the modelId extra, each
 * row with its car name and plate number, under a title taken from the "what" extra. A tap on a
 * row returns that car with RESULT_OK and closes the screen. list is the adapter's own data list,
 * so the response is copied into it in place.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.TestCarInfoBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 试驾车辆: the shop's test-drive cars, those of the intended model ("modelId") first. A tap
 * returns the car's testDriveId and carInfoName. The "what" extra is the title.
 */
public class TestDriveCarSeriessdictActivity extends BaseActivity {
    /**
     * tvLeft's id comes from com.galnovex.dms.isuzu's resource class; both annotated fields are
     * set by ButterKnife.bind.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Shared with the adapter by reference; assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    private List<TestCarInfoBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drive_car_activity);
        // bind must follow setContentView, as it looks the ids up in the inflated layout and
        // throws when one is missing.
        ButterKnife.bind(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("what"));
        tvLeft.setOnClickListener(v -> finish());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<TestCarInfoBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<TestCarInfoBean.DataBean, BaseViewHolder>(R.layout.item_test_drive_car, list) {
            @Override
            protected void convert(BaseViewHolder helper, TestCarInfoBean.DataBean item) {
                helper.setText(R.id.tv_car_name, item.getCarInfoName());
                helper.setText(R.id.tv_plate, item.getPlateNumber());
            }
        };
        recycleView.setAdapter(adapter);
        // position indexes list, the same list the adapter shows.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra("testDriveId", list.get(position).getTestDriveId());
            data.putExtra("carInfoName", list.get(position).getCarInfoName());
            setResult(RESULT_OK, data);
            finish();
        });
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).testDriveCarInfo(getIntent().getStringExtra("modelId"))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TestCarInfoBean>(loading, this) {
                    @Override
                    public void onNext(TestCarInfoBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            // Clearing before addAll replaces the rows rather than appending; a
                            // failed response leaves the previous rows.
                            list.clear();
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
