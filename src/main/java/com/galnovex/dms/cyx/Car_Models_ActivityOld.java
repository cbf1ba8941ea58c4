/*
 * Offers the same series model picker without a presenter: onCreate reads the brand and series
 * extras, binds views, wires clicks and starts the request itself. doAction shows the loading
 * view, clears the rows and asks CarApi.getModelsdict for the series' models through the
 * schedulers set by RxUtils. onNext turns each model into a row, passes the accumulated models and
 * url to SqlLiteUtil, and refreshes the adapter. A tapped row opens ConfiguresallActivityOld under
 * request 50002, whose OK result is forwarded up; tv_anyway returns an empty model, configuration
 * and color choice at once.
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
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class Car_Models_ActivityOld extends BaseActivity implements View.OnClickListener {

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
    private List<ModelsdictBean> list = new ArrayList<>();
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, which looks the annotated views up inside it.
        setContentView(R.layout.car_modle_activity);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        // Extras are read before url and doAction, which both call getSeriesId on seriessdictBean,
        // so a missing series extra stops onCreate here.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        url = "https://crm.dealer-portal.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" + seriessdictBean.getSeriesId();
        // The listeners go on after bind, which is what fills tvLeft and tv_anyway.
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                // No brandId extra is sent here, unlike the presenter-based picker.
                Intent intent =new Intent(Car_Models_ActivityOld.this, ConfiguresallActivityOld.class);
                intent.putExtra("brandsall",brandsallBean);
                intent.putExtra("seriessdict",seriessdictBean);
                intent.putExtra("modelsdict",(ModelsdictBean)data.get(position).getPojo());
                intent.putExtra("brandsallJson",GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson",GsonUtils.toJson(seriessdictBean));
                intent.putExtra("modelsdictJson",GsonUtils.toJson(data.get(position).getPojo()));
                intent.putExtra("isto_color", true);

                intent.putExtra("come","ModelsdictBean");
                // 50002 is the code onActivityResult checks before forwarding the result.
                startActivityForResult(intent,50002);

            }
        });
        layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        // Runs last, once the adapter is attached, so the rows that onNext adds are drawn by the
        // list set up above.
        doAction();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply to the configuration request closes this screen; a cancel leaves the
        // list open.
        if(resultCode== RESULT_OK&&requestCode==50002){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    private void doAction() {
        loading.show();
        // Only the rows are cleared; list keeps any earlier models, and all of them are written
        // through SqlLiteUtil on the next success.
        data.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class).getModelsdict( seriessdictBean.getSeriesId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<ModelsdictBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ModelsdictBean>> listBaseResponse) {
                        // getData() is read again on each pass; an empty list adds no rows but
                        // still refreshes storage and the adapter.
                        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                            ModelsdictBean modelsdictBean = listBaseResponse.getData().get(i);
                            data.add(new SingleTextPojo(modelsdictBean.getModelName(), modelsdictBean));
                            list.add(modelsdictBean);

                        }
                        // url is derived from the same series id that the request used, so the
                        // stored models and url belong together.
                        SqlLiteUtil.resetCarMoldeData(Car_Models_ActivityOld.this, list, url);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_anyway) {
            Intent intent =new Intent();
            intent.putExtra("brandsall",brandsallBean);
            intent.putExtra("seriessdict",seriessdictBean);
            intent.putExtra("modelsdict","");
            intent.putExtra("configsdict","");
            intent.putExtra("colorsallpojo","");
            intent.putExtra("anyway","车型不限");
            intent.putExtra("brandsallJson",GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson",GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson",GsonUtils.toJson(""));
            intent.putExtra("configsdictJson",GsonUtils.toJson(""));
            intent.putExtra("colorsallpojoJson",GsonUtils.toJson(""));


            setResult(RESULT_OK,intent);
            finish();
        }
        // Runs for every click, after either branch has already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
