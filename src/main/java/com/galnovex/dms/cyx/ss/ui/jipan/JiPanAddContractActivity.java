/*
 * Screen for adding a contact to a customer. The caller passes two ids as extras, the user fills
 * in name, phone, gender, type, relation and a remark, and saving posts all of them as one JSON
 * body. Type and relation are picked from bottom wheels fed by local dictionary lists, which keep
 * the shown label and its code in separate fields; the radio group listener sets the gender. A
 * voice button opens a speech activity whose result fills the remark. On success the screen
 * returns RESULT_OK and closes; otherwise it stays open and shows a toast.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增联系人
 */
public class JiPanAddContractActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Id comes from the other module's resource class, as do tvSpeak and etRemark; the click
     * switch compares against that same class.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_contact_name_delete)
    LinearLayout etContactNameDelete;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone_delete)
    LinearLayout etContactPhoneDelete;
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
    /**
     * Created in initToolbar. It is shown while the save request runs and closed in both its
     * success path and its error path.
     */
    private DialogCenterLoading mLoading;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Both ids come from the starting intent and are sent unchanged with the save; they stay null
     * if the caller left them out.
     */
    private String customerBusinessId;
    private String potentialCustomersId;
    /**
     * Code sent as "gender". It stays null until the radio group first reports a change, so a save
     * that never touches the group sends null.
     */
    private String sex;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * The names are what the wheels show and the codes are what the save sends. Each pair is set
     * together in a wheel callback and stays null until that wheel is used.
     */
    private String contactTypeName;
    private String contactTypeCode;
    private String contactRelationName;
    private String contactRelationCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_pan_add_contract;
    }

    /**
     * Besides styling the status bar, this reads the intent extras and creates the loading dialog,
     * so both are ready before initEventAndData wires up the save button.
     */
    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        mLoading = new DialogCenterLoading(this);
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
    }

    /**
     * Works on the bound view fields, so it must run after binding; every clickable view here
     * routes to onClick.
     */
    @Override
    protected void initEventAndData() {
        initListener();
        tvLeft.setOnClickListener(this);
        reContactRelation.setOnClickListener(this);
        reContactType.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
        etContactNameDelete.setOnClickListener(this);
        etContactPhoneDelete.setOnClickListener(this);
        etContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear button shows only while the field has text. Tapping it calls setText(""),
            // which runs this again with length 0 and hides the button.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etContactNameDelete.setVisibility(View.GONE);
                } else {
                    etContactNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors the name field: the phone clear button is visible only while the text is
            // non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etContactPhoneDelete.setVisibility(View.GONE);
                } else {
                    etContactPhoneDelete.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Hides the voice button only when a stored "functionConfig" exists and its speech value
     * equals 10041002; with nothing stored, the button stays visible.
     */
    private void initListener() {
        rgSex.setOnCheckedChangeListener(this);
        FunctionConfigBean functionConfigBean = (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionConfigBean != null && functionConfigBean.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }

    }

    /**
     * Every branch breaks to the analytics call at the end, so each click is tracked, including
     * one that only finishes the screen.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.re_contact_type:
                //选择联系人类型
                final List<Dictdata_TCCodeBean> contactTypeData = SqlLiteUtil.getTcCodeListByType(this, "7034");
                final ArrayList<String> keyList = new ArrayList<>();
                final Map<String, String> map = new HashMap<>();
                // Builds the wheel labels in list order plus a label-to-code map. If two entries
                // share a label, the map keeps the later code, so picking either of those wheel
                // positions saves that code.
                for (int i1 = 0; i1 < contactTypeData.size(); i1++) {
                    keyList.add(contactTypeData.get(i1).getCodeCnDesc());
                    map.put(contactTypeData.get(i1).getCodeCnDesc(), contactTypeData.get(i1).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "联系人类型", keyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The wheel returns a position into keyList. For example, position 2 gives
                        // the third label, and that label's code is then looked up through the
                        // map.
                        contactTypeName = keyList.get(postion);
                        contactTypeCode = map.get(contactTypeName);
                        Log.e("ctDocumentCode", contactTypeCode);
                        tvType.setText(contactTypeName);
                    }
                });
                break;
            case R.id.re_contact_relation:
                //选择关系
                final List<Dictdata_TCCodeBean> relationData = SqlLiteUtil.getTcCodeListByType(this, "1534");
                final ArrayList<String> keyList1 = new ArrayList<>();
                final Map<String, String> map1 = new HashMap<>();
                for (int i1 = 0; i1 < relationData.size(); i1++) {
                    keyList1.add(relationData.get(i1).getCodeCnDesc());
                    map1.put(relationData.get(i1).getCodeCnDesc(), relationData.get(i1).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "关系", keyList1, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        contactRelationName = keyList1.get(postion);
                        contactRelationCode = map1.get(contactRelationName);
                        Log.e("ctDocumentCode", contactRelationCode);
                        tvRelation.setText(contactRelationName);
                    }
                });


                break;
            case R.id.rbt_save:
                // Checks run in the order name, phone, type, and only the first failure is
                // reported. Relation, gender and remark are optional, so they can be sent empty or
                // null. Type is checked through tvType's text, which only the type wheel sets.
                if (TextUtils.isEmpty(etContactName.getText().toString())) {
                    Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                    Toast.makeText(this, "请填写联系人手机号", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(tvType.getText().toString())) {
                    Toast.makeText(this, "请选择联系人类型", Toast.LENGTH_SHORT).show();

                } else {
                    //保存联系人
                    doAddContact();
                }
                break;
            case com.galnovex.dms.isuzu.R.id.tv_speak:
                // Request code 1 is the one onActivityResult matches to take in the recognised
                // text.
                startActivityForResult(new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class), 1);
                break;
            case R.id.et_contact_name_delete:
                etContactName.setText("");
                break;
            case R.id.et_contact_phone_delete:
                etContactPhone.setText("");
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Collects the form into a string map that is sent as the JSON body of addLinkMan. Values that
     * were never chosen, such as relation or gender, go in as null.
     */
    private void doAddContact() {
        Map<String, String> map = new HashMap<>();
        map.put("potentialCustomersId", potentialCustomersId);
        map.put("contactName", etContactName.getText().toString());
        map.put("contactRelation", contactRelationCode);
        map.put("contactRemark", etRemark.getText().toString());
        map.put("contactType", contactTypeCode);
        map.put("contactorPhone", etContactPhone.getText().toString());
        map.put("customerBusinessId", customerBusinessId);
        map.put("gender", sex);
        Log.e("=添加联系人", map.toString());
        // The dialog is shown before subscribing and closed in onNext or onError, whichever one
        // arrives.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .addLinkMan(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        // Only a true success flag returns RESULT_OK and closes the screen. A
                        // false one closes the dialog, shows a message and leaves the form as it is.
                        boolean success = jsonObject.get("success").getAsBoolean();
                        if (success) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.s("联系人保存失败");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs the shared subscriber's error handling first, then closes the
                        // dialog and shows the error message in a toast.
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s(t.getMessage());
                    }
                });
    }

    /**
     * Maps the checked button to a code: the no-sex button gives 10021003, male gives 10021001,
     * and any other id, female included, gives 10021002.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Replaces the remark with the recognised text rather than appending to it.
            String resultAsr = data.getStringExtra("resultTest");
            etRemark.setText(resultAsr);
        }
    }

    /**
     * On each touch down, the keyboard is hidden when the helper says this touch should dismiss
     * it. The event is still passed on, so the touched view receives it too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideSoftInput(IBinder token) {
        // A null token means there is nothing to hide, so the input service is not called.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Bound like the other fields; it shows the chosen relation label.
     */
    @BindView(R.id.tv_relation)
    TextView tvRelation;
}
