/*
 * Competitor-entry screen used from archive editing. It uses the same layout and pickers:
 * onActivityResult writes each pick into dataBean, and save returns dataBean under competitorDTO
 * with RESULT_OK. Save performs no checks, so a partly filled entry can be returned, and the
 * series picker opens with whatever brandId holds. In edit mode (title 修改竞品), dataBean is the
 * passed-in entry and brandId is recovered from its level. The focus-point label is not prefilled
 * in that mode.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.ss.ui.carSource.CompeteBrandActivity;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增竞品
 */

public class AddCompteActivityEditArchive extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.re_brand)
    RelativeLayout reBrand;
    @BindView(R.id.re_chexi)
    RelativeLayout reChexi;
    @BindView(R.id.re_guanzhu)
    LinearLayout reGuanzhu;

    @BindView(R.id.rbt_save)
    TextView rbtSave;

    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_chexi)
    TextView tvChexi;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;
    private Intent intent;
    private String title;
    private static final int BRAND_SELECT = 1;//竞品品牌

    private static final int CHEXI_SELECT = 2;//竞品车系
    private static final int BUY_CAR_REASON = 3;//竞品关注点
    /**
     * Brand id from the last brand pick, or the one recovered from the edited entry. It is passed
     * to the series picker, and a later series pick stores it as parentId.
     */
    private String brandId;
    private String brandFailModelDesc;
    private String chexiId;
    private String chexiFailModelDesc;
    /**
     * The entry returned on save. In edit mode it becomes the same object as dataBeanUpdata, so
     * picks modify the passed-in bean.
     */
    private SelectFailModelDTOBean dataBean = new SelectFailModelDTOBean();
    private SelectFailModelDTOBean dataBeanUpdata = new SelectFailModelDTOBean();
    private List<BuyCarReasonBeanNew.DataBean> focusPoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_contest_activity);
        ButterKnife.bind(this);
        rbtSave.setSelected(true);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // A title extra is required here, because equals is called on it. Only 修改竞品 loads an
        // existing entry.
        if (title.equals("修改竞品")) {

            // Only the brand, series and remark fields are filled from the entry. The focus-point
            // label stays blank until a new pick, while the bean keeps whatever list it came with.
            dataBeanUpdata = (SelectFailModelDTOBean) getIntent().getSerializableExtra("data");
            tvBrand.setText(dataBeanUpdata.getFailBrand());
            tvChexi.setText(dataBeanUpdata.getFailSeries());
            etRemark.setText(dataBeanUpdata.getCompetitorRemark());

            dataBean = dataBeanUpdata;
            // The edited entry's brand: a brand pick stored it as failModelId (level 1), a series
            // pick as parentId.
            brandId = "1".equals(dataBeanUpdata.getLevel()) ? dataBeanUpdata.getFailModelId() : dataBeanUpdata.getParentId();
        }
        initListener();
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        reBrand.setOnClickListener(this);
        reChexi.setOnClickListener(this);
        reGuanzhu.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbt_save:
                // The remark is refreshed and dataBean is returned as it stands. Nothing is
                // required, so a new entry the user never touched is returned holding only the
                // remark.
                dataBean.setCompetitorRemark(etRemark.getText().toString());
                Intent intent2 = new Intent();
                intent2.putExtra("competitorDTO", dataBean);
                Log.e("回传的竞品", dataBean.toString()+"=====");
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.re_brand:
                 // Level 1 with an empty brandId asks the picker for brands.
                 intent = new Intent(this, CompeteBrandActivity.class);
                intent.putExtra("title", "竞争品牌");
                intent.putExtra("level", "1");
                intent.putExtra("brandId", "");
                startActivityForResult(intent, BRAND_SELECT);
                break;
            case R.id.re_chexi:

                 // There is no brand check here. brandId is null unless a brand was picked on this
                 // screen or an entry is edited.
                 intent = new Intent(this, CompeteBrandActivity.class);
                intent.putExtra("title", "竞争车系");
                intent.putExtra("level", "2");
                // The brandId extra may be null when this is a new entry and no brand has been
                // picked yet.
                intent.putExtra("brandId", brandId);
                startActivityForResult(intent, CHEXI_SELECT);
                break;
            case R.id.re_guanzhu:
                 intent = new Intent(this, BuyCarHobbyActivityDialog.class);
                intent.putExtra("title", "竞品关注点");
                startActivityForResult(intent, BUY_CAR_REASON);
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doAddBrandFailModel() {
        // Wraps dataBean under selectFailModelDTO and posts it as a JSON body through
        // CustomerApi.addBrandFailModel, with RxUtils setting the schedulers.
        Map<String, Object> jsonMap = new HashMap();
        jsonMap.put("selectFailModelDTO", dataBean);

        RetrofitUtils.getInstance(AddCompteActivityEditArchive.this).getRetrofit().create(CustomerApi.class).addBrandFailModel(NetUtil.mapToJsonBody(jsonMap))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, AddCompteActivityEditArchive.this) {

                    @Override
                    public void onNext(JsonObject result) {

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any code other than RESULT_OK are ignored, so cancelling a picker keeps the
        // previous values.
        if (requestCode == BRAND_SELECT && resultCode == RESULT_OK) {
            brandId = data.getStringExtra("failModelId");
            brandFailModelDesc = data.getStringExtra("failModelDesc");
            tvBrand.setText(brandFailModelDesc);

            // Level and failModelId follow the last pick. A brand pick gives level 1 and the brand
            // id, and clears the series. A series pick gives level 2 and the series id, with brandId
            // as parentId.
            dataBean.setFailBrand(brandFailModelDesc);
            dataBean.setFailSeries(null);
            // The series label is blanked together with failSeries, so the screen does not show a
            // series from another brand.
            tvChexi.setText("");
            dataBean.setIsValid("10041001");
            dataBean.setLevel("1");
            dataBean.setFailModelId(brandId);

        } else if (requestCode == CHEXI_SELECT && resultCode == RESULT_OK) {
            // A series pick sets failModelId to the series and parentId to brandId. If brandId is
            // still null, parentId becomes null too.
            chexiId = data.getStringExtra("failModelId");
            chexiFailModelDesc = data.getStringExtra("failModelDesc");
            tvChexi.setText(chexiFailModelDesc);
            dataBean.setLevel("2");
            dataBean.setFailSeries(chexiFailModelDesc);
            dataBean.setIsValid("10041001");
            dataBean.setParentId(brandId);
            dataBean.setFailModelId(chexiId);

        } else if (requestCode == BUY_CAR_REASON && resultCode == RESULT_OK) {
            // This empties the previous list object before the new one is swapped in. The first
            // time, that object is the field's fresh ArrayList; later, it is the list dataBean
            // holds, which is replaced in dataBean a few lines below.
            focusPoints.clear();
            focusPoints = (List<BuyCarReasonBeanNew.DataBean>) data.getSerializableExtra("guanzhu");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < focusPoints.size(); i++) {
                stringBuffer.append(focusPoints.get(i).getBasedataName());
                stringBuffer.append("   ");
            }
            // The returned list replaces the earlier selection completely, and the label is
            // rebuilt as names each followed by three spaces.
            dataBean.setCompetitorList(focusPoints);
            tvGuanzhu.setText(stringBuffer.toString());
        }
    }
}
