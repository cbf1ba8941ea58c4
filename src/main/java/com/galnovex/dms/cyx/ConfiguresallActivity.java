/*
 * Shows the configurations available for one vehicle model as a single-column list and passes the
 * user's pick back along a chain of screens. Brand, series and model objects arrive as intent
 * extras, and the model id drives the presenter request and also builds the url handed to
 * SqlLiteUtil. Results reach doActionSuccess, which wraps each item for the adapter and stores the
 * whole batch. Picking a row opens Car_Colorsall_Activity for a result, and a RESULT_OK from it is
 * relayed straight to this screen's caller, while tv_anyway returns at once with no configuration
 * chosen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.cjz.contract.ConfiguresallActivityContact;
import com.galnovex.dms.cyx.cjz.presenter.ConfiguresallActivityPresenter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfiguresallActivity extends BaseActivity<ConfiguresallActivityPresenter> implements ConfiguresallActivityContact.View,View.OnClickListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title_configure)
    TextView tvTitleConfigure;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;
    /**
     * Built over the same data list instance, so items appended to data show up after
     * notifyDataSetChanged.
     */
    private SingleTextAdapter adapter;
    /**
     * Display wrappers for the adapter, each pairing a config name with its bean.
     */
    private List<SingleTextPojo> data;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    /**
     * Replaced in onViewCreated by the "isto_color" extra, which defaults to true when the caller
     * leaves it out.
     */
    private boolean isto_color = false;
    private String url;
    /**
     * Raw beans kept alongside data, passed whole to SqlLiteUtil after each load.
     */
    List<Carinfo_ConfigsdictBean> list = new ArrayList<>();

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The extras must hold Serializable objects of these exact types, or the casts throw
        // ClassCastException.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        // A caller that omits "modelsdict" leaves this null, and the getModelId call below then
        // throws NullPointerException.
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        isto_color = getIntent().getBooleanExtra("isto_color", true);

        // The model id is appended as a query parameter, so model id 12 gives a url ending in
        // modelId=12.
        url = "https://crm.dealer.example/cyxdms.basedata/package/getPackageByModelId?modelId="+modeldictBean.getModelId();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Binding fills tvTitleConfigure, recycleView and the other annotated views, so it must
        // run before any of them are touched below.
        ButterKnife.bind(this);

        if("wsl".equals("wsl")){
            tvTitleConfigure.setText("车型");
        }

        data = new ArrayList<>();
        // The adapter gets mode 0 when isto_color is true and mode 1 otherwise.
        adapter = new SingleTextAdapter(this, data, isto_color == true ? 0 : 1);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this,
                LinearLayoutManager.VERTICAL,
                R.drawable.library_base_decoration_gray_one,
                0));
        recycleView.setAdapter(adapter);

        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(ConfiguresallActivity.this, Car_Colorsall_Activity.class);
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("seriessdict", seriessdictBean);
                intent.putExtra("modelsdict", modeldictBean);
                // Every row's pojo is a Carinfo_ConfigsdictBean because doActionSuccess only ever
                // adds those, so this cast matches what was stored.
                intent.putExtra("configsdict", ((Carinfo_ConfigsdictBean) data.get(position).getPojo()));
                // Each object is sent twice, as a Serializable extra and as a JSON string, so the
                // next screen can read either form.
                intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                intent.putExtra("configsdictJson", GsonUtils.toJson(((Carinfo_ConfigsdictBean) data.get(position).getPojo())));
                intent.putExtra("isto_color",isto_color);
                intent.putExtra("come", "Carinfo_ConfigsdictBean");
                // Request code 50002 is the one onActivityResult checks before passing the result
                // on.
                startActivityForResult(intent, 50002);
            }
        });

    }
    @Override
    protected void initEventAndData() {
        // Starts the load through the presenter before the two click listeners are attached.
        doAction();
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);

    }

    private void doAction() {
        // The presenter is given only the model id, and its results return through
        // doActionSuccess.
        getPresenter().doAction(modeldictBean.getModelId());
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_configursall;
    }

    @Override
    public void doActionSuccess(List<Carinfo_ConfigsdictBean> result) {
        for (int i = 0; i < result.size(); i++) {
            Carinfo_ConfigsdictBean bean = result.get(i);
            data.add(new SingleTextPojo(bean.getConfigName(), bean));
            list.add(bean);
        }
        // The beans are stored first, and the adapter is refreshed after.
        SqlLiteUtil.resetCarConfigureData(ConfiguresallActivity.this, list, url);
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Closing here sets no result, so the caller receives RESULT_CANCELED.
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {

            finish();
        } else if (v.getId() == R.id.tv_anyway) {
            // Picks no configuration: the config and colour extras are empty strings and "anyway"
            // carries the "配置不限" label.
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
        // Runs for every click, including after finish() in either branch, since finish() does not
        // end this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 50002 is forwarded and closes this screen; a cancel leaves
        // the list open for another pick.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
