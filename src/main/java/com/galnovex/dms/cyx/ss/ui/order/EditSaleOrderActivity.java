/*
 * Loads one sales order by its id, fills an edit form with its customer, document, region,
 * vehicle, payment and picture data, and sends the edited order back to the server. initToolbar
 * asks the presenter for the order detail, and onOrderDetailData passes it to initUI, which
 * populates the views and the shared carList and listPicture. Child screens started with request
 * codes 1 to 5 report back through onActivityResult and change those lists, the remark or the
 * customer. Save and submit run the same validation chain; then postPicture uploads any local
 * images before postOrder builds the request map, posts it, broadcasts a refresh and closes the
 * screen.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.support.v4.content.LocalBroadcastManager;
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
import android.widget.RelativeLayout;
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
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.EditArchievActivityTel;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.cjz.utils.TimerUtils;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.adapter.OrderIndexPicAdapter;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.bean.OrderIndexData;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListUpLoadBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.ss.ui.carSource.CarBrandActivity;
import com.galnovex.dms.cyx.ss.ui.carSource.CarSeriesActivity;
import com.galnovex.dms.cyx.ss.ui.order.contact.EditOrderContract;
import com.galnovex.dms.cyx.ss.ui.order.present.EditOrderPresenter;
import com.galnovex.dms.cyx.ss.ui.pub.PhotoViewActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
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

import org.jetbrains.annotations.Nullable;

/**
 * 编辑销售订单 页面
 */

public class EditSaleOrderActivity extends BaseActivity<EditOrderPresenter> implements View.OnClickListener, EditOrderContract.IView {

    @BindView(com.galnovex.dms.cyx.R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_user_document_type)
    TextView tvUserDocumentType;
    /**
     * Dictionary code of the chosen document type. It sets the length filter on the number field,
     * drives the ID-card check and the birthday taken from the number, and is sent as an integer
     * ctCode, so it must hold a numeric string before postOrder runs.
     */
    private String ctDocumentCode;
    private String ctDocumentName;
    @BindView(R.id.et_user_document_number)
    EditText etUserDocumentNumber;
    @BindView(R.id.et_user_contract_number)
    EditText etUserContractNumber;
    @BindView(R.id.et_user_contract_price)
    EditText etUserContractPrice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(com.galnovex.dms.cyx.R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(com.galnovex.dms.cyx.R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_industry_type)
    TextView tvUserIndustryType;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_city)
    TextView tvDotCity;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(com.galnovex.dms.cyx.R.id.tv_user_vehicle)
    TextView tvUserVehicle;
    @BindView(com.galnovex.dms.cyx.R.id.tv_male)
    TextView tvMale;
    @BindView(com.galnovex.dms.cyx.R.id.tv_female)
    TextView tvFemale;
    /**
     * Region ids, set either from the loaded order or from the region picker callback. They are
     * sent as provinceId, cityId and districtId, and initUI sets all three to empty strings when
     * the order carries no usable province.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Clear buttons for single fields; each one is visible only while its field has text, through
     * the watchers set up in initView.
     */
    @BindView(R.id.contract_number_delete)
    ImageView contractNumberDelete;
    @BindView(R.id.contract_price_delete)
    ImageView contractPriceDelete;
    @BindView(R.id.document_number_delete)
    LinearLayout documentNumberDelete;
    @BindView(R.id.user_address_delete)
    LinearLayout userAddressDelete;

    /**
     * Vehicles of the order as shown in lvCar. The adapter, the row delete button, the price total
     * and the upload list in postOrder all read this one list, so every change is followed by
     * notifyDataSetChanged and a recount of price.
     */
    private List<OrderVehicleListBean> carList = new ArrayList<>();
    /**
     * Last batch returned by the vehicle picker under request code 2, held only until it is merged
     * into carList.
     */
    private List<OrderVehicleListBean> list;
    private CommonAdapter<OrderVehicleListBean> adapter;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    @BindView(com.galnovex.dms.cyx.R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.tv_picture)
    ImageView tvPicture;
    @BindView(com.galnovex.dms.cyx.R.id.radio_group_pay_ticket)
    RadioGroup radioGroupPayTicket;
    @BindView(com.galnovex.dms.cyx.R.id.radio_group_pay)
    RadioGroup radioGroupPay;
    @BindView(com.galnovex.dms.cyx.R.id.radio_group_pay_car)
    RadioGroup radioGroupPayCar;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_car_one)
    ToggleRadioButton radioButtonPayCarOne;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_car_two)
    ToggleRadioButton radioButtonPayCarTwo;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_one)
    ToggleRadioButton radioButtonPayOne;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_two)
    ToggleRadioButton radioButtonPayTwo;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_three)
    ToggleRadioButton radioButtonPayThree;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_one)
    ToggleRadioButton radioButtonPayTicketOne;
    @BindView(com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_two)
    ToggleRadioButton radioButtonPayTicketTwo;
    private String search = "";
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;

    /**
     * Picture entries for the grid. postPicture treats strings containing "//" as addresses that
     * are already uploaded and all others as local file paths still to upload; initUI replaces
     * this list with the order's own list.
     */
    private List<String> listPicture = new ArrayList<>();
    private OrderIndexPicAdapter pAdapter;
    private List<String> bListPicture;
    /**
     * Order total. It starts as the server's orderSum and is recomputed as the sum of every
     * vehicle price after any add, edit or delete; it is sent as orderSum.
     */
    private double price = 0.0;
    private String industry;
    private String industryName;
    /**
     * Codes for payment, delivery and invoice mode, derived from the radio buttons in postOrder;
     * each is 0 when no button of its group is checked.
     */
    private int payMode;
    private int deliveryMode;
    private int invoiceMode;
    /**
     * Deposit amount as text. It is loaded in initUI and overwritten in postOrder only when the
     * price field has text.
     */
    private String contractEarnest;
    /**
     * Version of the order as loaded, read in initUI and sent back unchanged with every save or
     * submit.
     */
    private String recordVersion;
    private String soNo;
    private String customerId;
    private String customerBusinessId;
    /**
     * soNoId starts from the intent extra and is replaced by the id of the loaded order;
     * vehicleUse is the integer code of the vehicle-use choice, 0 until one is loaded or picked.
     */
    private int soNoId, vehicleUse = 0;
    @BindView(R.id.car_index_num_price)
    TextView carIndexNumPrice;
    /**
     * Birthday value. initUI and UpData store the server value here, the pvTime picker stores a
     * stamp, and save or submit overwrite it with the label text just before sending.
     */
    private String birth;
    private String address;
    @BindView(com.galnovex.dms.cyx.R.id.ll_vehicle)
    LinearLayout llVehicle;
    private String vehicleUseName;
    @BindView(R.id.ll_document_type)
    LinearLayout llDocumentType;
    @BindView(R.id.img_user_phone_search)
    LinearLayout imgUserPhoneSearch;
    @BindView(R.id.img_user_name_search)
    LinearLayout imgUserNameSearch;
    @BindView(com.galnovex.dms.cyx.R.id.re_contact)
    LinearLayout reContact;
    @BindView(com.galnovex.dms.cyx.R.id.rl_check)
    RelativeLayout rlCheck;
    /**
     * Whole-date picker built by getTimerPicker; a selection writes birth and the birthday label.
     */
    private TimePickerView pvTime;
    /**
     * Wheel positions last reported by the region picker, passed back into show() the next time
     * the city field is tapped.
     */
    private int[] provinceIndexes;
    /**
     * Addresses returned by the multi-image upload; cleared at the start of each upload.
     */
    private List<String> urlHttp = new ArrayList<>();
    /**
     * Multipart parts for the current upload, rebuilt from scratch on each call to toUploadImage.
     */
    private List<MultipartBody.Part> listPaths = new ArrayList<>();

    /**
     * Audit entries from the last onSoAuditData call, handed whole to the audit dialog.
     */
    private List<ManagerCheckDetailData> listHistory = new ArrayList<>();
    /**
     * Addresses that go out as urls: the already remote entries of listPicture plus those returned
     * by an upload.
     */
    private List<String> upLoadPicture = new ArrayList<>();
    /**
     * Local paths from listPicture that still need uploading before the order can be posted.
     */
    private List<String> upLoadPictureNow = new ArrayList<>();
    /**
     * Loading dialog shown during the upload and the order request and closed when the order reply
     * or a failed upload arrives.
     */
    private DialogCenterLoading mLoading;

    @BindView(R.id.et_user_name)
    TextView etUserName;
    @BindView(R.id.et_user_phone)
    TextView etUserPhone;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    /**
     * Gender code sent with the order; set from the loaded order, the customer search or the male
     * and female taps.
     */
    private String gender;
    /**
     * Customer type from the order or the customer search; it filters the document-type choices
     * and, for one value, locks the document type.
     */
    private String customerType;
    /**
     * Helper that supplies the birthday picker used by the tv_user_birth tap.
     */
    private TimerUtils timerUtils;
    @BindView(R.id.et_user_address)
    SpaceEditText etUserAddress;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_address)
    TextView tvDotAddress;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_industry)
    TextView tvDotIndustry;
    @BindView(com.galnovex.dms.cyx.R.id.tv_dot_birth)
    TextView tvDotBirth;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;

    /**
     * Region picker reached through get() when the city field is tapped, built with this activity
     * as its context.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(EditSaleOrderActivity.this, 0);
        }
    };
    /**
     * Holds the single brand when the brand request returns exactly one; with one entry here the
     * car-type tap skips the brand list and goes straight to that brand's series.
     */
    private List<SingleTextPojo> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.galnovex.dms.cyx.R.layout.activity_edit_sale_order_acitivty;
    }

    /**
     * Sets up the status bar, loading dialog and helpers, then builds the form and finally
     * requests the order. initView runs before getOrderIndex so the vehicle adapter and its
     * listeners exist before initUI fills them from the response.
     */
    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(com.galnovex.dms.cyx.R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        mLoading = new DialogCenterLoading(this);
        // Without the extra the id defaults to 1; initUI later overwrites it with the id from the
        // loaded order.
        soNoId = getIntent().getIntExtra("soNoId", 1);
        timerUtils = new TimerUtils(this);

        initView();
        getTimerPicker();
        if ("wsl".equals("wsl")) {
            // Birthday, industry, address and city get a required star and only the submit button
            // stays visible; the save and submit checks in onClick ask for those same fields.
            tvDotBirth.setText("*");
            tvDotIndustry.setText("*");
            tvDotAddress.setText("*");
            tvDotCity.setText("*");
            llSave.setVisibility(View.GONE);
        } else {
            tvDotBirth.setText("  ");
            tvDotIndustry.setText("  ");
            tvDotAddress.setText("  ");
            tvDotCity.setText("  ");
            llSave.setVisibility(View.VISIBLE);
        }
        getOrderIndex();
    }

    /**
     * Wires click listeners for the remaining form controls; every one of them lands in onClick,
     * which dispatches by view id.
     */
    @Override
    protected void initEventAndData() {
        rlCheck.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        llDocumentType.setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
        llVehicle.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        imgUserNameSearch.setOnClickListener(this);
        imgUserPhoneSearch.setOnClickListener(this);
        if ("wsl".equals("wsl")) {
            // Applies the AddArchievActivity input rule to the address field, called with the
            // field itself.
            AddArchievActivity.setEditTextInhibitInputSpace(etUserAddress);
        }
    }

    /**
     * Hides the speech button by function config and attaches watchers that show each field's
     * clear button only while it has text. It also installs the emoji filter on the contract
     * price, builds the vehicle list adapter and its row actions, and ends by requesting the brand
     * list.
     */
    private void initView() {
        // Reads the cached function configuration from Hawk; when none is cached the speech button
        // stays visible.
        FunctionConfigBean function = (FunctionConfigBean) Hawk.get("functionConfig");
        if (function != null) {
            if (function.getSpeech() == 10041002) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        etUserDocumentNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the document number has text; the same pattern
                // repeats below for contract number, contract price and address.
                if (s.length() == 0) {
                    documentNumberDelete.setVisibility(View.GONE);
                } else {
                    documentNumberDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        documentNumberDelete.setOnClickListener(this);
        etUserContractNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    contractNumberDelete.setVisibility(View.GONE);
                } else {
                    contractNumberDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        contractNumberDelete.setOnClickListener(this);
        etUserContractPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    contractPriceDelete.setVisibility(View.GONE);
                } else {
                    contractPriceDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Rejects any inserted chunk that contains a character in the listed surrogate or symbol
        // ranges. Returning "" drops the whole insertion and returning null keeps the input as
        // typed, so pasting a word with one such character inserts nothing and shows a toast.
        InputFilter inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces any filters the field had, so this emoji filter is the only one on
        // the contract price.
        etUserContractPrice.setFilters(new InputFilter[]{inputFilter});


        contractPriceDelete.setOnClickListener(this);
        etUserAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    userAddressDelete.setVisibility(View.GONE);
                } else {
                    userAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        userAddressDelete.setOnClickListener(this);
        tvPicture.setOnClickListener(this);
        // Each row shows the vehicle description, unit price and expected delivery date, plus a
        // delete button. A zero price is written as ￥0.00 directly instead of going through
        // NumberUtils.
        adapter = new CommonAdapter<OrderVehicleListBean>(ContextHelper.getContext(), carList, com.galnovex.dms.cyx.R.layout.order_index_item_car) {
            @Override
            public void convert(ViewHolder holder, OrderVehicleListBean bean, final int position) {
                holder.setText(com.galnovex.dms.cyx.R.id.tv_car_style, bean.getCarIndexName());
                //单价
                if (0 == bean.getVehiclePrice()) {
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_car_single_money, "销售单价  ￥0.00");
                } else {
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(bean.getVehiclePrice()));
                }
                if (TextUtils.isEmpty(bean.getDeliveringDate())) {
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_date, "预计交车时间 ");
                } else {
                    // deliveringDate holds epoch milliseconds as text and is read with
                    // Long.valueOf, which throws on anything that is not a whole number; an empty
                    // value skips the conversion and shows the bare label.
                    holder.setText(com.galnovex.dms.cyx.R.id.tv_date, "预计交车时间 " + DateUtil.longToDateString(Long.valueOf(bean.getDeliveringDate()), "yyyy-MM-dd"));
                }

                holder.setVisible(com.galnovex.dms.cyx.R.id.ll_delete, true);
                holder.setOnClickListener(com.galnovex.dms.cyx.R.id.img_delete, new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Removes the row bound at this position, recounts price from the
                        // remaining vehicles and rewrites the header. With two cars at 100000 and
                        // 50000, deleting the first leaves price 50000 and a count of 1; with none
                        // left only the title remains. notifyDataSetChanged rebinds the rows, so
                        // later deletes capture fresh positions.
                        carList.remove(position);
                        adapter.notifyDataSetChanged();
                        price = 0;
                        for (int i = 0; i < carList.size(); i++) {
                            price = price + carList.get(i).getVehiclePrice();
                        }
                        if (carList.size() == 0) {
                            carIndexNumPrice.setText("选购车辆");
                        } else {
                            if (0 == price) {
                                carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥0.00)");
                            } else {
                                carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        lvCar.setAdapter(adapter);
        lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the configuration screen for the tapped vehicle. The position travels as a
                // string and comes back under request code 4, where it picks the entry to replace;
                // a fast second tap is ignored.
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(new Intent(EditSaleOrderActivity.this, SaleOrderAddConfigCarActivity.class)
                            .putExtra("carListPosition", carList.get(position))
                            .putExtra("position", position + "").putExtra("soNo", soNo), 4);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Until initUI fills the list the header shows only the title, without count or amount.
        if (carList.size() == 0) {
            carIndexNumPrice.setText("选购车辆");
        }
        llSave.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        tvUserBirth.setOnClickListener(this);
        tvUserIndustryType.setOnClickListener(this);
        tvUserCity.setOnClickListener(this);
        // The brand reply arrives in onCarBrandData and decides which picker the car-type button
        // opens.
        doActionBrand();
    }

    private void doActionBrand() {
        getPresenter().getCarBrand();
    }

    private void getOrderIndex() {
        // The presenter answers through onOrderDetailData, which hands the order to initUI.
        getPresenter().getOrderDetail(soNoId);
    }

    /**
     * Copies the loaded order into the form and the working fields. Dictionary codes become labels
     * through SqlLiteUtil and the server vehicles are rebuilt into carList. Pictures, birthday,
     * region and customer type come last because they rely on values set earlier, such as the
     * document code and number and the document label.
     */
    private void initUI(OrderIndexData orderIndexData) {
        //订单号
        soNo = orderIndexData.getSoNo();
        soNoId = orderIndexData.getSoNoId();
        recordVersion = String.valueOf(orderIndexData.getRecordVersion());
        //客户名字
        etUserName.setText(orderIndexData.getCustomerName());
        //手机号码
        etUserPhone.setText(orderIndexData.getMobilePhone());
        ctDocumentCode = orderIndexData.getCtCode();
        ctDocumentName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, ctDocumentCode);
        tvUserDocumentType.setText(ctDocumentName);
        //证件号码
        etUserDocumentNumber.setText(orderIndexData.getCertificateNo());
        address = orderIndexData.getAddress();
        etUserAddress.setText(address);
        //备注
        etRemark.setText(orderIndexData.getRemark());
        //合同编号
        etUserContractNumber.setText(orderIndexData.getContractNo());
        //合同定金
        contractEarnest = orderIndexData.getContractEarnest();
        // customerId goes out with the order and an empty value blocks both save and submit; the
        // customer search under request code 3 replaces it.
        customerId = orderIndexData.getCustomerId() + "";
        customerBusinessId = orderIndexData.getCustomerBusinessId();
        gender = orderIndexData.getGender();
        // Selects the gender label matching the stored code; these are the same values the male
        // and female taps store, and any other value leaves both labels unselected.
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

        if (!TextUtils.isEmpty(orderIndexData.getSheetCreateDate())) {
            tvOpenDate.setText(DateUtils.stampToDate1(orderIndexData.getSheetCreateDate()));
        } else {
            tvOpenDate.setText("");
        }
        tvOpenPerson.setText(orderIndexData.getSheetCreatedBy());

        // "0.00" and an empty earnest both leave the field blank with a hint. Any other value must
        // parse as a double and is shown through NumberUtils.formatString, the same form
        // dispatchTouchEvent produces.
        if ("0.00".equals(orderIndexData.getContractEarnest())) {
            etUserContractPrice.setHint("请填写");
            contractPriceDelete.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(orderIndexData.getContractEarnest())) {
            etUserContractPrice.setHint("请填写");
        } else {
            etUserContractPrice.setText(NumberUtils.formatString(Double.parseDouble(orderIndexData.getContractEarnest())));
        }
        if (!TextUtils.isEmpty(orderIndexData.getVehicleUse())) {
            String carUserName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, orderIndexData.getVehicleUse());
            tvUserVehicle.setText(carUserName);
            // Integer.parseInt requires the stored vehicle-use code to be numeric.
            vehicleUse = Integer.parseInt(orderIndexData.getVehicleUse());
        }

        // Only the two pay codes listed here check a button; any other value leaves the group as
        // the layout set it.
        if (!TextUtils.isEmpty(orderIndexData.getPayMode())) {
            if ("14261002".equals(orderIndexData.getPayMode())) {
                radioGroupPay.check(com.galnovex.dms.cyx.R.id.radio_button_pay_two);
            } else if ("14261001".equals(orderIndexData.getPayMode())) {
                radioGroupPay.check(com.galnovex.dms.cyx.R.id.radio_button_pay_three);
            }
        }
        if (!TextUtils.isEmpty(orderIndexData.getDeliveryMode())) {
            // Delivery and invoice modes are matched by their dictionary label rather than their
            // code, so a label that differs from the two literals leaves the group unchecked.
            String tName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, orderIndexData.getDeliveryMode());
            if ("本地交车".equals(tName)) {
                radioGroupPayCar.check(com.galnovex.dms.cyx.R.id.radio_button_pay_car_one);
            } else if ("委托交车".equals(tName)) {
                radioGroupPayCar.check(com.galnovex.dms.cyx.R.id.radio_button_pay_car_two);
            }
        }
        if (!TextUtils.isEmpty(orderIndexData.getInvoiceMode())) {
            //开票方式
            String tName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, orderIndexData.getInvoiceMode());
            if ("付清后开票".equals(tName)) {
                radioGroupPayTicket.check(com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_one);
            } else if ("预先开票".equals(tName)) {
                radioGroupPayTicket.check(com.galnovex.dms.cyx.R.id.radio_button_pay_ticket_two);
            }

        }
        // The header uses the server's orderSum and vehicleSum here; after any vehicle change the
        // count comes from carList and the amount is recomputed.
        price = orderIndexData.getOrderSum();
        if (0 == price) {
            carIndexNumPrice.setText("选购车辆" + "(数量" + orderIndexData.getVehicleSum() + "  ￥0.00)");
        } else {
            carIndexNumPrice.setText("选购车辆" + "(数量" + orderIndexData.getVehicleSum() + "  ￥" + NumberUtils.formatString(price) + ")");
        }

        // Converts each server vehicle into the form's bean. Fields the server vehicle does not
        // carry are passed as empty strings, the price text is parsed to a double, and the
        // description is brand, series, model, package and color joined without separators.
        for (int i = 0; i < orderIndexData.getVehicleList().size(); i++) {
            carList.add(new OrderVehicleListBean(
                    orderIndexData.getVehicleList().get(i).getDeliveringDate(),
                    orderIndexData.getVehicleList().get(i).getInvoiceAddress(),
                    orderIndexData.getVehicleList().get(i).getInvoiceLinkMan(),
                    orderIndexData.getVehicleList().get(i).getInvoiceMobile(),
                    orderIndexData.getVehicleList().get(i).getInvoiceName(),
                    "",
                    "",
                    "",
                    String.valueOf(orderIndexData.getVehicleList().get(i).getProductId()),
                    orderIndexData.getVehicleList().get(i).getProductName(),
                    orderIndexData.getVehicleList().get(i).getRemark(),
                    "",
                    "",
                    String.valueOf(orderIndexData.getSoNoId()),
                    Double.parseDouble(orderIndexData.getVehicleList().get(i).getVehiclePrice()),
                    orderIndexData.getVehicleList().get(i).getViNo(),
                    orderIndexData.getVehicleList().get(i).getSalesVin(),
                    orderIndexData.getVehicleList().get(i).getBrandName() + orderIndexData.getVehicleList().get(i).getSeriesName()
                            + orderIndexData.getVehicleList().get(i).getModelName() + orderIndexData.getVehicleList().get(i).getPackageName()
                            + orderIndexData.getVehicleList().get(i).getColor(),
                    orderIndexData.getVehicleList().get(i).getBrandId()));
        }
        adapter.notifyDataSetChanged();

        // The grid adapter, the photo viewer and the picture picker under request code 5 all work
        // from listPicture.
        listPicture = orderIndexData.getUrls();

        pAdapter = new OrderIndexPicAdapter(EditSaleOrderActivity.this, listPicture, "SaleOrderAddActivity");
        gvPicture.setAdapter(pAdapter);

        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the full-screen viewer with the whole picture list and the index of the
                // tapped item.
                Intent intent = new Intent(EditSaleOrderActivity.this, PhotoViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataBean", (Serializable) listPicture);
                intent.putExtras(bundle);
                intent.putExtra("currentPosition", position);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        industry = orderIndexData.getIndustryType();
        if (!TextUtils.isEmpty(industry)) {
            industryName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), industry);
            tvUserIndustryType.setText(industryName);
        }

        birth = orderIndexData.getBirthday();

        if (TextUtils.isEmpty(birth)) {
            // With no stored birthday and a number that passes IDCard.isLegalId under code
            // 15081001, the date is cut from the number: characters 7 to 10 give the year, 11 to
            // 12 the month and 13 to 14 the day. A number whose characters 7 to 14 are 19900307
            // therefore shows 1990-03-07, and the length check keeps substring(12, 14) in range.
            if ("15081001".equals(ctDocumentCode) && IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                if (etUserDocumentNumber.getText().toString().length() > 14) {
                    String year = etUserDocumentNumber.getText().toString().substring(6, 10);
                    String month = etUserDocumentNumber.getText().toString().substring(10, 12);
                    String day = etUserDocumentNumber.getText().toString().substring(12, 14);
                    tvUserBirth.setText(year + "-" + month + "-" + day);
                }
            }
        } else {
            tvUserBirth.setText(DateUtils.stampToDate1(birth));
        }

        // The region label depends on which ids are present: province alone, province and city, or
        // all three. Any other mix, such as an empty province, sets all three ids to "" and leaves
        // the city label untouched.
        if (!TextUtils.isEmpty(orderIndexData.getProvinceId()) && TextUtils.isEmpty(orderIndexData.getCityId()) && TextUtils.isEmpty(orderIndexData.getDistrictId())) {
            tvUserCity.setText(SqlLiteUtil.getProvinceNameByCode(this, orderIndexData.getProvinceId()));
            provinceId = orderIndexData.getProvinceId();
            cityId = orderIndexData.getCityId();
            areaId = orderIndexData.getDistrictId();
        } else if (!TextUtils.isEmpty(orderIndexData.getProvinceId()) && !TextUtils.isEmpty(orderIndexData.getCityId()) && TextUtils.isEmpty(orderIndexData.getDistrictId())) {
            tvUserCity.setText(SqlLiteUtil.getProvinceNameByCode(this, orderIndexData.getProvinceId()) + "-" + SqlLiteUtil.getCityNameByCode(this, orderIndexData.getCityId()));
            provinceId = orderIndexData.getProvinceId();
            cityId = orderIndexData.getCityId();
            areaId = orderIndexData.getDistrictId();
        } else if (!TextUtils.isEmpty(orderIndexData.getProvinceId()) && !TextUtils.isEmpty(orderIndexData.getCityId()) && !TextUtils.isEmpty(orderIndexData.getDistrictId())) {
            tvUserCity.setText(SqlLiteUtil.getProvinceNameByCode(this, orderIndexData.getProvinceId()) + "-" + SqlLiteUtil.getCityNameByCode(this, orderIndexData.getCityId()) + "-" + SqlLiteUtil.getAreaNameByCode(this, orderIndexData.getDistrictId()));
            provinceId = orderIndexData.getProvinceId();
            cityId = orderIndexData.getCityId();
            areaId = orderIndexData.getDistrictId();
        } else {
            provinceId = "";
            cityId = "";
            areaId = "";
        }

        customerType = orderIndexData.getCustomerType();
        // For customer type 15231003, setCustomerTypeStatus locks the document type; for any other
        // type the loaded document label is shown again.
        if ("15231003".equals(customerType)) {
            setCustomerTypeStatus(customerType);
        } else {
            tvUserDocumentType.setText(ctDocumentName);
        }
    }

    /**
     * Handles every click wired in initView and initEventAndData by view id. Each branch stands
     * alone, and the analytics call at the end runs for every id, matched or not.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_document_type:
                // Builds the document-type choices from dictionary type 1508, filtered by customer
                // type. Type 15231002 sees only code 15081002, any other non-empty type sees
                // everything except 15081002, and an empty type sees the full list. Labels key the
                // map, so two entries with the same label keep the later code.
                List<Dictdata_TCCodeBean> documentList = SqlLiteUtil.getTcCodeListByType(EditSaleOrderActivity.this, "1508");

                List<String> documentKeyList = new ArrayList<String>();
                final Map<String, String> documentMap = new HashMap<String, String>();

                if ("wsl".equals("wsl")) {
                    if (!TextUtils.isEmpty(customerType)) {
                        for (int i = 0; i < documentList.size(); i++) {
                            if ("15231002".equals(customerType)) {
                                if ("15081002".equals(documentList.get(i).getCodeId())) {
                                    documentKeyList.add(documentList.get(i).getCodeCnDesc());
                                    documentMap.put(documentList.get(i).getCodeCnDesc(), documentList.get(i).getCodeId());
                                }
                            } else {
                                if (!"15081002".equals(documentList.get(i).getCodeId())) {
                                    documentKeyList.add(documentList.get(i).getCodeCnDesc());
                                    documentMap.put(documentList.get(i).getCodeCnDesc(), documentList.get(i).getCodeId());
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < documentList.size(); i++) {
                            documentKeyList.add(documentList.get(i).getCodeCnDesc());
                            documentMap.put(documentList.get(i).getCodeCnDesc(), documentList.get(i).getCodeId());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(customerType)) {
                        for (int i = 0; i < documentList.size(); i++) {
                            if ("15231003".equals(customerType)) {
                                if ("15081003".equals(documentList.get(i).getCodeId())) {
                                    documentKeyList.add(documentList.get(i).getCodeCnDesc());
                                    documentMap.put(documentList.get(i).getCodeCnDesc(), documentList.get(i).getCodeId());
                                }
                            } else {
                                if (!"15081003".equals(documentList.get(i).getCodeId())) {
                                    documentKeyList.add(documentList.get(i).getCodeCnDesc());
                                    documentMap.put(documentList.get(i).getCodeCnDesc(), documentList.get(i).getCodeId());
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < documentList.size(); i++) {
                            documentKeyList.add(documentList.get(i).getCodeCnDesc());
                            documentMap.put(documentList.get(i).getCodeCnDesc(), documentList.get(i).getCodeId());
                        }
                    }
                }
                BottomUIUtils.alertBottomWheelOption(this, "证件类型", documentKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Stores the chosen code and label and limits the number field to 9
                        // characters for 15081003, 18 for 15081002 and 15081001, and 100
                        // otherwise. A new length filter only limits further input and does not
                        // trim text already longer, so save and submit check the 9 and 18 limits
                        // again.
                        ctDocumentName = documentKeyList.get(postion);
                        ctDocumentCode = documentMap.get(documentKeyList.get(postion));
                        Log.e("ctDocumentCode", ctDocumentCode);
                        tvUserDocumentType.setText(ctDocumentName);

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

            case R.id.tv_left:
                finish();
                break;

            case R.id.tv_speak:
                // The speech screen replies under request code 1 with text in resultTest, which
                // replaces the remark.
                Intent speak = new Intent(EditSaleOrderActivity.this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(speak, 1);
                break;

            case R.id.img_user_phone_search:
            case R.id.img_user_name_search:
                // Both search buttons open the customer search with the current business id; the
                // chosen customer comes back under request code 3 and fills the form through
                // UpData.
                startActivityForResult(new Intent(ContextHelper.getContext(), EditArchievActivityTel.class)
                        .putExtra("customerBusinessId", customerBusinessId)
                        .putExtra("clueType", "")
                        .putExtra("isFrom", "EditSaleOrderActivity"), 3);
                break;
            case R.id.ll_car_type:
                if (!UIUtils.isFastClick()) {
                    // With exactly one cached brand the picker starts at that brand's series,
                    // passing it both as an object and as JSON; otherwise the full brand list
                    // opens. Either way the chosen vehicles return under request code 2.
                    if (data != null && data.size() == 1) {
                        Intent intent = new Intent(this, CarSeriesActivity.class);
                        intent.putExtra("brandsall", (BrandsallBean) data.get(0).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(0).getPojo()));
                        intent.putExtra("isto_model", true);
                        intent.putExtra("isto_color", false);
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(this, CarBrandActivity.class);
                        intent.putExtra("isto_model", true);
                        intent.putExtra("isto_color", false);
                        startActivityForResult(intent, 2);
                    }
                }
                break;

            case R.id.ll_save:
                if (!UIUtils.isFastClick()) {
                    // Copies the birthday label into birth, then runs the checks in order and
                    // shows only the first failing message. When every check passes, postPicture
                    // starts the save with isSubmit 10041002; for example, a filled form with no
                    // vehicles shows the choose-vehicles message and nothing is sent.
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
                            Toast.makeText(EditSaleOrderActivity.this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                        } else if ("15081002".equals(ctDocumentCode) && etUserDocumentNumber.getText().toString().length() > 18) {
                            Toast.makeText(EditSaleOrderActivity.this, "社会统一信用代码最多只能填写18位", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(birth)) {
                            ToastUtil.s("请选择生日");
                        } else if (TextUtils.isEmpty(industryName)) {
                            ToastUtil.s("请选择行业类型");
                        } else if (TextUtils.isEmpty(tvUserCity.getText().toString())) {
                            ToastUtil.s("请选择所在城市");
                        } else if (TextUtils.isEmpty(etUserAddress.getText().toString())) {
                            ToastUtil.s("请填写联系地址");
                        } else if (carList.size() == 0) {
                            ToastUtil.s("请选购车辆");
                        } else if (TextUtils.isEmpty(tvUserVehicle.getText().toString())) {
                            ToastUtil.s("请选择车辆用途");
                        } else {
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
                            postPicture(10041002);
                        }
                    }
                }
                break;

            case R.id.ll_submit:
                if (!UIUtils.isFastClick()) {
                    // Same chain of checks as the save branch, but a form that passes is sent with
                    // isSubmit 10041001.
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
                            Toast.makeText(EditSaleOrderActivity.this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                        } else if ("15081002".equals(ctDocumentCode) && etUserDocumentNumber.getText().toString().length() > 18) {
                            Toast.makeText(EditSaleOrderActivity.this, "社会统一信用代码最多只能填写18位", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(birth)) {
                            ToastUtil.s("请选择生日");
                        } else if (TextUtils.isEmpty(industryName)) {
                            ToastUtil.s("请选择行业类型");
                        } else if (TextUtils.isEmpty(tvUserCity.getText().toString())) {
                            ToastUtil.s("请选择所在城市");
                        } else if (TextUtils.isEmpty(etUserAddress.getText().toString())) {
                            ToastUtil.s("请填写联系地址");
                        } else if (carList.size() == 0) {
                            ToastUtil.s("请选购车辆");
                        } else if (TextUtils.isEmpty(tvUserVehicle.getText().toString())) {
                            ToastUtil.s("请选择车辆用途");
                        } else {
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
                            postPicture(10041001);
                        }
                    }

                }
                break;

            case com.galnovex.dms.cyx.R.id.ll_vehicle:
                // Offers the labels of dictionary type 1511; the chosen code is parsed to an int,
                // so it must be numeric.
                List<Dictdata_TCCodeBean> vehicleList = SqlLiteUtil.getTcCodeListByType(EditSaleOrderActivity.this, "1511");

                List<String> vehicleKeyList = new ArrayList<String>();
                final Map<String, String> vehicleMap = new HashMap<String, String>();
                for (int i = 0; i < vehicleList.size(); i++) {
                    vehicleKeyList.add(vehicleList.get(i).getCodeCnDesc());
                    vehicleMap.put(vehicleList.get(i).getCodeCnDesc(), vehicleList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "车辆用途", vehicleKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        vehicleUse = Integer.parseInt(vehicleMap.get(vehicleKeyList.get(postion)));
                        vehicleUseName = vehicleKeyList.get(postion);
                        tvUserVehicle.setText(vehicleUseName);
                    }
                });
                break;

            case R.id.tv_picture:
                // The picture dialog returns the chosen paths under request code 5.
                startActivityForResult(new Intent(this, OrderAddPictureDialogActivity.class), 5);
                break;

            case R.id.document_number_delete:
                // Clearing the text fires the field's watcher, which hides the clear button again.
                etUserDocumentNumber.setText("");
                etUserDocumentNumber.setHint("请填写");
                break;

            case R.id.contract_number_delete:
                etUserContractNumber.setText("");
                etUserContractNumber.setHint("请填写");
                break;

            case R.id.contract_price_delete:
                etUserContractPrice.setText("");
                etUserContractPrice.setHint("请填写");
                break;

            case com.galnovex.dms.cyx.R.id.tv_male:
                // Hides the keyboard, stores the gender code and marks the tapped label selected
                // and bold while the other one is reset.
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

            case R.id.user_address_delete:
                etUserAddress.setText("");
                etUserAddress.setHint("请选择");
                break;

            case com.galnovex.dms.cyx.R.id.tv_user_industry_type:
                // Industry choices come from dictionary type 7030; the chosen code and label are
                // both kept, and the label is what save and submit check.
                List<Dictdata_TCCodeBean> industryList = SqlLiteUtil.getTcCodeListByType(this, "7030");

                List<String> industryKeyList = new ArrayList<String>();
                final Map<String, String> industryMap = new HashMap<String, String>();

                for (int i = 0; i < industryList.size(); i++) {
                    industryKeyList.add(industryList.get(i).getCodeCnDesc());
                    industryMap.put(industryList.get(i).getCodeCnDesc(), industryList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "所属行业", industryKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        industry = industryMap.get(industryKeyList.get(postion));
                        industryName = industryKeyList.get(postion);
                        tvUserIndustryType.setText(industryName);
                    }
                });
                break;

            case com.galnovex.dms.cyx.R.id.tv_user_city:
                // show() receives tvUserCity, whose text the save and submit checks read; the
                // callback stores only the wheel indexes and the three ids that postOrder sends.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] indexes, String province, String city, String area) {
                        Log.e("==i", indexes + "");
                        provinceIndexes = indexes;
                        provinceId = province;
                        cityId = city;
                        areaId = area;
                    }
                }).show(tvUserCity, provinceIndexes);
                break;

            case com.galnovex.dms.cyx.R.id.tv_user_birth:
                // The birthday uses the TimerUtils picker bound to tvUserBirth; save and submit
                // read the label text, not any stamp stored earlier.
                timerUtils.getTimerPickerSearchNoHour(tvUserBirth);
                timerUtils.pvTimeArrive.show();
                break;

            case com.galnovex.dms.cyx.R.id.rl_check:
                // Fetches the audit history for this order; onSoAuditData opens it or reports that
                // there is none.
                getListData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Splits listPicture into remote addresses and local paths and skips empty entries. With no
     * local paths the order is posted at once; otherwise the upload runs first and posts the order
     * from its callback. For example, a list holding "x//a.jpg" and "/pics/b.jpg" gives one entry
     * of each kind and starts an upload.
     */
    private void postPicture(int isSubmit) {
        // 每次提交前重新分拣已上传与待上传的图片，避免重复提交
        upLoadPicture.clear();
        upLoadPictureNow.clear();
        if (listPicture.size() > 0) {
            for (int i = 0; i < listPicture.size(); i++) {
                if (!TextUtils.isEmpty(listPicture.get(i))) {
                    if (listPicture.get(i).contains("//")) {
                        upLoadPicture.add(listPicture.get(i));
                    } else {
                        upLoadPictureNow.add(listPicture.get(i));
                    }
                }
            }
            if (upLoadPictureNow.size() == 0) {
                postOrder(isSubmit);
            } else {
                toUploadImage(upLoadPictureNow, isSubmit);
            }
        } else {
            postOrder(isSubmit);
        }
        Log.e("==listPicture", listPicture.toString());
        Log.e("==upLoadPicture", upLoadPicture.toString());
        Log.e("==upLoadPictureNow", upLoadPictureNow.toString());
    }

    /**
     * Wraps each local path as a multipart part named file and sends all of them in one request. A
     * reply with at least one address adds the addresses to upLoadPicture and posts the order; a
     * missing or empty list closes the loading dialog and shows the failure message. Both working
     * lists are cleared first so a retry does not resend parts from an earlier attempt.
     */
    private void toUploadImage(List<String> urlPath, int isSubmit) {
        mLoading.show();
        int length;
        urlHttp.clear();
        listPaths.clear();
        if (urlPath != null) {

            length = urlPath.size();

            for (int i = 0; i < length; i++) {
                File file = new File(urlPath.get(i));
                RequestBody fileRq = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRq);
                listPaths.add(part);
            }

            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>() {

                        @Override
                        public void onNext(MorePicBean bean) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                for (MorePicBean.PicBean picBean : bean.getData()) {
                                    urlHttp.add(picBean.getUrl());
                                }
                                upLoadPicture.addAll(urlHttp);
                                postOrder(isSubmit);
                            } else {
                                mLoading.close();
                                ToastUtil.s("图片上传失败");
                            }
                        }
                    });
        }
    }


    /**
     * Turns the radio groups into codes, builds the vehicle list and the request map from the
     * form, then posts it. On success it broadcasts a refresh both through LocalBroadcastManager
     * and system-wide and closes the screen; when success is false only the loading dialog closes
     * and the form stays open.
     */
    private void postOrder(int isSubmit) {
        // Each group maps its first and second checked button to a code and falls back to 0; for
        // payment, button two gives 14261002 and button three 14261001, the same pairing initUI
        // uses to check them.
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
        // Formatted amounts carry grouping commas, which are stripped before sending, so
        // "12,000.00" goes out as "12000.00". When the field is empty, contractEarnest keeps
        // the value it already held, such as the one loaded in initUI.
        if (!TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
            contractEarnest = etUserContractPrice.getText().toString().replaceAll(",", "");
        }
        List<OrderVehicleListUpLoadBean> upload = new ArrayList<>();
        // One upload bean per vehicle, in carList order, carrying that vehicle's ids, prices,
        // invoice data and identifiers.
        for (int i = 0; i < carList.size(); i++) {
            upload.add(new OrderVehicleListUpLoadBean(carList.get(i).getDeliveringDate(),
                    carList.get(i).getInvoiceAddress(),
                    carList.get(i).getInvoiceLinkMan(),
                    carList.get(i).getInvoiceMobile(),
                    carList.get(i).getInvoiceName(),
                    carList.get(i).getModelId(),
                    carList.get(i).getPackageId(),// packageId
                    carList.get(i).getPrice(),
                    carList.get(i).getProductId(),//productId
                    carList.get(i).getRemark(),//remark
                    carList.get(i).getSalesOederDetailId(),
                    carList.get(i).getSeriesId(),
                    carList.get(i).getSoNoId(),
                    carList.get(i).getVehiclePrice(),
                    carList.get(i).getViNo(),
                    carList.get(i).getVin(),
                    carList.get(i).getBrandId()
            ));
        }

        Map<String, Object> map = new HashMap<>();
        map.put("certificateNo", etUserDocumentNumber.getText().toString());
        // The consultant is the user id kept in SPUtils, or "" when none is stored.
        map.put("consultant", SPUtils.get("user_id", ""));
        map.put("contractEarnest", contractEarnest);
        map.put("contractNo", etUserContractNumber.getText().toString());
        // Integer.parseInt needs ctDocumentCode to be numeric; save and submit refuse an empty
        // code before reaching this point.
        map.put("ctCode", Integer.parseInt(ctDocumentCode));
        map.put("customerId", customerId);
        map.put("deliveryMode", deliveryMode);
        map.put("invoiceMode", invoiceMode);
        map.put("isSubmit", isSubmit);
        map.put("orderSum", price);
        map.put("payMode", payMode);
        map.put("recordVersion", recordVersion);
        map.put("remark", etRemark.getText().toString());
        map.put("soNo", soNo);
        map.put("soNoId", soNoId);
        map.put("vehicleUse", vehicleUse);
        // Only addresses go out as urls; local paths were converted by toUploadImage before this
        // call.
        map.put("urls", upLoadPicture);
        map.put("salesOrderAppList", upload);
        map.put("address", etUserAddress.getText().toString());
        // birth holds the label text copied in onClick, which TimeUtils.getStringToDate2 converts
        // for the request.
        map.put("birthday", TimeUtils.getStringToDate2(birth));
        map.put("industryType", industry);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("districtId", areaId);
        map.put("gender", gender);
        Log.e("=入参", map.toString());

        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .editSalesOrderNew(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject bean) {
                        mLoading.close();
                        if (bean.get("success").getAsBoolean()) {
                            // The same intent is sent twice, once to local receivers and once
                            // system-wide, so listeners of either kind see the refresh.
                            Intent cartIntent = new Intent("android.intent.action.CART_BROADCAST_ORDER");
                            cartIntent.putExtra("data", "refresh");
                            LocalBroadcastManager.getInstance(EditSaleOrderActivity.this).sendBroadcast(cartIntent);
                            sendBroadcast(cartIntent);
                            finish();
                        }
                    }
                });
    }

    private void getListData() {
        getPresenter().getSoAudit(soNoId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                list = (List<OrderVehicleListBean>) data.getSerializableExtra("vehicleList");

                // A batch that would push the list past 99 vehicles is dropped whole: with 98
                // present, adding 2 is refused while adding 1 is accepted. Price and header are
                // recomputed either way.
                if ((carList.size() + list.size()) > 99) {
                    ToastUtils.showShort(ContextHelper.getContext(), "最多选择99辆车");
                } else {
                    carList.addAll(list);
                }

                adapter.notifyDataSetChanged();
                price = 0;
                for (int i = 0; i < carList.size(); i++) {
                    price = price + carList.get(i).getVehiclePrice();
                }
                if (carList.size() == 0) {
                    carIndexNumPrice.setText("选购车辆");
                } else {
                    carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
                }
            } else if (requestCode == 1) {
                etRemark.setText(data.getStringExtra("resultTest"));
            } else if (requestCode == 0) {
                // Document type chosen on another screen replaces the code, its label and the
                // field text.
                ctDocumentCode = data.getStringExtra("ctCode");
                ctDocumentName = data.getStringExtra("ctName");
                tvUserDocumentType.setText(ctDocumentName);
            } else if (requestCode == 3) {

                SearchOrderAddBean orderBean = (SearchOrderAddBean) data.getSerializableExtra("searchOrderEdit");
                UpData(orderBean);
            } else if (requestCode == 4) {
                OrderVehicleListBean carBeanConfig = (OrderVehicleListBean) data.getSerializableExtra("carBeanConfig");
                // Replaces the vehicle at the position string that was passed out when its row was
                // tapped, then recounts the total.
                int position = Integer.parseInt(data.getStringExtra("position"));
                carList.set(position, carBeanConfig);
                adapter.notifyDataSetChanged();
                price = 0;
                for (int i = 0; i < carList.size(); i++) {
                    price = price + carList.get(i).getVehiclePrice();
                }
                if (carList.size() == 0) {
                    carIndexNumPrice.setText("选购车辆");
                } else {
                    carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
                }
            } else if (requestCode == 5) {
                // Merges newly picked paths under a limit of four. With one existing, a batch of
                // four is refused; with two, batches of three or four are refused; with three,
                // only a single picture is accepted; with four, every batch is refused; with none,
                // the batch is added whole. The adapter is refreshed in every case.
                bListPicture = (List<String>) data.getSerializableExtra("paths");
                if (listPicture.size() == 1) {
                    if (bListPicture.size() == 4) {
                        ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
                    } else {
                        listPicture.addAll(bListPicture);
                    }
                } else if (listPicture.size() == 2) {
                    if (bListPicture.size() == 3 || bListPicture.size() == 4) {
                        ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
                    } else {
                        listPicture.addAll(bListPicture);
                    }
                } else if (listPicture.size() == 3) {
                    if (bListPicture.size() == 1) {
                        listPicture.addAll(bListPicture);
                    } else {
                        ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
                    }
                } else if (listPicture.size() == 4) {
                    ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
                } else if (listPicture.size() == 0) {
                    listPicture.addAll(bListPicture);
                }

                pAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Fills the customer part of the form from the search result: id, name and phone locked
     * against editing, address, document, vehicle use, industry, birthday and customer type.
     * Industry and its label are reset before the new value is applied, so a customer without an
     * industry leaves the field empty instead of keeping the previous one.
     */
    private void UpData(SearchOrderAddBean orderBean) {
        customerId = orderBean.getPotentialCustomersId();
        etUserName.setFocusable(false);
        etUserName.setFocusableInTouchMode(false);
        etUserName.setText(orderBean.getCustomerName());
        etUserPhone.setFocusable(false);
        etUserPhone.setFocusableInTouchMode(false);
        etUserPhone.setText(orderBean.getMobilePhone());
        etUserAddress.setText(orderBean.getAddress());
        // Runs after setText, whose watcher shows the clear button for a non-empty address; hiding
        // it afterwards overrides that.
        userAddressDelete.setVisibility(View.GONE);

        ctDocumentCode = orderBean.getDocumentType();
        if (!TextUtils.isEmpty(orderBean.getDocumentType())) {
            ctDocumentName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, orderBean.getDocumentType());
            tvUserDocumentType.setText(ctDocumentName);
        } else {
            ctDocumentName = "";
            tvUserDocumentType.setText(ctDocumentName);
            tvUserDocumentType.setHint("请选择");
        }
        etUserDocumentNumber.setText(orderBean.getDocumentNum());

        // When the customer has no vehicle use, the previous label and vehicleUse are kept.
        if (!TextUtils.isEmpty(orderBean.getCarUser())) {
            String carUserName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, orderBean.getCarUser());
            tvUserVehicle.setText(carUserName);
            vehicleUse = Integer.parseInt(orderBean.getCarUser());
        }

        industry = orderBean.getIndustry();
        industryName = "";
        tvUserIndustryType.setText("");
        if (!TextUtils.isEmpty(industry)) {
            industryName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), industry);
            tvUserIndustryType.setText(industryName);
        }

        birth = orderBean.getBirthday();

        if (TextUtils.isEmpty(birth)) {
            // Same derivation from the document number as in initUI, used only when the customer
            // has no stored birthday.
            if ("15081001".equals(ctDocumentCode) && IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                if (etUserDocumentNumber.getText().toString().length() > 14) {
                    String year = etUserDocumentNumber.getText().toString().substring(6, 10);
                    String month = etUserDocumentNumber.getText().toString().substring(10, 12);
                    String day = etUserDocumentNumber.getText().toString().substring(12, 14);
                    tvUserBirth.setText(year + "-" + month + "-" + day);
                }
            }
        } else {
            tvUserBirth.setText(DateUtils.stampToDate1(birth));
        }

        customerType = orderBean.getCustomerType();
        Log.e("==customerType", String.valueOf(customerType));
        // setCustomerTypeStatus acts only on type 15231003; for other types the document picker
        // keeps its current state.
        setCustomerTypeStatus(customerType);
    }

    /**
     * For customer type 15231003 the document type is fixed: the label is set, the picker row is
     * disabled, the number is limited to 18 characters and the code becomes 15081002. Every other
     * type leaves the document settings unchanged.
     */
    private void setCustomerTypeStatus(String customerType) {
        if ("15231003".equals(customerType)) {
            tvUserDocumentType.setText("机构代码");
            llDocumentType.setEnabled(false);

            etUserDocumentNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            ctDocumentCode = "15081002";
        }
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down that UIUtils.isShouldHideKeyBord accepts for the focused view, hides the
        // keyboard and tidies the contract price. "0" becomes "0.00", and text without a comma is
        // parsed and rewritten by NumberUtils.formatString. Text that already has a comma is
        // skipped because Double.parseDouble would reject it, and other text that does not parse
        // stays as typed. The event always continues to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (UIUtils.isShouldHideKeyBord(view, ev)) {
                hideSoftInput(view.getWindowToken());
                if (!TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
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
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideSoftInput(IBinder token) {
        // Does nothing for a null token.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds pvTime as a year-month-day picker that opens on today and spans from startDate up to
     * the moment of building. A selection stores birth as the stamp from DateUtil.dateToStamp1 and
     * shows the date on tvUserBirth; if that conversion throws, birth keeps its previous value
     * while the label is still updated.
     */
    private void getTimerPicker() {
        // Today's year, month and day are read as numbers from formatted strings of the current
        // time.
        int nowYear = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        int nowMonth = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        int nowDay = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));
        //时间选择器
        //Calendar 的月份是从0-11的，所以设置月份时要减1
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        selectedDate.set(nowYear, nowMonth - 1, nowDay);

        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    birth = DateUtil.dateToStamp1(DateUtils.getTimeYYR(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.e("birth", birth);
                tvUserBirth.setText(DateUtils.getTimeYYR(date));
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                //年月日时分秒 的显示与否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否显示为对齐样式
                .build();
    }


    @Override
    public void onOrderDetailData(@Nullable OrderIndexData data) {
        // Presenter reply for getOrderDetail; everything else about loading happens in initUI.
        initUI(data);
    }

    @Override
    public void onSoAuditData(@Nullable List<? extends ManagerCheckDetailData> listData) {
        listHistory.clear();
        if (listData.size() == 0) {
            ToastUtils.showShort(ContextHelper.getContext(), "暂无审核信息");
        } else {
            for (int i = 0; i < listData.size(); i++) {
                listHistory.add(listData.get(i));
            }
            startActivity(new Intent(this, OrderManagerCheckDialogActivity.class).putExtra("listHistory", (Serializable) listHistory));
        }
    }

    @Override
    public void onCarBrandData(@Nullable List<? extends BrandsallBean> brands) {
        if (brands.size() == 1) {
            BrandsallBean brandsallBean = brands.get(0);
            data.add(new SingleTextPojo(brandsallBean.getBrandName(), brandsallBean));
        }
    }
}
