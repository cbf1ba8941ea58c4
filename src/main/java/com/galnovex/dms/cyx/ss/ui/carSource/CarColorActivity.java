/*
 * Lists the colours for a chosen configuration package and hands the full selection to the order
 * screen. initToolbar reads four Serializable extras: brandsall, seriessdict, modelsdict and
 * configsdict. It builds the url string and the adapter, then doAction requests colours by the
 * configuration's package id. onCarColorData adds each ColorsallBean as a row, stores the
 * accumulated list with the url through SqlLiteUtil.resetCarColorData, and refreshes. A tap starts
 * OrderAddCarIndexActivity under request code 50002 with the four beans plus the chosen colour; a
 * RESULT_OK reply is forwarded upward and this screen finishes.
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
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarColorContract;
import com.galnovex.dms.cyx.ss.ui.carSource.present.CarColorPresenter;
import com.galnovex.dms.cyx.ss.ui.order.OrderAddCarIndexActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CarColorActivity extends BaseActivity<CarColorPresenter> implements View.OnClickListener, CarColorContract.IView {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    /**
     * Reused by the loop in onCarColorData, so after a delivery it holds the last colour of that
     * list.
     */
    private ColorsallBean itempojo;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;

    /**
     * Every colour received is kept here and passed whole to SqlLiteUtil.resetCarColorData;
     * nothing here clears it, so later deliveries add to it.
     */
    private List<ColorsallBean> list = new ArrayList<>();
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_color_car;
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        // configsdict is required: the url line and doAction both read its package id with no null
        // check.
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");

        // Built from the package id and handed to SqlLiteUtil together with the colour list.
        url = "https://crm.dealer.example/cyxdms.basedata/color/getColorByPackageId?packageId=" + configdictBean.getPackageId();
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(CarColorActivity.this, data, 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The earlier choices pass through unchanged from this screen's own extras; only
                // the colour comes from the tapped row, whose pojo is the ColorsallBean stored in
                // onCarColorData.
                startActivityForResult(new Intent(CarColorActivity.this, OrderAddCarIndexActivity.class).putExtra("brandsall", brandsallBean).putExtra("seriessdict", seriessdictBean).putExtra("modelsdict", modeldictBean).putExtra("configsdict", configdictBean).putExtra("colorsallpojo", (ColorsallBean) data.get(position).getPojo()), 50002);
            }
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
        // Other results keep the colour list open; data here is the returned Intent, which is
        // forwarded as this screen's result.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        data.clear();
        // The request uses the same package id that went into the url, so the stored list and its
        // url match.
        getPresenter().getCarColor(configdictBean.getPackageId());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        // Runs for every click, since finish() has only scheduled closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCarColorData(@Nullable List<? extends ColorsallBean> carColorData) {
        // Null means nothing to do: no rows, no storage call and no refresh.
        if (carColorData == null) {
            return;
        }
        for (int i = 0; i < carColorData.size(); i++) {
            itempojo = carColorData.get(i);
            String colorName = itempojo.getColorName();
            data.add(new SingleTextPojo(colorName, itempojo));
            list.add(itempojo);
        }
        SqlLiteUtil.resetCarColorData(this, list, url);
        adapter.notifyDataSetChanged();

    }
}
