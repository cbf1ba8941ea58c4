/*
 * Shows one walk-in customer record so it can be viewed or edited, and saves the edits through the
 * presenter. onCreate picks the bean type of the "data" extra from the "isFrom" extra and takes
 * the record id and showEditor flag from it. It then asks the presenter for the consultant list
 * and the record detail. doGetDataInfoSuccess fills the form through setViewContent, where
 * showEditor decides between edit mode, locked edit mode and read-only view. Typing a new
 * 11-character phone runs a duplicate lookup that can prefill fields. A validated save posts a
 * field map built by doNewSave, and a successful save closes the screen.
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
import com.galnovex.dms.cyx.bean.CustomerDetailQTBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.cjz.contract.EditCustomerActivityContract;
import com.galnovex.dms.cyx.cjz.presenter.EditCustomerActivityPresenter;
import com.galnovex.dms.cyx.cjz.utils.TimerUtils;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCustomerActivity extends BaseActivity<EditCustomerActivityPresenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher, EditCustomerActivityContract.View {
    @BindView(R.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_save_layout)
    LinearLayout llSaveLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_car_like)
    LinearLayout llCarLike;
    @BindView(R.id.re_car_like_layout)
    RelativeLayout reCarLikeLayout;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.re_arrive_time_layout)
    RelativeLayout reArriveTimeLayout;
    @BindView(R.id.tv_time_build)
    TextView tvTimeBuild;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.ll_leave_time)
    LinearLayout llLeaveTime;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_leave_time_select)
    TextView tvLeaveTimeSelect;
    @BindView(R.id.re_leave_time_layout)
    RelativeLayout reLeaveTimeLayout;
    @BindView(R.id.re_num_layout)
    RelativeLayout reNumLayout;
    @BindView(R.id.tv_sale_select)
    TextView tvSaleSelect;
    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_sale_name_ower)
    TextView tvSaleNameOwer;
    @BindView(com.galnovex.dms.isuzu.R.id.et_user_name)
    EditText etUserName;
    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    MyEditTextForScorllViewLeft etRemark;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;
    /**
     * Holds the "userinfo" preferences opened in onCreate.
     */
    private SharedPreferences sp;
    /**
     * The save map built in doNewSave never reads this field.
     */
    private long cusSource;
    /**
     * Raw arrival value from the detail bean, kept as an epoch-millisecond string or "" when the
     * bean has none.
     */
    private String arriveDate;
    private String customerName;
    /**
     * Gender code sent on save. It is set from the detail, from a phone lookup, or from the radio
     * group, and whichever ran last wins.
     */
    private int gender;
    /**
     * Visitor count behind etNum. It starts at 0 when the detail has no count, and the plus and
     * minus buttons change it in place.
     */
    private int arrivePeopleNum;
    private long status;
    private String employeeName;
    /**
     * Consultant number sent as employeeNo. It comes from the detail, and a matching phone lookup
     * can replace it.
     */
    private String employeeNo;
    private String errorMessge;
    /**
     * Chooses which serializable bean type onCreate casts the "data" extra to.
     */
    private String isFrom;
    /**
     * Always "3" by the time doNewSave reads it, since only the save tap assigns it.
     */
    private String buttonType;
    private RepeatPhoneBean jsonString;
    /**
     * Record key used both to load the detail and as "id" in the save map.
     */
    private String id;
    /**
     * Copied from each loaded detail. The save map does not include it.
     */
    private String recordVersion;
    /**
     * Organisation of the reception consultant. It comes from the detail and is replaced by the
     * picker result in onActivityResult.
     */
    private String receptionOrgId;
    private String receptionConsultant;
    private ReceptionBean.DataBean.RecordsBean detailbean;
    private IntentionSearchBean.DataBean.OutputReceptionistDTOBean detailbeanSaerch;
    private GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX detailbeanSaerchSecond;
    /**
     * Mode flag from the list bean. "1" and "2" open edit mode, "2" also locks most inputs, and
     * any other non-empty value shows the read-only view.
     */
    private String showEditor;
    private CustomerDetailQTBean itembean;
    private SimpleDateFormat format;
    /**
     * True only while setViewContent writes the loaded phone, so afterTextChanged skips the lookup
     * for that programmatic text.
     */
    private boolean isFirst;
    /**
     * Last phone text seen by afterTextChanged.
     */
    private String etitPhone;
    /**
     * Set once a tapped save passes validation. From then on, every successful phone lookup also
     * triggers a save.
     */
    private boolean isSaveClick;
    /**
     * Phone text captured just before each edit, so afterTextChanged can tell a real change from a
     * rewrite of the same digits.
     */
    private String beforePhone;
    /**
     * Builds the arrival and leave pickers and converts the picked text back for the save map.
     */
    private TimerUtils timerUtils;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    //接待顾问
    public List<SaleNameByMenuIdBean> salesNameBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);

        // Requests the consultant list up front so the picker can receive it without a further
        // request.
        doSalesNameByMenuId("202035", "10061015");

        isFrom = getIntent().getStringExtra("isFrom");
        timerUtils = new TimerUtils(this);
        // Values other than "Search" and "SearchSecond" fall through to the plain reception bean.
        // All three branches only extract id and showEditor.
        if (isFrom.equals("Search")) {
            detailbeanSaerch = (IntentionSearchBean.DataBean.OutputReceptionistDTOBean) getIntent().getSerializableExtra("data");
            id = detailbeanSaerch.getId();
            showEditor = detailbeanSaerch.getShowEditor();

        } else if (isFrom.equals("SearchSecond")) {
            detailbeanSaerchSecond = (GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX) getIntent().getSerializableExtra("data");
            id = detailbeanSaerchSecond.getId();
            showEditor = detailbeanSaerchSecond.getShowEditor();
        } else {
            detailbean = (ReceptionBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
            id = detailbean.getId();
            showEditor = detailbean.getShowEditor();
        }
        // Only gives the save button its selector background. The form itself is filled later,
        // from the detail callback.
        getViewContent();

        // The form fields are written in doGetDataInfoSuccess, not here, so anything that needs
        // the loaded record must run from that callback.
        doGetDataInfo(id);

        // Attaches the click, radio and text listeners. When the detail arrives after this, the
        // writes in setViewContent also reach these listeners.
        initListener();


    }

    private void doSalesNameByMenuId(String app, String menuId) {
        getPresenter().doSalesNameByMenuId(app, menuId);
    }

    @Override
    public void doSalesNameByMenuIdSuccess(List<SaleNameByMenuIdBean> saleNameByMenuIdBeans) {
        // Replaces the list reference rather than copying items, so the picker gets exactly the
        // presenter's list.
        salesNameBeans = saleNameByMenuIdBeans;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_customer;
    }

    @Override
    protected void initEventAndData() {

    }

    private void doGetDataInfo(String id) {
        getPresenter().doGetDataInfo(id);
    }

    @Override
    public void doGetDataInfoSuccess(CustomerDetailQTBean itembean) {
        this.itembean = itembean;
        // Keeps the version of each loaded detail before the form is redrawn from it.
        recordVersion = itembean.getRecordVersion();


        setViewContent(this.itembean);

    }

    private void getViewContent() {
        tvSave.setBackgroundResource(R.drawable.btn_save_select);


    }

    //接口查询结果
    private void getSearchResult(String codeNum) {
        // Rejected numbers only produce a toast, so no request is sent and the form stays as it
        // is.
        if (!BaseFragment.isPhoneNumber(codeNum)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {

            getPresenter().getSearchResult(codeNum);
        }

    }

    @Override
    public void getSearchResultSuccess(RepeatPhoneBean repeatPhoneBean) {

            // A null result skips prefill and the pending save, but the toast below still shows.
            if (repeatPhoneBean != null) {
                getResult(repeatPhoneBean);
                // Saving from here lets a validated save also go out after a later phone lookup
                // succeeds. The save tap resets the flag first, so a failed validation leaves it
                // false.
                if (isSaveClick) {
                    doNewSave();
                }
            }
            Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
    }

    private void getResult(RepeatPhoneBean repeatPhoneBean) {
        // An empty customer type unlocks the phone field. A non-empty type that is not the matched
        // one changes nothing.
        if (!TextUtils.isEmpty(repeatPhoneBean.getCustomerType())) {
            // Prefill needs both the exact type string and a non-empty potential-customer id. Each
            // field below is copied only when non-empty, so blanks keep the current form values.
            if ((repeatPhoneBean.getCustomerType().equals("线索")) && (!TextUtils.isEmpty(repeatPhoneBean.getPotentialCustomersId()))) {
                if (!TextUtils.isEmpty(repeatPhoneBean.getContantName())) {
                    tvSaleNameOwer.setText(repeatPhoneBean.getContantName());
                }
                if (!TextUtils.isEmpty(repeatPhoneBean.getCustomerName())) {
                    etUserName.setText(repeatPhoneBean.getCustomerName());
                }
                if (!TextUtils.isEmpty(repeatPhoneBean.getContant())) {
                    employeeNo = repeatPhoneBean.getContant();
                }
                // Locks the phone after a match so the prefilled customer cannot be switched by
                // editing the number.
                etPhone.setEnabled(false);
                if (!TextUtils.isEmpty(repeatPhoneBean.getGENDER())) {
                    if (repeatPhoneBean.getGENDER().equals("10021001")) {
                        rbtSexMale.setChecked(true);
                        gender = 10021001;
                    } else if (repeatPhoneBean.getGENDER().equals("10021002")) {
                        rbtFemale.setChecked(true);
                        gender = 10021002;
                    }
                } else {
                    // Only an empty lookup gender sets this code. An unrecognised non-empty gender
                    // leaves gender and the radio group untouched.
                    gender = 10021003;
                }
            }
        } else {
            etPhone.setEnabled(true);
        }


    }

    private void setViewContent(final CustomerDetailQTBean customerDetailQTBean) {

        // Null and empty names both become "", so etUserName is always given a string.
        if (TextUtils.isEmpty(customerDetailQTBean.getCustomerName())) {
            customerName = "";
        } else {
            customerName = customerDetailQTBean.getCustomerName();
        }
        // Only null is replaced here, and a non-empty value is later parsed as epoch milliseconds. For
        // example, 1600000000000 is formatted with "yyyy-MM-dd HH:mm".
        if (customerDetailQTBean.getArriveDate() == null) {
            arriveDate = "";
        } else {
            arriveDate = customerDetailQTBean.getArriveDate();
        }
        //人数是必填字段
        if (!TextUtils.isEmpty(customerDetailQTBean.getArrivePeopleNum())) {
            arrivePeopleNum = Integer.parseInt(customerDetailQTBean.getArrivePeopleNum());
        }
        if (TextUtils.isEmpty(customerDetailQTBean.getGender())) {
            gender = 0;
        } else {
            gender = Integer.parseInt(customerDetailQTBean.getGender());
        }

        // setText on etPhone fires the text watcher when it is already attached. The isFirst
        // bracket keeps that write from starting a duplicate lookup.
        if (!TextUtils.isEmpty(customerDetailQTBean.getMobilePhone())) {
            isFirst = true;
            etPhone.setText(customerDetailQTBean.getMobilePhone());
            isFirst = false;
        }
        if (!TextUtils.isEmpty(arriveDate)) {
            tvTime.setText(DateUtil.longToDateString(Long.parseLong(arriveDate), "yyyy-MM-dd HH:mm"));
        }
        etNum.setText(arrivePeopleNum + "");
        etUserName.setText(customerName);
        // With the radio listener attached, check() reruns onCheckedChanged. A loaded code other
        // than the two gendered ones lands on the "no" button and becomes 0 there.
        if (gender == 10021001) {
            rgSex.check(R.id.rbt_sex_male);
        } else if (gender == 10021002) {
            rgSex.check(R.id.rbt_female);
        } else {
            rgSex.check(R.id.rbt_sex_no);
        }
        if (!TextUtils.isEmpty(customerDetailQTBean.getConsultantName())) {
            tvSaleNameOwer.setText(customerDetailQTBean.getConsultantName());
        }
        // The owning consultant stays read-only in every mode. Only the reception consultant below
        // can be changed through the picker.
        tvSaleNameOwer.setEnabled(false);
        employeeName = customerDetailQTBean.getConsultantName();
        employeeNo = customerDetailQTBean.getConsultantNo();
        // Seeds the reception consultant with the loaded values, so a save without using the
        // picker sends the original consultant.
        receptionConsultant = customerDetailQTBean.getReceptionConsultantNo();
        receptionOrgId = customerDetailQTBean.getOrgId();
        Log.e("接待顾问", customerDetailQTBean.getReceptionConsultantName() + "===");
        if (!TextUtils.isEmpty(customerDetailQTBean.getReceptionConsultantName())) {
            tvSaleName.setText(customerDetailQTBean.getReceptionConsultantName());
        }
        if (!TextUtils.isEmpty(customerDetailQTBean.getRemark())) {
            etRemark.setText(customerDetailQTBean.getRemark());
        }
        if (!TextUtils.isEmpty(customerDetailQTBean.getLeaveTime())) {
            tvLeaveTime.setText(DateUtil.longToDateString(Long.parseLong(customerDetailQTBean.getLeaveTime()), "yyyy-MM-dd HH:mm"));
        }


        // An empty flag skips all mode handling, leaving the layout's default title, visibility
        // and enabled states.
        if (!TextUtils.isEmpty(showEditor)) {
            if ((showEditor.equals("2")) || (showEditor.equals("1"))) {
                tvTitle.setText("编辑客流");
                llSaveLayout.setVisibility(View.VISIBLE);
                rgSex.setVisibility(View.VISIBLE);
                tvSex.setVisibility(View.GONE);
                // The locked mode still keeps the save bar and the arrival and leave time rows
                // usable, so times can be edited and saved while the other inputs stay fixed.
                if (showEditor.equals("2")) {
                    //非录入客流
                    etRemark.setEnabled(false);
                    etPhone.setEnabled(false);
                    etUserName.setEnabled(false);
                    etNum.setEnabled(false);
                    ll_sales.setEnabled(false);
                    for (int i = 0; i < rgSex.getChildCount(); i++) {
                        rgSex.getChildAt(i).setEnabled(false);
                    }
                    tvAdd.setEnabled(false);
                    tvMinus.setEnabled(false);

                }
            } else {
                //点击查看客流
                tvTitle.setText("客流明细");
                llSaveLayout.setVisibility(View.GONE);
                ll_time_select.setEnabled(false);
                etRemark.setEnabled(false);
                etPhone.setEnabled(false);
                etUserName.setEnabled(false);
                tvAdd.setVisibility(View.GONE);
                tvMinus.setVisibility(View.GONE);
                tvTimeSelect.setVisibility(View.GONE);
                reCarLikeLayout.setVisibility(View.VISIBLE);
                reNumLayout.setVisibility(View.GONE);
                llLeaveTime.setEnabled(false);
                tvLeaveTimeSelect.setVisibility(View.GONE);
                rgSex.setVisibility(View.GONE);
                tvSex.setVisibility(View.VISIBLE);
                etNum.setSelected(false);
                ll_sales.setEnabled(false);
                tvSaleSelect.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);

                // The view mode replaces the radio group with a text label, so gender is rendered
                // from the code here instead.
                if (gender == 10021001) {
                    tvSex.setText("先生");
                } else if (gender == 10021002) {
                    tvSex.setText("女士");
                } else {
                    tvSex.setText("未知");
                }
                if (!TextUtils.isEmpty(customerDetailQTBean.getBrandSeriesModelPackageColor())) {
                    tvCarName.setText(customerDetailQTBean.getBrandSeriesModelPackageColor());
                }


            }

        }
        // Reads the feature config stored under "functionConfig". A missing config leaves the
        // speech button as the mode code set it.
        FunctionConfigBean config = (FunctionConfigBean) Hawk.get("functionConfig");
        if ((config != null) && (config.getSpeech() == 10041002)) {//语音开关
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);

        }


    }


    private void initListener() {
        tvLeft.setOnClickListener(this);
        reArriveTimeLayout.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        // The name field gets its own watcher with a limit of 15. The activity's own watcher is
        // attached to the phone only.
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this, 15));
        tvSave.setOnClickListener(this);
        ll_sales.setOnClickListener(this);
        // The activity itself watches the phone, so beforeTextChanged and afterTextChanged below
        // see each edit of this field only.
        etPhone.addTextChangedListener(this);
        tvSpeak.setOnClickListener(this);
        reLeaveTimeLayout.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sales:
                //选择销售员
                KeyboardUtils.hideKeyboard(ll_sales);
                Intent salesNameIntent = new Intent(EditCustomerActivity.this, SalesNameActivity.class);
                // Passes the held list as a serializable extra. Request code 0 routes the chosen
                // consultant back through onActivityResult.
                salesNameIntent.putExtra("salesNameBeans",(Serializable)salesNameBeans);
                startActivityForResult(salesNameIntent, 0);

                break;
            case R.id.re_arrive_time_layout:
                //选择到店时间
                KeyboardUtils.hideKeyboard(ll_time_select);
                // Passes the current leave time when there is one, so the arrival picker is built
                // with that value as well as the target view.
                if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
                    timerUtils.getTimerPickerOnLyCurrentTime(tvTime, tvLeaveTime.getText().toString());
                } else {
                    timerUtils.getTimerPickerOnLyCurrentTime(tvTime, "");
                }
                timerUtils.pvTimeArrive.show();
                break;
            case R.id.re_leave_time_layout:
                KeyboardUtils.hideKeyboard(ll_time_select);
                //选择离店时间
                timerUtils.getTimerPickerOnLyCurrentLeaveTime(tvLeaveTime, tvTime.getText().toString());
                timerUtils.pvTimeArrive.show();
                break;
            case R.id.tv_add:
                //增加按钮
                KeyboardUtils.hideKeyboard(tvAdd);
                // Raises the count without an upper bound and rewrites the label from the field.
                arrivePeopleNum++;
                etNum.setText(arrivePeopleNum + "");
                break;
            case com.galnovex.dms.isuzu.R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            case R.id.tv_minus:
                KeyboardUtils.hideKeyboard(tvMinus);
                //减少按钮
                if (etNum.getText().toString().trim().equals("0")) {
                    Toast.makeText(EditCustomerActivity.this, "不能再减少了", Toast.LENGTH_SHORT).show();
                } else {
                    arrivePeopleNum--;
                    etNum.setText(arrivePeopleNum + "");
                }
                break;

            case R.id.tv_save:
                //保存按钮
                buttonType = "3";
                // Resets the pending-save flag on every tap, so only a tap that passes all three
                // checks arms saves from later phone lookups.
                isSaveClick = false;
                KeyboardUtils.hideKeyboard(tvSave);
                status = 10011001;
                // The checks run in order: arrival time, then a count that is neither empty nor
                // "0", then a consultant that is neither empty nor the placeholder text. Only the
                // first failing check shows its toast.
                if (!TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etNum.getText().toString().trim()) && !etNum.getText().toString().trim().equals("0")) {
                        //接待顾问
                        if (!tvSaleName.getText().toString().equals("") && !tvSaleName.getText().toString().equals("请选择")) {
                            isSaveClick = true;
                            doNewSave();
                        } else {
                            Toast.makeText(this, "接待顾问不能为空", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(this, "人数不能为空", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case com.galnovex.dms.isuzu.R.id.tv_speak:
                // Request code 1 returns the recognised text, which onActivityResult writes into
                // the remark.
                startActivityForResult(new Intent( EditCustomerActivity.this, BaiDuOcrSpeechActivity.class), 1);
                break;
            default:
                break;
        }

        // Runs for every click, including ones that returned early from validation or closed the
        // screen.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doNewSave() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerName", etUserName.getText().toString().trim());
        // The count is parsed from the label, which this class only fills with arrivePeopleNum, so
        // it holds a plain integer.
        map.put("arrivePeopleNum", Integer.parseInt(etNum.getText().toString().trim()));
        // The picked arrival text is converted back by timerUtils, the counterpart of how
        // setViewContent formats the loaded epoch value.
        map.put("arriveDate", timerUtils.getTimeStringTwo(tvTime));
        if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
            map.put("leaveTime", timerUtils.getTimeStringTwo(tvLeaveTime));
        } else {
            // A blank leave time is sent as "" rather than left out, so the key is always present.
            map.put("leaveTime", "");
        }
        map.put("mobilePhone", etPhone.getText().toString().trim());
        // The consultant values come from fields, not views, so a lookup match or a picker result
        // since loading is what gets sent.
        map.put("employeeNo", employeeNo);
        map.put("remark", etRemark.getText().toString().trim());
        map.put("gender", gender);
        map.put("employeeName", employeeName);
        map.put("buttonType", buttonType);
        map.put("id", id);
        map.put("receptionConsultant", receptionConsultant);
        map.put("receptionOrgId", receptionOrgId);
        Log.e("新的保存", map.toString());
        getPresenter().doNewSave(map);
    }

    @Override
    public void doNewSaveSuccess(DoNewSaveBean newBean) {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // Closes the screen only after the presenter reports success, and the toast is shown
        // first.
        finish();
    }


    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        KeyboardUtils.hideKeyboard(rgSex);
        if (checkedId == R.id.rbt_sex_no) {
            // Ids other than the "no" and male buttons all map to the female code, so a new button
            // added to rgSex would also save as female.
            gender = 0;

        } else if (checkedId == R.id.rbt_sex_male) {
            gender = 10021001;

        } else {
            gender = 10021002;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches also require RESULT_OK, so a cancelled picker or speech screen leaves the
        // form unchanged.
        if ((resultCode == RESULT_OK) && (requestCode == 0)) {
            // The picker must return a SaleNameByMenuIdBean under "SalesName". Its user id and org
            // id replace the consultant sent on save.
            SaleNameByMenuIdBean dataContent = (SaleNameByMenuIdBean) data.getSerializableExtra("SalesName");
            tvSaleName.setText(dataContent.getUserName());
            //更新接待顾问
            receptionOrgId = dataContent.getOrgId();
            receptionConsultant = dataContent.getUserId();
        } else if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            etRemark.setText(data.getStringExtra("resultTest"));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // TextView calls this before each change, so beforePhone always holds the pre-edit text
        // when afterTextChanged compares.
        beforePhone = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the latest phone text even when no lookup follows.
        etitPhone = s.toString();
        // The lookup runs only for exactly 11 characters, when the text differs from before the
        // edit, and only when showEditor is "1" (entered records); not for the loaded phone.
        if (!isFirst && (etitPhone.length() == 11) && !beforePhone.equals(etitPhone) && ("1".equals(showEditor))) {//录入的才有
            getSearchResult(etitPhone);
        }

    }
}
