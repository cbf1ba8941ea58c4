/*
 * Screen for building one competitor entry (brand, series, focus points and remark) and handing it
 * back to the caller. The user opens CompeteBrandActivity for a brand (request 1) and then for a
 * series (request 2), and BuyCarHobbyActivityDialog for focus points (request 3). onActivityResult
 * writes each pick into dataBean and its label. Save checks that brand, series and at least one
 * focus point are set, then returns dataBean under competitorDTO with RESULT_OK. When started with
 * the title 修改竞品, dataBean is the entry passed in as data, so edits change that object, and
 * brandId starts from its parentId.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class AddCompteActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Reused for each picker launch; only the last intent built is kept.
     */
    private Intent intent;
    private String title;
    /**
     * Request codes that onActivityResult uses to tell which picker answered.
     */
    private static final int BRAND_SELECT = 1;//竞品品牌

    private static final int CHEXI_SELECT = 2;//竞品车系
    private static final int BUY_CAR_REASON = 3;//竞品关注点
    /**
     * Brand id from the last brand pick, or the edited entry's parentId. The series picker is
     * blocked while it is empty and otherwise receives it as brandId.
     */
    private String brandId;
    private String brandFailModelDesc;
    private String chexiId;
    private String chexiFailModelDesc;
    /**
     * The entry that is built and returned on save. In edit mode it is replaced by the object
     * passed in, so dataBean and dataBeanUpdata then refer to the same bean.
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
        // A title extra is required here, because equals is called on it. Any title other than
        // 修改竞品 starts from a new, empty bean.
        if (title.equals("修改竞品")) {

            dataBeanUpdata = (SelectFailModelDTOBean) getIntent().getSerializableExtra("data");
            tvBrand.setText(dataBeanUpdata.getFailBrand());
            tvChexi.setText(dataBeanUpdata.getFailSeries());
            etRemark.setText(dataBeanUpdata.getCompetitorRemark());
            StringBuffer stringBuffer = new StringBuffer();
            // Focus points are shown by name, each followed by three spaces. For example, points A
            // and B show as "A   B   ".
            for (int i = 0; i < dataBeanUpdata.getCompetitorList().size(); i++) {
                stringBuffer.append(dataBeanUpdata.getCompetitorList().get(i).getBasedataName());
                stringBuffer.append("   ");
            }
            tvGuanzhu.setText(stringBuffer.toString());
            dataBean = dataBeanUpdata;
            // The edited entry's series was listed for its brand, which the series pick stored as
            // parentId.
            brandId = dataBeanUpdata.getParentId();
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
                // The remark is copied before the checks, so dataBean keeps it even when a check
                // fails and the screen stays open.
                dataBean.setCompetitorRemark(etRemark.getText().toString());
                // Checks run in the order brand, series, focus points. The first missing value
                // shows its toast and breaks out of the switch, so the result is set and the
                // screen finished only when all three pass.
                if (TextUtils.isEmpty(dataBean.getFailBrand())) {

                    Toast.makeText(this, "请选择竞争品牌", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(dataBean.getFailSeries())) {
                    Toast.makeText(this, "请选择竞争车系", Toast.LENGTH_SHORT).show();
                    break;
                }

                // At least one focus point must be chosen; an empty list blocks the save.
                if (dataBean.getCompetitorList().size() == 0) {
                    Toast.makeText(this, "请选择竞品关注点", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("competitorDTO", dataBean);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.re_brand:
                // Level 1 with an empty brandId asks the picker for brands rather than for the
                // series of one brand.
                intent = new Intent(this, CompeteBrandActivity.class);
                intent.putExtra("title", "竞争品牌");
                intent.putExtra("level", "1");
                intent.putExtra("brandId", "");
                startActivityForResult(intent, BRAND_SELECT);
                break;
            case R.id.re_chexi:
                // A series can only be picked once brandId is known (a brand pick on this screen, or
                // the edited entry's brand), because the series list is requested for brandId.
                if (TextUtils.isEmpty(brandId)) {

                    Toast.makeText(this, "请选择竞争品牌", Toast.LENGTH_SHORT).show();
                    break;
                }
                intent = new Intent(this, CompeteBrandActivity.class);
                intent.putExtra("title", "竞争车系");
                intent.putExtra("level", "2");
                // brandId is assigned by a brand pick made on this screen; in edit mode it starts
                // as the entry's parentId.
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
        // Wraps dataBean under the key selectFailModelDTO and posts it as a JSON body through
        // CustomerApi.addBrandFailModel. RxUtils sets the schedulers, and CommonSubscriber is
        // given the activity's loading view.
        Map<String, Object> jsonMap = new HashMap();
        jsonMap.put("selectFailModelDTO", dataBean);

        RetrofitUtils.getInstance(AddCompteActivity.this).getRetrofit().create(CustomerApi.class).addBrandFailModel(NetUtil.mapToJsonBody(jsonMap))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, AddCompteActivity.this) {

                    @Override
                    public void onNext(JsonObject result) {

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other result code, leaves dataBean and the labels unchanged.
        if (requestCode == BRAND_SELECT && resultCode == RESULT_OK) {
            brandId = data.getStringExtra("failModelId");
            brandFailModelDesc = data.getStringExtra("failModelDesc");
            tvBrand.setText(brandFailModelDesc);

            // A brand pick sets level 1 and points failModelId at the brand. A later series pick
            // overwrites both with level 2 and the series id, and records the brand as parentId.
            // Whichever pick came last decides level and id, and a new brand pick clears
            // failSeries.
            dataBean.setFailBrand(brandFailModelDesc);
            dataBean.setFailSeries(null);
            // Clearing the series label keeps the screen in step with the bean, so save will ask
            // for a series again after a brand change.
            tvChexi.setText("");
            dataBean.setIsValid("10041001");
            dataBean.setLevel("1");
            dataBean.setFailModelId(brandId);

        } else if (requestCode == CHEXI_SELECT && resultCode == RESULT_OK) {
            // parentId takes brandId as it stands at the series pick, which is the brand the
            // series list was requested for.
            chexiId = data.getStringExtra("failModelId");
            chexiFailModelDesc = data.getStringExtra("failModelDesc");
            tvChexi.setText(chexiFailModelDesc);
            dataBean.setLevel("2");
            dataBean.setFailSeries(chexiFailModelDesc);
            dataBean.setIsValid("10041001");
            dataBean.setParentId(brandId);
            dataBean.setFailModelId(chexiId);

        } else if (requestCode == BUY_CAR_REASON && resultCode == RESULT_OK) {
            // The returned list replaces the earlier selection instead of merging with it. The
            // label is rebuilt in the same name-plus-three-spaces form.
            focusPoints = (List<BuyCarReasonBeanNew.DataBean>) data.getSerializableExtra("guanzhu");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < focusPoints.size(); i++) {
                stringBuffer.append(focusPoints.get(i).getBasedataName());
                stringBuffer.append("   ");
            }
            dataBean.setCompetitorList(focusPoints);
            tvGuanzhu.setText(stringBuffer.toString());
        }
    }
}
