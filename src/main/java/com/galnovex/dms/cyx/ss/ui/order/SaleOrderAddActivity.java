/*
 * Builds and submits a new sales order. The screen collects customer details, a list of chosen
 * vehicles, up to four local photos, and payment, invoice and delivery choices, then posts them as
 * one JSON body through CustomerApi.insertSalesOrderNew. Customer fields start from the launching
 * intent and can be replaced by a clue picked in SearchOrderClueActivity. Vehicles, photos, speech
 * text and document choices come back through onActivityResult, keyed by request codes. Submitting
 * runs a chain of checks in onClick, then postPicture, which uploads photos first when there are
 * any and passes the returned urls to postOrder; carList, price, birth and the chosen codes are
 * instance fields these steps read and rewrite in turn.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cjz.views.SpaceEditText;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.cjz.utils.TimerUtils;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.adapter.OrderIndexPicAdapter;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListUpLoadBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.ss.ui.carSource.CarBrandActivity;
import com.galnovex.dms.cyx.ss.ui.carSource.CarSeriesActivity;
import com.galnovex.dms.cyx.ss.ui.pub.PhotoViewActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.IsIdNo;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.isuzu.R;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @describe创建销售订单
 */
public class SaleOrderAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(com.galnovex.dms.cyx.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    /**
     * Adapter over carList, created in initView. Every change to carList must be followed by
     * adapter.notifyDataSetChanged() so the rows are redrawn.
     */
    private CommonAdapter<OrderVehicleListBean> adapter;
    /**
     * Vehicles on the order, in display order. Its positions are the ones sent to and returned
     * from SaleOrderAddConfigCarActivity, and it is the only source for salesOrderAppList and for
     * price.
     */
    private List<OrderVehicleListBean> carList = new ArrayList<>();
    /**
     * Last batch returned by the brand or series picker (request 2), kept only until it is
     * appended to carList.
     */
    private List<OrderVehicleListBean> list;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.contract_number_delete)
    ImageView contractNumberDelete;

    @BindView(R.id.et_user_name)
    TextView etUserName;
    @BindView(R.id.et_user_phone)
    TextView etUserPhone;
    @BindView(R.id.img_user_name_search)
    LinearLayout imgUserNameSearch;
    @BindView(R.id.img_user_phone_search)
    LinearLayout imgUserPhoneSearch;
    /**
     * Query handed to SearchOrderClueActivity. This class never assigns it, so it stays empty.
     */
    private String search = "";


    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.tv_picture)
    ImageView tvPicture;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.document_number_delete)
    LinearLayout documentNumberDelete;
    @BindView(R.id.tv_user_document_type)
    TextView tvUserDocumentType;
    @BindView(R.id.et_user_document_number)
    EditText etUserDocumentNumber;
    @BindView(R.id.user_address_delete)
    LinearLayout userAddressDelete;
    @BindView(R.id.et_user_address)
    SpaceEditText etUserAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_user_contract_number)
    EditText etUserContractNumber;
    @BindView(R.id.contract_price_delete)
    ImageView contractPriceDelete;
    @BindView(R.id.et_user_contract_price)
    EditText etUserContractPrice;
    /**
     * Local file paths of the photos picked for the order, at most four. pAdapter shows them, and
     * they are uploaded before the order is posted.
     */
    private List<String> listPicture = new ArrayList<>();
    private OrderIndexPicAdapter pAdapter;
    /**
     * Sum of getVehiclePrice() over carList. It is rebuilt from zero after each list change rather
     * than adjusted, and sent as orderSum.
     */
    private double price = 0.00;
    /**
     * Numeric vehicle-use code chosen from the wheel or taken from a clue; 0 until one is set.
     */
    private int vehicleUse = 0;
    /**
     * Deposit parsed from the contract price field in postOrder. When the field is empty it keeps
     * its prior value, which is 0.0 on the first attempt.
     */
    private double contractEarnest = 0.0;
    private String vehicleUseName;
    /**
     * Urls returned by the photo upload, sent as urls. Cleared at the start of each upload, so a
     * second attempt does not repeat entries.
     */
    private List<String> urlHttp = new ArrayList<>();
    /**
     * Multipart parts built from listPicture for one upload call; cleared together with urlHttp.
     */
    private List<MultipartBody.Part> listPaths = new ArrayList<>();
    private List<String> bListPicture;
    /**
     * Loading dialog used around the upload and the order post. It is created in initToolbar, so
     * nothing may show it before that runs.
     */
    private DialogCenterLoading mLoading;
    /**
     * Wheel positions from the last area pick, passed back to show() so the picker reopens on the
     * previous choice; null before the first pick.
     */
    private int[] areaIndexes;
    private String provinceId, provinceName, cityId, cityName, areaId, areaName;
    /**
     * The ProvinceCityAreaView is built only on the first get(), which happens on the first tap of
     * the city field, and the same instance is reused afterwards.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(SaleOrderAddActivity.this, 0);
        }
    };
    /**
     * Date picker helper used by the birthday field. It is built in onCreate after super.onCreate
     * and is only touched from a click handler.
     */
    private TimerUtils timerTvBuyTimeSelect;
    @BindView(com.galnovex.dms.cyx.R.id.re_contact)
    LinearLayout reContact;
    @BindView(com.galnovex.dms.cyx.R.id.tv_male)
    TextView tvMale;
    @BindView(com.galnovex.dms.cyx.R.id.tv_female)
    TextView tvFemale;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_industry_type)
    TextView tvUserIndustryType;
    @BindView(com.galnovex.dms.cyx.R.id.tv_order_scene_type)
    TextView tvOrderSceneType;
    @BindView(com.galnovex.dms.cyx.R.id.ll_parent)
    LinearLayout llParent;
    @BindView(com.galnovex.dms.cyx.R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(com.galnovex.dms.cyx.R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_address)
    TextView tvDotAddress;
    /**
     * Year-month-day picker built by getTimerPicker; a selection writes both birth and the
     * birthday text.
     */
    private TimePickerView pvTime;
    @BindView(com.galnovex.dms.cyx.R.id.tv_order_scene)
    TextView tvOrderScene;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_birth)
    TextView tvDotBirth;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_industry)
    TextView tvDotIndustry;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_city)
    TextView tvDotCity;
    @BindView(com.galnovex.dms.cyx.R.id.ll_vehicle)
    LinearLayout llVehicle;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_vehicle)
    TextView tvUserVehicle;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_one)
    ToggleRadioButton radioButtonPayOne;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_two)
    ToggleRadioButton radioButtonPayTwo;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_three)
    ToggleRadioButton radioButtonPayThree;
    @BindView(com.galnovex.dms.cyx.R.id.radio_group_pay)
    RadioGroup radioGroupPay;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_one)
    ToggleRadioButton radioButtonPayTicketOne;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_two)
    ToggleRadioButton radioButtonPayTicketTwo;
    @BindView(com.galnovex.dms.cyx.R.id.radio_group_pay_ticket)
    RadioGroup radioGroupPayTicket;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_car_one)
    ToggleRadioButton radioButtonPayCarOne;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_car_two)
    ToggleRadioButton radioButtonPayCarTwo;
    @BindView(com.galnovex.dms.cyx.R.id.radio_group_pay_car)
    RadioGroup radioGroupPayCar;
    @BindView(com.galnovex.dms.cyx.R.id.lv_car_select)
    MyListView lvCarSelect;
    /**
     * These three codes are worked out from the radio groups at the moment postOrder runs, not
     * when a button is tapped.
     */
    private int payMode;
    private int invoiceMode;
    private int deliveryMode;
    /**
     * Launch origin from the intent. When it equals clue, the name and phone search buttons do
     * nothing, so the customer passed in is kept.
     */
    private String isFrom;
    private String customerName;
    private String mobilePhone;
    private String customerId;
    private String address;
    private String ctDocumentCode;
    private String ctDocumentName;
    private String birth;
    private String industry;
    private String industryName;
    private String orderScene;
    private String orderSceneName;
    /**
     * Customer type code from the intent or a picked clue. It limits which document types the
     * document picker offers, and for 15231003 it fixes the document code.
     */
    private String customerType;
    /**
     * Gender code sent with the order. It is an empty string by default, becomes the intent value
     * (possibly null) in initToolbar, and is set by the two gender views.
     */
    private String gender = "";
    private String customerBusinessId;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.car_index_num_price)
    TextView carIndexNumPrice;
    @BindView(R.id.ll_document_type)
    LinearLayout llDocumentType;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    /**
     * Holds one entry only when getBrandsall returns exactly one brand; ll_car_type then goes
     * straight to the series screen for that brand.
     */
    private List<SingleTextPojo> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper needs only the activity context, and it is first used when the birthday field
        // is tapped, so creating it after super.onCreate covers that use.
        timerTvBuyTimeSelect = new TimerUtils(this);
    }

    @Override
    protected int getLayoutId() {
        return com.galnovex.dms.cyx.R.layout.activity_sale_order_add;
    }

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(com.galnovex.dms.cyx.R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        mLoading = new DialogCenterLoading(this);
        // Intent extras seed the customer fields. A missing extra leaves its field null, which the
        // later TextUtils.isEmpty checks treat the same as empty.
        isFrom = getIntent().getStringExtra("isFrom");
        customerName = getIntent().getStringExtra("customerName");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        customerId = getIntent().getStringExtra("customerId");
        address = getIntent().getStringExtra("address");
        etUserDocumentNumber.setText(getIntent().getStringExtra("certificateNo"));
        ctDocumentCode = getIntent().getStringExtra("ctCode");
        // The document name shown comes from looking up the intent's ctCode with
        // SqlLiteUtil.getTcNameByCode, not from an extra.
        ctDocumentName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), ctDocumentCode);
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        provinceId = getIntent().getStringExtra("provinceId");
        provinceName = getIntent().getStringExtra("provinceName");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        areaId = getIntent().getStringExtra("areaId");
        areaName = getIntent().getStringExtra("areaName");
        industry = getIntent().getStringExtra("industry");
        orderScene = getIntent().getStringExtra("orderScene");
        customerType = getIntent().getStringExtra("customerType");
        gender = getIntent().getStringExtra("gender");
        // Selects the view matching the gender code. Any other value, including null, leaves both
        // views unselected.
        if ("10021001".equals(gender)) {
            tvMale.setSelected(true);
            tvFemale.setSelected(false);
        } else if ("10021002".equals(gender)) {
            tvFemale.setSelected(true);
            tvMale.setSelected(false);
        } else {
            tvMale.setSelected(false);
            tvFemale.setSelected(false);
        }
        // For customer type 15231003, setCustomerTypeStatus forces the document label and code and
        // disables the row. Otherwise the looked-up name of the intent's code is shown.
        if ("15231003".equals(customerType)) {
            setCustomerTypeStatus(customerType);
        } else {
            tvUserDocumentType.setText(ctDocumentName);
        }
        // Industry and scene names are looked up only when a code was passed. The submit checks
        // test these names, not the codes, so a code whose lookup returns empty still fails
        // validation.
        if (!TextUtils.isEmpty(industry)) {
            industryName = SqlLiteUtil.getTcNameByCode(this, industry);
            tvUserIndustryType.setText(industryName);
        }
        if (!TextUtils.isEmpty(orderScene)) {
            orderSceneName = SqlLiteUtil.getTcNameByCode(this, orderScene);
            tvOrderSceneType.setText(orderSceneName);
        }
        Log.e("==ctCode", ctDocumentCode + "==");
        Log.e("==ctDocumentName", ctDocumentName + "==");
        // The city text is filled only when all three codes arrived. If any is missing the field
        // stays blank, and the submit check asks for a city.
        if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(areaId))
            tvUserCity.setText(provinceName + "-" + cityName + "-" + areaName);
        etUserAddress.setText(address);
        etUserName.setText(customerName);
        etUserPhone.setText(mobilePhone);
        // Opening person and date are for display only; the order sends the consultant id read
        // from SPUtils instead.
        tvOpenPerson.setText(SPUtils.get("user_name", ""));
        tvOpenDate.setText(DateUtils.getPresentTime2());
        // This branch marks the birthday, industry, scene, address and city rows with an asterisk,
        // matching the extra checks in the submit handler, and hides the save button.
        if ("wsl".equals("wsl")) {
            tvDotBirth.setText("*");
            tvDotIndustry.setText("*");
            tvOrderScene.setText("*");
            tvDotAddress.setText("*");
            tvDotCity.setText("*");
            llSave.setVisibility(View.GONE);
        } else {
            tvDotBirth.setText("  ");
            tvDotIndustry.setText("  ");
            tvOrderScene.setText("  ");
            tvDotAddress.setText("  ");
            tvDotCity.setText("  ");
            llSave.setVisibility(View.VISIBLE);
        }
        // Views are wired first, then the brand request is fired and the picker built, so the form
        // works even while the brand reply is still pending.
        initView();
        doActionBrand();
        getTimerPicker();
    }

    @Override
    protected void initEventAndData() {
        tvSpeak.setOnClickListener(this);
        imgUserNameSearch.setOnClickListener(this);
        imgUserPhoneSearch.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        llDocumentType.setOnClickListener(this);
        llVehicle.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        tvMale.setOnClickListener(this);

        if ("wsl".equals("wsl")) {
            AddArchievActivity.setEditTextInhibitInputSpace(etUserAddress);
        }
    }

    private void doActionBrand() {
        // data is cleared before the call so a repeated call cannot leave a stale brand. The reply
        // arrives asynchronously, so a tap on ll_car_type before it lands opens the full brand
        // list.
        data.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class).getBrandsall().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>() {
            @Override
            public void onNext(NormalListResult<BrandsallBean> result) {
                // Only a successful reply with exactly one brand fills data. Zero brands, several
                // brands, or a failed call leave it empty, so the brand picker is used.
                if (result.isSuccess() && result.getData() != null && result.getData().size() == 1) {
                    BrandsallBean bean = result.getData().get(0);
                    data.add(new SingleTextPojo(bean.getBrandName(), bean));
                }
            }
        });
    }


    /**
     * 创建界面加载更新数据
     */
    private void initView() {
        // Speech input is hidden when the stored function config reports speech 10041002. With no
        // stored config the button stays visible.
        FunctionConfigBean bean = (FunctionConfigBean) Hawk.get("functionConfig");
        if (bean != null && 10041002 == bean.getSpeech()) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }
        // Each of the four watchers below shows its field's clear button only while the field
        // holds text, and hides it once the field becomes empty.
        etUserDocumentNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    documentNumberDelete.setVisibility(View.GONE);
                } else {
                    documentNumberDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        documentNumberDelete.setOnClickListener(this);
        etUserAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    userAddressDelete.setVisibility(View.GONE);
                } else {
                    userAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        userAddressDelete.setOnClickListener(this);
        etUserContractNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    contractNumberDelete.setVisibility(View.GONE);
                } else {
                    contractNumberDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        contractNumberDelete.setOnClickListener(this);
        etUserContractPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    contractPriceDelete.setVisibility(View.GONE);
                } else {
                    contractPriceDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // setFilters replaces any filters the layout set. inputFilter is a field initialised when
        // the activity is constructed, so it already exists here.
        etUserContractPrice.setFilters(new InputFilter[]{inputFilter});
        contractPriceDelete.setOnClickListener(this);
        tvPicture.setOnClickListener(this);
        // convert draws one car row per carList entry. The adapter holds carList itself, so list
        // edits appear after notifyDataSetChanged.
        adapter = new CommonAdapter<OrderVehicleListBean>(ContextHelper.getContext(), carList, com.galnovex.dms.cyx.R.layout.order_index_item_car) {
            @Override
            public void convert(ViewHolder holder, OrderVehicleListBean bean, int position) {
                holder.setText(com.galnovex.dms.cyx.R.id.tv_car_style, bean.getCarIndexName());
                Log.e("==getVehiclePrice", bean.getVehiclePrice() + "[=");
                // A zero price is written out literally as 0.00 instead of going through
                // NumberUtils.formatString.
                if (0.0 == bean.getVehiclePrice()) {
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_car_single_money, "销售单价  ￥0.00");
                } else {
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(bean.getVehiclePrice()));
                }
                //此刻传过来的时间是时间戳
                if (TextUtils.isEmpty(bean.getDeliveringDate())) {
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_date, "预计交车时间 ");
                } else {
                    // The delivering date string is parsed as epoch milliseconds; a non-numeric
                    // string here makes Long.valueOf throw NumberFormatException.
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_date, "预计交车时间 " + DateUtil.longToDateString(Long.valueOf(bean.getDeliveringDate()), "yyyy-MM-dd"));
                }
                holder.setVisible(com.galnovex.dms.cyx.R.id.ll_delete, true);
                holder.setOnClickListener(com.galnovex.dms.cyx.R.id.img_delete, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // position is the row index captured when the row was bound. The list is
                        // redrawn right after removal so the remaining rows get fresh indexes. The
                        // total is then rebuilt: with cars at 100000 and 50000, deleting the first
                        // leaves price 50000 and count 1.
                        carList.remove(position);
                        adapter.notifyDataSetChanged();
                        price = 0.0;
                        for (int i = 0; i < carList.size(); i++) {
                            price = price + carList.get(i).getVehiclePrice();
                        }
                        // An emptied list still shows the header with count 0 and ￥0.00 here,
                        // rather than the plain label that initView sets.
                        if (0.0 == price) {
                            carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥0.00)");
                        } else {
                            carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        lvCar.setAdapter(adapter);
        // The position travels as a string and is parsed back for request 4, so that same entry
        // can be replaced with the edited car.
        lvCar.setOnItemClickListener((parent, view, position, id) -> {
            //跳转到添加界面
            startActivityForResult(new Intent(SaleOrderAddActivity.this, SaleOrderAddConfigCarActivity.class).putExtra("carListPosition", carList.get(position)).putExtra("position", position + ""), 4);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        pAdapter = new OrderIndexPicAdapter(this, listPicture, "SaleOrderAddActivity");
        gvPicture.setAdapter(pAdapter);
        // The viewer receives the whole path list plus the tapped index; UIUtils.isFastClick drops
        // rapid repeat taps.
        gvPicture.setOnItemClickListener((parent, view, position, id) -> {
            if (!UIUtils.isFastClick()) {
                Intent intent = new Intent(SaleOrderAddActivity.this, PhotoViewActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("dataBean", (Serializable) listPicture);
                intent.putExtras(b);
                intent.putExtra("currentPosition", position);
                startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        // On a fresh screen carList is still empty here, so the header starts as the plain label
        // without a count or price.
        if (carList.size() == 0) {
            carIndexNumPrice.setText("选购车辆");
        }

        llSave.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        tvUserBirth.setOnClickListener(this);
        tvUserIndustryType.setOnClickListener(this);
        tvOrderSceneType.setOnClickListener(this);
        tvUserCity.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every case breaks out to the analytics call after the switch, so each tap is tracked
        // whatever branch ran.
        int id = v.getId();

        switch (id) {
            case R.id.contract_number_delete:
                // A clear button empties its field and resets the hint; the watcher on that field
                // then hides the button again.
                etUserContractNumber.setText("");
                etUserContractNumber.setHint("请选择");
                break;
            case R.id.contract_price_delete:
                etUserContractPrice.setText("");
                etUserContractPrice.setHint("请选择");
                break;
            case R.id.document_number_delete:
                etUserDocumentNumber.setText("");
                etUserDocumentNumber.setHint("请填写");
                break;
            case R.id.ll_submit:
                // Birth is first re-read from the birthday text, overwriting any timestamp stored
                // earlier, so the text written by the picker, the clue or the ID-number path is
                // what gets sent. The checks then run in order and stop at the first failure with
                // a toast. Only when all pass does postPicture start, with 10041001 for this
                // button.
                if (!UIUtils.isFastClick()) {
                    //生日
                    birth = tvUserBirth.getText().toString();
                    if ("wsl".equals("wsl")) {
                        // customerId is set only from the intent or a picked clue. The industry
                        // and scene checks further down test the name fields rather than the
                        // visible text.
                        if (TextUtils.isEmpty(customerId)) {
                            ToastUtil.s("未选择线索信息，订单不能保存");
                        } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                            ToastUtil.s("请搜索客户名称");
                        } else if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                            ToastUtil.s("请搜索手机号码");
                        } else if (TextUtils.isEmpty(ctDocumentCode)) {
                            ToastUtil.s("请选择证件类型");
                        } else if (TextUtils.isEmpty(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请填写证件号码");
                        } else if ("15081001".equals(ctDocumentCode) && !IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请输入正确的证件号码");
                        } else if ("15081003".equals(ctDocumentCode) && etUserDocumentNumber.getText().toString().length() > 9) {
                            // These length rules mirror the input filters set when a type is
                            // chosen. A filter only limits new typing, so a number loaded from the
                            // intent or a clue can still be too long and is caught here. For
                            // example, a 10-character number under 15081003 fails the 9-character
                            // check.
                            Toast.makeText(SaleOrderAddActivity.this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                        } else if ("15081002".equals(ctDocumentCode) && etUserDocumentNumber.getText().toString().length() > 18) {
                            Toast.makeText(SaleOrderAddActivity.this, "社会统一信用代码最多只能填写18位", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(birth)) {
                            ToastUtil.s("请选择生日");
                        } else if (TextUtils.isEmpty(industryName)) {
                            ToastUtil.s("请选择行业类型");
                        } else if (TextUtils.isEmpty(orderSceneName)) {
                            ToastUtil.s("请选择开单场景");
                        } else if (TextUtils.isEmpty(tvUserCity.getText().toString())) {
                            ToastUtil.s("请选择所在城市");
                        } else if (TextUtils.isEmpty(etUserAddress.getText().toString())) {
                            ToastUtil.s("请填写联系地址");
                        } else if (carList.size() == 0) {
                            ToastUtil.s("请选购车辆");
                        } else if (TextUtils.isEmpty(tvUserVehicle.getText().toString())) {
                            ToastUtil.s("请选择车辆用途");
                        } else {
                            //判断有没有上传图片,先上传图片再提交
                            postPicture(10041001);
                        }
                    } else {
                        if (TextUtils.isEmpty(customerId)) {
                            ToastUtil.s("未选择线索信息，订单不能保存并提交");
                        } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                            ToastUtil.s("请搜索客户名称");
                        } else if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                            ToastUtil.s("请搜索手机号码");
                        } else if (TextUtils.isEmpty(ctDocumentCode)) {
                            ToastUtil.s("请选择证件类型");
                        } else if (TextUtils.isEmpty(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请填写证件号码");
                        } else if ("15081001".equals(ctDocumentCode) && !IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请输入正确的证件号码");
                        } else if (carList.size() == 0) {
                            ToastUtil.s("请选购车辆");
                        } else {
                            //判断有没有上传图片,先上传图片再提交
                            postPicture(10041001);
                        }
                    }
                }
                break;
            case R.id.ll_save:
                // Save re-reads the birthday text and runs the same ordered checks as submit, but
                // passes 10041002 to postPicture.
                if (!UIUtils.isFastClick()) {
                    //生日
                    birth = tvUserBirth.getText().toString();
                    if ("wsl".equals("wsl")) {
                        if (TextUtils.isEmpty(customerId)) {
                            ToastUtil.s("未选择线索信息，订单不能保存");
                        } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                            ToastUtil.s("请搜索客户名称");
                        } else if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                            ToastUtil.s("请搜索手机号码");
                        } else if (TextUtils.isEmpty(ctDocumentCode)) {
                            ToastUtil.s("请选择证件类型");
                        } else if (TextUtils.isEmpty(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请填写证件号码");
                        } else if ("15081001".equals(ctDocumentCode) && !IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请输入正确的证件号码");
                        } else if ("15081003".equals(ctDocumentCode) && etUserDocumentNumber.getText().toString().length() > 9) {
                            Toast.makeText(SaleOrderAddActivity.this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                        } else if ("15081002".equals(ctDocumentCode) && etUserDocumentNumber.getText().toString().length() > 18) {
                            Toast.makeText(SaleOrderAddActivity.this, "社会统一信用代码最多只能填写18位", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(birth)) {
                            ToastUtil.s("请选择生日");
                        } else if (TextUtils.isEmpty(industryName)) {
                            ToastUtil.s("请选择行业类型");
                        } else if (TextUtils.isEmpty(orderSceneName)) {
                            ToastUtil.s("请选择开单场景");
                        } else if (TextUtils.isEmpty(tvUserCity.getText().toString())) {
                            ToastUtil.s("请选择所在城市");
                        } else if (TextUtils.isEmpty(etUserAddress.getText().toString())) {
                            ToastUtil.s("请填写联系地址");
                        } else if (carList.size() == 0) {
                            ToastUtil.s("请选购车辆");
                        } else if (TextUtils.isEmpty(tvUserVehicle.getText().toString())) {
                            ToastUtil.s("请选择车辆用途");
                        } else {
                            //判断有没有上传图片,先上传图片再提交
                            postPicture(10041002);
                        }
                    } else {
                        if (TextUtils.isEmpty(customerId)) {
                            ToastUtil.s("未选择线索信息，订单不能保存");
                        } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                            ToastUtil.s("请搜索客户名称");
                        } else if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                            ToastUtil.s("请搜索手机号码");
                        } else if (TextUtils.isEmpty(ctDocumentCode)) {
                            ToastUtil.s("请选择证件类型");
                        } else if (TextUtils.isEmpty(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请填写证件号码");
                        } else if ("15081001".equals(ctDocumentCode) && !IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                            ToastUtil.s("请输入正确的证件号码");
                        } else if (carList.size() == 0) {
                            ToastUtil.s("请选购车辆");
                        } else {
                            //判断有没有上传图片,先上传图片再提交
                            postPicture(10041002);
                        }
                    }
                }

                break;
            case R.id.tv_picture:
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(this, OrderAddPictureDialogActivity.class), 5);
                }

                break;
            case R.id.img_user_name_search:
            case R.id.img_user_phone_search:
                if (!UIUtils.isFastClick()) {
                    // When the screen was opened from a clue, the customer is fixed and the search
                    // is skipped. Otherwise the search screen returns a clue as request 3.
                    if ("clue".equals(isFrom)) {

                    } else {
                        startActivityForResult(new Intent(ContextHelper.getContext(), SearchOrderClueActivity.class)
                                .putExtra("search", search)
                                .putExtra("comeFrom", "SaleOrderAddActivity"), 3);
                    }
                }

                break;
            case com.galnovex.dms.cyx.R.id.ll_vehicle:
                // Vehicle uses come from code type 1511, and display names map back to code ids
                // through vehicleUseMap. If two codes share a description, the map keeps the later
                // id while both names still appear in the wheel.
                List<Dictdata_TCCodeBean> vehicleUseList = SqlLiteUtil.getTcCodeListByType(this, "1511");
                List<String> vehicleUseKeyList = new ArrayList<>();
                Map<String, String> vehicleUseMap = new HashMap<>();
                for (int i = 0; i < vehicleUseList.size(); i++) {
                    vehicleUseKeyList.add(vehicleUseList.get(i).getCodeCnDesc());
                    vehicleUseMap.put(vehicleUseList.get(i).getCodeCnDesc(), vehicleUseList.get(i).getCodeId());
                }
                //车辆用途
                BottomUIUtils.alertBottomWheelOption(this, "车辆用途", vehicleUseKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        // Code ids are parsed as int, so they must be numeric strings or parseInt
                        // throws.
                        vehicleUse = Integer.parseInt(vehicleUseMap.get(vehicleUseKeyList.get(position)));
                        vehicleUseName = vehicleUseKeyList.get(position);
                        tvUserVehicle.setText(vehicleUseName);
                    }
                });
                break;
            case R.id.ll_car_type:
                if (!UIUtils.isFastClick()) {
                    // With a single known brand, the brand step is skipped and the series screen
                    // gets that brand both as a serialized bean and as JSON. Either way the result
                    // returns as request 2.
                    if (null == data || data.size() != 1) {
                        startActivityForResult(new Intent(this, CarBrandActivity.class), 2);
                    } else {
                        Intent intent = new Intent(this, CarSeriesActivity.class);
                        intent.putExtra("brandsall", (BrandsallBean) data.get(0).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(0).getPojo()));
                        startActivityForResult(intent, 2);
                    }
                }
                break;
            case R.id.ll_document_type:
                List<Dictdata_TCCodeBean> documentTypeList = SqlLiteUtil.getTcCodeListByType(this, "1508");
                List<String> idCardKeyList = new ArrayList<>();
                Map<String, String> idCardMap = new HashMap<>();
                // Document types come from code type 1508 and are filtered by customer type. Type
                // 15231002 sees only 15081002, any other non-empty type sees every type except
                // 15081002, and an empty type sees all of them.
                if ("wsl".equals("wsl")) {
                    if (!TextUtils.isEmpty(customerType)) {
                        for (int i = 0; i < documentTypeList.size(); i++) {
                            if ("15231002".equals(customerType)) {
                                if ("15081002".equals(documentTypeList.get(i).getCodeId())) {
                                    idCardKeyList.add(documentTypeList.get(i).getCodeCnDesc());
                                    idCardMap.put(documentTypeList.get(i).getCodeCnDesc(), documentTypeList.get(i).getCodeId());
                                }
                            } else {
                                if (!"15081002".equals(documentTypeList.get(i).getCodeId())) {
                                    idCardKeyList.add(documentTypeList.get(i).getCodeCnDesc());
                                    idCardMap.put(documentTypeList.get(i).getCodeCnDesc(), documentTypeList.get(i).getCodeId());
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < documentTypeList.size(); i++) {
                            idCardKeyList.add(documentTypeList.get(i).getCodeCnDesc());
                            idCardMap.put(documentTypeList.get(i).getCodeCnDesc(), documentTypeList.get(i).getCodeId());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(customerType)) {
                        for (int i = 0; i < documentTypeList.size(); i++) {
                            if ("15231003".equals(customerType)) {
                                if ("15081003".equals(documentTypeList.get(i).getCodeId())) {
                                    idCardKeyList.add(documentTypeList.get(i).getCodeCnDesc());
                                    idCardMap.put(documentTypeList.get(i).getCodeCnDesc(), documentTypeList.get(i).getCodeId());
                                }
                            } else {
                                if (!"15081003".equals(documentTypeList.get(i).getCodeId())) {
                                    idCardKeyList.add(documentTypeList.get(i).getCodeCnDesc());
                                    idCardMap.put(documentTypeList.get(i).getCodeCnDesc(), documentTypeList.get(i).getCodeId());
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < documentTypeList.size(); i++) {
                            idCardKeyList.add(documentTypeList.get(i).getCodeCnDesc());
                            idCardMap.put(documentTypeList.get(i).getCodeCnDesc(), documentTypeList.get(i).getCodeId());
                        }
                    }
                }


                BottomUIUtils.alertBottomWheelOption(this, "证件类型", idCardKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        ctDocumentName = idCardKeyList.get(position);
                        ctDocumentCode = idCardMap.get(idCardKeyList.get(position));
                        Log.e("ctDocumentCode", ctDocumentCode);
                        tvUserDocumentType.setText(ctDocumentName);
                        // Picking a type also sets the maximum length: 9 for 15081003, 18 for
                        // 15081002 and 15081001, and 100 otherwise. The new filter array replaces
                        // the old one, and text already entered is not cut.
                        if ("15081003".equals(ctDocumentCode)) {
                            etUserDocumentNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        } else if ("15081002".equals(ctDocumentCode)) {
                            etUserDocumentNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        } else if ("15081001".equals(ctDocumentCode)) {
                            etUserDocumentNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        } else {
                            etUserDocumentNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                        }

                    }
                });
                break;
            case R.id.tv_speak:
                if (!UIUtils.isFastClick()) {
                    // Recognised speech returns as request 1 and replaces the remark text.
                    startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 1);
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.user_address_delete:
                etUserAddress.setText("");
                etUserAddress.setHint("请选择");
                break;

            case com.galnovex.dms.cyx.R.id.tv_user_birth:
                // The TimerUtils picker is bound to the birthday text view, and show() opens it.
                timerTvBuyTimeSelect.getTimerPickerSearchNoHour(tvUserBirth);
                timerTvBuyTimeSelect.pvTimeArrive.show();
                break;
            case com.galnovex.dms.cyx.R.id.tv_user_industry_type:
                List<Dictdata_TCCodeBean> industryList = SqlLiteUtil.getTcCodeListByType(this, "7030");
                List<String> industryKeyList = new ArrayList<>();
                Map<String, String> industryMap = new HashMap<>();
                for (int i = 0; i < industryList.size(); i++) {
                    industryKeyList.add(industryList.get(i).getCodeCnDesc());
                    industryMap.put(industryList.get(i).getCodeCnDesc(), industryList.get(i).getCodeId());
                }

                //所属行业
                BottomUIUtils.alertBottomWheelOption(this, "所属行业", industryKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        industry = industryMap.get(industryKeyList.get(position));
                        industryName = industryKeyList.get(position);
                        tvUserIndustryType.setText(industryName);
                    }
                });
                break;
            case com.galnovex.dms.cyx.R.id.tv_order_scene_type:
                List<Dictdata_TCCodeBean> orderSceneList = SqlLiteUtil.getTcCodeListByType(this, "6666");
                List<String> orderSceneKeyList = new ArrayList<>();
                Map<String, String> orderSceneMap = new HashMap<>();
                for (int i = 0; i < orderSceneList.size(); i++) {
                    orderSceneKeyList.add(orderSceneList.get(i).getCodeCnDesc());
                    orderSceneMap.put(orderSceneList.get(i).getCodeCnDesc(), orderSceneList.get(i).getCodeId());
                }

                //开单场景
                BottomUIUtils.alertBottomWheelOption(this, "开单场景", orderSceneKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        orderScene = orderSceneMap.get(orderSceneKeyList.get(position));
                        orderSceneName = orderSceneKeyList.get(position);
                        tvOrderSceneType.setText(orderSceneName);
                    }
                });
                break;
            case com.galnovex.dms.cyx.R.id.tv_user_city:
                // The callback stores only the chosen codes and wheel indexes. The province, city
                // and area name fields keep their intent values, and only the codes go into the
                // order.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] indexes, String provinceCode, String cityCode, String areaCode) {
                        Log.e("==i", indexes + "");
                        areaIndexes = indexes;
                        provinceId = provinceCode;
                        cityId = cityCode;
                        areaId = areaCode;
                    }
                }).show(tvUserCity, areaIndexes);
                break;
            case com.galnovex.dms.cyx.R.id.tv_male:
                // Each gender view hides the keyboard, records its code, marks itself selected and
                // bold, and removes the bold from the other view.
                KeyboardUtils.hideKeyboard(tvMale);
                gender = "10021001";
                tvMale.setSelected(true);
                tvFemale.setSelected(false);
                tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                tvFemale.setTypeface(Typeface.DEFAULT);
                break;
            case com.galnovex.dms.cyx.R.id.tv_female:
                KeyboardUtils.hideKeyboard(tvFemale);
                gender = "10021002";
                tvMale.setSelected(false);
                tvFemale.setSelected(true);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 判断用户有无上传图片
     *
     * @param isSubmit 1001：普通的 提交并保存

     */
    private void postPicture(int isSubmit) {
        // With no photos the order is posted at once; otherwise it is posted only after the upload
        // returns urls.
        if (listPicture.size() > 0) {
            toUploadImage(listPicture, isSubmit);
        } else {
            // 新增订单
            postOrder(isSubmit);
        }
    }

    /**
     * 上传订单图片
     */
    private void toUploadImage(List<String> headImg, int isSubmit) {
        // The dialog is shown here and again in postOrder. CommonSubscriber also receives mLoading
        // for its own handling.
        mLoading.show();
        urlHttp.clear();
        listPaths.clear();
        if (headImg != null) {
            for (int i = 0; i < headImg.size(); i++) {
                File files = new File(headImg.get(i));
                // Each path becomes one part named file, carrying the file's own name. All parts
                // go in a single multipart call, in listPicture order.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files);
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", files.getName(), requestFile);
                listPaths.add(multipartBody);
            }

            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>(mLoading, this) {
                        @Override
                        public void onNext(MorePicBean morePicBean) {
                            // The order is posted only when the upload returns at least one url.
                            // An empty or null result posts nothing and says so.
                            if (morePicBean.getData() != null && morePicBean.getData().size() > 0) {
                                for (MorePicBean.PicBean picBean : morePicBean.getData()) {
                                    urlHttp.add(picBean.getUrl());
                                }
                                // 新增订单
                                postOrder(isSubmit);
                            } else {
                                ToastUtil.s("图片上传失败");
                            }
                        }
                    });
        }
    }

    /**
     * 新增订单
     */
    private void postOrder(int isSubmit) {
        // Each group maps its checked button to a code, or to 0 when none of the buttons tested is
        // checked. Reading them here means the state at submit time is what gets sent.
        if (radioButtonPayCarOne.isChecked()) {
            deliveryMode = 14281001;
        } else if (radioButtonPayCarTwo.isChecked()) {
            deliveryMode = 14281002;
        } else {
            deliveryMode = 0;
        }

        if (radioButtonPayTicketOne.isChecked()) {
            invoiceMode = 14291001;
        } else if (radioButtonPayTicketTwo.isChecked()) {
            invoiceMode = 14291002;
        } else {
            invoiceMode = 0;
        }


        if (radioButtonPayTwo.isChecked()) {
            payMode = 14261002;
        } else if (radioButtonPayThree.isChecked()) {
            payMode = 14261001;
        } else {
            payMode = 0;
        }

        //合同定金 转换
        if (!TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
            // Commas are stripped first, so a formatted value such as 12,345.00 parses to 12345.0.
            // Text that is still not a number makes parseDouble throw.
            contractEarnest = Double.parseDouble(etUserContractPrice.getText().toString().replaceAll(",", ""));
        }


        // Each car is copied field by field into an upload bean, in carList order; both getPrice
        // and getVehiclePrice are carried over.
        List<OrderVehicleListUpLoadBean> salesOrderList = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            OrderVehicleListUpLoadBean bean = new OrderVehicleListUpLoadBean(
                    carList.get(i).getDeliveringDate(),
                    carList.get(i).getInvoiceAddress(),
                    carList.get(i).getInvoiceLinkMan(),
                    carList.get(i).getInvoiceMobile(),
                    carList.get(i).getInvoiceName(),
                    carList.get(i).getModelId(),
                    carList.get(i).getPackageId(),
                    carList.get(i).getPrice(),
                    carList.get(i).getProductId(),
                    carList.get(i).getRemark(),
                    carList.get(i).getSalesOederDetailId(),
                    carList.get(i).getSeriesId(),
                    carList.get(i).getSoNoId(),
                    carList.get(i).getVehiclePrice(),
                    carList.get(i).getViNo(),
                    carList.get(i).getVin(),
                    carList.get(i).getBrandId());
            salesOrderList.add(bean);
        }

        // 上传参数
        Map<String, Object> map = new HashMap<>();
        // Keys match the request fields. ctCode is parsed to int, which works here only because
        // the submit checks already rejected an empty code. The birthday is converted from the
        // birthday text by TimeUtils.getStringToDate2, and provinceId, cityId and districtId are
        // the codes from the intent or the area picker.
        map.put("certificateNo", etUserDocumentNumber.getText().toString());
        //销售顾问id
        map.put("consultant", SPUtils.get("user_id", ""));
        //合同定金
        map.put("contractEarnest", contractEarnest);
        //合同编号
        map.put("contractNo", etUserContractNumber.getText().toString());
        //证件类型
        map.put("ctCode", Integer.parseInt(ctDocumentCode));
        //客户id
        map.put("customerId", customerId);
        //送车方式
        map.put("deliveryMode", deliveryMode);
        //开票方式
        map.put("invoiceMode", invoiceMode);
        //1001：普通的 提交并保存 1002 暂存并保存
        map.put("isSubmit", isSubmit);
        //订单总额
        map.put("orderSum", price);
        //付款类型
        map.put("payMode", payMode);
        //版本号
        map.put("recordVersion", "");
        //备注
        map.put("remark", etRemark.getText().toString());
        //销售订单编码
        map.put("soNo", "");
        //销售订单id
        map.put("soNoId", "");
        //车辆用途
        map.put("vehicleUse", vehicleUse);
        //上传图片接口中，获取的图片地址列表
        map.put("urls", urlHttp);
        //客户车辆详情表
        map.put("salesOrderAppList", salesOrderList);
        //联系地址
        map.put("address", etUserAddress.getText().toString());
        //生日
        map.put("birthday", TimeUtils.getStringToDate2(birth));
        //所属行业
        map.put("industryType", industry);
        //省
        map.put("provinceId", provinceId);
        //市
        map.put("cityId", cityId);
        //区
        map.put("districtId", areaId);
        //客户类型
        map.put("customerType", customerType);
        //客户性别
        map.put("gender", gender);
        //订单场景
        map.put("orderScene", orderScene);

        Log.e("=入参", map.toString());
        mLoading.show();
        // NetUtil.mapToJsonBody turns the map, including the nested car list and url list, into
        // the request body.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).insertSalesOrderNew(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(mLoading, this) {
                    @Override
                    public void onNext(JsonObject result) {
                        mLoading.close();
                        // On success, RESULT_OK is returned to the caller. If customerBusinessId
                        // is set, that customer's screen is told to refresh, and then this screen
                        // closes. A false flag leaves the screen open with the form as it was.
                        if (result.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            //提交或暂存并提交成功
                            if (!TextUtils.isEmpty(customerBusinessId)) {
                                GlobalAppUpdateUtils.toRefreshCustomerInfo(new RefreshCustomerInfoEvent(customerBusinessId));
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // CommonSubscriber's own error handling runs first; then the dialog is
                        // closed so the form can be used again.
                        super.onError(e);
                        mLoading.close();
                    }
                });
    }

    /**
     * 回调初始化
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New cars are appended only if the total stays at or below 99. With 95 listed, a batch of
        // 4 is added and a batch of 5 is refused with a toast. Either way, the list is redrawn and
        // the price rebuilt afterwards.
        if (resultCode == RESULT_OK && requestCode == 2) {
            list = (List<OrderVehicleListBean>) data.getSerializableExtra("vehicleList");

            if ((carList.size() + list.size()) > 99) {
                ToastUtil.s("最多选择99辆车");
            } else {
                carList.addAll(list);
            }
            adapter.notifyDataSetChanged();

            price = 0.0;
            for (int i = 0; i < carList.size(); i++) {
                price = price + carList.get(i).getVehiclePrice();
            }
            if (0.0 == price) {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥0.00)");
            } else {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {

            // Speech text returned as request 1 replaces whatever remark was typed.
            etRemark.setText(data.getStringExtra("resultTest"));

        } else if (resultCode == RESULT_OK && requestCode == 0) {
            // A request-code-0 result carries a document code and name directly, and they replace
            // the current choice.
            ctDocumentCode = data.getStringExtra("ctCode");
            ctDocumentName = data.getStringExtra("ctName");
            tvUserDocumentType.setText(ctDocumentName);
            Log.e("==ctDocumentCode", ctDocumentCode);
            Log.e("==ctDocumentName", ctDocumentName);
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            // A picked clue first clears the address, document, industry, scene and birthday, so
            // nothing from the previous customer survives; UpData then fills what the clue
            // provides. UpData sets no order scene, so the scene must be chosen again.
            etUserAddress.setText("");
            userAddressDelete.setVisibility(View.GONE);
            ctDocumentCode = "";
            ctDocumentName = "";
            tvUserDocumentType.setText(ctDocumentName);
            tvUserDocumentType.setHint("请选择");
            etUserDocumentNumber.setText("");

            industry = "";
            industryName = "";
            tvUserIndustryType.setText("");

            orderScene = "";
            orderSceneName = "";
            tvOrderSceneType.setText("");

            birth = "";
            tvUserBirth.setText("");

            UpData((SearchOrderAddBean) data.getSerializableExtra("searchOrderAdd"));
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            //混合配置界面回显
            OrderVehicleListBean carBeanConfig = (OrderVehicleListBean) data.getSerializableExtra("carBeanConfig");
            // The position string sent with request 4 is parsed back, and the edited car replaces
            // that entry before the list and the total are rebuilt.
            int position = Integer.parseInt(data.getStringExtra("position"));
            carList.set(position, carBeanConfig);
            adapter.notifyDataSetChanged();

            price = 0.0;
            for (int i = 0; i < carList.size(); i++) {
                price = price + carList.get(i).getVehiclePrice();
            }
            if (carList.size() == 0) {
                carIndexNumPrice.setText("选购车辆");
            } else if (0.0 == price) {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥0.00)");
            } else {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
            }
        } else if (resultCode == RESULT_OK && requestCode == 5) {
            // A new batch is accepted only if the total stays at four or fewer. With 2 photos a
            // batch of 2 is added and a batch of 3 refused; with 3 photos only a single photo is
            // accepted; with 4 every batch is refused. With none yet, the whole batch is added,
            // and a refusal adds none of the batch.
            bListPicture = (List<String>) data.getSerializableExtra("paths");

            if (listPicture.size() == 1) {
                if (bListPicture.size() == 4) {
                    ToastUtil.s("最多选择4张图片");
                } else {
                    listPicture.addAll(bListPicture);
                }
            } else if (listPicture.size() == 2) {
                if (bListPicture.size() == 3 || (bListPicture.size() == 4)) {
                    ToastUtil.s("最多选择4张图片");
                } else {
                    listPicture.addAll(bListPicture);
                }
            } else if (listPicture.size() == 3) {
                if (bListPicture.size() == 1) {
                    listPicture.addAll(bListPicture);
                } else {
                    ToastUtil.s("最多选择4张图片");
                }
            } else if (listPicture.size() == 4) {
                ToastUtil.s("最多选择4张图片");
            } else if (listPicture.size() == 0) {
                listPicture.addAll(bListPicture);
            }

            pAdapter.notifyDataSetChanged();
        }
    }

    private void UpData(SearchOrderAddBean bean) {
        // customerId is the first thing the submit checks require, and it now points to the picked
        // clue.
        customerId = bean.getPotentialCustomersId();

        // Name and phone become non-focusable once a clue fills them, so they change only through
        // another search.
        etUserName.setFocusable(false);
        etUserName.setFocusableInTouchMode(false);
        etUserName.setText(bean.getCustomerName());

        etUserPhone.setFocusable(false);
        etUserPhone.setFocusableInTouchMode(false);
        etUserPhone.setText(bean.getMobilePhone());

        // The address is written only when the clue has one. Because the caller already cleared
        // the field, an empty clue address leaves it blank.
        if (TextUtils.isEmpty(bean.getAddress())) {
            userAddressDelete.setVisibility(View.GONE);
        } else {
            etUserAddress.setText(bean.getAddress());
            userAddressDelete.setVisibility(View.VISIBLE);
        }


        ctDocumentCode = bean.getDocumentType();

        if (!TextUtils.isEmpty(bean.getDocumentType())) {
            ctDocumentName = SqlLiteUtil.getTcNameByCode(this, bean.getDocumentType());
            tvUserDocumentType.setText(ctDocumentName);
        } else {
            ctDocumentName = "";
            tvUserDocumentType.setText(ctDocumentName);
            tvUserDocumentType.setHint("请选择");
        }

        etUserDocumentNumber.setText(bean.getDocumentNum());

        // The vehicle-use name is shown whenever the clue has a code. The numeric code is stored
        // only when the name lookup finds a name; otherwise vehicleUse keeps its previous value.
        if (!TextUtils.isEmpty(bean.getCarUser())) {
            String carUserName = SqlLiteUtil.getTcNameByCode(this, bean.getCarUser());
            if (!TextUtils.isEmpty(carUserName)) {
                vehicleUse = Integer.parseInt(bean.getCarUser());
            }
            vehicleUseName = carUserName;
            tvUserVehicle.setText(carUserName);
        }

        industry = bean.getIndustry();
        if (!TextUtils.isEmpty(industry)) {
            industryName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), industry);
            tvUserIndustryType.setText(industryName);
        }

        birth = bean.getBirthday();
        // When the clue has no birthday but a valid number under 15081001, the birthday text comes
        // from characters 6 to 13. If those are 19900315, the field shows 1990-03-15. birth itself
        // stays empty here, since submit re-reads the text.
        if (TextUtils.isEmpty(birth)) {
            if ("15081001".equals(ctDocumentCode) && IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {

                if (etUserDocumentNumber.getText().toString().length() > 14) {
                    String year = etUserDocumentNumber.getText().toString().substring(6, 10);
                    String month = etUserDocumentNumber.getText().toString().substring(10, 12);
                    String day = etUserDocumentNumber.getText().toString().substring(12, 14);
                    tvUserBirth.setText(year + "-" + month + "-" + day);
                }

            }
        } else {
            // A clue birthday is a timestamp, converted to display text by DateUtils.stampToDate1.
            tvUserBirth.setText(DateUtils.stampToDate1(birth));
        }
        customerType = bean.getCustomerType();
        Log.e("==customerType", customerType + "==");
        // This is applied last so it can override the document code and label the clue set.
        setCustomerTypeStatus(customerType);
    }

    private void setCustomerTypeStatus(String customerType) {
        // Type 15231003 locks the row to code 15081002 with an 18-character limit. Any other type
        // enables the row again but leaves the current document code and filter as they were.
        if ("15231003".equals(customerType)) {
            //机构客户
            tvUserDocumentType.setText("机构代码");
            llDocumentType.setEnabled(false);
            etUserDocumentNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            ctDocumentCode = "15081002";
        } else {
            llDocumentType.setEnabled(true);
        }
    }

    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down that UIUtils.isShouldHideKeyBord approves for the focused view, the
        // keyboard is hidden and two fields are tidied before the touch carries on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());

                if (!TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
                    // "0" becomes "0.00". A value already holding a comma is taken as formatted
                    // and left alone, since Double.parseDouble would reject it; so is any other
                    // text that is not a number.
                    if ("0".equals(etUserContractPrice.getText().toString())) {
                        etUserContractPrice.setText("0.00");
                    } else {
                        if (!etUserContractPrice.getText().toString().contains(",")) {
                            try {
                                etUserContractPrice.setText(NumberUtils.formatString(Double.parseDouble(etUserContractPrice.getText().toString())));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                // A number accepted by IsIdNo yields a birthday from IsIdNo.getBirAgeSex, which
                // replaces the birthday text. Typing a valid number and then tapping elsewhere
                // therefore overrides a birthday picked earlier.
                if (!TextUtils.isEmpty(etUserDocumentNumber.getText().toString())) {

                    if (IsIdNo.isValidatedAllIdcard(etUserDocumentNumber.getText().toString())) {
                        Map minfo = IsIdNo.getBirAgeSex(etUserDocumentNumber.getText().toString());

                        String mbirthday = (String) minfo.get("birthday");


                        try {
                            // If parsing fails, birth keeps its old value, but the text below is
                            // still updated, and the text is what submit reads.
                            birth = DateUtil.dateToStamp1(mbirthday);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.e("==birth", birth);
                        tvUserBirth.setText(mbirthday);
                    }

                }

            }
        }
        // The event always reaches super, so taps that hide the keyboard still act on the view
        // touched.
        return super.dispatchTouchEvent(ev);
    }

    public void hideSoftInput(IBinder token) {
        // A null token means no focused window, and nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 时间选择器
     */
    private void getTimerPicker() {
        // Today's date is read as formatted strings and parsed back to numbers. Calendar months
        // run 0 to 11, so a month of 07 becomes 7 and is set as 6.
        int year = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        int month = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        int day = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));

        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //设置系统时间
        selectedDate.set(year, month - 1, day);
        // endDate is the current moment, so the range stops at today and no future birthday can be
        // picked.
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        //注意：month准确说叫做calendar._monthOfYear，即从0—11，所以实际设置中setRange(2002,2013,1,11)得到的是2002，01---2013，12
        // 时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(SaleOrderAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    // The chosen date is stored in birth as a timestamp string and written to the
                    // birthday text; the submit path later re-reads the text.
                    birth = DateUtil.dateToStamp1(DateUtils.getTimeYYR(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.e("birth", birth);
                //设置访问时间
                tvUserBirth.setText(DateUtils.getTimeYYR(date));
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setLineSpacingMultiplier(1.6f)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();

    }


    //过滤表情输入
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //表情
            Matcher emojiMatch = emoji.matcher(source);
            // Any match anywhere in the inserted text rejects the whole insert by returning an
            // empty string, while null keeps the input unchanged. For example, pasting 12 followed
            // by U+2600 inserts nothing and shows a toast.
            if (emojiMatch.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            }
            return null;
        }

    };


}
