/*
 * Lets the user add a new customer contact or edit an existing one, and hands the result back to
 * the calling screen. onCreate reads the "isAdd" extra to choose the mode. In edit mode it also
 * takes a serialized CustomerContactBean.DataBean from the "data" extra and fills the form from
 * it. Type and relation are chosen from bottom wheel pickers built from SqlLiteUtil code lists:
 * the fields keep the code, while the text views show its description. The save button validates
 * the form, then builds a new bean and returns it under "bean" with RESULT_OK. The speech button's
 * result fills the remark.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddContactActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.re_contact_type)
    RelativeLayout reContactType;
    @BindView(R.id.re_contact_relation)
    RelativeLayout reContactRelation;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;
    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    /**
     * Gender code stored into the result bean. It is set by onCheckedChanged, by setDataToView, or
     * directly in add mode.
     */
    private String sex;
    private boolean isAdd;
    private CustomerContactBean.DataBean bean;
    /**
     * Set only in edit mode. In add mode it stays null, and null is copied into the returned bean.
     */
    private String contactId;

    /**
     * Holds the chosen code id, not the text shown in tvType. It stays null until a type is picked
     * or loaded.
     */
    private String contactType;
    private String contactRelation;
    private Intent intent;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_contact_activity);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(AddContactActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(AddContactActivity.this, true);
        rbtSave.setSelected(true);
        // Hawk returns null when no config is stored, and the speech button then stays as laid
        // out. The button is hidden only when getSpeech() equals 10041002.
        FunctionConfigBean config = Hawk.get("functionConfig");
        if (config != null) {
            if (config.getSpeech() == 10041002) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        // Defaults to false, so a caller that omits the extra gets edit mode. Edit mode needs a
        // "data" extra, because getContactId is called on the bean read from it.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        if (isAdd) {
            tvTitle.setText("添加联系人");
            rbtSave.setText("添加");
            // Set by hand because the radio group listener is attached only later, in
            // initLintener, so the check below does not fire onCheckedChanged.
            sex = "10021003";
            rgSex.check(R.id.rbt_sex_no);
        } else {
            tvTitle.setText("修改联系人");
            rbtSave.setText("保存修改");
            bean = (CustomerContactBean.DataBean)
                    getIntent().getSerializableExtra("data");
            contactId = bean.getContactId();
            setDataToView();
        }
        // Listeners are attached after the initial rgSex.check calls, so those programmatic checks
        // do not overwrite sex.
        initLintener();
    }

    /**
     * Copies only the non-empty values of the bean into the form. Type and relation keep their
     * code and show the name found by getTcNameByCode.
     */
    private void setDataToView() {
        if (!TextUtils.isEmpty(bean.getContactName())) {
            etContactName.setText(bean.getContactName());
        }

        if (!TextUtils.isEmpty(bean.getGender())) {
            sex = bean.getGender();
            // An unrecognised non-empty gender code is still kept in sex, but this method checks
            // no radio button for it.
            if (bean.getGender().equals("10021001")) {
                rgSex.check(R.id.rbt_sex_male);
            } else if (bean.getGender().equals("10021002")) {
                rgSex.check(R.id.rbt_female);
            } else if (bean.getGender().equals("10021003")) {
                rgSex.check(R.id.rbt_sex_no);
            }
        } else {
            sex = "10021003";
            rgSex.check(R.id.rbt_sex_no);
        }
        // The phone box is filled from contactorPhone, although doAddContact writes the same text
        // into both the mobile and phone fields.
        if (!TextUtils.isEmpty(bean.getContactorPhone())) {
            etContactPhone.setText(bean.getContactorPhone());
        }

        if (!TextUtils.isEmpty(bean.getContactType())) {
            contactType = bean.getContactType();
            tvType.setText(SqlLiteUtil.getTcNameByCode(this,bean.getContactType()));
        }
        if (!TextUtils.isEmpty(bean.getContactRelation())) {
            contactRelation = bean.getContactRelation();
            tvRelation.setText(SqlLiteUtil.getTcNameByCode(this,bean.getContactRelation()));
        }
        if (!TextUtils.isEmpty(bean.getContactRemark())) {
            etRemark.setText(bean.getContactRemark());
        }
    }

    private void initLintener() {
        tvLeft.setOnClickListener(this);
        reContactRelation.setOnClickListener(this);
        reContactType.setOnClickListener(this);
        rbtSave.setOnClickListener(this);

        rgSex.setOnCheckedChangeListener(this);
        tvSpeak.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch handles one clicked view. The analytics call after the switch runs for every
        // click.
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                this.finish();
                break;
            case R.id.re_contact_relation:
                // Builds parallel data from the relation code list: keyList holds the descriptions
                // in list order, and map sends each description to its codeId. If two entries
                // share a description, the map keeps the later codeId for both. For example,
                // entries (A, c1) and (B, c2) give keyList [A, B]; picking index 1 sets
                // contactRelation to c2 and shows B.
                List<Dictdata_TCCodeBean> tcCodeListByRelation = SqlLiteUtil.getTcCodeListByType(this, "1534");
                ArrayList<String> keyList = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < tcCodeListByRelation.size(); i++) {
                    keyList.add(tcCodeListByRelation.get(i).getCodeCnDesc());
                    map.put(tcCodeListByRelation.get(i).getCodeCnDesc(), tcCodeListByRelation.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "关系", keyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        contactRelation = map.get(keyList.get(postion));
                        tvRelation.setText(keyList.get(postion));
                    }
                });
                break;
            case R.id.re_contact_type:
                // Same picker pattern as the relation branch, but over code list "7034", filling
                // contactType and tvType.
                List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "7034");
                ArrayList<String> contractTypeKeyList = new ArrayList<>();
                Map<String, String> contractTypeMap = new HashMap<>();
                for (int i = 0; i < tcCodeListByType.size(); i++) {
                    contractTypeKeyList.add(tcCodeListByType.get(i).getCodeCnDesc());
                    contractTypeMap.put(tcCodeListByType.get(i).getCodeCnDesc(), tcCodeListByType.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "联系人类型", contractTypeKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        contactType = contractTypeMap.get(contractTypeKeyList.get(postion));
                        tvType.setText(contractTypeKeyList.get(postion));
                    }
                });
                break;
            // Checks run in order and stop at the first failure, which shows a toast. The order
            // is: name present, phone present, phone accepted by BaseFragment.isPhoneNumber, type
            // text present. Relation is optional. The type check reads tvType's text, so a type
            // loaded in edit mode passes.
            case R.id.rbt_save:
                if (TextUtils.isEmpty(etContactName.getText().toString())) {
                    Toast.makeText(AddContactActivity.this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                        Toast.makeText(AddContactActivity.this, "请填写联系人手机号", Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(etContactPhone.getText().toString()) && !BaseFragment.isPhoneNumber(etContactPhone.getText().toString())) {
                        Toast.makeText(AddContactActivity.this, "请填写正确的联系人手机号", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tvType.getText().toString())) {
                        Toast.makeText(AddContactActivity.this, "请选择联系人类型", Toast.LENGTH_SHORT).show();
                    } else {
                        doAddContact();
                    }
                }
                break;
            case com.galnovex.dms.isuzu.R.id.tv_speak:
                // 防误触
                if (ViewCanClickUtils.isFastClick()) {
                    startActivityForResult(new Intent(AddContactActivity.this, BaiDuOcrSpeechActivity.class), 3);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a new bean rather than updating the one passed in, so only the values set here are
     * returned; contactId is the one value carried over from edit mode. The phone text goes into
     * both mobile and phone. isMain is always "10041002" and selected is always false. The result
     * is returned as the "bean" extra, and the screen then closes.
     */
    private void doAddContact() {
        bean = new CustomerContactBean.DataBean();
        bean.setContactName(etContactName.getText().toString());
        bean.setGender(sex);
        bean.setContactorMobile(etContactPhone.getText().toString());
        bean.setContactorPhone(etContactPhone.getText().toString());
        bean.setContactType(contactType);
        bean.setContactRelation(contactRelation);
        bean.setContactRemark(etRemark.getText().toString());
        bean.setContactId(contactId);
        bean.setIsMain("10041002");
        bean.setSelected(false);

        intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a gender code. Any id other than rbt_sex_no or rbt_sex_male
        // falls through to the code used for rbt_female.
        if (checkedId == R.id.rbt_sex_no) {
            sex = "10021003";
        } else if (checkedId == R.id.rbt_sex_male) {
            sex = "10021001";
        } else {
            sex = "10021002";
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to requests 1 and 2 update relation or type. Each reads the code
        // and the display name from separate extras. Request 3, the speech input, fills the remark.
        if (resultCode == RESULT_OK && requestCode == 1) {
            contactRelation = data.getStringExtra("contactRelation");
            tvRelation.setText(data.getStringExtra("contactRelationName"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            contactType = data.getStringExtra("contactType");
            tvType.setText(data.getStringExtra("contactTypeName"));
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            etRemark.setText(data.getStringExtra("resultTest"));
        }
    }
}
