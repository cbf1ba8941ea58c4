/*
 * A presenter-based color picker. The base activity gets the layout from getLayoutId and calls the
 * hook methods, while Car_Colorsall_ActivityPresenter loads the colors and reports back through
 * doActionSuccess. onViewCreated reads the four caller extras and builds url, onCreate binds the
 * views and sets up the list, and initEventAndData starts the load. onViewCreated must run before
 * initEventAndData, because doAction reads configdictBean. Tapping a row returns the picked color
 * as a RESULT_OK result; tv_left only finishes.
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
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.cjz.contract.Car_Colorsall_ActivityContract;
import com.galnovex.dms.cyx.cjz.presenter.Car_Colorsall_ActivityPresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class Car_Colorsall_ActivityTwo extends BaseActivity<Car_Colorsall_ActivityPresenter> implements Car_Colorsall_ActivityContract.View, View.OnClickListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private LinearLayoutManager layoutManager;
    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;
    private ColorsallBean itempojo;
    /**
     * Grows with each doActionSuccess call and is saved as a whole, together with url.
     */
    private List<ColorsallBean> list = new ArrayList<>();
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_colorsall_two;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");
        // Throws NullPointerException if the configsdict extra is missing, since getPackageId is
        // called on it.
        url = "https://crm.dealer.example/cyxdms.basedata/color/getColorByPackageId?packageId=" + configdictBean.getPackageId();
    }

    /**
     * The override is empty, so this class does no toolbar setup.
     */
    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.setStatusBarColor(Car_Colorsall_ActivityTwo.this,getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(Car_Colorsall_ActivityTwo.this,true);
        // Binds tvLeft and recycleView. initEventAndData later sets a listener on tvLeft, so
        // binding must be done by then.
        ButterKnife.bind(this);
        // data and adapter must exist before doActionSuccess runs, because it appends to data and
        // notifies adapter.
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(Car_Colorsall_ActivityTwo.this, data,1);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);

        listViewClickListener();
    }

    /**
     * Uses the same result keys as Car_Colorsall_ActivityOld, so a caller reads both screens'
     * results the same way.
     */
    private void listViewClickListener() {
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("seriessdict", seriessdictBean);
                intent.putExtra("modelsdict", modeldictBean);
                intent.putExtra("configsdict", configdictBean);
                // position indexes data; the payload is cast back to ColorsallBean and also sent
                // as Gson JSON under colorsallpojoJson.
                intent.putExtra("colorsallpojo", (ColorsallBean) data.get(position).getPojo());
                intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                intent.putExtra("configsdictJson", GsonUtils.toJson(configdictBean));
                intent.putExtra("colorsallpojoJson", GsonUtils.toJson(data.get(position).getPojo()));
                // The come extra tells the caller that the result holds a ColorsallBean.
                intent.putExtra("come", "ColorsallBean");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initEventAndData() {
        doAction();
        tvLeft.setOnClickListener(this);

    }

    private void doAction() {
        // The presenter receives only the package id, and its answer comes back through
        // doActionSuccess.
        getPresenter().doAction(configdictBean.getPackageId());
    }

    @Override
    public void doActionSuccess(List<ColorsallBean> data) {
        for (int i = 0; i < data.size(); i++) {
            itempojo = data.get(i);
            this.data.add(new SingleTextPojo(itempojo.getColorName(), itempojo));
            list.add(itempojo);
        }
        SqlLiteUtil.resetCarColorData(Car_Colorsall_ActivityTwo.this, list, url);
        adapter.notifyDataSetChanged();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tv_left is handled; this screen binds no tv_anyway, so it has no result for picking
        // no color.
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        // Every click is reported, including after finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
