/*
 * Lists the car series of one brand and either returns the chosen series or passes it on to the
 * model picker. The brand arrives as a Serializable "brandsall" extra. onCreate reads the flags
 * and the brand, builds the series URL and wires up the adapter and its click handling.
 * initEventAndData then asks the presenter for the series of that brand id. The rows arrive
 * through doActionSuccess, which fills the adapter and the local cache. When isto_model is set, a
 * pick opens Car_Models_ActivityTwo, and whatever that screen returns with RESULT_OK is passed up
 * unchanged.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.cjz.contract.CarSeriessdictActivityContract;
import com.galnovex.dms.cyx.cjz.presenter.CarSeriessdictActivityPresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class CarSeriessdictActivityTwo extends BaseActivity<CarSeriessdictActivityPresenter> implements CarSeriessdictActivityContract.View, View.OnClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;

    private List<SingleTextPojo> data;//车系集合
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BrandsallBean brandsallBean;
    private boolean isto_model = false;
    private boolean isto_color = false;//是否去选择颜色

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);

        // The "isto_model" extra defaults to true when absent, so a pick goes on to the model
        // screen unless the caller passes false.
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        // isto_color is only forwarded to the model screen and has no other effect here.
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        // The "brandsall" extra must be present, because the getBrandId call on the next line
        // throws when this is null.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        url = "https://crm.example/cyxdms.basedata/series/getSeriesByBrandId?brandId=" + brandsallBean.getBrandId();
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();
        // The adapter gets mode 0 when a model pick follows and mode 1 when this pick ends the
        // flow.
        adapter = new SingleTextAdapter(this, data, isto_model ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (isto_model) {//需要去选择车型
                    Intent intent = new Intent(CarSeriessdictActivityTwo.this, Car_Models_ActivityTwo.class);
                    intent.putExtra("brandsall", brandsallBean);
                    // The brand and the chosen series each travel twice, as the Serializable bean
                    // and as Gson JSON, so the next screen can read either form.
                    intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                    intent.putExtra("isto_color", isto_color);

                    // onActivityResult matches request code 50002 to forward the model screen's
                    // result.
                    startActivityForResult(intent, 50002);

                } else {
                    // Without the model step, the brand and the chosen series are returned
                    // straight to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(data.get(position).getPojo()));

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_seriessdict;
    }

    @Override
    protected void initEventAndData() {
        doAction();
        tvLeft.setOnClickListener(this);
    }

    private void doAction() {
        getPresenter().doAction(brandsallBean.getBrandId());
    }

    /**
     * Accumulates every series bean received, while data holds the adapter rows wrapping the same
     * beans.
     */
    private List<SeriessdictBean> list = new ArrayList<>();
    /**
     * Set in onCreate and handed to the local cache together with the accumulated series list.
     */
    private String url;

    protected void onViewCreated() {
        super.onViewCreated();
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
    }

    @Override
    public void doActionSuccess(List<SeriessdictBean> list) {
        // Entries are appended to data and list without clearing them first, so each call adds to
        // what earlier calls added. An empty list leaves both unchanged, but the cache is still
        // reset and the adapter is still notified.
        for (int i = 0; i < list.size(); i++) {
            SeriessdictBean pojo = list.get(i);
            data.add(new SingleTextPojo(pojo.getSeriesName(), pojo));
            this.list.add(pojo);
        }

        //缓存到本地
        SqlLiteUtil.resetCarSeriessData(this, this.list, url);//跟新表的数据
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a model screen closed without RESULT_OK, leaves this screen
        // open.
        if (resultCode == RESULT_OK && requestCode == 50002) {//将下一级选择的结果原样返回
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        // Tracking runs for every click, including the back view after finish() has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
