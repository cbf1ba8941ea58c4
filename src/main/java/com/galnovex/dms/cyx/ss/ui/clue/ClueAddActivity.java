/*
 * Lets a user fill in a new sales clue and post it to the server. initToolbar starts a brand
 * request, then wires every row so that taps reach onClick. onClick either edits a field in place,
 * opens a picker (time wheel, clue-type wheel or province/city/area view), or starts another
 * screen whose result onActivityResult writes into the activity's fields. A voice dialog can also
 * fill the customer type, name, gender and mobile. On save, onClick rereads the type and gender
 * codes from the radio buttons and checks the fields required for that type; doSave then sends the
 * collected fields as one JSON body and finishes with RESULT_OK when the server reports success.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.support.annotation.CallSuper;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CarSeriessdictActivity;
import com.galnovex.dms.cyx.LikeCarTypeActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.ss.ui.jipan.SingleSelectSalesActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Description：主线索添加页面
 */
public class ClueAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these view fields from the layout given by getLayoutId, so they can be
     * used only after binding, from initToolbar onward.
     */
    @BindView(R.id.client_name_delete)
    LinearLayout clientNameDelete;
    @BindView(R.id.client_link_name_delete)
    LinearLayout clientLinkNameDelete;
    @BindView(R.id.channel_remark_delete)
    LinearLayout channelRemarkDelete;
    @BindView(R.id.radio_group_client_type)
    RadioGroup radioGroupClientType;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.radio_button_client_type_one)
    RadioButton radioButtonClientTypeOne;
    @BindView(R.id.radio_button_client_type_two)
    RadioButton radioButtonClientTypeTwo;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.mobile_delete)
    LinearLayout mobileDelete;
    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.radio_button_sex_one)
    ToggleRadioButton radioButtonSexOne;
    @BindView(R.id.radio_button_sex_three)
    ToggleRadioButton radioButtonSexThree;
    @BindView(R.id.radio_button_sex_two)
    ToggleRadioButton radioButtonSexTwo;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_user_consultant)
    TextView tvUserConsultant;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.et_channel_remark)
    EditText etChannelRemark;
    @BindView(R.id.tv_collect_date)
    TextView tvCollectDate;
    @BindView(R.id.tv_buy_date)
    TextView tvBuyDate;
    @BindView(R.id.tv_clue_type)
    TextView tvClueType;
    @BindView(R.id.et_link_client_name)
    EditText etLinkClientName;
    @BindView(R.id.radio_group_link_sex)
    RadioGroup radioGroupLinkSex;
    @BindView(R.id.radio_button_link_sex_one)
    ToggleRadioButton radioButtonLinkSexOne;
    @BindView(R.id.radio_button_link_sex_three)
    ToggleRadioButton radioButtonLinkSexThree;
    @BindView(R.id.radio_button_link_sex_two)
    ToggleRadioButton radioButtonLinkSexTwo;
    @BindView(R.id.et_link_mobile)
    EditText etLinkMobile;
    @BindView(R.id.mobile_link_delete)
    LinearLayout mobileLinkDelete;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_user_car_index)
    TextView tvUserCarIndex;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_dot_address)
    TextView tvDotAddress;
    /**
     * A few ids here come from com.galnovex.dms.isuzu.R rather than this package's R, and the
     * matching cases in onClick use that same class, so any id change must be made in both places.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.user_address_delete)
    LinearLayout userAddressDelete;
    @BindView(com.galnovex.dms.isuzu.R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_counselor)
    LinearLayout llCounselor;
    @BindView(R.id.ll_channel)
    LinearLayout llChannel;
    @BindView(R.id.ll_collect_date)
    LinearLayout llCollectDate;
    @BindView(R.id.ll_clue_type)
    LinearLayout llClueType;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.aaa_tv_voice_convert)
    TextView tvVoiceConvert;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    /**
     * Created in initToolbar before initView runs. doSave opens it, and both the success and error
     * callbacks close it.
     */
    private DialogCenterLoading mLoading;
    /**
     * Holds "15231001" when the first type button is checked, "15231003" when the second is
     * checked, or "" when neither is. It is package-private so the voice callback can write it
     * through the activity reference, and the save case recomputes it from the buttons.
     */
    String customerType;
    /**
     * Gender code for the customer, using the 10021001/10021002/10021003 mapping noted in the
     * voice handler, or "" when no sex button is checked. It is rewritten from the buttons on
     * every save.
     */
    String gender;
    /**
     * Gender code for the contact person. It uses the same codes as gender but is read from the
     * link-sex buttons.
     */
    private String contactGender;
    /**
     * Source IDs returned by ClueResourceActivity (request 111, extra "ids"). Both validation
     * branches require it before doSave is reached.
     */
    private String clueFrom;
    /**
     * Set only by the date-only picker (type 2) and sent as bookingDate; it stays null if the
     * picker is never confirmed.
     */
    private String buyDate;
    /**
     * Set only by the date-and-time picker (type 1) and sent as acquisitionTime.
     */
    private String collectDate;
    /**
     * The province, city and area values come from the ProvinceCityAreaView callback and are sent
     * as provinceId, city and county.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Wheel positions from the last address pick. They are passed back to show() so the picker
     * reopens at that choice, and they are null before the first pick.
     */
    private int[] cityPickerIndexes;
    /**
     * Set from the adviser screen result (request 2). userIds is sent as telemarketingNo and orgId
     * as orgId.
     */
    private String userIds;
    private String orgId;

    /**
     * Brand ID given to CarSeriessdictActivity. doActionBrand sets it when exactly one brand
     * exists, and the car-type result sets it again.
     */
    private int brandIdToNext;
    private String brandName;

    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    /**
     * Space-joined label built in onActivityResult and shown in tvUserCarIndex. Both save branches
     * require that view to be non-empty.
     */
    private String carName;
    /**
     * The ID and label picked from the clue-type wheel; only the ID is sent, as clueType.
     */
    private String clueTypeId;
    private String clueTypeName;
    /**
     * Keyed copy of the intent IDs, filled in onActivityResult alongside the intent* fields.
     * Entries get overwritten but are never removed when a new pick happens.
     */
    private Map<String, String> intentMap = new HashMap<>();
    /**
     * The five intent IDs are sent as inteBrand through inteColour. Model, package and colour are
     * reset to null on each car pick, so they are null whenever the pick stops above that level.
     */
    private String intentBrandId;
    private String intentSeriesId;
    private String intentModelId;
    private String intentPackageId;
    private String intentColorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clue_add;
    }

    /**
     * Left empty; all setup runs from initToolbar.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(ClueAddActivity.this, true);
        // Fires the brand request before the views are wired. Its result fills data
        // asynchronously, so a car-type tap that comes before the response arrives finds data
        // empty and opens LikeCarTypeActivity.
        doActionBrand();

        mLoading = new DialogCenterLoading(this);
        // Must run after mLoading is created and after the views are bound, because it registers
        // listeners on the bound views.
        initView();
    }

    private void initView() {
        // Starts the save text view in the selected state; nothing else in this activity changes
        // that state.
        rbtSaveAdd.setSelected(true);
        tvVoiceConvert.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        //归属顾问
        llCounselor.setOnClickListener(this);
        //线索来源
        llChannel.setOnClickListener(this);
        //采集时间
        llCollectDate.setOnClickListener(this);
        //预约时间
        llBuyDate.setOnClickListener(this);
        //线索类型
        llClueType.setOnClickListener(this);
        //住址
        llCity.setOnClickListener(this);
        //语音
        FunctionConfigBean functionBean = Hawk.get("functionConfig");
        // The config may be absent from Hawk storage. In that case the null check is skipped and
        // the speak button stays visible.
        if (functionBean != null) {
            // The speak button is hidden only when the stored speech setting equals this exact
            // code. Any other value leaves it shown.
            if (functionBean.getSpeech() == 10041002) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        // The listener is attached even when the button is hidden, so it comes back into use once
        // the button becomes visible.
        tvSpeak.setOnClickListener(this);
        // 找车型
        llCarType.setOnClickListener(this);

        if ("beijing".equals("wsl") || "arcfox".equals("wsl") || "bq".equals("wsl")) {
            tvVoiceConvert.setVisibility(View.GONE);
        } else {
            tvVoiceConvert.setVisibility(View.VISIBLE);
        }
        //客户姓名
        etClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text. Tapping it empties the
                // field, which runs this watcher again and hides the button.
                if (s.length() == 0) {
                    clientNameDelete.setVisibility(View.GONE);
                } else {
                    clientNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        clientNameDelete.setOnClickListener(this);
        //客户联系人姓名
        etLinkClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same show/hide rule for the contact-name clear button, driven by that field's
                // length.
                if (s.length() == 0) {
                    clientLinkNameDelete.setVisibility(View.GONE);
                } else {
                    clientLinkNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        clientLinkNameDelete.setOnClickListener(this);
        //客户手机号
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mobile clear button follows the length of the mobile field; text set by the
                // voice callback also shows it.
                if (s.length() == 0) {
                    mobileDelete.setVisibility(View.GONE);
                } else {
                    mobileDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mobileDelete.setOnClickListener(this);
        //手机号码
        etLinkMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The contact-mobile clear button follows the length of its own field.
                if (s.length() == 0) {
                    mobileLinkDelete.setVisibility(View.GONE);
                } else {
                    mobileLinkDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mobileLinkDelete.setOnClickListener(this);
        //线索来源备注
        etChannelRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The channel-remark clear button follows the length of its own field.
                if (s.length() == 0) {
                    channelRemarkDelete.setVisibility(View.GONE);
                } else {
                    channelRemarkDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        channelRemarkDelete.setOnClickListener(this);
        //详细住址
        etUserAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The address clear button follows the length of the address field.
                if (s.length() == 0) {
                    userAddressDelete.setVisibility(View.GONE);
                } else {
                    userAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        userAddressDelete.setOnClickListener(this);

        // The save row goes to the ll_save case in onClick, which validates the fields before
        // calling doSave.
        llSave.setOnClickListener(this);

        // Switches which section is visible according to the type button checked. For example,
        // checking the second button stores 15231003, shows llLink and hides llClient. If neither
        // button is checked, both branches are skipped and the sections keep their current
        // visibility.
        radioGroupClientType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioButtonClientTypeOne.isChecked()) {
                    customerType = "15231001";
                    llClient.setVisibility(View.VISIBLE);
                    llLink.setVisibility(View.GONE);
                } else if (radioButtonClientTypeTwo.isChecked()) {
                    customerType = "15231003";
                    llClient.setVisibility(View.GONE);
                    llLink.setVisibility(View.VISIBLE);
                }
                // Forwards the change to the analytics helper after the form state has been
                // updated.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

    }


    /**
     * 品牌
     */
    private List<SingleTextPojo> data = new ArrayList<>();
    /**
     * Asks the car API for all brands. Only a reply with exactly one brand stores that bean, its
     * ID and a single entry in data; a reply with zero or several brands leaves data empty, so the
     * car-type row falls back to the general brand screen.
     */
    private void doActionBrand() {
        // Clearing first means data holds at most one entry, which is what the size check in the
        // car-type case relies on.
        data.clear();
        Retrofit retrofitTCP = RetrofitUtils.getInstance(this).getRetrofit();
        CarApi api = retrofitTCP.create(CarApi.class);
        api.getBrandsall()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>() {
                    @Override
                    public void onNext(NormalListResult<BrandsallBean> responseBody) {
                        // A failed reply or a null list leaves every brand field untouched.
                        if (responseBody.isSuccess() && responseBody.getData() != null) {
                            if (responseBody.getData().size() == 1) {
                                brandsallBean = responseBody.getData().get(0);
                                // 传品牌ID 到下一级
                                brandIdToNext = brandsallBean.getBrandId();
                                // The bean is stored as the entry's pojo; the car-type case
                                // serialises it to JSON from there.
                                data.add(new SingleTextPojo(brandsallBean.getBrandName(), brandsallBean));
                            }
                        }
                    }
                });
    }


    /**
     * Wraps the address picker so that its onCreate builds it with this activity. The address case
     * in onClick reaches it through get().
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(ClueAddActivity.this, 0);
        }
    };

    /**
     * One handler for all clickable rows, chosen by view id. Every path, including default, falls
     * through to the analytics call at the end.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case com.galnovex.dms.isuzu.R.id.tv_left:
                // Finishes without calling setResult, so the launching screen receives
                // RESULT_CANCELED.
                finish();
                break;
            //清除客户名称
            case R.id.client_name_delete:
                // Each clear case empties its field and sets the hint again; emptying the field
                // also hides its clear button through the field's watcher.
                etClientName.setText("");
                etClientName.setHint("请填写");
                break;
            //清除联系人名称
            case R.id.client_link_name_delete:
                etLinkClientName.setText("");
                etLinkClientName.setHint("请填写");
                break;
            //清除手机号
            case R.id.mobile_delete:
                etMobile.setText("");
                etMobile.setHint("请填写");
                break;
            //清除联系人手机号
            case R.id.mobile_link_delete:
                etLinkMobile.setText("");
                etLinkMobile.setHint("请填写");
                break;
            //清除渠道备注
            case R.id.channel_remark_delete:
                etChannelRemark.setText("");
                etChannelRemark.setHint("请填写");
                break;
            //清除客户住址
            case com.galnovex.dms.isuzu.R.id.user_address_delete:
                etUserAddress.setText("");
                etUserAddress.setHint("请填写");
                break;
            //保存
            case com.galnovex.dms.isuzu.R.id.ll_save:
                // The type and both genders are read again from the checked state of the buttons,
                // which replaces anything stored earlier; the voice handler checks the same buttons.
                if (radioButtonClientTypeTwo.isChecked()) {
                    customerType = "15231003";
                } else if (radioButtonClientTypeOne.isChecked()) {
                    customerType = "15231001";
                } else customerType = "";
                if (radioButtonSexOne.isChecked()) {
                    gender = "10021001";
                } else if (radioButtonSexTwo.isChecked()) {
                    gender = "10021002";
                } else if (radioButtonSexThree.isChecked()) {
                    gender = "10021003";
                } else gender = "";

                if (radioButtonLinkSexOne.isChecked()) {
                    contactGender = "10021001";
                } else if (radioButtonLinkSexTwo.isChecked()) {
                    contactGender = "10021002";
                } else if (radioButtonLinkSexThree.isChecked()) {
                    contactGender = "10021003";
                } else contactGender = "";
                // A company needs a contact name and contact mobile, and an individual needs their
                // own mobile. Checks run in order and only the first missing field is toasted. If
                // no type is checked, a prompt to choose one is shown and nothing is saved.
                if ("15231003".equals(customerType)) {
                    if (TextUtils.isEmpty(customerType)) {
                        ToastUtil.s("请选择客户类型");
                    } else if (TextUtils.isEmpty(etClientName.getText().toString())) {
                        ToastUtil.s("请填写客户名称");
                    } else if (TextUtils.isEmpty(etLinkClientName.getText().toString())) {
                        ToastUtil.s("请填写联系人姓名");
                    } else if (TextUtils.isEmpty(etLinkMobile.getText().toString())) {
                        ToastUtil.s("请填写联系人手机号");
                    } else if (TextUtils.isEmpty(clueFrom)) {
                        ToastUtil.s("请选择来源渠道");
                    } else if (TextUtils.isEmpty(tvUserCarIndex.getText().toString())) {
                        ToastUtil.s("请选择意向车型");
                    } else {
                        // Reached only when the type is 15231003 and the customer name, contact
                        // name, contact mobile, source channel and car text are all non-empty.
                        doSave();
                    }
                } else if ("15231001".equals(customerType)) {
                    if (TextUtils.isEmpty(customerType)) {
                        ToastUtil.s("请选择客户类型");
                    } else if (TextUtils.isEmpty(etClientName.getText().toString())) {
                        ToastUtil.s("请填写客户名称");
                    } else if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        ToastUtil.s("请填写手机号码");
                    } else if (TextUtils.isEmpty(clueFrom)) {
                        ToastUtil.s("请选择来源渠道");
                    } else if (TextUtils.isEmpty(tvUserCarIndex.getText().toString())) {
                        ToastUtil.s("请选择意向车型");
                    } else {
                        // The individual branch checks its own mobile instead of the contact
                        // fields, then checks the same source channel and car text.
                        doSave();
                    }
                } else {
                    // Covers the case where neither type button is checked, so customerType was
                    // set to "" above.
                    ToastUtil.s("请选择客户类型");
                }
                break;
            //归属顾问
            case R.id.ll_counselor:
                // Request code 2; onActivityResult reads userIds, orgId and userName from the
                // reply.
                startActivityForResult(new Intent(this, SingleSelectSalesActivity.class).putExtra("isFrom", "ClueAddActivity"), 2);
                break;
            //线索来源
            case R.id.ll_channel:
                // Request code 111; onActivityResult takes the source IDs from "ids" and the label
                // from "clueName".
                startActivityForResult(new Intent(this, ClueResourceActivity.class).putExtra("dataType", ""), 111);
                break;
            //采集时间
            case R.id.ll_collect_date:
                // Builds a new picker on each tap. Type 1 shows year, month, day, hour and minute
                // wheels and writes collectDate.
                getTimerPicker(1);
                // getTimerPicker must run first, because pvTime holds whichever picker was built
                // most recently.
                pvTime.show();
                break;
            //预约时间
            case R.id.ll_buy_date:
                // Type 2 shows only year, month and day and writes buyDate.
                getTimerPicker(2);
                pvTime.show();
                break;
            //线索类型
            case R.id.ll_clue_type:
                // Reads the local code list stored under type "7019". Each entry's description
                // becomes a wheel label and maps to its code ID; if two entries share a
                // description, the later ID replaces the earlier one in the map.
                List<Dictdata_TCCodeBean> resultList = SqlLiteUtil.getTcCodeListByType(this, "7019");
                final ArrayList<String> loseKeyList = new ArrayList<>();
                final Map<String, String> keyLoseMap = new HashMap<>();
                for (int i = 0; i < resultList.size(); i++) {
                    loseKeyList.add(resultList.get(i).getCodeCnDesc());
                    keyLoseMap.put(resultList.get(i).getCodeCnDesc(), resultList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "线索类型", loseKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The wheel position indexes loseKeyList, so the label and the ID looked
                        // up from it stay paired. For example, position 2 gives the third
                        // description and that description's code ID.
                        clueTypeName = loseKeyList.get(postion);
                        clueTypeId = keyLoseMap.get(loseKeyList.get(postion));
                        Log.e("=clueTypeId", clueTypeId);
                        tvClueType.setText(clueTypeName);
                    }
                });
                break;
            //住址
            case R.id.ll_city:
                // Opens the picker in province-city-area mode. tvCity is handed to the picker for
                // display, and this activity never sets its text itself.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] i, String province, String city, String area) {
                        Log.e("==i", i + "");
                        // The indexes are kept so that the next show() starts from this selection.
                        cityPickerIndexes = i;
                        provinceId = province;
                        cityId = city;
                        areaId = area;
                    }
                }).show(tvCity, cityPickerIndexes);
                break;

            // 找车型
            case com.galnovex.dms.isuzu.R.id.ll_car_type:
                // With exactly one brand known, the brand step is skipped: the series screen gets
                // the bean, its ID and its JSON directly. Otherwise the general brand screen
                // opens. Both paths use request 0 and set isto_model true and isto_color false.
                if (data != null && data.size() == 1) {
                    Intent intent = new Intent(this, CarSeriessdictActivity.class);
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("brandId", brandIdToNext);
                    // data.get(0) is safe here because of the size check just above.
                    intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(0).getPojo()));
                    intent.putExtra("isto_model", true);
                    intent.putExtra("isto_color", false);
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(this, LikeCarTypeActivity.class);
                    intent.putExtra("isto_model", true);
                    intent.putExtra("isto_color", false);
                    startActivityForResult(intent, 0);
                }
                break;
            //语音
            case com.galnovex.dms.isuzu.R.id.tv_speak:
                // isFastClick filters out rapid repeat taps. Request 1 returns text under
                // "resultTest", which replaces the remark field.
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 1);
                }
                break;
            case R.id.aaa_tv_voice_convert:
                // A local alias that the anonymous listener classes below use to reach the
                // activity's fields.
                ClueAddActivity activity = this;
                // isFastClick drops rapid repeat taps, so each tap that passes opens the dialog.
                if (!UIUtils.isFastClick()) {
                            // The listener is attached after show(); each batch of recognised tags
                            // arrives through onData.
                            VoiceRecordingDialog.newInstance(activity).show().setOnRecordDataListener(new IRecordDataListener() {//语音接口回调数据
                                @Override
                                public void onData(VoiceChatSocktBean data) {
                                    // A null payload or an empty tag list changes nothing on the
                                    // form.
                                    if (data == null || Judge.isEmpty(data.getTags())) {
                                        return;
                                    }
                                    List<VoiceChatSocktBean.TagsBean> tagsBeans = data.getTags();

                                    // Tags are applied in order, so if the same tag name appears
                                    // twice, the later value wins.
                                    for (VoiceChatSocktBean.TagsBean item : tagsBeans) {
                                        String str = item.getTag_name() + " : " + item.getValue();
                                        Log.e("VoiceRecordingDialog", "回调数据>>>：" + str);
                                        // "公司" checks the second button and stores 15231003, "个人"
                                        // checks the first and stores 15231001, and any other
                                        // value unchecks both and stores "". The radio group
                                        // listener also runs on these changes and switches the
                                        // visible section.
                                        if ("customerType".equals(item.getTag_name())) {
                                            if ("公司".equals(item.getValue())) {
                                                activity.radioButtonClientTypeOne.setChecked(false);
                                                activity.radioButtonClientTypeTwo.setChecked(true);
                                                activity.customerType = "15231003";
                                            } else if ("个人".equals(item.getValue())) {
                                                activity.radioButtonClientTypeOne.setChecked(true);
                                                activity.radioButtonClientTypeTwo.setChecked(false);
                                                activity.customerType = "15231001";
                                            } else {
                                                activity.radioButtonClientTypeOne.setChecked(false);
                                                activity.radioButtonClientTypeTwo.setChecked(false);
                                                activity.customerType = "";
                                            }
                                        }
                                        // The name and mobile tags replace the field text
                                        // outright, which also shows or hides their clear buttons
                                        // through the watchers.
                                        if ("customerName".equals(item.getTag_name())) {
                                            activity.etClientName.setText(item.getValue());
                                        }
                                        // Exactly one sex button ends up checked for a recognised
                                        // value; any other value clears all three and sets gender
                                        // to "". This only sets the starting state, because the
                                        // save case reads the buttons again.
                                        if ("sex".equals(item.getTag_name())) {
                                            //当前性别  10021001:男  10021002:女  10021003:未知
                                            if ("男".equals(item.getValue())) {
                                                activity.gender = "10021001";
                                                activity.radioButtonSexThree.setChecked(false);
                                                activity.radioButtonSexOne.setChecked(true);
                                                activity.radioButtonSexTwo.setChecked(false);
                                            } else if ("女".equals(item.getValue())) {
                                                activity.gender = "10021002";
                                                activity.radioButtonSexThree.setChecked(false);
                                                activity.radioButtonSexOne.setChecked(false);
                                                activity.radioButtonSexTwo.setChecked(true);
                                            } else if ("未知".equals(item.getValue())) {
                                                activity.gender = "10021003";
                                                activity.radioButtonSexThree.setChecked(true);
                                                activity.radioButtonSexOne.setChecked(false);
                                                activity.radioButtonSexTwo.setChecked(false);
                                            } else {
                                                activity.gender = "";
                                                activity.radioButtonSexThree.setChecked(false);
                                                activity.radioButtonSexOne.setChecked(false);
                                                activity.radioButtonSexTwo.setChecked(false);
                                            }
                                        }
                                        if ("mobile".equals(item.getTag_name())) {
                                            activity.etMobile.setText(item.getValue());
                                        }
                                        if ("intentionaLevel".equals(item.getTag_name())) {
                                        }
                                        if ("intentionaModel".equals(item.getTag_name())) {
                                        }
                                        //上传录音记录
                                        Retrofit retrofit = RetrofitUtils.getInstance(activity).getRetrofit();
                                        // This request sits inside the loop, so it is sent once
                                        // per tag. For example, a reply carrying name, sex and
                                        // mobile tags sends three uploads and can show three
                                        // toasts.
                                        retrofit.create(CustomerApi.class)
                                                .getRecordEnd(SPUtils.get("user_id", ""))
                                                .compose(RxUtils.rxSchedulerHelper())
                                                .subscribe(new CommonSubscriber<BaseResponse<String>>() {
                                                    @Override
                                                    public void onNext(BaseResponse<String> responseBody) {
                                                        // The success toast appears for any reply the
                                                        // subscriber passes to onNext; the body is not
                                                        // checked.
                                                        Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        super.onError(throwable);
                                                        // Concatenating with "" turns a null message into
                                                        // the text "null" instead of passing null to the
                                                        // toast.
                                                        Toast.makeText(activity, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
        // Runs after every case, including taps that only cleared a field.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Posts the clue. Fields never picked are put into the map as null, and the text fields are
     * read at the moment of the call.
     */
    private void doSave() {
        mLoading.show();
        Map<String, String> params = new HashMap<>();
        params.put("customerType", customerType);
        params.put("customerName", etClientName.getText().toString());
        params.put("gender", gender);
        params.put("mobilePhone", etMobile.getText().toString());
        // The adviser's IDs go into telemarketingNo; they are null if no adviser was picked.
        params.put("telemarketingNo", userIds);
        params.put("clueSourceId", clueFrom);
        params.put("clueSourceRemark", etChannelRemark.getText().toString());
        // The intent IDs reflect only the levels reached by the latest car pick, because
        // onActivityResult resets the deeper ones.
        params.put("inteBrand", intentBrandId);
        params.put("inteCarSeries", intentSeriesId);
        params.put("inteCarType", intentModelId);
        params.put("inteYearStyle", intentPackageId);
        params.put("inteColour", intentColorId);
        params.put("acquisitionTime", collectDate);
        params.put("bookingDate", buyDate);
        params.put("clueType", clueTypeId);
        params.put("provinceId", provinceId);
        params.put("city", cityId);
        params.put("county", areaId);
        params.put("address", etUserAddress.getText().toString());
        params.put("remark", etRemark.getText().toString());
        params.put("contactName", etLinkClientName.getText().toString());
        params.put("contactGender", contactGender);
        params.put("contactPhone", etLinkMobile.getText().toString());
        params.put("orgId", orgId);

        Log.e("=入参", params.toString());

        Retrofit retrofit = RetrofitUtils.getInstance(ClueAddActivity.this).getRetrofit();
        CustomerApi customerApi = retrofit.create(CustomerApi.class);
        // The map is turned into a JSON request body by NetUtil.mapToJsonBody before it is posted.
        customerApi.addClue(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject json) {
                        // The loading dialog is closed before the reply is inspected, so it closes
                        // whether or not the server reports success.
                        mLoading.close();
                        boolean success = json.get("success").getAsBoolean();
                        if (success) {
                            // When success is false the screen stays open with the user's input
                            // intact, and no message is shown here.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first; this override then closes
                        // the loading dialog so the form can be used again.
                        super.onError(e);
                        mLoading.close();
                    }
                });

    }

    /**
     * Routes each reply by request code. Every branch requires RESULT_OK, so a cancelled screen
     * leaves the current values untouched.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 111) {
            clueFrom = data.getStringExtra("ids");
            tvChannel.setText(data.getStringExtra("clueName"));
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // Replaces the whole remark with the speech text rather than appending to it.
            etRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // The log concatenates orgId with "=", so a missing orgId prints as "null=".
            userIds = data.getStringExtra("userIds");
            orgId = data.getStringExtra("orgId");
            Log.e("=orgId", orgId + "=");
            tvUserConsultant.setText(data.getStringExtra("userName"));
        } else if (resultCode == RESULT_OK && requestCode == 0) {
            // "anyway" is set when the user stopped at a "no limit" level; otherwise "come" names
            // the deepest bean picked. The model, package and color IDs are cleared first, so
            // doSave sends only the levels the new pick reaches.
            String anyway = data.getStringExtra("anyway");
            String come = data.getStringExtra("come");
            // The brand and series beans are read before the branches below use their names and
            // IDs.
            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            // When no brand bean comes back, only brandName is blanked; intentBrandId keeps
            // whatever earlier value it had.
            if (brandsallBean != null) {
                // 传品牌ID 到下一级
                intentBrandId = String.valueOf(brandsallBean.getBrandId());
                brandName = brandsallBean.getBrandName();
                brandIdToNext = brandsallBean.getBrandId();
                intentMap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
            } else {
                brandName = "";
            }
            // The series ID is taken on every car pick, before the branches decide how much deeper
            // to read.
            intentSeriesId = String.valueOf(seriessdictBean.getSeriesId());
            intentMap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
            // Resetting these three fields means a pick that ends at series level sends null for
            // model, package and colour, even if an earlier pick had reached them.
            intentModelId = null;
            intentPackageId = null;
            intentColorId = null;
            // The anyway values name the level that was left open. "车型不限" stops at series, "配置不限"
            // adds the model, and "颜色不限" adds the model and package.
            if (!TextUtils.isEmpty(anyway)) {
                if (anyway.equals("车型不限")) {
                    carName = StringUtil.toValidateString(brandName) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName());
                    tvUserCarIndex.setText(carName);
                } else if (anyway.equals("配置不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId = String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    carName = StringUtil.toValidateString(brandName) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName());
                    tvUserCarIndex.setText(carName);
                } else if (anyway.equals("颜色不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId = String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackageId = String.valueOf(configsdictBean.getPackageId());
                    intentMap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    carName = StringUtil.toValidateString(brandName) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName()) + " " + StringUtil.toValidateString(configsdictBean.getConfigName());
                    tvUserCarIndex.setText(carName);
                }
            } else {
                // Without anyway, come names the deepest bean returned. ModelsdictBean reads the
                // model, Carinfo_ConfigsdictBean reads model and package, and ColorsallBean also
                // reads the colour.
                if (come.equals("ModelsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId = String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    carName = StringUtil.toValidateString(brandName) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName());
                    tvUserCarIndex.setText(carName);
                } else if (come.equals("Carinfo_ConfigsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId = String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackageId = String.valueOf(configsdictBean.getPackageId());
                    intentMap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    carName = StringUtil.toValidateString(brandName) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName()) + " " + StringUtil.toValidateString(configsdictBean.getConfigName());
                    tvUserCarIndex.setText(carName);
                } else if (come.equals("ColorsallBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId = String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackageId = String.valueOf(configsdictBean.getPackageId());
                    intentMap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    colorsallBean = (ColorsallBean) data.getSerializableExtra("colorsallpojo");
                    intentColorId = String.valueOf(colorsallBean.getColorId());
                    // Example: brand "A", series "B", model "C", config "D" and colour "E" give "A
                    // B C D E". Each part goes through StringUtil.toValidateString and the parts
                    // are joined with single spaces.
                    carName = StringUtil.toValidateString(brandName) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName()) + " " + StringUtil.toValidateString(configsdictBean.getConfigName()) + " " + StringUtil.toValidateString(colorsallBean.getColorName());
                    tvUserCarIndex.setText(carName);
                }
            }
        }
    }

    public static int[] ss;
    /**
     * Rebuilt by getTimerPicker before every show, so it always matches the row that was tapped
     * last.
     */
    private TimePickerView pvTime;
    @BindView(R.id.ll_buy_date)
    LinearLayout llBuyDate;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_speak)
    TextView tvSpeak;
    @BindView(com.galnovex.dms.isuzu.R.id.ll_car_type)
    LinearLayout llCarType;
    /**
     * The address and remark fields are sent as address and remark in doSave; the remark can also
     * be filled by the speech reply.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.et_user_address)
    EditText etUserAddress;
    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    EditText etRemark;

    /**
     * Builds a time picker for the given type: 1 writes collectDate with date and time, and 2
     * writes buyDate with a date only. Any other value leaves pvTime as it was.
     */
    private void getTimerPicker(int dateType) {
        if (1 == dateType) {
            //控制时间范围
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 1, 1, 0, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2200, 12, 31, 0, 0);
            // The listener fires when the user confirms; cancelling leaves collectDate and the row
            // text unchanged.
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The stored value and the shown text use the same getTimeYYRSF format.
                    collectDate = DateUtils.getTimeYYRSF(date);
                    tvCollectDate.setText(DateUtils.getTimeYYRSF(date));
                }
            })
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确定按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("选择时间")//标题文字
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setLineSpacingMultiplier(1.6f)
                    .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                    .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .build();
        } else if (2 == dateType) {
            //控制时间范围
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 1, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2200, 12, 31);
            // The builder settings match type 1 except for the wheel flags, which turn off the
            // hour and minute wheels.
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The request value uses the longer getTimeYYRSFM format while the row shows
                    // only getTimeYYR, so the stored text and the displayed text differ.
                    buyDate = DateUtils.getTimeYYRSFM(date);
                    tvBuyDate.setText(DateUtils.getTimeYYR(date));
                }
            })
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确定按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("选择时间")//标题文字
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setLineSpacingMultiplier(1.6f)
                    .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                    .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .build();
        }
    }


    /**
     * On each finger-down, hides the keyboard when UIUtils judges that the touch calls for it. The
     * event is always passed on to super, so normal touch handling still runs.
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag or finger-up never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput(IBinder token) {
        // A null token is ignored, so the call does nothing when no view holds focus.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
