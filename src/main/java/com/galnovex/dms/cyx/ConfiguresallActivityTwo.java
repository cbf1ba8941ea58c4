/*
 * Shows the configurations available for one vehicle model as a single-column list and passes the
 * chosen one back up the selection chain. The brand, series and model beans arrive as intent
 * extras, and the model id drives the presenter request. Its result comes back through
 * doActionSuccess, which fills the adapter's rows and hands the beans with a request address to
 * SqlLiteUtil. A tap either opens the colour screen and relays its result, or returns the
 * selection at once, depending on isto_color.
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

/**
 * 配置三级菜单级配置列表
 */
public class ConfiguresallActivityTwo extends BaseActivity<ConfiguresallActivityPresenter> implements ConfiguresallActivityContact.View,View.OnClickListener {

    /**
     * Selection context from the previous screen, forwarded unchanged in every outgoing intent as
     * Serializable extras and as Gson JSON strings.
     */
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SingleTextAdapter adapter;
    /**
     * Rows shown by the adapter; each row carries its Carinfo_ConfigsdictBean as the pojo, so a
     * tap at position i can recover the full bean.
     */
    private List<SingleTextPojo> data;
    /**
     * When true, a tapped configuration leads on to the colour screen; when false, the tap ends
     * this screen with the choice as its result. The intent value defaults to true if the extra is
     * absent.
     */
    private boolean isto_color = false;
    private String url;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title_configure)
    TextView tvTitleConfigure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_configursall_two;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        isto_color = getIntent().getBooleanExtra("isto_color", true);
        // The model bean must be in the intent, because this address and the presenter request
        // both read its model id.
        url = "https://crm.carmaker.example/cyxdms.basedata/package/getPackageByModelId" +
                "?modelId=" + modeldictBean.getModelId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改状态栏字体颜色
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        if ("wsl".equals("wsl")){
            tvTitleConfigure.setText("车型");
        }
        data = new ArrayList<>();
        // The adapter gets mode 0 when taps lead to the colour screen and mode 1 when a tap
        // returns the choice directly.
        int mode = 0;
        if (!isto_color) {
            mode = 1;
        }
        adapter = new SingleTextAdapter(this, data, mode);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        // The adapter is attached while data is still empty; doActionSuccess later fills this same
        // list object and notifies, so data must not be swapped for a new list.
        recycleView.setAdapter(adapter);
        listViewClickListener();
    }

    /**
     * Every configuration received so far, kept alongside data and passed whole to SqlLiteUtil;
     * nothing clears it, so a second success callback would append to it.
     */
    List<Carinfo_ConfigsdictBean> list = new ArrayList<>();

    private void listViewClickListener() {
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int i) {
                if (isto_color) {
                    // Request code 50002 ties this launch to onActivityResult, which forwards the
                    // colour screen's result.
                    Intent intent = new Intent(ConfiguresallActivityTwo.this, Car_Colorsall_ActivityTwo.class);
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    intent.putExtra("modelsdict", modeldictBean);
                    // Both branches put the same keys: the four beans as Serializable and as JSON,
                    // plus come set to Carinfo_ConfigsdictBean. Only the colour branch adds
                    // isto_color.
                    intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(i).getPojo());

                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                    intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                    intent.putExtra("configsdictJson", GsonUtils.toJson(data.get(i).getPojo()));

                    intent.putExtra("isto_color", isto_color);
                    intent.putExtra("come", "Carinfo_ConfigsdictBean");
                    startActivityForResult(intent, 50002);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    intent.putExtra("modelsdict", modeldictBean);
                    intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(i).getPojo());

                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                    intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                    intent.putExtra("configsdictJson", GsonUtils.toJson(data.get(i).getPojo()));

                    intent.putExtra("come", "Carinfo_ConfigsdictBean");
                    ConfiguresallActivityTwo.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initEventAndData() {
        // Starts loading the model's configurations; the list fills only when the presenter calls
        // back doActionSuccess.
        doAction();
        tvLeft.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back label closes the screen; every click routed here still reaches the
        // analytics call below.
        if (view.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void doAction() {
        getPresenter().doAction(modeldictBean.getModelId());
    }

    @Override
    public void doActionSuccess(List<Carinfo_ConfigsdictBean> carinfo_configsdictBeans) {
        // Each bean becomes one row whose text is its config name; three beans yield three rows,
        // appended in arrival order after any existing rows.
        for (int i = 0; i < carinfo_configsdictBeans.size(); i++) {
            Carinfo_ConfigsdictBean carinfo_configsdictBean = carinfo_configsdictBeans.get(i);
            data.add(new SingleTextPojo(carinfo_configsdictBean.getConfigName(), carinfo_configsdictBean));

            list.add(carinfo_configsdictBean);
        }

        //批量插入数据
        SqlLiteUtil.resetCarConfigureData(this, list, url);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result from the colour screen is forwarded: the child's intent becomes
        // this screen's result and the screen closes, so the choice travels back past both
        // screens. A cancelled result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
