/*
 * Lists the configurations for one vehicle model, fetched directly through a Retrofit CarApi call,
 * and hands the chosen one back to the caller. onCreate reads the brand, series and model extras,
 * sets up the list and its click handling, then calls doAction, whose subscriber fills the rows,
 * stores the beans through SqlLiteUtil and refreshes the adapter. A row click depends on
 * isto_color: when true, the choice goes on to Car_Colorsall_ActivityOld and that screen's
 * RESULT_OK is relayed back; when false, the choice is returned at once. The tv_anyway button
 * returns with no configuration picked.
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
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfiguresallActivityOld extends BaseActivity implements View.OnClickListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;
    /**
     * Wraps the same data list that onNext fills, so rows appear once notifyDataSetChanged is
     * called.
     */
    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private boolean isto_color = false;
    private String url;
    /**
     * Beans collected across responses and passed as a whole to SqlLiteUtil.
     */
    List<Carinfo_ConfigsdictBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before ButterKnife.bind, which looks its views up in it.
        setContentView(R.layout.activity_configursall);

        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Attaches tvLeft, recycleView and tv_anyway, so it must come before the
        // setOnClickListener calls below.
        ButterKnife.bind(this);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        // When the extra is absent this defaults to true, which sends row clicks to the colour
        // screen.
        isto_color = getIntent().getBooleanExtra("isto_color", true);
        // Requires the "modelsdict" extra; without it modeldictBean is null and this line throws.
        // A model id of 12 gives a url ending in modelId=12.
        url = "https://crm.dealer.example/cyxdms.basedata/package/getPackageByModelId?modelId="+modeldictBean.getModelId();
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);
        data = new ArrayList<>();
        // The adapter gets mode 0 when isto_color is true and mode 1 otherwise.
        adapter = new SingleTextAdapter(this, data, isto_color == true ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // True means colour still has to be picked, so the config is passed on instead of
                // being returned.
                if (isto_color) {

                    Intent intent = new Intent(ConfiguresallActivityOld.this, Car_Colorsall_ActivityOld.class);
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    intent.putExtra("modelsdict", modeldictBean);
                    // Each row's pojo is a Carinfo_ConfigsdictBean, since onNext only ever adds
                    // those.
                    intent.putExtra("configsdict", ((Carinfo_ConfigsdictBean) data.get(position).getPojo()));
                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                    intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                    intent.putExtra("configsdictJson", GsonUtils.toJson(((Carinfo_ConfigsdictBean) data.get(position).getPojo())));
                    intent.putExtra("isto_color",isto_color);
                    intent.putExtra("come", "Carinfo_ConfigsdictBean");
                    // 50002 is the request code onActivityResult matches before relaying the
                    // result.
                    startActivityForResult(intent, 50002);
                } else {
                    // Returns the chosen config straight to the caller without an "isto_color"
                    // extra, and ends this screen.
                    Intent intent = new Intent();
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    intent.putExtra("modelsdict", modeldictBean);
                    intent.putExtra("configsdict", ((Carinfo_ConfigsdictBean) data.get(position).getPojo()));
                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                    intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                    intent.putExtra("configsdictJson", GsonUtils.toJson(((Carinfo_ConfigsdictBean) data.get(position).getPojo())));
                    intent.putExtra("come", "Carinfo_ConfigsdictBean");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this,
                LinearLayoutManager.VERTICAL,
                R.drawable.library_base_decoration_gray_one,
                0));
        recycleView.setAdapter(adapter);
        // Called last, after the adapter is attached, so the refresh in onNext reaches a
        // RecyclerView that already has its adapter.
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 50002 is relayed, and it carries the colour screen's
        // intent unchanged; cancelling there keeps this list open.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        // The loading indicator comes from BaseActivity and is shown before the request starts.
        loading.show();
         // Only the display rows are cleared; list keeps any beans from earlier calls, and they
         // are passed to SqlLiteUtil again.
         data.clear();
        Map<String, String> header = new HashMap<>();
        header.put("appRole",sp.getString("currentRole",""));
        header.put("jwt",sp.getString("jwt",""));
        // Requests the configs for the model id. Only onNext is overridden, so errors and
        // completion are left to CommonSubscriber.
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getConfigsdict(modeldictBean.getModelId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<Carinfo_ConfigsdictBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<Carinfo_ConfigsdictBean>> result) {
                        // result.getData() is read on each pass; a response with null data would
                        // throw here.
                        for (int i = 0; i < result.getData().size(); i++) {
                            Carinfo_ConfigsdictBean bean = result.getData().get(i);
                            data.add(new SingleTextPojo(bean.getConfigName(), bean));
                            list.add(bean);
                        }
                        // The beans are stored before the adapter is refreshed.
                        SqlLiteUtil.resetCarConfigureData(ConfiguresallActivityOld.this, list, url);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {

            // No result is set, so the caller sees RESULT_CANCELED.
            finish();
        } else if (v.getId() == R.id.tv_anyway) {
            // No configuration is picked: the config and colour extras are empty strings, and
            // "anyway" carries the "配置不限" label.
            Intent intent = new Intent();
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            intent.putExtra("modelsdict", modeldictBean);
            intent.putExtra("configsdict", "");
            intent.putExtra("colorsallpojo", "");
            intent.putExtra("anyway", "配置不限");
            intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
            intent.putExtra("configsdictJson", GsonUtils.toJson(""));
            intent.putExtra("colorsallpojoJson", GsonUtils.toJson(""));
            setResult(RESULT_OK, intent);
            finish();
        }
        // Runs for every click, including after finish() in either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
