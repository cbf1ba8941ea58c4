package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.mjzuo.location.GeocodingManager;
import com.mjzuo.location.ReverseGeocodingManager;
import com.mjzuo.location.bean.Latlng;
import com.mjzuo.location.location.GoogleGeocoding;
import com.mjzuo.location.location.IGeocoding;
import com.mjzuo.location.regelocation.IReGe;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.TinyUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.dms.cyx.adapters.ShowPhotoAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.MorePicBeanFir;
import com.galnovex.dms.cyx.bean.UrlListBean;
import com.galnovex.dms.cyx.bean.VinDetailBean;
import com.galnovex.dms.cyx.bean.VinForModelBean;
import com.galnovex.dms.cyx.cjz.contract.AddFirContract;
import com.galnovex.dms.cyx.cjz.presenter.AddFirPresenter;
import com.galnovex.dms.cyx.cjz.views.FormSelectLayout;
import com.galnovex.dms.cyx.ss.ui.order.OrderAddPictureDialogActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.DialogUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.MyLayout;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.widget.DateTimePickerBuilder;
import com.zhihu.matisse.Matisse;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 质量信息
 */

public class AddFirActivity extends BaseActivity<AddFirPresenter> implements View.OnClickListener,
        AddFirContract.View {

    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(com.galnovex.dms.isuzu.R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar_right_iv)
    ImageView commonToolbarRightIv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView commonToolbarRightTv;
    @BindView(R.id.tv_required_sign)
    TextView tvRequiredSign;//必填星号
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;//供应商处理内容的标题名称
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;//标题、故障名称，故障记录布局
    @BindView(R.id.et_closure_content)
    MyEditTextForScorllViewLeft etClosureContent;//QA意见
    @BindView(R.id.et_final_rejection)
    MyEditTextForScorllViewLeft etFinalRejection;//处理意见
    @BindView(R.id.ll_closure_content_layout)
    LinearLayout llClosureContentLayout;//QA意见的布局
    @BindView(R.id.ll_final_rejection_layout)
    LinearLayout llFinalRejectionLayout;//处理意见的布局

    @BindView(R.id.fault_recyclerView)
    RecyclerView faultRecyclerView; //质量信息照片
    @BindView(R.id.ll_scan_layout)
    LinearLayout ll_scan_layout;//扫码布局
    @BindView(R.id.re_vehicle_front)
    MyLayout reVehicleFront;//车头照片MyLayout
    @BindView(R.id.img_vehicle_front)
    ImageView imgVehicleFront;//车头照片ImageView
    @BindView(R.id.re_vehicle_nameplate)
    MyLayout reVehicleNameplate;//铭牌照片MyLayout
    @BindView(R.id.img_vehicle_nameplate)
    ImageView imgVehicleNameplate;//铭牌照片ImageView
    @BindView(R.id.re_vehicle_meter)
    MyLayout reVehicleMeter;//仪表照片MyLayout
    @BindView(R.id.img_vehicle_meter)
    ImageView imgVehicleMeter;//仪表照片ImageView
    @BindView(R.id.tv_fault)
    TextView tv_fault;//质量信息照片选择
    @BindView(R.id.ll_vehicle_front)
    RelativeLayout llVehicleFront;
    @BindView(R.id.img_vehicle_front_gone)
    ImageView imgVehicleFrontGone;
    @BindView(R.id.ll_vehicle_nameplate)
    RelativeLayout llVehicleNameplate;
    @BindView(R.id.img_vehicle_nameplate_gone)
    ImageView imgVehicleNameplateGone;
    @BindView(R.id.ll_vehicle_meter)
    RelativeLayout llVehicleMeter;
    @BindView(R.id.img_vehicle_meter_gone)
    ImageView imgVehicleMeterGone;

    @BindView(R.id.vehicle_system)
    FormSelectLayout vehicleSystem;//车系
    @BindView(R.id.car_model)
    FormSelectLayout carModel;//车型
    @BindView(R.id.engine_displacement)
    FormSelectLayout engineDisplacement;//发动机排量
    @BindView(R.id.driven_cleft)
    FormSelectLayout drivenCleft;//驱动类型
    @BindView(R.id.emission_standard)
    FormSelectLayout emissionStandard;//排放标准
    @BindView(R.id.transmission_case)
    FormSelectLayout transmissionCase;//变速箱

    @BindView(R.id.failure_date)
    FormSelectLayout failureDate;//故障日期
    @BindView(R.id.sale_date)
    FormSelectLayout saleDate;//销售日期
    @BindView(R.id.manufacture_date)
    FormSelectLayout manufactureDate;//生产日期
    @BindView(R.id.title_name)
    FormSelectLayout titleName;//标题
    @BindView(R.id.fault_at)
    FormSelectLayout faultAt;//故障发生于
    @BindView(R.id.fault_link)
    FormSelectLayout faultLink;//故障环节
    @BindView(R.id.fault_name)
    FormSelectLayout faultName;//故障件名称
    @BindView(R.id.vehicle_status)
    FormSelectLayout vehicleStatus;//车辆状态
    @BindView(R.id.informant_name)
    FormSelectLayout informantName;//提报人姓名
    @BindView(R.id.informant_phone)
    FormSelectLayout informantPhone;//电话
    @BindView(R.id.distributor_name)
    FormSelectLayout distributorName;//服务商名称
    @BindView(R.id.position_address)
    FormSelectLayout positionAddress;//位置地址

    @BindView(R.id.tv_save_add)
    TextView tvSaveAdd;


    @BindView(R.id.et_input_vin)
    EditText etInputVin;
    @BindView(R.id.img_select_img)
    ImageView imgSelectImg;
    @BindView(R.id.vehicle_mileage)
    FormSelectLayout vehicleMileage;//车辆里程

    @BindView(R.id.et_customer_description)
    MyEditTextForScorllViewLeft etCustomerDescription;//客户反馈故障描述
    @BindView(R.id.et_dealer_description)
    MyEditTextForScorllViewLeft etDealerDescription;//经销商针对故障描述或维修确认情况
    @BindView(R.id.et_dealer_demand)
    MyEditTextForScorllViewLeft etDealerDemand;//经销商建议与需求

    @BindView(R.id.v_toolbar_line) // 分割线
            View vToolbarLine;

    /**
     * Maps each option's Chinese description to its code id. getKeyList rebuilds it for whichever
     * dictionary type was opened last, and the wheel callbacks in onClick read it after the user
     * picks. If a description appears twice in the table, only the later code id is kept.
     */
    private Map<String, String> map;
    /**
     * Holds the descriptions in table order. The wheel picker displays this list and returns an
     * index into it, and that description is then looked up in map.
     */
    private ArrayList<String> keyList;

    /**
     * Opened in initToolbar and read in initEventAndData for the dealer code and name, so it must
     * be assigned before that method runs.
     */
    private SharedPreferences sp;
    /**
     * Sent as dealerCode on save. It is an empty string when the preference was never stored.
     */
    private String dealerCode;

    //故障发生于（faultOccurred,编码7078）
    private String faultAtName;//名称
    private String faultAtCode;//code

    //故障发生环节（Fault link,faultLink,编码7080）
    private String faultLinkName;//名称
    private String faultLinkCode;//code

    //变速箱(gearbox,编码7081)
    private String transmissionCaseName;//名称
    private String transmissionCaseCode;//code

    //驱动类型(drive type,编码7079)
    private String drivenCleftName;//名称
    private String drivenCleftCode;//code

    //排量（engine displacement,编码7082）
    private String engineDisplacementCode;//code
    private String engineDisplacementName;//名称

    //排放标准（emission standard,编码7084）
    private String emissionStandardCode;//code
    private String emissionStandardCodeName;//名称

    //车辆状态（vehicle status,编码7083）
    private String vehicleStatusCode;//code
    private String vehicleStatusName;//名称

    //图片标识
    private int imageTag;//1车头照片；2铭牌照片，3 仪表照片

    //请求码
    private static final int REQUEST_FAULT_PHOTO = 10;//质量信息
    private static final int REQUEST_CAMERA_CODE = 11;//拍照请求码
    private static final int REQUEST_ALBUM_CODE = 12;//相册选择
    /**
     * Used only to launch the multi-photo picker and carries no state between calls.
     */
    private Intent intent;
    String saleDateLong;//销售日期
    String manufactureDateLong;//生产日期
    String failureDateLong;//故障日期
    //相册、照相的照片路径
    private String photoPath;
    /**
     * Rebuilt on every call to start(), so each scan uses the options set there.
     */
    private QrConfig qrConfig;//配置类
    /**
     * Set only by getVinDetailSuccess, from the first lookup match, and sent under the seriesName
     * key.
     */
    private String seriesCode;
    //*************地址等数据**********************//
    private ReverseGeocodingManager reGeManager;
    /**
     * Both location managers are created only in initLocation, so they stay null when location
     * permission is refused. onStop and onDestroy check for that before calling stop().
     */
    private GeocodingManager siLoManager;
    /**
     * A new adapter is created on every multi-photo result.
     */
    private ShowPhotoAdapter showPhotoAdapter;//质量信息adapter
    /**
     * Local paths of the fault photos, capped at six. The whole list is uploaded again after each
     * change, and the resulting URLs land in faultPicUrls.
     */
    private List<String> picPaths = new ArrayList<>();//质量信息的本地path

    /**
     * Besides setting up the toolbar, this opens the preferences and seeds startCalender; later
     * code depends on both. The QA-opinion and handling-opinion sections are hidden on this
     * screen.
     */
    @Override
    protected void initToolbar() {
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        UIUtils.setStatusBarColor(AddFirActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(AddFirActivity.this, true);
        commonToolbarTitleTv.setText("质量信息");
        llClosureContentLayout.setVisibility(View.GONE);
        llFinalRejectionLayout.setVisibility(View.GONE);
        // The toolbar arrow goes through onBackPressed, so it behaves like the system back key.
        // The tracking call reports the click to the analytics SDK.
        commonToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        startCalender = Calendar.getInstance();
        // 1 January 1970 is the earliest date the shared picker offers, and it must be set before
        // the picker is first built.
        startCalender.set(1970, Calendar.JANUARY, 1);
    }

    /**
     * Chains two asynchronous lookups. siLoManager obtains the current coordinates and, on
     * success, passes them to reGeManager, whose listener turns them into text for the position
     * field. The reverse-geocode listener is added before the geocoder starts, so coordinates
     * delivered after start() already have a listener. A failure at either step is only logged and
     * leaves the address field as it was.
     */
    private void initLocation() {
        // 逆地理编码 api的初始化 type语言
        ReverseGeocodingManager.ReGeOption reGeOption = new ReverseGeocodingManager.ReGeOption()
                .setReGeType(0)
                .setSn(true)
                .setIslog(true);
        reGeManager = new ReverseGeocodingManager(this, reGeOption);
        reGeManager.addReGeListener(new IReGe.IReGeListener() {
            @Override
            public void onSuccess(int i, Latlng latlng) {
                // 位置信息
                positionAddress = findViewById(R.id.position_address);
                // The address is city, sub-locality and place name joined with no separators.
                // Whatever text is here at save time is sent as address.
                positionAddress.getTv_content().setText(latlng.getCity() + latlng.getSublocality() + latlng.getName());
            }

            @Override
            public void onFail(int i, String s) {
                Log.e("位置错误", s + "==" + i);
            }
        });

        // 配置地理编码管理器 type语言
        GeocodingManager.GeoOption siLoOption = new GeocodingManager.GeoOption()
                .setGeoType(0)
                .setOption(new GoogleGeocoding.SiLoOption()
                        .setGpsFirst(false));
        // 初始化地理编码管理器
        siLoManager = new GeocodingManager(this, siLoOption);
        siLoManager.start(new IGeocoding.ISiLoResponseListener() {
            @Override
            public void onSuccess(Latlng latlng) {
                // The result of this call arrives in the reverse-geocode listener registered
                // above, not here.
                reGeManager.reGeToAddress(latlng);
            }

            @Override
            public void onFail(String s) {
                Log.e("位置信息错误", s);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未获得定位权限时定位管理器未初始化
        if (reGeManager != null) {
            reGeManager.stop();
        }
        if (siLoManager != null) {
            siLoManager.stop();
        }
    }

    /**
     * Stops both managers whenever the activity stops being visible, with the same null checks as
     * onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (reGeManager != null) {
            reGeManager.stop();
        }
        if (siLoManager != null) {
            siLoManager.stop();
        }
    }


    /**
     * Requests location permission, then fills the dealer fields from preferences and wires the
     * listeners. The listeners are wired whatever the permission outcome.
     */
    @Override
    protected void initEventAndData() {
        RxPermissionsUtil.check(getActivity(), RxPermissionsUtil.LOCATION, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() { // 获取定位权限成功
                initLocation();

            }

            // A refused permission leaves reGeManager and siLoManager null, so the address field
            // is never filled from location.
            @Override
            public void onFailed() {
                // 获取定位权限失败 弹框
                CustomDialogUtils.showPermissionManagerDialog(getActivity(), "请打开定位功能后重试");
            }
        });
        //经销商姓名

        dealerCode = sp.getString("dealer_no", "");
        distributorName.getTv_content().setText(sp.getString("dealerName", ""));
        initListener();
    }

    /**
     * Each of these views is routed to onClick, which switches on the view id. The VIN field
     * reacts to the keyboard action instead.
     */
    private void initListener() {
        ll_scan_layout.setOnClickListener(this);
        reVehicleFront.setOnClickListener(this);
        imgVehicleFront.setOnClickListener(this);
        reVehicleNameplate.setOnClickListener(this);
        imgVehicleNameplate.setOnClickListener(this);
        reVehicleMeter.setOnClickListener(this);
        imgVehicleMeter.setOnClickListener(this);
        tv_fault.setOnClickListener(this);
        tvSaveAdd.setOnClickListener(this);
        failureDate.setOnClickListener(this);
        saleDate.setOnClickListener(this);
        manufactureDate.setOnClickListener(this);
        faultAt.setOnClickListener(this);
        faultLink.setOnClickListener(this);
        drivenCleft.setOnClickListener(this);
        emissionStandard.setOnClickListener(this);
        engineDisplacement.setOnClickListener(this);
        transmissionCase.setOnClickListener(this);
        vehicleStatus.setOnClickListener(this);

        // Only IME_ACTION_GO starts a lookup and consumes the event. Any other action returns
        // false, so the editor's default handling still runs. The lookup uses the text exactly as
        // typed.
        etInputVin.setOnEditorActionListener((textView, i, keyEvent) -> {
            switch (i) {
                case EditorInfo.IME_ACTION_GO:
                    //点击了弹出键盘上的go按钮，按vin查询车辆信息
                    getPresenter().getVinDetail(etInputVin.getText().toString());
                    return true;
                default:
                    break;
            }
            return false;
        });
    }


    /**
     * Handles the presenter's VIN lookup result. Only the first match is used, and the VIN field
     * is replaced by the VIN the server returned. Sale and manufacture dates arrive as yyyyMMdd
     * text and are reformatted by getStringDate for display.
     */
    @Override
    public void getVinDetailSuccess(VinDetailBean vinDetailBean) {
        // A null response is ignored silently, whereas an empty list shows a toast.
        if (vinDetailBean == null) {
            return;
        }
        // The data payload is a JSON array parsed into VinForModelBean items. The size check below
        // separates "no vehicle" from a match.
        List<VinForModelBean> vinForModelBeans = GsonUtils.jsonToList(vinDetailBean.getData(), VinForModelBean.class);

        if (vinForModelBeans.size() == 0) {
            ToastUtil.s("没有获取到对应的车辆信息");
        } else {
            vehicleSystem.getTv_content().setText(vinForModelBeans.get(0).getSeriesName());
            carModel.getTv_content().setText(vinForModelBeans.get(0).getModelName());
            seriesCode = vinForModelBeans.get(0).getSeriesCode();
            etInputVin.setText(vinForModelBeans.get(0).getVin());
            saleDate.getTv_content().setText(getStringDate(vinForModelBeans.get(0).getSaleDate()));
            manufactureDate.getTv_content().setText(getStringDate(vinForModelBeans.get(0).getProductDate()));
            // The long values are derived from the displayed text, not the raw server value, so a
            // lookup and a later picker change produce them the same way.
            saleDateLong = DateUtil.dateStringToLong(saleDate.getTv_content().getText().toString(), "yyyy-MM-dd") + "";
            manufactureDateLong = DateUtil.dateStringToLong(manufactureDate.getTv_content().getText().toString(), "yyyy-MM-dd") + "";
        }
    }


    /**
     * Turns a yyyyMMdd string into yyyy-MM-dd by parsing it once and formatting year, month and
     * day separately. If parsing throws ParseException, all three parts stay empty and the result
     * is "--". The exception is only printed.
     */
    @SuppressLint("SimpleDateFormat")
    private String getStringDate(String date) {
        String year = "";
        String month = "";
        String day = "";
        try {
            Date strDate = new SimpleDateFormat("yyyyMMdd").parse(date);
            SimpleDateFormat df0 = new SimpleDateFormat("yyyy");
            SimpleDateFormat df2 = new SimpleDateFormat("MM");
            SimpleDateFormat df3 = new SimpleDateFormat("dd");
            year = df0.format(strDate);
            month = df2.format(strDate);
            day = df3.format(strDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return year + "-" + month + "-" + day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_fir_activity;
    }

    /**
     * The shared picker's callback reads this value only when a date is confirmed, so onClick must
     * set it before calling show(). The default 1 targets the failure date.
     */
    int selTimeTag = 1; // 选择时间 1 为故障日期 2为销售日期 3为生产日期

    Calendar startCalender;// 开始位置的日期的年月日 开始时间时 分 秒

    /**
     * onCreate supplies the one TimePickerView that get() returns, and the three date fields share
     * it. selTimeTag decides which field receives the result. Example: tapping the sale date sets
     * selTimeTag to 2, so the chosen day is written as "yyyy-MM-dd" into saleDate, and its long
     * string goes into saleDateLong.
     */
    private Lazy<TimePickerView> mDateTimePicker = new Lazy<TimePickerView>() {
        @Override
        protected TimePickerView onCreate() {
            return new DateTimePickerBuilder(getContext(), (date, v, year, month, day, tag) -> {
                // The format drops the time of day, so the stored long for a given day depends on
                // the date text alone.
                String dateTime = DateUtils.date2String(date, "yyyy-MM-dd");
                if (selTimeTag == 1) {
                    failureDate.getTv_content().setText(dateTime);
                    failureDateLong = DateUtil.dateStringToLong(dateTime, "yyyy-MM-dd") + "";
                } else if (selTimeTag == 2) {
                    saleDate.getTv_content().setText(dateTime);
                    saleDateLong = DateUtil.dateStringToLong(dateTime, "yyyy-MM-dd") + "";
                } else if (selTimeTag == 3) {
                    manufactureDate.getTv_content().setText(dateTime);
                    manufactureDateLong = DateUtil.dateStringToLong(dateTime, "yyyy-MM-dd") + "";
                }
            }).showStyle(DateTimePickerBuilder.Type.yyyyMMdd)
                    .setStartTime(startCalender)
                    .build();
        }
    };

    /**
     * Dispatches every registered click. The three photo slots each set imageTag and a fixed cache
     * file name before showing the camera/album choice, and onActivityResult reads both again, so
     * they must be set here first. The dictionary pickers fill keyList and map from the local
     * database, then store the chosen description and its code id.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_scan_layout: // 扫码
                start();
                break;
            case R.id.re_vehicle_front: //车头照片
            case R.id.img_vehicle_front: //车头照片
                imageTag = 1;
                // Each slot writes to its own file, so retaking one slot's photo overwrites only
                // that slot's earlier capture.
                photoPath = getExternalCacheDir() + "/vehfront.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.re_vehicle_nameplate: //铭牌照片
            case R.id.img_vehicle_nameplate: //铭牌照片
                imageTag = 2;
                photoPath = getExternalCacheDir() + "/nameplate.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.re_vehicle_meter: //仪表照片
            case R.id.img_vehicle_meter: //仪表照片
                imageTag = 3;
                photoPath = getExternalCacheDir() + "/meter.jpg";
                showPhotoOption(photoPath);
                break;
            case R.id.tv_fault: // 质量信息照片
                intent = new Intent(AddFirActivity.this, OrderAddPictureDialogActivity.class);
                // Passes the room left out of six. With four photos already chosen, the picker may
                // return at most two; with six, it is asked for zero.
                intent.putExtra("maxCount", 6 - picPaths.size());
                startActivityForResult(intent, REQUEST_FAULT_PHOTO);
                break;
            case R.id.failure_date: // 故障日期
                selTimeTag = 1;
                // selTimeTag is assigned before show() because the shared callback reads it only
                // when a date is confirmed.
                mDateTimePicker.get().show();
                break;
            case R.id.sale_date: // 销售日期
                selTimeTag = 2;
                mDateTimePicker.get().show();
                break;
            case R.id.manufacture_date: // 生产日期
                selTimeTag = 3;
                mDateTimePicker.get().show();
                break;
            case R.id.fault_at: //故障发生于
                getKeyList("7078");
                BottomUIUtils.alertBottomWheelOption(this, "故障发生于", keyList, (v1, options1) -> {
                    // options1 indexes keyList, and the code id is found through map by that
                    // description. keyList and map here are the ones getKeyList just rebuilt, and
                    // each picker case below follows the same pattern.
                    faultAtCode = map.get(keyList.get(options1));
                    faultAtName = keyList.get(options1);
                    faultAt.getTv_content().setText(faultAtName);

                });
                break;
            case R.id.fault_link: //故障发生环节
                getKeyList("7080");
                BottomUIUtils.alertBottomWheelOption(this, "故障发生环节", keyList, (v1, options1) -> {
                    faultLinkCode = map.get(keyList.get(options1));
                    faultLinkName = keyList.get(options1);
                    faultLink.getTv_content().setText(faultLinkName);
                });
                break;
            case R.id.transmission_case: //变速箱
                getKeyList("7081");
                BottomUIUtils.alertBottomWheelOption(this, "变速箱", keyList, (v1, options1) -> {

                    transmissionCaseCode = map.get(keyList.get(options1));
                    transmissionCaseName = keyList.get(options1);
                    transmissionCase.getTv_content().setText(transmissionCaseName);
                });
                break;
            case R.id.driven_cleft: //驱动类型
                getKeyList("7079");
                BottomUIUtils.alertBottomWheelOption(this, "驱动类型", keyList, (v1, options1) -> {
                    drivenCleftCode = map.get(keyList.get(options1));
                    drivenCleftName = keyList.get(options1);
                    drivenCleft.getTv_content().setText(drivenCleftName);
                });
                break;
            case R.id.engine_displacement:
                // 发动机排量
                getKeyList("7082");
                BottomUIUtils.alertBottomWheelOption(this, "发动机排量", keyList, (v1, options1) -> {
                    engineDisplacementCode = map.get(keyList.get(options1));
                    engineDisplacementName = keyList.get(options1);
                    engineDisplacement.getTv_content().setText(engineDisplacementName);
                });
                break;
            case R.id.emission_standard:
                //排放标准
                getKeyList("7084");
                BottomUIUtils.alertBottomWheelOption(this, "排放标准", keyList, (v1, options1) -> {
                    emissionStandardCode = map.get(keyList.get(options1));
                    emissionStandardCodeName = keyList.get(options1);
                    emissionStandard.getTv_content().setText(emissionStandardCodeName);
                });
                break;
            case R.id.vehicle_status: // 车辆状态
                getKeyList("7083");
                BottomUIUtils.alertBottomWheelOption(this, "车辆状态", keyList, (v1, options1) -> {
                    vehicleStatusCode = map.get(keyList.get(options1));
                    vehicleStatusName = keyList.get(options1);
                    vehicleStatus.getTv_content().setText(vehicleStatusName);
                });
                break;
            case R.id.tv_save_add:// 保存提交
                doSaveAction();
                break;
        }
        // Runs after the switch, so every click is reported to the analytics SDK, including ids
        // that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Loads every dictionary row of codeType through SqlLiteUtil and rebuilds both keyList and
     * map. A picker opened later therefore replaces the lists of the one before. An empty table
     * gives an empty wheel.
     */
    private ArrayList getKeyList(String codeType) {
        List<Dictdata_TCCodeBean> tcCodeList = SqlLiteUtil.getTcCodeListByType(AddFirActivity.this, codeType);
        keyList = new ArrayList<>();
        map = new HashMap<>();
        for (int m = 0; m < tcCodeList.size(); m++) {
            keyList.add(tcCodeList.get(m).getCodeCnDesc());
            map.put(tcCodeList.get(m).getCodeCnDesc(), tcCodeList.get(m).getCodeId());
        }
        return keyList;
    }


    private void doSaveAction() {
        // Typed fields are read through getEt_input and chosen ones through getTv_content. The
        // check is on the displayed text, not on the stored code fields.
        if (TextUtils.isEmpty(titleName.getEt_input().getText())) {
            ToastUtil.s("请输入标题");
        } else if (TextUtils.isEmpty(faultName.getEt_input().getText())) {
            ToastUtil.s("请输入故障件名称");
        } else if (TextUtils.isEmpty(faultAt.getTv_content().getText())) {
            ToastUtil.s("请选择故障发生于");
        } else if (TextUtils.isEmpty(faultLink.getTv_content().getText())) {
            ToastUtil.s("请选择故障发生环节");
        } else if (TextUtils.isEmpty(etInputVin.getText())) {
            ToastUtil.s("请填写vin码后八位或者扫描vin码");
        } else if (TextUtils.isEmpty(transmissionCase.getTv_content().getText())) {
            ToastUtil.s("请选择变速箱");
        } else if (TextUtils.isEmpty(drivenCleft.getTv_content().getText())) {
            ToastUtil.s("请选择驱动类型");
        } else if (TextUtils.isEmpty(engineDisplacement.getTv_content().getText())) {
            ToastUtil.s("请选择发动机排量");
        } else if (TextUtils.isEmpty(emissionStandard.getTv_content().getText())) {
            ToastUtil.s("请选择排放标准");
        } else if (TextUtils.isEmpty(vehicleMileage.getEt_input().getText())) {
            ToastUtil.s("请输入车辆里程");
        } else if (TextUtils.isEmpty(vehicleStatus.getTv_content().getText())) {
            ToastUtil.s("请选择车辆状态");
        } else if (TextUtils.isEmpty(informantName.getEt_input().getText())) {
            ToastUtil.s("请输入提报人姓名");
        } else if (TextUtils.isEmpty(informantPhone.getEt_input().getText())) {
            ToastUtil.s("请输入手机号");
        } else if (TextUtils.isEmpty(failureDate.getTv_content().getText())) {
            ToastUtil.s("请选择故障日期");
        } else if (TextUtils.isEmpty(etCustomerDescription.getText())) {
            ToastUtil.s("请输入客户反馈故障现象");
        } else if (TextUtils.isEmpty(etDealerDescription.getText())) {
            ToastUtil.s("请输入经销商对故障描述或维修确认情况");
        } else if (TextUtils.isEmpty(etDealerDemand.getText())) {
            ToastUtil.s("请输入经销商建议与需求");
        } else {
            toDoSave();
        }
    }

    /**
     * Rebuilt from scratch on every save, so repeated save attempts do not duplicate entries.
     */
    private List<UrlListBean> urlList = new ArrayList<>();
    /**
     * Holds one bean per single-photo slot, set by upLoadImgSuccess after that slot's upload. A
     * null bean means the slot has no uploaded photo and is skipped at save time.
     */
    private UrlListBean urlListBean1;
    private UrlListBean urlListBean2;
    private UrlListBean urlListBean3;
    private List<String> faultPicUrls = new ArrayList<>();

    /**
     * Assembles the request map and hands it to the presenter. urlList lists the fault photos
     * first, then the front, nameplate and meter photos, each tagged with its URL-type code.
     * Example: two fault URLs, with the front and meter uploaded but not the nameplate, give four
     * entries in that order. Chosen options send their code ids, typed fields send their text, and
     * dates send the long strings stored when they were set.
     */
    private void toDoSave() {

        // Cleared first so that a second save, after a failed one, rebuilds the list instead of
        // appending to the earlier entries.
        urlList.clear();
        // faultPicUrls holds the server URLs from the last multi-image upload, not local file
        // paths.
        if (faultPicUrls.size() > 0) {
            for (int i = 0; i < faultPicUrls.size(); i++) {
                UrlListBean bean = new UrlListBean();
                bean.setUrlType("10041004");
                bean.setUrlAddr(faultPicUrls.get(i));
                urlList.add(bean);
            }
        }

        if (urlListBean1 != null) {
            urlList.add(urlListBean1);
        }
        if (urlListBean2 != null) {
            urlList.add(urlListBean2);
        }
        if (urlListBean3 != null) {
            urlList.add(urlListBean3);
        }

        Map<String, Object> param = new HashMap<>();
        param.put("dealerShortName", distributorName.getTv_content().getText().toString()); // 服务商名称 (加载本地的数据)
        param.put("dealerCode", dealerCode);
        param.put("title", titleName.getEt_input().getText().toString());// 标题
        param.put("faultOccurred", faultAtCode);// 故障发生于
        param.put("faultLink", faultLinkCode);// 故障发生环节
        param.put("faultyPart", faultName.getEt_input().getText().toString());// 故障件名称
        param.put("vin", etInputVin.getText().toString());
        param.put("seriesName", seriesCode); // 车系
        param.put("modelName", carModel.getTv_content().getText().toString()); // 车型
        param.put("gearbox", transmissionCaseCode); // 变速箱
        param.put("driveType", drivenCleftCode);// 驱动类型
        param.put("engineDisplacement", engineDisplacementCode); // 发动机排量
        param.put("emissionStandard", emissionStandardCode); // 排放标准
        param.put("mileage", vehicleMileage.getEt_input().getText().toString()); // 车辆里程
        param.put("vehicleStatus", vehicleStatusCode); // 车辆状态
        param.put("reportMan", informantName.getEt_input().getText().toString()); // 提报人
        param.put("reportPhone", informantPhone.getEt_input().getText().toString()); // 电话
        param.put("faultDate", failureDateLong); // 故障日期

        // An empty or "0" sale date is sent as an explicit null entry rather than left out. The
        // manufacture date below follows the same rule.
        if (TextUtils.isEmpty(saleDateLong) || TextUtils.equals(saleDateLong, "0")) {
            param.put("saleDate", null); // 销售日期
        } else {
            param.put("saleDate", saleDateLong); // 销售日期
        }

        if (TextUtils.isEmpty(manufactureDateLong) || TextUtils.equals(manufactureDateLong, "0")) {
            param.put("productDate", null); // 生产日期
        } else {
            param.put("productDate", manufactureDateLong); // 生产日期
        }


        param.put("address", positionAddress.getTv_content().getText().toString()); // 地址/位置信息 (根据经纬度确定)
        param.put("customerDesc", etCustomerDescription.getText().toString()); // 客户反馈故障现象
        param.put("ascAnalyse", etDealerDescription.getText().toString()); // 经销商对故障描述或维修确认情况
        param.put("ascOpinion", etDealerDemand.getText().toString()); // 经销商建议与需求
        // remarks is always sent as an empty string, because this screen has no remarks field.
        param.put("remarks", ""); //  备注
        param.put("urlList", urlList);


        getPresenter().toSaveFir(param);
    }

    /**
     * Shows the camera/album choice. Tag 1 opens the camera writing to photoPath, and tag 2 opens
     * the album limited to one image. Any other tag, and cancel, do nothing. Both results come
     * back through onActivityResult under the request codes passed here.
     */
    private void showPhotoOption(String photoPath) {
        DialogUtils.showPhotoDialog(this, new DlgCallback() {
            @Override
            public void sure(Object object) {
                Integer tag = (Integer) object;
                if (tag == 1) {
                    //拍照
                    PhotoUtil.openCamera(AddFirActivity.this, photoPath, REQUEST_CAMERA_CODE);
                } else if (tag == 2) {
                    //相册
                    PhotoUtil.openAlbum(AddFirActivity.this, 1, REQUEST_ALBUM_CODE);
                }
            }

            @Override
            public void cancel(Object object) {

            }
        });
    }

    /**
     * 配置并启动扫码
     */
    private void start() {
        // Builds a new QrConfig for each scan and launches the scanner. A successful scan both
        // fills the VIN field and starts the same lookup as the keyboard Go action.
        qrConfig = new QrConfig.Builder()
                .setDesText("")//扫描框下文字
                .setShowDes(true)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(true)//显示从相册选择按钮
                .setNeedCrop(true)//从相册选择二维码之后再次截取二维码
                .setCornerColor(Color.parseColor("#E42E30"))//设置扫描框颜色
                .setLineColor((Color.parseColor("#E42E30")))//设置扫描线颜色
                .setLineSpeed(2000)//设置扫描线速度
                //-----------------------
                .setScanType(3)//设置扫码类型
                .setScanViewType(2)//设置扫描框类型
                .setCustombarcodeformat(57)//此项只有在扫码类型为自定义时才有效
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setIsOnlyCenter(false)//是否只识别框中内容(默认为全屏识别)
                //--------------------------
                .setTitleText("")//设置Tilte文字
                .setTitleBackgroudColor(Color.parseColor("#262020"))//设置状态栏颜色
                .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                //---------------------------全能模式
                .setShowZoom(true)//是否开启变焦,默认关闭
                .setAutoZoom(false)//是否自动变焦
                .setFingerZoom(false)//是否开启双指缩放
                .setDoubleEngine(true) //双引擎识别
                .setOpenAlbumText("选择要识别的图片")//图片识别中选择图片的文字
                .setScreenOrientation(3)//屏幕方向

                //---------------------------识别控制
                .setLooperScan(false)//是否轮询扫描
                .setLooperWaitTime(Integer.parseInt("2000") * 1000)//轮询间隔
                //--------------以下为自定义界面才会使用到的属性,其余属性无需关心---------------
                .setScanLineStyle(1)//设置扫描线的样式
                .setAutoLight(false)//光线暗自动开启闪光灯
                //--------------是否震动(默认震动)---------------------------------
                .setShowVibrator(true)
                //--------------------服务器地址（上传二维码）---------------------------
                .setUpload(false)//是否显示上传按钮
                .setIPAdress("")
                .setPort("")
                .setServerPath("")
                .create();

        System.out.println("初始化 ，  扫码类型是" + 2);
        QrManager.getInstance().init(qrConfig).startScan(this, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                // The scanned content is used as is, with no length or format check, for both the
                // field and the lookup.
                etInputVin.setText(result.getContent());
                getPresenter().getVinDetail(result.getContent());
            }
        });
    }

    /**
     * Dispatches on requestCode. Only the camera branch checks resultCode; the album and
     * multi-photo branches are skipped only when data is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA_CODE: //相机
                // The camera writes to the photoPath chosen when the slot was clicked, so that
                // path is compressed rather than anything read from data.
                // a cancelled camera leaves the previous file, which is not a new photo
                if (resultCode == RESULT_OK) {
                    photoCompress(photoPath, imageTag);
                }
                break;
            case REQUEST_ALBUM_CODE: //相册
                if (data == null) {
                    return;
                }
                // Only the first selected path is used. It goes to the slot recorded in imageTag
                // when that slot was tapped.
                photoCompress(Matisse.obtainPathResult(data).get(0), imageTag);
                break;
            case REQUEST_FAULT_PHOTO: //质量信息(多张)
                if (data == null) {
                    return;
                }
                // How the cap works: with four photos kept and three returned, the list briefly
                // holds seven, and only the first six remain, that is the four old ones plus the
                // first two new ones.
                List<String> paths = (List<String>) data.getSerializableExtra("paths");
                // When six photos are already held, nothing is added, but the adapter is still
                // rebuilt and the full list uploaded again below.
                if (picPaths.size() < 6) {
                    picPaths.addAll(paths);
                    if (picPaths.size() > 6) {
                        // This local list is only a temporary copy used for truncation and is
                        // separate from the faultPicUrls field that holds the uploaded URLs.
                        List<String> newPicPaths = new ArrayList<>();
                        newPicPaths.addAll(picPaths);
                        picPaths.clear();
                        picPaths.addAll(newPicPaths.subList(0, 6));
                        ToastUtil.s("最多选择六张图片");
                    }
                } else {
                    ToastUtil.s("最多选六张图片");
                }
                // A new adapter is set on each result and given the whole list, so the grid
                // mirrors picPaths.
                showPhotoAdapter = new ShowPhotoAdapter(R.layout.item_fault_photo_layout);

                faultRecyclerView.setAdapter(showPhotoAdapter);

                showPhotoAdapter.setNewData(picPaths);
                // 多图片上传
                getPresenter().toUploadImageMore(picPaths);
                break;
        }
    }

    @Override
    public void uplodesMoreHeadImgFirSuccess(List<MorePicBeanFir> morePicBeans) {
        // The latest upload result replaces the previous URLs entirely rather than adding to them,
        // keeping faultPicUrls in step with picPaths.
        faultPicUrls.clear();
        // An empty result leaves faultPicUrls empty, so the next save sends no fault-photo URLs.
        if (morePicBeans.size() > 0) {
            for (int i = 0; i < morePicBeans.size(); i++) {
                faultPicUrls.add(morePicBeans.get(i).getUrl());
            }
        }
    }

    /**
     * Compresses the image with Tiny and, on success, uploads the compressed output file for the
     * given slot. On failure it only logs, so the slot keeps its previous state. The tag is passed
     * in, so the callback uses the slot from the time of the call even if imageTag changes before
     * compression finishes.
     */
    private void photoCompress(String path, final int tag) {
        TinyUtil.compress(this, path, (FileCallback) (isSuccess, outFile, t) -> {
            if (isSuccess) {
                doUploadImg(new File(outFile), tag);
            } else {
                Timber.e("图片压缩失败");
            }
        });
    }


    /**
     * Wraps the file in a multipart part named "file" under the file's own name and hands it to
     * the presenter together with the slot tag. upLoadImgSuccess then uses a tag of 1, 2 or 3 to
     * pick the slot.
     */
    private void doUploadImg(File file, final int tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("file", file);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getPresenter().uplodesHeadImg(body, tag);
    }

    /**
     * Records the server URL for one slot and swaps the placeholder layout for the image view that
     * displays it. An empty path changes nothing, so the slot keeps any earlier upload. A repeat
     * upload for a slot replaces its bean, and tags other than 1 to 3 are ignored.
     */
    @Override
    public void upLoadImgSuccess(String path, int tag) {
        if (!Judge.isEmpty(path)) {
            if (tag == 1) { // 车头照片
                reVehicleFront.setVisibility(View.GONE);
                imgVehicleFront.setVisibility(View.VISIBLE);
                urlListBean1 = new UrlListBean();
                urlListBean1.setUrlType("10041001");
                urlListBean1.setUrlAddr(path);
                ImageLoader.getInstance().loadImage(this, path, imgVehicleFront);
            } else if (tag == 3) {// 仪表照片
                reVehicleMeter.setVisibility(View.GONE);
                imgVehicleMeter.setVisibility(View.VISIBLE);
                urlListBean3 = new UrlListBean();
                urlListBean3.setUrlType("10041003");
                urlListBean3.setUrlAddr(path);
                ImageLoader.getInstance().loadImage(this, path, imgVehicleMeter);
            } else if (tag == 2) {// 铭牌照片
                reVehicleNameplate.setVisibility(View.GONE);
                imgVehicleNameplate.setVisibility(View.VISIBLE);
                urlListBean2 = new UrlListBean();
                urlListBean2.setUrlType("10041002");
                urlListBean2.setUrlAddr(path);
                ImageLoader.getInstance().loadImage(this, path, imgVehicleNameplate);
            }
        }
    }

    /**
     * Returns RESULT_OK to the calling screen and closes this one. The text in str is not shown.
     */
    @Override
    public void toSaveFirSuccess(String str) {
        setResult(RESULT_OK);
        finish();
    }

}
