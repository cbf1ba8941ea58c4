/*
 * Edits one vehicle line of a sales order and hands the edited line back to the screen that
 * started it. The entry arrives as the serializable extra "carListPosition", together with a
 * "position" string and the order number "soNo". initView copies the entry's fields into the form,
 * while doGetCarPrice and doActionBrand load the guide price and the brand list over the network.
 * Picking a car model goes through another activity, and onActivityResult turns its result back
 * into ids and a display name; the date picker and voice input fill the delivery date and the
 * remark. Saving gathers the form and the stored ids into a new OrderVehicleListBean and returns
 * it with the same position under RESULT_OK.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CarSeriessdictActivityTwo;
import com.galnovex.dms.cyx.LikeCarTypeActivityTwo;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarPriceBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.isuzu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the single click listener for every view wired in initView; onClick picks the action
 * by view id.
 */
public class SaleOrderAddConfigCarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_user_document_type)
    TextView tvUserDocumentType;
    @BindView(R.id.contract_number_delete)
    TextView contractNumberDelete;
    @BindView(com.galnovex.dms.cyx.R.id.tv_sale_order_no)
    TextView tvSaleOrderNo;
    @BindView(com.galnovex.dms.cyx.R.id.tv_client_order_no)
    TextView tvClientOrderNo;
    @BindView(com.galnovex.dms.cyx.R.id.ticket_name_delete)
    LinearLayout ticketNameDelete;
    @BindView(com.galnovex.dms.cyx.R.id.et_ticket_name)
    EditText etTicketName;
    @BindView(com.galnovex.dms.cyx.R.id.ticket_user_delete)
    LinearLayout ticketUserDelete;
    @BindView(com.galnovex.dms.cyx.R.id.et_ticket_user)
    EditText etTicketUser;
    @BindView(com.galnovex.dms.cyx.R.id.ticket_phone_delete)
    LinearLayout ticketPhoneDelete;
    @BindView(com.galnovex.dms.cyx.R.id.ticket_address_delete)
    LinearLayout ticketAddressDelete;
    @BindView(com.galnovex.dms.cyx.R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(com.galnovex.dms.cyx.R.id.tv_car_product_name)
    TextView tvCarProductName;
    @BindView(com.galnovex.dms.cyx.R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(com.galnovex.dms.cyx.R.id.ll_car_index)
    LinearLayout llCarIndex;
    @BindView(com.galnovex.dms.cyx.R.id.tv_sale_status)
    TextView tvSaleStatus;
    @BindView(com.galnovex.dms.cyx.R.id.ll_date)
    LinearLayout llDate;
    @BindView(com.galnovex.dms.cyx.R.id.tv_car_index)
    TextView tvCarIndex;
    @BindView(com.galnovex.dms.cyx.R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(com.galnovex.dms.cyx.R.id.et_ticket_phone)
    EditText etTicketPhone;
    @BindView(R.id.et_user_contract_number)
    EditText etUserContractNumber;
    @BindView(com.galnovex.dms.cyx.R.id.et_ticket_address)
    EditText etTicketAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(com.galnovex.dms.cyx.R.id.re_contact)
    LinearLayout reContact;
    @BindView(com.galnovex.dms.cyx.R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    /**
     * Built once by getTimerPicker and shown from onClick when the date row is tapped.
     */
    private TimePickerView pvTime;
    /**
     * The model, package and series ids start as the values in carBean, are replaced when the
     * model picker returns, and save sends whatever they hold at that moment.
     */
    private String intentModel;
    private String intentPackage;
    //经销商本店车辆id
    private String productId;
    private String intentColor;
    private String intentSeries;
    /**
     * Display name built in onActivityResult from brand, series, model, config and color; it
     * reaches save only through the text of tvCarIndex.
     */
    private String carIndexName;
    /**
     * Guide price sent on save; it is only assigned in the save branch, from the text of
     * tvCarPrice.
     */
    private double price;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    /**
     * Copied from carBean in initView and passed back unchanged in the saved bean, as are soNoId
     * and viNo.
     */
    private String salesOederDetailId;
    private String soNoId;// 订单主键id
    private String viNo;
    /**
     * Contract amount parsed on save; when the field is empty it keeps its previous value, which
     * is 0.0 if nothing has set it.
     */
    private double vehiclePrice;
    private String brandId;
    private String brandName;
    private String soNo;
    /**
     * Brand id handed to the series picker; it comes from a single-brand response or from a
     * model-picker result.
     */
    private int brandIdToNext;

    private String position;//车辆列表下标
    /**
     * The entry being edited, read from the launching intent; initView requires it to be present.
     */
    private OrderVehicleListBean carBean;
    /**
     * The edited entry built on save and returned to the caller under "carBeanConfig".
     */
    private OrderVehicleListBean carBeanConfig;
    /**
     * Holds at most one brand, filled only when the brand request returns exactly one; onClick
     * uses its size to choose the picker.
     */
    private List<SingleTextPojo> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Returns the same layout that onCreate also sets directly with setContentView.
        return com.galnovex.dms.cyx.R.layout.activity_sale_order_add_config_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brand request writes only brandIdToNext and data, not views, so it does not depend
        // on the binding done below.
        doActionBrand();
        setContentView(com.galnovex.dms.cyx.R.layout.activity_sale_order_add_config_car);
        UIUtils.setStatusBarColor(this, getResources().getColor(com.galnovex.dms.cyx.R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
        // Binding has to follow setContentView and come before initView, because initView
        // dereferences the bound views straight away.
        ButterKnife.bind(this);
        // These three extras are read before initView, which needs carBean; position and soNo are
        // only echoed or displayed.
        carBean = (OrderVehicleListBean) getIntent().getSerializableExtra("carListPosition");
        position = getIntent().getStringExtra("position");
        soNo = getIntent().getStringExtra("soNo");
        initView();
        getTimerPicker();// 时间选择器

    }
    /**
     * Installed only on the contract amount field, through setFilters in initView, which replaces
     * that field's filter array.
     */
    InputFilter inputFilter = new InputFilter() {
        // 创建一个正则表达式对象，这里是匹配emoij表情的
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {

            // find scans the whole inserted chunk, so returning "" drops all of it: pasting "12"
            // plus an emoji inserts nothing. Returning null keeps the input as typed.
            Matcher matcher = emoji.matcher(source);
            if (matcher.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            }
            return null;
        }
    };
    /**
     * Repeats the onCreate steps, except setContentView and the ButterKnife binding: brand
     * request, status bar, extras, initView and the date picker.
     */
    @Override
    protected void initToolbar() {
        doActionBrand();
        UIUtils.setStatusBarColor(this, getResources().getColor(com.galnovex.dms.cyx.R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
        carBean = (OrderVehicleListBean) getIntent().getSerializableExtra("carListPosition");
        position = getIntent().getStringExtra("position");
        soNo = getIntent().getStringExtra("soNo");
        initView();
        getTimerPicker();// 时间选择器
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * 初始化时间选择器，可选范围从今天开始
     */
    private void getTimerPicker() {
        // The current year, month and day are obtained by formatting now and parsing each part; in
        // March, "MM" gives "03", which parses to 3.
        int year = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));// 获取系统年度
        int month = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));// 获取系统月份
        int day = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));// 获取系统日
        // The picker opens on today, not on the date already shown in tvUserDocumentType.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the parsed month is reduced by one: 3 becomes 2,
        // which Calendar treats as March. The range therefore begins today, and earlier dates
        // cannot be chosen.
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2237, 12, 31);
        // 时间选择器
        pvTime = new TimePickerBuilder(SaleOrderAddConfigCarActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // The chosen date is written only to this TextView; save reads it back from here
                // through DateUtils.getTimeString.
                tvUserDocumentType.setText(DateUtils.getTimeYYR(date));
            }
        })
                .setCancelText("取消").setSubmitText("确定").setContentTextSize(18).setTitleSize(20).setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                //设置分割线的颜色
                .setDividerColor(Color.BLACK)
                //设置选中项的颜色
                .setTextColorCenter(Color.BLACK)
                //设置行间距
                .setLineSpacingMultiplier(1.6f).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setDate(selectedDate).setRangDate(startDate, endDate)
                .setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")

                .setLineSpacingMultiplier(1.2f).setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();
    }

    private void doActionBrand() {
        // This runs from both onCreate and initToolbar, so two responses arrive. Each clears the
        // list before adding, so a second response does not leave two entries, or the
        // single-brand shortcut in onClick would stop applying.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getBrandsall()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>() {
                    @Override
                    public void onNext(NormalListResult<BrandsallBean> carBrandBeanNormalListResult) {
                        if (carBrandBeanNormalListResult.isSuccess()) {
                            // Only a response with exactly one brand fills data; a failed call, an
                            // empty list or several brands leave data unchanged, so onClick opens
                            // the full model picker.
                            if (carBrandBeanNormalListResult.getData() != null && carBrandBeanNormalListResult.getData().size() == 1) {
                                BrandsallBean item = carBrandBeanNormalListResult.getData().get(0);
                                // The brand id is stored separately so the series picker can
                                // receive it as an int extra without unpacking the list.
                                brandIdToNext = item.getBrandId();
                                data.clear();
                                data.add(new SingleTextPojo(item.getBrandName(), item));
                            }
                        }
                    }
                });
    }

    private void initView() {
        // Every clickable row shares this activity as its listener, so each new row must also get
        // a case in onClick.
        tvLeft.setOnClickListener(this);
        llCarIndex.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        llSave.setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
        llDate.setOnClickListener(this);
        intentModel = carBean.getModelId();
        intentPackage = carBean.getPackageId();
        productId = carBean.getProductId();
        brandId = carBean.getBrandId();
        salesOederDetailId = carBean.getSalesOederDetailId();
        intentSeries = carBean.getSeriesId();
        soNoId = carBean.getSoNoId();
        viNo = carBean.getViNo();
        // productId must hold an integer string, because the guide-price request that follows
        // parses it with Integer.parseInt; a non-numeric value throws NumberFormatException.
        productId = carBean.getProductId();

        // 车辆价格
        doGetCarPrice(Integer.parseInt(productId));

        // 时间（交车时间）
        String dateToString = DateUtil.longToDateString(Long.valueOf(carBean.getDeliveringDate()), "yyyy-MM-dd");
        // The delivery date is converted with Long.valueOf and shown as yyyy-MM-dd; save later
        // reads the date back from this same TextView.
        tvUserDocumentType.setText(dateToString);

        // 车型
        tvCarIndex.setText(carBean.getCarIndexName());

        // 合同金额 金额格式化 （合同金额）
        if (String.valueOf(carBean.getVehiclePrice()).contains(",")) {
            etUserContractNumber.setText(NumberUtils.doubleToString(carBean.getVehiclePrice()));
        } else {
            // Zero is written as the literal "0.00"; other amounts go through
            // NumberUtils.formatString. Save strips commas before parsing, so a displayed
            // "12,345.60" comes back as 12345.6.
            if (0.0 == carBean.getVehiclePrice()) {
                etUserContractNumber.setText("0.00");
            } else {
                etUserContractNumber.setText(NumberUtils.formatString(carBean.getVehiclePrice()));
            }
        }

        // 厂内订单号
        tvClientOrderNo.setText(soNo);

        // 销售订单号
        tvSaleOrderNo.setText(carBean.getViNo());

        //开票信息
        if (TextUtils.isEmpty(carBean.getInvoiceName())) {// 发票抬头
            // Visibility is set here explicitly because the text watchers are attached only after
            // these setText calls, so they do not run for the initial text.
            ticketNameDelete.setVisibility(View.GONE);
            etTicketName.setText("");
        } else {
            ticketNameDelete.setVisibility(View.VISIBLE);
            etTicketName.setText(carBean.getInvoiceName());
        }

        if (TextUtils.isEmpty(carBean.getInvoiceLinkMan())) {// 联系人
            ticketUserDelete.setVisibility(View.GONE);
            etTicketUser.setText("");
        } else {
            ticketUserDelete.setVisibility(View.VISIBLE);
            etTicketUser.setText(carBean.getInvoiceLinkMan());
        }
        if (TextUtils.isEmpty(carBean.getInvoiceMobile())) {// 电话
            ticketPhoneDelete.setVisibility(View.GONE);
            etTicketPhone.setText("");
        } else {
            ticketPhoneDelete.setVisibility(View.VISIBLE);
            etTicketPhone.setText(carBean.getInvoiceMobile());
        }
        if (TextUtils.isEmpty(carBean.getInvoiceAddress())) {// 地址
            ticketAddressDelete.setVisibility(View.GONE);
            etTicketAddress.setText("");
        } else {
            ticketAddressDelete.setVisibility(View.VISIBLE);
            etTicketAddress.setText(carBean.getInvoiceAddress());
        }

        //车辆信息
        tvCarProductName.setText(carBean.getProductName());//车型
        tvCarVin.setText(carBean.getVin());//vin

        //接口数据转换判断
        if (!TextUtils.isEmpty(carBean.getPrice())) {// 价格
            // A price of "0.0" is shown as "0.00" without the " 元" suffix, so save leaves price
            // unchanged for it; any other non-empty value must parse as a double. The guide price
            // from doGetCarPrice replaces this text when that request succeeds with data.
            if ("0.0".equals(carBean.getPrice())) {
                tvCarPrice.setText("0.00");
            } else {
                tvCarPrice.setText(NumberUtils.formatString(Double.parseDouble(carBean.getPrice())) + " 元");
            }
        } else {
            tvCarPrice.setText("");
        }

        // 备注
        etRemark.setText(carBean.getRemark());

        // 发票抬头
        etTicketName.addTextChangedListener(new TextWatcher() {

            // Keeps the delete button visible only while the field has text; the contact, phone
            // and address watchers below follow the same rule for their own buttons.
            public void afterTextChanged(Editable arg0) {
                if (arg0.length() == 0) {// 如果输入框内容为0的时候
                    ticketNameDelete.setVisibility(View.GONE);
                } else {// 否则显示删除按钮
                    ticketNameDelete.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
        // The delete button is routed to onClick, which empties the field; this watcher then hides
        // the button again.
        ticketNameDelete.setOnClickListener(this);
        // 禁止输入表情
        etUserContractNumber.setFilters(new InputFilter[]{inputFilter});
        // 联系人
        etTicketUser.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable arg0) {
                if (arg0.length() == 0) {// 如果输入框内容为0的时候
                    ticketUserDelete.setVisibility(View.GONE);
                } else {// 否则显示删除按钮
                    ticketUserDelete.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
        ticketUserDelete.setOnClickListener(this);

        // 电话
        etTicketPhone.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable arg0) {
                if (arg0.length() == 0) {// 如果输入框内容为0的时候
                    ticketPhoneDelete.setVisibility(View.GONE);
                } else {// 否则显示删除按钮
                    ticketPhoneDelete.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
        ticketPhoneDelete.setOnClickListener(this);
        // 地址
        etTicketAddress.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable arg0) {
                if (arg0.length() == 0) {// 如果输入框内容为0的时候
                    ticketAddressDelete.setVisibility(View.GONE);
                } else {// 否则显示删除按钮
                    ticketAddressDelete.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
        ticketAddressDelete.setOnClickListener(this);

    }

    /**
     * 经销商车型 根据id获取车辆指导价并显示。
     *
     */
    private void doGetCarPrice(int carId) {
       // Replaces the price text asynchronously. A non-empty guide price gets the " 元" suffix that
       // save looks for, while an empty one becomes "0.00" without it, which save treats as no new
       // price. A failed call or missing data leaves the text as initView set it.
       RetrofitUtils.getInstance(SaleOrderAddConfigCarActivity.this)
               .getRetrofit()
               .create(CustomerApi.class)
               .getNewCarPrice(carId)
               .compose(RxUtils.rxSchedulerHelper())
               .subscribe(new CommonSubscriber<CarPriceBean>(){
                   @Override
                   public void onNext(CarPriceBean carPriceBean) {
                       if (carPriceBean.isSuccess()) {
                           if (carPriceBean.getData() != null) {
                               CarPriceBean.DataBean bean = carPriceBean.getData();
                               if (!TextUtils.isEmpty(bean.getDirectivePrice())) {
                                   tvCarPrice.setText(NumberUtils.formatString(Double.valueOf(bean.getDirectivePrice())) + " 元");
                               } else {
                                   tvCarPrice.setText("0.00");
                               }
                           }
                       }
                   }
               });
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Cases ending in finish() and the invalid-amount break all leave the switch, so the
        // tracking call after it runs for every click.
        switch (view.getId()) {
            case R.id.tv_left:// 返回
            // Back and cancel finish without setResult, so the caller receives the default
            // RESULT_CANCELED and no edited entry.
            case com.galnovex.dms.cyx.R.id.ll_cancel:// 取消
                finish();
                break;
            case com.galnovex.dms.cyx.R.id.ll_car_index:// 车型指数
                // With exactly one known brand, the brand step is skipped and the series picker
                // opens with that brand preset; otherwise the full model picker starts. Both use
                // request code 0, which onActivityResult handles.
                if (data==null||data.size()!=1) {
                    startActivityForResult(new Intent(this, LikeCarTypeActivityTwo.class).putExtra("isto_model", true).putExtra("isto_color", false), 0);
                }else {
                    Intent intent = new Intent(this, CarSeriessdictActivityTwo.class);
                    // brandsallBean stays null until a model-picker result has carried a brand, so
                    // the series picker can receive null here.
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("brandId", brandIdToNext);
                    intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(0).getPojo()));
                    intent.putExtra("isto_model", true);
                    intent.putExtra("isto_color", false);
                    startActivityForResult(intent, 0);
                }
                break;
            case com.galnovex.dms.cyx.R.id.ll_date:// 时间
                // 选择时间
                pvTime.show();
                break;
            case R.id.ll_save:// 保存

                // 合同金额
                if (!TextUtils.isEmpty(etUserContractNumber.getText().toString())) {
                    // Commas are stripped before parsing, so "12,345.60" gives 12345.6. Text that
                    // still fails to parse shows a toast, and the break leaves the switch without
                    // a result, so the screen stays open for correction.
                    try {
                        vehiclePrice = Double.parseDouble(etUserContractNumber
                                .getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        ToastUtil.s("请输入正确的合同金额");
                        // This break leaves only the switch, not onClick, so the click is still
                        // tracked below.
                        break;
                    }
                }

                // 车辆价格
                if (tvCarPrice.getText().toString().contains(" 元")) {
                    // The price is re-read when the text carries the " 元" suffix of a loaded
                    // guide price, e.g. "123,456.00 元" becomes 123456.0. Any other text leaves price
                    // at its previous value, which is 0.0 when nothing has set it.
                    price = Double.parseDouble(tvCarPrice
                            .getText()
                            .toString()
                            .replaceAll(",", "").replaceAll(" 元", ""));
                }

                // The date text comes from tvUserDocumentType and is prefixed with "" to make it a
                // String. The price is stored as String.valueOf(price), so 123456.0 becomes
                // "123456.0". The ids are the current picker or initial values, and the car index
                // is whatever tvCarIndex shows.
                carBeanConfig = new OrderVehicleListBean(""
                        + DateUtils.getTimeString(tvUserDocumentType),
                        etTicketAddress.getText().toString(),
                        etTicketUser.getText().toString(),
                        etTicketPhone.getText().toString(),
                        etTicketName.getText().toString(), intentModel,
                        intentPackage, String.valueOf(price),
                        productId, tvCarProductName.getText().toString(),
                        etRemark.getText().toString(), salesOederDetailId,
                        intentSeries, soNoId, vehiclePrice, viNo,
                        tvCarVin.getText().toString(),
                        tvCarIndex.getText().toString(),
                        brandId);

                // position
                Intent intent = new Intent();
                intent.putExtra("carBeanConfig", carBeanConfig);
                // The list index received at start is echoed back unchanged, so the caller knows
                // which line was edited.
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();

                break;
            case com.galnovex.dms.cyx.R.id.ticket_name_delete:// 发票抬头抬头条目删除
                // Emptying the text also fires the field's watcher, which hides this delete
                // button; the other delete cases work the same way.
                etTicketName.setText("");
                etTicketName.setHint("请填写");
                break;
            case com.galnovex.dms.cyx.R.id.ticket_user_delete:// 联系人删除
                etTicketUser.setText("");
                etTicketUser.setHint("请填写");
                break;
            case com.galnovex.dms.cyx.R.id.ticket_phone_delete:// 电话删除
                etTicketPhone.setText("");
                etTicketPhone.setHint("请填写");
                break;
            case com.galnovex.dms.cyx.R.id.ticket_address_delete:// 地址删除
                etTicketAddress.setText("");
                etTicketAddress.setHint("请填写");
                break;
            case R.id.tv_speak: //点击按钮后进入识别语音页面
                // Request code 2 is matched in onActivityResult, where the recognised text
                // replaces the remark.
                startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 2);
                break;
        }
        // Runs after every case, including the ones that have already called finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this method, data is the result Intent parameter, which hides the brand list
        // field of the same name. A result without a brand keeps the earlier brandId.
        if(resultCode == RESULT_OK && requestCode == 0){
            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            // 车系实体对象
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            if (brandsallBean!=null) {
                //品牌id
                brandId = String.valueOf(brandsallBean.getBrandId());
                // 品牌名称
                brandName = brandsallBean.getBrandName();
                brandIdToNext = brandsallBean.getBrandId();
            }else {
                // With no brand in the result, the brand name is empty, so the built car index
                // starts with a space.
                brandName = "";
            }

            // 车系id
            intentSeries = String.valueOf(seriessdictBean.getSeriesId());
            // 车型实体对象
            modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");

            intentModel = String.valueOf(modelsdictBean.getModelId());// 车型id

            // 配置实体对象
            configsdictBean = (Carinfo_ConfigsdictBean) data
                    .getSerializableExtra("configsdict");

            intentPackage = String.valueOf(configsdictBean
                    .getPackageId());// 套餐id

            // 颜色实体对象
            colorsallBean = (ColorsallBean) data
                    .getSerializableExtra("colorsallpojo");
            intentColor = String.valueOf(colorsallBean.getColorId());// 颜色id
            // productId now names the product of the chosen color, and this new id is what save
            // sends.
            productId = colorsallBean.getProductId();
            //车辆信息根据productId获取
            tvCarProductName.setText(colorsallBean.getProductName());
            // 车型名称回传
            carIndexName = StringUtil.toValidateString(brandName) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " "
                    + StringUtil.toValidateString(modelsdictBean.getModelName()) + " " + StringUtil.toValidateString(configsdictBean.getConfigName())
                    + " " + StringUtil.toValidateString(colorsallBean.getColorName());
            // Brand B, series S, model M, config C and color K give "B S M C K"; with no brand the
            // text becomes " S M C K".
            tvCarIndex.setText(carIndexName);
        }else if (resultCode == RESULT_OK && requestCode == 2) {// 语音输入返回
            // The recognised speech replaces the whole remark rather than being appended to it.
            etRemark.setText(data.getStringExtra("resultTest"));
        }
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // When UIUtils decides the keyboard should close, the contract amount is reformatted
            // as well, whichever field had focus.
            if (UIUtils.isShouldHideKeyBord(v, ev)) {

                hideSoftInput(v.getWindowToken());
                // Text that already has a comma is skipped, because Double.parseDouble throws
                // NumberFormatException on "1,000". Other non-numeric text is left as typed.
                if (!TextUtils.isEmpty(etUserContractNumber.getText().toString()) && !etUserContractNumber.getText().toString().contains(",")) {
                    try {
                        etUserContractNumber.setText(NumberUtils.formatString(Double.parseDouble(etUserContractNumber.getText().toString())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The event is always passed on to super, so the views still receive the touch after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(IBinder windowToken) {

        // A null token means no view had focus, so there is no window to hide the keyboard from.
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        if (windowToken != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
