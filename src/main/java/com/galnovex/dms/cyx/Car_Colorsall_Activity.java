/*
 * Lists the colors for one configuration package and returns either the chosen color or a
 * no-preference answer, always together with the brand, series, model and configuration that came
 * in. onViewCreated reads those four beans from the intent and builds the cache URL from the
 * package id. initEventAndData asks the presenter for the colors of that package and hooks up the
 * back and no-preference views. The colors arrive through doActionSuccess, which fills the adapter
 * and the local cache. Every exit other than back sets RESULT_OK with both Serializable and Gson
 * JSON copies of each bean.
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

/**
 * description:   颜色的选择
 */

public class Car_Colorsall_Activity extends BaseActivity<Car_Colorsall_ActivityPresenter> implements Car_Colorsall_ActivityContract.View, View.OnClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    /**
     * Lets the user finish without picking a color; onClick builds that result.
     */
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;


    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;

    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;

    /**
     * Built in onViewCreated and passed to the local cache along with the received colors.
     */
    private String url;


    /**
     * The "configsdict" extra must be present, because its package id builds the url here and is
     * read again in doAction. A null bean throws at that point.
     */
    protected void onViewCreated() {
        super.onViewCreated();
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");
        url = "https://crm.example/cyxdms.basedata/color/getColorByPackageId?packageId=" + configdictBean.getPackageId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);

        data = new ArrayList<>();
        // The adapter uses mode 1, the same mode the series screen uses when its pick ends the
        // flow.
        adapter = new SingleTextAdapter(this, data, 1);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The result carries all four upstream beans plus the picked ColorsallBean, each
                // as Serializable and as JSON. It also sets come to "ColorsallBean" so the
                // receiver can tell where it came from.
                Intent intent = new Intent();
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("seriessdict", seriessdictBean);
                intent.putExtra("modelsdict", modeldictBean);
                intent.putExtra("configsdict", configdictBean);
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
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_colorsall;
    }

    @Override
    protected void initEventAndData() {
        doAction();
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);
    }

    private void doAction() {
        // This relies on configdictBean having been set in onViewCreated before initEventAndData
        // runs.
        getPresenter().doAction(configdictBean.getPackageId());
    }

    private List<ColorsallBean> list = new ArrayList<>();
    /**
     * Overwritten on each loop pass, so afterwards it holds the last color received, or keeps its
     * earlier value when the list is empty.
     */
    private ColorsallBean itempojo;

    @Override
    public void doActionSuccess(List<ColorsallBean> list) {
        // Colors are appended to data and list without clearing them, so repeated calls accumulate
        // rows. The cache reset and the adapter refresh run even for an empty list.
        for (int i = 0; i < list.size(); i++) {
            itempojo = list.get(i);
            data.add(new SingleTextPojo(itempojo.getColorName(), itempojo));
            this.list.add(itempojo);
        }
        //缓存到本地
        SqlLiteUtil.resetCarColorData(this, this.list, url);//跟新表的数据
        adapter.notifyDataSetChanged();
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
            intent.putExtra("modelsdict", modeldictBean);
            intent.putExtra("configsdict", configdictBean);
            // On this path colorsallpojo is a String rather than a ColorsallBean, and come is not
            // set. A receiver must check for the anyway extra or the extra's type before casting.
            intent.putExtra("colorsallpojo", "");//空
            intent.putExtra("anyway", "颜色不限");

            intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
            intent.putExtra("configsdictJson", GsonUtils.toJson(configdictBean));
            intent.putExtra("colorsallpojoJson", GsonUtils.toJson(""));
            setResult(RESULT_OK, intent);
            finish();
        }
        // Tracking runs for every click, after whichever branch handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
