/*
 * Shows the models of one vehicle series as a one-column list and passes the user's choice back to
 * the caller. Brand and series arrive as intent extras in onViewCreated, and initEventAndData then
 * asks the presenter for that series' models. doActionSuccess turns each model into a row, hands
 * the collected models and url to SqlLiteUtil, and refreshes the adapter. Tapping a row starts
 * ConfiguresallActivity with request code 50002, and an OK result from it is sent straight back up
 * before this screen closes. tv_anyway instead returns at once, with model, configuration and
 * color left as empty strings.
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
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.cjz.contract.Car_Models_ActivityContract;
import com.galnovex.dms.cyx.cjz.presenter.Car_Models_ActivityPresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

//选择车型的页面
public class Car_Models_Activity extends BaseActivity<Car_Models_ActivityPresenter> implements Car_Models_ActivityContract.View, View.OnClickListener {

    /**
     * tv_left comes from the com.galnovex.dms.isuzu R class, and onClick compares against that same
     * class, so both references must stay on one R.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private LinearLayoutManager layoutManager;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private boolean isto_color = false;
    /**
     * Brand id from the incoming intent, 0 when the extra is absent; its only use is being
     * forwarded to the configuration screen.
     */
    private int brandId;
    @BindView(R.id.tv_title_model)
    TextView tvTitleModel;
    /**
     * Every model received by doActionSuccess, in arrival order. It is never cleared, so the whole
     * accumulated list is what gets written through SqlLiteUtil.
     */
    private List<ModelsdictBean> list = new ArrayList<>();
    /**
     * Built from the series id in onViewCreated; its only use is as an argument to
     * resetCarMoldeData.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        if ("wsl".equals("wsl")){
            tvTitleModel.setText("款式");
        }
        // The adapter is given this list, and rows show up only after doActionSuccess appends to
        // it and calls notifyDataSetChanged.
        data = new ArrayList<>();
        adapter =new SingleTextAdapter(this,data,0);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        // brandsallBean, seriessdictBean and brandId are read when a row is tapped, not here, so
        // the listener sees the values set later in onViewCreated.
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                Intent intent = new Intent(Car_Models_Activity.this, ConfiguresallActivity.class);
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("brandId", brandId);
                intent.putExtra("seriessdict", seriessdictBean);
                // position indexes data, so row order must stay the order in which doActionSuccess
                // appended the models.
                intent.putExtra("modelsdict", (ModelsdictBean)data.get(position).getPojo());
                intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                intent.putExtra("modelsdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                intent.putExtra("isto_color", true);

                intent.putExtra("come","ModelsdictBean");
                // 50002 must match the check in onActivityResult, or the configuration picked on
                // the next screen never reaches this screen's caller.
                startActivityForResult(intent, 50002);

            }
        });
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The series extra must be present: the url line below and doAction both call getSeriesId
        // on seriessdictBean.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        url = "https://crm.dealer-portal.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" + seriessdictBean.getSeriesId();

        brandId = getIntent().getIntExtra("brandId", 0);

    }


    @Override
    protected void initEventAndData() {
        // Depends on seriessdictBean already being read from the intent in onViewCreated.
        doAction();
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);

    }

    private void doAction(){
        getPresenter().doAction( seriessdictBean.getSeriesId());
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_modle_activity;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_anyway) {
            Intent intent = new Intent();
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            intent.putExtra("modelsdict", "");
            intent.putExtra("configsdict", "");
            intent.putExtra("colorsallpojo", "");
            intent.putExtra("anyway", "车型不限");
            intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson", GsonUtils.toJson(""));
            intent.putExtra("configsdictJson", GsonUtils.toJson(""));
            intent.putExtra("colorsallpojoJson", GsonUtils.toJson(""));


            setResult(RESULT_OK, intent);
            finish();
        }
        // Reached on every click, including both branches that finish the screen.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, such as backing out of the configuration screen, leaves this list
        // open so another row can be picked.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void doActionSuccess(List<ModelsdictBean> modelsdictBeans) {
        // Nothing is cleared first: a first success with 3 models and a second with 2 give 5 rows,
        // and list then holds all 5. An empty response adds no rows but still calls
        // resetCarMoldeData and refreshes the adapter.
        for (int i = 0; i < modelsdictBeans.size(); i++) {
            ModelsdictBean modelsdictBean = modelsdictBeans.get(i);
            data.add(new SingleTextPojo(modelsdictBean.getModelName(), modelsdictBean));
            list.add(modelsdictBean);

        }
        SqlLiteUtil.resetCarMoldeData(Car_Models_Activity.this, list, url);
        adapter.notifyDataSetChanged();
    }
}
