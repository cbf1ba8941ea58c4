/*
 * Lists car brands fetched directly from CarApi, and tapping one opens CarSeriessdictActivityOld
 * for that brand. onCreate builds the data list and adapter, starts the request, then sets the
 * layout and binds views. The request callback fills data and notifies the adapter. The isto_model
 * and isto_color flags pass through to the next screen. When that screen returns RESULT_OK for
 * request 50002, the result intent is passed back to this screen's caller and the screen closes.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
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
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeCarTypeActivityOld extends BaseActivity implements View.OnClickListener {
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the same beans as data, appended in step with it inside the request callback.
     */
    private List<BrandsallBean> list = new ArrayList<>();

    /**
     * These initial values are replaced in onCreate by the intent extras, whose defaults are true
     * for isto_model and false for isto_color.
     */
    private boolean isto_model = false;
    private boolean isto_color = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before doAction, which clears this list and whose callback adds to it.
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 0);
        doAction();
        setContentView(R.layout.activity_like_car_type);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);

        tvLeft.setOnClickListener(this);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(LikeCarTypeActivityOld.this, CarSeriessdictActivityOld.class);
                // Sends the brand both as a typed extra and as JSON; the cast requires the stored
                // pojo to be a BrandsallBean.
                intent.putExtra("brandsall", (BrandsallBean) data.get(position).getPojo());
                intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(position).getPojo()));
                intent.putExtra("isto_model", isto_model);
                intent.putExtra("isto_color", isto_color);
                startActivityForResult(intent, 50002);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored, leaving this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
    private void doAction() {
        loading.show();
        // Clearing first means a repeated call replaces the rows instead of adding a second copy
        // of the brands to data.
        data.clear();
        CarApi carApi = RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class);
        carApi.getBrandsall().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>(loading, this) {

            @Override
            public void onNext(NormalListResult<BrandsallBean> result) {
                // Rows are added only when the response reports success and carries data, so a
                // failed response leaves the list empty.
                if (result.isSuccess() && result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        BrandsallBean bean = result.getData().get(i);
                        // Each brand becomes one row labelled with its brand name, with the bean
                        // kept for the tap handler.
                        data.add(new SingleTextPojo(bean.getBrandName(), bean));
                        list.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
