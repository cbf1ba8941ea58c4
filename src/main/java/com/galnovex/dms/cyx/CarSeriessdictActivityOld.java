/*
 * Lets the user pick a car series for a brand handed in by the caller. onCreate reads the brand
 * and two flags from the intent, attaches the list, then calls doAction to fetch that brand's
 * series and fill the rows. A tap either opens the model picker under request code 50002, whose OK
 * result onActivityResult passes straight back to this screen's caller, or returns the chosen
 * series at once. Fetched series are also written to the local database.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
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

//选择车系的页面（直接请求接口）
public class CarSeriessdictActivityOld extends BaseActivity implements View.OnClickListener {

    /**
     * Rows for the adapter, each pairing a series name with its bean; onNext appends to it and
     * then asks the adapter to refresh.
     */
    private List<SingleTextPojo> data = new ArrayList<>();
    /**
     * The same beans without display text, handed in full to the local cache after each response.
     */
    private List<SeriessdictBean> list = new ArrayList<>();
    private SingleTextAdapter adapter;
    private BrandsallBean brandsallBean;
    /**
     * Defaults to true when the extra is absent: a tap goes on to model selection, while false
     * makes the series itself the result.
     */
    private boolean isto_model;
    private boolean isto_color;
    /**
     * Used only as the key for the local cache; the request itself goes through CarApi with the
     * brand id.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_seriessdict);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // The caller must supply this extra, since the next lines read its brand id straight away.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        url = "https://crm.example/cyxdms.basedata/series/getSeriesByBrandId?brandId=" + brandsallBean.getBrandId();
        findViewById(com.galnovex.dms.isuzu.R.id.tv_left).setOnClickListener(this);
        // The last argument gives the adapter mode 0 when a model is chosen next and 1 when only a
        // series is picked.
        adapter = new SingleTextAdapter(this, data, isto_model ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(CarSeriessdictActivityOld.this, Car_Models_ActivityOld.class);
                intent.putExtra("brandsall", brandsallBean);
                // Both the serializable bean and its JSON form are sent so the receiver can read
                // either; a tap on row 2 takes both from data.get(2).
                intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                if (isto_model) {//去选择车型
                    intent.putExtra("isto_color", isto_color);
                    startActivityForResult(intent, 50002);
                } else {//只选车系
                    // The intent only carries the selection back here; its target activity is
                    // never started on this path.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    private void doAction() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class).getSeriessdict((long) brandsallBean.getBrandId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SeriessdictBean>>>(loading, this) {
                    @Override
                    public void onNext(BaseResponse<List<SeriessdictBean>> listBaseResponse) {
                        // For a response of three series this adds three rows and three beans; the
                        // lists start empty and onCreate is the only caller, so rows are not
                        // duplicated.
                        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                            SeriessdictBean seriessdictBean = listBaseResponse.getData().get(i);
                            data.add(new SingleTextPojo(seriessdictBean.getSeriesName(), seriessdictBean));
                            list.add(seriessdictBean);
                        }
                        //缓存到本地
                        SqlLiteUtil.resetCarSeriessData(CarSeriessdictActivityOld.this, list, url);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //将下一级选择的结果原样返回
        if (resultCode == RESULT_OK && requestCode == 50002) {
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
        // Runs for every click, including the back view, after finish has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
