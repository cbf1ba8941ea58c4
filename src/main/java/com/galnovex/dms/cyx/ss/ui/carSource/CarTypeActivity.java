/*
 * Shows the models of one car series as a single-column list and lets the user pick one.
 * initToolbar reads the brand and series passed in the intent, wires the adapter and recycler
 * view, then asks the presenter for that series' models. The presenter answers through
 * onCarTypeData, which fills the list and hands it, with the request URL, to SqlLiteUtil. Tapping
 * a row opens CarPackageActivity with the brand, series and chosen model. When that screen returns
 * RESULT_OK, its result is passed straight back to this activity's caller.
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
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.ui.carSource.contact.CarTypeContract;
import com.galnovex.dms.cyx.ss.ui.carSource.present.CarTypePresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CarTypeActivity extends BaseActivity<CarTypePresenter> implements View.OnClickListener, CarTypeContract.IView {
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;

    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private boolean isto_color = false;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initToolbar() {

        UIUtils.setStatusBarColor(CarTypeActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(CarTypeActivity.this, true);
        // Both sides of the comparison are the same literal, so the title is always set to 款式.
        tvTitle.setText("wsl".equals("wsl") ? "款式" : "车型");
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        // The 'seriessdict' extra is required, because its series id is read on the next line and
        // again in doAction.
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        // Built from the series id and passed only to SqlLiteUtil.resetCarMoldeData along with the
        // loaded models; for example, seriesId 12 gives a URL ending in seriesId=12.
        url = "https://portal.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" + seriessdictBean.getSeriesId();
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(CarTypeActivity.this, data, 0);
        adapter.setOnItemViewClickListener((view, position) -> {
            Intent intent = new Intent(CarTypeActivity.this, CarPackageActivity.class);
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            // Each row's pojo is the ModelsdictBean stored by onCarTypeData, so this cast matches
            // what was added.
            intent.putExtra("modelsdict", (ModelsdictBean) data.get(position).getPojo());
            startActivityForResult(intent,50002);
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        // This must run last, since the request's answer is written into data and adapter, which
        // are created above.
        doAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_type_activity;
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick from CarPackageActivity (request 50002) is forwarded; a cancel
        // leaves this list open.
        if (resultCode==RESULT_OK&&requestCode==50002){
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        // Empties the adapter's rows before asking the presenter again, so a repeated call does
        // not stack duplicate rows.
        data.clear();
        getPresenter().getCarType(seriessdictBean.getSeriesId());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private String url;
    /**
     * Collects every model received. Unlike data, it is never cleared, and the whole of it is
     * passed to SqlLiteUtil.
     */
    private List<ModelsdictBean> list = new ArrayList<>();

    @Override
    public void onCarTypeData(@Nullable List<? extends ModelsdictBean> list) {
        // Each model becomes a row labelled with its model name that also carries the bean itself,
        // which the row click later reads back.
        for (int i = 0; i < list.size(); i++) {
            ModelsdictBean modelsdictBean = list.get(i);
            data.add(new SingleTextPojo(modelsdictBean.getModelName(), modelsdictBean));
            this.list.add(modelsdictBean);
        }
        SqlLiteUtil.resetCarMoldeData(this, this.list, url);
        adapter.notifyDataSetChanged();
    }
}
