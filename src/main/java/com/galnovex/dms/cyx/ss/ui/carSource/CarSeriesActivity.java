/*
 * Lists the series of a chosen brand and opens the model-type screen for the series tapped.
 * initToolbar reads the brandsall extra, derives the url string from its brand id, and builds the
 * adapter. doAction then empties the rows and requests series for that brand id. onCarSeriesData
 * adds one row per SeriessdictBean, labelled with its series name. It stores the accumulated list
 * with the url through SqlLiteUtil.resetCarSeriessData and refreshes. A tap starts CarTypeActivity
 * with the brand and the chosen series under request code 50002, and a RESULT_OK reply is
 * forwarded upward before this screen finishes.
 */
package com.galnovex.dms.cyx.ss.ui.carSource;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarSeriesContract;
import com.galnovex.dms.cyx.ss.ui.carSource.present.CarSeriesPresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CarSeriesActivity extends BaseActivity<CarSeriesPresenter> implements View.OnClickListener, CarSeriesContract.IView {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private boolean isto_model = false;
    private boolean isto_color = false;
    private List<SeriessdictBean> list = new ArrayList<>();

    private BrandsallBean brandsallBean;

    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_seriessdict;
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // brandsall is required: the url line and doAction both read its brand id without a null
        // check.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        // This string goes with the list to SqlLiteUtil.resetCarSeriessData.
        url = "https://crm.dealer.example/cyxdms.basedata/series/getSeriesByBrandId?brandId=" + brandsallBean.getBrandId();
        data = new ArrayList<>();
        // isto_model is never changed from false here, so the adapter gets 1.
        adapter = new SingleTextAdapter(CarSeriesActivity.this, data, !isto_model ? 1 : 0);
        adapter.setOnItemViewClickListener((v, position) -> {
            // The cast holds because onCarSeriesData stores each SeriessdictBean as its row's
            // pojo; the brand is passed on unchanged.
            startActivityForResult(new Intent(this, CarTypeActivity.class).putExtra("brandsall", brandsallBean).putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo()), 50002);
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, 1,
                R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results keep the series list open; data is the returned Intent, forwarded as this
        // screen's result.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        data.clear();
        // Uses the same brand id as the url, so the stored series list and its url match.
        getPresenter().getCarSeries(brandsallBean.getBrandId());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        // Runs for every click, because finish() only schedules closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCarSeriesData(@Nullable List<? extends SeriessdictBean> carSeriesData) {
        // carSeriesData must be non-null, since its size is read directly; an empty list still
        // stores and refreshes.
        for (int i = 0; i < carSeriesData.size(); i++) {
            SeriessdictBean carinfo_seriessdictBean = carSeriesData.get(i);
            String seriesName = carinfo_seriessdictBean.getSeriesName();
            data.add(new SingleTextPojo(seriesName, carinfo_seriessdictBean));
            list.add(carinfo_seriessdictBean);
        }
        // list keeps every series received, as nothing here clears it.
        SqlLiteUtil.resetCarSeriessData(this, list, url);
        adapter.notifyDataSetChanged();
    }
}
