/*
 * Records a walk-in customer visit (customer name, phone, gender, arrival and leave times, visitor
 * count, remark and reception consultant) and submits it through the presenter. onCreate binds the
 * views and seeds defaults from the "userinfo" preferences. onViewCreated reads the "isFrom"
 * extra, which picks one of three modes: opened from a to-do list, opened from a to-do detail, or
 * a fresh entry. Typing an eleven-character phone number runs a duplicate check; its answer can
 * prefill the form from an existing clue and start a role check that decides the reception
 * consultant. The save buttons set buttonType and a selection flag, doSubmit validates, doNewSave
 * builds the request map, and doNewSaveSuccess uses isFrom and the selected button to decide where
 * to go next.
 */
package com.galnovex.dms.cyx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.RoleTypeBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.cjz.contract.AddCustomerActivityContract;
import com.galnovex.dms.cyx.cjz.presenter.AddCustomerActivityPresenter;
import com.galnovex.dms.cyx.cjz.utils.TimerUtils;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.bean.SearchClientBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.ui.search.SearchFlowActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click, gender-change and text listener, and the presenter reports the
 * save, duplicate-check and role-check answers back to it through the contract's view methods.
 */
public class AddCustomerActivityWsl extends BaseActivity<AddCustomerActivityPresenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher,  AddCustomerActivityContract.View {
    @BindView(R.id.tv_leave_time_wsl)
    TextView tvLeaveTime;
    @BindView(R.id.tv_leave_time_must_sign_wsl)
    TextView tvLeaveTimeMustSign;
    @BindView(R.id.tv_leave_time_select_wsl)
    TextView tvLeaveTimeSelect;
    @BindView(R.id.ll_leave_time_wsl)
    LinearLayout llLeaveTime;
    @BindView(R.id.tv_speak_wsl)
    TextView tvSpeak;
    @BindView(R.id.et_user_name_wsl)
    MyEditTextForScorllView etUserName;
    @BindView(R.id.ed_user_name_search_wsl)
    ImageView edUserNameSearch;
    @BindView(R.id.rbt_sex_male_wsl)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female_wsl)
    RadioButton rbtFemale;
    @BindView(R.id.rbt_sex_no_wsl)
    RadioButton rbtSexNo;
    @BindView(R.id.rbg_wsl)
    LinearLayout rbg;
    @BindView(R.id.rl_number_layout_wsl)
    RelativeLayout rlNumberLayout;
    @BindView(R.id.rg_sex_wsl)
    RadioGroup rgSex;

    @BindView(R.id.tv_sale_name_wsl)
    TextView tvSaleName;
    @BindView(R.id.re_leave_time_layout_wsl)
    RelativeLayout reLeaveTimeLayout;
    @BindView(R.id.tv_time_select_wsl)
    TextView tvTimeSelect;
    @BindView(R.id.et_phone_wsl)
    MyEditTextForScorllView etPhone;
    @BindView(R.id.ed_user_phone_search_wsl)
    ImageView edUserPhoneSearch;
    @BindView(R.id.re_inshop_time_layout_wsl)
    RelativeLayout reInshopTimeLayout;
    @BindView(R.id.et_remark_wsl)
    EditText etRemark;
    @BindView(R.id.tv_sale_select_wsl)
    TextView tvSaleSelect;
    @BindView(R.id.ll_time_select_wsl)
    LinearLayout ll_time_select;
    @BindView(R.id.tv_sale_name_ower_wsl)
    TextView tvSaleNameOwer;
    @BindView(R.id.ll_wsl_save_layout_wsl)
    LinearLayout llWslSaveLayout;
    @BindView(R.id.tv_left_wsl)
    TextView tvLeft;
    @BindView(R.id.rbt_save_wsl)
    TextView rbtSave;
    @BindView(R.id.ll_sales_name_wsl)
    RelativeLayout ll_sales_name;
    @BindView(R.id.tv_add_wsl)
    TextView tvAdd;
    @BindView(R.id.tv_minus_wsl)
    TextView tvMinus;
    @BindView(R.id.tv_time_wsl)
    TextView tvTime;
    @BindView(R.id.et_num_wsl)
    EditText etNum;
    @BindView(R.id.tv_saveAndFlow_wsl)
    TextView tvSaveAndFlowWsl;
    @BindView(R.id.tv_save_wsl)
    TextView tvSaveWsl;

    /**
     * Static handle to the live screen so other code can reach it; onDestroy clears it only while
     * it still points at this instance.
     */
    public static AddCustomerActivityWsl instance;
    private Intent intent;
    /**
     * Gender code sent as "gender": 10021001 for male, 10021002 for female and 10021003 for
     * unspecified, as the radio group and the prefill paths assign them; it stays 0 until one of
     * those runs.
     */
    private int sex;
    private String isFrom;
    private String buttonType;//添加客户的方式
    private String receptionConsultant;//接待顾问id
    private String receptionOrgId;//接待顾问orgId
    private String employeeNo = "";
    private String userId;
    private String userOrgId;
    private String mobilePhone;
    private String remark;
    private RepeatPhoneBean repeatPhoneBean;
    private String consultantName;
    private String recordVersion;// 留档日志版本
    private SharedPreferences sp;
    private String receptionConsultantName;//接待顾问
    /**
     * Mirrors the visitor-count field: the plus and minus buttons change it and write it back, and
     * afterTextChanged re-parses it from the field after every edit.
     */
    private int num;

    private String itemId;//跟进事项
    /**
     * Set only in the two to-do modes; it stays null for a fresh entry, which makes doNewSave send
     * an empty taskId.
     */
    private AppointDetailsBean dataNeedToDoSale;  //潜客 客户信息的对象
    private TimerUtils timerUtils;
    /**
     * Text of the watched field before the current edit, compared with etitPhone so the duplicate
     * check runs only when the text really changed.
     */
    private String beforePhone;
    private String etitPhone;
    /**
     * Position code from the last role check; whether it contains "10061015" decides if the
     * checked consultant becomes the reception consultant.
     */
    private String positionCode;
    private boolean rbtSaveIsClick = false;//是否点击了保存


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_customer_new;
    }

    @Override
    protected void initToolbar() {

    }

    //接待顾问列表
    public List<SaleNameByMenuIdBean> salesNameBeans = new ArrayList<>();

    /**
     * The visit count is parsed from the count field's layout text, so that text must be an
     * integer. Arrival time defaults to now as "yyyy-MM-dd HH:mm". Both consultant labels start as
     * the logged-in user's name and receptionConsultant as their user_id; the to-do prefill or the
     * picker may replace these later. initView reads isFrom and dataNeedToDoSale, which
     * onViewCreated sets, so it relies on onViewCreated having run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ButterKnife.bind(this);
        timerUtils = new TimerUtils(this);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        rbtSave.setSelected(true);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        reLeaveTimeLayout.setVisibility(View.VISIBLE);
        tvLeaveTimeMustSign.setVisibility(View.VISIBLE);
        rbtSave.setEnabled(true);
        String ctime = DateUtil.longToDateString(new Date().getTime(), "yyyy-MM-dd HH:mm");
        tvTime.setText(ctime);
        num = Integer.parseInt(etNum.getText().toString());
        tvSaleNameOwer.setText(sp.getString("user_name", ""));
        tvSaleName.setText(sp.getString("user_name", ""));
        employeeNo = sp.getString("user_id", "");
        receptionConsultant = sp.getString("user_id", "");
        ll_sales_name.setVisibility(View.GONE);
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // A newer copy of this screen may already have replaced the static handle, and clearing it
        // unconditionally would drop that live one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //初始化接待顾问列表
    private void doSalesNameByMenuId() {
        // Fetches the reception-consultant choices with two fixed codes. Until a successful onNext
        // replaces it, salesNameBeans stays the empty list it was declared with.
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .getUsersByPosition("202035", "10061015")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse<List<SaleNameByMenuIdBean>>>(){
                    @Override
                    public void onNext(BaseResponse<List<SaleNameByMenuIdBean>> response) {
                        salesNameBeans = response.getData();
                    }
                });
    }

    @Override
    protected void initEventAndData() {
        // The consultant list is loaded once and asynchronously, so the picker can open before it
        // arrives.
        doSalesNameByMenuId();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // This method and most later ones call equals on isFrom, so the launching Intent must
        // carry the "isFrom" extra.
        isFrom = getIntent().getStringExtra("isFrom");
        // Both to-do modes read the same customer extras. Only the detail mode also reads itemId,
        // which the test-drive prompt forwards, and it shows rbg instead of the save layout.
        if (isFrom.equals("NeedToDoFragmentTwoSales")) {
            dataNeedToDoSale = (AppointDetailsBean) getIntent().getSerializableExtra("data");
            userOrgId = getIntent().getStringExtra("orgId");
            mobilePhone = getIntent().getStringExtra("mobilePhone");
            remark = getIntent().getStringExtra("remark");
            rbg.setVisibility(View.GONE);
            llWslSaveLayout.setVisibility(View.VISIBLE);
        } else if (isFrom.equals("NeedToDoDetailsActivity")) {
            dataNeedToDoSale = (AppointDetailsBean) getIntent().getSerializableExtra("data");
            userOrgId = getIntent().getStringExtra("orgId");
            mobilePhone = getIntent().getStringExtra("mobilePhone");
            remark = getIntent().getStringExtra("remark");
            itemId = getIntent().getStringExtra("itemId");
            rbg.setVisibility(View.VISIBLE);
            llWslSaveLayout.setVisibility(View.GONE);
        } else {
            // A fresh entry has no to-do data, so dataNeedToDoSale stays null here.
            recordVersion = "0";
            rbg.setVisibility(View.GONE);
            llWslSaveLayout.setVisibility(View.VISIBLE);

        }
        // tvSaveWsl is hidden in every mode.
        tvSaveWsl.setVisibility(View.GONE);
    }

    /**
     * Picks the owner label and reception label from the role stored in preferences. The first
     * branch needs an exact match, while the second only needs the code to appear in the string,
     * so a role value of "10061015,10061011" fails the first and takes the second. Each branch
     * overwrites employeeNo with the stored employee_no, replacing the consultant id that
     * setDataToViewZhan assigned just before.
     */
    private void setDefaultGW(AppointDetailsBean data) {
        if (sp.getString("currentRole", "").equals("10061011")) {
            if (!TextUtils.isEmpty(data.getConsultantName())) {
                tvSaleNameOwer.setText(data.getConsultantName());
            } else {
                tvSaleNameOwer.setText(sp.getString("user_name", ""));
            }
            employeeNo = sp.getString("employee_no", "");
            tvSaleName.setText("");
        } else if (sp.getString("currentRole", "").contains("10061015")) {
            if (!TextUtils.isEmpty(data.getConsultantName())) {
                tvSaleNameOwer.setText(data.getConsultantName());
            } else {
                tvSaleNameOwer.setText(sp.getString("user_name", ""));
            }
            employeeNo = sp.getString("employee_no", "");
            tvSaleName.setText(sp.getString("user_name", ""));
            // Only this branch makes the logged-in user the reception consultant, both on screen
            // and in receptionConsultant.
            receptionConsultant = sp.getString("user_id", "");
        } else {
            tvSaleNameOwer.setText(sp.getString("user_name", ""));
            employeeNo = sp.getString("employee_no", "");
        }
    }

    private void initView() {
        // Only the to-do modes prefill the form; the phone-number layout is hidden in every mode.
        if (isFrom.equals("NeedToDoFragmentTwoSales") || isFrom.equals("NeedToDoDetailsActivity")) {
            setDataToViewZhan(dataNeedToDoSale);
        }
        rlNumberLayout.setVisibility(View.GONE);
    }

    /**
     * Locks name, phone and gender, then fills them from the to-do bean and the phone and remark
     * extras. The consultant values are written in layers: first from the bean, then possibly
     * replaced by setDefaultGW according to role, and finally possibly replaced again when the
     * asynchronous role check answers.
     */
    private void setDataToViewZhan(AppointDetailsBean data) {
        etUserName.setEnabled(false);
        etPhone.setEnabled(false);
        for (int i = 0; i < rgSex.getChildCount(); i++) {
            View childAt = rgSex.getChildAt(i);
            childAt.setEnabled(false);
        }
        if (!TextUtils.isEmpty(data.getCustomerName())) {
            etUserName.setText(data.getCustomerName());
            // Puts the cursor in the middle of the name; a four-character name leaves it at index
            // 2.
            etUserName.setSelection(etUserName.getText().length() / 2);
        }
        if (!TextUtils.isEmpty(mobilePhone)) {
            etPhone.setText(mobilePhone);
        }
        if (!TextUtils.isEmpty(data.getConsultantName())) {
            tvSaleName.setText(data.getConsultantName());
            consultantName = data.getConsultantName();
        }
        receptionConsultant = data.getConsultant();
        // A non-empty gender other than the two known codes leaves sex unchanged; only an empty
        // value maps to unspecified.
        if (!TextUtils.isEmpty(data.getGender())) {
            if (data.getGender().equals("10021001")) {
                rbtSexMale.setChecked(true);
                sex = 10021001;
            } else if (data.getGender().equals("10021002")) {
                rbtFemale.setChecked(true);
                sex = 10021002;
            }
        } else {
            sex = 10021003;
        }
        if (!TextUtils.isEmpty(data.getConsultantName())) {
            tvSaleNameOwer.setText(data.getConsultantName());
        }
        employeeNo = data.getConsultant();
        userId = data.getConsultant();
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }
        setDefaultGW(data);
        //接待顾问
        receptionConsultantName = data.getConsultantName();
        // The org id is passed empty here. The answer arrives in doGetEmployeeCanClickSuccess,
        // which reads the userId and consultantName set above.
        doGetEmployeeCanClick(userId, "");
    }

    private void doGetEmployeeCanClick(String employeeId, String orgId) {
        getPresenter().doGetEmployeeCanClick(employeeId, orgId);
    }

    /**
     * Handles the role check for the consultant held in userId. When the returned position code
     * contains "10061015", that consultant becomes the reception consultant and is shown by
     * consultantName. Otherwise only the shown name is cleared, and receptionConsultant keeps
     * whatever id it held before.
     */
    @Override
    public void doGetEmployeeCanClickSuccess(RoleTypeBean data) {
        positionCode = data.getPositionCode();
        if (positionCode.contains("10061015")) {
            tvSaleName.setText(consultantName);
            receptionConsultant = userId;
        } else {
            tvSaleName.setText("");
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        reInshopTimeLayout.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        tvMinus.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this, 15));
        rbtSave.setOnClickListener(this);
        ll_sales_name.setOnClickListener(this);
        // The phone and count fields share this activity as their watcher, so afterTextChanged
        // runs for edits to either one.
        etPhone.addTextChangedListener(this);
        edUserNameSearch.setOnClickListener(this);
        edUserPhoneSearch.setOnClickListener(this);
        tvSaveAndFlowWsl.setOnClickListener(this);
        tvSaveWsl.setOnClickListener(this);
        FunctionConfigBean functionConfig = Hawk.get("functionConfig");
        // When the speech setting equals 10041002 the voice-input button is hidden, though its
        // click listener is still attached below.
        if (functionConfig != null && functionConfig.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }
        tvSpeak.setOnClickListener(this);
        reLeaveTimeLayout.setOnClickListener(this);
        etNum.addTextChangedListener(this);
    }

    /**
     * Runs the duplicate check only for text that BaseFragment.isPhoneNumber accepts; other text
     * shows a toast and never reaches the presenter. The answer comes back through
     * getSearchResultSuccess.
     */
    private void getSearchResult(String searchKey) {
        //判断是否是手机号码
        if (!BaseFragment.isPhoneNumber(searchKey)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        getPresenter().getSearchResult(searchKey);

    }

    @Override
    public void getSearchResultSuccess(RepeatPhoneBean repeatPhoneBean) {
        Log.e("查重成功", repeatPhoneBean + "===");
        // A null answer is ignored and the form is left as it is.
        if (repeatPhoneBean != null) {
            getResult(repeatPhoneBean);
        }
    }

    /**
     * Builds the save request from the current field values. doSubmit has already rejected an
     * empty or "0" count and an empty arrival time. receptionOrgId is null unless a consultant was
     * picked in SalesNameActivity, and taskId is the to-do's actioned id, or empty for a fresh
     * entry.
     */
    private void doNewSave() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerName", etUserName.getText().toString().trim());
        map.put("arrivePeopleNum", Integer.parseInt(etNum.getText().toString().trim()));
        if(TextUtils.isEmpty(tvTime.getText().toString())){
            map.put("arriveDate", "");
        }else {
            map.put("arriveDate", timerUtils.getTimeStringTwo(tvTime));
        }
        if(!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
            // Times are converted by timerUtils from the TextView text; an unset leave time is
            // sent as an empty string.
            map.put("leaveTime",timerUtils.getTimeStringTwo(tvLeaveTime));} else {map.put("leaveTime", "");
        }
        map.put("mobilePhone", etPhone.getText().toString().trim());
        map.put("remark", etRemark.getText().toString().trim());
        map.put("gender", sex);
        map.put("employeeName", tvSaleNameOwer.getText().toString());
        map.put("buttonType", buttonType);
        map.put("receptionConsultant", receptionConsultant);
        map.put("receptionOrgId", receptionOrgId);

        if (dataNeedToDoSale == null) {
            map.put("taskId", "");
        } else {
            map.put("taskId", dataNeedToDoSale.getActionedId());
        }
        Log.e("新的保存", map.toString());
        getPresenter().doNewSave(map);
    }

    @Override
    public void doNewSaveSuccess(DoNewSaveBean doNewSaveBean) {
            if (isFrom.equals("NeedToDoDetailsActivity")) {
                if (!TextUtils.isEmpty(dataNeedToDoSale.getAppointmentType())) {
                    if (dataNeedToDoSale.getAppointmentType().equals("70691002") || dataNeedToDoSale.getAppointmentType().equals("70691003")) {
                        if (sp.getString("currentRole", "").contains("10061015") && sp.getString("currentRole", "").contains("10061011")) {
                            // The dialog cannot be cancelled, so the user must choose. Confirming
                            // opens TestDriveActivity with the to-do's customer ids and itemId and
                            // leaves this screen open; cancelling closes it.
                            new IosAlertDialog(AddCustomerActivityWsl.this).builder().setCancelable(false)
                                    .setMsg("到店成功，是否前往新增试驾/乘?")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            Intent intent = new Intent(AddCustomerActivityWsl.this, TestDriveActivity.class);
                                            intent.putExtra("comeFrom", "AddCustomerActivity");
                                            intent.putExtra("potentialCustomersId", dataNeedToDoSale.getPotentialCustomersId());
                                            intent.putExtra("customerBusinessId", dataNeedToDoSale.getCustomerBusinessId());
                                            intent.putExtra("itemId", itemId);
                                            startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    })
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            finish();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    })
                                    .show();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                // Save-and-follow is checked before tvSaveWsl, so it wins if both flags are set,
                // and this screen stays open behind AddArchievActivity.
                if (tvSaveAndFlowWsl.isSelected()) {
                    Intent intent = new Intent(AddCustomerActivityWsl.this, AddArchievActivity.class);
                    intent.putExtra("isFrom", "AddCustomerActivityWsl");
                    intent.putExtra("data", doNewSaveBean);
                    startActivity(intent);
            } else if(tvSaveWsl.isSelected()){
                getPresenter().todoBujiandangAction(doNewSaveBean.getId(), doNewSaveBean.getPotentialCustomerId());
            }else{
                finish();
                }
        }
    }

    @Override
    public void todoBujiandangActionSuccess(String id, String poid) {
        finish();
    }


    /**
     * Applies a duplicate-check answer. A non-empty customerType shows the server's alert message,
     * if any. When the type is "线索" and a potential-customer id is present, the clue's name,
     * consultant and gender are copied in, the phone is locked, the reception label is cleared,
     * and a role check for the clue's consultant follows. An empty customerType means no match, so
     * the phone field and consultant row are enabled again.
     */
    private void getResult(RepeatPhoneBean repeatPhoneBean) {
        Log.e("查重", repeatPhoneBean.toString() + "====");
        //先判断是不是线索
        if (!TextUtils.isEmpty(repeatPhoneBean.getCustomerType())) {
            String customerType = repeatPhoneBean.getCustomerType();
            if (!TextUtils.isEmpty(repeatPhoneBean.getAlertmsg())) {
                ToastUtil.s(repeatPhoneBean.getAlertmsg()
                );
            }
            //有线索，自动携带客户信息
            if (customerType.equals("线索")) {
                //线索id不为空
                if (!TextUtils.isEmpty(repeatPhoneBean.getPotentialCustomersId())) {
                    if (!TextUtils.isEmpty(repeatPhoneBean.getContantName())) {
                        tvSaleNameOwer.setText(repeatPhoneBean.getContantName());
                    }
                    if (!TextUtils.isEmpty(repeatPhoneBean.getCustomerName())) {
                        etUserName.setText(repeatPhoneBean.getCustomerName());
                    }
                    if (!TextUtils.isEmpty(repeatPhoneBean.getContant())) {
                        employeeNo = repeatPhoneBean.getContant();
                    }
                    etPhone.setEnabled(false);
                    tvSaleName.setText("");
                    // As in setDataToViewZhan, a non-empty gender other than the two known codes
                    // leaves sex as it was.
                    if (!TextUtils.isEmpty(repeatPhoneBean.getGENDER())) {
                        if (repeatPhoneBean.getGENDER().equals("10021001")) {
                            rbtSexMale.setChecked(true);
                            sex = 10021001;
                        } else if (repeatPhoneBean.getGENDER().equals("10021002")) {
                            rbtFemale.setChecked(true);
                            sex = 10021002;
                        }
                    } else {
                        // 性别
                        sex = 10021003;
                    }
                    // userOrgId is set only when the screen was opened from a to-do, so a fresh
                    // entry passes it as null. The role check's answer reads userId and
                    // consultantName: they name the clue's consultant here.
                    userId = repeatPhoneBean.getContant();
                    consultantName = repeatPhoneBean.getContantName();
                    doGetEmployeeCanClick(repeatPhoneBean.getContant(), userOrgId);

                    //接待顾问
                    receptionConsultantName = repeatPhoneBean.getContantName();
                }

            }
        } else {
            etPhone.setEnabled(true);
            ll_sales_name.setEnabled(true);
        }

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(SearchClientBean event) {
    }

    /**
     * The three save buttons differ only in the selection flag they leave set, which
     * doNewSaveSuccess reads after the save. buttonType is "3" when the screen was opened from
     * IntentionFragmentRecetionNew and "1" otherwise.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_user_name_search_wsl:
                startActivity(new Intent(ContextHelper.getContext(), SearchFlowActivity.class).
                        putExtra("search", etUserName.getText().toString()));
                break;
            case R.id.ed_user_phone_search_wsl:
                startActivity(new Intent(ContextHelper.getContext(), SearchFlowActivity.class).
                        putExtra("search", etPhone.getText().toString()));
                break;
            case R.id.ll_sales_name_wsl:
                KeyboardUtils.hideKeyboard(ll_sales_name);
                intent = new Intent(AddCustomerActivityWsl.this, SalesNameActivity.class);
                // The list is passed as it stands, so opening the picker before the consultant
                // request returns sends an empty list.
                intent.putExtra("salesNameBeans", (Serializable) salesNameBeans);
                startActivityForResult(intent, 0);
                break;
            case R.id.rbt_save_wsl:
                // Only the plain save clears both flags, so a plain save after an earlier
                // follow-up click ends with finish rather than a follow-up.
                tvSaveAndFlowWsl.setSelected(false);
                tvSaveWsl.setSelected(false);
                if (isFrom.equals("IntentionFragmentRecetionNew")) {
                    buttonType = "3";
                } else {
                    buttonType = "1";
                }
                rbtSaveIsClick=true;
                KeyboardUtils.hideKeyboard(rbtSave);
                doSubmit();
                break;
            case R.id.tv_saveAndFlow_wsl:
                tvSaveAndFlowWsl.setSelected(true);
                if (isFrom.equals("IntentionFragmentRecetionNew")) {
                    buttonType = "3";
                } else {
                    buttonType = "1";
                }
                rbtSaveIsClick=true;
                KeyboardUtils.hideKeyboard(rbtSave);
                doSubmit();
                break;
            case R.id.tv_save_wsl:
                tvSaveWsl.setSelected(true);
                if (isFrom.equals("IntentionFragmentRecetionNew")) {
                    buttonType = "3";
                } else {
                    buttonType = "1";
                }
                rbtSaveIsClick=true;
                KeyboardUtils.hideKeyboard(rbtSave);
                doSubmit();
                break;
            case R.id.re_inshop_time_layout_wsl:
                KeyboardUtils.hideKeyboard(ll_time_select);
                // The current leave time, when set, is handed to the arrival picker; otherwise an
                // empty string is passed.
                if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
                    timerUtils.getTimerPickerOnLyCurrentTime(tvTime, tvLeaveTime.getText().toString());
                } else {
                    timerUtils.getTimerPickerOnLyCurrentTime(tvTime, "");
                }
                timerUtils.pvTimeArrive.show();
                break;

            case R.id.re_leave_time_layout_wsl:
                // The leave picker is given the arrival text, which may still be the default set
                // in onCreate.
                timerUtils.getTimerPickerOnLyCurrentLeaveTime(tvLeaveTime, tvTime.getText().toString());
                timerUtils.pvTimeArrive.show();
                break;
            case R.id.tv_add_wsl:
                KeyboardUtils.hideKeyboard(tvAdd);
                // setText triggers afterTextChanged, which re-reads num from the field; for
                // example, 3 becomes 4 both on screen and in num.
                num++;
                etNum.setText(num + "");
                break;
            case R.id.tv_left_wsl:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            case R.id.tv_minus_wsl:
                KeyboardUtils.hideKeyboard(tvMinus);
                // Compares the field text rather than num, so this button never takes the count
                // below 1: "2" goes to 1, and a further tap only shows the toast.
                if (etNum.getText().toString().trim().equals("1")) {
                    Toast.makeText(this, "不能再减少了", Toast.LENGTH_SHORT).show();
                } else {
                    num--;
                    etNum.setText(num + "");
                }
                break;
            case R.id.tv_speak_wsl:
                //直接调用语音识别
                Intent intent2 = new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class);
                // Request code 1 sends the recognized text to the remark in onActivityResult.
                startActivityForResult(intent2, 1);
                break;
            default:
                break;
        }
        // Click tracking runs after every branch, including the default one.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Validates in a fixed order and shows only the first failing message. A non-empty phone must
     * pass isPhoneNumber, though an empty phone is allowed; the arrival time must be set; the
     * count must be non-empty and not "0"; and the leave time must be neither empty nor the "请选择"
     * placeholder. The save then runs only when ViewCanClickUtils.isFastClick returns true.
     */
    private void doSubmit() {
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && !BaseFragment.isPhoneNumber(etPhone.getText().toString())) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
            Toast.makeText(this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etNum.getText().toString().trim()) || etNum.getText().toString().trim().equals("0")) {
            Toast.makeText(this, "人数不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvLeaveTime.getText().toString().trim()) || tvLeaveTime.getText().toString().trim().equals("请选择")) {
            Toast.makeText(this, "离店时间不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (ViewCanClickUtils.isFastClick()) {
                doNewSave();
            }
        }
    }

    /**
     * Any checked id other than the unspecified and male buttons is treated as female.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        KeyboardUtils.hideKeyboard(rgSex);
        if (i == R.id.rbt_sex_no_wsl) {
            sex = 10021003;
        } else if (i == R.id.rbt_sex_male_wsl) {
            sex = 10021001;
        } else {
            //女
            sex = 10021002;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
    }


    /**
     * Request code 0 comes from SalesNameActivity and sets the reception consultant's label, id
     * and org id together. Request code 1 comes from speech input and replaces the remark with the
     * "resultTest" text. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            SaleNameByMenuIdBean salesNameBean = (SaleNameByMenuIdBean) data.getSerializableExtra("SalesName");
            tvSaleName.setText(salesNameBean.getUserName());
            receptionConsultant = salesNameBean.getUserId();
            receptionOrgId = salesNameBean.getOrgId();
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            //语音识别的结果
            etRemark.setText(data.getStringExtra("resultTest"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Captures the text of whichever watched field is changing, phone or count, before the
        // edit.
        beforePhone = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for both the phone and count fields. A count of "0" is reset to "1" with a toast, and
     * that setText re-enters this method before the parse below; an empty count sets num to 1
     * without touching the field. The duplicate check fires when the edited text has exactly 11
     * characters and differs from its value before the edit. Typing the eleventh digit of a number
     * triggers it; setting the same 11-character text again does not.
     */
    @Override
    public void afterTextChanged(Editable s) {
        etitPhone = s.toString();
        if (!TextUtils.isEmpty(etNum.getText().toString())) {
            if (etNum.getText().toString().equals("0")) {
                Toast.makeText(this, "客流人数不得小于1人", Toast.LENGTH_SHORT).show();
                etNum.setText("1");
            }
            num = Integer.parseInt(etNum.getText().toString());
        } else {
            num = 1;
        }
        if (etitPhone.length() == 11 && !beforePhone.equals(etitPhone)) {
            getSearchResult(etitPhone);
        }
    }


}
