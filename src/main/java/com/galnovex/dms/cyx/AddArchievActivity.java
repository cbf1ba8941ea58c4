/*
 * The form's state lives in fields: customerType, gender and clueSourceId are set by taps, intent
 * extras, the clue-source picker's result and a walk-in lookup. onViewCreated binds the views and
 * must run before initToolbar, which wires the clicks and sets the type, and before
 * initEventAndData, which prefills the form. Saving runs as a chain: doSubmit validates locally
 * and asks the presenter to check the phone, getSearchResultSuccess sends the save parameters, and
 * doActionSuccess returns the ids with RESULT_OK and finishes. The other contract callbacks do
 * nothing here.
 */
package com.galnovex.dms.cyx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.SourceChannelBean;
import com.galnovex.dms.cyx.cjz.contract.AddArchievActivityContract;
import com.galnovex.dms.cyx.cjz.presenter.AddArchievActivityPresenter;
import com.galnovex.dms.cyx.ss.bean.AddClueBackBean;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.ui.clue.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建客户档案（潜客）：客户类型、姓名、性别、手机号、公司名称、线索来源与备注，可语音填写。
 * 保存前先查手机号是否已建档（exist "0" 才保存），保存成功后把新档案的 id 交回调用方。
 * 也由隐式 action "intent.action.AddArchievActivity"（IM 与网页）打开。
 */
public class AddArchievActivity extends BaseActivity<AddArchievActivityPresenter> implements AddArchievActivityContract.View, View.OnClickListener {

    /**
     * Request code for ClueResourceActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CLUE_SOURCE = 2;

    TextView tvPersonal;
    TextView tvUserCompany;
    TextView tvNo;
    TextView tvMale;
    TextView tvFemale;
    EditText etUserName;
    EditText etPhone;
    /** 15231001 个人，15231003 公司 */
    String customerType = "15231001";
    /**
     * The gender code set by selectGender; it stays "" and is sent as such when none is chosen.
     */
    String gender = "";
    /**
     * The "userinfo" preferences; their user_id is sent as the consultant and goes into the
     * search-order result.
     */
    SharedPreferences sp;

    private TextView tvSpeak;
    private TextView tvChannel;
    private EditText etCompanyName;
    private EditText etRemark;
    LinearLayout llCompany;
    /**
     * Caller tag from the "isFrom" extra; only "SearchOrderClueActivity" changes what is returned.
     */
    private String isFrom;
    /**
     * Set by the BCD clue extra, the picker's result or the walk-in lookup; saving requires it.
     */
    private String clueSourceId;
    /**
     * Set only when a walk-in record comes in "data"; a non-null value starts the source lookup
     * and is sent with the save.
     */
    private String receptionId;
    /**
     * Taken from the "imClueRecordId" extra and passed into the save parameters unchanged.
     */
    private String imClueRecordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_archiev;
    }

    @Override
    protected void onViewCreated() {
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        tvPersonal = findViewById(R.id.tv_personal);
        tvUserCompany = findViewById(R.id.tv_user_company);
        tvNo = findViewById(R.id.tv_no);
        tvMale = findViewById(R.id.tv_male);
        tvFemale = findViewById(R.id.tv_female);
        etUserName = findViewById(R.id.et_user_name);
        etPhone = findViewById(R.id.et_phone);
        tvSpeak = findViewById(R.id.tv_speak);
        tvChannel = findViewById(R.id.tv_channel);
        etCompanyName = findViewById(R.id.et_company_name);
        etRemark = findViewById(R.id.et_remark);
        llCompany = findViewById(R.id.ll_company);
        isFrom = getIntent().getStringExtra("isFrom");
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.ll_channel).setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvUserCompany.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        setEditTextInhibitInputSpace(etUserName);
        setEditTextInhibitInputSpace(etPhone);
        // Any customerType extra other than "15231003", a missing one included, opens the form as
        // personal.
        selectType("15231003".equals(getIntent().getStringExtra("customerType")) ? "15231003" : "15231001");
    }

    /**
     * Prefills the form from what the caller passes: a walk-in record ("data"), the base-customer
     * fields, or the IM/web card extras.
     */
    @Override
    protected void initEventAndData() {
        // A walk-in record in "data" overrides the plain extras for name, phone and gender, and
        // supplies receptionId.
        Object data = getIntent().getSerializableExtra("data");
        String name = getIntent().getStringExtra("customerName");
        String phone = getIntent().getStringExtra("mobilePhone");
        String sex = getIntent().getStringExtra("gender");
        if (data instanceof DoNewSaveBean) {
            DoNewSaveBean bean = (DoNewSaveBean) data;
            name = bean.getCustomerName();
            phone = bean.getMobilePhone();
            sex = bean.getGender();
            receptionId = bean.getId();
        } else if (data instanceof ReceptionBean.DataBean.RecordsBean) {
            ReceptionBean.DataBean.RecordsBean bean = (ReceptionBean.DataBean.RecordsBean) data;
            name = bean.getCustomerName();
            phone = bean.getMobilePhone();
            sex = bean.getGender();
            receptionId = bean.getId();
        }
        // The card extras fill only what is still empty: with no data and an empty customerName
        // extra, BCD_CUSTOMER_NAME is used.
        if (TextUtils.isEmpty(name)) {
            name = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME);
        }
        if (TextUtils.isEmpty(phone)) {
            phone = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE);
        }
        etUserName.setText(name == null ? "" : name);
        etPhone.setText(phone == null ? "" : phone);
        etCompanyName.setText(getIntent().getStringExtra("companyName"));
        etRemark.setText(getIntent().getStringExtra("remark"));
        // A null gender becomes "", which selects none of the three options.
        selectGender(sex == null ? "" : sex);
        // May be null; then the user must pick a source, or the walk-in lookup fills it.
        clueSourceId = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_ID);
        String clueName = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME);
        if (!TextUtils.isEmpty(clueName)) {
            tvChannel.setText(clueName);
        }
        imClueRecordId = getIntent().getStringExtra("imClueRecordId");
        // A walk-in brings its own source (展厅来店), asked for with the record's id.
        if (receptionId != null) {
            getPresenter().doGetZhantingLaiDian(receptionId);
        }
    }

    /** Keeps spaces out of a field as they are typed. */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Returning "" drops an insertion that is exactly one space, and returning null keeps any
        // other input unchanged; doSubmit also trims the ends.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> " ".equals(source.toString()) ? "" : null;
        // This replaces the field's filter list with this single filter.
        editText.setFilters(new InputFilter[]{filter});
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void selectType(String type) {
        customerType = type;
        // "15231003" is the company type: it bolds that tab and shows the company-name row, while
        // the personal type hides the row.
        boolean company = "15231003".equals(type);
        tvPersonal.setSelected(!company);
        tvUserCompany.setSelected(company);
        tvPersonal.setTypeface(company ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        tvUserCompany.setTypeface(company ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        llCompany.setVisibility(company ? View.VISIBLE : View.GONE);
    }

    private void selectGender(String code) {
        gender = code;
        // A known code selects exactly one of the three options; any other code, "" included,
        // clears all three.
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
        } else if (id == R.id.tv_personal) {
            selectType("15231001");
        } else if (id == R.id.tv_user_company) {
            selectType("15231003");
        } else if (id == R.id.tv_male) {
            selectGender("10021001");
        } else if (id == R.id.tv_female) {
            selectGender("10021002");
        } else if (id == R.id.tv_no) {
            selectGender("10021003");
        } else if (id == R.id.tv_speak) {
            // Recognised voice data goes to AddArchievActivityVoiceListener, which is handed this
            // activity.
            VoiceRecordingDialog.newInstance(this).show().setOnRecordDataListener(new AddArchievActivityVoiceListener(this));
        } else if (id == R.id.ll_channel) {
            startActivityForResult(new Intent(this, ClueResourceActivity.class), REQUEST_CLUE_SOURCE);
        } else if (id == R.id.tv_save) {
            doSubmit();
        }
    }

    private void doSubmit() {
        String name = etUserName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Checks run in order and only the first failure is shown: name, phone format, company
        // name for the company type only, then clue source.
        if (TextUtils.isEmpty(name)) {
            toast("请填写客户姓名");
        } else if (!BaseFragment.isPhoneNumber(phone)) {
            toast("请填写正确的手机号");
        } else if ("15231003".equals(customerType) && TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            toast("请填写公司名称");
        } else if (TextUtils.isEmpty(clueSourceId)) {
            toast("请选择线索来源");
        } else {
            // Nothing is saved yet; the presenter first checks the phone, and its answer comes
            // back in getSearchResultSuccess.
            getPresenter().getSearchResult(phone, customerType, name);
        }
    }

    /** exist "0": the phone has no archive yet, so the archive is saved; otherwise the server's message shows. */
    @Override
    public void getSearchResultSuccess(CheckPhoneBean mCheckPhoneBean) {
        // A null reply ends the chain silently.
        if (mCheckPhoneBean == null) {
            return;
        }
        if (!"0".equals(mCheckPhoneBean.getExist())) {
            toast(TextUtils.isEmpty(mCheckPhoneBean.getErrMsg()) ? "该手机号已建档" : mCheckPhoneBean.getErrMsg());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("customerType", customerType);
        params.put("customerName", etUserName.getText().toString().trim());
        params.put("gender", gender);
        params.put("mobilePhone", etPhone.getText().toString().trim());
        params.put("companyName", etCompanyName.getText().toString().trim());
        params.put("clueSourceId", clueSourceId);
        // The remark is sent as typed, while the other text fields are trimmed.
        params.put("remark", etRemark.getText().toString());
        params.put("consultant", sp.getString("user_id", ""));
        // receptionId and imClueRecordId may be null and are put in as such; the reply arrives in
        // doActionSuccess.
        params.put("receptionId", receptionId);
        params.put("imClueRecordId", imClueRecordId);
        getPresenter().doAction(params);
    }

    @Override
    public void doActionSuccess(AddClueBackBean mAddClueBackBean) {
        toast("建档成功");
        Intent intent = new Intent();
        // A null reply still returns RESULT_OK, only without ids in the intent.
        if (mAddClueBackBean != null) {
            intent.putExtra("customerBusinessId", mAddClueBackBean.getCustomerBusinessId());
            intent.putExtra("potentialCustomersId", mAddClueBackBean.getPotentialCustomersId());
            if ("SearchOrderClueActivity".equals(isFrom)) {
                // Only for the search-order caller: a SearchOrderAddBean carrying consultant,
                // name, phone, the new potentialCustomersId and the type, with the other slots
                // empty.
                intent.putExtra("searchOrderAdd", new SearchOrderAddBean(sp.getString("user_id", ""),
                        etUserName.getText().toString().trim(), etPhone.getText().toString().trim(), "", "", "", "",
                        mAddClueBackBean.getPotentialCustomersId(), "", "", customerType));
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void doGetZhantingLaiDianSuccess(SourceChannelBean mSourceChannelBean) {
        // Fills the source only when none is set yet, so a source from the extras, or one picked
        // before the reply arrives, is kept.
        if (mSourceChannelBean != null && TextUtils.isEmpty(clueSourceId)) {
            clueSourceId = mSourceChannelBean.getClueSourceId();
            tvChannel.setText(mSourceChannelBean.getClueSource());
        }
    }

    /** Called by the voice listener after each recognised tag. */
    void doUpdateForVoiceConvert(String userId) {
        // A presenter call made for the voice listener; doUpdateForVoiceConvertSuccess ignores its
        // reply.
        getPresenter().doUpdateForVoiceConvert(userId);
    }

    @Override
    public void doUpdateForVoiceConvertSuccess(String msg) {
    }

    @Override
    public void getCustomerByIdSuccess(CustomerByIdBean mCustomerByIdBean) {
    }

    @Override
    public void getMsgComeIsMustSuccess(String time) {
    }

    @Override
    public void todoBujiandangActionSuccess(String customerMessage, String customerId) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the id in "ids" and the label in "clueName"; a cancelled pick leaves
        // both as they were.
        if (requestCode == REQUEST_CLUE_SOURCE && resultCode == RESULT_OK && data != null) {
            clueSourceId = data.getStringExtra("ids");
            tvChannel.setText(data.getStringExtra("clueName"));
        }
    }
}
