/*
 * Edits an existing customer archive. onViewCreated reads the id from the intent, initEventAndData
 * asks the presenter for the archive, and getCustomerByIdSuccess fills the name, gender, remark
 * and the read-only intended-car row. The screen reuses the add-archive layout, and initToolbar
 * hides the rows this edit does not touch. The gender field is set both by the loaded archive and
 * by the three option views, and is sent with the name and remark through doUpDateAction. On
 * success the caller gets RESULT_OK, with a SearchOrderAddBean when opened from the order edit
 * page; otherwise a "refresh" broadcast goes out.
 */
package com.galnovex.dms.cyx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.cjz.contract.EditArchievActivityTelContract;
import com.galnovex.dms.cyx.cjz.presenter.EditArchievActivityTelPresenter;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑客户档案：载入 customerBusinessId 的档案（姓名与意向车型），可改姓名、性别与备注，保存后关闭。
 * 由订单编辑页（isFrom "EditSaleOrderActivity"）打开时把客户作为 searchOrderEdit 交回。
 */
public class EditArchievActivityTel extends BaseActivity<EditArchievActivityTelPresenter> implements EditArchievActivityTelContract.View, View.OnClickListener {

    private EditText etUserName;
    private EditText etRemark;
    private TextView tvMale;
    private TextView tvFemale;
    private TextView tvNo;
    private TextView tvChannel;
    /**
     * Stored login info. Its user_id becomes the first field of the bean returned to the order
     * edit page.
     */
    private SharedPreferences sp;
    private String customerBusinessId;
    /**
     * Filled from the loaded archive, not from the intent. It is sent on save and placed in the
     * returned bean.
     */
    private String potentialCustomersId;
    private String isFrom;
    /**
     * Holds an empty string until an archive is loaded or an option is tapped, and that value is
     * what gets sent as the gender.
     */
    private String gender = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_archiev;
    }

    @Override
    protected void onViewCreated() {
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        etUserName = findViewById(R.id.et_user_name);
        etRemark = findViewById(R.id.et_remark);
        tvMale = findViewById(R.id.tv_male);
        tvFemale = findViewById(R.id.tv_female);
        tvNo = findViewById(R.id.tv_no);
        tvChannel = findViewById(R.id.tv_channel);
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        // Falls back to the potentialCustomersId extra, so callers may pass either key. That value
        // is then used as customerBusinessId for both the load and the save.
        if (customerBusinessId == null) customerBusinessId = getIntent().getStringExtra("potentialCustomersId");
        isFrom = getIntent().getStringExtra("isFrom");
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("编辑档案");
        findViewById(R.id.tv_speak).setVisibility(View.GONE);
        findViewById(R.id.ll_customer_type).setVisibility(View.GONE);
        findViewById(R.id.ll_phone).setVisibility(View.GONE);
        // The channel row is reused to show intended cars. It is disabled so it cannot be tapped,
        // its first child is relabelled and its hint is cleared.
        findViewById(R.id.ll_channel).setEnabled(false);
        ((TextView) ((android.view.ViewGroup) findViewById(R.id.ll_channel)).getChildAt(0)).setText("意向车型");
        ((TextView) findViewById(R.id.tv_channel)).setHint("");
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        AddArchievActivity.setEditTextInhibitInputSpace(etUserName);
    }

    @Override
    protected void initEventAndData() {
        // Needs customerBusinessId, which onViewCreated has already read.
        getPresenter().getCustomerById(customerBusinessId);
    }

    /**
     * Marks at most one of the three option views as selected and bold for the given code. A code
     * that matches none, including null, clears all three but is still stored as gender.
     */
    private void selectGender(String code) {
        gender = code;
        tvMale.setSelected("10021001".equals(code));
        tvFemale.setSelected("10021002".equals(code));
        tvNo.setSelected("10021003".equals(code));
        tvMale.setTypeface("10021001".equals(code) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvFemale.setTypeface("10021002".equals(code) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvNo.setTypeface("10021003".equals(code) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            finish();
        } else if (id == R.id.tv_male) {
            selectGender("10021001");
        } else if (id == R.id.tv_female) {
            selectGender("10021002");
        } else if (id == R.id.tv_no) {
            selectGender("10021003");
        } else if (id == R.id.tv_save) {
            // The name is trimmed before the empty check, so a name made only of spaces is
            // refused.
            String name = etUserName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "请填写客户姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("customerBusinessId", customerBusinessId);
            params.put("potentialCustomersId", potentialCustomersId);
            params.put("customerName", name);
            params.put("gender", gender);
            // The remark is sent untrimmed, unlike the name.
            params.put("remark", etRemark.getText().toString());
            getPresenter().doUpDateAction(params);
        }
    }

    /** Shows the archive's name, gender, remark and its intended cars (in the 意向车型 row, read only). */
    @Override
    public void getCustomerByIdSuccess(CustomerByIdBean mCustomerByIdBean) {
        // A null archive leaves the form empty and potentialCustomersId unset.
        if (mCustomerByIdBean == null) {
            return;
        }
        potentialCustomersId = mCustomerByIdBean.getPotentialCustomersId();
        etUserName.setText(mCustomerByIdBean.getCustomerName());
        selectGender(mCustomerByIdBean.getGender());
        etRemark.setText(mCustomerByIdBean.getRemark());
        StringBuilder cars = new StringBuilder();
        if (mCustomerByIdBean.getIntentDTOList() != null) {
            for (CustomerByIdBean.IntentDTOListBean intent : mCustomerByIdBean.getIntentDTOList()) {
                // Names are joined with the enumeration comma, with none before the first: intents
                // A and B give "A、B", and no intents give an empty row.
                cars.append(cars.length() == 0 ? "" : "、").append(intent.getFullName());
            }
        }
        tvChannel.setText(cars.toString());
    }

    @Override
    public void doUpDateActionSuccess(JsonObject mJob) {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // The bean is returned only when the screen was opened from the order edit page and the
        // response is non-null. Otherwise the plain result and broadcast path runs.
        if ("EditSaleOrderActivity".equals(isFrom) && mJob != null) {
            // The name comes from the field as saved. The mobile phone and customer type come from
            // the response, and are empty when absent.
            setResult(RESULT_OK, new Intent().putExtra("searchOrderEdit", new SearchOrderAddBean(sp.getString("user_id", ""),
                    etUserName.getText().toString().trim(), str(mJob, "mobilePhone"), "", "", "", "", potentialCustomersId, "", "",
                    str(mJob, "customerType"))));
        } else {
            setResult(RESULT_OK);
            // the customer detail that opened the edit reloads on this broadcast
            sendBroadcast(new Intent("refresh"));
        }
        finish();
    }

    /**
     * Returns "" for a missing key or a JSON null instead of throwing: {"mobilePhone":null} gives
     * "".
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * This screen calls only getCustomerById and doUpDateAction on the presenter, so these
     * callbacks have empty bodies.
     */
    @Override
    public void getMsgComeIsMustSuccess(String time) {
    }

    @Override
    public void getIntentLevelSuccess(List<IntentLevelBean> msg) {
    }

    @Override
    public void doActionBrandSuccess(List<BrandsallBean> msg) {
    }

    @Override
    public void getClueComeCanClickSuccess(ClueSourceDetailBean msg) {
    }
}
