/*
 * Shows a vertical list of colors for the configuration the caller passes in, and returns the
 * chosen color as an activity result. onCreate reads four Serializable extras, binds the views,
 * sets up the adapter and click listeners, then calls doAction. doAction fetches colors by package
 * id through Retrofit and RxJava, fills the row list and stores the colors through SqlLiteUtil.
 * Tapping a row or tv_anyway puts the four beans, their JSON forms and the color choice into a
 * RESULT_OK Intent and finishes; tv_left finishes with no result set.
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
import com.galnovex.dms.cyx.bean.ColorsallBean;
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

public class Car_Colorsall_ActivityOld extends BaseActivity implements View.OnClickListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private LinearLayoutManager layoutManager;
    private SingleTextAdapter adapter;
    /**
     * Row models for the adapter; each one wraps a ColorsallBean as its payload so a row click can
     * read it back through getPojo().
     */
    private List<SingleTextPojo> data;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;
    /**
     * Holds whichever bean the onNext loop is handling and is only used as a loop temporary.
     */
    private ColorsallBean itempojo;
    /**
     * Every color received is appended here, and the whole list goes to SqlLiteUtil together with
     * url.
     */
    private List<ColorsallBean> list = new ArrayList<>();
    /**
     * Built from the package id in onCreate and used only as the value passed with the colors to
     * SqlLiteUtil.resetCarColorData.
     */
    private String url;
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorsall);
        UIUtils.setStatusBarColor(Car_Colorsall_ActivityOld.this,getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(Car_Colorsall_ActivityOld.this,true);
        // Binding must happen before tvLeft, tv_anyway or recycleView are used, because those
        // fields stay null until this call.
        ButterKnife.bind(this);
        // These values come from the starting Intent. The configsdict extra must be present,
        // because getPackageId is called on it below; if it is missing, a NullPointerException is
        // thrown there.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");
        url = "https://crm.dealer.example/cyxdms.basedata/color/getColorByPackageId?packageId=" + configdictBean.getPackageId();

        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);
        data = new ArrayList<>();
        // The adapter gets this same data instance, which doAction later clears and refills before
        // calling notifyDataSetChanged.
        adapter = new SingleTextAdapter(Car_Colorsall_ActivityOld.this, data,1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("seriessdict", seriessdictBean);
                intent.putExtra("modelsdict", modeldictBean);
                intent.putExtra("configsdict", configdictBean);
                // position indexes data, so the row payload is cast back to ColorsallBean. The
                // caller gets each bean both as a Serializable and as Gson JSON, and come is set
                // so it knows a color was picked.
                intent.putExtra("colorsallpojo", (ColorsallBean) data.get(position).getPojo());
                intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                intent.putExtra("configsdictJson", GsonUtils.toJson(configdictBean));
                intent.putExtra("colorsallpojoJson", GsonUtils.toJson(data.get(position).getPojo()));
                intent.putExtra("come", "ColorsallBean");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);

        // Runs last so the adapter is already attached when the results arrive and
        // notifyDataSetChanged is called.
        doAction();
    }


    /**
     * Shows the loading indicator and empties data, then requests colors for the configuration's
     * package id. RxUtils.rxSchedulerHelper is applied through compose before the call subscribes
     * with a CommonSubscriber, whose onNext handles the response.
     */
    private void doAction() {
        loading.show();
        data.clear();
        RetrofitUtils.getInstance(Car_Colorsall_ActivityOld.this).getRetrofit().create(CarApi.class).
                getColorsall(configdictBean.getPackageId()).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<List<ColorsallBean>>>() {
            @Override
            public void onNext(BaseResponse<List<ColorsallBean>> response) {
                // Each item becomes one row titled with its color name. If the response list is
                // empty, no rows are added, but resetCarColorData and notifyDataSetChanged still
                // run.
                for (int i = 0; i < response.getData().size(); i++) {
                    itempojo = response.getData().get(i);
                    data.add(new SingleTextPojo(itempojo.getColorName(), itempojo));
                    list.add(itempojo);
                }
                // Receives the accumulated list, not only the items in this response, together
                // with url.
                SqlLiteUtil.resetCarColorData(Car_Colorsall_ActivityOld.this, list, url);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tv_left id is resolved from the isuzu R class, unlike the other ids in this class.
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_anyway) {
            Intent intent = new Intent();
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            intent.putExtra("modelsdict", modeldictBean);
            intent.putExtra("configsdict", configdictBean);
            // No color is chosen here: colorsallpojo is an empty string instead of a bean, anyway
            // holds a fixed label, and colorsallpojoJson holds the JSON of an empty string. Code
            // that reads this result must allow a non-bean value under colorsallpojo.
            intent.putExtra("colorsallpojo", "");
            intent.putExtra("anyway", "颜色不限");
            intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
            intent.putExtra("configsdictJson", GsonUtils.toJson(configdictBean));
            intent.putExtra("colorsallpojoJson", GsonUtils.toJson(""));
            setResult(RESULT_OK, intent);
            finish();
        }
        // Reached for every clicked view, even after finish() in either branch, so each click is
        // reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
