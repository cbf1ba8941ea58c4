/*
 * Lists the car series of one brand and hands the choice on. The presenter loads the series for
 * the brand id passed in, and doActionSuccess fills the list and caches it locally. A tap then
 * either returns the series at once or opens Car_Models_Activity to pick a model, whose result is
 * passed back unchanged. The intent extras are read in onViewCreated, and initEventAndData needs
 * brandsallBean from there to start the request.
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

//选择车系的页面
public class CarSeriessdictActivity extends BaseActivity<CarSeriessdictActivityPresenter> implements CarSeriessdictActivityContract.View, View.OnClickListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Rows shown by the adapter; each SingleTextPojo holds the series name and its
     * SeriessdictBean, which the click handler casts back.
     */
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private BrandsallBean brandsallBean;
    /**
     * isto_model defaults to true, meaning the next step is choosing a model, and isto_color
     * defaults to false; both come from the intent.
     */
    private boolean isto_model;
    private boolean isto_color;
    /**
     * Every series received so far, and the whole list goes to the local cache after each
     * response.
     */
    private List<SeriessdictBean> list = new ArrayList<>();
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        data = new ArrayList<>();
        // The adapter mode is 0 when isto_model is true and 1 otherwise.
        adapter = new SingleTextAdapter(this, data, isto_model ? 0 : 1);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                SeriessdictBean seriessdictBean = (SeriessdictBean) data.get(position).getPojo();
                Intent intent = new Intent(CarSeriessdictActivity.this, Car_Models_Activity.class);
                // The brand and the series go out both as Serializable beans and as JSON strings,
                // along with the brand id on its own.
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("brandId", brandsallBean.getBrandId());
                intent.putExtra("seriessdict", seriessdictBean);
                intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                if (isto_model) {//去选择车型
                    intent.putExtra("isto_color", isto_color);
                    // Request code 50002 ties the model screen's answer to onActivityResult below.
                    startActivityForResult(intent, 50002);
                } else {//只选车系
                    // Returns the intent built for the model screen as the result, so the caller
                    // receives the same brand and series extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The "brandsall" extra is required, because its brand id is read here and again for the
        // request.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        url = "https://crm.example/cyxdms.basedata/series/getSeriesByBrandId?brandId=" + brandsallBean.getBrandId();
    }

    @Override
    protected void initEventAndData() {
        getPresenter().doAction(brandsallBean.getBrandId());
        tvLeft.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_seriessdict;
    }

    @Override
    public void doActionSuccess(List<SeriessdictBean> seriessdictBeans) {
        for (int i = 0; i < seriessdictBeans.size(); i++) {
            // Rows are appended rather than replaced, so each call adds to what is already shown.
            data.add(new SingleTextPojo(seriessdictBeans.get(i).getSeriesName(), seriessdictBeans.get(i)));
            list.add(seriessdictBeans.get(i));
        }
        //缓存到本地
        SqlLiteUtil.resetCarSeriessData(this, list, url);
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        // Every click is reported to the Sensors Data tracker, after the back action for tv_left
        // has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //将下一级选择的结果原样返回
        if (resultCode == RESULT_OK && requestCode == 50002) {
            // Any other result, such as a cancel, does nothing and leaves this page open for
            // another choice.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
