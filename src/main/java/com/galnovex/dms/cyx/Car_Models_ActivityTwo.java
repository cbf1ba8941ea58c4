/*
 * Shows a series' models as rows, with the title set to its own label and no any-model option, and
 * returns the final choice to the caller. onViewCreated reads brand and series from the intent,
 * initEventAndData has the presenter fetch the models, and doActionSuccess fills the rows, stores
 * the models with url through SqlLiteUtil and refreshes the adapter. A tapped row opens
 * ConfiguresallActivityTwo under request 50002, and an OK result from it is forwarded up before
 * this screen closes.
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
public class Car_Models_ActivityTwo extends BaseActivity<Car_Models_ActivityPresenter> implements Car_Models_ActivityContract.View, View.OnClickListener {


    /**
     * Unlike Car_Models_Activity, there is no tv_anyway field here, so the back button is the only
     * click this screen handles itself.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private LinearLayoutManager layoutManager;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private boolean isto_color = false;
    @BindView(R.id.tv_title_model)
    TextView tvTitleModel;
    private List<ModelsdictBean> list = new ArrayList<>();
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        // The condition compares two equal literals, so the title is replaced on every create.
        if ("wsl".equals("wsl")){
            tvTitleModel.setText("款式");
        }
        data = new ArrayList<>();
        adapter =new SingleTextAdapter(this,data,0);
        layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        // The row listener is attached once the adapter exists; it reads brandsallBean and
        // seriessdictBean only at tap time.
        listViewClickListener();
    }

    private void listViewClickListener(){
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                // Neither brandId nor an any-model flag is sent to the next screen.
                Intent intent =new Intent(Car_Models_ActivityTwo.this, ConfiguresallActivityTwo.class);
                intent.putExtra("brandsall",brandsallBean);
                intent.putExtra("seriessdict",seriessdictBean);
                intent.putExtra("modelsdict",(ModelsdictBean)data.get(position).getPojo());
                intent.putExtra("brandsallJson",GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson",GsonUtils.toJson(seriessdictBean));
                intent.putExtra("modelsdictJson",GsonUtils.toJson(data.get(position).getPojo()));
                intent.putExtra("isto_color", true);
                intent.putExtra("come","ModelsdictBean");
                // The same code is checked in onActivityResult before the reply is passed on.
                startActivityForResult(intent,50002);
            }
        });
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The series extra must be present, because the url line and doAction both call
        // getSeriesId on it.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        url = "https://crm.dealer-portal.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" + seriessdictBean.getSeriesId();
    }

    @Override
    protected void initEventAndData() {
        // Needs the extras from onViewCreated already in place.
        doAction();
        tvLeft.setOnClickListener(this);

    }

    private void doAction(){
        getPresenter().doAction( seriessdictBean.getSeriesId());
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide tv_left, recycle_view and tv_title_model, the three views bound
        // here.
        return R.layout.car_modle_activity_two;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back view is matched; any other clicked view just gets tracked.
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other reply keeps this list open for another pick.
        if(resultCode==RESULT_OK&&requestCode==50002){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    public void doActionSuccess(List<ModelsdictBean> modelsdictBeans) {
        // Rows are appended without clearing, so each further success adds its models after the
        // existing ones; an empty list still triggers the store call and a refresh.
        for (int i = 0; i < modelsdictBeans.size(); i++) {
            ModelsdictBean modelsdictBean = modelsdictBeans.get(i);
            data.add(new SingleTextPojo(modelsdictBean.getModelName(), modelsdictBean));
            list.add(modelsdictBean);

        }
        SqlLiteUtil.resetCarMoldeData(Car_Models_ActivityTwo.this, list, url);
        adapter.notifyDataSetChanged();
    }
}
