/*
 * Lists the configuration packages for a chosen model and passes the selection on to the colour
 * screen. initToolbar sets the title and reads the brandsall, seriessdict and modelsdict extras.
 * It then builds the url string and the adapter, and doAction requests packages by the model id.
 * onCarPackageData adds one row per Carinfo_ConfigsdictBean, labelled with its config name. It
 * stores the accumulated list with the url through SqlLiteUtil.resetCarConfigureData and
 * refreshes. A tap opens CarColorActivity with the three earlier beans plus the tapped bean as
 * configsdict, under request code 50002. A RESULT_OK reply is forwarded up before this screen
 * finishes.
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
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarPackageContract;
import com.galnovex.dms.cyx.ss.ui.carSource.present.CarPackagePresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CarPackageActivity extends BaseActivity<CarPackagePresenter> implements View.OnClickListener, CarPackageContract.IView {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    /**
     * Never set to true in this class, so the adapter below is always built with 1.
     */
    private boolean isto_color = false;
    private List<Carinfo_ConfigsdictBean> list = new ArrayList<>();

    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;

    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package;
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        tvTitle.setText("wsl".equals("wsl") ? "车型" : "配置");
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        // modelsdict is required: the url line and doAction both read its model id straight away.
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");

        url = "https://crm.dealer.example/cyxdms.basedata/package/getPackageByModelId?modelId=" + modeldictBean.getModelId();
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, !isto_color ? 1 : 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // CarColorActivity reads configsdict at once for its package id, so this pojo must
                // be the bean stored in onCarPackageData, never null.
                startActivityForResult(new Intent(CarPackageActivity.this, CarColorActivity.class).putExtra("brandsall", brandsallBean).putExtra("seriessdict", seriessdictBean).putExtra("modelsdict", modeldictBean).putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(position).getPojo()), 50002);
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this, 1,
                R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results keep this list open; data is the returned Intent, forwarded as-is.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        data.clear();
        getPresenter().getCarPackage(modeldictBean.getModelId());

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
    public void onCarPackageData(@Nullable List<? extends Carinfo_ConfigsdictBean> carPackageData) {
        // carPackageData must be non-null, since its size is read directly; an empty list still
        // stores and refreshes.
        for (int i = 0; i < carPackageData.size(); i++) {
            Carinfo_ConfigsdictBean carinfo_configsdictBean = carPackageData.get(i);
            String configName = carinfo_configsdictBean.getConfigName();
            data.add(new SingleTextPojo(configName, carinfo_configsdictBean));
            list.add(carinfo_configsdictBean);
        }
        // list keeps every package received, as nothing here clears it, and is stored together
        // with the model-id url.
        SqlLiteUtil.resetCarConfigureData(this, list, url);
        adapter.notifyDataSetChanged();
    }
}
